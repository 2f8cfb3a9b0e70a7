/*
 * Maps HTTP routes under /catalogs/:catalogId/layers/:layerID to the IndexApi operations, which a
 * concrete class must supply because of the self-type. Each route reads its path and query
 * parameters and halts with 400 when a required one is absent. JSON bodies are decoded with
 * formats extended by the companion's serializer for index field values. Results are wrapped as
 * 201 for inserts, 202 for deletes and 200 otherwise.
 */
package com.here.platform.data.local.dataservice.server.api.index

import com.here.platform.data.local.dataservice.server.api.BaseServlet
import com.here.platform.data.local.dataservice.server.model.index._
import javax.servlet.http.HttpServlet
import org.json4s.{CustomSerializer, Formats, JBool, JInt, JString, jvalue2extractable}
import org.scalatra.{Accepted, Created, Ok}

class IndexApiServlet extends HttpServlet with BaseServlet {
  // The servlet only routes, so mixing in an IndexApi implementation provides insertIndexes and
  // the other calls used below.
  this: IndexApi =>

  import IndexApiServlet._

  protected val applicationDescription: String = "IndexApi"

  /**
   * Adding the serializer lets Value instances in parsed bodies and in responses be read and
   * written as plain JSON scalars.
   */
  override protected implicit val jsonFormats: Formats =
    super.jsonFormats + indexFieldSerializer

  post("/catalogs/:catalogId/layers/:layerID") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerID = params.getOrElse("layerID", halt(400))
    val indexes: List[Index] = parsedBody.extract[List[Index]]
    insertIndexes(catalogId, layerID, indexes)
    Created(())
  }

  get("/catalogs/:catalogId/layers/:layerID/parts") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerID = params.getOrElse("layerID", halt(400))
    // A non-numeric numRequestedParts makes toInt throw NumberFormatException instead of halting
    // with 400.
    val numRequestedParts = params.getOrElse("numRequestedParts", halt(400)).toInt
    Ok(getParts(catalogId, layerID, numRequestedParts))
  }

  get("/catalogs/:catalogId/layers/:layerID") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerID = params.getOrElse("layerID", halt(400))
    // query and part are optional, so an absent one reaches performQuery as None.
    val query = params.getAs[String]("query")
    val part = params.getAs[String]("part")
    Ok(performQuery(catalogId, layerID, query, part))
  }

  put("/catalogs/:catalogId/layers/:layerID") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerID = params.getOrElse("layerID", halt(400))
    val updateRequest: UpdateIndexRequest = parsedBody.extract[UpdateIndexRequest]
    performUpdate(catalogId, layerID, updateRequest)
    Ok(())
  }

  delete("/catalogs/:catalogId/layers/:layerID") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerID = params.getOrElse("layerID", halt(400))
    val deleteQuery = params.getOrElse("deleteQuery", halt(400))
    Accepted(performDelete(catalogId, layerID, deleteQuery))
  }

  get("/catalogs/:catalogId/layers/:layerID/deleteRequest/:deleteId") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerID = params.getOrElse("layerID", halt(400))
    val deleteId = params.getOrElse("deleteId", halt(400))
    Ok(getDeleteRequestStatus(catalogId, layerID, deleteId))
  }
}

object IndexApiServlet extends Serializable {

  // Index field values are limited to integers (as Long), booleans and strings
  val indexFieldSerializer = new CustomSerializer[Value](
    formats =>
      ({
        // JSON integers arrive as BigInt, and toLong keeps only the low 64 bits, so values outside
        // the Long range wrap.
        case JInt(x)      => Value(x.toLong)
        case JBool(value) => new Value(value)
        case JString(value) =>
          new Value(value)
      }, {
        case Value(value: String) => JString(value)
        case Value(value: Long)   => JInt(value)
        case Value(value: Boolean) =>
          JBool(value)
        // Any other payload type, such as a Double, fails serialization with
        // IllegalArgumentException.
        case Value(other: AnyRef) =>
          throw new IllegalArgumentException(
            s"cannot serialize object $other of type ${other.getClass}"
          )
      })
  )
}
