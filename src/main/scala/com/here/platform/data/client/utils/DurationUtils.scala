package com.here.platform.data.client.utils

import java.time.{Duration => JavaDuration}
import scala.concurrent.duration.{Duration, FiniteDuration}

/**
  * Extends durations with helper methods to work transparently with Scala or Java duration api.
  * These implicit methods should be locally imported to work.
  */
private[client] object DurationUtils {
  /**
   * Throws ArithmeticException when the Java duration exceeds the Long nanosecond range.
   */
  implicit def asFiniteDuration(duration: JavaDuration): FiniteDuration =
    Duration.fromNanos(duration.toNanos)

  /**
   * Infinite and undefined durations have no nanosecond value, so toNanos throws for them.
   */
  implicit def asFiniteDuration(duration: Duration): FiniteDuration =
    Duration.fromNanos(duration.toNanos)
}
