/*
 * Holds two independent optional strings, so either, both or neither may be present.
 */
package com.here.platform.data.local.dataservice.server.model.stream

case class ConsumerSubscribeResponse(nodeBaseURL: Option[String], subscriptionId: Option[String])
