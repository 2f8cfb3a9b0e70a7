/*
 * Unchecked exception that reports a failed asynchronous operation and carries its failed state,
 * which callers can read back by type.
 */
package com.here.platform.cli.commands.pipeline;

public class AsynchronousPollFailedException extends RuntimeException {

  private Object failedState;

  public AsynchronousPollFailedException(Object failedState) {
    super("Asynchronous operation failed: " + failedState.toString());
    this.failedState = failedState;
  }

  /**
   * Returns the stored state cast to the requested type, or null when it is not an instance of
   * that type.
   */
  public <T> T getFailedState(Class<T> clazz) {
    if (clazz.isInstance(failedState)) {
      return clazz.cast(failedState);
    } else {
      return null;
    }
  }
}
