/*
 * Presents several mounts as one. Reads try the mounts in order and return the first hit, keys is
 * their union, and new ids always go to putMount once no mount has them.
 */
package com.here.platform.data.local.common.db

/**
  * Fuses multiple mount implementations into a single mount
  */
class MultiMount[T](mounts: Seq[Mount[T]], putMount: Mount[T]) extends Mount[T] {

  require(mounts.contains(putMount), "putMount must be included in the sequence of mounts")

  override def get(id: String): Option[T] = {
    mounts.view.flatMap(_.get(id)).headOption
  }

  override def keys: Set[String] = mounts.flatMap(_.keys)(collection.breakOut)

  override def put(id: String): T = synchronized {
    if (get(id).nonEmpty) {
      throw new Mount.AlreadyExists(id)
    }
    putMount.put(id)
  }

  override def remove(id: String): Boolean = {
    // Through the view, removal stops at the first mount that reports true.
    mounts.view.map(_.remove(id)).find(identity).getOrElse(false)
  }
}
