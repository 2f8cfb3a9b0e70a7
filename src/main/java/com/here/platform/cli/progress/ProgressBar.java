package com.here.platform.cli.progress;

import com.here.platform.cli.parameters.ConsolePrinter;

import java.io.IOException;

import me.tongfei.progressbar.ProgressBarBuilder;
import me.tongfei.progressbar.ProgressBarConsumer;
import me.tongfei.progressbar.ProgressBarStyle;

import org.jline.terminal.Terminal;
import org.jline.terminal.TerminalBuilder;

/**
 * Progress or activity bar utility that renders the bar to standard output
 * only while no console logger is set.
 */
public class ProgressBar {
    /**
     * Adapter that keeps callers on ProgressBarControl so they never depend on the library's
     * ProgressBar type.
     */
    private static class ProgressBarControlImpl implements ProgressBarControl {
        private me.tongfei.progressbar.ProgressBar pb;

        ProgressBarControlImpl(me.tongfei.progressbar.ProgressBar pb) {
            this.pb = pb;
        }

        @Override
        public void step() {
            pb.step();
        }

        @Override
        public void stepBy(long n) {
            pb.stepBy(n);
        }

        @Override
        public void stepTo(long n) {
            pb.stepTo(n);
        }

        @Override
        public void maxHint(long n) {
            pb.maxHint(n);
        }

        @Override
        public void close() {
            pb.close();
        }
    }

    /**
     *    ---------------------   activity bars configuration section --------
     **/
    private static ProgressBarBuilder newBuilder() {
        // Stays null if the terminal cannot be built; the width calculation below then falls back
        // to 80 columns.
        Terminal terminal = null;
        try {
            terminal = TerminalBuilder.builder().dumb(true).build();
        } catch (IOException e) {
            // no-op
        }
        // The terminal width is clamped to 80..200, then reduced by 2. A 60-column terminal gives
        // 78, 120 gives 118, and 300 gives 198.
        final int maxProgressLength = Math.min(Math.max(terminal != null ? terminal.getWidth() : 80, 80), 200) - 2;
        if (terminal != null) {
            try {
                terminal.close();
            } catch (IOException e) {
                // no-op
            }
        }
        return new ProgressBarBuilder()
            .setUpdateIntervalMillis(250)
            .setStyle(ProgressBarStyle.ASCII) // output on ASCII-encoded terminal output
            .setConsumer(new ProgressBarConsumer() {
                @Override
                public int getMaxProgressLength() {
                    return maxProgressLength;
                }

                @Override
                public void accept(String rendered) {
                    // output progress bar only when default logger is disabled
                    if (ConsolePrinter.getLogger() == null) {
                        // The carriage return moves back to the start of the line, so each render
                        // overwrites the previous one.
                        System.out.print('\r');
                        System.out.print(rendered);
                    }
                }

                @Override
                public void close() {
                    // finish the progress bar line only when default logger is disabled
                    if (ConsolePrinter.getLogger() == null) {
                        // Ends the bar's line so later output starts on a fresh line. The logger
                        // is checked again here, not remembered from accept.
                        System.out.println();
                        System.out.flush();
                    }
                }
            });
    }

    /**
     * Returns default activity bar without title and unit indicator.
     */
    public static ProgressBarControl newProgressBar(long total) {
        // The total is only the initial maximum; maxHint can change it later.
        return new ProgressBarControlImpl(
                newBuilder()
                .setInitialMax(total)
                .build()
        );
    }

    /**
     * Returns activity bar with title and unit name and size indicator.
     */
    public static ProgressBarControl newProgressBar(String title, long total, String unitName, long unitSize) {
        return new ProgressBarControlImpl(
                newBuilder()
                    .setTaskName(title)
                    .setInitialMax(total)
                    .setUnit(unitName, unitSize)
                    .build()
        );
    }
}
