/*
 * Holds a multipart token string and exposes it to Java through a getter.
 */
package com.here.platform.data.client.model

case class ObjectMultipartToken(multipartToken: String) {

  def getMultiPartToken(): String = multipartToken
}
