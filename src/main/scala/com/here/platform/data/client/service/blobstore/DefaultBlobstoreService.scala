/*
 * Implements blob-store clients for durable, index, volatile and object-store layers. Each
 * operation becomes a RequestTemplate payload, is sent through the shared HttpHandler with the
 * same InternalSettings, and has its response status mapped into a Future result. Durable and
 * object-store reads pass the response entity through resumeRequestOnSourceFailure before exposing
 * its bytes, while volatile reads hand out the entity bytes directly. Multipart uploads run in
 * steps: a start call, then part calls that each return a part number with an identifier, then a
 * finish call that takes the collected parts. The index service inherits every durable operation
 * and adds only deletion.
 */
package com.here.platform.data.client.service.blobstore

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.{HttpHandler, RequestTemplate}
import com.here.platform.data.client.model.ByteRange
import com.here.platform.data.client.settings.{BlobAccessType, InternalSettings}
import com.here.platform.data.client.utils.HttpUtils._
import org.apache.pekko.{Done, NotUsed}
import org.apache.pekko.event.{Logging, LoggingAdapter}
import org.apache.pekko.http.scaladsl.model._
import org.apache.pekko.http.scaladsl.model.headers.{`Content-Encoding`, `Content-Type`, ETag, HttpEncoding}
import org.apache.pekko.http.scaladsl.unmarshalling.Unmarshal
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import com.here.platform.data.client.json.JsonMarshalling._
import com.here.platform.data.client.service.blobstore.model._
import org.json4s.{jvalue2extractable, jvalue2monadic, JObject}
import org.json4s.jackson.Serialization.read

import scala.concurrent.Future
import scala.util.{Failure, Success}

/**
 * Holds the private toHttpMethod helper, which the durable methods reach by importing the
 * companion locally.
 */
object DefaultDurableBlobstoreService {

  /**
   * Maps an ActionLink's method string onto the pekko HttpMethod. Matching is exact and
   * case-sensitive, so "put" or an unlisted verb such as "TRACE" raises a MatchError. Callers
   * build their RequestTemplate before calling executeRequest, so that error is thrown directly
   * from the calling method rather than returned as a failed Future.
   */
  private def toHttpMethod(method: String): HttpMethod =
    method match {
      case "PUT" => HttpMethods.PUT
      case "POST" => HttpMethods.POST
      case "DELETE" => HttpMethods.DELETE
      case "HEAD" => HttpMethods.HEAD
      case "GET" => HttpMethods.GET
      case "PATCH" => HttpMethods.PATCH
      case "OPTIONS" => HttpMethods.OPTIONS
    }
}

/**
 * Durable-layer client; every request carries this instance's hrn, and each response is checked by
 * status code before anything is returned.
 */
