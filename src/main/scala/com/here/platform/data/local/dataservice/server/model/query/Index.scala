/*
 * Immutable value that pairs a list of ParentQuad entries with a list of SubQuad entries.
 */
package com.here.platform.data.local.dataservice.server.model.query

case class Index(parentQuads: List[ParentQuad], subQuads: List[SubQuad])
