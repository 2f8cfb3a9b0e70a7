package com.here.platform.data.client.model

/**
  * Base type of notifications.
  */
sealed trait Notification

/**
  * Represents a new catalog version.
  *
  * @param version It represents a new catalog version.
  * @param timestamp The commit timestamp of the new catalog version.
  */
final case class BatchPublicationNotification(version: Long, timestamp: Long)
    extends Notification {

  /////////////////////////////////////////////
  // Java compatibility
  /////////////////////////////////////////////

  def getCatalogVersion(): java.lang.Long = version
  /**
   * Both Long fields are boxed into java.lang.Long for Java callers, so the results are never
   * null.
   */
  def getCommitTimestamp(): java.lang.Long = timestamp
}
