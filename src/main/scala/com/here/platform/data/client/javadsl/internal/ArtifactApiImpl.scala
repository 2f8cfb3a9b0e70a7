/*
 * Bridges the Scala artifact API to the Java one by turning each Future into a CompletionStage.
 */
package com.here.platform.data.client.javadsl.internal

import java.util.concurrent.CompletionStage

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.javadsl.Source
import org.apache.pekko.util.ByteString
import com.here.hrn.HRN
import com.here.platform.data.client
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.model.internal.SchemaDetails

import scala.compat.java8.FutureConverters._

private[client] final class ArtifactApiImpl(
    delegate: client.scaladsl.internal.ArtifactApi,
    clientExecutionContext: ClientExecutionContext
) extends ArtifactApi {

  override def getSchema(hrn: HRN): CompletionStage[SchemaDetails] = {
    delegate.schema(hrn).toJava
  }

  override def getArtifactFile(hrn: HRN,
                               fileName: String): CompletionStage[Source[ByteString, NotUsed]] = {
    import clientExecutionContext.executionContext
    // The map over the Future needs an implicit context, so the client's execution context is
    // imported here. It converts the Scala Source to a Java Source.
    delegate.artifactFile(hrn, fileName).map(_.asJava).toJava
  }
}
