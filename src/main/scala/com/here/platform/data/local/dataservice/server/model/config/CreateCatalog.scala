/*
 * Four required strings plus optional tags, layers, version and notifications; circe derives its
 * codecs, so absent optional fields decode to None.
 */
package com.here.platform.data.local.dataservice.server.model.config

import io.circe.generic.auto._
import io.circe.syntax._

case class CreateCatalog(
    id: String,
    name: String,
    summary: String,
    description: String,
    tags: Option[List[String]],
    layers: Option[List[CreateLayer]],
    version: Option[Long],
    notifications: Option[Notifications]
)
