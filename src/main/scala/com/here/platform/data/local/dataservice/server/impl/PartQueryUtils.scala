/*
 * Turns a Part into a colon-separated id string and parses it back. A missing bound becomes an
 * empty field. For example, catalog c, layer l, api q and Part(Some("a"), None) give "c:l:q:a:".
 */
package com.here.platform.data.local.dataservice.server.impl
import java.util.NoSuchElementException

import com.here.platform.data.local.dataservice.db.utils.PartQueryExtensions
import com.here.platform.data.local.dataservice.db.utils.PartQueryExtensions._

object PartQueryUtils {

  def getPartId(api: String, catalogId: String, layerId: String, part: Part): String =
    s"$catalogId:$layerId:$api:${part.startInclusive.getOrElse("")}:${part.endExclusive.getOrElse("")}"

  def getPart(api: String, catalogId: String, layerId: String, partId: String): Part =
    // The -1 limit keeps trailing empty fields, so "c:l:q:a:" still splits into five. The id must
    // match the given catalog, layer and api, and no field may contain a colon.
    partId.split(":", -1).toList match {
      case `catalogId` :: `layerId` :: `api` :: si :: ei :: Nil =>
        PartQueryExtensions.Part(if (si.isEmpty) None else Some(si), if (ei.isEmpty) None else Some(ei))
      case _ => throw new NoSuchElementException(s"No such part [$partId]")
    }

}
