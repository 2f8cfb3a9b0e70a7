package com.here.platform.data.client.auth

/**
  * Represents a HERE Access Token.
  * @param token    Represents a HERE access token.
  * @param expiration  Expiration value of the token.
  */
final private[client] case class HereToken(token: String, expiration: Option[Long] = None)
