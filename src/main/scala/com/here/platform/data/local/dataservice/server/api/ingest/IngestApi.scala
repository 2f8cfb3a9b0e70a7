/*
 * Maps two POST routes onto the abstract uploadPartitions, which the servlet reaches through its
 * self-type, so a concrete class must mix in IngestApi. One route takes a JSON Partitions body and
 * the other wraps raw request bytes as a single partition. Both read catalog and layer from the
 * path and pass an optional billingTag param, replying 200 with the IngestResponse.
 */
package com.here.platform.data.local.dataservice.server.api.ingest

import com.here.platform.data.local.dataservice.server.api.BaseServlet
import com.here.platform.data.local.dataservice.server.model.ingest.IngestResponse
import com.here.platform.data.local.dataservice.server.model.publish.{Partition, Partitions}
import java.util.{Base64, UUID}
import javax.servlet.http.HttpServlet
import org.apache.commons.io.IOUtils
import org.json4s.jvalue2extractable
import org.scalatra.Ok

trait IngestApi {

  def uploadPartitions(catalogId: String,
                       layerId: String,
                       partitions: Partitions,
                       billingTag: Option[String]): IngestResponse

}

class IngestApiServlet extends HttpServlet with BaseServlet { this: IngestApi =>

  protected val applicationDescription = "IngestApi"

  post("/catalogs/:catalogId/layers/:layerId/partitions") {
    // getOrElse takes its default by name, so halt(400) runs only when the parameter is absent.
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val body = parsedBody.extract[Partitions]
    val billingTag = toTypedParams(params).getAs[String]("billingTag")
    Ok(
      uploadPartitions(
        catalogId,
        layerId,
        body,
        billingTag
      ))
  }

  // One message: the body is its data, the message key header its partition name.
  post("/catalogs/:catalogId/layers/:layerId") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val data = IOUtils.toByteArray(request.getInputStream)
    // Without a key header, each message gets a fresh random UUID as its partition name, so
    // unkeyed posts never share a name.
    val name = Option(request.getHeader("X-HERE-Message-Key")).getOrElse(UUID.randomUUID().toString)
    // Size counts raw bytes before encoding, so a 3-byte body records size 3 but a 4-character
    // Base64 data string.
    val partition = Partition(name, Option(request.getHeader("X-HERE-Checksum")), None, None,
      Some(data.length.toLong), Some(Base64.getEncoder.encodeToString(data)), None, None)
    val billingTag = toTypedParams(params).getAs[String]("billingTag")
    Ok(uploadPartitions(catalogId, layerId, Partitions(Some(List(partition))), billingTag))
  }

}
