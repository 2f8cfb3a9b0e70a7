/*
 * Stores each blob as numbered rows of a part table keyed by layer and id. Part 0 marks that the
 * blob exists, and later parts hold multipart uploads. A whole-blob write replaces all rows with a
 * single part 0. Multipart uploads upsert parts 1 to 10000, and completion writes an empty part 0.
 * Reads stream the parts in number order as one InputStream, while ranged reads first work out
 * each part's byte offsets from stored lengths so only the needed parts are fetched.
 */
package com.here.platform.data.local.dataservice.db.api

import java.io.InputStream

import com.here.platform.data.local.common.db.{Profile, ProfileRunner}
import com.here.platform.data.local.dataservice.db.module.BlobByIdModule
import com.here.platform.data.local.dataservice.db.api.BlobByIdApi._
import com.here.platform.data.local.dataservice.db.utils.Utils

import org.apache.commons.io.input.BoundedInputStream

class BlobByIdApi(val db: BlobByIdModule with Profile with ProfileRunner) {
  import db.DurableVolumePartTable
  import db.profile.api._

  /**
   * Supplies the execution context that the map calls on DBIO actions need.
   */
  private implicit val context = db.executionContext

  /**
   * Binds the database's length function so part sizes are computed in SQL without fetching the
   * bytes.
   */
  private val blobLength = SimpleFunction.unary[Array[Byte], Long]("length")

  private def getParts(layer: String, id: String) =
    DurableVolumePartTable.filter(
      b => b.layer === layer && b.id === id
    )

  /**
   * Existence is judged by part 0 only, so a blob with uploaded parts but no completed part 0
   * fails with NoSuchElementException.
   */
  private def checkExists(layer: String, id: String): DBIO[Unit] =
    getParts(layer, id).filter(_.partNumber === 0).exists.result.map { exists =>
      if (!exists) throw new NoSuchElementException(s"Blob [$id] does not exist in layer [$layer]")
    }

  private[api] def deleteAction(layer: String, id: String): DBIO[Unit] =
    getParts(layer, id).delete.transactionally map (_ => ())

  private[api] def putAction(layer: String,
                             id: String,
                             data: Array[Byte]): DBIO[Unit] = {
    // Deleting first drops any leftover multipart rows so the new data ends up as the only part.
    val delete = getParts(layer, id).delete
    val insert = DurableVolumePartTable += (layer, id, 0, data)
    (delete >> insert).transactionally map (_ => ())
  }

  def delete(layer: String, id: String): Unit =
    db.run(deleteAction(layer, id))

  def put(layer: String, id: String, data: Array[Byte]): Unit =
    db.run(putAction(layer, id, data))

  def get(layer: String, id: String): InputStream = {
    // Part 0 sorts first, so a whole put yields its data, and a completed multipart yields an
    // empty part 0 followed by parts 1..n in order.
    val partStream = db.db.stream(
      checkExists(layer, id) >>
        getParts(layer, id)
          .sortBy(_.partNumber)
          .map(_.partData)
          .result
    )
    import com.here.platform.data.local.dataservice.db.utils.PublisherConverters._
    partStream.asInputStream
  }

