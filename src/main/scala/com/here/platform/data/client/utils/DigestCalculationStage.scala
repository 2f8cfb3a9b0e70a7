/*
 * Wraps a byte stream in a pass-through stage that feeds every chunk to a digest or CRC algorithm
 * in order and materializes the hex result as a Future. digest and crc choose the algorithm from
 * an optional name. A name of None gives a plain flow whose future is already None. Each
 * materialization creates its own algorithm instance, and the future completes only when the
 * stream ends.
 */
package com.here.platform.data.client.utils

import java.security.MessageDigest

import org.apache.pekko.stream._
import org.apache.pekko.stream.scaladsl.{Flow, Keep}
import org.apache.pekko.stream.stage._
import org.apache.pekko.util.ByteString

import scala.concurrent.{ExecutionContext, Future, Promise}

private[client] object DigestCalculationStage {
  /**
   * The name goes to MessageDigest.getInstance, for example "SHA-256". An unknown name therefore
   * throws when the stream is materialized, not when this graph is built.
   */
  def digest(algorithmName: Option[String])(
      implicit executionContext: ExecutionContext
  ): Graph[FlowShape[ByteString, ByteString], Future[Option[String]]] =
    algorithmName match {
      case Some(algorithm) =>
        Flow[ByteString]
          .viaMat(new DigestCalculationStage(() => new MessageDigestAlgorithm(algorithm)))(
            Keep.right
          )
          .mapMaterializedValue(_.map(Some(_)))

      case None =>
        Flow[ByteString].mapMaterializedValue(_ => Future.successful(None))
    }

  /**
   * Only "CRC-32C" is accepted. Any other name fails the require in CrcDigestAlgorithm with an
   * IllegalArgumentException when the stream is materialized.
   */
  def crc(algorithmName: Option[String])(
      implicit executionContext: ExecutionContext
  ): Graph[FlowShape[ByteString, ByteString], Future[Option[String]]] =
    algorithmName match {
      case Some(algorithm) =>
        Flow[ByteString]
          .viaMat(new DigestCalculationStage(() => new CrcDigestAlgorithm(algorithm)))(Keep.right)
          .mapMaterializedValue(_.map(Some(_)))

      case None =>
        Flow[ByteString].mapMaterializedValue(_ => Future.successful(None))
    }
}

// Passes bytes through unchanged and materializes the digest once upstream completes.
private[client] class DigestCalculationStage(algorithmProvider: () => Algorithm)
    extends GraphStageWithMaterializedValue[FlowShape[ByteString, ByteString], Future[String]] {

  private final val in: Inlet[ByteString] = Inlet("DigestCalculationStage.in")
  private final val out: Outlet[ByteString] = Outlet("DigestCalculationStage.out")

  override val shape: FlowShape[ByteString, ByteString] = FlowShape.of(in, out)

  override def createLogicAndMaterializedValue(
      inheritedAttributes: Attributes
  ): (GraphStageLogic, Future[String]) = {
    // The provider is called once per materialization, so running the same graph twice never
    // shares one mutable digest state.
    val instance = algorithmProvider()
    val digest = Promise[String]()
    val logic = new GraphStageLogic(shape) with InHandler with OutHandler {
      override def onPush(): Unit = {
        val chunk = grab(in)
        instance.update(chunk.toArray)
        push(out, chunk)
      }

      // The digest is only known after the last chunk, so the future succeeds only when upstream
      // finishes.
      override def onUpstreamFinish(): Unit = {
        digest.success(instance.digest())
        completeStage()
      }

      override def onUpstreamFailure(ex: Throwable): Unit = {
        digest.failure(ex)
        failStage(ex)
      }

      // Covers downstream cancellation, so the digest future never stays pending.
      override def postStop(): Unit =
        // tryFailure is a no-op when onUpstreamFinish or onUpstreamFailure has already completed
        // the promise, so it fails the future only when no digest was produced.
        digest.tryFailure(new IllegalStateException("Stream stopped before the digest was calculated"))

      override def onPull(): Unit =
        pull(in)

      setHandler(in, this)
      setHandler(out, this)
    }

    (logic, digest.future)
  }
}

/**
 * Implementations are stateful: update is called once per chunk in stream order, and digest is
 * called once at the end.
 */
private[client] trait Algorithm {
  def update(bytes: Array[Byte]): Unit

  def digest(): String
}

private[client] class CrcDigestAlgorithm(algorithmName: String) extends Algorithm {
  require(algorithmName == "CRC-32C",
          s"Unsupported algorithm $algorithmName, currently only CRC-32C is supported")

  private val instance = new PureJavaCrc32C()

  override def update(bytes: Array[Byte]): Unit =
    instance.update(bytes, 0, bytes.length)

  /**
   * The CRC value is zero-padded to eight lowercase hex digits, so a value of 0x1a2b becomes
   * "00001a2b".
   */
  override def digest(): String = "%08x".format(instance.getValue)
}

private[client] class MessageDigestAlgorithm(algorithmName: String) extends Algorithm {
  private val instance = MessageDigest.getInstance(algorithmName)

  override def update(bytes: Array[Byte]): Unit =
    instance.update(bytes)

  /**
   * The encoded digest bytes are lowercased, so the text is lowercase hex whatever case
   * Hex.encodeHex returns.
   */
  override def digest(): String = Hex.encodeHex(instance.digest()).toLowerCase
}
