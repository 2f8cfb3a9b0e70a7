/*
 * Stores and reads objects by layer and key, keeping one metadata row per key in ObjectTable that
 * points at a blob held through BlobByIdApi under a generated id. Writes (put, multipart
 * completion, delete) build Slick actions that drop the old blob and write or remove the metadata
 * row, then run them in one transaction. A multipart upload is started, fed parts and then
 * completed or cancelled, with its key-level details and the by-id upload token carried in one
 * serialized token. Listing streams matching keys in key order, optionally folding deeper paths
 * into common prefixes, and pages by the last key returned.
 */
package com.here.platform.data.local.dataservice.db.api

import java.io.InputStream
import java.sql.Timestamp
import java.util.UUID

import com.here.platform.data.local.common.db.{Profile, ProfileRunner}
import com.here.platform.data.local.dataservice.db.api.BlobByIdApi.{
  MultiPartUpload => ByIdMultiPartUpload
}
import com.here.platform.data.local.dataservice.db.api.BlobByKeyApi.{
  MultiPartUpload,
  MultiPartUploadImpl,
  PageToken,
  PageTokenImpl
}
import com.here.platform.data.local.dataservice.db.model.ObjectMetadata.{
  CommonPrefixMeta,
  Meta,
  ObjectMeta
}
import com.here.platform.data.local.dataservice.db.module.{BlobByIdModule, BlobByKeyModule}
import com.here.platform.data.local.dataservice.db.utils.PublisherConverters.PublisherAsIterator
import com.here.platform.data.local.dataservice.db.utils.Utils.Tokenizer
import com.here.platform.data.local.dataservice.db.utils.Utils.using

import scala.concurrent.ExecutionContext

object BlobByKeyApi {

  sealed trait PageToken {
    def stringToken: String
  }

  /**
   * lastKey is the key of the last entry on the page; for a folded folder it ends with "/".
   */
  private final case class PageTokenImpl(lastKey: String) extends PageToken {
    override def stringToken: String = Tokenizer.toToken(this)
  }

  object PageToken {
    /**
     * Only PageTokenImpl can be decoded here, so the pattern match in list always matches a token
     * built this way.
     */
    def apply(string: String): PageToken = Tokenizer.fromToken[PageTokenImpl](string)
  }

  sealed trait MultiPartUpload {
    def stringToken: String
  }

  /**
   * These fields are captured at start and replayed at completion, because parts are sent only to
   * the by-id upload and carry no key details.
   */
  private final case class MultiPartUploadImpl(layer: String,
                                               key: String,
                                               contentType: String,
                                               contentEncoding: Option[String],
                                               lastModifiedMillis: Option[Long],
                                               byIdMultiPartUploadToken: String)
      extends MultiPartUpload {
    override def stringToken: String = Tokenizer.toToken(this)
  }

  object MultiPartUpload {
    def apply(string: String): MultiPartUpload = Tokenizer.fromToken[MultiPartUploadImpl](string)
  }
}

class BlobByKeyApi(db: BlobByKeyModule with BlobByIdModule with Profile with ProfileRunner) {
  import db.ObjectTable
  import db.profile.api._
  implicit private val context: ExecutionContext = db.executionContext

  val byId = new BlobByIdApi(db)

  private def keyQuery(layer: String, key: String) =
    ObjectTable.filter(o => (o.layer === layer) && (o.key === key))

  /**
   * Only the first matching row is used; an absent key gives None.
   */
  def getOptionMetadata(layer: String, key: String): Option[ObjectMeta] =
    db.run(keyQuery(layer, key).result).headOption

  def getMetadata(layer: String, key: String): ObjectMeta = getOptionMetadata(layer, key).getOrElse(
    throw new NoSuchElementException(s"Object [$key] does not exist in layer [$layer]")
  )

  /**
   * Resolves the key to its blob id first, so a missing key throws NoSuchElementException before
   * any blob read.
   */
  def get(layer: String, key: String): InputStream = byId.get(layer, getMetadata(layer, key).blobId)

  def get(layer: String, key: String, start: Long, end: Option[Long]): InputStream =
    byId.get(layer, getMetadata(layer, key).blobId, start, end)

  def put(layer: String,
          key: String,
          data: Array[Byte],
          contentType: String,
          contentEncoding: Option[String] = None,
          lastModified: Option[Timestamp] = None): Unit = {

    // The existing row is read now, and the action deletes the blob it pointed to; with no row the
    // action does nothing.
    val deleteExistingBlob: DBIO[Unit] = getOptionMetadata(layer, key)
      .map(o => byId.deleteAction(layer, o.blobId))
      .getOrElse(DBIO.successful(()))

    // A fresh id per put keeps the new blob apart from the one being deleted in the same
    // transaction.
    val blobId = UUID.randomUUID().toString
    val putNewBlob: DBIO[Unit] = byId.putAction(layer, blobId, data)

    val putNewMetadata = ObjectTable.insertOrUpdate(
      ObjectMeta(
        layer,
        key,
        blobId,
        contentType,
        contentEncoding,
        lastModified.getOrElse(new Timestamp(System.currentTimeMillis())),
        data.length.toLong
      )
    )

    // Old blob removed, new blob stored, then metadata upserted; if any step fails the transaction
    // rolls back all three.
    db.run((deleteExistingBlob >> putNewBlob >> putNewMetadata).transactionally)
  }

  def startMultiPartUpload(layer: String,
                           key: String,
                           contentType: String,
                           contentEncoding: Option[String],
                           lastModifiedMillis: Option[Long] = None): MultiPartUpload =
    // The by-id upload gets its own random id, which also becomes the blob id recorded at
    // completion.
    MultiPartUploadImpl(
      layer,
      key,
      contentType,
      contentEncoding,
      lastModifiedMillis,
      byId.startMultiPartUpload(layer, UUID.randomUUID().toString).stringToken
    )

