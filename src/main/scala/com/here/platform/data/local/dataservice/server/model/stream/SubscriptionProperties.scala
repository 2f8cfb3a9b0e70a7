/*
 * Holds optional Kafka consumer properties for a stream subscription.
 */
package com.here.platform.data.local.dataservice.server.model.stream

case class SubscriptionProperties(kafkaConsumerProperties: Option[KafkaConsumerProperties])
