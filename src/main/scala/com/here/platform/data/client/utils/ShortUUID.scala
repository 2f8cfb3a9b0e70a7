/*
 * Returns six random alphanumeric characters drawn through the calling thread's ThreadLocalRandom.
 */
package com.here.platform.data.client.utils

import java.util.concurrent.ThreadLocalRandom

import scala.util.Random

private[client] object ShortUUID {
  def next(): String =
    new Random(ThreadLocalRandom.current()).alphanumeric.take(6).mkString
}
