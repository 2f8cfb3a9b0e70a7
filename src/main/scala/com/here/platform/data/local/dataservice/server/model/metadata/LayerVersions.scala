/*
 * Groups a list of LayerVersion entries with one overall Long version.
 */
package com.here.platform.data.local.dataservice.server.model.metadata

case class LayerVersions(layerVersions: List[LayerVersion], version: Long)
