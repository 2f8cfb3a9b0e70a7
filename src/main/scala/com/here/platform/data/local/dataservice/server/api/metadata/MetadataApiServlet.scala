/*
 * Maps HTTP routes under /catalogs/:catalogId onto the MetadataApi methods, which the self-type
 * forces any concrete servlet to supply. Each GET route reads its required parameters, stopping
 * with 400 if one is missing. It then reads the optional query values through typed params, calls
 * the matching method and wraps the result in a 200 Ok response. The POST route instead reads the
 * new minimum version from the JSON body and answers 204 No Content.
 */
package com.here.platform.data.local.dataservice.server.api.metadata

import javax.servlet.http.HttpServlet

import com.here.platform.data.local.common.server.utils.AutoRangeRequestSupport
import com.here.platform.data.local.dataservice.server.api.BaseServlet
import org.json4s.{jvalue2extractable, jvalue2monadic}
import org.scalatra._

class MetadataApiServlet extends HttpServlet with BaseServlet with AutoRangeRequestSupport {
  // This self-type means the servlet cannot be instantiated unless a MetadataApi implementation is
  // mixed in, and every route body calls those methods directly.
  this: MetadataApi =>

  protected val applicationDescription = "MetadataApi"

  get("/catalogs/:catalogId/layers/:layerId/changes") {
    // halt(400) aborts the request at once, so no later line runs without a catalogId.
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    // getAs yields None when the parameter is absent or cannot be converted to Long, so a
    // malformed value is treated like a missing one.
    val startVersion = toTypedParams(params).getAs[Long]("startVersion")
    val endVersion = toTypedParams(params).getAs[Long]("endVersion")
    val sinceTime = toTypedParams(params).getAs[Long]("sinceTime")
    val part = toTypedParams(params).getAs[String]("part")
    val additionalFieldsString = toTypedParams(params).getAs[String]("additionalFields")
    val additionalFields: Set[String] = additionalFieldsString match {
      // The split is on commas and the result becomes a Set, so "a,b,a" becomes Set(a, b) and
      // repeated names collapse.
      case Some(str) => str.split(",").toSet
      case None => Set.empty[String]
    }
    val range = toTypedParams(params).getAs[String]("range")
    val billingTag = toTypedParams(params).getAs[String]("billingTag")
    Ok(
      getChanges(
        catalogId,
        layerId,
        startVersion,
        endVersion,
        sinceTime,
        part,
        additionalFields,
        range,
        billingTag
      )
    )
  }

  get("/catalogs/:catalogId/layers/:layerId/changes/parts") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    // Converted with toInt, so "4" gives 4. Non-numeric text throws NumberFormatException instead
    // of reaching halt.
    val numRequestedParts = params.getOrElse("numRequestedParts", halt(400)).toInt
    Ok(getChangesParts(catalogId, layerId, numRequestedParts))
  }

  get("/catalogs/:catalogId/layers/:layerId/partitions") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val version = toTypedParams(params).getAs[Long]("version")
    val part = toTypedParams(params).getAs[String]("part")
    val additionalFieldsString = toTypedParams(params).getAs[String]("additionalFields")
    val additionalFields: Set[String] = additionalFieldsString match {
      case Some(str) => str.split(",").toSet
      case None => Set.empty[String]
    }
    val range = toTypedParams(params).getAs[String]("range")
    val billingTag = toTypedParams(params).getAs[String]("billingTag")
    // limit is the only Int-typed optional parameter. Like the others, it becomes None when absent
    // or not an integer.
    val limit = toTypedParams(params).getAs[Int]("limit")
    Ok(getPartitions(catalogId, layerId, version, part, additionalFields, range, billingTag, limit))
  }

  get("/catalogs/:catalogId/layers/:layerId/partitions/parts") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val numRequestedParts = params.getOrElse("numRequestedParts", halt(400)).toInt
    Ok(getPartitionsParts(catalogId, layerId, numRequestedParts))
  }

  get("/catalogs/:catalogId/versions/latest") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val startVersion = toTypedParams(params).getAs[Long]("startVersion")
    val billingTag = toTypedParams(params).getAs[String]("billingTag")
    Ok(latestVersion(catalogId, startVersion, billingTag))
  }

  get("/catalogs/:catalogId/layerVersions") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val version = toTypedParams(params).getAs[Long]("version")
    val billingTag = toTypedParams(params).getAs[String]("billingTag")
    Ok(layerVersionsForCatalog(catalogId, version, billingTag))
  }

  get("/catalogs/:catalogId/versions") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    // Unlike the other routes, the version bounds are required. getAsOrElse halts with 400 and a
    // message when the value is missing or not a Long.
    val startVersion = toTypedParams(params)
      .getAsOrElse[Long]("startVersion", halt(400, "Missing required parameter: startVersion"))
    val endVersion = toTypedParams(params)
      .getAsOrElse[Long]("endVersion", halt(400, "Missing required parameter: endVersion"))
    val billingTag = toTypedParams(params).getAs[String]("billingTag")
    Ok(listVersions(catalogId, startVersion, endVersion, billingTag))
  }

  get("/catalogs/:catalogId/versions/minimum") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val billingTag = toTypedParams(params).getAs[String]("billingTag")
    Ok(minimumVersion(catalogId, billingTag))
  }

  post("/catalogs/:catalogId/versions/minimum") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val billingTag = toTypedParams(params).getAs[String]("billingTag")
    // The body must be JSON with a numeric version field, for example {"version": 7} passes 7.
    // json4s extract throws if the field is missing or not convertible to Long.
    setMinimumVersion(catalogId, (parsedBody \ "version").extract[Long], billingTag)
    // Answers 204, matching the Unit result of setMinimumVersion.
    NoContent()
  }
}
