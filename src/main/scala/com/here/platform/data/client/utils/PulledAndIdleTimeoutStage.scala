/*
 * A pass-through flow stage that fails with a TimeoutException when it has pulled upstream and no
 * element arrives in time. Each downstream pull forwards the pull and restarts one named timer,
 * and each push cancels it. The first wait uses initialTimeout and every later wait uses
 * intervalTimeout.
 */
package com.here.platform.data.client.utils

import java.util.concurrent.TimeoutException

import org.apache.pekko.stream.stage._
import org.apache.pekko.stream.{Attributes, FlowShape, Inlet, Outlet}

import scala.concurrent.duration.FiniteDuration

private[client] final class PulledAndIdleTimeoutStage[T](
    initialTimeout: FiniteDuration,
    intervalTimeout: FiniteDuration
) extends GraphStage[FlowShape[T, T]] {

  val in = Inlet[T]("PulledAndIdleTimeoutStage.in")
  val out = Outlet[T]("PulledAndIdleTimeoutStage.out")

  override val shape: FlowShape[T, T] = FlowShape(in, out)

  override def initialAttributes: Attributes =
    Attributes.name("pulledAndIdleTimeoutStage")

  override def createLogic(inheritedAttributes: Attributes): GraphStageLogic =
    new TimerGraphStageLogic(shape) {
      // Only read and written inside stage callbacks, which Pekko runs one at a time, so it needs
      // no synchronization.
      var timeout = initialTimeout

      def timerName = "IdleTimer"

      // Reusing one timer key means each scheduleOnce replaces the pending timer. initialTimeout
      // covers the wait for the first element.
      override def preStart(): Unit = scheduleOnce(timerName, timeout)

      // Fails only while a pull is outstanding with nothing buffered and upstream still open; a
      // timer that fires after upstream has completed does nothing.
      override def onTimer(timerKey: Any): Unit = {
        if (!isAvailable(in) && !isClosed(in)) {
          failStage(
            new TimeoutException(
              s"Pulled-and-idle timeout triggered after $timeout in ${PulledAndIdleTimeoutStage.this}"
            )
          )
        }
      }

      override def toString = "PulledAndIdleTimeoutStageLogic"

      setHandler(
        in,
        new InHandler {
          override def onPush(): Unit = {
            push(out, grab(in))
            cancelTimer(timerName)
            // After the first element every wait uses intervalTimeout.
            timeout = intervalTimeout
          }
        }
      )

      setHandler(
        out,
        new OutHandler {
          // Rescheduling under the same key restarts the countdown from this pull. With
          // initialTimeout 5s and intervalTimeout 1s, the first element may take up to 5s and each
          // later one up to 1s.
          override def onPull(): Unit = {
            pull(in)
            scheduleOnce(timerName, timeout)
          }
        }
      )
    }

  override def toString() = s"PulledAndIdleTimeoutStage($initialTimeout, $intervalTimeout)"
}
