/*
 * Turns off remote forwarding: dispatchAction always yields None, so dispatch throws
 * NoSuchElementException, a 404 via BaseJsonSupport, and dispatchAndGetResult returns None.
 */
package com.here.platform.data.local.common.server.utils

import org.scalatra.ActionResult
import org.scalatra.RequestResponseScope
import org.scalatra.servlet.ServletApiImplicits

trait NoDispatch extends Dispatch {

  self: ServletApiImplicits with RequestResponseScope with HttpProxy =>

  override protected def dispatchAction(base: => String,
                                        headerOverrides: Map[String, String]): Option[ActionResult] =
    Option.empty[ActionResult]

}
