package com.here.platform.data.local.common.db

/**
  * Interface for managing mounted (ready for use) catalog versions.
  */
trait Mount[T] {

  /**
    * @return a mounted catalog version. None if the catalog version is not mounted.
    */
  def get(id: String): Option[T]

  /**
    * @return a mounted catalog version.
    * @throws NoSuchElementException If the catalog version is not mounted
    */
  final def apply(id: String): T = get(id).getOrElse {
    // Absence surfaces as NoSuchElementException, so callers not sure the id is mounted should use
    // get.
    throw new NoSuchElementException(s"$id does not exist")
  }

  /**
    * @return a set of mounted catalog version ids.
    */
  def keys: Set[String]

  /**
    * Mounts a catalog version.
    * @return a mounted catalog version.
    * @throws AlreadyExists If the catalog version is already present
    */
  def put(id: String): T

  /**
    * Unmounts the catalog version.
    *
    * Note: the catalog is closed and files are removed if necessary, so make sure all outstanding the table clients are closed
    * @param id catalog version
    * @return false if it was not mounted
    */
  def remove(id: String): Boolean
}

object Mount {

  /**
   * Unchecked, so put callers are not forced to handle it; MultiMount throws it when any member
   * already holds the id.
   */
  case class AlreadyExists(id: String) extends RuntimeException(s"Catalog $id already exists")

}
