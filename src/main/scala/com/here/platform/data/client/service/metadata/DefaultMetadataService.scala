/*
 * Implements the metadata service over HTTP. Most methods wrap a request model in a
 * RequestTemplate, send it through the shared HttpHandler, and map the response status to a
 * decoded value, an empty result, or whatever asDataClientException builds from the response.
 * Single-object bodies are decoded with entity.as via the imported JSON formats. Partition
 * listings are streamed instead: the body is framed into one JSON object per partition, and each
 * object is decoded with the hand-written ReferencePartition codec declared in the class. Paged
 * listings of versions and volatile changes are delegated to HttpHandler extension methods that
 * take a builder for the next-page request.
 */
package com.here.platform.data.client.service.metadata

import com.github.plokhotnyuk.jsoniter_scala.core._
import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.{HttpHandler, RequestTemplate}
import com.here.platform.data.client.impl.PartitionPageRetriever.RetrievePartitionPageOps
import com.here.platform.data.client.impl.VersionPageRetriever.RetrieveVersionPageOps
import com.here.platform.data.client.impl.json.MetadataClientJsonFormats.JsonFormats
import com.here.platform.data.client.json.CustomJsonFraming
import com.here.platform.data.client.json.JsonMarshalling._
import com.here.platform.data.client.model._
import com.here.platform.data.client.scaladsl.{ Partition, QueryParts, ReferencePartition }
import com.here.platform.data.client.service.stream.CheckpointMark
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.HttpUtils.{ HttpResponseOps, ResponseEntityOps }
import org.apache.pekko.Done
import org.apache.pekko.http.scaladsl.model.StatusCodes.{ NoContent, NotFound, OK }
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import org.apache.pekko.NotUsed
import scala.concurrent.Future

/**
 * Keeps no mutable state of its own, and every call goes through httpHandler. The imported
 * executionContext runs the flatMap and Future blocks. The imported materializer is what
 * discardEntityBytes and preMaterialize need.
 */
