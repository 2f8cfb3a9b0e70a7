/*
 * Emits stream messages from a layer as a Pekko source, and materializes a control for shutdown
 * and offset commits. Each pull emits one buffered message or starts a poll through the service,
 * and an empty poll retries after the idle interval. Every service call goes through
 * withSubscription, which hands the call to the stage thread and either runs it on the current
 * subscription or queues it while a single subscribe is in flight. A poll that fails with a
 * wrapped HTTP 404 drops the subscription so the next call subscribes again. The stage's own vars
 * are only touched on the stage thread; shutdown state and acknowledgements are read from other
 * threads and so use concurrent types.
 */
package com.here.platform.data.client.service.stream

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import com.here.hrn.HRN
import com.here.platform.data.client.{
  DataClientException,
  DataClientRetriableException,
  HttpStatusException,
  StreamSubscriptionShutDownException
}
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.scaladsl.{Partition, SubscriptionControl}
import com.here.platform.data.client.settings.ConsumerSettings
import org.apache.pekko.Done
import org.apache.pekko.event.Logging
import org.apache.pekko.stream.stage.{
  GraphStageLogic,
  GraphStageWithMaterializedValue,
  OutHandler,
  TimerGraphStageLogic
}
import org.apache.pekko.stream.{Attributes, Outlet, SourceShape}

import scala.collection.JavaConverters._
import scala.collection.mutable.ListBuffer
import scala.concurrent.{Future, Promise}
import scala.util.{Failure, Random, Success, Try}

/**
 * Every materialization builds its own Logic, so each running source holds its own subscription,
 * buffer and control.
 */
