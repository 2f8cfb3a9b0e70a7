/*
 * Immutable record of a principal's kind and token; `type` is backquoted because it is a Scala
 * keyword.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class Principal(`type`: String, token: String)
