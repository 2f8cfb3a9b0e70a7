/*
 * Outcome of an operation: success, or failure with or without retry.
 */
package com.here.platform.cli.enums;

public enum ResultStatus {
  SUCCESS,
  FAILURE_WITH_RETRY,
  FAILURE_WITHOUT_RETRY
}
