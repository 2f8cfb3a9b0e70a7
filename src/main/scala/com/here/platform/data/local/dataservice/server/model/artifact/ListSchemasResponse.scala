/*
 * Carries an optional list of schemas, an optional next string and the optional paging query.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class ListSchemasResponse(items: Option[List[Schema]], next: Option[String], page: Option[PagedQuery])
