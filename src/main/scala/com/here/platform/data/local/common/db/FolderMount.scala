/*
 * Keeps the catalogs mounted from a directory in step with the files in it. Construction creates
 * the folder, mounts each matching file and then registers a watcher for created and deleted
 * entries. Every get and keys call first drains the pending watcher events, so a file added or
 * removed on disk is mounted or dropped on the next read. Changes run under the instance lock, and
 * remove also deletes the catalog's files for each of the engine's extensions.
 */
package com.here.platform.data.local.common.db

import java.nio.file._

import com.here.platform.data.local.common.db.engine.{Engine, FileEngineConfig, ProfileConfig}

import collection.JavaConverters._
import scala.collection.mutable

/**
  * Mount implementation that uses a directory as source
  */
class FolderMount[T](apply: ProfileConfig => T, engine: Engine.Value, folder: Path)
    extends FileLikeMount[T](engine, folder.toString)
    with MapMount[T] {

  private val watcher = FileSystems.getDefault.newWatchService()
  // This call must stay below the watcher field, because vals are set in declaration order and an
  // earlier call would see the watcher as null.
  initFolder()

  private def initFolder(): Unit = {
    folder.toFile.mkdirs()
    fullSync()
    folder.register(
      watcher,
      StandardWatchEventKinds.ENTRY_CREATE,
      StandardWatchEventKinds.ENTRY_DELETE
    )
  }

  private def fullSync(): Unit = synchronized {
    val alreadyMounted = keys
    val found = folder
      .toFile()
      .list()
      .flatMap(maybeExtractId)
      .toSet
    // mount the new ones
    (found -- alreadyMounted) foreach tryPut
    // remove deleted ones
    (alreadyMounted -- found) foreach remove
  }

  // idempotent
  private def sync(): Unit = synchronized {
    // Events are collected per id before anything is mounted, so the last event in a batch wins: a
    // create and then a delete of x leaves x only in toDelete.
    val toCreate = mutable.Set.empty[String]
    val toDelete = mutable.Set.empty[String]

    def extract(event: WatchEvent[_]): Option[String] = {
      val filename = event.context().asInstanceOf[Path].toString
      maybeExtractId(filename)
    }

    Iterator
      .continually(watcher.poll)
      .takeWhile(_ != null)
      .foreach { k =>
        k.pollEvents().asScala foreach { event =>
          val kind = event.kind
          if (kind == StandardWatchEventKinds.ENTRY_CREATE) {
            extract(event).foreach { id =>
              toCreate += id
              toDelete -= id // incase the same id is deleted in this batch
            }
          } else if (kind == StandardWatchEventKinds.ENTRY_DELETE) {
            extract(event).foreach { id =>
              toCreate -= id // incase the same id is created in this batch
              toDelete += id
            }
          } else if (kind == StandardWatchEventKinds.OVERFLOW) {
            logger.debug(s"Overflow event while watching folder $folder. Full syncing.")
            fullSync()
          }
        }
        // reset returns false once the key is no longer valid, for example after the folder is
        // deleted, and then require throws IllegalArgumentException out of get or keys.
        require(k.reset(), s"Folder $folder is invalid")
      }
    toCreate foreach { id =>
      // could already been created in fullSync
      if (!contains(id)) tryPut(id)
    }
    toDelete foreach { id =>
      // could already have been deleted in fullSync
      if (contains(id)) {
        logger.warn(s"Catalog file no longer exists: $id")
        remove(id)
      }
    }
  }

  def create(id: String): T = {
    apply(ProfileConfig(engine, FileEngineConfig(idToPath(id))))
  }

  override def remove(id: String): Boolean = synchronized {
    if (super.remove(id)) {
      (additionalExtensions :+ extension).foreach { ext =>
        // Every extension is tried, the main one and each additional one, and files that are
        // already gone are skipped without an error.
        Files.deleteIfExists(Paths.get(idToPath(id, ext)))
      }
      true
    } else {
      false
    }
  }

  override def get(id: String): Option[T] = {
    sync()
    super.get(id)
  }

  override def keys: Set[String] = {
    sync()
    super.keys
  }

  override def put(id: String): T = synchronized {
    super.put(id)
  }
}
