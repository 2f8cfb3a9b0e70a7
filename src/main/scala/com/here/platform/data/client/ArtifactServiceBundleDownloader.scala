/*
 * Finds and fetches a schema's bundle artifact from the artifact service, blocking on each future.
 * resolveArtifact reads the URL of the schema's "ds" variant and pulls an artifact HRN and a file
 * name out of it. Those two values are the inputs downloadArtifact needs to stream the file into a
 * byte array. Both methods cast the client to DataClientExt.
 */
package com.here.platform.data.client

import com.here.hrn.HRN
import com.here.platform.data.client.scaladsl.DataClientApi
import com.here.platform.data.client.scaladsl.DataClientExt
import com.here.platform.data.client.settings.Settings
import com.here.platform.data.local.dataservice.tools.Implicits.RichFuture
import org.apache.pekko.stream.Materializer
import org.apache.pekko.stream.scaladsl.Sink
import org.apache.pekko.util.ByteString

import scala.concurrent.ExecutionContext

object ArtifactServiceBundleDownloader {
  def resolveArtifact(
      schemaHrn: HRN,
      dataClient: DataClientApi,
      settings: Settings
  ): (HRN, String) = {
    val dc = dataClient.asInstanceOf[DataClientExt]
    val artifactApi = dc.artifactApi(settings)
    val details = artifactApi.schema(schemaHrn).awaitResult()
    val url = details.variants
      .find(_.id == "ds")
      .map(_.url)
      .getOrElse(throw new IllegalArgumentException(s"Can't find ds variant in schema $schemaHrn"))
    // The URL must split into exactly four segments on "/": the third is the HRN and the fourth is
    // the file name. For example, "x/y/hrn:p:s:r:a:res/f.zip" gives (hrn:p:s:r:a:res, "f.zip").
    // HRN parsing can still throw IllegalArgumentException.
    url.split("/").toList match {
      case _ :: _ :: artifactHrn :: fileName :: Nil => (HRN(artifactHrn), fileName)
      case _ =>
        throw new IllegalArgumentException(s"Can't find valid hrn and file in $url")
    }
  }

  def downloadArtifact(
      artifactHrn: HRN,
      fileName: String,
      dataClient: DataClientApi,
      settings: Settings
  )(implicit executionContext: ExecutionContext, materializer: Materializer): Array[Byte] = {
    val dc = dataClient.asInstanceOf[DataClientExt]
    val source = dc.artifactApi(settings).artifactFile(artifactHrn, fileName).awaitResult()

    // Concatenates all chunks into one ByteString in memory before converting it, and awaitResult
    // blocks the caller until the stream completes.
    source
      .runWith(Sink.fold(ByteString.empty)(_ ++ _))
      .map(_.toArray)
      .awaitResult()
  }
}
