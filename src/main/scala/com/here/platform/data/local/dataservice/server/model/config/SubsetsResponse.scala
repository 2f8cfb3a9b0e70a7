/*
 * Immutable record pairing a list of Subsets items with three integer counts and an optional
 * next-page token.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class SubsetsResponse(total: Int,
                           limit: Int,
                           count: Int,
                           items: List[Subsets],
                           nextPageToken: Option[String])