private[data] class DefaultDurableBlobstoreService(
    hrn: HRN,
    settings: InternalSettings,
    httpHandler: HttpHandler
)(
    implicit clientExecutionContext: ClientExecutionContext
) extends DurableBlobstoreService {

  import clientExecutionContext._
  import com.here.platform.data.client.blobstore.json.BlobstoreJsonFormats._

  /**
   * Logger named after the runtime class, so a subclass instance logs under the subclass name.
   */
  private implicit val log: LoggingAdapter = Logging.getLogger(actorSystem, this.getClass)

  override def blobExists(catalogId: String, layerId: String, dataHandle: String): Future[Boolean] = {
    val requestTemplate = RequestTemplate(Some(hrn), BlobExists(catalogId, layerId, dataHandle))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      // The entity is discarded before the status is examined, so it is drained on every branch.
      // Only the status decides the answer: 200 gives true and 404 gives false. Anything else,
      // including other 2xx codes such as 204, goes to asDataClientException.
      response.discardEntityBytes()
      response.status match {
        case StatusCodes.OK => Future.successful(true)
        case StatusCodes.NotFound => Future.successful(false)
        case _ =>
          response.asDataClientException(
            s"Checking if blob exists failed: catalogId: $catalogId, layerId: $layerId, dataHandle: $dataHandle"
          )
      }
    }
  }

  override def getBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      range: ByteRange,
      accessType: Option[BlobAccessType]
  ): Future[Source[ByteString, NotUsed]] = {
    // Kept in a val because it is passed both to executeRequest and, on success, to
    // resumeRequestOnSourceFailure together with the requested range.
    val requestTemplate = RequestTemplate(Some(hrn), GetBlob(catalogId, layerId, dataHandle, range, accessType))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      response.status match {
        // Success(_) matches any 2xx, for example 200 for a whole blob or 206 for a partial range.
        // mapMaterializedValue drops the entity source's materialized value so the result fits
        // Source[ByteString, NotUsed].
        case StatusCodes.Success(_) =>
          Future.successful(
            httpHandler
              .resumeRequestOnSourceFailure(requestTemplate, settings, response.entity, range)
              .dataBytes
              .mapMaterializedValue(_ => NotUsed)
          )
        case StatusCodes.NotFound => response.asNotFoundException[Source[ByteString, NotUsed]]()
        // Any other status throws inside flatMap, and Future turns that into a failed Future
        // carrying this IllegalStateException.
        case _ => throw new IllegalStateException("Invalid code path")
      }
    }
  }

  override def putBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      data: Source[ByteString, NotUsed],
      contentType: ContentType,
      contentEncoding: Option[HttpEncoding],
      contentLength: Long
  ): Future[Done] = {

    // The request body is the streamed data Source, sent with contentType, contentEncoding and
    // contentLength inside the PutBlob payload.
    log.debug("durable upload to {} started", dataHandle)
    httpHandler
      .executeRequest(
        RequestTemplate(
          hrn,
          PutBlob(catalogId, layerId, dataHandle, contentType, contentEncoding, contentLength, data)
        ),
        settings
      )
      .flatMap { response =>
        response.status match {
          // Only exactly 200 counts as success here; any other 2xx falls through to the default
          // branch.
          case StatusCodes.OK =>
            response.entity.discardBytes()
            log.debug("durable upload to {} completed successfully", dataHandle)
            Future.successful(Done)
          case StatusCodes.Conflict =>
            // A 409 body is read fully as text, parsed into ConflictProblemResponse, and wrapped
            // together with the raw body in BlobConflictException. If the body does not parse,
            // read throws inside flatMap and the Future fails with that parsing error instead.
            response.entity.as[String].flatMap { body =>
              val problem = read[ConflictProblemResponse](body)
              Future.failed(new BlobConflictException(body, dataHandle, problem))
            }

          case _ => response.asDataClientException(s"Failed to upload durable data to $dataHandle")
        }
      }
  }

  /**
   * Opens a multipart upload: a 200 body is unmarshalled into UploadLinks, and a 409 is handled
   * exactly as in putBlob.
   */
  override def startUpload(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      contentType: ContentType,
      contentEncoding: Option[HttpEncoding]
  ): Future[UploadLinks] =
    httpHandler
      .executeRequest(
        RequestTemplate(hrn, StartMultipartUpload(catalogId, layerId, dataHandle, contentType, contentEncoding)),
        settings
      )
      .flatMap { response =>
        response.status match {
          case StatusCodes.OK =>
            response.entity.as[UploadLinks]
          case StatusCodes.Conflict =>
            response.entity.as[String].flatMap { body =>
              val problem = read[ConflictProblemResponse](body)
              Future.failed(new BlobConflictException(body, dataHandle, problem))
            }

          case _ => response.asDataClientException(s"startUpload failed for $dataHandle")
        }
      }

  /**
   * Sends one part to the href and method carried by uploadLink rather than to a fixed endpoint.
   * The result pairs partNumber with the response ETag, which a caller can gather into the
   * UploadParts that completeUpload takes.
   */
  override def uploadPart(
      uploadLink: ActionLink,
      partNumber: Int,
      contentType: ContentType,
      part: ByteString
  ): Future[UploadPart] = {
    import DefaultDurableBlobstoreService._

    val requestTemplate = RequestTemplate(
      Some(hrn),
      UploadSinglePart(toHttpMethod(uploadLink.method), uploadLink.href, partNumber, contentType, part)
    )
    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      // Any 2xx is accepted. A success without an ETag header still goes to asDataClientException,
      // since the part would have no identifier to report.
      if (response.status.isSuccess()) {
        response.entity.discardBytes()

        response.header[ETag] match {
          case Some(etag) => Future.successful(UploadPart(partNumber, etag.value()))
          case None => response.asDataClientException(s"Could not find ETag header at $partNumber")
        }
      } else {
        response.asDataClientException("Failed to upload data")
      }
    }
  }

  /**
   * Finishes the upload at completeLink's href using its method; any 2xx yields Done and the
   * response body is ignored.
   */
  override def completeUpload(completeLink: ActionLink, uploadParts: UploadParts): Future[Done] = {
    import DefaultDurableBlobstoreService._

    val requestTemplate = RequestTemplate(
      Some(hrn),
      CompleteUpload(completeLink.href, toHttpMethod(completeLink.method), uploadParts)
    )

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      if (response.status.isSuccess()) {
        response.discardEntityBytes()
        Future.successful(Done)
      } else {
        response.asDataClientException(s"completeUpload $completeLink")
      }
    }
  }

  /**
   * Reads upload state through statusLink; only a 200 body is unmarshalled into UploadStatus.
   */
  override def getUploadStatus(statusLink: ActionLink): Future[UploadStatus] = {
    import DefaultDurableBlobstoreService._

    val requestTemplate = RequestTemplate(
      Some(hrn),
      GetUploadStatus(statusLink.href, toHttpMethod(statusLink.method))
    )
    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[UploadStatus]
        case _ => response.asDataClientException(s"getUploadStatus $statusLink")
      }
    }
  }

}

