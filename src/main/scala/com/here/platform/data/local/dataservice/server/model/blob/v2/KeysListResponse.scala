/*
 * Holds one page of listed entries together with an optional page token.
 */
package com.here.platform.data.local.dataservice.server.model.blob.v2

case class KeysListResponse(pageToken: Option[String], items: List[KeysListObjectItemResponse])
