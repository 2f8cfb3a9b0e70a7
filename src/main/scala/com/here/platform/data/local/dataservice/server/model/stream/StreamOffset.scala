/*
 * Pairs an Int partition number with a Long offset.
 */
package com.here.platform.data.local.dataservice.server.model.stream

case class StreamOffset(partition: Int, offset: Long)
