/*
 * Produces an OAuth 1.0 style Authorization header value for a consumer key and secret.
 * getSignature fills in a random nonce and the current time in seconds unless the caller passes
 * them, then constructSignature asks calculateSignature for the signature. calculateSignature
 * builds the signature base string from the upper-cased method, the normalized and encoded URL,
 * and the sorted, encoded parameters. generateSignature signs that string with an HMAC and
 * Base64-encodes it. The result is placed, URL-encoded, among the quoted oauth_ fields of the
 * header.
 */
package com.here.platform.data.client.auth.hereaccount

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.concurrent.ThreadLocalRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private[auth] object SignatureCalculator {

  private val oAuthVersion = "1.0"

  private val nonceLength = 6

  private def urlEncode(value: String): String =
    try {
      // URLEncoder turns spaces into "+", so they are rewritten as %20; a literal plus was already
      // encoded as %2B and is unaffected.
      URLEncoder.encode(value, StandardCharsets.UTF_8.name).replaceAll("\\+", "%20")
    } catch {
      case e: UnsupportedEncodingException => throw new IllegalArgumentException(e)
    }

  /**
   * Encoding happens before sorting, so order follows the encoded text and ties on a key are
   * broken by value: a=2 and a=1 give "a=1&a=2".
   */
  private def sortAndConcat(params: Seq[Parameter]): String =
    params
    // URLEncode on key and value
      .map { case Parameter(key, value) => Parameter(urlEncode(key), urlEncode(value)) }
      // sort by (key, value)
      .sortBy(p => (p.key, p.value))
      // then join them into a string
      .mkString("&")

  /**
   * Each map entry yields one Parameter, so a form field can never appear twice.
   */
  private def convert(params: Map[String, String]): Seq[Parameter] = params.map {
    case (key, values) => Parameter(key, values)
  }.toList

  private def normalizeBaseURL(baseURL: String): String =
    if (baseURL.startsWith("http:")) {
      // drop port 80 if present
      val index = baseURL.indexOf(":80/", 4)
      if (index > 0) {
        baseURL.substring(0, index) + baseURL.substring(index + 3)
      } else baseURL
    } else if (baseURL.startsWith("https:")) {
      // drop port 443 if present
      val index = baseURL.indexOf(":443/", 5)
      if (index > 0) {
        baseURL.substring(0, index) + baseURL.substring(index + 4)
      } else baseURL
    } else {
      baseURL
    }

  /**
   * Six random bytes encode to eight URL-safe Base64 characters, of which the first six are kept,
   * so urlEncode leaves the nonce unchanged.
   */
  private def generateNonce(): String = {
    val bytes = new Array[Byte](nonceLength)
    nextBytes(bytes)
    encodeBase64UrlSafe(bytes).substring(0, nonceLength)
  }

  private def nextBytes(bytes: Array[Byte]): Unit =
    ThreadLocalRandom.current().nextBytes(bytes)

  private def generateTimeStamp(): Long =
    System.currentTimeMillis / 1000

  private def encodeBase64UrlSafe(data: Array[Byte]): String =
    new String(Base64.getUrlEncoder.encode(data), StandardCharsets.UTF_8)

  private def encodeBase64(data: Array[Byte]): String =
    new String(Base64.getEncoder.encode(data), StandardCharsets.UTF_8)

  /**
   * toString gives the key=value form that mkString joins.
   */
  private case class Parameter(key: String, value: String) {
    override def toString: String = s"$key=$value"
  }
}

private[auth] class SignatureCalculator(consumerKey: String, consumerSecret: String) {

  import SignatureCalculator._

  /**
   * Returns the whole header value, not only the signature; passing a fixed nonce and timestamp
   * makes the output repeatable.
   */
  def getSignature(
      httpMethod: String,
      url: String,
      formParams: Map[String, String],
      nonce: String = generateNonce(),
      timestamp: Long = generateTimeStamp(),
      signatureMethod: SignatureMethod = HMacSha256
  ): String =
    constructSignature(
      httpMethod = httpMethod,
      baseURL = url,
      nonce = nonce,
      oauthTimestamp = timestamp,
      signatureMethod = signatureMethod,
      formParams = formParams
    )

  private def constructSignature(
      httpMethod: String,
      baseURL: String,
      nonce: String,
      oauthTimestamp: Long,
      signatureMethod: SignatureMethod,
      formParams: Map[String, String]
  ): String = {

    val signature = calculateSignature(
      httpMethod,
      baseURL,
      nonce,
      oauthTimestamp,
      signatureMethod,
      formParams
    )

    // Field order here need not match the signing order, because the base string is sorted; the
    // Base64 signature is encoded since it may contain "+", "/" or "=".
    List(
      Parameter("oauth_consumer_key", consumerKey),
      Parameter("oauth_signature_method", signatureMethod.method),
      Parameter("oauth_signature", urlEncode(signature)),
      Parameter("oauth_timestamp", String.valueOf(oauthTimestamp)),
      Parameter("oauth_nonce", urlEncode(nonce)),
      Parameter("oauth_version", SignatureCalculator.oAuthVersion)
    ).map {
        case Parameter(key, value) =>
          Parameter(key, "\"" + value + "\"")
      }
      .mkString(", ")
  }

  private def calculateSignature(
      httpMethod: String,
      baseURL: String,
      nonce: String,
      oauthTimestamp: Long,
      signatureMethod: SignatureMethod,
      formParams: Map[String, String]
  ): String = {

    // Form parameters are signed together with the oauth_ fields but are not copied into the
    // header.
    val params: Seq[Parameter] = List(
      Parameter("oauth_consumer_key", consumerKey),
      Parameter("oauth_nonce", nonce),
      Parameter("oauth_signature_method", signatureMethod.method),
      Parameter("oauth_timestamp", oauthTimestamp.toString),
      Parameter("oauth_version", SignatureCalculator.oAuthVersion)
    ) ++ convert(formParams)

    val methodPart = httpMethod.toUpperCase
    // Encoding each part again turns inner "&" into %26, so only the two joining "&" stay literal.
    val urlPart = urlEncode(normalizeBaseURL(baseURL))
    val paramsPart = urlEncode(sortAndConcat(params))
    val signature = List(methodPart, urlPart, paramsPart).mkString("&")

    generateSignature(signature, signatureMethod.algorithm)
  }

  private def generateSignature(signatureBaseString: String, signatureMethod: String): String =
    try {
      val bytesToSign = signatureBaseString.getBytes(StandardCharsets.UTF_8)
      // The key is the encoded secret plus "&" with an empty token secret after it.
      val keyBytes = (urlEncode(consumerSecret) + '&').getBytes(StandardCharsets.UTF_8)
      val signingKey = new SecretKeySpec(keyBytes, signatureMethod)
      val mac = Mac.getInstance(signatureMethod)
      mac.init(signingKey)
      val signedBytes = mac.doFinal(bytesToSign)
      encodeBase64(signedBytes)
    } catch {
      // Any failure, including an unknown algorithm name, is rethrown as IllegalArgumentException.
      case e: Exception =>
        throw new IllegalArgumentException(e)
    }
}
