/*
 * Holds optional stream settings: inbound and outbound throughput and parallelization, each None
 * when unset.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class StreamProperties(dataInThroughputMbps: Option[Long],
                            dataOutThroughputMbps: Option[Long],
                            parallelization: Option[Int])
