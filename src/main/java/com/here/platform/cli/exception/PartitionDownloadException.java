/*
 * Unchecked wrapper for a failed partition download that keeps the Partition, so a handler can
 * tell which partition failed.
 */
package com.here.platform.cli.exception;

import com.here.platform.data.client.javadsl.Partition;

public class PartitionDownloadException extends RuntimeException {

  private final Partition partition;

  public PartitionDownloadException(Partition partition, Throwable cause) {
    super(cause);
    this.partition = partition;
  }

  public Partition getPartition() {
    return partition;
  }
}
