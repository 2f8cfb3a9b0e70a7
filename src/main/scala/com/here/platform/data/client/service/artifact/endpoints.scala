/*
 * Describes the Artifact API endpoints: each one builds its request path from the HRN and states
 * whether the response body is made strict.
 */
package com.here.platform.data.client.service.artifact

import org.apache.pekko.http.scaladsl.model.HttpHeader
import org.apache.pekko.http.scaladsl.model.headers.Accept
import com.here.hrn.HRN
import com.here.platform.data.client.http.{Api, RestEndpoint}
import com.here.platform.data.client.settings.{ApiType, ArtifactApiType}

/**
  * Represents endpoints for the Artifact API.
  */
sealed private[client] trait ArtifactApi extends Api {
  override def apiType: ApiType = ArtifactApiType
}

private[client] final case class GetSchema(hrn: HRN) extends RestEndpoint with ArtifactApi {
  override val path: String = s"/schema/$hrn"

  /**
   * The schema response is made strict, whereas GetArtifactFile below leaves its body as a stream.
   */
  override def forceStrict: Boolean = true
}

private[client] final case class GetArtifactFile(hrn: HRN, fileName: String)
    extends RestEndpoint
    with ArtifactApi {

  /**
   * Sends an Accept header that has no media ranges.
   */
  override def acceptHeader: HttpHeader = Accept()

  override def forceStrict: Boolean = false

  override val path: String = s"/artifact/$hrn/$fileName"

}
