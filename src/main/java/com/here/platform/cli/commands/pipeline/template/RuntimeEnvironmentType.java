/*
 * Maps a runtime environment name to a type by its prefix, ignoring case. "Batch-x" gives BATCH;
 * names without a matching prefix throw IllegalStateException.
 */
package com.here.platform.cli.commands.pipeline.template;

public enum RuntimeEnvironmentType {

  BATCH,
  STREAM;

  public static RuntimeEnvironmentType fromValue(String value) {
    String runtimeEnvironment = value.toLowerCase();
    if (runtimeEnvironment.startsWith("batch-")) {
      return BATCH;
    }
    if (runtimeEnvironment.startsWith("stream-")) {
      return STREAM;
    }
    throw new IllegalStateException("Unsupported environment type " + value);
  }
}
