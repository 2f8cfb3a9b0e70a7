/*
 * Wraps a single partId String in its own distinct case class type.
 */
package com.here.platform.data.local.dataservice.server.model.index

case class PartId(partId: String)
