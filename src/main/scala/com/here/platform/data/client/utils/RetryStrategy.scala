/*
 * Composable retry policies: each strategy takes how long the failed attempt took and returns
 * either a reason to stop or a minimum wait plus the strategy to use after the next attempt.
 * Strategies are immutable, so the caller must keep the returned strategy and call that one next
 * time. Wrapping strategies delegate to an inner one and rewrap its successor, so their limits
 * carry forward.
 */
package com.here.platform.data.client.utils

import com.here.platform.data.client.utils.RetryStrategy._

import scala.concurrent.duration.{Deadline, _}

private[client] trait RetryStrategy {
  def apply(attemptDuration: FiniteDuration): RetryDecision
}

private[client] object RetryStrategy {

  /**
   * Left ends retrying with its reason; Right pairs the wait before the next attempt with the
   * state to consult after it.
   */
  type RetryDecision = Either[ReasonForNotRetrying, (MinimumInterval, RetryStrategy)]
  type ReasonForNotRetrying = String
  type MinimumInterval = FiniteDuration

  case object NoRetries extends RetryStrategy {
    val result = Left("Programmed not to retry")

    override def apply(attemptDuration: FiniteDuration): RetryDecision =
      result
  }

  final case class ConstantInterval(interval: FiniteDuration) extends RetryStrategy {
    require(interval >= Duration.Zero)

    val result = Right((interval, this))

    override def apply(attemptDuration: FiniteDuration): RetryDecision =
      result
  }

  final case class Repeat(times: Int, innerStrategy: RetryStrategy) extends RetryStrategy {
    require(times >= 0)

    /**
     * Each Right from the inner strategy yields Repeat(times - 1, ...), so Repeat(3, s) grants
     * three retries and the fourth call returns Left; an inner Left passes through unchanged.
     */
    override def apply(attemptDuration: FiniteDuration): RetryDecision =
      if (times > 0) {
        innerStrategy(attemptDuration) match {
          case Right((interval, strategy)) =>
            Right(interval -> Repeat(times - 1, strategy))
          case otherDecision =>
            otherDecision
        }
      } else {
        Left("Attempt count exceeded")
      }
  }

  // Once the inner interval reaches the ceiling, keeps retrying at the ceiling forever.
  final case class StickyCeiling(ceiling: FiniteDuration, innerStrategy: RetryStrategy)
      extends RetryStrategy {
    require(ceiling > Duration.Zero)

    private val ceilingResult = ConstantInterval(ceiling).result

    override def apply(attemptDuration: FiniteDuration): RetryDecision =
      innerStrategy(attemptDuration) match {
        // Reaching the ceiling swaps in a constant strategy and drops the inner one: with ceiling
        // 5s and inner interval 8s, the wait is 5s now and on every later call.
        case Right((interval, _)) if interval >= ceiling =>
          ceilingResult
        case Right((interval, strategy)) =>
          Right((interval, StickyCeiling(ceiling, strategy)))
        case otherDecision =>
          otherDecision
      }
  }

  // The next interval grows by the base, but never below the duration of the last attempt.
  final case class AdaptiveExponential(
    initialInterval: FiniteDuration,
    exponentialBase: Double = 2.0)
      extends RetryStrategy {
    require(initialInterval > Duration.Zero)
    require(exponentialBase > 1.0)
    require(exponentialBase <= 10.0)

    /**
     * The current interval is returned unchanged and the next one becomes initial times base,
     * raised to attemptDuration if larger: with initial 1s and base 2, a 3s attempt gives a wait
     * of 1s now and 3s next.
     */
    override def apply(attemptDuration: FiniteDuration): RetryDecision = {
      val increasedDuration = exponentialBase * initialInterval

      Right(
        initialInterval -> AdaptiveExponential(
          FiniteDuration(increasedDuration.length, increasedDuration.unit) max attemptDuration,
          exponentialBase))
    }
  }

  final case class SoftTimeout(deadline: Deadline, strategy: RetryStrategy) extends RetryStrategy {
    override def apply(
      attemptDuration: FiniteDuration): Either[ReasonForNotRetrying, (MinimumInterval, RetryStrategy)] =
      // The deadline is checked only before delegating, so a granted wait may still extend past
      // it.
      if (deadline.hasTimeLeft()) {
        strategy(attemptDuration).right.map {
          case (i, s) => i -> SoftTimeout(deadline, s)
        }
      } else {
        Left("Timeout exceeded")
      }
  }

}
