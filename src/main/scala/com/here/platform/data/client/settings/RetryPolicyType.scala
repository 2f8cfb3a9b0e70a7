/*
 * Picks one of three retry policies by its label at the required retry-policy.type config key.
 * Each policy has a fixed per-request timeout, an overall retry deadline and a cap on the wait
 * between retries.
 */
package com.here.platform.data.client.settings

import com.typesafe.config.Config

import scala.concurrent.duration._
import scala.language.postfixOps

private[client] sealed trait RetryPolicyType {
  val label: String
}

private[client] object RetryPolicyType {

  val Values = Seq(FailFastRetryType, NormalRetryType, BestEffortRetryType)

  def fromConfig(config: Config): RetryPolicyType = {
    // Typesafe Config's getString throws when the key is missing, so this setting has no default.
    val timeoutStrategyLabel = config.getString("retry-policy.type")
    Values.find(_.label == timeoutStrategyLabel) match {
      case Some(timeout) => timeout
      case None =>
        throw new IllegalArgumentException(
          s"Unknown retry policy type '$timeoutStrategyLabel'. Only fail-fast, normal-pace and best-effort are acceptable values"
        )
    }
  }

  def perRequestTimeout(retryPolicyType: RetryPolicyType): FiniteDuration = {
    retryPolicyType match {
      case FailFastRetryType => 5 seconds
      case NormalRetryType => 131 seconds
      case BestEffortRetryType => 5 minutes
    }
  }

  /**
   * For normal-pace, the 195 s deadline fits one full 131 s request plus a 60 s wait, with 4 s to
   * spare.
   */
  def retriesDeadline(retryPolicyType: RetryPolicyType): FiniteDuration = {
    retryPolicyType match {
      case FailFastRetryType => 35 seconds
      case NormalRetryType => 195 seconds
      case BestEffortRetryType => 61 minute
    }
  }

  /**
   * Fail-fast caps each wait at 10 s inside its 35 s deadline, while the other two policies share
   * a 60 s cap.
   */
  def maxWaitingTimeBetweenRetries(retryPolicyType: RetryPolicyType): FiniteDuration = {
    retryPolicyType match {
      case FailFastRetryType => 10 seconds
      case NormalRetryType => 60 seconds
      case BestEffortRetryType => 60 seconds
    }
  }

}

private[data] case object FailFastRetryType extends RetryPolicyType {
  val label = "fail-fast"
}
private[client] case object NormalRetryType extends RetryPolicyType {
  val label = "normal-pace"
}
private[client] case object BestEffortRetryType extends RetryPolicyType {
  val label = "best-effort"
}
