package com.here.platform.data.client

import com.here.platform.data.client.utils.ResilientSource.NonRetriableException

final case class HttpStatusException(statusCode: Int, message: String) extends Exception(message)

/**
  * General exception with error message.
  * @param message Error message.
  * @param cause Original exception.
  */
sealed class DataClientException(message: String, cause: Option[Throwable] = None)
    extends RuntimeException(message, cause.orNull)

private[client] object DataClientException {
  def from(throwable: Throwable): DataClientException =
    throwable match {
      // An existing DataClientException is returned as is, so it is never wrapped twice and keeps
      // its subtype.
      case dataClientException: DataClientException =>
        dataClientException
      case exception =>
        // The wrapper takes the cause's message, which may be null.
        new DataClientException(exception.getMessage, Some(exception))
    }

  def unapply(e: DataClientException): Option[(Option[String], Option[Throwable])] =
    // Option guards against a null message or cause.
    Some((Option(e.getMessage), Option(e.getCause)))
}

/**
  * Exception indicating a retriable action.
  * @param message Error message.
  * @param cause Original exception.
  */
sealed class DataClientRetriableException(message: String, cause: Option[Throwable] = None)
    extends DataClientException(message, cause)

/**
  * Exception indicating a non-retriable action.
  * @param message Error message.
  * @param cause Original exception.
  */
sealed class DataClientNonRetriableException(message: String, cause: Option[Throwable] = None)
    extends DataClientException(message, cause)
    with NonRetriableException

/**
  * Communicates that a request was made for a resource that was not found.
  */
final case class NotFoundException(message: String, cause: Option[Throwable] = None)
    extends DataClientNonRetriableException(message, cause)

/** Indicates a conflicting operation on a data handle. */
final case class ConflictException(
  message: String,
  dataHandle: String,
  storedSize: Option[Long],
  storedCompressionSize: Option[Long]
) extends DataClientRetriableException(message, None)

/** Exception that signals a batch publication failure. */
final case class BatchPublicationFailedException(message: String)
    extends DataClientNonRetriableException(message)

/** Exception that signals a stream subscription has been shut down. */
final case class StreamSubscriptionShutDownException(message: String)
    extends DataClientNonRetriableException(message)

private[client] object ExceptionUtils {

  /**
    * Throws a validation exception with an error message.
    *
    * @param message Error message.
    */
  def validationException(message: String): Nothing =
    throw new IllegalArgumentException(message)

  // scalastyle:off
  /**
    * Extracts chain of errors
    */
  def getErrorDetails(throwable: Throwable): String = {
    def isFirst(deep: Int): Boolean = deep == 0
    def validDeep(deep: Int): Boolean = deep < 4
    def recursiveCause(exception: Throwable): Boolean =
      exception.getCause == exception

    def getNext(deep: Int, exception: Throwable): List[String] = {
      val current =
        // Only the top entry omits the class name and tab; cause entries read as "\tclass:
        // message".
        if (isFirst(deep)) exception.getMessage
        else s"\t${exception.getClass.getCanonicalName}: ${exception.getMessage}"

      Option(exception.getCause) match {
        // Stops at depth 4 or on a self-referencing cause, so a chain that loops back on itself
        // cannot recurse forever.
        case Some(cause) if validDeep(deep) && !recursiveCause(exception) =>
          current :: getNext(deep + 1, cause)
        case _ => current :: Nil
      }
    }

    // Output is the top message, then up to four causes, one per line. For example, a chain A→B→C
    // gives "msgA\n\tB: msgB\n\tC: msgC".
    getNext(0, throwable).mkString("\n")
  }
  // scalastyle:on

  /**
    * Throw 'required field' exception.
    *
    * @param field the name of a field
    */
  def requiredFieldError(field: String): Nothing = {
    throw new IllegalArgumentException(s"$field is a required property.")
  }
}
