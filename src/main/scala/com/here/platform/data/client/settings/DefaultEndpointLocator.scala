/*
 * Resolves the base URL for an API by asking a lookup service for endpoint listings and keeping
 * each response in an asynchronous cache. locateEndpoint builds a key from the context, gets the
 * cached or newly loaded LookupResponse, and picks the entry whose api and version match the
 * context's API type. fetchResponse is the loader the cache calls on a miss or a refresh, so the
 * lookup service is called only through the cache.
 */
package com.here.platform.data.client.settings

import com.github.blemale.scaffeine.{AsyncLoadingCache, Scaffeine}
import org.apache.pekko.event.{Logging, LoggingAdapter}
import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.service.lookup.LookupService
import com.here.platform.data.client.service.lookup.LookupService.{
  LookupRequest,
  LookupResponse
}
import com.here.platform.data.client.Implicits._

import scala.concurrent.Future
import scala.concurrent.duration.{FiniteDuration, _}

private[client] final class DefaultEndpointLocator(
    lookupService: LookupService,
    clientExecutionContext: ClientExecutionContext,
    cacheTime: FiniteDuration = 1.hour
) extends EndpointLocator {

  /**
   * The signer is part of key equality, so contexts that differ only in signer get separate
   * entries and separate lookups.
   */
  private case class CacheKey(partition: Option[String],
                              resource: Option[HRN],
                              requestSigner: HttpRequestSigner)

  private val log: LoggingAdapter =
    Logging.getLogger(clientExecutionContext.actorSystem, this.getClass)

  /**
   * Holds at most 500 responses and runs loads on the actor system dispatcher; once an entry is
   * older than cacheTime, the next access reloads it in the background while the old response is
   * still served.
   */
  private val discoveryCache: AsyncLoadingCache[CacheKey, LookupResponse] =
    Scaffeine()
      .maximumSize(500)
      .initialCapacity(10)
      .executor(clientExecutionContext.actorSystem.dispatcher)
      .refreshAfterWrite(cacheTime)
      .buildAsyncFuture[CacheKey, LookupResponse](fetchResponse)

  override def locateEndpoint(context: LocatorContext): Future[LocatorResponse] = {
    val cacheKey =
      CacheKey(partition = context.hrn.map(_.partition),
               resource = if (context.apiType.isPlatformService) None else context.hrn,
               requestSigner = context.requestSigner)

    discoveryCache
      .get(cacheKey)
      .flatMap {
        _.endpoints
          .find { info =>
            info.api == context.apiType.api && info.version == context.apiType.version
          }
          .map { service =>
            val endpoint = LocatorResponse(service.baseURL)
            log.debug("resolve {} to Endpoint(baseUrl = {})", context, endpoint.baseUrl)
            Future.successful(endpoint)
          } | Future.failed(new IllegalArgumentException(s"cannot resolve url for [$context]"))
      }(clientExecutionContext.executionContext)
  }

  private def fetchResponse(cacheKey: CacheKey): Future[LookupResponse] = {
    log.debug("requesting lookup api service for key {}", cacheKey)
    lookupService.discover(LookupRequest(cacheKey.partition, cacheKey.resource),
                           cacheKey.requestSigner)
  }
}
