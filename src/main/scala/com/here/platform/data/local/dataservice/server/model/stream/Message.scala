package com.here.platform.data.local.dataservice.server.model.stream

/*
 * The stream message
 */
case class Message(metaData: Metadata, offset: StreamOffset)
