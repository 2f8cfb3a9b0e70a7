/*
 * Helpers for HTTP client code: a blocking TCP reachability probe run on the IO dispatcher, an
 * extension that unmarshals a response entity, and extensions that read a failed response's body
 * as a string and return a failed Future carrying a chosen exception. The data client variant
 * picks a retriable or non-retriable exception by looking up the response status in
 * RetriableHttpStatusCodes.
 */
package com.here.platform.data.client.utils

import java.net.{InetSocketAddress, Socket}

import org.apache.pekko.http.scaladsl.model.{HttpResponse, ResponseEntity, StatusCode, StatusCodes}
import org.apache.pekko.http.scaladsl.unmarshalling.{FromEntityUnmarshaller, Unmarshal}
import org.apache.pekko.stream.Materializer
import com.here.platform.data.client.{
  DataClientNonRetriableException,
  DataClientRetriableException,
  NotFoundException
}

import scala.concurrent.{ExecutionContext, Future}
import scala.util.control.NoStackTrace

private[client] object HttpUtils {

  /**
   * Tries a TCP connect with a 1000 ms timeout on the IO dispatcher; any exception gives false
   * rather than a failed Future, and the socket is closed in every case, so a passed-in socket
   * cannot be reused afterwards.
   */
  final def isReachable(url: String, port: Int, socket: Socket = new Socket())(
      implicit iOExecutionContext: IOExecutionContext
  ): Future[Boolean] =
    iOExecutionContext.blocking {
      try {
        socket.connect(new InetSocketAddress(url, port), 1000)
        true
      } catch {
        case t: Throwable =>
          println(t.getMessage)
          false
      } finally {
        socket.close()
      }
    }

  implicit final class ResponseEntityOps(val entity: ResponseEntity) extends AnyVal {

    def as[T](implicit unmarshaller: FromEntityUnmarshaller[T],
              executor: ExecutionContext,
              materializer: Materializer): Future[T] =
      Unmarshal(entity).to[T]
  }

  final class RetriableErrorResponseException(message: String)
      extends Exception(message)
      with NoStackTrace

  implicit final class HttpResponseOps(val response: HttpResponse) extends AnyVal {

    /**
     * The body is read in full first; if reading it fails, that failure is returned and
     * buildException is never called.
     */
    def asException[T](
        buildException: (String) => Throwable
    )(implicit executor: ExecutionContext, materializer: Materializer): Future[T] =
      response.entity.as[String].flatMap { body =>
        Future.failed[T](buildException(body))
      }

    /**
     * For a 503 response, msg "Fetch failed" and body "busy", this fails with a
     * DataClientRetriableException reading "Fetch failed. Status Code: 503 Service Unavailable,
     * Body: busy".
     */
    def asDataClientException[T](
        msg: String
    )(implicit executor: ExecutionContext, materializer: Materializer): Future[T] = {
      asException({ body =>
        if (RetriableHttpStatusCodes.contains(response.status)) {
          new DataClientRetriableException(s"$msg. Status Code: ${response.status.value}, Body: $body")
        } else {
          new DataClientNonRetriableException(s"$msg. Status Code: ${response.status.value}, Body: $body")
        }
      })
    }

    def asNotFoundException[T]()(
        implicit executor: ExecutionContext,
        materializer: Materializer
    ): Future[T] = asException({ body =>
      new NotFoundException(body)
    })

    /**
     * The body is still read but ignored; the exception message comes only from msg.
     */
    def asNotFoundException[T](
        msg: String
    )(implicit executor: ExecutionContext, materializer: Materializer): Future[T] = asException({
      _ =>
        new NotFoundException(msg)
    })
  }

  /**
   * Non-standard codes are built with custom so they can sit in the retriable set; the last two
   * flags mark them as not successful and as allowing an entity.
   */
  private final val CustomInternalServerError =
    StatusCodes.custom(0, "Internal Server Error", "There was an internal server error.", false, true)

  private final val CustomNginxInternalServerError =
    StatusCodes.custom(499, "Internal Nginx Server Error", "There was an internal server error.", false, true)

  /**
   * Any status not listed here, including other 5xx codes such as 501, is classed as
   * non-retriable.
   */
  final val RetriableHttpStatusCodes = Set[StatusCode](
    CustomInternalServerError,
    StatusCodes.InternalServerError,
    StatusCodes.BadGateway,
    StatusCodes.ServiceUnavailable,
    StatusCodes.GatewayTimeout,
    StatusCodes.TooManyRequests,
    StatusCodes.RequestTimeout,
    CustomNginxInternalServerError
  )
}
