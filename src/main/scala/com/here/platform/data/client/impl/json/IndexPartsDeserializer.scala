package com.here.platform.data.client.impl.json

import com.here.platform.data.client.impl.json.MetadataClientJsonFormats.JsonFormats
import org.json4s._

// Parses a response payload of the form {"partId" : "partitionId"} and returns
// the partition id it holds.
private[client] case class IndexPartsDeserializer() {

  /**
   * Throws json4s MappingException when "partId" is absent or not a string, since extract has no
   * default.
   */
  def deserialize(node: JValue): String = (node \ "partId").extract[String]
}
