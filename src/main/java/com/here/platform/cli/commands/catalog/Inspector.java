package com.here.platform.cli.commands.catalog;

/**
 * Common contract for the local and portal inspectors that Inspect chooses between.
 */
public interface Inspector {
  void inspect();
}
