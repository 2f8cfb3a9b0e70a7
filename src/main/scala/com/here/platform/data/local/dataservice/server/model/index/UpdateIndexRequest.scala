/*
 * Bundles optional Index additions, optional string removals and a deleteBlob flag that defaults
 * to false.
 */
package com.here.platform.data.local.dataservice.server.model.index

case class UpdateIndexRequest(additions: Option[List[Index]],
                              removals: Option[List[String]],
                              deleteBlob: Boolean = false)
