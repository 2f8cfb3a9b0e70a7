/*
 * Pairs each environment name, which toString returns, with a partition name that getPartition
 * returns.
 */
package com.here.platform.cli.enums;

public enum Environment {
  PRODUCTION("production", "here"),
  STAGING("staging", "here-dev"),
  PRODUCTION_CN("production-cn", "here-cn"),
  STAGING_CN("staging-cn", "here-cn-dev");

  private final String env;
  private final String partition;

  Environment(String env, String partition) {
    this.env = env;
    this.partition = partition;
  }

  public String toString() {
    return this.env;
  }

  public String getPartition() {
    return this.partition;
  }

  /**
   * True only for the two staging constants, so the CN staging variant also counts as staging.
   */
  public boolean isStaging() {
    return this == Environment.STAGING || this == Environment.STAGING_CN;
  }
}
