/*
 * Wraps an optional StreamOffset list, so None stays distinct from an empty list.
 */
package com.here.platform.data.local.dataservice.server.model.stream

case class CommitOffsetsRequest(offsets: Option[List[StreamOffset]])
