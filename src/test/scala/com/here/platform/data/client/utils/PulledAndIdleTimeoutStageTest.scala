/*
 * Checks PulledAndIdleTimeoutStage with one element delayed by 300 ms and an idle interval of 100
 * ms. With a 5 s initial timeout the element passes; with a 150 ms initial timeout the stream
 * fails with TimeoutException. So the first element is held to the initial timeout, not to the
 * shorter interval.
 */
package com.here.platform.data.client.utils

import java.util.concurrent.{TimeUnit, TimeoutException}

import org.apache.pekko.actor.ActorSystem
import org.apache.pekko.stream.scaladsl.{Sink, Source}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.concurrent.Await
import scala.concurrent.duration._

class PulledAndIdleTimeoutStageTest {

  @Test
  def theFirstElementMayTakeLongerThanTheIntervalButNotThanTheInitialTimeout(): Unit = {
    implicit val system: ActorSystem = ActorSystem("timeout")
    try {
      // A def, so each call builds and runs a new stream with its own initial timeout.
      def first(initialTimeout: FiniteDuration) =
        Source.single("late").initialDelay(300.millis)
          .via(new PulledAndIdleTimeoutStage[String](initialTimeout, 100.millis))
          .runWith(Sink.head)
      assertEquals("late", Await.result(first(5.seconds), Duration(10, TimeUnit.SECONDS)))
      assertThrows(classOf[TimeoutException],
                   () => Await.result(first(150.millis), Duration(10, TimeUnit.SECONDS)))
    } finally system.terminate()
  }
}
