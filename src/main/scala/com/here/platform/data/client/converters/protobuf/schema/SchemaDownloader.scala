/*
 * Finds the schema attached to a catalog layer and returns its artifact file as a blocking
 * InputStream. The catalog-level download reads the catalog configuration to get the layer's
 * LayerSchema, asks ArtifactApi for that schema's details, and splits the ds variant url into an
 * artifact HRN and a file name. It then hands these to the artifact-level download, which checks
 * the HRN and streams the file. Each remote call is awaited for at most waitTime.
 */
package com.here.platform.data.client.converters.protobuf.schema

import java.io.InputStream

import com.here.hrn.HRN
import com.here.platform.data.client.model.LayerSchema
import com.here.platform.data.client.scaladsl.internal.ArtifactApi
import com.here.platform.data.client.scaladsl.{DataClient, QueryApi}
import com.here.platform.data.client.settings.Settings
import org.apache.pekko.actor.ActorSystem
import org.apache.pekko.http.scaladsl.model.HttpResponse
import org.apache.pekko.stream.scaladsl.StreamConverters
import org.apache.pekko.stream.{Graph, Materializer, SinkShape}
import org.slf4j.{Logger, LoggerFactory}

import scala.concurrent.duration._
import scala.concurrent.{Await, ExecutionContext, Future}

private[client] object SchemaDownloader {

  private val log: Logger = LoggerFactory.getLogger(this.getClass)

  /**
   * Shared bound for every Await.result here; a call not finished within it throws a
   * TimeoutException to the caller.
   */
  private val waitTime = 4.minutes

  type ResponseHandler = HttpResponse => Unit
  type ResponseSink[T] = Graph[SinkShape[HttpResponse], Future[T]]

  private[client] def download(catalogHrn: HRN, layerId: String, settings: Settings)(
      implicit actorSystem: ActorSystem,
      materializer: Materializer,
      executionContext: ExecutionContext
  ): InputStream = {
    val dataClient = DataClient()(actorSystem)
    val artifactApi = dataClient.artifactApi(settings)

    val layerSchema = getLayerSchema(dataClient.queryApi(catalogHrn, settings), layerId)

    val (artifactHrn, fileName) = getLayerDSSchema(artifactApi, layerSchema)

    download(artifactApi, artifactHrn, fileName)
  }

  /**
   * The HRN check runs before any request, so a malformed artifact HRN fails without network
   * traffic.
   */
  private[client] def download(
      artifactApi: ArtifactApi,
      artifactHrn: HRN,
      zipFileName: String
  )(
      implicit materializer: Materializer,
      executionContext: ExecutionContext
  ): InputStream = {

    log.info(s"Downloading artifact $artifactHrn/$zipFileName")

    validateArtifactHrn(artifactHrn)

    // Only the future yielding the file source is awaited; runWith starts the stream into an
    // InputStream whose reads block until bytes arrive, so the transfer goes on while the caller
    // reads.
    Await.result(
      artifactApi
        .artifactFile(artifactHrn, zipFileName)
        .map(_.runWith(StreamConverters.asInputStream())(materializer)),
      waitTime
    )
  }

  private[client] def getLayerSchema(queryApi: QueryApi, layerId: String)(
      implicit executionContext: ExecutionContext
  ): LayerSchema = {

    val layers = Await.result(queryApi.getConfiguration().map(_.layers), waitTime)

    // When several layers share the id, the first one in the configuration is used.
    val layer = layers
      .find(_.id == layerId)
      .getOrElse(throw new IllegalArgumentException(s"Could not find layer $layerId"))

    layer.schema.getOrElse(
      throw new IllegalArgumentException(
        s"Data cannot be decoded because no schema is present for layer $layerId"
      )
    )
  }

  private[client] def getLayerDSSchema(
      artifactApi: ArtifactApi,
      layerSchema: LayerSchema
  ): (HRN, String) = {

    val schemaDetails =
      Await.result(artifactApi.schema(layerSchema.hrn), waitTime)

    val url = schemaDetails.variants
      .find(_.id == "ds")
      .map(_.url)
      .getOrElse(throw new IllegalArgumentException("Artifact with schema ds variant not found"))

    // the variant url is expected to consist of exactly four '/'-separated segments
    url.split("/").toList match {
      // For a url such as /segA/H/file.zip the split gives "", segA, H and file.zip, so H becomes
      // the artifact HRN and file.zip the file name.
      case _ :: _ :: artifactHrn :: fileName :: Nil => (HRN(artifactHrn), fileName)
      case _ =>
        throw new IllegalArgumentException(s"Could not find valid hrn and file in $url")
    }
  }

  /**
   * The resource must have three colon-separated parts: g:a:1.2.3 and g:a:* pass, g:a throws
   * IllegalArgumentException, and g:a:x throws NoSuchElementException from get because the version
   * pattern finds no match.
   */
  private def validateArtifactHrn(artifactHrn: HRN): Unit = {
    val VersionPattern = """(\d+\.)?(\d+\.)?(\*|\d+)""".r
    artifactHrn.resource.split(':').toList match {
      case g :: a :: v :: Nil => (g, a, VersionPattern.findFirstIn(v).get)
      case _ =>
        throw new IllegalArgumentException(
          s"Schema artifact $artifactHrn doesn't follow expected format " +
            "<groupId>:<artifactId>:<version>"
        )
    }
  }

}
