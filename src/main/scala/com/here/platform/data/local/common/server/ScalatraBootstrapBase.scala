/*
 * Subclasses get the servlet context plus the JSON config init parameter, or None when it is
 * unset.
 */
package com.here.platform.data.local.common.server

import javax.servlet.ServletContext
import org.scalatra.LifeCycle

abstract class ScalatraBootstrapBase extends LifeCycle {

  def init(context: ServletContext, jsonConfig: Option[String]): Unit

  override final def init(context: ServletContext): Unit =
    init(context, Option(context.getInitParameter(ServerBase.ConfKey)))

}
