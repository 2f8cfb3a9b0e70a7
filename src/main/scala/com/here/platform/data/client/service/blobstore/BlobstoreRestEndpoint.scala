/*
 * Describes the HTTP requests for a blob stored at a layer and data handle. Each request builds
 * its path from those two values and is tagged with BlobstoreDataApiType. A HEAD request checks
 * whether the blob exists, and a GET request fetches it, optionally limited to a byte range and an
 * access type.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model.StatusCodes.NotFound
import org.apache.pekko.http.scaladsl.model.headers.Range
import org.apache.pekko.http.scaladsl.model.{HttpHeader, HttpMethod, HttpMethods, StatusCode}
import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.http.Api
import com.here.platform.data.client.model.ByteRange
import com.here.platform.data.client.settings.{ApiType, BlobAccessType, BlobstoreDataApiType}

private[client] trait DurableBlobstoreEndpoint extends Api {
  override def apiType: ApiType = BlobstoreDataApiType
}

protected[client] trait BlobstoreRestEndpoint extends RestEndpoint {
  def layerId: String
  def dataHandle: String

  /**
   * The path is built by plain string interpolation, with no escaping of layerId or dataHandle.
   */
  override val path: String = s"/layers/$layerId/data/$dataHandle"
}

private[client] final case class BlobExists(
    catalogId: String,
    layerId: String,
    dataHandle: String
) extends BlobstoreRestEndpoint
    with DurableBlobstoreEndpoint {

  override val method: HttpMethod = HttpMethods.HEAD

  /**
   * A 404 counts as an acceptable status here, so a missing blob is a valid answer to the
   * existence check.
   */
  override def acceptableNonSuccessStatusCodes: Set[StatusCode] = Set(NotFound)
}

private[client] final case class GetBlob(
    catalogId: String,
    layerId: String,
    dataHandle: String,
    range: ByteRange,
    blobAccessType: Option[BlobAccessType]
) extends BlobstoreRestEndpoint
    with DurableBlobstoreEndpoint {

  /**
   * Some(t) gives Map("accessType" -> List(t.asQueryParam)); None gives an empty map, so no query
   * is sent.
   */
  override val query: Map[String, Seq[String]] =
    blobAccessType.map(accessType => "accessType" -> List(accessType.asQueryParam)).toMap

  override def acceptableNonSuccessStatusCodes: Set[StatusCode] = Set(NotFound)

  /**
   * AllBytes converts to None, so no Range header is added and the whole blob is requested.
   */
  override def headers: Seq[HttpHeader] =
    super.headers ++ RangeTypeConverter.toPekkoRange(range).map(Range(_))
}
