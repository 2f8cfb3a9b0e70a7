/*
 * Keeps a HERE token read from a JSON file at tokenCredentials.hereTokenPath, rereading the file
 * on a timer. Each successful read parses access_token and exp, schedules the next read after
 * nextRefreshInterval of the remaining lifetime, and returns a completed future. The scheduled
 * reread replaces the stored future and notifies listeners, and retrieveToken returns whatever
 * future is stored. Listener handling and failure retries follow the same rules as the OAuth-based
 * provider, with IllegalStateException ending the cycle.
 */
package com.here.platform.data.client.auth

import java.nio.charset.StandardCharsets.UTF_8
import java.nio.file.{Files, Paths}

import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.json.DataClientJsonFormats.JsonFormats
import com.here.platform.data.client.settings.RefreshingHereTokenRequestSignerSettings
import com.here.platform.data.client.utils.ConcurrentUtils
import org.apache.pekko.actor.Cancellable
import org.apache.pekko.event.{Logging, LoggingAdapter}
import org.json4s.jackson.Serialization

import scala.concurrent.Future
import scala.concurrent.duration.FiniteDuration
import scala.util.{Failure, Success, Try}

private[client] class RunAsIdFileTokenProvider(
    tokenCredentials: RefreshingHereTokenRequestSignerSettings)(
    implicit clientExecutionContext: ClientExecutionContext)
    extends HereTokenProvider {

  import clientExecutionContext._

  implicit private val log: LoggingAdapter = Logging.getLogger(actorSystem, this.getClass)

  /**
   * The file is read during construction, and the read sits outside fetchAuthToken's try, so an
   * unreadable file makes the constructor throw rather than store a failed future.
   */
  private val tokenHolder = new java.util.concurrent.atomic.AtomicReference(fetchAuthToken())

  private val tokenChangeListeners =
    new java.util.concurrent.atomic.AtomicReference[List[HereTokenChangeListener]](List())

  override def retrieveToken(): Future[HereToken] = tokenHolder.get()

  override def registerTokenChangeListener(listener: HereTokenChangeListener): Unit =
    ConcurrentUtils.updateRef(tokenChangeListeners)(currentList => {
      (listener :: currentList, ())
    })

  override def unsubscribeTokenChangeListener(listener: HereTokenChangeListener): Unit =
    ConcurrentUtils.updateRef(tokenChangeListeners)(currentList => {
      // Drops all equal entries; require throws IllegalArgumentException when the listener was
      // never registered.
      val (found, others) = currentList.partition(_ == listener)
      require(found.nonEmpty, s"could not find listener $listener at $tokenChangeListeners")
      (others, ())
    })

  private def schedule(interval: FiniteDuration): Cancellable =
    actorSystem.scheduler.scheduleOnce(interval) {
      // Try plus flatten turns anything fetchAuthToken throws synchronously, such as a file read
      // error, into a failed future, so the Failure branch below handles it and reschedules.
      Future.fromTry(Try(fetchAuthToken())).flatten.onComplete {
        case Success(tokenResponse) => {
          tokenHolder.set(Future.successful(tokenResponse))
          tokenChangeListeners.get().foreach(_.onTokenChange(tokenResponse))
        }
        case Failure(e) => {
          e match {
            case e: IllegalStateException => // the actor system is not available anymore, let's shutdown gracefully
              log.warning(
                s"RunAsId token refresh failed due to actor system shutting down"
              )
              tokenHolder.set(Future.failed(e))
            case e: Throwable =>
              log.error(e, s"RunAsId token refresh failed")
              tokenHolder.set(Future.failed(e))
              schedule(interval)
          }
        }
      }
    }

  private def fetchAuthToken(): Future[HereToken] = {
    val path = Paths.get(tokenCredentials.hereTokenPath)
    log.info(s"Reading credentials from RunAsId token file: $path")
    val json = new String(Files.readAllBytes(path), UTF_8)

    // the file holds the access token, so only its size is logged
    log.debug(s"Read ${json.length} characters from the RunAsId token file")

    try {
      val token = Serialization.read[HereAccessToken](json)
      // exp is an absolute epoch second, so the remaining lifetime is exp minus now: exp 1,003,600
      // read at second 1,000,000 gives 3600.
      val expiresIn = token.exp - System.currentTimeMillis() / 1000
      val nextRefresh = nextRefreshInterval(expiresIn)
      log.info(s"RunAsId token fetched successfully; " +
                 s"the token expires in ${expiresIn}s; " +
                 s"next refresh scheduled in ${nextRefresh}s.")
      // Scheduled before returning, so every successful read starts the next one; a failed read or
      // parse during a refresh is retried after the same interval.
      schedule(nextRefresh)
      Future.successful(HereToken(token = token.access_token, expiration = Some(token.exp)))
    } catch {
      // An IllegalStateException here comes back as a new IllegalStateException, so the refresh
      // handler's matching case stops the cycle instead of rescheduling.
      case ex: IllegalStateException => // the actor system is not available anymore, let's shutdown gracefully
        log.warning(s"actor system shutting down: $ex")
        Future.failed(
          new IllegalStateException(
            "could not fetch RunAsId token because actor system is shutting down")
        )
      // Any other failure, including malformed JSON, becomes a RuntimeException without the
      // original cause, which appears only in the error log.
      case ex: Throwable =>
        log.error(s"could not parse RunAsId token file: $ex")
        Future.failed(new RuntimeException(s"could not fetch RunAsId token"))
    }
  }

}
