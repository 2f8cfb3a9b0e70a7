/*
 * Describes a blob download request by layer and key, adding an optional access-type query and an
 * optional byte Range header to the inherited endpoint settings.
 */
package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.model._
import com.here.platform.data.client.service.blobstore.RangeTypeConverter._
import com.here.platform.data.client.settings.BlobAccessType
import org.apache.pekko.http.scaladsl.model.headers.Range
import org.apache.pekko.http.scaladsl.model.{HttpHeader, StatusCode, StatusCodes}

final private[client] case class ObjectStoreGetBlob(
    layerId: String,
    key: String,
    range: ByteRange,
    blobAccessType: Option[BlobAccessType]
) extends BlobV2Endpoint
    with ObjectStoreKeyEndpoint {

  /**
   * With no access type the map is empty, so no query parameter is sent.
   */
  override val query: Map[String, Seq[String]] =
    blobAccessType
      .map(accessType => "accessType" -> List(accessType.asQueryParam))
      .toMap

  /**
   * A 404 is listed as an acceptable non-success status for this request.
   */
  override def acceptableNonSuccessStatusCodes: Set[StatusCode] =
    Set(StatusCodes.NotFound)

  /**
   * The Range header is appended only when the converted range yields a value.
   */
  override def headers: Seq[HttpHeader] =
    super.headers ++
      toPekkoRange(range).map(Range(_)).toSeq
}
