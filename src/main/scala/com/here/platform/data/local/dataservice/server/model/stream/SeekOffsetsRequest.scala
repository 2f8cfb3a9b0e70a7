/*
 * Wraps an optional StreamOffset list, so None and an empty list stay distinct.
 */
package com.here.platform.data.local.dataservice.server.model.stream

case class SeekOffsetsRequest(offsets: Option[List[StreamOffset]])
