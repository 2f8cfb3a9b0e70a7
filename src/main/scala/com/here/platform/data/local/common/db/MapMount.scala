package com.here.platform.data.local.common.db

import scala.collection.concurrent.TrieMap

/**
  * Mount implementation that keeps the mounted catalog versions in a map, created on put
  */
trait MapMount[T] extends Mount[T] {

  private val mounted = TrieMap.empty[String, T]

  /**
    * @return a new catalog version for the id
    */
  protected def create(id: String): T

  def contains(id: String): Boolean = mounted.contains(id)

  override def get(id: String): Option[T] = mounted.get(id)

  override def keys: Set[String] = mounted.keySet.toSet

  override def put(id: String): T = synchronized {
    if (mounted.contains(id)) {
      throw Mount.AlreadyExists(id)
    }
    val value = create(id)
    mounted.put(id, value)
    value
  }

  override def remove(id: String): Boolean = mounted.remove(id).nonEmpty
}
