/*
 * Adds isLayerCompressed to catalog configurations: a layer counts as compressed when its
 * contentEncoding is set, and an unknown layer id throws IllegalArgumentException.
 */
package com.here.platform.data.client.impl

import com.here.platform.data.client.model.CatalogConfiguration

private[client] object LayerDetailsExtractor {

  implicit class CatalogConfigurationOps(configuration: CatalogConfiguration) {

    def isLayerCompressed(layerId: String): Boolean =
      configuration.layers
        .find(_.id == layerId)
        .getOrElse(throw new IllegalArgumentException("layer doesn't exist"))
        .contentEncoding
        .isDefined
  }
}
