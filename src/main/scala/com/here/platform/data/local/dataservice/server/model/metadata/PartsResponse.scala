/*
 * Holds a sequence of parts, each a plain string, as one value.
 */
package com.here.platform.data.local.dataservice.server.model.metadata

case class PartsResponse(parts: Seq[String])
