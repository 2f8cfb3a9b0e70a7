/*
 * Serves four HTTP GET routes that read path and query parameters, convert them to typed values
 * and hand them to the mixed-in QueryApi methods. Each route wraps the result in a 200 response.
 * Required values that are missing, or numeric path values that cannot be read as Long, end the
 * request with 400 before any query runs.
 */
package com.here.platform.data.local.dataservice.server.api.query

import com.here.platform.data.local.dataservice.server.api.BaseServlet
import javax.servlet.http.HttpServlet
import org.scalatra.Ok

class QueryApiServlet extends HttpServlet with BaseServlet {
  // The self-type means the servlet can only be built mixed with a QueryApi implementation, which
  // supplies getChanges and the other calls below.
  this: QueryApi =>

  protected val applicationDescription = "QueryApi"

  get("/catalogs/:catalogId/layers/:layerId/changes") {
    // getOrElse evaluates halt(400) only when the key is absent, so a present value never aborts.
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    // getAs yields None both when the parameter is missing and when it is not a valid Long, so
    // "abc" is treated like no start version.
    val startVersion = params.getAs[Long]("startVersion")
    val endVersion = params.getAs[Long]("endVersion")
    // The partition parameter is required, and repeating it collects every value, so
    // ?partition=a&partition=b gives Seq("a", "b").
    val partition = multiParams.getOrElse("partition", halt(400))
    val sinceTime = params.getAs[Long]("sinceTime")
    val additionalFieldsString = params.getAs[String]("additionalFields")
    val additionalFields = additionalFieldsString match {
      // A comma list becomes a set, so "x,y,x" yields Set("x", "y"), dropping the duplicate and
      // the order.
      case Some(str) => str.split(",").toSet
      case None => Set.empty[String]
    }
    val billingTag = params.getAs[String]("billingTag")
    Ok({
      getChanges(catalogId, layerId, startVersion, endVersion, sinceTime, partition, additionalFields, billingTag)
    })
  }

  get("/catalogs/:catalogId/layers/:layerId/partitions") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val version = params.getAs[Long]("version")
    val partition = multiParams.getOrElse("partition", halt(400))
    val additionalFieldsString = params.getAs[String]("additionalFields")
    val additionalFields = additionalFieldsString match {
      case Some(str) => str.split(",").toSet
      case None => Set.empty[String]
    }
    val billingTag = params.getAs[String]("billingTag")
    Ok({
      getPartitions(catalogId, layerId, version, partition, additionalFields, billingTag)
    })
  }

  get("/catalogs/:catalogId/layers/:layerId/versions/:version/quadkeys/:quadKey/depths/:depth") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    // This halts with 400 when version is absent or cannot be parsed as Long.
    val version = params.getAsOrElse[Long]("version", halt(400))
    val quadKey = params.getAsOrElse[Long]("quadKey", halt(400))
    val depth = params.getAsOrElse[Long]("depth", halt(400))
    val additionalFieldsString = params.getAs[String]("additionalFields")
    val additionalFields = additionalFieldsString match {
      case Some(str) => str.split(",").toSet
      case None => Set.empty[String]
    }
    val billingTag = params.getAs[String]("billingTag")
    Ok({
      quadTreeIndex(catalogId, layerId, version, quadKey, depth, additionalFields, billingTag)
    })
  }

  // This path has no versions segment, so it routes to the version-free quadTreeIndexVolatile
  // instead.
  get("/catalogs/:catalogId/layers/:layerId/quadkeys/:quadKey/depths/:depth") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val quadKey = params.getAsOrElse[Long]("quadKey", halt(400))
    val depth = params.getAsOrElse[Long]("depth", halt(400))
    val additionalFieldsString = params.getAs[String]("additionalFields")
    val additionalFields = additionalFieldsString match {
      case Some(str) => str.split(",").toSet
      case None => Set.empty[String]
    }
    val billingTag = params.getAs[String]("billingTag")
    Ok({
      quadTreeIndexVolatile(catalogId, layerId, quadKey, depth, additionalFields, billingTag)
    })
  }
}
