/*
 * Atomically replaces a reference's value with the one computed by f and returns f's side result.
 * On a lost compare-and-set it retries with the fresh value, so f may run several times.
 */
package com.here.platform.data.client.utils

import java.util.concurrent.atomic.AtomicReference

import scala.annotation.tailrec

private[client] object ConcurrentUtils {
  @tailrec
  final def updateRef[A, C](m: AtomicReference[A])(f: A => (A, C)): C = {
    val existingValue = m.get
    val (updatedValue, returnValue) = f(existingValue)
    if (m.compareAndSet(existingValue, updatedValue)) {
      returnValue
    } else updateRef(m)(f)
  }
}
