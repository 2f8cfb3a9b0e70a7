/*
 * Immutable reply describing a stream layer's connection settings: protocol versions, topic,
 * client id, consumer group prefix and bootstrap servers.
 */
package com.here.platform.data.local.dataservice.server.model.stream

/**
 * Only the internal server list may be absent.
 */
case class StreamLayerEndpointResponse(kafkaProtocolVersion: List[String],
                                       topic: String,
                                       clientId: String,
                                       consumerGroupPrefix: String,
                                       bootstrapServers: List[BootstrapServer],
                                       bootstrapServersInternal: Option[List[BootstrapServer]])
