package com.here.platform.data.client.utils

import java.io.IOException
import java.util.concurrent.{BlockingQueue, LinkedBlockingDeque, TimeUnit}

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.stage.{GraphStageLogic, GraphStageWithMaterializedValue, InHandler}
import org.apache.pekko.stream.{Attributes, Inlet, Materializer, SinkShape}
import org.apache.pekko.stream.scaladsl.{Sink, Source}

import scala.concurrent.duration._

object IteratorUtils {

  final private[client] implicit class IteratorRelatedSourceOps[T](val source: Source[T, NotUsed])
      extends AnyVal {
    def toIterator(implicit materializer: Materializer): Iterator[T] =
      // With a one-hour read timeout, hasNext waits that long for a slow element before throwing.
      source.runWith(asIterator(MaxWaitElementDuration))
  }

  final private[data] implicit class SourceRelatedTraversableOnceOps[T](val items: TraversableOnce[T])
      extends AnyVal {
    def toSource: Source[T, NotUsed] = Source.fromIterator(items.toIterator _)
  }

  private[client] val MaxWaitElementDuration = 1.hour

  /**
    * @param readTimeout Iterator.hasNext() will wait for next element up to readTimeout.
    *                   If new element will not arrive during that period, an IOException is thrown
    *
    * Provides Sink that materialized to Iterator. Iterator.hasNext() call will block until the next
    * element will be emitted to the stream or processing of the input stream is completed.
    *
    */
  def asIterator[A](
    readTimeout: FiniteDuration = 5.seconds
  ): Sink[A, Iterator[A]] =
    Sink.fromGraph(new IteratorSinkStage[A](readTimeout))
}

private object IteratorSinkStage {

  /**
    * Communication between StageLogic and IteratorAdapter
    * */
  // send from adapter to stage
  sealed trait AdapterToStageMessage
  case object ReadElementAcknowledgement extends AdapterToStageMessage
  case object Close extends AdapterToStageMessage

  // send from stage to adapter
  sealed trait StreamToAdapterMessage
  case class Data[A](data: A) extends StreamToAdapterMessage
  case object Finished extends StreamToAdapterMessage
  case object Initialized extends StreamToAdapterMessage
  case class Failed(cause: Throwable) extends StreamToAdapterMessage

  sealed trait StageWithCallback {
    def wakeUp(msg: AdapterToStageMessage): Unit
  }
}

final private[client] class IteratorSinkStage[A](readTimeout: FiniteDuration)
    extends GraphStageWithMaterializedValue[SinkShape[A], Iterator[A]] {

  val in = Inlet[A]("IteratorSink.in")

  override def initialAttributes: Attributes = Attributes.name("IteratorSink")
  override val shape: SinkShape[A] = SinkShape.of(in)

  override def createLogicAndMaterializedValue(
    inheritedAttributes: Attributes
  ): (GraphStageLogic, Iterator[A]) = {

    val maxBuffer = inheritedAttributes
      .getAttribute(classOf[Attributes.InputBuffer], Attributes.InputBuffer(3, 3))
      .max
    require(maxBuffer > 0, "Buffer size must be greater than 0")

    val dataQueue =
      // Capacity is maxBuffer + 2, so 5 with the default InputBuffer(3,3). The stage pulls once at
      // start and then once per acknowledgement, so at most one Data sits beside Initialized and a
      // final Finished or Failed. add throws if the queue is full.
      new LinkedBlockingDeque[IteratorSinkStage.StreamToAdapterMessage](
        maxBuffer + 2
      ) // additional space for control messages from stage

    val logic = new GraphStageLogic(shape) with IteratorSinkStage.StageWithCallback with InHandler {
      import IteratorSinkStage._

      //callback will be invoked with messages sent by the IteratorAdapter
      private val callback = getAsyncCallback[AdapterToStageMessage] {
        case ReadElementAcknowledgement =>
          sendPullIfAllowed()
        case Close =>
          completeStage()
      }

      override def wakeUp(msg: AdapterToStageMessage): Unit = callback.invoke(msg)

      // Pulling an inlet that is already pulled throws, so an acknowledgement must not pull a
      // second time.
      private def sendPullIfAllowed(): Unit = if (!hasBeenPulled(in)) pull(in)

      override def preStart(): Unit = {
        // Queued before the first pull, so Initialized is always the first message the adapter
        // reads.
        dataQueue.add(Initialized)
        pull(in)
      }

      setHandler(in, this)

      override def onPush(): Unit = {
        val data = Data(grab(in))
        dataQueue.add(data)
      }

      override def onUpstreamFinish(): Unit = {
        dataQueue.add(Finished)
        completeStage()
      }

      override def onUpstreamFailure(ex: Throwable): Unit = {
        // Queued before failing the stage, so a blocked hasNext sees the cause and rethrows it as
        // an IOException.
        dataQueue.add(Failed(ex))
        failStage(ex)
      }

    }

    (logic, new IteratorAdapter(dataQueue, logic.wakeUp, readTimeout))
  }

}

