/*
 * Accumulates upload outcomes immutably: start from the empty base result, then feed each outcome
 * to add and keep the returned value. The first part turns the base into a multipart result, and
 * later parts append in arrival order. Any non-part value on the base yields a single-upload
 * result instead.
 */
package com.here.platform.data.client.service.blobstore.model

private[client] object ObjectStoreUploadResultRaw {

  def apply(): ObjectStoreUploadResultRaw =
    new ObjectStoreUploadResultRaw()

}

private[client] case class ObjectStoreMultiPartUploadResultRaw(parts: Seq[ObjectStoreUploadPartRaw])
    extends ObjectStoreUploadResultRaw {

  /**
   * Only parts match here, and any other value raises MatchError; adding parts 1 then 2 gives
   * Seq(1, 2).
   */
  override def add(result: AnyRef): ObjectStoreUploadResultRaw = result match {
    case part: ObjectStoreUploadPartRaw => ObjectStoreMultiPartUploadResultRaw(parts :+ part)
  }

}

private[client] class ObjectStoreUploadResultRaw {

  def add(result: AnyRef): ObjectStoreUploadResultRaw = result match {
    case part: ObjectStoreUploadPartRaw => ObjectStoreMultiPartUploadResultRaw(Seq(part))
    case _                              => new ObjectStoreSingleUploadResultRaw()
  }

}
