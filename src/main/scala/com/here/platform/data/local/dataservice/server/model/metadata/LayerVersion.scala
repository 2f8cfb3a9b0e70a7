/*
 * Pairs a layer name with a Long version and a Long timestamp.
 */
package com.here.platform.data.local.dataservice.server.model.metadata

case class LayerVersion(layer: String, version: Long, timestamp: Long)
