/*
 * Defines a private exception type that skips stack-trace capture through NoStackTrace.
 */
package com.here.platform.data.client.json

import scala.util.control.NoStackTrace

private final class AsyncException extends Exception with NoStackTrace
