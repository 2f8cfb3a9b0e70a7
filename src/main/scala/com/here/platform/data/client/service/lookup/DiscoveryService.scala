/*
 * Picks the lookup-service base URL from configuration and an HRN partition, then fetches the
 * service endpoints for one resource or for the whole platform. The constructor reads
 * configuration once into customUrl and enableExperimentalApis. discover resolves the URL through
 * serviceUrlFromPartition, builds a JSON request and passes each attempt to the Retrier, which
 * signs, sends and classifies the response. Retriable statuses become failed futures so the
 * attempt can be repeated until the deadline. Successes are parsed by the companion's
 * parseResponse, and any other status becomes a data client exception.
 */
package com.here.platform.data.client.service.lookup

import java.util.ServiceLoader

import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.{
  ProxySettings,
  RequestExecutor,
  TemplateIdGenerator,
  TemplateIdGeneratorImpl
}
import com.here.platform.data.client.service.lookup.DiscoveryService.{ProdUrl, SitUrl}
import com.here.platform.data.client.service.lookup.LookupService.{
  LookupRequest,
  LookupResponse,
  ServiceEndpointDetails
}
import com.here.platform.data.client.settings.{HttpRequestSigner, RetryPolicyType}
import com.here.platform.data.client.utils.HttpUtils.{
  HttpResponseOps,
  RetriableErrorResponseException,
  RetriableHttpStatusCodes
}
import com.here.platform.data.client.utils.Retrier.failedWithRetriableHttpException
import com.here.platform.data.client.utils.RetryStrategy.{
  AdaptiveExponential,
  SoftTimeout,
  StickyCeiling
}
import com.typesafe.config.Config
import org.apache.pekko.event.{Logging, LoggingAdapter}
import org.apache.pekko.http.scaladsl.model.Uri.Query
import org.apache.pekko.http.scaladsl.model.headers.{Accept, `User-Agent`}
import org.apache.pekko.http.scaladsl.model.{HttpRequest, MediaRange, MediaTypes, Uri}
import org.apache.pekko.http.scaladsl.unmarshalling.Unmarshal
import org.json4s.jackson.Serialization.read
import org.json4s.{Formats, NoTypeHints}

import scala.collection.JavaConverters._
import scala.concurrent.Future
import scala.concurrent.duration._
import scala.util.{Failure, Properties, Success}
import com.here.platform.data.client.http.RequestResponseHandler._
import com.here.platform.data.client.utils.{Retrier, RetryContext}

/**
 * The logger, scheduler and retry context all come from the actor system of the given
 * ClientExecutionContext.
 */
