/*
 * Holds an access-token reply, with optional refresh and ID tokens, and records when each instance
 * was built.
 */
package com.here.platform.data.client.auth.hereaccount

private[auth] case class AccessTokenResponse(access_token: String,
                                             token_type: String,
                                             expires_in: Long,
                                             refresh_token: Option[String],
                                             id_token: Option[String]) {
  /**
   * Set in the class body, so every instance, including one made by copy(), restamps the current
   * time.
   */
  val startTimeMilliseconds: Long = System.currentTimeMillis()
}
