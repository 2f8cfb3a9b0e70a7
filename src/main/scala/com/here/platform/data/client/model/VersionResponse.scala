package com.here.platform.data.client.model

/** Common response model that returns one single value of the Catalog version */
private[client] final case class VersionResponse(version: Long)
