/*
 * Lists the supported signature schemes, each pairing a javax.crypto Mac algorithm name with a
 * separate method label.
 */
package com.here.platform.data.client.auth.hereaccount

sealed private[auth] abstract class SignatureMethod(val algorithm: String, val method: String)

private[auth] case object HMacSha1 extends SignatureMethod("HmacSHA1", "HMAC-SHA1")
private[auth] case object HMacSha256 extends SignatureMethod("HmacSHA256", "HMAC-SHA256")

/**
 * javax.crypto.Mac.getInstance rejects this algorithm string.
 */
private[auth] case object Unknown extends SignatureMethod("Unknown", "UNKNOWN")
