/*
 * Stores and reads byte blobs keyed by layer and handle in DurableVolumeTable, running each Slick
 * action synchronously through run. Every read, existence check and delete starts from the filter
 * in getQuery. Both put overloads share putAction, which reports whether a row was newly inserted.
 */
package com.here.platform.data.local.dataservice.db.api

import com.here.platform.data.local.common.db.{Profile, ProfileRunner}
import com.here.platform.data.local.dataservice.db.module.BlobModule

import scala.concurrent.ExecutionContext
import scala.util.{Failure, Success}

class BlobApi(val db: BlobModule with Profile with ProfileRunner) {
  import db.profile.api._
  import db._

  implicit val context: ExecutionContext = executionContext

  def exists(layer: String, handle: String): Boolean = run(
    getQuery(layer, handle).exists.result
  )

  def getOption(layer: String, handle: String): Option[Array[Byte]] = {
    run(getQuery(layer, handle).map(_.data).result).headOption
  }

  def get(layer: String, handle: String): Array[Byte] = {
    // Throws NoSuchElementException when no blob matches.
    getOption(layer, handle).get
  }

  private def putAction(layer: String, handle: String, data: Array[Byte]) = {
    val tryInsert = (DurableVolumeTable += ((layer, handle, data)))
    // A failed insert is checked again: if the row already exists the result is false, so putting
    // the same layer and handle twice returns true and then false; otherwise the original error is
    // rethrown.
    tryInsert.asTry.flatMap {
      case Success(_) =>
        // inserted
        DBIO.successful(true)
      case Failure(exception) =>
        // check if existed
        getQuery(layer, handle).exists.result.map {
          case true =>
            // existed
            false
          case false => throw exception
        }
    }
  }

  def put(layer: String, handle: String, data: Array[Byte]): Boolean = {
    run(putAction(layer, handle, data).transactionally)
  }

  // returns `true` if a blob has been inserted, `false` - if it existed
  def put(blobs: Seq[(String, String, Array[Byte])]): Seq[Boolean] = run(
    DBIO
      .sequence(
        blobs.map { case (layer, handle, data) => putAction(layer, handle, data) }
      )
      .transactionally
  )

  /**
   * True when at least one row was deleted.
   */
  def delete(layer: String, handle: String): Boolean = run(
    getQuery(layer, handle).delete.transactionally
  ) != 0

  private def getQuery(layer: String, handle: String) =
    DurableVolumeTable.filter(row => row.layer === layer && row.handle === handle)
}
