/*
 * Copies messages from the source catalog's stream layers into the local database through a
 * subscription whose offsets are committed by hand. execute reads the group id stored by
 * StreamInit. For each stream layer that is not excluded, it subscribes through sourcePartitions,
 * fetches each partition's bytes, stores large payloads as blobs and writes the results in chunks
 * with putPartitions. The subscription is checkpointed after each chunk, and a layer ends once the
 * optional message count is reached or the optional time window expires. Layers run one after
 * another, each under its own progress bar.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import java.sql.Timestamp
import java.util.UUID
import java.util.concurrent.TimeUnit.SECONDS
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.TimeoutException

import com.here.platform.data.client.model.Layer
import com.here.platform.data.client.scaladsl.QueryApi
import com.here.platform.data.client.settings.{ConsumerSettings, ManualOffset}
import com.here.platform.data.local.dataservice.db.model.Stream
import com.here.platform.data.local.dataservice.tools.copy.CommandOptions.{IncludedLayers, StreamMessageOptions}
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits._
import com.here.platform.data.local.dataservice.tools.copy.{Command, PartitionFilter}
import com.here.platform.data.local.dataservice.tools.utils.ConsoleUtils.ColorConversions._
import com.typesafe.scalalogging.LazyLogging
import org.apache.pekko.stream.scaladsl.Sink
import com.here.platform.data.local.dataservice.tools.Implicits.{IfDefinedWrapper, RichFuture}
import com.here.platform.data.local.dataservice.tools.copy.Filter.formats

import scala.concurrent.Future
import scala.concurrent.duration.Duration
import scala.util.control.NonFatal

private[tools] class StreamPull(
    context: ConsoleProvider
      with DatabaseAccess
      with ExpandedFilters
      with IncludedLayers
      with SourceCatalogApis
      with StreamMessageOptions
) extends Command
    with LazyLogging {

  import StreamCommands._
  import context._

  override def execute(): Unit = {
    // Fails when StreamInit has not stored a config in this database, because the consumer group
    // id comes from it.
    val config = catalogDatabase.customProperties
      .getObject[CopyStreamConfig](configRoot)
      .getOrElse(throw new IllegalArgumentException(s"Database file $path has not been initialized."))

    val layers = catalogConfiguration.layers.filter(_.layerType.isStream)
    val skipped = getExcludedLayers(layers)

    if (layers.nonEmpty) {
      // Labels are padded to the longest id plus one for the colon. For ids "a" and "bcd",
      // maxLength is 4 and "a" becomes "a:" followed by two spaces.
      val maxLength = layers.map(_.id.length).max + 1
      val layerLabel = (layer: String) => s"${(layer + ":").padTo(maxLength, ' ')}"
      layers.foreach { layer: Layer =>
        if (skipped.contains(layer.id)) {
          console.info(s"${layerLabel(layer.id)} skipped".yellow.bold)
        } else {

          // Counts the records already taken across this layer's chunks, so the total can be
          // capped at messageCount.
          val readCount = new AtomicInteger(0)

          val (partitions, subscriptionControl) = sourcePartitions(
            queryApi,
            layer.id,
            config.groupId,
            expandedFilters.get(layer.id).collect { case f: PartitionFilter => f }
          )

          context.withProgressBar(layerLabel(layer.id).bold, context.messageCount.map(_.toLong)) { step =>
            try {
              partitions
                .mapAsync(parallelism) { p =>
                  // Fetches up to parallelism payloads at once with decompression off, keeping
                  // each partition paired with its bytes.
                  readEngine.getDataAsBytes(p, applyDecompression = false).map((p, _))
                }
                .map {
                  case (p, b) =>
                    if (b.length > 1048576) { // payloads over 1 MiB are stored as blobs
                      val dh = UUID.randomUUID().toString
                      catalogDatabase.blob.put(p.layer, dh, b)
                      (p, Left(dh))
                    } else (p, Right(b))
                }
                .groupedWithin(
                  context.messageCount.map(_.min(chunkSize)).getOrElse(chunkSize),
                  Duration(chunkDuration, SECONDS)
                )
                .mapAsync(1) { partitions =>
                  val size = partitions.size
                  val oldCount = readCount.getAndAdd(size)
                  // With messageCount 1200 and chunks of 500, the third chunk sees oldCount 1000,
                  // so remaining is 200 and only 200 records are kept. Without a count, the whole
                  // chunk is kept.
                  val remaining = context.messageCount.map(_ - oldCount).getOrElse(size)
                  val streamPartitions = partitions.take(remaining).map {
                    case (p, handleOrData) =>
                      step()
                      // Each kept record advances the progress bar and is acknowledged as it is
                      // converted. Records past the cap are neither acknowledged nor stored.
                      val _ = subscriptionControl.acknowledge(p)
                      Stream.Partition(
                        p.layer,
                        p.partition,
                        p.checksum,
                        p.dataSize,
                        p.compressedDataSize,
                        handleOrData.right.toOption,
                        handleOrData.left.toOption,
                        p.timestamp
                          .map(new Timestamp(_))
                          .getOrElse(sys.error(s"Missing timestamp from partition $p")),
                        0L
                      )
                  }
                  catalogDatabase.stream.putPartitions(layer.id, streamPartitions)
                  // The checkpoint runs only after the database write, so committed offsets cover
                  // stored records. Once the count is reached, the subscription is shut down and
                  // false is emitted, which ends the stream through takeWhile.
                  subscriptionControl.checkpoint().flatMap { _ =>
                    if (context.messageCount.exists(_ <= oldCount + size))
                      subscriptionControl.shutdown().map(_ => false)
                    else Future(true)
                  }
                }
                .takeWhile(p => p)
                .runWith(Sink.ignore)
                .awaitResult(context.timeWindow.map(Duration(_, SECONDS)).getOrElse(Duration.Inf))
            } catch {
              // An expired time window counts as a normal end: progress is checkpointed and the
              // subscription shut down, and nothing is rethrown.
              case _: TimeoutException =>
                subscriptionControl.checkpoint().flatMap(_ => subscriptionControl.shutdown()).awaitResult()
              // Any other failure shuts down the subscription without a checkpoint, so offsets of
              // records that were not stored stay uncommitted, then is rethrown.
              case NonFatal(e) =>
                subscriptionControl.shutdown().awaitResult()
                throw e
            }
          }
        }
      }
    }
  }

  private def sourcePartitions(
      queryApi: QueryApi,
      layer: String,
      groupId: String,
      filter: Option[PartitionFilter]
  ) = {
    // Subscribes with ManualOffset under the given group, so offsets advance only through the
    // acknowledge and checkpoint calls in execute. A partition filter, when present, drops the
    // partitions it does not include.
    val subscription = queryApi.subscribe(layer, ConsumerSettings(groupId, ManualOffset)).awaitResult()
    val partitions = subscription.partitions.ifDefined(filter)((s, f) => s.filter(p => f.includes(p.partition)))
    (partitions, subscription.subscriptionControl)
  }

}
