/*
 * Runs bytes through DigestCalculationStage, whose materialized value is a Future of an optional
 * hex string. One test checks the CRC-32C of "123456789", split across two ByteStrings, against
 * e3069283, and that CrcDigestAlgorithm refuses "CRC-32". The other checks that the MD5 future
 * fails with IllegalStateException when the downstream cancels before the stream ends. Each test
 * makes its own ActorSystem and terminates it.
 */
package com.here.platform.data.client.utils

import java.util.concurrent.TimeUnit

import org.apache.pekko.actor.ActorSystem
import org.apache.pekko.stream.scaladsl.{Keep, Sink, Source}
import org.apache.pekko.util.ByteString
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.concurrent.Await
import scala.concurrent.duration.Duration

class DigestCalculationStageTest {

  @Test
  def crc32cOfStreamedBytesIsTheCheckValue(): Unit = {
    implicit val system: ActorSystem = ActorSystem("crc")
    import system.dispatcher
    try {
      // Keep.right keeps the stage's Future rather than the source's value, so run() returns the
      // digest future.
      val crc = Source(List(ByteString("1234"), ByteString("56789")))
        .viaMat(DigestCalculationStage.crc(Some("CRC-32C")))(Keep.right)
        .to(Sink.ignore)
        .run()
      assertEquals(Some("e3069283"), Await.result(crc, Duration(10, TimeUnit.SECONDS)))
      assertThrows(classOf[IllegalArgumentException], () => new CrcDigestAlgorithm("CRC-32"))
    } finally system.terminate()
  }

  @Test
  def digestFailsWhenDownstreamCancelsBeforeTheEnd(): Unit = {
    implicit val system: ActorSystem = ActorSystem("digest")
    import system.dispatcher
    try {
      val digest = Source(List(ByteString("1234")))
        .viaMat(DigestCalculationStage.digest(Some("MD5")))(Keep.right)
        .to(Sink.cancelled)
        .run()
      assertThrows(classOf[IllegalStateException], () => Await.result(digest, Duration(10, TimeUnit.SECONDS)))
    } finally system.terminate()
  }
}
