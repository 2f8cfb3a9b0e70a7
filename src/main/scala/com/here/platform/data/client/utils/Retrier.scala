package com.here.platform.data.client.utils

import org.apache.pekko.actor.Scheduler
import org.apache.pekko.event.LoggingAdapter
import org.apache.pekko.http.scaladsl.model.EntityStreamException
import org.apache.pekko.stream.{BufferOverflowException, StreamTcpException}
import org.apache.pekko.stream.scaladsl.TcpIdleTimeoutException

import scala.concurrent.{ExecutionContext, Future, Promise}
import scala.concurrent.duration._
import scala.util.control.NonFatal
import scala.util.control.NoStackTrace
import scala.util.{Failure, Try}

/**
  * Restarts future-producing code until it succeeds and defined strategy allows it.
  */
private[client] object Retrier {

  /**
    * Indicates that there are no more retry attempts although the last
    * attempt didn't succeed.
    */
  final case class NoMoreAttemptsException(message: String)
      extends RuntimeException(message)
      with NoStackTrace

  /**
   * Defined for every Try; successes map to false, so apply never retries a success.
   */
  private val failedWithNonFatalException: PartialFunction[Try[Any], Boolean] = {
    case Failure(NonFatal(_)) => true
    case _ => false
  }

  /**
   * Not defined for successes or other failures; withExplicitRetryCondition treats those as not
   * retriable.
   */
  val failedWithRetriableHttpException: PartialFunction[Try[Any], Boolean] = {
    case Failure(_: HttpUtils.RetriableErrorResponseException) => true
    case Failure(_: StreamTcpException) => true
    case Failure(_: TcpIdleTimeoutException) => true
    case Failure(_: EntityStreamException) => true
    case Failure(_: BufferOverflowException) => true
    // getMessage may be null; calling contains on null would throw inside the completion callback
    // and leave the promise pending.
    case Failure(e: IllegalStateException)
        if e.getMessage != null &&
          e.getMessage.contains("Substream Source cannot be materialized more than once") =>
      true
    case Failure(e: RuntimeException)
        if e.getClass.getName.contains("UnexpectedConnectionClosureException") =>
      // matched by class name
      true
  }

  /**
    * Starts attempting to run code wrapped in a `Future`. Retries on failures regardless of a failure type
    * allowed by strategy.
    *
    * @param strategy The retry strategy to use.
    * @param attempt A function running a single attempt.
    * @tparam A The type of the result value.
    * @return A future eventually holding the result of an attempt that succeeded or with the failure from
    *   the last attempt once the retry strategy gave up.
    */
  def apply[A](
      strategy: RetryStrategy
  )(
      attempt: Int => Future[A]
  )(
      implicit executionContext: ExecutionContext,
      scheduler: Scheduler,
      log: LoggingAdapter,
      retryContext: RetryContext
  ): Future[A] =
    withExplicitRetryCondition(strategy)(attempt)(failedWithNonFatalException)

  /**
    * Starts attempting to run code wrapped in a `Future`. Retries on failures regardless of a failure type
    * allowed by strategy.
    *
    * @param strategy The retry strategy to use.
    * @param maxWaitingTimeBetweenRetries The max of waiting time between retries.
    * @param attempt A function running a single attempt.
    * @tparam A The type of the result value.
    * @return A future eventually holding the result of an attempt that succeeded or with the failure from
    *   the last attempt once the retry strategy gave up.
    */
  def apply[A](
      strategy: RetryStrategy,
      maxWaitingTimeBetweenRetries: Option[FiniteDuration]
  )(
      attempt: Int => Future[A]
  )(
      implicit executionContext: ExecutionContext,
      scheduler: Scheduler,
      log: LoggingAdapter,
      retryContext: RetryContext
  ): Future[A] =
    withExplicitRetryCondition(strategy, maxWaitingTimeBetweenRetries)(attempt)(
      failedWithNonFatalException
    )

  /**
    * Starts attempting to run code wrapped in a `Future`
    *
    * @param strategy The retry strategy to use.
    * @param maxWaitingTimeBetweenRetries The max of waiting time between retries.
    * @param attempt A function running a single attempt.
    * @param shouldRetry A function checking if the attempt should be repeated after specific failure.
    * @tparam A The type of the result value.
    * @return A future eventually holding the result of an attempt that succeeded or with the failure from
    *   an attempt that was rejected by the retry strategy or the failed attempt that wasn't meant to be retried.
    *   If the strategy gives up after an attempt that didn't fail, [[NoMoreAttemptsException]] is the failure.
    */
  def withExplicitRetryCondition[A](
      strategy: RetryStrategy,
      maxWaitingTimeBetweenRetries: Option[FiniteDuration] = None
  )(
      attempt: Int => Future[A]
  )(
      shouldRetry: PartialFunction[Try[A], Boolean]
  )(
      implicit executionContext: ExecutionContext,
      scheduler: Scheduler,
      log: LoggingAdapter,
      retryContext: RetryContext
  ): Future[A] = {
    // Completed exactly once, either by a result that is not retried or when the strategy gives
    // up.
    val promise = Promise[A]()
    val firstAttemptStart = Deadline.now

    def triggerAttempt(count: Int, attemptStart: Deadline, strategy: RetryStrategy): Unit =
      Future.fromTry(Try(attempt(count))).flatten.onComplete { t =>
        // Inputs outside shouldRetry's domain count as not retriable.
        if (shouldRetry.applyOrElse(t, (_: Try[A]) => false)) {
          val now = Deadline.now
          val attemptDuration = now - attemptStart

          // The strategy sees only this attempt's duration; Right gives a minimum interval counted
          // from the attempt start plus the strategy for later attempts.
          strategy(attemptDuration) match {
            case Right((minimumInterval, innerStrategy)) =>
              // Time already spent counts toward the interval: a 5 s minimum after a 2 s attempt
              // waits 3 s, and after a 7 s attempt waits zero.
              val retryDelayWithoutCap: FiniteDuration =
                Duration.Zero.max(minimumInterval - attemptDuration)
              // The cap applies after the subtraction, e.g. a 1 s cap turns a 3 s delay into 1 s.
              val retryDelay = maxWaitingTimeBetweenRetries
                .map(_.min(retryDelayWithoutCap))
                .getOrElse(retryDelayWithoutCap)

              val errorMessage = t match {
                case Failure(_: BufferOverflowException) =>
                  "Please slow down. Exceeded configured max-open-requests value in client http pool. " +
                    "This means that the request queue of this pool has completely filled up because " +
                    "the pool currently does not process requests fast enough to handle " +
                    "the incoming request load..."
                case other => other.toString
              }

              if (retryContext.logRetryAttempts)
                log.warning(
                  s"Retry #$count for ${retryContext.name} (previous result: $errorMessage)" +
                    s" in ${retryDelay.toMillis} ms..."
                )

              scheduler.scheduleOnce(retryDelay) {
                // The start time is the scheduled instant, so the next duration excludes this
                // wait; innerStrategy carries the strategy's progress.
                triggerAttempt(count + 1, now + retryDelay, innerStrategy)
              }(executionContext)

            // A failure that exhausted retries is passed through unchanged; a retried non-failure
            // becomes NoMoreAttemptsException.
            case Left(reason) =>
              // Measured from the first attempt, so it includes all waits.
              val totalDuration = now - firstAttemptStart
              t match {
                case failure: Failure[A] =>
                  log.error(
                    s"Run out of retries for ${retryContext.name} after $count attempt(s)" +
                      s" and ${totalDuration.toSeconds} sec elapsed time..."
                  )
                  promise.complete(failure)
                case other =>
                  log.error(s"Expired with failure with reason $reason")
                  promise.failure(
                    NoMoreAttemptsException(
                      s"$reason after $count attempt(s)" +
                        s" and ${totalDuration.toSeconds} sec elapsed time." +
                        s" Last result: $other"
                    )
                  )
              }
          }
        } else
          // Results that are not retried complete the promise unchanged, failures included.
          t match {
            case Failure(t) =>
              log.error(t, "Non-retriable attempt failed")
              promise.failure(t)
            case other: Try[A] => promise.complete(other)
          }
      }(executionContext)

    // Counts start at 1, so count equals the attempts made so far.
    triggerAttempt(1, firstAttemptStart, strategy)
    promise.future
  }
}
