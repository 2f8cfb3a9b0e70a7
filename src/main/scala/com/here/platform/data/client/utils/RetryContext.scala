/*
 * Carries the name used in retry log messages and a switch for per-retry warnings.
 */
package com.here.platform.data.client.utils

/**
 * Only warnings are switched off when logRetryAttempts is false; errors after the final attempt
 * are still logged.
 */
private[client] case class RetryContext(
  name: String,
  logRetryAttempts: Boolean = true
)
