/*
 * Java-facing contract for artifacts addressed by HRN: it fetches schema details, and it streams a
 * named artifact file as Pekko bytes.
 */
package com.here.platform.data.client.javadsl.internal

import java.util.concurrent.CompletionStage

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.javadsl.Source
import org.apache.pekko.util.ByteString
import com.here.hrn.HRN
import com.here.platform.data.client.model.internal.SchemaDetails

private[client] trait ArtifactApi {

  def getSchema(hrn: HRN): CompletionStage[SchemaDetails]

  def getArtifactFile(hrn: HRN, fileName: String): CompletionStage[Source[ByteString, NotUsed]]
}
