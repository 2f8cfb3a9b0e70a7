/*
 * Polls a caller-supplied state until a success predicate holds, sleeping between polls and
 * fetching each new state through the update function. AsynchronousPollFailedException is thrown
 * once the failure predicate matches. One variant caps the number of updates and throws
 * TimeoutException when they run out, one polls without limit, and the last calls the capped one
 * with a constant interval. RetryStrategy keeps the sleep constant or doubles it after each poll.
 */
package com.here.platform.cli.util;

import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public final class PollAsyncUtil {
  private PollAsyncUtil() {}

  public enum RetryStrategy {
    CONSTANT_TIME,
    DOUBLE_TIME
  }

  /**
   * With 3 retries, a 2 s interval and DOUBLE_TIME, it sleeps 2, 4 and 8 s and then reports "timed
   * out after 14 s". With 0 retries it never sleeps and only judges the initial state.
   */
  public static <T> T pollAsyncAPI(
      T initialState,
      UnaryOperator<T> update,
      Predicate<T> success,
      Predicate<T> failure,
      int retries,
      int pollIntervalTime,
      RetryStrategy strategy)
      throws TimeoutException {

    int retriesLeft = retries;
    T state = initialState;
    int waitedTime = 0;

    // Success is tested before failure, so a state matching both leaves the loop here and is
    // caught by the check after the loop.
    while (!success.test(state) && retriesLeft > 0) {
      if (failure.test(state)) {
        throw new AsynchronousPollFailedException(state);
      }

      try {
        TimeUnit.SECONDS.sleep(pollIntervalTime);
        // Adds the interval actually slept before the strategy changes it, so the timeout message
        // reports real waiting time.
        waitedTime += pollIntervalTime;
        pollIntervalTime = getTimeInterval(pollIntervalTime, strategy);
      } catch (InterruptedException e) {
        throw new RuntimeException("Asynchronous operation polling was interrupted");
      }

      state = update.apply(state);
      --retriesLeft;
    }

    // Covers the state produced by the last update, and also a state that satisfies both
    // predicates.
    if (failure.test(state)) {
      throw new AsynchronousPollFailedException(state);
    }

    // Running out of retries alone is not a timeout, because the last update may have reached
    // success.
    if (retriesLeft == 0 && !success.test(state)) {
      throw new TimeoutException(
          "Asynchronous operation polling timed out after "
              + waitedTime
              + " s");
    }

    return state;
  }

  /**
   * Has no retry limit, so it blocks until one predicate matches. Failure is only tested inside
   * the loop, so a state matching both predicates is returned here rather than thrown.
   */
  public static <T> T pollAsyncAPI(
      T initialState,
      UnaryOperator<T> update,
      Predicate<T> success,
      Predicate<T> failure,
      int pollIntervalTime,
      RetryStrategy strategy) {

    T state = initialState;

    while (!success.test(state)) {
      if (failure.test(state)) {
        throw new AsynchronousPollFailedException(state);
      }

      try {
        TimeUnit.SECONDS.sleep(pollIntervalTime);
        pollIntervalTime = getTimeInterval(pollIntervalTime, strategy);
      } catch (InterruptedException e) {
        throw new RuntimeException("Asynchronous operation polling was interrupted");
      }

      state = update.apply(state);
    }

    return state;
  }

  public static <T> T pollAsyncAPI(
      T initialState,
      UnaryOperator<T> update,
      Predicate<T> success,
      Predicate<T> failure,
      int retries,
      int pollIntervalTime)
      throws TimeoutException {

    return PollAsyncUtil.pollAsyncAPI(
        initialState,
        update,
        success,
        failure,
        retries,
        pollIntervalTime,
        RetryStrategy.CONSTANT_TIME);
  }

  /**
   * Gives the next sleep interval, for example 5 becomes 10 under DOUBLE_TIME. The default branch
   * is reached only by values other than the two listed.
   */
  private static Integer getTimeInterval(Integer initialTimeInterval, RetryStrategy strategy) {
    switch (strategy) {
      case DOUBLE_TIME:
        return initialTimeInterval * 2;
      case CONSTANT_TIME:
        return initialTimeInterval;
      default:
        throw new ParameterException("Unsupported retry strategy value");
    }
  }
}