  def uploadPart(multiPartUpload: MultiPartUpload,
                 partNumber: Int,
                 data: Array[Byte]): Unit = multiPartUpload match {
    case uploadImpl: MultiPartUploadImpl =>
      byId.uploadPart(ByIdMultiPartUpload(uploadImpl.byIdMultiPartUploadToken), partNumber, data)
  }

  def completeMultiPartUpload(multiPartUpload: MultiPartUpload,
                              partNumbers: Option[Set[Int]] = None): Unit = multiPartUpload match {
    // The trait is sealed and its only implementation is private, so this single case covers every
    // token.
    case MultiPartUploadImpl(layer,
                             key,
                             contentType,
                             contentEncoding,
                             lastModifiedMillis,
                             byIdMultipartUploadToken) =>
      val deleteExistingBlob: DBIO[Unit] = getOptionMetadata(layer, key)
        .map(o => byId.deleteAction(layer, o.blobId))
        .getOrElse(DBIO.successful(()))

      val byIdMultiPartUpload = ByIdMultiPartUpload(byIdMultipartUploadToken)

      val completeBlobUpload =
        byId.completeMultiPartUploadAction(byIdMultiPartUpload, partNumbers)

      // Size is read from byId.totalSize after the parts are completed in the same chain, so the
      // row's size matches the assembled blob.
      val putMetadata = byId
        .totalSize(layer, byIdMultiPartUpload.id)
        .flatMap(
          size =>
            ObjectTable.insertOrUpdate(
              ObjectMeta(
                layer,
                key,
                byIdMultiPartUpload.id,
                contentType,
                contentEncoding,
                new Timestamp(lastModifiedMillis.getOrElse(System.currentTimeMillis())),
                size
              )
          ))

      db.run((deleteExistingBlob >> completeBlobUpload >> putMetadata).transactionally)
  }

  def cancelMultiPartUpload(multiPartUpload: MultiPartUpload): Unit = multiPartUpload match {
    case multiPartUploadImpl: MultiPartUploadImpl =>
      byId.cancelMultiPartUpload(ByIdMultiPartUpload(multiPartUploadImpl.byIdMultiPartUploadToken))
  }

  def delete(layer: String, key: String): Unit = {
    val deleteBlob: DBIO[Unit] = getOptionMetadata(layer, key)
      .map(o => byId.deleteAction(layer, o.blobId))
      .getOrElse(DBIO.successful(()))

    val deleteMetadata = keyQuery(layer, key).delete

    // The metadata row is removed before the blob, and both happen in one transaction; an unknown
    // key deletes nothing.
    db.run((deleteMetadata >> deleteBlob).transactionally)
  }

  def list(layer: String,
           parent: String,
           deep: Boolean,
           limit: Option[Int] = None,
           page: Option[PageToken] = None): (Seq[Meta], Option[PageToken]) = {
    // Parent must be relative and limit, if given, must be at least 1.
    require(!parent.startsWith("/"), s"Invalid parent [$parent]")
    limit.foreach(l => require(l > 0, s"Invalid limit [$l]"))

    // force parent with trailing slash
    val thePrefix = if (parent.isEmpty || parent.endsWith("/")) parent else s"$parent/"

    val lastKey = page.map { case PageTokenImpl(k) => k }

    // using closes the streaming iterator after the block, so the result must be fully forced
    // inside it, which toVector does.
    using(
      db.db
        .stream({
          val keys = ObjectTable
            .filter(o => (o.layer === layer) && (o.key startsWith thePrefix))
            .sortBy(_.key)
          // When a non-deep page ended on a folder token, e.g. prefix "a/" and lk "a/b/", every
          // key under "a/b/" is skipped so the folder is not listed again and the next page starts
          // at keys such as "a/c".
          lastKey
            .map(lk =>
              if (!deep && lk.endsWith("/") && lk.length > thePrefix.length) {
                keys.filter(o => (o.key > lk) && !(o.key startsWith lk))
              } else {
                keys.filter(_.key > lk)
              })
            .getOrElse(keys)
            .result
        })
        .asCloseableIterator(8)) { iterator =>
      val stream = if (deep) {
                      iterator
                        .toStream
                    } else {
                      // Keys sorted together under one subfolder map to equal prefix entries, and
                      // distinct keeps the first; a leading entry equal to lastKey is then
                      // dropped.
                      iterator
                        .map(
                          obj => {
                            // With prefix "a/", key "a/b/c" finds a slash at index 3 and becomes
                            // prefix "a/b", while "a/d" has none and stays an object.
                            val nextSlashIndex = obj.key.indexOf('/', thePrefix.length)
                            if (nextSlashIndex == -1) {
                              obj
                            } else {
                              CommonPrefixMeta(layer, obj.key.substring(0, nextSlashIndex))
                            }
                          }
                        )
                        .toStream
                        .distinct
                        .dropWhile(m => lastKey.contains(m.key))
                    }

      // One extra entry is read to learn whether more remain: with limit 2 and three entries, 3 >
      // 2, so a token is built from the second entry.
      val limitedPlusOne = limit.map(l => stream.take(l + 1)).getOrElse(stream).toVector
      val limited = limit.map(limitedPlusOne.take).getOrElse(limitedPlusOne)
      (limited, if (limit.exists(_ < limitedPlusOne.size)) {
        Some(PageTokenImpl(limited.last match {
          // The trailing "/" marks a folder token, which sends the next call down the
          // subtree-skipping branch.
          case folder: CommonPrefixMeta => s"${folder.key}/"
          case other => other.key
        }))
      } else {
        None
      })
    }
  }

}
