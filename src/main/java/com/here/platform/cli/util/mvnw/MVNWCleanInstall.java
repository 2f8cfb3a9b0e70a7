/*
 * Runs Maven's clean and install goals through the wrapper on the schema root, returning Maven's
 * exit code and rethrowing I/O failures as unchecked exceptions.
 */
package com.here.platform.cli.util.mvnw;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;

public class MVNWCleanInstall extends MVNWCommand {

  public MVNWCleanInstall(final Path rootSchemaDir, final String mvnOptions,
      OUTPUT_TYPE outputType) {
    super(rootSchemaDir, mvnOptions, outputType);
  }

  @Override
  public int execute(MVNWContext context) {
    try {
      // -f selects the schema project, because the working directory is the wrapper folder.
      return executeInternal(context, "clean install -f " + rootSchemaDir);
    } catch (IOException e) {
      throw new UncheckedIOException("Schema installing failed", e);
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }
}
