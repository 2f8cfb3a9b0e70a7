/*
 * Keeps a HERE token from OAuthHereTokenRequester fresh in the background. Construction starts the
 * first request. Each successful fetch schedules the next refresh after nextRefreshInterval of the
 * granted lifetime, and that refresh replaces the stored future and notifies listeners.
 * retrieveToken hands out whatever future is stored: the pending first request, the latest token
 * or the latest failure. A failed refresh is retried after the same interval, except for
 * IllegalStateException, which ends the cycle.
 */
package com.here.platform.data.client.auth

import java.util.concurrent.atomic.AtomicReference

import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.utils.ConcurrentUtils
import org.apache.pekko.actor.Cancellable
import org.apache.pekko.event.{Logging, LoggingAdapter}

import scala.concurrent.Future
import scala.concurrent.duration.FiniteDuration
import scala.util.{Failure, Success}

private[client] class OAuthBasedTokenProvider(tokenRequester: OAuthHereTokenRequester)(
    implicit clientExecutionContext: ClientExecutionContext)
    extends HereTokenProvider {

  import clientExecutionContext._

  implicit private val log: LoggingAdapter = Logging.getLogger(actorSystem, this.getClass)

  /**
   * Holds a future rather than a token so callers can wait on the first fetch, which is started
   * here during construction.
   */
  private val tokenHolder = new AtomicReference(fetchAuthToken())

  private val tokenChangeListeners = new AtomicReference[List[HereTokenChangeListener]](List())

  override def retrieveToken(): Future[HereToken] = tokenHolder.get()

  override def registerTokenChangeListener(listener: HereTokenChangeListener): Unit =
    ConcurrentUtils.updateRef(tokenChangeListeners)(currentList => {
      (listener :: currentList, ())
    })

  override def unsubscribeTokenChangeListener(listener: HereTokenChangeListener): Unit =
    ConcurrentUtils.updateRef(tokenChangeListeners)(currentList => {
      // Removes every entry equal to the listener, so a listener registered twice is removed
      // entirely; if none matches, require throws IllegalArgumentException.
      val (found, others) = currentList.partition(_ == listener)
      require(found.nonEmpty, s"could not find listener $listener at $tokenChangeListeners")
      (others, ())
    })

  private def schedule(interval: FiniteDuration): Cancellable =
    actorSystem.scheduler.scheduleOnce(interval) {
      fetchAuthToken().onComplete {
        case Success(tokenResponse) => {
          // The holder is updated before listeners run, so a listener that calls retrieveToken
          // already gets the new token.
          tokenHolder.set(Future.successful(tokenResponse))
          tokenChangeListeners.get().foreach(_.onTokenChange(tokenResponse))
        }
        case Failure(e) => {
          e match {
            case e: IllegalStateException => // the actor system is not available anymore, let's shutdown gracefully
              log.warning(
                s"OAuthBased token refresh failed due to actor system shutting down"
              )
              tokenHolder.set(Future.failed(e))
            case e: Throwable =>
              log.error(e, s"OAuth token failed")
              tokenHolder.set(Future.failed(e))
              schedule(interval)
          }
        }
      }
    }

  private def fetchAuthToken(): Future[HereToken] = {
    tokenRequester
      .requestAuthToken()
      .map(authTokenResponse => {
        val tokenExpirationInSeconds = authTokenResponse.expires_in
        val nextRefresh = nextRefreshInterval(tokenExpirationInSeconds)

        log.info(s"OAuth token fetched successfully with expiration of {}s, " +
                   s"next refresh scheduled in {}s.",
                 tokenExpirationInSeconds,
                 nextRefresh.toSeconds)
        // Scheduling sits inside the success mapping, so only a successful fetch starts the next
        // refresh.
        schedule(nextRefresh)
        // expires_in is relative, so it is turned into an absolute epoch second: 3600 fetched at
        // second 1,000,000 gives expiration 1,003,600.
        HereToken(
          token = authTokenResponse.access_token,
          expiration = Some(tokenExpirationInSeconds + System.currentTimeMillis() / 1000)
        )
      })
  }

}
