package com.here.platform.data.local.dataservice.server.model.stream

/*
 * The Kafka consumer properties
 */
case class KafkaConsumerProperties(
    autoCommitIntervalMs: Int = 5000,
    autoOffsetReset: String = "earliest",
    enableAutoCommit: Boolean = false,
    fetchMaxBytes: Int = 50 * 1024 * 1024,
    fetchMaxWaitMs: Int = 500,
    fetchMinBytes: Int = 1,
    groupId: Option[String],
    maxPartitionFetchBytes: Int = 1 * 1024 * 1024,
    maxPollRecords: Int = 500
)
