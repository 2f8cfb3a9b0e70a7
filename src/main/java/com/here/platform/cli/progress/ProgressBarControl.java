/*
 * Control handle for one progress bar; redeclaring close() without throws lets try-with-resources
 * use it without catching checked exceptions.
 */
package com.here.platform.cli.progress;

/**
 * Progress/activity bar control interface.
 */
public interface ProgressBarControl extends AutoCloseable {
    public void step();
    public void stepBy(long n);
    public void stepTo(long n);
    public void maxHint(long n);
    public void close();
}
