/*
 * Describes publish API REST calls as endpoint values. Each case class fixes a path, sets an HTTP
 * method where it overrides the default, and the two POST calls also carry a JSON body. That body
 * is built by the companion's marshal, which maps client model types to plain case classes and
 * writes them with json4s default formats. Because httpEntity is a def, the body is serialized
 * again on every read, and a bad partition type fails only then.
 */
package com.here.platform.data.client.service.publish

import java.util.Base64

import org.apache.pekko.http.scaladsl.model.{
  ContentTypes,
  HttpEntity,
  HttpMethod,
  HttpMethods,
  RequestEntity
}
import com.here.platform.data.client.http.{Api, RestEndpoint}
import com.here.platform.data.client.impl.{PublishPartition, StreamPublishPartition}
import com.here.platform.data.client.model.{
  PublicationPartition,
  PublicationPartitions,
  VersionDependency
}
import com.here.platform.data.client.scaladsl.CommitPartitionImpl
import com.here.platform.data.client.settings.{ApiType, PublishApiType}
import org.json4s.jackson.Serialization
import org.json4s.{DefaultFormats, Formats}

/**
 * Sealed, so only endpoints in this file can mix it in, and each one that does reports
 * PublishApiType.
 */
sealed private[client] trait PublishApi extends Api {

  override def apiType: ApiType = PublishApiType
}

private[client] object OpenPublication {
  /**
   * json4s writes these flat shapes field by field, so their field names become the request's JSON
   * keys.
   */
  private case class RawOpenPublicationRequest(
      layerIds: Seq[String],
      versionDependencies: Seq[RawVersionDependency]
  )
  private case class RawVersionDependency(hrn: String, version: Long, direct: Boolean)

  private[client] def marshal(
      layerIds: Seq[String],
      versionDependencies: Seq[VersionDependency]
  ): String = {
    implicit val formats: Formats = DefaultFormats
    // Each hrn is written in its string form and isDirect() as the direct flag; an empty
    // dependency list gives an empty JSON array.
    Serialization.write(
      RawOpenPublicationRequest(
        layerIds,
        for (versionDependency <- versionDependencies)
          yield RawVersionDependency(
            versionDependency.hrn.toString,
            versionDependency.version,
            versionDependency.isDirect()
          )
      )
    )
  }

}

private[client] final case class OpenPublication(
    layerIds: Seq[String],
    versionDependencies: Seq[VersionDependency]
) extends RestEndpoint
    with PublishApi {
  override val path: String = "/publications"

  override def method: HttpMethod = HttpMethods.POST

  override def httpEntity: Option[RequestEntity] =
    Some(
      HttpEntity(
        ContentTypes.`application/json`,
        OpenPublication.marshal(layerIds, versionDependencies)
      )
    )
}
/**
 * Sets no method, so it uses the RestEndpoint default.
 */
private[client] final case class GetPublication(publicationId: String) extends RestEndpoint with PublishApi {
  override val path: String = s"/publications/$publicationId"
}
private[client] final case class ClosePublication(publicationId: String) extends RestEndpoint with PublishApi {
  override val path: String = s"/publications/$publicationId"

  /**
   * Get, Close and Cancel share one path, so the method alone tells them apart.
   */
  override def method: HttpMethod = HttpMethods.PUT
}
private[client] final case class CancelPublication(publicationId: String) extends RestEndpoint with PublishApi {
  override val path: String = s"/publications/$publicationId"

  override def method: HttpMethod = HttpMethods.DELETE
}

private[client] object UploadPublicationPartitions {
  private def toPublicationPartition(partition: PublishPartition): PublicationPartition =
    // Cases are tried in order, so the PublishPartition case must stay last to catch only the
    // types the first two miss.
    partition match {
      // A committed partition points to already stored data through its handle and sends no inline
      // bytes.
      case p: CommitPartitionImpl =>
        PublicationPartition(
          partition = p.partition,
          checksum = p.checksum,
          crc = p.crc,
          compressedDataSize = p.compressedDataSize,
          dataSize = p.dataSize,
          data = None,
          dataHandle = Some(p.dataHandle),
          timestamp = partition.timestamp
        )
      // The bytes travel inline, so the bytes 1, 2, 3 become "AQID".
      case p: StreamPublishPartition =>
        // inline data is sent Base64-encoded
        PublicationPartition(
          partition = p.partition,
          checksum = p.checksum,
          crc = p.crc,
          compressedDataSize = p.compressedDataSize,
          dataSize = p.dataSize,
          data = Some(Base64.getEncoder.encodeToString(p.data)),
          dataHandle = None,
          timestamp = partition.timestamp
        )
      // Thrown inside marshal, so building an upload body fails at the first unknown partition
      // type.
      case p: PublishPartition =>
        throw new IllegalArgumentException(s"Unexpected partition type $p")
    }

  private[client] def marshal(partitions: Seq[PublishPartition]): String = {
    implicit val formats: Formats = DefaultFormats
    Serialization.write(
      PublicationPartitions(
        partitions.map(p => toPublicationPartition(p))
      )
    )
  }
}

private[client] final case class UploadPublicationPartitions(
    layerId: String,
    publicationId: String,
    partitions: Seq[PublishPartition]
) extends RestEndpoint
    with PublishApi {

  /**
   * Both ids are put into the path as given, with no escaping.
   */
  override val path: String = s"/layers/$layerId/publications/$publicationId/partitions"

  override def method: HttpMethod = HttpMethods.POST

  override def httpEntity: Option[RequestEntity] =
    Some(
      HttpEntity(
        ContentTypes.`application/json`,
        UploadPublicationPartitions.marshal(partitions)
      )
    )
}
