/*
 * Serves the stream part of a local data service API by keeping in-memory consumer groups that
 * read stream-layer records from a database-backed stream store. Each request first checks that
 * the layer is a stream layer, then looks up the SubscriptionGroup for the subscription's prefix
 * in a shared concurrent map. A group spreads records over sixteen TopicPartitionSubscription
 * buckets by hashing each record's partition key, and rebalances those buckets among its consumers
 * whenever one of them asks for data. Each bucket tracks consumed, committed and next-fetch
 * offsets, so a released bucket rewinds to its last commit and its uncommitted records are
 * delivered again.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.util.UUID

import com.here.platform.data.local.common.server.utils.ServletScope
import com.here.platform.data.local.dataservice.db
import com.here.platform.data.local.dataservice.db.api
import com.here.platform.data.local.dataservice.db.model.Config.LayerType
import com.here.platform.data.local.dataservice.db.model.Stream.Partition
import com.here.platform.data.local.dataservice.db.model.Validators
import com.here.platform.data.local.dataservice.server.api.stream.StreamApi
import com.here.platform.data.local.dataservice.server.impl.Implicits._
import com.here.platform.data.local.dataservice.server.impl.StreamMappers._
import com.here.platform.data.local.dataservice.server.model.stream._
import com.typesafe.scalalogging.LazyLogging

import scala.annotation.tailrec
import scala.collection.concurrent.TrieMap
import scala.collection.mutable
import scala.collection.JavaConverters._

/**
 * The self-type supplies mount, which resolves a catalog to its config and stream store.
 */
trait StreamApiImpl extends StreamApi with ServletScope with LazyLogging with MissingFeatures {
  this: MountProvider =>

  /**
   * Shared by all requests. A TrieMap lets concurrent subscribe calls race on getOrElseUpdate
   * without a global lock.
   */
  private lazy val subscriptionGroups: TrieMap[String, SubscriptionGroup] = TrieMap.empty

  override def commitOffsets(catalogId: String,
                             layerId: String,
                             commitOffsets: CommitOffsetsRequest,
                             subscriptionId: Option[String],
                             xCorrelationId: String): Unit = {
    checkCatalogAndLayer(catalogId, layerId)
    // The subscription id is required here; an absent value throws before any group is touched.
    val subscription = StreamSubscriptionId(subscriptionId.get)
    getSubscriptionGroup(subscription).commitOffsets(subscription.consumerId, commitOffsets)
  }

  override def consumeData(catalogId: String,
                           layerId: String,
                           subscriptionId: Option[String],
                           xCorrelationId: String): ConsumeDataResponse = {
    checkCatalogAndLayer(catalogId, layerId)
    val subscription = StreamSubscriptionId(subscriptionId.get)
    // A known group without this consumer gives None, which becomes NoSuchElementException. An
    // unknown prefix already throws inside getSubscriptionGroup.
    getSubscriptionGroup(subscription).consumeData(subscription.consumerId).getOrElse {
      throw new NoSuchElementException(s"Subscription ${subscriptionId.get} does not exist")
    }
  }

  override def deleteSubscription(catalogId: String,
                                  layerId: String,
                                  subscriptionId: Option[String],
                                  xCorrelationId: String): Unit = {
    checkCatalogAndLayer(catalogId, layerId)
    val subscription = StreamSubscriptionId(subscriptionId.get)
    // Releasing the consumer's buckets rewinds them to their committed offsets, so whichever
    // consumer acquires them next sees the uncommitted records again.
    getSubscriptionGroup(subscription).removeConsumer(subscription.consumerId)
  }

  override def endpoint(catalogId: String, layerId: String): StreamLayerEndpointResponse =
    directKafkaNotImplemented

  override def endpointByConsumer(catalogId: String,
                                  layerId: String,
                                  typ: String): StreamLayerEndpointResponse =
    directKafkaNotImplemented

  override def seekToOffset(catalogId: String,
                            layerId: String,
                            seekOffsets: SeekOffsetsRequest,
                            subscriptionId: Option[String],
                            xCorrelationId: String): Unit = {
    checkCatalogAndLayer(catalogId, layerId)
    val subscription = StreamSubscriptionId(subscriptionId.get)
    getSubscriptionGroup(subscription).seekToOffset(subscription.consumerId, seekOffsets)
  }

