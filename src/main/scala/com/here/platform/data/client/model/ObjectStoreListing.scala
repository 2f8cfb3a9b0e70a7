package com.here.platform.data.client.model

import java.util.Optional
import scala.collection.JavaConverters._
import scala.compat.java8.OptionConverters._

/**
 * A None pageToken marks the last page; Java callers see it as an empty Optional.
 */
case class ObjectStoreListing(items: Seq[ObjectStoreListingItem], pageToken: Option[String]) {

  /**
    * @return A list of [[ObjectStoreListingItem]].
    */
  def getItems(): java.util.List[ObjectStoreListingItem] = items.asJava

  /**
    * @return An optional token that allows you to resume fetching data. When empty, you have reached the end of the list.
    */
  def getPageToken(): Optional[String] = pageToken.asJava
}
