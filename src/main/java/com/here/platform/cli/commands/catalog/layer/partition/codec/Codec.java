/*
 * Holds the --decode choice: whether partition content is decoded, plus an optional schema path.
 * The no-argument constructor means off, and giving a path turns decoding on.
 */
package com.here.platform.cli.commands.catalog.layer.partition.codec;

import java.nio.file.Path;

public class Codec {

  private boolean active;

  private Path pathToSchema;

  public Codec() {
    this(false, null);
  }

  public Codec(Path pathToSchema) {
    this(true, pathToSchema);
  }

  public Codec(boolean active) {
    this(active, null);
  }

  public Codec(boolean active, Path pathToSchema) {
    this.active = active;
    this.pathToSchema = pathToSchema;
  }

  public boolean isActive() {
    return active;
  }

  public Path getPathToSchema() {
    return pathToSchema;
  }
}
