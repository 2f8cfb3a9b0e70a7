/*
 * Wraps one part id string, and two instances are equal whenever their strings match.
 */
package com.here.platform.data.local.dataservice.server.model.blob.v2

case class PartId(id: String)
