/*
 * Wraps a single token string as a distinct, immutable case-class value.
 */
package com.here.platform.data.client.model

final case class BatchToken(token: String)