private[client] class StreamSourceStage(
    service: StreamService,
    hrn: HRN,
    layer: String,
    consumerSettings: ConsumerSettings
)(
    implicit clientExecutionContext: ClientExecutionContext
) extends GraphStageWithMaterializedValue[SourceShape[StreamMessage], Future[SubscriptionControl]] {

  import clientExecutionContext.executionContext

  /**
   * Delay between an empty poll and the next poll, while the downstream pull stays unanswered.
   */
  private val retryTimeout = consumerSettings.consumerIdleInterval

  private val log = Logging.getLogger(clientExecutionContext.actorSystem, this.getClass)

  private val out = Outlet[StreamMessage]("StreamSource.out")

  override def shape: SourceShape[StreamMessage] = SourceShape.of(out)

  override def createLogicAndMaterializedValue(
      inheritedAttributes: Attributes
  ): (GraphStageLogic, Future[SubscriptionControl]) = {
    // The control future comes from the same Logic, so its methods act on this materialization's
    // subscription.
    val logic = new Logic
    (logic, logic.control)
  }

  // scalastyle:off method.name
  private class Logic extends TimerGraphStageLogic(shape) {

    // An action that runs once a subscription is available; its result is exposed through run()
    private case class Operation[T](f: StreamSubscription => Future[T]) {
      /**
       * Completed exactly once, by completeOn once a subscription exists, or by fail when
       * subscribing fails or the stage shuts down.
       */
      private val p = Promise[T]

      def completeOn(s: StreamSubscription): Unit =
        p.completeWith(f(s).transform(identity, translateError))

      /**
       * Existing DataClientExceptions pass through unchanged, so isSubscriptionLost can still
       * inspect their HTTP cause.
       */
      private def translateError(e: Throwable): DataClientException = e match {
        case e: DataClientException => e
        case ex => DataClientException.from(ex)
      }

      def fail(t: Throwable): Unit = p.failure(translateError(t))

      /**
       * First waits for the stage to accept the operation, then for its result; if the stage has
       * stopped, the feedback future fails and so does the result.
       */
      def run(): Future[T] = {
        withSubscriptionCallback.invokeWithFeedback(this).flatMap(_ => p.future)
      }
    }

    /**
     * Four random alphanumeric characters that are used only to tell sources apart in log lines.
     */
    private val sourceId = Random.alphanumeric.take(4).mkString

    /**
     * Stops a second subscribe request from starting while one is still pending.
     */
    private var isSubscribing = false
    private var subscription = Option.empty[StreamSubscription]
    private var pendingMessages = List.empty[StreamMessage]
    /**
     * Operations that arrived with no subscription; they are drained when subscribing ends or at
     * shutdown.
     */
    private val pendingOperations = ListBuffer.empty[Operation[_]]
    /**
     * Atomic because shutdown and checkpoint read it from outside the stage thread, as do poll
     * futures.
     */
    private val isShuttingDown = new AtomicBoolean(false)
    /**
     * Completed on the first successful subscription; the control future waits on it.
     */
    private val readyToConsumePromise = Promise[Done]

    private val onShutdownCallback = getAsyncCallback[Unit] { _ =>
      log.debug("Completing source stage; sourceId={}", sourceId)
      val exception = new StreamSubscriptionShutDownException(
        s"Subscription already shut down; sourceId=$sourceId"
      )
      pendingOperations.foreach(_.fail(exception))
      pendingOperations.clear()
      pendingMessages = Nil
      complete(out)
    }

    private val onReceiveFailureCallback =
      getAsyncCallback[Throwable] { t =>
        val exception = new DataClientRetriableException(
          s"Failed to retrieve messages from layer $layer in catalog $hrn, sourceId=$sourceId",
          Some(t)
        )
        log.error(exception, "Failed to retrieve messages; sourceId={}", sourceId)
        log.debug("Failing source stage; sourceId={}", sourceId)
        fail(out, exception)
      }

    private val onNewSubscriptionCallback =
      getAsyncCallback[Try[StreamSubscription]] { aTry =>
        // Cleared before the match, so that after a failure the next withSubscription call can try
        // subscribing again.
        isSubscribing = false
        aTry match {
          case Success(s) =>
            log.debug("Subscription is refreshed; sourceId={}", sourceId)
            subscription = Some(s)
            // Later refreshes would otherwise try to complete a promise that is already done.
            if (!readyToConsumePromise.isCompleted) readyToConsumePromise.success(Done)
            pendingOperations.foreach(_.completeOn(s))
            pendingOperations.clear()
          case Failure(t) =>
            log.error(t, "Failed to refresh subscription; sourceId={}", sourceId)
            // The subscription stays None after a failure, so queued operations fail and later
            // ones trigger a new subscribe.
            pendingOperations.foreach(_.fail(t))
            pendingOperations.clear()
        }
      }

    private val onSubscriptionLostCallback = getAsyncCallback[Unit] { _ =>
      // While subscribing, the subscription is already None; otherwise dropping it makes the next
      // withSubscription call subscribe again.
      if (!isSubscribing) {
        log.warning("Subscription is lost, refreshing subscription; sourceId={}", sourceId)
        subscription = Option.empty[StreamSubscription]
      }
    }

    private val receiveMessagesCallback =
      getAsyncCallback[List[StreamMessage]] { messages =>
        // Only reached after a poll that started from an empty buffer, so the batch replaces
        // nothing, and the first message answers the waiting pull.
        pendingMessages = messages
        push()
      }

    /**
     * Runs on the stage thread, so reads and writes of subscription and pendingOperations are
     * serialized.
     */
    private val withSubscriptionCallback = getAsyncCallback[Operation[_]] { op =>
      subscription match {
        case Some(s) => op.completeOn(s)
        case None =>
          pendingOperations.append(op)
          if (!isSubscribing) subscribe()
      }
    }

    private val commitOffsetsCallback =
      getAsyncCallback[Seq[StreamMessage]] { messages =>
        // Keeps the highest offset per partition; messages at (0,5), (0,7) and (1,3) give Map(0 ->
        // 7, 1 -> 3).
        val offsets = messages
          .groupBy(_.offset.partition)
          .map {
            case (partitionId, partitionMessages) => partitionId -> partitionMessages.map(_.offset.offset).max
          }
        log.debug("Commit offsets {}; sourceId={}", offsets, sourceId)
        // The commit runs asynchronously and its failure is only logged, so the messages are
        // emitted without waiting for the commit result.
        withSubscription {
          service.commit(_, CommitOffsets(offsets))
        }.failed
          .foreach { e =>
            log.warning("Couldn't commit offset; sourceId={}, error={}", sourceId, e)
          }
      }

    setHandler(
      out,
      new OutHandler {
        override def onPull(): Unit = push()
      }
    )

    override def preStart(): Unit = {
      super.preStart()
      log.debug("Starting stream message source; hrn={}, layer={}, sourceId={}", hrn, layer, sourceId)
    }

    override def postStop(): Unit = {
      super.postStop()
      log.debug("Stream message source stopped; sourceId={}", sourceId)
    }

    /**
     * Emits one message per pull; an empty buffer starts a poll whose batch is pushed later
     * through receiveMessagesCallback.
     */
    private def push(): Unit =
      pendingMessages match {
        case next :: left =>
          push(out, next)
          pendingMessages = left
        case _ => retrieveMessages()
      }

    private def retrieveMessages(): Unit = {
      def consume(subscription: StreamSubscription): Future[Seq[StreamMessage]] =
        // Once shutdown begins, polls return empty without calling the service, so the loop only
        // reschedules until the stage completes.
        if (isShuttingDown.get) {
          Future.successful(Seq())
        } else {
          service.consume(subscription)
        }

      // The result arrives on the execution context, off the stage thread, so each branch talks to
      // the stage only through callbacks.
      withSubscription(consume).onComplete {
        case Success(Seq()) =>
          scheduleRetrieveMessages()

        case Success(messages) =>
          val listOfmessages = messages.toList
          // In manual mode, offsets wait for acknowledge and checkpoint. Otherwise the commit is
          // started on the stage first and the messages follow once that callback has run.
          if (consumerSettings.offset.isManual) {
            receiveMessagesCallback.invoke(listOfmessages)
          } else {
            commitOffsetsCallback
              .invokeWithFeedback(listOfmessages)
              .foreach(_ => receiveMessagesCallback.invoke(listOfmessages))
          }

        // A lost subscription is dropped first, then the poll is rescheduled, so the retry
        // subscribes again.
        case Failure(t) if isSubscriptionLost(t) =>
          onSubscriptionLostCallback.invokeWithFeedback(()).foreach(_ => scheduleRetrieveMessages())

        case Failure(t) =>
          onReceiveFailureCallback.invoke(t)
      }
    }

    /**
     * Timers can only be started on the stage thread; the fixed key None means a new schedule
     * replaces any pending one.
     */
    private val scheduleRetrieveMessagesCallback = getAsyncCallback[Unit] { _ =>
      scheduleOnce(None, retryTimeout)
    }

    private def scheduleRetrieveMessages(): Unit =
      scheduleRetrieveMessagesCallback.invoke(())

    override protected def onTimer(timerKey: Any): Unit =
      retrieveMessages()

    private def subscribe(): Unit = {
      // Both flags are set before the asynchronous call, so operations arriving meanwhile queue
      // instead of subscribing again.
      subscription = None
      isSubscribing = true
      service
        .subscribe(hrn, layer, consumerSettings.groupName, consumerSettings.offset, consumerSettings.consumerId)
        .onComplete(onNewSubscriptionCallback.invoke)
    }

    /**
     * Resolves only after the first successful subscribe; if none succeeds, the future stays
     * pending.
     */
    def control: Future[SubscriptionControl] =
      readyToConsumePromise.future.map { _ =>
        new SubscriptionControl {
          private val shutdownPromise = Promise[Done]()
          // Set of acknowledged (partition, offset) pairs that is written by acknowledge and
          // drained by checkpoint.
          private val acknowledged = new ConcurrentHashMap[(Int, Long), Unit]()

          override def getKafkaMetrics(metricNames: List[String]): Future[Map[String, String]] =
            Future.failed(new DataClientException("Metrics are not available for HttpSupport."))

          override def shutdown(): Future[Done] =
            // Only the first caller unsubscribes; every later call gets the same future.
            if (!isShuttingDown.compareAndSet(false, true)) {
              shutdownPromise.future
            } else {
              // Unsubscribe errors are logged and turned into Done, so shutdown still completes.
              val res = withSubscription(service.unsubscribe)
                .recover {
                  case e =>
                    log.warning("Error occurred during unsubscribe; sourceId={}, error={}", sourceId, e)
                    Done
                }
                .andThen {
                  // The stage is completed and acknowledgements are dropped whether or not
                  // unsubscribe succeeded.
                  case _ =>
                    onShutdownCallback.invoke(())
                    log.debug("Discarding non committed offsets; sourceId={}", sourceId)
                    acknowledged.clear()
                }
              shutdownPromise.completeWith(res).future
            }

          override def checkpoint(): Future[Done] =
            if (isShuttingDown.get) {
              Future.failed(new StreamSubscriptionShutDownException(s"Subscription already shut down; sourceId=$sourceId"))
            } else {
              // A snapshot, so acknowledgements made during the commit are kept for the next
              // checkpoint.
              val offsetsSnapshot = acknowledged.keySet.asScala.toSet
              // Highest acknowledged offset per partition; {(0,4), (0,9), (2,1)} gives Map(0 -> 9,
              // 2 -> 1).
              val offsetsPerPartition = offsetsSnapshot
                .groupBy {
                  case (partition, _) => partition
                }
                .flatMap {
                  case (id, o) =>
                    o.map { case (_, offset) => offset }
                      .toSeq
                      .sortWith(_ > _)
                      .headOption
                      .map(id -> _)
                }
              log.debug("Commit offsets {}; sourceId={}", offsetsPerPartition, sourceId)

              def commit(subscription: StreamSubscription): Future[Done] =
                // With nothing acknowledged, this finishes without a service call.
                if (offsetsPerPartition.isEmpty) {
                  Future.successful(Done)
                } else {
                  service.commit(subscription, CommitOffsets(offsetsPerPartition))
                }

              withSubscription { s =>
                commit(s).recoverWith {
                  // On a 404, drops the subscription and retries the commit once on a fresh
                  // subscription.
                  case t if isSubscriptionLost(t) =>
                    onSubscriptionLostCallback.invokeWithFeedback(()).flatMap(_ => withSubscription(commit))
                }
              }.andThen {
                case Success(_) =>
                  // will not unmark not successfully committed if newer offset already acknowledged
                  offsetsSnapshot.foreach(acknowledged.remove)
              }
            }

          override def acknowledge(partition: Partition): Unit = partition match {
            case p: StreamPartitionMessage => ack(p.streamPartition, p.offset)
            // Partitions that carry a checkpoint are acknowledged by its Kafka partition id
            // converted to Int, plus its offset.
            case p: HasCheckpointing if p.checkpoint.isDefined =>
              val checkpoint = HasCheckpointing.getCheckpointing(p)
              ack(checkpoint.kafkaPartitionId.toInt, checkpoint.offset)
            // Throws on the caller's thread; nothing is recorded.
            case p =>
              throw new IllegalArgumentException(
                s"Cannot acknowledge partitions of type ${p.getClass.getName}."
              )
          }

          private def ack(streamPartition: Int, offset: Long): Unit = {
            log.debug("ack for {}/{}; sourceId={}", streamPartition, offset, sourceId)
            acknowledged.put(streamPartition -> offset, ())
          }
        }
      }

    /**
     * True only for a DataClientException whose cause is an HttpStatusException with status 404.
     */
    private def isSubscriptionLost(t: Throwable) =
      t match {
        case ex: DataClientException if Option(ex.getCause).nonEmpty =>
          ex.getCause match {
            case httpEx: HttpStatusException => httpEx.statusCode == 404
            case _ => false
          }
        case _ => false
      }

    /**
     * Entry point for every service call that needs a subscription; it works from any thread.
     */
    private def withSubscription[T](f: StreamSubscription => Future[T]): Future[T] =
      Operation(f).run()
  }
}