  override def subscribe(catalogId: String,
                         layerId: String,
                         mode: Option[String],
                         subscriptionId: Option[String],
                         consumerId: Option[String],
                         subscriptionProperties: SubscriptionProperties): ConsumerSubscribeResponse = {
    checkCatalogAndLayer(catalogId, layerId)

    // Only "parallel" mode is supported.
    if (!mode.contains("parallel")) {
      throw new NotImplementedError("serial mode is not supported.")
    }

    // Checked before the branch, so even a resume request must carry consumer properties, although
    // that path does not use them.
    val kafkaConsumerProperties = subscriptionProperties.kafkaConsumerProperties.getOrElse {
      throw new IllegalArgumentException("Kafka consumer properties not specified.")
    }
    subscriptionId match {
      case Some(id) =>
        // Resume an existing subscription.
        getSubscriptionGroup(StreamSubscriptionId(id))

        ConsumerSubscribeResponse(Some(s"$baseUrl/stream/v2/catalogs/$catalogId"), Some(id))
      case None =>
        // Create a new subscription.
        val subscriptionId =
          // groupId is required here. Without an explicit consumerId a random UUID is used, so
          // each such call creates a distinct consumer in the group.
          StreamSubscriptionId(catalogId,
                               layerId,
                               kafkaConsumerProperties.groupId.get,
                               consumerId.getOrElse(UUID.randomUUID().toString))
        createOrUpdateSubscriptionGroup(layerId,
                                        mount(catalogId).stream,
                                        subscriptionId,
                                        kafkaConsumerProperties)

        ConsumerSubscribeResponse(Some(s"$baseUrl/stream/v2/catalogs/$catalogId"),
                                  Some(subscriptionId.toString))
    }
  }

  @inline
  private def directKafkaNotImplemented =
    throw new NotImplementedError("Direct Kafka is not supported. Use the http-connector.")

  /**
   * Concurrent callers sharing a prefix end up with one group, because getOrElseUpdate on a
   * TrieMap keeps only one inserted value. The consumer is added on every call, including when the
   * group already existed.
   */
  private def createOrUpdateSubscriptionGroup(
      layer: String,
      stream: api.StreamApi,
      subscriptionId: StreamSubscriptionId,
      kafkaConsumerProperties: KafkaConsumerProperties): SubscriptionGroup = {
    val group = subscriptionGroups.getOrElseUpdate(
      subscriptionId.prefix,
      new SubscriptionGroup(layer, stream, kafkaConsumerProperties))
    group.addConsumer(subscriptionId.consumerId, kafkaConsumerProperties)
    group
  }

  private def getSubscriptionGroup(subscriptionId: StreamSubscriptionId): SubscriptionGroup =
    subscriptionGroups(subscriptionId.prefix)

  /**
   * require throws IllegalArgumentException for any layer whose type is not Stream.
   */
  private def checkCatalogAndLayer(catalogId: String, layerId: String): Unit = {
    require(mount(catalogId).config.getLayerType(layerId) == LayerType.Stream,
            s"Layer $layerId is not a stream layer")
  }

  class Consumer(val id: String) {
    /**
     * Read and changed under the owning group's lock in prepareConsumer and removeConsumer.
     */
    var acquiredTopicPartitions: List[TopicPartitionSubscription] = List.empty
  }

