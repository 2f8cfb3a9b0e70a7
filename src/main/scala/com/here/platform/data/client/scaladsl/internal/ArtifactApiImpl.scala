/*
 * Forwards each ArtifactApi lookup to the ArtifactService, adding the InternalSettings given at
 * construction so callers never supply settings themselves.
 */
package com.here.platform.data.client.scaladsl.internal

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import com.here.hrn.HRN
import com.here.platform.data.client.model.internal.SchemaDetails
import com.here.platform.data.client.service.artifact.ArtifactService
import com.here.platform.data.client.settings.InternalSettings

import scala.concurrent.Future

private[data] final class ArtifactApiImpl private[client] (
    internalSettings: InternalSettings,
    artifactService: ArtifactService
) extends ArtifactApi {
  /**
   * Both methods pass the same internalSettings instance, so every call through one
   * ArtifactApiImpl uses identical settings.
   */
  override def schema(hrn: HRN): Future[SchemaDetails] =
    artifactService.schema(hrn, internalSettings)

  /**
   * The file name goes to the service unchanged, and the service's Future is returned as is.
   */
  override def artifactFile(hrn: HRN, fileName: String): Future[Source[ByteString, NotUsed]] =
    artifactService.artifactFile(hrn, fileName, internalSettings)

}
