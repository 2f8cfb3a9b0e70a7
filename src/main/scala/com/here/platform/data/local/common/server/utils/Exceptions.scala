package com.here.platform.data.local.common.server.utils

import org.scalatra._

/** Trigger a 303 See-Other redirect.
  */
case class SeeOtherException(otherUrl: String) extends Exception

/** Trigger a 307 Temporary Redirect
  */
case class TemporaryRedirectException(otherUrl: String) extends Exception

/** Stop the current action and replace it with the given one.
  */
case class DispatchedActionException(action: ActionResult) extends Exception
