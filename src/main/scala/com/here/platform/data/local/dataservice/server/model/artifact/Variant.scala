/*
 * Immutable pair of an id string and a url string.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class Variant(id: String, url: String)
