package com.here.platform.data.client.http

import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.settings.{ApiType, RetryPolicyType}
import com.here.platform.data.client.utils.HttpUtils
import org.apache.pekko.http.scaladsl.model._
import org.apache.pekko.http.scaladsl.model.headers.Accept

import scala.collection.immutable
import scala.concurrent.duration.FiniteDuration

/**
  * A trait describing the public API of a given endpoint.
  */
sealed protected[client] trait Endpoint extends Api {
  def method: HttpMethod = HttpMethods.GET
  def headers: Seq[HttpHeader] = Nil
  def httpEntity: Option[RequestEntity] = None
  def perRequestTimeout(retryPolicyType: RetryPolicyType): FiniteDuration =
    RetryPolicyType.perRequestTimeout(retryPolicyType)
  def retriesDeadline(retryPolicyType: RetryPolicyType): FiniteDuration =
    RetryPolicyType.retriesDeadline(retryPolicyType)
  def maxWaitingTimeBetweenRetries(retryPolicyType: RetryPolicyType): FiniteDuration =
    RetryPolicyType.maxWaitingTimeBetweenRetries(retryPolicyType)
  def isStreamingRequest: Boolean = false

  // forces strict entities for the response body during unmarshalling
  def forceStrict: Boolean = false

  // non-success status codes that the endpoint accepts in a response without treating them as errors
  def acceptableNonSuccessStatusCodes: Set[StatusCode] = Set.empty

  // status codes that will cause a request retry in case of a response with one of those codes
  def retriableHttpStatusCodes: Set[StatusCode] = HttpUtils.RetriableHttpStatusCodes
}

protected[client] trait HyperMediaEndpoint extends Endpoint {
  def uri: String

  def asHttpRequest(): HttpRequest =
    // Uri(uri) parses the whole string as given and prepends no base path, unlike RestEndpoint.
    HttpRequest(method, Uri(uri), headers.to[immutable.Seq], httpEntity | HttpEntity.Empty)
}

protected[client] trait RestEndpoint extends Endpoint {
  def path: String = ""
  def query: Map[String, Seq[String]] = Map.empty

  def acceptHeader: HttpHeader = Accept(MediaRange(MediaTypes.`application/json`))

  def asHttpRequest(basePath: String): HttpRequest =
    HttpRequest(method, Uri(basePath + path).withQuery(Uri.Query(queryAsSeq(): _*)),
      (Seq(acceptHeader) ++ headers).to[immutable.Seq],
      httpEntity | HttpEntity.Empty)

  /**
   * Each value becomes its own pair, so Map("id" -> Seq("a", "b")) gives id=a&id=b, and an empty
   * Seq drops the parameter.
   */
  private def queryAsSeq(): Seq[(String, String)] = query.toSeq.flatMap {
    case (parameter, values) => values.map(parameter -> _)
  }

  /**
   * Keys whose value is None are left out. A repeated key keeps only its last value because toMap
   * overwrites.
   */
  protected def createParamMap(keyAndValues: (String, Option[String])*): Map[String, Seq[String]] =
    keyAndValues.flatMap {
      case (key, value) => value.map(key -> List(_))
    }.toMap
}

/**
  * A trait describing the API family of a given endpoint.
  */
protected[client] trait Api {
  def apiType: ApiType
}