  class SubscriptionGroup(layer: String,
                          stream: api.StreamApi,
                          kafkaConsumerProperties: KafkaConsumerProperties) {
    /**
     * Records are spread over this many buckets. It is also the number of slots that rebalancing
     * divides among consumers.
     */
    final private val NumTopicPartitions = 16
    /**
     * Upper bound on the records that one consumeData call aims to return, summed over all of a
     * consumer's buckets.
     */
    final private val ConsumeResponseMessageCount = 64
    /**
     * Number of records read from the stream store in one fetch, shared among all buckets.
     */
    final private val DbPrefetchMessageCount = 256

    /**
     * Insertion order matters: a consumer's position in this map decides whether it gets the
     * larger or smaller fair share.
     */
    private val consumers: mutable.LinkedHashMap[String, Consumer] =
      mutable.LinkedHashMap.empty
    private val group = kafkaConsumerProperties.groupId.getOrElse("Missing group.id")
    Validators.validateStreamGroupName(group)
    private val topicPartitions = (0 until NumTopicPartitions).map { x =>
      new TopicPartitionSubscription(x)
    }.toArray

    // With "latest", every bucket starts just past the store's latest offset, so only newer
    // records arrive. Otherwise buckets start with next fetch offset 0.
    topicPartitions.foreach { topicPartition =>
      if (kafkaConsumerProperties.autoOffsetReset == "latest") {
        stream.getLatestOffset(layer).foreach { offset =>
          topicPartition.resetToOffset(offset)
        }
      }
    }

    def addConsumer(consumerId: String,
                    kafkaConsumerProperties: KafkaConsumerProperties): Unit = {
      // Every consumer in a group must use exactly the properties the group was built with,
      // because those properties fixed the starting offsets.
      require(
        this.kafkaConsumerProperties == kafkaConsumerProperties,
        "Consumer properties must be the same within the same group-id"
      )
      logger.trace(s"Group $group: added consumer $consumerId")
      synchronized {
        // ensuring throws an AssertionError if the id is already present, so a duplicate consumer
        // id never replaces the existing entry.
        consumers.get(consumerId).ensuring(_.isEmpty, {
          s"Attempt to overwrite consumer: $consumerId."
        })
        consumers.put(consumerId, new Consumer(consumerId))
      }
    }

    def removeConsumer(consumerId: String): Unit = {
      logger.trace(s"Removing consumer: $consumerId")
      synchronized {
        consumers
          .remove(consumerId)
          .ensuring(_.isDefined, s"Consumer does not exist: $consumerId")
          .foreach { consumer =>
            // releaseAndReset releases a bucket even when it has records that were consumed but
            // never committed, unlike tryRelease.
            consumer.acquiredTopicPartitions.foreach(_.releaseAndReset())
          }
      }
    }

    def seekToOffset(consumerId: String, seekOffsets: SeekOffsetsRequest): Unit = ???

    def commitOffsets(consumerId: String, commitOffsets: CommitOffsetsRequest): Unit = {
      logger.trace(s"Committing offsets for consumer $consumerId: $commitOffsets")
      // Each offset's partition value is used directly as an index into the bucket array, so it
      // must lie in 0 until 16.
      commitOffsets.offsets.get.foreach { offset =>
        topicPartitions(offset.partition).commitOffset(offset.offset)
      }
    }

    def consumeData(consumerId: String): Option[ConsumeDataResponse] = {
      // Rebalancing and any fetch from the store happen under the group lock. Polling then runs
      // outside it, with each bucket guarding its own buffer.
      val maybeConsumer = synchronized {
        consumers.get(consumerId).map { consumer =>
          prepareConsumer(consumer)
          consumer
        }
      }
      maybeConsumer.map { consumer =>
        val totalAvailablePartitions = consumer.acquiredTopicPartitions
          .map(_.availablePartitions)
          .sum[Int]
        // Scales every bucket's poll so the total stays near 64. For example, 128 buffered records
        // give 64/128 = 0.5, so a bucket holding 10 polls 5. With nothing buffered this is 0/0 =
        // NaN, and Math.round turns that into 0, so no records are polled.
        val shareOfBufferToPoll = Math.min(totalAvailablePartitions, ConsumeResponseMessageCount).toFloat / totalAvailablePartitions.toFloat
        val partitions = consumer.acquiredTopicPartitions.flatMap { topicPartition =>
          val pollSize = Math.round(shareOfBufferToPoll * topicPartition.availablePartitions)
          // Records are mapped with their bucket index, so the returned messages carry the bucket
          // a later commit must name.
          topicPartition.pollN(pollSize).map(_.as(partitionToMessageMapper(topicPartition.index)))
        }
        logger.trace(
          s"consumeData returned ${partitions.size} partitions. Offsets: ${partitions.map(_.offset).sortBy(_.offset)}")
        ConsumeDataResponse(partitions)
      }
    }

    private def prepareConsumer(consumer: Consumer): Unit = {
      synchronized {
        // Rebalance if necessary.
        val consumerIndex = consumers.keysIterator.indexOf(consumer.id)
        // Example with 16 buckets and 3 consumers: 16 % 3 = 1, so the consumer at index 0 gets
        // ceil(5.33) = 6 and those at indexes 1 and 2 get floor(5.33) = 5, which adds up to 16.
        val fairPartitionShare =
          if (consumerIndex < (NumTopicPartitions % consumers.size))
            Math.ceil(NumTopicPartitions.toDouble / consumers.size).toInt
          else
            Math.floor(NumTopicPartitions.toDouble / consumers.size).toInt
        val numAcquired = consumer.acquiredTopicPartitions.size

        @tailrec
        def releaseNum(input: List[TopicPartitionSubscription],
                       numToRelease: Int,
                       kept: List[TopicPartitionSubscription] = Nil)
            : List[TopicPartitionSubscription] = input match {
          case head :: tail if numToRelease > 0 =>
            if (head.tryRelease()) {
              releaseNum(tail, numToRelease - 1, kept)
            } else {
              releaseNum(tail, numToRelease, head :: kept)
            }
          case _ => input ::: kept
        }

        @tailrec
        def acquireNum(
            topicPartitions: Iterator[TopicPartitionSubscription],
            numToGrab: Int,
            subscriptions: List[TopicPartitionSubscription] = Nil)
            : List[TopicPartitionSubscription] = {
          if (numToGrab == 0 || !topicPartitions.hasNext)
            subscriptions
          else {
            val tp = topicPartitions.next()
            if (tp.tryAcquire())
              acquireNum(topicPartitions, numToGrab - 1, tp :: subscriptions)
            else
              acquireNum(topicPartitions, numToGrab, subscriptions)
          }
        }

        if (numAcquired > fairPartitionShare) {
          val num = numAcquired - fairPartitionShare
          consumer.acquiredTopicPartitions =
            releaseNum(consumer.acquiredTopicPartitions, num)
          val newNumAcquired = consumer.acquiredTopicPartitions.map(_.index)
          logger.trace(
            s"Consumer ${consumer.id} tried releasing $num topic partitions, now has $newNumAcquired")
        } else if (numAcquired < fairPartitionShare) {
          val num = fairPartitionShare - numAcquired
          consumer.acquiredTopicPartitions ++= acquireNum(topicPartitions.iterator, num)
          val newNumAcquired = consumer.acquiredTopicPartitions.map(_.index)
          logger.trace(
            s"Consumer ${consumer.id} tried acquiring $num topic partitions, now has $newNumAcquired")
        }

        // A single empty bucket is enough to trigger a fetch, and that fetch refills every bucket
        // in the group, not only this consumer's.
        if (consumer.acquiredTopicPartitions.exists(_.isBufferEmpty))
          fetch()
      }
    }

    private def fetch(): Unit = {
      // Starts from the lowest next-fetch offset of all buckets, so no bucket misses records.
      // Buckets already further ahead drop the duplicates in addNewPartitions.
      val nextOffsetToFetch = topicPartitions.minBy(_.nextOffsetToFetch).nextOffsetToFetch
      val partitions =
        stream.getPartitions(layer, nextOffsetToFetch, DbPrefetchMessageCount)
      val newNextOffsetToFetch =
        // The next fetch offset moves one past the last fetched record. When nothing is fetched it
        // stays the same, so an empty read is retried from the same point next time.
        partitions.lastOption.map(_.offset + 1L).getOrElse(nextOffsetToFetch)
      val groupedPartitions: Map[Int, Seq[Partition]] =
        // Math.abs after % keeps negative hash codes in range: a hash of -35 gives -35 % 16 = -3,
        // which maps to bucket 3. The same key always lands in the same bucket, which keeps
        // per-key order.
        partitions.groupBy(p => Math.abs(p.partition.hashCode() % NumTopicPartitions))
      topicPartitions.zipWithIndex.foreach {
        case ((topicPartition: TopicPartitionSubscription), index) =>
          // Buckets that got no records are still called with an empty list, so their next fetch
          // offset moves forward too.
          topicPartition.addNewPartitions(groupedPartitions.getOrElse(index, Nil),
                                          newNextOffsetToFetch)
      }
    }
  }

