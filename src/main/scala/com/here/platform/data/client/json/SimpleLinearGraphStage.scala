package com.here.platform.data.client.json

import org.apache.pekko.event.Logging
import org.apache.pekko.stream.stage.GraphStage
import org.apache.pekko.stream.{FlowShape, Inlet, Outlet}

/**
 * Base class for implementing new stream elements that encapsulate graph stages.
 */
abstract class SimpleLinearGraphStage[T] extends GraphStage[FlowShape[T, T]] {
  /**
   * Port names are the concrete stage's simple class name plus ".i" or ".o", e.g. "Foo.i".
   */
  val in = Inlet[T](Logging.simpleName(this) + ".i")
  val out = Outlet[T](Logging.simpleName(this) + ".o")

  override val shape: FlowShape[T, T] = FlowShape(in, out)
}