  def get(layer: String, id: String, start: Long, end: Option[Long]): InputStream = {
    // Determine which parts correspond to the requested range

    var offset = 0L
    val partsInRange =
      Utils.using {
        import com.here.platform.data.local.dataservice.db.utils.PublisherConverters._
        db.db.stream {
            checkExists(layer, id) >> getParts(layer, id).sortBy(_.partNumber).map { b =>
              (b.partNumber, blobLength(b.partData))
            }.result
          }
          .asCloseableIterator()
      } {
        _.filter {
          // Empty parts, such as the part 0 written on completion, are dropped so they never
          // become the start or end part.
          case (_, length) => length != 0
        } map {
          case (partNumber, length) =>
            val startOffset = offset
            val endOffset = offset + length
            offset = endOffset
            (partNumber, startOffset, endOffset)
        } dropWhile {
          case (_, _, endOffset) => endOffset < start
        } takeWhile {
          // end is inclusive: with end Some(24), the parts starting at 10 and 20 are kept, so
          // parts 2 and 3 are fetched; None keeps every remaining part.
          case (_, startOffset, _) => end.forall(_ >= startOffset)
        } toVector
      }
    // A start past the last byte leaves no parts and fails with IllegalArgumentException.
    require(partsInRange.nonEmpty, s"Invalid empty range [($start, $end)] for blob [$id]")
    val Vector((startPartNumber, startOffset, _), _*) = partsInRange
    val (endPartNumber, _, _) = partsInRange.last

    val partStream = db.db.stream {
      getParts(layer, id)
        .filter(b => b.partNumber >= startPartNumber && b.partNumber <= endPartNumber)
        .sortBy(_.partNumber)
        .map(_.partData)
        .result
    }

    val is = {
      import com.here.platform.data.local.dataservice.db.utils.PublisherConverters._
      partStream.asInputStream
    }

    // skip leading bytes
    val skipped = start - startOffset
    is.skip(skipped)

    end
      .map { end =>
        // cut off trailing bytes
        val maxCount = end - start + 1
        BoundedInputStream.builder().setInputStream(is).setMaxCount(maxCount).get()
      }
      .getOrElse(is)
  }

  def startMultiPartUpload(layer: String, id: String): MultiPartUpload =
    MultiPartUploadImpl(layer, id)

  def uploadPart(multiPartUpload: MultiPartUpload, partNumber: Int, data: Array[Byte]): Unit = {
    // Part 0 is kept for the completion marker, so uploaded parts are numbered from 1.
    require(partNumber > 0 && partNumber <= 10000, s"Invalid part number [$partNumber]")
    multiPartUpload match {
      case MultiPartUploadImpl(layer, id) =>
        // Upsert lets a part be uploaded again, replacing its earlier data.
        db.run(DurableVolumePartTable.insertOrUpdate(layer, id, partNumber, data))
    }
  }

  private[api] def completeMultiPartUploadAction(multiPartUpload: MultiPartUpload,
                                                 partNumbers: Option[Set[Int]] = None): DBIO[Unit] =
    multiPartUpload match {
      case MultiPartUploadImpl(layer, id) =>
        // With a set given, every row not listed is deleted, including any old part 0, which is
        // then rewritten empty below.
        val removeDiscardedParts: DBIO[Int] = partNumbers.map { partNumbers =>
          DurableVolumePartTable
            .filter(b => b.layer === layer && b.id === id && !b.partNumber.inSet(partNumbers))
            .delete
        } getOrElse DBIO.successful(0)
        (removeDiscardedParts >> DurableVolumePartTable.insertOrUpdate((layer, id, 0, Array[Byte]()))).transactionally map (
            _ => ()
        )
    }

  def completeMultiPartUpload(multiPartUpload: MultiPartUpload,
                              partNumbers: Option[Set[Int]] = None): Unit =
    db.run(completeMultiPartUploadAction(multiPartUpload, partNumbers))

  /**
   * sum yields None when no rows match, which is read as 0; a missing part 0 fails earlier through
   * checkExists.
   */
  private[api] def totalSize(layer: String, id: String): DBIO[Long] =
    (checkExists(layer, id) >>
      getParts(layer, id).map(b => blobLength(b.partData)).sum.result).map(_.getOrElse(0L))

  def cancelMultiPartUpload(multiPartUpload: MultiPartUpload): Unit = multiPartUpload match {
    case MultiPartUploadImpl(layer, id) =>
      // Removes every stored part for the id, whether the upload was completed or not.
      delete(layer, id)
  }
}

object BlobByIdApi {

  sealed trait MultiPartUpload {
    def stringToken: String
    def id: String
  }

  /**
   * stringToken encodes this handle's layer and id with Utils.Tokenizer, and MultiPartUpload.apply
   * decodes such a string back into this class.
   */
  private final case class MultiPartUploadImpl(layer: String, id: String) extends MultiPartUpload {

    override def stringToken: String = Utils.Tokenizer.toToken(this)
  }

  object MultiPartUpload {

    def apply(string: String): MultiPartUpload = Utils.Tokenizer.fromToken[MultiPartUploadImpl](string)
  }
}