/**
  * Adapter between stream and iterator.
  * Every time client calls next() message send to the stage that schedules an element to be pushed out.
  *
  * @param sharedBuffer queue through which the stage passes elements and notifications to the adapter
  * @param sendToStage sends messages from the adapter to the stage
  * @param readTimeout how long hasNext() waits for a message from the stage
  * @tparam A element type
  */
private[client] class IteratorAdapter[A](
  sharedBuffer: BlockingQueue[IteratorSinkStage.StreamToAdapterMessage],
  sendToStage: IteratorSinkStage.AdapterToStageMessage => Unit,
  readTimeout: FiniteDuration
) extends Iterator[A] {

  import IteratorSinkStage._

  //must wait for initialization message
  var isInitialized = false
  // until stage reports failure or finish it is set to true
  var isStageAlive = true
  val subscriberClosedException = new IOException(
    "Reactive stream is terminated, no reads are possible"
  )

  //element that was polled by hasNext() before
  var detachedChunk: Option[A] = None

  @throws[IOException]
  private[this] def executeIfNotClosed[T](f: () => T): T = {
    // Every call first needs the Initialized message, blocking up to readTimeout for it.
    waitIfNotInitialized();
    f()
  }

  override def hasNext: Boolean =
    executeIfNotClosed { () =>
      // Nothing more is queued after Finished or Failed, so later calls return false without
      // blocking, and close() sends nothing.
      if (!isStageAlive) {
        close();
        false
      } else {
        detachedChunk match {
          case None => //no element fetched yet. Lets wait for new element
            //questionable is it fail or just return false
            val message = try {
              // poll returns null on timeout, and the null case below turns that into an
              // IOException.
              sharedBuffer.poll(readTimeout.toMillis, TimeUnit.MILLISECONDS)
            } catch {
              case ex: InterruptedException => throw new IOException(ex);
            }
            message match {
              case Data(data) =>
                detachedChunk = Option(data.asInstanceOf[A])
                true
              case Finished =>
                isStageAlive = false
                false
              case Failed(ex) =>
                isStageAlive = false
                throw new IOException(ex)
              case null =>
                throw new IOException(s"Timeout on waiting for new data $readTimeout")
              case Initialized =>
                throw new IllegalStateException("message 'Initialized' must come first")
            }
          // An element already fetched is kept until next() takes it, so repeated hasNext calls
          // consume nothing more.
          case Some(_) => true
        }
      }
    }

  override def next(): A = {
    val result = detachedChunk.get //if next() after hasNext()==false lets NoSuchElementException be thrown here
    detachedChunk = None
    // Each consumed element lets the stage pull exactly one more, so the reader's pace
    // backpressures the stream.
    sendToStage(ReadElementAcknowledgement)
    result
  }

  def close(): Unit =
    executeIfNotClosed { () =>
      // Close completes the stage and cancels upstream. It is skipped once the stage has finished
      // or failed.
      if (isStageAlive) {
        sendToStage(Close)
      }
    }

  private[this] def waitIfNotInitialized(): Unit =
    if (!isInitialized) {
      val message = sharedBuffer.poll(readTimeout.toMillis, TimeUnit.MILLISECONDS)
      message match {
        case Initialized => isInitialized = true
        case null =>
          throw new IOException(
            s"Timeout after $readTimeout waiting for Initialized message from stage"
          )
        case _ =>
          require(false, s"First message must be Initialized notification, got $message")
      }
    }
}
