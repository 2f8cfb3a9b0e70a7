/*
 * Carries an access token with its expires_in and exp values.
 */
package com.here.platform.data.client.auth

private[client] final case class HereAccessToken(
  access_token: String,
  expires_in: Long,
  exp: Long
)
