/*
 * Builds the ingest REST call that uploads partition metadata. The sealed trait marks every ingest
 * endpoint with IngestApiType. UploadPartitions sends a POST to the partitions path of one layer,
 * with a JSON body made by UploadPublicationPartitions.marshal.
 */
package com.here.platform.data.client.service.ingest

import com.here.platform.data.client.http.{Api, RestEndpoint}
import com.here.platform.data.client.impl.PublishPartition
import com.here.platform.data.client.service.publish.UploadPublicationPartitions
import com.here.platform.data.client.settings.{ApiType, IngestApiType}
import org.apache.pekko.http.scaladsl.model.HttpMethods.POST
import org.apache.pekko.http.scaladsl.model._

private[client] sealed trait IngestApi extends Api {
  override def apiType: ApiType = IngestApiType
}

private[client] final case class UploadPartitions(layerId: String, partitions: Seq[PublishPartition])
    extends RestEndpoint
    with IngestApi {
  override val path: String = {
    s"/layers/$layerId/partitions"
  }

  override def method: HttpMethod = POST

  /**
   * The body is marshalled again on each call, from the partitions given when the case class was
   * built.
   */
  override def httpEntity: Option[RequestEntity] =
    Some(HttpEntity(ContentTypes.`application/json`, UploadPublicationPartitions.marshal(partitions)))
}
