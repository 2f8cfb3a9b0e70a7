/*
 * Describes an upload-status request to the given URL, using the caller's HTTP method and the
 * alignToMB query flag.
 */
package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.http.HyperMediaEndpoint
import org.apache.pekko.http.scaladsl.model._

final private[client] case class GetUploadStatus(url: String, override val method: HttpMethod)
    extends HyperMediaEndpoint
    with DurableBlobstoreEndpoint {

  override val uri: String = url + "?flags=alignToMB"
}
