/*
 * Unchecked exception that installLocalInspector rethrows unwrapped for unsupported environments.
 */
package com.here.platform.cli;

@SuppressWarnings("WeakerAccess")
class LocalInspectorNotAvailableInEnvironment extends RuntimeException {
  public LocalInspectorNotAvailableInEnvironment(String message) {
    super(message);
  }
}