private[client] class DiscoveryService(
    config: Config,
    configDiscoveryEnv: Option[String],
    requestExecutor: RequestExecutor,
    proxySettings: Option[ProxySettings],
    retryPolicyType: RetryPolicyType,
    clientExecutionContext: ClientExecutionContext,
    templateIdGenerator: TemplateIdGenerator = new TemplateIdGeneratorImpl
) extends LookupService {
  import com.here.platform.data.client.Implicits._
  import clientExecutionContext._
  private implicit val scheduler = actorSystem.scheduler
  private implicit val log: LoggingAdapter = Logging.getLogger(actorSystem, this)
  private implicit val retryContext: RetryContext =
    RetryContext("DiscoveryService")

  val defaultEnv = "here"

  /**
   * This is read once at construction, so with env 'custom' a missing discovery-service-url fails
   * when the service is created; any other env leaves this as None.
   */
  private final val customUrl =
    if (configDiscoveryEnv.contains("custom")) {
      val url = config.getString("discovery-service-url")
      log.info(s"using custom discovery service url $url")
      Some(url)
    } else {
      None
    }

  /**
   * This is false when the key is absent, so the flag takes effect only if it is set to true.
   */
  private final val enableExperimentalApis =
    config.hasPath("discovery-service-enable-experimental-apis") && config
      .getBoolean("discovery-service-enable-experimental-apis")

  /**
   * Throws IllegalArgumentException for an unknown env name, or for 'local' when no
   * LocalEnvironmentSupport is registered.
   */
  private[client] def serviceUrlFromPartition(hrnEnv: Option[String]): String = {
    val serviceUrl = if (configDiscoveryEnv.contains("custom")) {
      customUrl | {
        throw new IllegalArgumentException(
          "Discovery env is set to 'custom' but `discovery-service-url` property is not defined"
        )
      }
    } else
      // configured env wins over the HRN partition, which wins over the default
      (configDiscoveryEnv | (hrnEnv | defaultEnv)) match {
        case "here"     => ProdUrl
        case "here-dev" => SitUrl
        case "local" =>
          DiscoveryService.localSupport
            .map(_.discoveryServiceUrl)
            .getOrElse {
              val scalaVersion = Properties.versionNumberString
              // Keeps the Scala binary version for the dependency hint: for "2.13.12" the last dot
              // is at index 4, which gives the suffix "2.13".
              val suffix = scalaVersion.slice(0, scalaVersion.lastIndexOf('.'))
              val message = s"For the 'local' environment, " +
                s"please add com.here.platform.data.client.local-support_$suffix to your dependencies."
              throw new IllegalArgumentException(message)
            }
        case x =>
          throw new IllegalArgumentException(
            s"'$x' is invalid configuration for `discovery-service-env` property"
          )
      }
    log.debug(
      "ServiceUrlRetrieval: discoveryEnv={}, defaultDiscoveryEnv={}, serviceUrl={}, ",
      hrnEnv.toString,
      configDiscoveryEnv,
      serviceUrl
    )
    serviceUrl
  }

  /**
   * The request's partition chooses the base URL, and its resource chooses between a
   * resource-scoped and a platform-wide lookup.
   */
  override def discover(
      request: LookupRequest,
      requestSigner: HttpRequestSigner
  ): Future[LookupResponse] = {
    val serviceUrl: String = serviceUrlFromPartition(request.hrnPartition)

    val requestUrl = request.resource match {
      case Some(hrn) => s"$serviceUrl/lookup/v1/resources/$hrn/apis"
      case None      => s"$serviceUrl/lookup/v1/platform/apis"
    }

    val uri =
      if (enableExperimentalApis) Uri(requestUrl).withQuery(Query(Map("flags" -> "experimentalApis")))
      else Uri(requestUrl)
    val baseHttpRequest = HttpRequest(
      uri = uri,
      headers = scala.collection.immutable.Seq(
        `User-Agent`(baseUserAgent),
        Accept(MediaRange(MediaTypes.`application/json`))
      )
    )

    // Both limits come from the configured retry policy: the deadline bounds the whole loop, and
    // the maximum wait caps each pause between attempts.
    val deadline = RetryPolicyType.retriesDeadline(retryPolicyType)
    val maxWaitingTimeBetweenRetries = RetryPolicyType.maxWaitingTimeBetweenRetries(retryPolicyType)

    // The deadline is fixed when discover is called, so time spent in earlier attempts counts
    // against it.
    val retryCondition = new SoftTimeout(
      deadline.fromNow,
      new StickyCeiling(5.seconds, new AdaptiveExponential(5.millis))
    )
    // One template per discover call shares a single operation id across all attempts, while each
    // attempt draws its own request id below.
    val templateId = templateIdGenerator()
    Retrier
      .withExplicitRetryCondition(
        retryCondition,
        Some(maxWaitingTimeBetweenRetries)
      ) { attempt: Int =>
        val requestId = templateId.requestId()

        val httpRequest =
          appendRequestId(baseHttpRequest, requestId, templateId.operationId)

        for {
          // Signing runs inside each attempt, so every retry sends a freshly signed request with
          // its own request id.
          signedHttpRequest <- requestSigner.sign(httpRequest)
          httpResponse <- requestExecutor.execute(signedHttpRequest, proxySettings)
          message <- Unmarshal(httpResponse.entity).to[String]
          response <- {
            // Retriable statuses are checked before isSuccess and are turned into
            // RetriableErrorResponseException, which failedWithRetriableHttpException is given to
            // the Retrier to test.
            if (RetriableHttpStatusCodes.contains(httpResponse.status)) {
              Future.failed(
                new RetriableErrorResponseException(
                  s"Retriable response status ${httpResponse.status} for request ${signedHttpRequest.method.value} ${signedHttpRequest.uri.path} with id $requestId" +
                    s"\n\tServer response: $message"
                )
              )
            } else if (httpResponse.status.isSuccess()) {
              // A body that does not deserialize into endpoint details makes parseResponse throw,
              // which fails this attempt's future.
              Future.successful(DiscoveryService.parseResponse(message))
            } else {
              // Every other non-success status fails through asDataClientException, with the
              // request id and the server body in the message.
              httpResponse.asDataClientException(
                s"Unexpected response status ${httpResponse.status} for request ${signedHttpRequest.method.value} " +
                  s"${signedHttpRequest.uri.toString} ${signedHttpRequest.uri.path} with id: $requestId" +
                  s"\n\tServer response: $message"
              )
            }
          }
        } yield response
      }(failedWithRetriableHttpException)
      .andThen {
        // andThen only logs, so the caller receives the same success or failure.
        case Success(services) =>
          log.debug("discovery for {} complete with success {}", request.resource, services)
        case Failure(e) =>
          log.error(e, "discovery for {} failed by {}", request.resource, e.getMessage)
      }
  }
}

private[client] object DiscoveryService {

  val ProdUrl = "https://api-lookup.platform.example"
  val SitUrl = "https://api-lookup.sit.platform.example"
  /**
   * This is lazy, so the classpath is scanned only when 'local' is first resolved; only the first
   * implementation found is used.
   */
  private final lazy val localSupport: Option[LocalEnvironmentSupport] =
    ServiceLoader.load(classOf[LocalEnvironmentSupport]).asScala.headOption

  /**
   * The whole body must deserialize as a sequence of ServiceEndpointDetails.
   */
  def parseResponse(json: String): LookupResponse = {
    implicit val formats: Formats = org.json4s.jackson.Serialization.formats(NoTypeHints)
    LookupResponse(read[Seq[ServiceEndpointDetails]](json))
  }

}
