/*
 * Wraps one token string in a case class, which gives it value equality.
 */
package com.here.platform.data.local.dataservice.server.api.inspector

case class TokenResponse(token: String)
