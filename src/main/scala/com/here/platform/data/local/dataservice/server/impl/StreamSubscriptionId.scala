/*
 * Identifies a stream subscription as a prefix and a consumer id joined by a slash, both
 * non-empty.
 */
package com.here.platform.data.local.dataservice.server.impl

case class StreamSubscriptionId(prefix: String, consumerId: String) {
  require(prefix.nonEmpty && consumerId.nonEmpty)
  override def toString: String = prefix + "/" + consumerId

}

object StreamSubscriptionId {
  def apply(catalogID: String,
            layerId: String,
            groupId: String,
            consumerId: String): StreamSubscriptionId =
    // E.g. catalog c, layer l, group g gives prefix "subscription-c-l-g".
    new StreamSubscriptionId(s"subscription-$catalogID-$layerId-$groupId", consumerId)

  /**
   * Parses "prefix/consumer". Any split that does not give exactly two parts, such as "a" or
   * "a/b/c", becomes NoSuchElementException. "/b" passes the split but fails the require with
   * IllegalArgumentException.
   */
  def apply(subscriptionId: String): StreamSubscriptionId = {
    try {
      val Array(prefix, consumerId) = subscriptionId.split("/")

      new StreamSubscriptionId(prefix, consumerId)
    } catch {
      case _: MatchError =>
        throw new NoSuchElementException(s"Subscription $subscriptionId does not exist")
    }
  }
}