  class TopicPartitionSubscription(val index: Int) {
    /**
     * Set while a consumer holds this bucket. It is changed only under this object's lock.
     */
    private var assigned = false
    private var lastConsumedOffset = 0L
    private var lastCommittedOffset = 0L
    private var nextFetchOffset = 0L
    private val buffer = new java.util.ArrayDeque[db.model.Stream.Partition]()

    /**
     * Atomic test-and-set on the bucket, so two consumers rebalancing at once cannot both claim
     * it.
     */
    def tryAcquire(): Boolean = synchronized {
      if (!assigned) {
        assigned = true
        true
      } else {
        false
      }
    }

    /**
     * Returns true only once the bucket is free. It stays assigned while consumed records are
     * still waiting to be committed.
     */
    def tryRelease(): Boolean = synchronized {
      assert(assigned)
      if (!hasInFlightPartitions) {
        assigned = false
      }
      !assigned
    }

    def releaseAndReset(): Unit = {
      synchronized {
        assert(assigned)
        assigned = false
        resetToCommitted()
      }
    }

    def availablePartitions: Int = synchronized(buffer.size())

    def isBufferEmpty: Boolean = synchronized(buffer.isEmpty)

    def nextOffsetToFetch: Long = synchronized(nextFetchOffset)

    def addNewPartitions(partitions: Iterable[db.model.Stream.Partition],
                         newNextOffsetToFetch: Long): Unit = {
      synchronized {
        assert(
          Option(buffer.peekFirst()).forall(lastConsumedOffset < _.offset),
          "The topic partition's buffer shouldn't contain already consumed offsets"
        )
        // Filter based on the last next offset to fetch, as partitions can be stale.
        val (_, newPartitions) = partitions.partition(_.offset < nextFetchOffset)
        logger.trace(
          s"Adding partitions for topic partition $index offset $nextFetchOffset: $newPartitions")
        buffer.addAll(newPartitions.asJavaCollection)
        // max keeps the offset from moving backwards when a fetch started from a lower minimum
        // than this bucket's own position.
        nextFetchOffset = Math.max(nextFetchOffset, newNextOffsetToFetch)
      }
    }

