/*
 * Serves volatile-layer blob requests by looking up the catalog's mounted store through mount.
 * Each operation first checks that the layer's configured type is volatile and fails with
 * IllegalArgumentException otherwise, then checks for, deletes, reads or writes the blob under the
 * layer id and data handle. Reads also copy the layer's content type and any content encoding into
 * the current servlet response headers. The billing tag is accepted but not used.
 */
package com.here.platform.data.local.dataservice.server.impl

import com.here.platform.data.local.common.server.utils.ServletScope
import com.here.platform.data.local.dataservice.db.model.Config.LayerType
import com.here.platform.data.local.dataservice.server.api.volatileblob.VolatileBlobApi

/**
  * A [[VolatileBlobApi]] implementation.
  */
trait VolatileBlobApiImpl extends VolatileBlobApi with ServletScope {
  this: MountProvider =>

  /**
   * Run as the first step of every operation, so other layer types are rejected before the blob
   * store is touched.
   */
  private def volatileOnly(catalogId: String, layerId: String): Unit = {
    val layerType = mount(catalogId).config.getLayerType(layerId)
    require(layerType == LayerType.Volatile, s"Invalid layer type [$layerType]")
  }

  override def checkHandleExists(catalogId: String,
                                 layerId: String,
                                 dataHandle: String,
                                 billingTag: Option[String]): Unit = {
    volatileOnly(catalogId, layerId)
    // A missing handle is reported as NoSuchElementException rather than a false result.
    if (!mount(catalogId).volatileBlob.exists(layerId, dataHandle)) {
      throw new NoSuchElementException(
        s"dataHandle: $dataHandle does not exist in catalog: $catalogId layer: $layerId")
    }
  }

  override def deleteVolatileBlob(catalogId: String,
                                  layerId: String,
                                  dataHandle: String,
                                  billingTag: Option[String]): Unit = {
    volatileOnly(catalogId, layerId)
    // The store's delete result is false for a missing handle, which is turned into
    // NoSuchElementException.
    if (!mount(catalogId).volatileBlob.delete(layerId, dataHandle)) {
      throw new NoSuchElementException(s"Volatile blob [$dataHandle] does not exist")
    }
  }

  override def getVolatileBlob(catalogId: String,
                               layerId: String,
                               dataHandle: String,
                               billingTag: Option[String]): Array[Byte] = {
    volatileOnly(catalogId, layerId)
    val db = mount(catalogId)
    val layerConfig = db.config.getLayer(layerId)
    // Headers are added before the blob is read, so they are already set even when that read
    // fails.
    layerConfig.contentEncoding.foreach(response.addHeader("Content-Encoding", _))
    response.addHeader("Content-Type", layerConfig.contentType)
    db.volatileBlob.get(layerId, dataHandle)
  }

  override def putVolatileBlob(catalogId: String,
                               layerId: String,
                               dataHandle: String,
                               body: Array[Byte],
                               billingTag: Option[String]): Unit = {
    volatileOnly(catalogId, layerId)
    // Writes without first checking whether the handle already exists.
    mount(catalogId).volatileBlob.put(layerId, dataHandle, body)
  }
}
