package com.here.platform.data.client.service.artifact

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import com.here.hrn.HRN
import com.here.platform.data.client.model.internal.SchemaDetails
import com.here.platform.data.client.settings.InternalSettings

import scala.concurrent.Future

/**
 * In DefaultArtifactService both calls succeed only on HTTP 200, and any other status fails the
 * returned Future. The Source from artifactFile is the unread response body, so the caller must
 * consume it.
 */
private[client] trait ArtifactService {

  /**
    * Returns the schema for the given artifact HRN.
    *
    * @param hrn The artifact HRN.
    * @param settings Internal settings.
    *
    * @return The corresponding schema.
    */
  def schema(hrn: HRN, settings: InternalSettings): Future[SchemaDetails]

  /**
    * Returns a stream of an artifact file.
    *
    * @param hrn Artifact HRN.
    * @param fileName Name of a file.
    * @param settings Internal settings.
    * @return A stream of a file.
    */
  def artifactFile(hrn: HRN,
                   fileName: String,
                   settings: InternalSettings): Future[Source[ByteString, NotUsed]]

}
