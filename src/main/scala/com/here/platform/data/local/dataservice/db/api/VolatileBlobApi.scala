package com.here.platform.data.local.dataservice.db.api

import com.here.platform.data.local.common.db.{Profile, ProfileRunner}
import com.here.platform.data.local.dataservice.db.module.BlobModule

/**
 * Each db.run returns its value directly, not a future, so every method blocks until the database
 * answers.
 */
class VolatileBlobApi(val db: BlobModule with Profile with ProfileRunner) {

  import db.profile.api._

  /**
    * Checks if exist blob with provided layerId and handle
    *
    * @param layer layerId
    * @param handle handle of partition
    * @return `true` if blob exists
    */
  def exists(layer: String, handle: String): Boolean =
    db.run(getQuery(layer, handle).exists.result)

  /**
    * Returns `Blob` if blob with provided `layerId` and `handle` exists
    *
    * layerId and handle should uniquely identifies blob
    * @param layer layerId
    * @param handle handle of partition
    * @return [[Option]] of [[Array]] of [[Byte]]
    */
  def getOption(layer: String, handle: String): Option[Array[Byte]] =
    // No matching row gives None; if several rows match, the first one returned is used.
    db.run(getQuery(layer, handle).map(_.data).result).headOption

  /**
    * Returns `Blob` if blob with provided `layerId` and `handle` exists.
    * If blob does not exist exception will be thrown
    *
    * layerId and handle should uniquely identifies blob
    * @param layer layerId
    * @param handle handle of partition
    * @return [[Array]] of [[Byte]]
    */
  def get(layer: String, handle: String): Array[Byte] = getOption(layer, handle).get

  /**
    * Puts data into blob store if blob with the provided `layer` and `handle` does not exist.
    * Replace data with provided `data` if blob with provided `layer` and `handle` already exists.
    *
    * @param layer layerId
    * @param handle handle of partition
    * @param data data associated with layerId and handle
    */
  def put(layer: String, handle: String, data: Array[Byte]): Unit =
    db.run(db.VolatileVolumeTable.insertOrUpdate((layer, handle, data)))

  /**
    * Puts several blobs into store in one transaction
    *
    * @param blobs [[Seq]] of (layer, handle, data) to put in store
    */
  def put(blobs: Seq[(String, String, Array[Byte])]): Unit =
    // transactionally makes the batch all-or-nothing; an empty Seq writes nothing.
    db.run(DBIO.seq(blobs.map(b => db.VolatileVolumeTable.insertOrUpdate(b)): _*).transactionally)

  /**
    * Deletes blob from store
    *
    * @param layer layerId
    * @param handle handle of partition
    * @return `true` if a blob was deleted
    */
  def delete(layer: String, handle: String): Boolean =
    // delete yields the number of removed rows; zero means nothing matched.
    db.run(getQuery(layer, handle).delete) > 0

  private def getQuery(layer: String, handle: String) =
    // === builds an SQL comparison; plain == would compare the column objects in Scala instead.
    db.VolatileVolumeTable.filter(row => row.layer === layer && row.handle === handle)
}