    def pollN(n: Int): Seq[db.model.Stream.Partition] = synchronized(
      Iterator
        .from(1)
        .map(_ => poll())
        .takeWhile(_.isDefined)
        .map(_.get)
        .take(n)
        .toSeq)

    def commitOffset(offset: Long): Unit = {
      synchronized {
        // This check is not bullet proof, as the released consumer partition can be acquired by another
        // consumer and set to another offset, which is large enough for the check to pass.
        require(offset <= lastConsumedOffset,
                "Trying to commit a larger offset than consumed.")
        // Commits only move forward. Committing an older offset again leaves the committed
        // position unchanged.
        if (lastCommittedOffset < offset) {
          lastCommittedOffset = offset
        }
      }
    }

    def resetToOffset(offset: Long): Unit = {
      synchronized {
        buffer.clear()
        // The given offset counts as already consumed and committed, so the next fetch starts one
        // past it and nothing counts as in flight.
        nextFetchOffset = offset + 1L
        logger.trace(s"Offset for topic partition $index set to $nextFetchOffset")
        lastConsumedOffset = offset
        lastCommittedOffset = lastConsumedOffset
      }
    }

    private def poll(): Option[db.model.Stream.Partition] = {
      val partition = Option(buffer.poll())
      partition.foreach { p =>
        assert(
          lastConsumedOffset < p.offset,
          s"Trying to mark as consumed an older offset ${p.offset} vs $lastConsumedOffset for partition $index"
        )
        // This is the position that commitOffset checks against and that hasInFlightPartitions
        // compares with the committed offset.
        lastConsumedOffset = p.offset
      }
      partition
    }

    @inline
    private def hasInFlightPartitions = lastCommittedOffset < lastConsumedOffset

    private def resetToCommitted(): Unit = {
      logger.trace(
        s"Resetting the fetch offset for topic partition $index from $nextFetchOffset to ${lastCommittedOffset + 1L}")
      buffer.clear()
      // Dropping the buffer and rewinding to one past the last commit makes the next fetch deliver
      // the uncommitted records again.
      nextFetchOffset = lastCommittedOffset + 1L
      lastConsumedOffset = lastCommittedOffset
    }
  }
}
