/*
 * Fetches JSON over HTTP and resolves API base URLs through a lookup service. getRaw builds the
 * request with an optional bearer token and extra headers. get decodes a successful body into the
 * requested type and throws otherwise. Both lookup variants go through get and cache the first
 * base URL returned, keyed by API, version and optional resource.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.io.InputStreamReader
import java.net.Proxy

import scala.collection.concurrent.TrieMap
import com.here.hrn.HRN
import com.here.platform.data.local.common.server.utils.{HttpClient, HttpProxy}
import com.here.platform.data.local.dataservice.server.model.lookup.API
import org.json4s.native.Serialization
import org.json4s.{DefaultFormats, Formats}
import com.typesafe.scalalogging.LazyLogging
import okhttp3.{Request, Response}

trait ApiAccess extends HttpProxy with HttpClient with LazyLogging {

  def apiLookupUrl: String

  /**
   * With the default of None, no Authorization header is sent.
   */
  def authToken: Option[String] = None

  override def proxy: Option[Proxy] = None

  override def proxyCredentials: Option[(String, String)] = None

  private implicit val formats: Formats = DefaultFormats

  private[dataservice] def getRaw(url: String, headers: Iterable[(String, String)] = Iterable.empty): Response = {
    val builder = new Request.Builder()
    builder.url(url)
    authToken.foreach(token => builder.addHeader("Authorization", s"Bearer $token"))
    headers.foreach {
      case (name, value) =>
        builder.addHeader(name, value)
    }
    httpClient.newCall(builder.build()).execute()
  }

  private[dataservice] def get[T: Manifest](url: String): T = {
    val response = getRaw(url)
    if (response.isSuccessful) {
      val reader = new InputStreamReader(response.body().byteStream())
      try {
        Serialization.read[T](reader)
      } finally {
        reader.close()
      }
    } else {
      val errorMessage = s"Error when calling GET $url (response: $response)."
      logger.error(errorMessage)
      // The body is not read on this path, so the response is closed before throwing.
      response.close()
      throw new RuntimeException(errorMessage)
    }
  }

  /**
   * Platform-wide lookups use None in the key, so they never share an entry with resource-scoped
   * ones.
   */
  private lazy val lookupCache = TrieMap.empty[(String, String, Option[HRN]), String]

  def lookup(hrn: HRN, api: String, version: String): String = {
    // A TrieMap may evaluate the request more than once under concurrent misses, but it keeps one
    // value. An empty result list makes head throw, and nothing is cached then.
    lookupCache.getOrElseUpdate(
      (api, version, Some(hrn)),
      get[List[API]](s"$apiLookupUrl/resources/$hrn/apis/$api/$version").head.baseURL
    )
  }

  def lookup(api: String, version: String): String = {
    lookupCache.getOrElseUpdate(
      (api, version, None),
      get[List[API]](s"$apiLookupUrl/platform/apis/$api/$version").head.baseURL
    )
  }
}

trait ApiAccessProvider {
  def apiAccess: ApiAccess
}
