/*
 * Sends HTTP requests for the data client with retries, per-attempt timeouts and resumable
 * response bodies. A request template becomes an HttpRequest through prepareRequest, gets range,
 * user-agent, request-id and idempotency decorations, and then goes through
 * executeWithRetryAndTimeout into doRequest. doRequest turns status codes into success, retriable
 * failure or plain failure. Each attempt, response and error is appended to a per-template trace
 * in requestCache, and the trace is printed when the call finally fails.
 * resumeRequestOnSourceFailure wraps a response body so that a broken stream is continued with a
 * ranged request from the consumed offset.
 */
package com.here.platform.data.client.http

import java.time.{OffsetDateTime, ZoneOffset}
import java.util.concurrent.{ConcurrentLinkedQueue, TimeoutException}

import com.here.platform.data.client.{
  BuildInfo,
  DataClientException,
  DataClientNonRetriableException,
  HttpStatusException
}
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.model.{AllBytes, ByteRange, Offset}
import com.here.platform.data.client.settings.{InternalSettings, LocatorContext, RetryPolicyType}
import com.here.platform.data.client.utils.Futures._
import com.here.platform.data.client.utils.HttpUtils._
import org.apache.pekko.actor.Scheduler
import org.apache.pekko.event.{Logging, LoggingAdapter}
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import com.here.platform.data.client.ExceptionUtils.getErrorDetails
import com.here.platform.data.client.utils.{
  DurationUtils,
  FutureUtils,
  PulledAndIdleTimeoutStage,
  ResilientSource,
  RetryContext
}
import com.here.platform.data.client.utils.Retrier.{
  failedWithRetriableHttpException,
  withExplicitRetryCondition
}
import com.here.platform.data.client.utils.RetryStrategy.{AdaptiveExponential, SoftTimeout, StickyCeiling}
import com.github.blemale.scaffeine.{Cache, Scaffeine}
import org.apache.pekko.http.scaladsl.model.headers.RawHeader
import org.apache.pekko.http.scaladsl.model.{HttpEntity, HttpRequest, HttpResponse, _}
import org.apache.pekko.http.scaladsl.model.headers.`User-Agent`
import com.typesafe.config.Config

import scala.collection.JavaConverters._
import scala.concurrent.duration._
import scala.concurrent.Future
import scala.util.{Failure, Success, Try}

private[client] object RequestResponseHandler {

  /**
   * Built once per JVM and shared by every handler; example shape "DataClient/1.0 (Java/17)
   * (Scala/2.13)", with NA in place of the Java version when the system property is absent.
   */
  val baseUserAgent: String = {
    val dataClientVersion: String = s"DataClient/${BuildInfo.version}"
    val javaVersion: String = s"(Java/${Option(System.getProperty("java.version")) | "NA"})"
    val scalaVersion: String = s"(Scala/${BuildInfo.scalaVersion})"
    s"$dataClientVersion $javaVersion $scalaVersion"
  }

  /**
   * Used once per attempt, after signing, so each attempt carries its own dscid while the
   * X-Idempotency-Key stays tied to the operation across retries.
   */
  def appendRequestId(request: HttpRequest, requestId: String, operationId: String): HttpRequest =
    request
      .withUri {
        val delimiter = if (request.uri.rawQueryString.isDefined) "&" else "?"
        s"${request.uri}${delimiter}dscid=$requestId"
      }
      .addHeader(RawHeader("X-Idempotency-Key", operationId))

}