/**
 * Index-layer client that reuses every durable operation, built with the same hrn, settings and
 * handler, and adds deletion.
 */
private[client] class DefaultIndexBlobstoreService(
    hrn: HRN,
    settings: InternalSettings,
    httpHandler: HttpHandler
)(
    implicit clientExecutionContext: ClientExecutionContext
) extends DefaultDurableBlobstoreService(hrn, settings, httpHandler)(clientExecutionContext)
    with IndexBlobstoreService {

  import clientExecutionContext._

  /**
   * Redeclared here because the parent's logger is private and not visible to this class.
   */
  private implicit val log: LoggingAdapter = Logging.getLogger(actorSystem, this.getClass)

  override def deleteBlob(catalogId: String, layerId: String, dataHandle: String): Future[Done] = {
    log.debug("index blob delete {} started", dataHandle)
    httpHandler
      .executeRequest(RequestTemplate(hrn, DeleteIndexBlob(catalogId, layerId, dataHandle)), settings)
      .flatMap { response =>
        // Any 2xx counts as deleted; the body is drained before completion is logged.
        if (response.status.isSuccess()) {
          response.entity.discardBytes()
          log.debug("index blob delete {} completed successfully", dataHandle)
          Future.successful(Done)
        } else {
          response.asDataClientException(s"Failed to delete index blob data $dataHandle")
        }
      }
  }
}

/**
 * Volatile-layer client. Unlike the durable client it has no multipart upload, and it adds
 * deletion and TTL updates.
 */