class DefaultMetadataService(
    httpHandler: HttpHandler
)(implicit clientExecutionContext: ClientExecutionContext) extends MetadataService {

  import clientExecutionContext.{executionContext, materializer}

  /**
   * jsoniter-scala codec for ReferencePartition, found implicitly by readFromByteBuffer in
   * getPartitions and getChanges. Reading enforces four required fields and rejects repeated keys.
   * Writing leaves out optional fields that are empty or equal to their defaults.
   */
  implicit val codec: JsonValueCodec[ReferencePartition] = new JsonValueCodec[ReferencePartition] {
    def decodeValue(in: JsonReader, default: ReferencePartition): ReferencePartition =
      readReferencePartition(in, default)

    def encodeValue(x: ReferencePartition, out: JsonWriter): Unit =
      writeReferencePartition(x, out)

    // jsoniter-scala passes this as the default to decodeValue at top level, so a JSON null in
    // place of a whole partition decodes to null instead of raising an error.
    def nullValue: ReferencePartition = null

    // supplies the constructor's default values of the optional fields
    private val referencePartitionDefaults = new ReferencePartition(0L, null, null, null)

    // Parses a CheckpointMark in which both kafkaPartitionId and offset are required. Unknown keys
    // are skipped and a repeated key is an error. A JSON null returns the given default, which is
    // null when called from readReferencePartition.
    private def readCheckpointMark(in: JsonReader, default: CheckpointMark): CheckpointMark = {
      var kafkaPartitionId_ : String = null
      var offset_ = 0L
      // Holds one bit per unread field: 1 for kafkaPartitionId and 2 for offset. XOR clears a
      // field's bit on its first read, so finding the bit already clear means the key is
      // duplicated.
      var bitmask0 = 3

      if (in.isNextToken('{')) {
        if (!in.isNextToken('}')) {
          // Puts back the token just peeked, so that readKeyAsCharBuf starts at the key's opening
          // quote.
          in.rollbackToken()
          // The whole parse sits in the while condition. It evaluates to true only when the pairs
          // are not followed by '}', and in that case the body raises objectEndOrCommaError; a
          // well-formed object leaves the loop at once.
          while ({
            var l = -1
            // l starts negative so the first key is read without a leading comma. Every later key
            // must be preceded by a comma, or the inner loop ends.
            while (l < 0 || in.isNextToken(',')) {
              l = in.readKeyAsCharBuf()
              if (in.isCharBufEqualsTo(l, "kafkaPartitionId")) {
                if ((bitmask0 & 1) == 0) in.duplicatedKeyError(l)
                kafkaPartitionId_ = in.readString(kafkaPartitionId_)
                bitmask0 ^= 1
              } else if (in.isCharBufEqualsTo(l, "offset")) {
                if ((bitmask0 & 2) == 0) in.duplicatedKeyError(l)
                offset_ = in.readLong()
                bitmask0 ^= 2
              } else in.skip()
            }
            !in.isCurrentToken('}')
          }) in.objectEndOrCommaError()
        }
        // Any bit still set names a missing field, and the lowest one is reported. For example, if
        // only kafkaPartitionId was read, bitmask0 & 3 is 2, whose trailing-zero count of 1 maps
        // to "offset".
        if ((bitmask0 & 3) != 0)
          in.requiredFieldError(checkpointMarkFieldName(Integer.numberOfTrailingZeros(bitmask0 & 3)))
        new CheckpointMark(kafkaPartitionId_, offset_)
      } else in.readNullOrTokenError(default, '{')
    }

    // Parses one partition object. version, partition, layer and dataHandle are required. The
    // seven Option fields start from referencePartitionDefaults, and an explicit JSON null keeps
    // that starting value.
    private def readReferencePartition(
        in: JsonReader,
        default: ReferencePartition
    ): ReferencePartition = {
      var version_ = 0L
      var partition_ : String = null
      var layer_ : String = null
      var dataHandle_ : String = null
      var checksum_ = referencePartitionDefaults.checksum
      var crc_ = referencePartitionDefaults.crc
      var dataSize_ = referencePartitionDefaults.dataSize
      var compressedDataSize_ = referencePartitionDefaults.compressedDataSize
      var additionalMetadata_ = referencePartitionDefaults.additionalMetadata
      var timestamp_ = referencePartitionDefaults.timestamp
      var checkpoint_ = referencePartitionDefaults.checkpoint
      // 2047 sets eleven bits, one per field in constructor order (1 = version up to 1024 =
      // checkpoint). This is the same order referencePartitionFieldName uses for bit positions.
      var bitmask0 = 2047

      if (in.isNextToken('{')) {
        if (!in.isNextToken('}')) {
          in.rollbackToken()
          while ({
            var l = -1
            while (l < 0 || in.isNextToken(',')) {
              l = in.readKeyAsCharBuf()
              (in.charBufToHashCode(l): @annotation.switch) match {
                case 351608024 =>
                  if (in.isCharBufEqualsTo(l, "version")) {
                    if ((bitmask0 & 1) == 0) in.duplicatedKeyError(l)
                    version_ = in.readLong()
                    bitmask0 ^= 1
                  } else in.skip()
                case -1799810326 =>
                  if (in.isCharBufEqualsTo(l, "partition")) {
                    if ((bitmask0 & 2) == 0) in.duplicatedKeyError(l)
                    partition_ = in.readString(partition_)
                    bitmask0 ^= 2
                  } else in.skip()
                case 102749521 =>
                  if (in.isCharBufEqualsTo(l, "layer")) {
                    if ((bitmask0 & 4) == 0) in.duplicatedKeyError(l)
                    layer_ = in.readString(layer_)
                    bitmask0 ^= 4
                  } else in.skip()
                case 944398962 =>
                  if (in.isCharBufEqualsTo(l, "dataHandle")) {
                    if ((bitmask0 & 8) == 0) in.duplicatedKeyError(l)
                    dataHandle_ = in.readString(dataHandle_)
                    bitmask0 ^= 8
                  } else in.skip()
                case 1536908355 =>
                  if (in.isCharBufEqualsTo(l, "checksum")) {
                    if ((bitmask0 & 16) == 0) in.duplicatedKeyError(l)
                    checksum_ =
                      // isNextToken consumes the value's first byte. If that byte is 'n', the rest
                      // must spell null and the current value is kept. Otherwise the byte is
                      // rolled back and the full value is read. The other Option fields below
                      // follow the same pattern.
                      if (in.isNextToken('n')) in.readNullOrError(checksum_, "expected value or null")
                      else {
                        in.rollbackToken()
                        Some(in.readString(null))
                      }
                    bitmask0 ^= 16
                  } else in.skip()
                case 98772 =>
                  if (in.isCharBufEqualsTo(l, "crc")) {
                    if ((bitmask0 & 32) == 0) in.duplicatedKeyError(l)
                    crc_ =
                      if (in.isNextToken('n')) in.readNullOrError(crc_, "expected value or null")
                      else {
                        in.rollbackToken()
                        Some(in.readString(null))
                      }
                    bitmask0 ^= 32
                  } else in.skip()
                case 1789025995 =>
                  if (in.isCharBufEqualsTo(l, "dataSize")) {
                    if ((bitmask0 & 64) == 0) in.duplicatedKeyError(l)
                    dataSize_ =
                      if (in.isNextToken('n')) in.readNullOrError(dataSize_, "expected value or null")
                      else {
                        in.rollbackToken()
                        Some(in.readLong())
                      }
                    bitmask0 ^= 64
                  } else in.skip()
                case 425482604 =>
                  if (in.isCharBufEqualsTo(l, "compressedDataSize")) {
                    if ((bitmask0 & 128) == 0) in.duplicatedKeyError(l)
                    compressedDataSize_ =
                      if (in.isNextToken('n'))
                        in.readNullOrError(compressedDataSize_, "expected value or null")
                      else {
                        in.rollbackToken()
                        Some(in.readLong())
                      }
                    bitmask0 ^= 128
                  } else in.skip()
                case 2011021430 =>
                  if (in.isCharBufEqualsTo(l, "additionalMetadata")) {
                    if ((bitmask0 & 256) == 0) in.duplicatedKeyError(l)
                    additionalMetadata_ =
                      if (in.isNextToken('n'))
                        in.readNullOrError(additionalMetadata_, "expected value or null")
                      else {
                        in.rollbackToken()
                        Some(in.readString(null))
                      }
                    bitmask0 ^= 256
                  } else in.skip()
                case 55126294 =>
                  if (in.isCharBufEqualsTo(l, "timestamp")) {
                    if ((bitmask0 & 512) == 0) in.duplicatedKeyError(l)
                    timestamp_ =
                      if (in.isNextToken('n')) in.readNullOrError(timestamp_, "expected value or null")
                      else {
                        in.rollbackToken()
                        Some(in.readLong())
                      }
                    bitmask0 ^= 512
                  } else in.skip()
                case -502770296 =>
                  if (in.isCharBufEqualsTo(l, "checkpoint")) {
                    if ((bitmask0 & 1024) == 0) in.duplicatedKeyError(l)
                    checkpoint_ =
                      if (in.isNextToken('n')) in.readNullOrError(checkpoint_, "expected value or null")
                      else {
                        in.rollbackToken()
                        // The nested object is parsed with the checkpoint rules above. Its null
                        // default cannot be returned here, because a null token was ruled out just
                        // before.
                        Some(readCheckpointMark(in, null))
                      }
                    bitmask0 ^= 1024
                  } else in.skip()
                // Keys with no matching hash have their values skipped, so extra fields in a
                // partition object are tolerated.
                case _ => in.skip()
              }
            }
            !in.isCurrentToken('}')
          }) in.objectEndOrCommaError()
        }
        // Only the low four bits (version, partition, layer, dataHandle) are required. Example:
        // with version and layer read, bitmask0 & 15 = 2 | 8 = 10, and numberOfTrailingZeros(10) =
        // 1, so the error names "partition".
        if ((bitmask0 & 15) != 0) in.requiredFieldError(referencePartitionFieldName(Integer.numberOfTrailingZeros(bitmask0 & 15)))
        new ReferencePartition(
          version_,
          partition_,
          layer_,
          dataHandle_,
          checksum_,
          crc_,
          dataSize_,
          compressedDataSize_,
          additionalMetadata_,
          timestamp_,
          checkpoint_
        )
      } else in.readNullOrTokenError(default, '{')
    }

    // Writes both fields unconditionally, matching the reader's rule that both keys are required.
    private def writeCheckpointMark(x: CheckpointMark, out: JsonWriter): Unit = {
      out.writeObjectStart()
      out.writeNonEscapedAsciiKey("kafkaPartitionId")
      out.writeVal(x.kafkaPartitionId)
      out.writeNonEscapedAsciiKey("offset")
      out.writeVal(x.offset)
      out.writeObjectEnd()
    }

    // Always writes the four required fields. Each optional field is written only if it is defined
    // and differs from referencePartitionDefaults, and a value equal to the default is read back
    // unchanged when its key is omitted.
    private def writeReferencePartition(x: ReferencePartition, out: JsonWriter): Unit = {
      out.writeObjectStart()
      out.writeNonEscapedAsciiKey("version")
      out.writeVal(x.version)
      out.writeNonEscapedAsciiKey("partition")
      out.writeVal(x.partition)
      out.writeNonEscapedAsciiKey("layer")
      out.writeVal(x.layer)
      out.writeNonEscapedAsciiKey("dataHandle")
      out.writeVal(x.dataHandle)
      if (x.checksum.isDefined && x.checksum != referencePartitionDefaults.checksum) {
        out.writeNonEscapedAsciiKey("checksum")
        out.writeVal(x.checksum.get)
      }
      if (x.crc.isDefined && x.crc != referencePartitionDefaults.crc) {
        out.writeNonEscapedAsciiKey("crc")
        out.writeVal(x.crc.get)
      }
      if (x.dataSize.isDefined && x.dataSize != referencePartitionDefaults.dataSize) {
        out.writeNonEscapedAsciiKey("dataSize")
        out.writeVal(x.dataSize.get)
      }
      if (x.compressedDataSize.isDefined && x.compressedDataSize != referencePartitionDefaults.compressedDataSize) {
        out.writeNonEscapedAsciiKey("compressedDataSize")
        out.writeVal(x.compressedDataSize.get)
      }
      if (x.additionalMetadata.isDefined && x.additionalMetadata != referencePartitionDefaults.additionalMetadata) {
        out.writeNonEscapedAsciiKey("additionalMetadata")
        out.writeVal(x.additionalMetadata.get)
      }
      if (x.timestamp.isDefined && x.timestamp != referencePartitionDefaults.timestamp) {
        out.writeNonEscapedAsciiKey("timestamp")
        out.writeVal(x.timestamp.get)
      }
      if (x.checkpoint.isDefined && x.checkpoint != referencePartitionDefaults.checkpoint) {
        out.writeNonEscapedAsciiKey("checkpoint")
        writeCheckpointMark(x.checkpoint.get, out)
      }
      out.writeObjectEnd()
    }

    // Maps a bit position of bitmask0 back to its JSON key for requiredFieldError. Only positions
    // 0 to 3 are reached, because only those bits are checked.
    private def referencePartitionFieldName(i: Int) = i match {
      case 0  => "version"
      case 1  => "partition"
      case 2  => "layer"
      case 3  => "dataHandle"
      case 4  => "checksum"
      case 5  => "crc"
      case 6  => "dataSize"
      case 7  => "compressedDataSize"
      case 8  => "additionalMetadata"
      case 9  => "timestamp"
      case 10 => "checkpoint"
    }

    // Maps a bit position to the key name for the checkpoint's required-field error: position 0 is
    // bit 1 and position 1 is bit 2.
    private def checkpointMarkFieldName(i: Int) = i match {
      case 0 => "kafkaPartitionId"
      case 1 => "offset"
    }
  }

  /**
   * Resolves to Some(version) on 200 with a VersionResponse body and to None on 404. Any other
   * status goes to asDataClientException. startVersion is passed unchanged into the
   * GetLatestVersion request model.
   */
  def getLatestVersion(
      hrn: HRN,
      settings: InternalSettings,
      startVersion: Option[Long]
  ): Future[Option[Long]] = {
    httpHandler
      .executeRequest(RequestTemplate(hrn, GetLatestVersion(startVersion)), settings)
      .flatMap { response =>
        response.status match {
          case OK =>
            response.entity
              .as[VersionResponse]
              .map(latestVersion => Some(latestVersion.version))
          case NotFound =>
            // The unread body is drained so the pooled connection can be reused; in Pekko HTTP, an
            // entity left unconsumed holds its connection.
            response.discardEntityBytes()
            Future.successful(None)
          case unexpectedCode =>
            response.asDataClientException(
              s"get latest version request failed with unexpected status code $unexpectedCode"
            )
        }
      }
  }

  /**
   * Uses the same status handling as getLatestVersion, but for GetMinimumVersion: 200 gives
   * Some(version) and 404 gives None.
   */
  override def getMinimumVersion(
      hrn: HRN,
      settings: InternalSettings
  ): Future[Option[Long]] = {
    httpHandler
      .executeRequest(RequestTemplate(hrn, GetMinimumVersion()), settings)
      .flatMap { response =>
        response.status match {
          case OK =>
            val eventualVersionResponse = response.entity.as[VersionResponse]
            eventualVersionResponse
              .map(minimumVersion => Some(minimumVersion.version))
          case NotFound =>
            response.discardEntityBytes()
            Future.successful(None)
          case unexpectedCode =>
            response.asDataClientException(
              s"get latest version request failed with unexpected status code $unexpectedCode"
            )
        }
      }
  }

  /**
   * Returns the versions list from a VersionInfos body on 200. Unlike the latest and minimum
   * lookups, 404 is not treated as empty and goes to asDataClientException like any other status.
   */
  def getVersions(
      hrn: HRN,
      settings: InternalSettings,
      startVersion: Long,
      endVersion: Long
  ): Future[scala.collection.immutable.Seq[VersionInfo]] = {
    httpHandler
      .executeRequest(RequestTemplate(hrn, GetVersions(startVersion, endVersion)), settings)
      .flatMap { response =>
        response.status match {
          case OK =>
            response.entity.as[VersionInfos].map(infos => infos.versions)
          case unexpectedCode =>
            response.asDataClientException(
              s"get versions request failed with unexpected status code $unexpectedCode"
            )
        }
      }
  }

  /**
   * The Future only wraps building a paged Source with httpHandler.getVersionsPages, starting from
   * a GetCompatibleVersions request for the given dependencies. Fetching and paging are left to
   * that method.
   */
  override def getCompatibleVersions(
      hrn: HRN,
      settings: InternalSettings,
      dependencies: Set[CatalogVersion]
  ): Future[Source[CompatibleVersion, NotUsed]] =
    Future {
      val firstRequest = GetCompatibleVersions(dependencies)
      httpHandler
        .getVersionsPages(hrn, settings, firstRequest) {
          // Builds each follow-up request from the first request's body plus the value
          // getVersionsPages supplies, so every page carries the same dependency set.
          GetNextPageOfVersions(firstRequest.httpEntity, _)
        }
    }

  /**
   * Only 204 No Content counts as success, answered with Done after the body is drained. Every
   * other status, 200 included, goes to asDataClientException with a message naming minVersion and
   * the HRN.
   */
  def setMinimumVersion(
      hrn: HRN,
      minVersion: Long,
      settings: InternalSettings
  ): Future[Done] = {
    httpHandler
      .executeRequest(RequestTemplate(hrn, SetMinimumVersion(minVersion)), settings)
      .flatMap { response =>
        response.status match {
          case NoContent =>
            response.discardEntityBytes()
            Future.successful(Done)
          case errorCode =>
            response.asDataClientException(
              s"Set minimum version $minVersion for $hrn failed."
            )
        }
      }
  }

  /**
   * Sends GetPartitionsParts with the requested parts count and layer id, and decodes a 200 body
   * straight into QueryParts. Any other status is passed to asDataClientException.
   */
  def getPartitionsParts(
      hrn: HRN,
      layerId: String,
      parts: Int,
      settings: InternalSettings
  ): Future[QueryParts] = {

    val requestTemplate = RequestTemplate(hrn, GetPartitionsParts(parts, layerId))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      response.status match {
        case OK =>
          response.entity.as[QueryParts]
        case unexpectedCode =>
          response.asDataClientException(
            s"get changes for $layerId with unexpected status code $unexpectedCode"
          )
      }
    }
  }

  /**
   * The first response is checked before streaming starts. A non-200 status goes to
   * asDataClientException, while a 200 body becomes a stream of partitions.
   */
  def getPartitions(
      hrn: HRN,
      settings: InternalSettings,
      version: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: Set[AdditionalField],
      partId: Option[String]
  ): Future[Source[Partition, NotUsed]] = {

    val requestTemplate =
      RequestTemplate(hrn, QueryPartitions(version, layer, context, additionalFields, partId))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      response.status match {
        case OK =>
          // The entity goes to resumeRequestOnSourceFailure together with the same template and
          // settings. Its bytes are framed by objectScanner("partitions"), and each frame is
          // decoded with the codec above. preMaterialize starts this pipeline on the class's
          // materializer and keeps only the returned Source, which Pekko allows to be materialized
          // just once.
          Future {
            httpHandler
              .resumeRequestOnSourceFailure(requestTemplate, settings, response.entity)
              .dataBytes
              .via(CustomJsonFraming.objectScanner("partitions"))
              .map(data => readFromByteBuffer[ReferencePartition](data.asByteBuffer))
              .preMaterialize()
              ._2
          }
        case unexpectedCode =>
          response.asDataClientException(
            s"get partitions request failed with unexpected status code $unexpectedCode"
          )
      }
    }
  }

  /**
   * Works like getPartitionsParts but sends GetChangesParts; the error message text is the same as
   * there.
   */
  def getChangesParts(
      hrn: HRN,
      layerId: String,
      parts: Int,
      settings: InternalSettings
  ): Future[QueryParts] = {

    val requestTemplate = RequestTemplate(hrn, GetChangesParts(parts, layerId))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      response.status match {
        case OK =>
          response.entity.as[QueryParts]
        case unexpectedCode =>
          response.asDataClientException(
            s"get changes for $layerId with unexpected status code $unexpectedCode"
          )
      }
    }
  }

  /**
   * Sends GetChanges for the version range, layer and options, then streams a 200 body exactly as
   * getPartitions does: same framing, same codec, and a single-use pre-materialized Source. Only
   * the request model and the error message differ.
   */
  def getChanges(
      hrn: HRN,
      settings: InternalSettings,
      startVersion: Long,
      endVersion: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: Set[AdditionalField],
      partId: Option[String]
  ): Future[Source[Partition, NotUsed]] = {

    val requestTemplate = RequestTemplate(
      hrn,
      GetChanges(startVersion, endVersion, layer, context, additionalFields, partId)
    )

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      response.status match {
        case OK =>
          Future {
            httpHandler
              .resumeRequestOnSourceFailure(requestTemplate, settings, response.entity)
              .dataBytes
              .via(CustomJsonFraming.objectScanner("partitions"))
              .map(data => readFromByteBuffer[ReferencePartition](data.asByteBuffer))
              .preMaterialize()
              ._2
          }
        case unexpectedCode =>
          response.asDataClientException(
            s"get changes request failed with unexpected status code $unexpectedCode"
          )
      }
    }
  }

  /**
   * No status is checked here. The Future wraps building a paged Source with getPartitionPages,
   * starting from GetVolatileChanges and passing GetNextPageOfVolatileChanges as the builder for
   * each next-page request.
   */
  override def getVolatileChanges(
      hrn: HRN,
      settings: InternalSettings,
      sinceTime: Long,
      layer: String,
      additionalFields: Set[AdditionalField]
  ): Future[Source[Partition, NotUsed]] =
    Future {
      httpHandler
        .getPartitionPages(
          hrn,
          settings,
          GetVolatileChanges(sinceTime, layer, additionalFields)
        )(GetNextPageOfVolatileChanges)
    }

  /**
   * Fetches one page from nextUrl through getPartitionSinglePage, wrapping the URL in the same
   * GetNextPageOfVolatileChanges model that the paged variant uses. The result type is inferred
   * from that method.
   */
  override def getVolatileChangesNext(
      hrn: HRN,
      settings: InternalSettings,
      nextUrl: String
  ) =
    httpHandler
      .getPartitionSinglePage(hrn, settings, GetNextPageOfVolatileChanges(nextUrl))

  /**
   * Decodes a LayerVersions body for the given catalog version on 200. Any other status goes to
   * asDataClientException.
   */
  def getLayerVersions(
      hrn: HRN,
      settings: InternalSettings,
      version: Long
  ): Future[LayerVersions] = {

    val requestTemplate = RequestTemplate(hrn, GetLayerVersions(version))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      response.status match {
        case OK => response.entity.as[LayerVersions]
        case unexpectedCode =>
          response.asDataClientException(
            s"get change history by ids request failed with unexpected status code $unexpectedCode"
          )
      }
    }
  }
}
