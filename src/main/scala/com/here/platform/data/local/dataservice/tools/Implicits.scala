/*
 * Adds helper methods: blocking on a Future with a five-minute default, applying an optional value
 * to a result, and comparing HRNs loosely.
 */
package com.here.platform.data.local.dataservice.tools

import com.here.hrn.HRN

import scala.concurrent.duration._
import scala.concurrent.{Await, Future}
import scala.language.postfixOps

object Implicits {

  final implicit class RichFuture[T](val future: Future[T]) extends AnyVal {

    /**
     * Throws TimeoutException if the future is not complete within the duration.
     */
    def awaitResult(duration: Duration = 5 minutes): T = Await.result(future, duration)
  }

  final implicit class IfDefinedWrapper[O, T](val value: T) extends AnyVal {
    /**
     * Applies fn only when the option is set: x.ifDefined(Some(3))(f) yields f(x, 3), while None
     * returns x unchanged.
     */
    def ifDefined(option: Option[O])(fn: (T, O) => T): T = {
      option match {
        case Some(x) => fn(value, x)
        case None => value
      }
    }
  }

  final implicit class RichHRN(val hrn: HRN) extends AnyVal {

    // An empty region or account on either side matches any value
    def ===(other: HRN): Boolean =
      hrn.partition == other.partition &&
        hrn.service == other.service &&
        hrn.resource == other.resource &&
        (hrn.region.isEmpty || other.region.isEmpty || hrn.region == other.region) &&
        (hrn.account.isEmpty || other.account.isEmpty || hrn.account == other.account)
  }

}