private[client] class DefaultVolatileBlobstoreService(
    hrn: HRN,
    settings: InternalSettings,
    httpHandler: HttpHandler
)(
    implicit clientExecutionContext: ClientExecutionContext
) extends VolatileBlobstoreService {

  import clientExecutionContext._

  private implicit val log: LoggingAdapter = Logging.getLogger(actorSystem, this.getClass)

  override def putBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      data: Source[ByteString, NotUsed],
      contentType: ContentType,
      contentEncoding: Option[HttpEncoding],
      contentLength: Long
  ): Future[Done] = {

    log.debug("volatile upload to {} started", dataHandle)
    httpHandler
      .executeRequest(
        RequestTemplate(
          hrn,
          PutVolatileBlob(catalogId, layerId, dataHandle, contentType, contentEncoding, contentLength, data)
        ),
        settings
      )
      .flatMap { response =>
        // Accepts any 2xx, whereas the durable putBlob requires exactly 200 and treats 409
        // separately.
        if (response.status.isSuccess()) {
          response.entity.discardBytes()
          log.debug("volatile upload to {} completed successfully", dataHandle)
          Future.successful(Done)
        } else {
          response.asDataClientException(s"Failed to upload volatile data to $dataHandle")
        }
      }
  }

  override def blobExists(catalogId: String, layerId: String, dataHandle: String): Future[Boolean] = {
    val requestTemplate = RequestTemplate(Some(hrn), VolatileBlobExists(catalogId, layerId, dataHandle))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      // Uses the same decision table as the durable blobExists, but with the VolatileBlobExists
      // payload.
      response.discardEntityBytes()
      response.status match {
        case StatusCodes.OK => Future.successful(true)
        case StatusCodes.NotFound => Future.successful(false)
        case _ =>
          response.asDataClientException(
            s"Checking if blob exists failed: catalogId: $catalogId, layerId: $layerId, dataHandle: $dataHandle"
          )
      }
    }
  }

  /**
   * Takes no accessType. On success it returns the entity bytes directly, without the
   * resumeRequestOnSourceFailure wrapper that the durable read uses.
   */
  override def getBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      range: ByteRange
  ): Future[Source[ByteString, NotUsed]] = {
    val requestTemplate = RequestTemplate(Some(hrn), GetVolatileBlob(catalogId, layerId, dataHandle, range))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      response.status match {
        case StatusCodes.Success(_) =>
          Future.successful(response.entity.dataBytes.mapMaterializedValue(_ => NotUsed))
        case StatusCodes.NotFound => response.asNotFoundException[Source[ByteString, NotUsed]]()
        // As in the durable getBlob, an unexpected status throws inside flatMap and fails the
        // returned Future.
        case _ => throw new IllegalStateException("Invalid code path")
      }
    }
  }

  override def deleteBlob(catalogId: String, layerId: String, dataHandle: String): Future[Done] = {
    log.debug("volatile delete {} started", dataHandle)
    httpHandler
      .executeRequest(RequestTemplate(hrn, DeleteVolatileBlob(catalogId, layerId, dataHandle)), settings)
      .flatMap { response =>
        if (response.status.isSuccess()) {
          response.entity.discardBytes()
          log.debug("volatile delete {} completed successfully", dataHandle)
          Future.successful(Done)
        } else {
          response.asDataClientException(s"Failed to delete volatile data $dataHandle")
        }
      }
  }

  /**
   * Sends ttlSeconds for the given handle. No range check is made here, so zero or negative values
   * reach the server as given.
   */
  override def updateBlobTtl(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      ttlSeconds: Long
  ): Future[Done] = {
    log.debug("volatile updateTtl {} started", dataHandle)
    httpHandler
      .executeRequest(
        RequestTemplate(hrn, UpdateTtlVolatileBlob(catalogId, layerId, dataHandle, ttlSeconds)),
        settings
      )
      .flatMap { response =>
        if (response.status.isSuccess()) {
          response.entity.discardBytes()
          log.debug("volatile updateTtl {} completed successfully", dataHandle)
          Future.successful(Done)
        } else {
          response.asDataClientException(s"Failed to update ttl on Volatile $dataHandle")
        }
      }
  }

}

/**
 * Object-store client addressed by layer and key instead of catalog and data handle. Several of
 * its write methods map any response to Done without inspecting the status.
 */
