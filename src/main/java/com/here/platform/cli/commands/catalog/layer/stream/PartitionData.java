/*
 * Holds a stream partition's name with its payload bytes, both set once in the constructor.
 */
package com.here.platform.cli.commands.catalog.layer.stream;

/** A stream partition's name and payload. */
public class PartitionData {
  private final String name;
  private final byte[] data;

  public PartitionData(String name, byte[] data) {
    this.name = name;
    this.data = data;
  }

  public String getName() {
    return name;
  }

  public byte[] getData() {
    return data;
  }
}