private[data] class RequestResponseHandler(
    config: Config,
    retryPolicyType: RetryPolicyType,
    userAgentSuffix: Option[String] = None,
    requestExecutorOpt: Option[RequestExecutor] = None
)(implicit clientExecutionContext: ClientExecutionContext)
    extends HttpHandler {

  import clientExecutionContext.{actorSystem, executionContext, materializer}

  // Checked at construction, so an oversized suffix throws IllegalArgumentException before any
  // request is made.
  require(
    userAgentSuffix.forall(_.length < 500),
    "user-agent-suffix must be smaller than 500 characters"
  )

  final implicit private val log: LoggingAdapter =
    Logging.getLogger(clientExecutionContext.actorSystem, this.getClass)

  final implicit private val scheduler: Scheduler = clientExecutionContext.actorSystem.scheduler

  /**
   * Falls back to 15 seconds when "idle-timeout" is not configured; it feeds the body stage below
   * together with a fixed 45 seconds.
   */
  final private val idleTimeout: FiniteDuration =
    if (config.hasPath("idle-timeout")) {
      DurationUtils.asFiniteDuration(config.getDuration("idle-timeout"))
    } else {
      15.seconds
    }
  final private val pulledButIdleTimeoutStage =
    new PulledAndIdleTimeoutStage[ByteString](45.seconds, idleTimeout)

  /**
   * Option.mkString yields "" for None, so without a suffix the header equals baseUserAgent; with
   * suffix "app" it ends in " app".
   */
  final private val userAgent: `User-Agent` = `User-Agent`(
    RequestResponseHandler.baseUserAgent +
      userAgentSuffix.map(suffix => s" $suffix").mkString
  )

  /**
   * Trace lines per template id, bounded to 2000 templates. Expiry counts from when the queue is
   * created, because adding to the queue does not write the cache entry again.
   */
  private val requestCache: Cache[String, ConcurrentLinkedQueue[String]] =
    Scaffeine()
      .maximumSize(2000)
      .initialCapacity(2000)
      .expireAfterWrite(1.hour)
      .executor(clientExecutionContext.actorSystem.dispatcher)
      .build[String, ConcurrentLinkedQueue[String]]()

  /**
   * An injected executor takes precedence over one built from config.
   */
  final private[client] val requestExecutor: RequestExecutor =
    requestExecutorOpt.getOrElse(RequestExecutor.fromConfig(config))

  /**
   * Hypermedia endpoints already hold a full URL, while REST endpoints first ask the endpoint
   * locator for a base URL, so only the REST path can fail or wait here.
   */
  private[client] final def prepareRequest(
      requestTemplate: RequestTemplate,
      settings: InternalSettings
  ): Future[HttpRequest] =
    requestTemplate.endpoint match {
      case hm: HyperMediaEndpoint =>
        Future.successful(hm.asHttpRequest())
      case r: RestEndpoint =>
        settings.endpointLocator
          .locateEndpoint(LocatorContext.fromRequestTemplate(requestTemplate, settings.requestSigner))
          .map(locatorResponse => r.asHttpRequest(basePath = locatorResponse.baseUrl))
    }

  override def executeRequest(
      requestTemplate: RequestTemplate,
      settings: InternalSettings
  ): Future[HttpResponse] = executeRequestWithBody(requestTemplate, settings, None)

  /**
   * prepareBody is by-name and read inside prepareAndSignRequest, so a fresh entity is built for
   * every attempt instead of reusing a consumed stream. Any final failure is wrapped in a
   * DataClientException carrying the template's trace.
   */
  override def executeRequestWithBody(
      requestTemplate: RequestTemplate,
      settings: InternalSettings,
      prepareBody: => Option[RequestEntity]
  ): Future[HttpResponse] =
    prepareRequest(requestTemplate, settings).flatMap { request =>
      val range: Option[headers.Range] = requestTemplate.byteRange.flatMap(prepareRangeHeader)
      // range is additionally passed as a query parameter
      val queryRangeQuery: String = {
        val delimiter = if (request.uri.rawQueryString.isDefined) "&" else "?"
        // Example: header "Range: bytes=0-99" lowercases to "range: bytes=0-99", then "=" becomes
        // "%3D" and ": " becomes "=", giving "range=bytes%3D0-99" after the delimiter.
        range
          .map(_.toString.toLowerCase.replaceAll("=", "%3D").replaceAll(": ", "="))
          .fold("")(delimiter + _)
      }
      // Combine request headers, user agent and range header
      val decoratedRequest: HttpRequest =
        // The range header and user agent are added before signing, so the signature covers them.
        request
          .mapHeaders(_ ++ range.toSeq ++ List(userAgent))
          .withUri(s"${request.uri}$queryRangeQuery")

      // The RetryContext label carries method, full URI and template id for the retry machinery.
      implicit val retryContext: RetryContext = RetryContext(
        s"${decoratedRequest.method.value} ${decoratedRequest.uri} tid=${requestTemplate.templateId.id}"
      )

      // Body preparation and signing are repeated on every retry
      val prepareAndSignRequest = () => {
        val req: HttpRequest =
          prepareBody.fold(decoratedRequest)(body => decoratedRequest.withEntity(body))
        settings.requestSigner.sign(req)
      }

      // Success passes through unchanged; only failures are rewritten, and the trace is read at
      // failure time so it includes every attempt.
      executeWithRetryAndTimeout(requestTemplate, settings)(prepareAndSignRequest).transform(
        identity,
        ex => {
          val templateId = requestTemplate.templateId.id
          val details = requestCache
            .getIfPresent(templateId)
            .fold("\tN/A")(_.iterator().asScala.map("\t" + _).mkString("\n"))
          val errorMsg = s"Error executing request with tid=$templateId" +
            s" to ${request.method.value} ${request.uri.path} via ${userAgent.value}\n$details"
          new DataClientException(errorMsg, Some(ex))
        }
      )
    }

  /**
   * Each attempt runs prepareHttpRequest again, then records the request and executes it.
   * Deadline, per-request timeout and the maximum wait between retries all come from the endpoint
   * for this retry policy type.
   */
  private final def executeWithRetryAndTimeout(
      requestTemplate: RequestTemplate,
      settings: InternalSettings
  )(prepareHttpRequest: () => Future[HttpRequest])(
      implicit retryContext: RetryContext
  ): Future[HttpResponse] = {
    val deadline = requestTemplate.endpoint.retriesDeadline(retryPolicyType)
    val perRequestTimeout = requestTemplate.endpoint.perRequestTimeout(retryPolicyType)
    val maxWaitingTimeBetweenRetries =
      requestTemplate.endpoint.maxWaitingTimeBetweenRetries(retryPolicyType)
    val retryCondition =
      // The sticky ceiling is twice the per-request timeout, so a 10-second timeout gives a
      // 20-second ceiling, while the soft timeout is anchored to the deadline counted from now.
      SoftTimeout(deadline.fromNow, StickyCeiling(perRequestTimeout * 2, AdaptiveExponential(5.millis)))

    withExplicitRetryCondition(retryCondition, Some(maxWaitingTimeBetweenRetries)) { _ =>
      prepareHttpRequest().flatMap(request => {
        val requestId: String = requestTemplate.templateId.requestId
        val operationId: String = requestTemplate.templateId.operationId
        val decoratedRequest: HttpRequest =
          RequestResponseHandler.appendRequestId(request, requestId, operationId)
        // Recorded before execution, so the trace shows the attempt even when the executor fails
        // outright.
        recordRequest(requestId, requestTemplate)
        def execute: Future[HttpResponse] =
          doRequest(
            requestTemplate.endpoint.acceptableNonSuccessStatusCodes,
            requestTemplate.endpoint.retriableHttpStatusCodes,
            settings.proxySettings,
            requestTemplate.endpoint.forceStrict
          )(decoratedRequest, response => recordResponse(requestTemplate.templateId.id, requestId)(response),
            recordError(requestTemplate.templateId.id, requestId)(_))

        // Streaming requests are executed without the per-request timeout.
        if (requestTemplate.endpoint.isStreamingRequest) execute
        else {
          // When the timeout wins and the response arrives later, its entity bytes are discarded
          // so the late body is drained rather than left unread.
          FutureUtils.withTimeoutWithCleanup[HttpResponse](
            perRequestTimeout,
            s"${decoratedRequest.method.value} ${decoratedRequest.uri}"
          )(() => execute) { response =>
            val requestInfo: String = s"dscid=$requestId info=$requestTemplate"
            log.info("discarding bytes of discarded timeout response {}", requestInfo)
            response.discardEntityBytes()
          }
        }
      })
    } {
      // A timed out attempt is retried as well.
      failedWithRetriableHttpException.orElse[Try[HttpResponse], Boolean] {
        // Added to the base retry predicate with orElse, so a timeout is retried just like a
        // retriable HTTP failure.
        case Failure(e: TimeoutException) =>
          log.warning(
            "response for the request with tid={} was not received in time, (attention: can cause connection leaks) retrying...\n" +
              e.getMessage,
            requestTemplate.templateId.id
          )
          true
      }
    }
  }

  /**
   * Returns the response for 2xx or acceptable codes and a failed future otherwise; the recording
   * callbacks keep the trace in step with what actually happened.
   */
  private final def doRequest(
      acceptableNonSuccessStatusCodes: Set[StatusCode],
      retriableHttpStatusCodes: Set[StatusCode],
      proxySettings: Option[ProxySettings],
      forceStrict: Boolean
  )(request: HttpRequest,
    recordResponse: HttpResponse => Unit,
    recordError: Throwable => Unit): Future[HttpResponse] =
    // andThen records the raw outcome before status handling, so an error status leaves both a
    // response line and an error line in the trace.
    requestExecutor
      .execute(request, proxySettings)
      .andThen {
        case Success(response) => recordResponse(response)
        case Failure(ex)       => recordError(ex)
      }
      .flatMap { response: HttpResponse =>
        val tid = extractCorrelationId(response)
        val status = response.status
        // && binds tighter than ||. Pekko counts 3xx as success, so redirects are rejected here
        // unless they are listed as acceptable codes.
        if (status.isSuccess() && !status.isRedirection() || acceptableNonSuccessStatusCodes
              .contains(status)) {
          // Reads the whole body into memory and rebuilds a strict entity with the same content
          // type, so callers can read it more than once.
          if (forceStrict && !response.entity.isInstanceOf[HttpEntity.Strict]) {
            response.entity
              .as[ByteString]
              .map(bytes => {
                log.debug(
                  "forcing response {} with tid={} to strict with entity data size of {}",
                  response,
                  tid,
                  bytes.size
                )
                response.withEntity(
                  HttpEntity(response.entity.contentType, bytes)
                )
              })
          } else {
            Future.successful(response)
          }
        } else if (retriableHttpStatusCodes.contains(status)) {
          // The body is consumed as a string for the message, which also drains the connection
          // before the failure is returned.
          response.entity
            .as[String]
            .flatMap(
              message => {
                val retriableErrorResponseException: RetriableErrorResponseException =
                  new RetriableErrorResponseException(
                    s"Retriable response status $status for request ${request.method.value} ${request.uri.path}\n" +
                      s"\tServer response with tid=$tid: $message"
                  )
                recordError(retriableErrorResponseException)
                Future.failed(retriableErrorResponseException)
              }
            )
        } else {
          // Any other status becomes an HttpStatusException holding the numeric code, for example
          // 404, together with the server's tid and body.
          response.entity
            .as[String]
            .flatMap(
              message => {
                val statusException: HttpStatusException =
                  HttpStatusException(
                    response.status.intValue(),
                    s"Unexpected response status $status for request " +
                      s"${request.method.value} ${request.uri.toString()} ${request.uri.path}\n" +
                      s"\tServer response with tid=$tid: $message"
                  )
                recordError(statusException)
                Future.failed(statusException)
              }
            )
        }
      }

  /**
   * The returned entity keeps the original content type and any known length, but its bytes come
   * from a source that reopens the download on failure. bytesMask says which part of the resource
   * the original entity covered, so resumption asks only for what is still missing.
   */
  override def resumeRequestOnSourceFailure(
      requestTemplate: RequestTemplate,
      settings: InternalSettings,
      entity: ResponseEntity,
      bytesMask: ByteRange = AllBytes
  ): ResponseEntity = {

    val description: String = requestTemplate.toString
    val contentLength: Option[Long] = entity.contentLengthOption

    def logRecovery(offset: Long): Unit = {
      log.debug(
        "recovering from error getting {} - so far consumed offset={} - byteRanges={}, at end of content length " +
          "contentLength={}",
        description,
        offset,
        bytesMask,
        contentLength
      )
    }

    val dataBytes: Source[ByteString, Any] =
      // On stream failure the callback receives the number of bytes already delivered and returns
      // the source that supplies the rest.
      ResilientSource.withRetries(
        requestTemplate.toString,
        entity.dataBytes.via(pulledButIdleTimeoutStage),
        offset => {
          // nothing is left to fetch once the consumed offset reaches the content length
          bytesMask.dropBytes(offset) match {
            // With content length 100 and offset 100 nothing is missing, so the stream ends
            // instead of sending a request for an empty range.
            case _ if contentLength.contains(offset) =>
              logRecovery(offset)
              Source.empty[ByteString]
            case None =>
              logRecovery(offset)
              Source.empty[ByteString]
            case Some(mask: ByteRange) =>
              // executeRequest applies its own retries. For example, with an AllBytes mask and
              // offset 40, the follow-up request presumably carries whatever remaining range
              // dropBytes returned.
              val recovery = executeRequest(requestTemplate.copy(byteRange = Some(mask)), settings)
                .augmentedMapTry {
                  case Success(response) =>
                    logRecovery(offset)
                    response.entity.dataBytes.via(pulledButIdleTimeoutStage)
                  // Failures of the recovery request become non-retriable, so a failed resume does
                  // not start another round of resumption.
                  case Failure(e: DataClientException) =>
                    log.debug(
                      "unable to recovery from DataClientException {} - so far consumed offset={} - byteRanges={}, " +
                        "at end of bytes contentLength={}",
                      description,
                      offset,
                      bytesMask,
                      contentLength
                    )
                    Source.failed[ByteString](
                      new DataClientNonRetriableException(e.getMessage, Option(e.getCause))
                    )
                  case Failure(e) =>
                    log.debug(
                      "unable to recovery from unknown exception {} - so far consumed offset={} - byteRanges={}, " +
                        "at end of bytes contentLength={}",
                      description,
                      offset,
                      bytesMask,
                      contentLength
                    )
                    Source.failed[ByteString](new DataClientNonRetriableException(e.getMessage, Some(e)))
                }
              // Flattens the future source so bytes start flowing only after the ranged response
              // arrives.
              Source.future(recovery).flatMapConcat(identity)
          }
        }
      )

    // Keeping the declared length lets consumers still see the total size, even though the bytes
    // may come from several responses.
    entity.contentLengthOption match {
      case Some(length) => HttpEntity(entity.contentType, length, dataBytes)
      case None         => HttpEntity(entity.contentType, dataBytes)
    }
  }

  /**
   * An Offset produces an open-ended range ("bytes=500-"); a Range produces both bounds
   * ("bytes=0-99").
   */
  private final def prepareRangeHeader(byteRange: ByteRange): Option[headers.Range] = byteRange match {
    case AllBytes => None
    case r: com.here.platform.data.client.model.Range =>
      Some(headers.Range(headers.ByteRange(r.start, r.end)))
    case offset: Offset => Some(headers.Range(headers.ByteRange.fromOffset(offset.start)))
  }

  private def recordRequest(requestId: String, requestTemplate: RequestTemplate): Unit = {
    // The queue for this template id is kept across attempts, so the trace attached to a final error
    // lists every attempt. With a 2000-entry cap and one-hour expiry, an evicted entry
    // makes the error details read "\tN/A".
    requestCache.get(requestTemplate.templateId.id, _ => new ConcurrentLinkedQueue[String]())
    val requestInfo: String =
      s"${OffsetDateTime.now(ZoneOffset.UTC)} request dscid=$requestId info=$requestTemplate"
    // getIfPresent is used after get, so an entry evicted in between silently drops this line
    // instead of creating a new queue.
    requestCache.getIfPresent(requestTemplate.templateId.id).foreach(_.add(requestInfo))
  }

  /**
   * Appends a timestamped line with the server's correlation id and status; nothing is recorded
   * once the template's entry has been evicted.
   */
  private def recordResponse(templateId: String,
                             requestId: String)(response: HttpResponse): Unit = {
    val responseInfo: String =
      s"${OffsetDateTime.now(ZoneOffset.UTC)} response dscid=$requestId tid=${extractCorrelationId(response)} status=${response.status}"
    requestCache.getIfPresent(templateId).foreach(_.add(responseInfo))
  }

  /**
   * Used both for transport failures and for failure statuses, so tid is N/A even when the
   * response carried one.
   */
  private def recordError(templateId: String, requestId: String)(ex: Throwable): Unit = {
    val responseInfo: String =
      s"${OffsetDateTime.now(ZoneOffset.UTC)} response dscid=$requestId tid=N/A error=${getErrorDetails(ex)}"
    requestCache.getIfPresent(templateId).foreach(_.add(responseInfo))
  }

  /**
   * The header name is matched case-insensitively by lowercasing both sides; without the header
   * the result is "N/A".
   */
  private def extractCorrelationId(response: HttpResponse): String =
    response.headers
      .find(_.lowercaseName == "X-Correlation-Id".toLowerCase)
      .map(_.value) | "N/A"
}