private[client] class DefaultObjectStoreService(
    hrn: HRN,
    settings: InternalSettings,
    httpHandler: HttpHandler
)(
    implicit clientExecutionContext: ClientExecutionContext
) extends ObjectStoreService {

  import clientExecutionContext._
  import com.here.platform.data.client.json.DataClientJsonFormats._

  private implicit val log: LoggingAdapter = Logging.getLogger(actorSystem, this.getClass)

  override def blobExists(layerId: String, key: String): Future[Boolean] =
    httpHandler
      .executeRequest(RequestTemplate(Some(hrn), ObjectStoreHeadBlob(layerId, key)), settings)
      .flatMap { response =>
        // Draining happens first so that every branch consumes the entity. A 200 gives true, a 404
        // gives false, and any other status goes to asDataClientException.
        response.discardEntityBytes()
        response.status match {
          case StatusCodes.OK => Future.successful(true)
          case StatusCodes.NotFound => Future.successful(false)
          case _ =>
            response.asDataClientException(
              s"Checking if blob exists failed for hrn: $hrn, layer: $layerId, key: $key"
            )
        }
      }

  /**
   * Sends the same ObjectStoreHeadBlob payload as blobExists but reads the headers. Last-Modified
   * and the entity's content length are both required, while Content-Type and Content-Encoding are
   * optional.
   */
  override def getBlobMetadata(layerId: String, key: String): Future[ObjectStoreMetadataRaw] =
    httpHandler
      .executeRequest(RequestTemplate(Some(hrn), ObjectStoreHeadBlob(layerId, key)), settings)
      .flatMap { response =>
        response.status match {
          case StatusCodes.OK =>
            // Last-Modified is taken as raw header text and re-parsed below with
            // RFC_1123_DATE_TIME. Text that does not fit that format throws DateTimeParseException
            // inside flatMap, which fails the Future.
            val lastModifiedOpt = response.header[headers.`Last-Modified`]
            val contentLengthOpt = response.entity.contentLengthOption
            (lastModifiedOpt, contentLengthOpt) match {
              case (Some(lastModified), Some(contentLength)) =>
                response.entity.discardBytes()
                // Only the first listed encoding is kept, so a header of "gzip, br" yields gzip.
                Future.successful(
                  ObjectStoreMetadataRaw(
                    ZonedDateTime.parse(lastModified.value, DateTimeFormatter.RFC_1123_DATE_TIME),
                    contentLength,
                    response.header[`Content-Type`].map(_.contentType),
                    response.header[`Content-Encoding`].flatMap(_.encodings.headOption)
                  )
                )
              // Each missing-header combination gets its own message, so the error names exactly
              // which header was absent.
              case (None, Some(_)) =>
                response.asDataClientException(
                  s"Missing last-modified header from server response for key: $key"
                )
              case (Some(_), None) =>
                response.asDataClientException(
                  s"Missing content-length header from server response for key: $key"
                )
              case _ =>
                response.asDataClientException(
                  s"Missing content-length and last-modified header from server response for key: $key"
                )
            }
          case StatusCodes.NotFound =>
            response.asNotFoundException[ObjectStoreMetadataRaw](
              s"Object [$key] does not exist in layer [$layerId]"
            )
          case _ => response.asDataClientException(s"Failed to fetch metadata for key: $key")
        }
      }
      .andThen {
        // andThen only logs and passes the original result through, so callers still receive any
        // failure.
        case Success(_) => log.debug(s"Successfully fetched metadata for: $key")
        case Failure(exception) => log.debug(s"Failed to fetch metadata for: $key, $exception")
      }

  override def getBlob(
      layerId: String,
      key: String,
      range: ByteRange,
      accessType: Option[BlobAccessType]
  ): Future[Source[ByteString, NotUsed]] = {
    val requestTemplate = RequestTemplate(Some(hrn), ObjectStoreGetBlob(layerId, key, range, accessType))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      response.status match {
        // Same resumable read as the durable getBlob, except that a status other than 2xx or 404
        // goes to asDataClientException instead of throwing.
        case StatusCodes.Success(_) =>
          Future.successful(
            httpHandler
              .resumeRequestOnSourceFailure(requestTemplate, settings, response.entity, range)
              .dataBytes
              .mapMaterializedValue(_ => NotUsed)
          )
        case StatusCodes.NotFound => response.asNotFoundException[Source[ByteString, NotUsed]]()
        case _ => response.asDataClientException(s"Failed to get data for key: $key")
      }
    }
  }

  /**
   * Resolves to Done whatever the status code is; only a failure of executeRequest itself fails
   * the Future. putBlob, copyBlob and finalizeUpload behave the same way.
   */
  override def deleteBlob(layerId: String, key: String): Future[Done] =
    httpHandler
      .executeRequest(RequestTemplate(hrn, ObjectStoreDeleteBlob(layerId, key)), settings)
      .map { response =>
        response.entity.discardBytes()
        Done
      }

  override def listBlobs(
      layerId: String,
      parent: Option[String],
      limit: Option[Int],
      pageToken: Option[String],
      deepListEnabled: Boolean = false
  ): Future[ObjectStoreListingRaw] =
    httpHandler
      .executeRequest(
        RequestTemplate(hrn, ObjectStoreListKeys(layerId, parent, limit, pageToken, deepListEnabled)),
        settings
      )
      .flatMap { response =>
        // The body is parsed with json4s whatever the status. A body that is not a listing fails
        // the Future with a parsing error. limit and pageToken are forwarded unchanged in the
        // payload.
        response.entity.as[String].map(body => read[ObjectStoreListingRaw](body))
      }

  override def putBlob(
      layerId: String,
      key: String,
      data: ByteString,
      contentType: ContentType,
      contentEncoding: Option[HttpEncoding]
  ): Future[Done] =
    httpHandler
      .executeRequest(
        RequestTemplate(hrn, ObjectStorePutBlob(layerId, key, contentType, contentEncoding, data)),
        settings
      )
      .map { response =>
        response.entity.discardBytes()
        Done
      }

  /**
   * Copies from sourceKey to key within one layer. Success and failure are both logged at debug
   * level once the outcome is known.
   */
  override def copyBlob(layerId: String, key: String, sourceKey: String): Future[Done] =
    httpHandler
      .executeRequest(RequestTemplate(hrn, ObjectStoreCopyBlob(layerId, key, sourceKey)), settings)
      .map { response =>
        response.entity.discardBytes()
        Done
      }
      .andThen {
        case Success(_) => log.debug(s"Successfully copied blob from: $sourceKey to: $key")
        case Failure(exception) =>
          log.debug(s"Failed to copy blob from: $sourceKey to: $key, $exception")
      }

  override def startUpload(
      layerId: String,
      key: String,
      contentType: ContentType,
      contentEncoding: Option[HttpEncoding]
  ): Future[ObjectStoreMultipartTokenRaw] =
    httpHandler
      .executeRequest(
        RequestTemplate(hrn, ObjectStoreStartMultipartUpload(layerId, key, contentType, contentEncoding)),
        settings
      )
      .flatMap { response =>
        // Unmarshalled into ObjectStoreMultipartTokenRaw without a status check, so a non-2xx body
        // is also handed to the unmarshaller.
        response.entity.as[ObjectStoreMultipartTokenRaw]
      }

  override def uploadPart(
      layerId: String,
      multipartToken: String,
      partNumber: Int,
      contentType: ContentType,
      data: ByteString
  ): Future[ObjectStoreUploadPartRaw] =
    httpHandler
      .executeRequest(
        RequestTemplate(
          hrn,
          ObjectStoreMultipartUploadPart(layerId, multipartToken, partNumber, contentType, data)
        ),
        settings
      )
      .flatMap { response =>
        // On 2xx the JSON body is read as a JObject and its "id" field is extracted as a String. A
        // missing id makes extract throw, and the Future fails.
        if (response.status.isSuccess()) {
          Unmarshal(response.entity)
            .to[JObject]
            .map { result =>
              ObjectStoreUploadPartRaw(
                number = partNumber,
                id = (result \ "id").extract[String]
              )
            }
        } else {
          response.asDataClientException("Failed to upload part")
        }
      }
      .andThen {
        // Logs every failure, whether it comes from the request, the status branch or the id
        // extraction, and leaves the Future unchanged.
        case Failure(exception) => log.error(exception, "Failed to get part id from upload part response")
      }

  /**
   * Builds a part from a byte range of an existing source object instead of from uploaded bytes.
   * The response is handled exactly as in uploadPart, including its error message.
   */
  override def copyPart(
      layerId: String,
      multipartToken: String,
      source: String,
      partNumber: Int,
      range: ByteRange
  ): Future[ObjectStoreUploadPartRaw] =
    httpHandler
      .executeRequest(
        RequestTemplate(hrn, ObjectStoreMultipartCopyPart(layerId, multipartToken, source, partNumber, range)),
        settings
      )
      .flatMap { response =>
        if (response.status.isSuccess()) {
          Unmarshal(response.entity)
            .to[JObject]
            .map { result =>
              ObjectStoreUploadPartRaw(
                number = partNumber,
                id = (result \ "id").extract[String]
              )
            }
        } else {
          response.asDataClientException("Failed to upload part")
        }
      }
      .andThen {
        case Success(_) => log.debug(s"Successfully copied part number: $partNumber, for source: $source")
        case Failure(exception) => log.error(exception, "Failed to get part id from upload part response")
      }

  override def finalizeUpload(
      layerId: String,
      multipartToken: String,
      parts: ObjectStoreUploadPartsRaw
  ): Future[Done] =
    // Sends the collected parts for multipartToken; Done is returned whatever the status.
    httpHandler
      .executeRequest(
        RequestTemplate(hrn, ObjectStoreCompleteMultipartUpload(layerId, multipartToken, parts)),
        settings
      )
      .map { response =>
        response.discardEntityBytes()
        Done
      }

  override def getUploadStatus(layerId: String, multipartToken: String): Future[UploadStatus] =
    httpHandler
      .executeRequest(
        RequestTemplate(hrn, ObjectStoreGetMultipartUpload(layerId, multipartToken)),
        settings
      )
      .flatMap { response =>
        // Unmarshalled without checking the status, unlike the durable getUploadStatus, which
        // requires 200.
        response.entity.as[UploadStatus]
      }

}
