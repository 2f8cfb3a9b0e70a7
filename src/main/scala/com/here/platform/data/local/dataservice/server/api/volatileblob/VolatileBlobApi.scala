/*
 * Declares four operations on a blob addressed by catalog, layer and data handle: an existence
 * check, a delete, a read that returns the bytes and a write that takes them. Each operation also
 * takes an optional billing tag.
 */
package com.here.platform.data.local.dataservice.server.api.volatileblob

trait VolatileBlobApi {
  /**
   * Returns Unit, so any result other than success has to be signalled by throwing.
   */
  def checkHandleExists(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      billingTag: Option[String]
  ): Unit

  def deleteVolatileBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      billingTag: Option[String]
  ): Unit

  def getVolatileBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      billingTag: Option[String]
  ): Array[Byte]

  def putVolatileBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      body: Array[Byte],
      billingTag: Option[String]
  ): Unit
}
