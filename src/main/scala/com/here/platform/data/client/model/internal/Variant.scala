/*
 * Holds an id and url pair, with getters that return each field unchanged.
 */
package com.here.platform.data.client.model.internal

final private[data] case class Variant(id: String, url: String) {
  def getId: String = id
  def getUrl: String = url
}
