/*
 * Collects optional text fields, a tag list and Notifications settings; every field is an Option,
 * so any subset may be given.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class PatchCatalog(
    name: Option[String],
    summary: Option[String],
    description: Option[String],
    tags: Option[List[String]],
    notifications: Option[Notifications]
)
