/*
 * Declares asynchronous lookups, keyed by an HRN, for a schema's details and for one named
 * artifact file delivered as a stream of bytes.
 */
package com.here.platform.data.client.scaladsl.internal

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import com.here.hrn.HRN
import com.here.platform.data.client.model.internal.SchemaDetails

import scala.concurrent.Future

private[data] trait ArtifactApi {
  def schema(hrn: HRN): Future[SchemaDetails]
  def artifactFile(hrn: HRN, fileName: String): Future[Source[ByteString, NotUsed]]
}
