package com.here.platform.data.client.scaladsl

import com.here.hrn.HRN
import com.here.platform.data.client.model._
import org.apache.pekko.Done
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.NotUsed
import scala.collection.immutable.Seq
import scala.concurrent.Future

/**
 * Every operation returns a Future, so errors arrive as a failed future rather than a thrown
 * exception. The Source-returning methods are wrapped in a Future: that future completes once the
 * Source is handed over, and errors while streaming appear in the stream itself, not in the
 * future. Because of the import above, Seq in results means scala.collection.immutable.Seq. The
 * areas parameters are typed scala.collection.Seq, so they also accept mutable sequences. The two
 * listCatalogs overloads return different things: the no-argument one gives only HRNs in a strict
 * Seq, and the params one streams full configurations. Scala allows default arguments on only one
 * alternative of an overloaded method, so at most one listCatalogs variant can take defaults. For
 * limit and areas, None is the default, so callers may leave them out. Overriding implementations
 * inherit these defaults from this trait.
 */
trait AdminApi {

  /**
    * Lists catalog HRNs available to the requester.
    *
    * @return A future to sequence of catalog [[com.here.hrn.HRN]]s.
    */
  def listCatalogs(): Future[Seq[HRN]]

  /**
    * Gets configurations for catalogs available to the requester.
    *
    * @param params listCatalogs query param object
    * @return A future to a catalogs configurations source.
    */
  def listCatalogs(
      params: ListCatalogsParams
  ): Future[Source[CatalogConfiguration, NotUsed]]

  /**
    * Checks if catalog exists.
    *
    * @param hrn catalog HRN
    * @return A future to boolean flag
    */
  def checkIfCatalogExists(hrn: HRN): Future[Boolean]

  /**
    * Gets the catalog configuration.
    *
    * @param hrn catalog HRN
    * @return A future to [[com.here.platform.data.client.model.CatalogConfiguration]]
    */
  def getConfiguration(hrn: HRN): Future[CatalogConfiguration]

  /**
    * Updates catalog configuration.
    *
    * @param configuration the catalog configuration to be written
    * @return A future to [[org.apache.pekko.Done]]
    */
  def updateConfiguration(configuration: WritableCatalogConfiguration): Future[Done]

  /**
    * Creates new catalog with given [[com.here.platform.data.client.model.WritableCatalogConfiguration]]
    *
    * @param configuration the expected catalog configuration
    * @return A future to the [[com.here.hrn.HRN]] of created catalog
    */
  def createCatalog(configuration: WritableCatalogConfiguration): Future[HRN]

  /**
    * Deletes catalog
    *
    * @param hrn catalog HRN
    * @return A future to [[org.apache.pekko.Done]]
    */
  def deleteCatalog(hrn: HRN): Future[Done]

  /**
   * Deletes layer data provided that layer configuration allows it.
   *
   * @param hrn Catalog HRN specifying catalog where the layer belongs.
   * @param layer Technical identifier of the layer.
   * @return [[org.apache.pekko.Done]]
   */
  def deleteLayer(hrn: HRN, layer: String): Future[Done]

  /**
    * Disables the automatic deletion of the oldest version.
    * Existing catalogs that have this version limit may opt out of it by using this method.
    *
    * @param hrn catalog HRN
    * @return A future to [[org.apache.pekko.Done]]
    */
  def removeAutomaticVersionDeletion(hrn: HRN): Future[Done]

  /**
   * Change layer attributes.
   *
   * @param hrn Catalog HRN specifying catalog where the layer belongs.
   * @param layerId Technical identifier of the layer.
   * @param layer [[UpdatableLayer]] payload.
   * @return [[org.apache.pekko.Done]]
   */
  def updateLayer(hrn: HRN, layerId: String, layer: UpdatableLayer): Future[Done]

  /**
    * Gets the list of subscriptions.
    *
    * @param limit limit param to limit number of elements in response
    * @return A future to sequence of [[com.here.platform.data.client.model.SubscriptionConfiguration]]
    */
  def listSubscriptions(limit: Option[Int] = None): Future[Seq[SubscriptionConfiguration]]

  /**
    * Lists the subscriptions as source.
    *
    * @param limit limit param to limit number of elements in response
    * @return A future to source of [[com.here.platform.data.client.model.SubscriptionConfiguration]]
    */
  def listSubscriptionsAsSource(
      limit: Option[Int] = None
  ): Future[Source[SubscriptionConfiguration, NotUsed]]

  /**
    * Creates new subscription on source catalog with the configuration given.
    *
    * @param configuration for subscriptions
    * @return A future to the [[com.here.hrn.HRN]] of created subscription
    */
  def subscribe(configuration: WritableSubscriptionConfiguration): Future[HRN]

  /**
    * Delete subscription.
    *
    * @param hrn subscription HRN
    * @return A future to [[org.apache.pekko.Done]]
    */
  def unsubscribe(hrn: HRN): Future[Done]

  /**
    * Gets the subscription configuration.
    *
    * @param hrn subscription HRN
    * @return A future to [[com.here.platform.data.client.model.SubscriptionConfiguration]]
    */
  def getSubscriptionConfiguration(hrn: HRN): Future[SubscriptionConfiguration]

  /**
    * Checks if subscription exists.
    *
    * @param hrn subscription HRN
    * @return A future to boolean flag
    */
  def checkIfSubscriptionExists(hrn: HRN): Future[Boolean]

  /**
   * Get the subsets for given catalog.
   *
   * @param hrn catalog HRN
   * @param limit upper limit of returned number of elements
   * @param areas filter applied to get catalog subsets
   * @return A future to sequence of [[CatalogSubset]]
   */
  def getSubsets(
      hrn: HRN,
      limit: Option[Int] = None,
      areas: Option[scala.collection.Seq[String]] = None
  ): Future[Seq[CatalogSubset]]

  /**
   * Get the subsets asynchronously for given catalog.
   *
   * @param hrn catalog HRN
   * @param limit upper limit of returned number of elements
   * @param areas filter applied to get catalog subsets
   * @return A future to source of [[CatalogSubset]]
   */
  def getSubsetsAsSource(
      hrn: HRN,
      limit: Option[Int] = None,
      areas: Option[scala.collection.Seq[String]] = None
  ): Future[Source[CatalogSubset, NotUsed]]

  /**
   * Get the subset for given catalog and subsetId.
   *
   * @param hrn catalog HRN
   * @param subsetId subset Identifier
   * @return A future to [[CatalogSubset]]
   */
  def getSubset(hrn: HRN, subsetId: String): Future[CatalogSubset]

  /**
   * Get the current subsets fingerprint value for given catalog.
   *
   * @param hrn catalog HRN
   * @return A future to [[CatalogSubsetsFingerprint]]
   */
  def getSubsetsFingerprint(hrn: HRN): Future[CatalogSubsetsFingerprint]
}
