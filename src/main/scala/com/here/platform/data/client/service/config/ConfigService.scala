/*
 * Declares the asynchronous contract for catalog configuration: reading, creating, updating and
 * deleting catalogs and layers, managing subscriptions, and listing subsets. Catalog mutations
 * return an Operation holding only an href, while status takes a URL string and returns a
 * StatusResponse. subscribe and unsubscribe return a token whose string is what subscriptionStatus
 * takes. The companion holds these small response types.
 */
package com.here.platform.data.client.service.config

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Source
import com.here.hrn.HRN
import com.here.platform.data.client.model.{
  CatalogConfiguration,
  CatalogSubset,
  CatalogSubsetsFingerprint,
  ListCatalogsParams,
  SubscriptionConfiguration,
  UpdatableLayer,
  WritableCatalogConfiguration,
  WritableSubscriptionConfiguration
}
import com.here.platform.data.client.settings.InternalSettings

import scala.collection.immutable.Seq
import scala.concurrent.Future

private[client] object ConfigService {

  case class Operation(href: String)

  /**
   * Only the exact lowercase strings success, failure and pending set a flag. Any other status
   * leaves all three false.
   */
  case class StatusResponse(status: String, href: Option[String]) {
    def isSuccess: Boolean = status == "success"
    def isFailure: Boolean = status == "failure"
    def isRunning: Boolean = status == "pending"
  }

  case class SubscriptionStatusToken(statusToken: String)

  /**
   * The flags match pending, failed, active or deleted exactly. Note that this uses failed, where
   * StatusResponse uses failure. Any other string leaves all four false, and hrn may be absent.
   */
  case class SubscriptionStatusResponse(status: String, hrn: Option[HRN]) {
    def isPending: Boolean = status == "pending"
    def isFailed: Boolean = status == "failed"
    def isActive: Boolean = status == "active"
    def isDeleted: Boolean = status == "deleted"
  }
}

private[data] trait ConfigService {
  def exists(hrn: HRN, settings: InternalSettings): Future[Boolean]

  def getConfig(hrn: HRN, settings: InternalSettings): Future[CatalogConfiguration]

  def getConfigFromHref(settings: InternalSettings, href: String): Future[CatalogConfiguration]

  def createCatalog(
      configuration: WritableCatalogConfiguration,
      settings: InternalSettings
  ): Future[ConfigService.Operation]

  def updateCatalog(
      hrn: HRN,
      configuration: WritableCatalogConfiguration,
      settings: InternalSettings
  ): Future[ConfigService.Operation]

  def status(settings: InternalSettings, url: String): Future[ConfigService.StatusResponse]

  def listCatalogs(settings: InternalSettings): Future[Seq[HRN]]

  /**
   * This overload returns full configurations as a Source. The settings-only form returns just
   * HRNs in an immutable Seq.
   */
  def listCatalogs(
      params: ListCatalogsParams,
      settings: InternalSettings
  ): Future[Source[CatalogConfiguration, NotUsed]]

  def deleteCatalog(hrn: HRN, settings: InternalSettings): Future[ConfigService.Operation]

  def deleteLayer(
      hrn: HRN,
      layer: String,
      settings: InternalSettings
  ): Future[ConfigService.Operation]

  def removeAutomaticVersionDeletion(
      hrn: HRN,
      settings: InternalSettings
  ): Future[ConfigService.Operation]

  def updateLayer(
      hrn: HRN,
      layerId: String,
      settings: InternalSettings,
      layer: UpdatableLayer
  ): Future[ConfigService.Operation]

  def subscriptionStatus(
      statusToken: String,
      settings: InternalSettings
  ): Future[ConfigService.SubscriptionStatusResponse]

  def subscribe(
      configuration: WritableSubscriptionConfiguration,
      settings: InternalSettings
  ): Future[ConfigService.SubscriptionStatusToken]

  def unsubscribe(
      hrn: HRN,
      settings: InternalSettings
  ): Future[ConfigService.SubscriptionStatusToken]

  def checkSubscriptionExists(hrn: HRN, settings: InternalSettings): Future[Boolean]

  def getSubscriptionConfig(
      hrn: HRN,
      settings: InternalSettings
  ): Future[SubscriptionConfiguration]

  /**
   * The optional limit defaults to None. Because it precedes settings, callers must pass settings
   * by name to use that default.
   */
  def listSubscriptions(
      limit: Option[Int] = None,
      settings: InternalSettings
  ): Future[Seq[SubscriptionConfiguration]]

  def listSubscriptionsAsSource(
      limit: Option[Int] = None,
      settings: InternalSettings
  ): Future[Source[SubscriptionConfiguration, NotUsed]]

  /**
   * limit and areas default to None, so settings must be named when they are skipped. areas takes
   * the general scala.collection.Seq, not the imported immutable one.
   */
  def getSubsets(
      hrn: HRN,
      limit: Option[Int] = None,
      areas: Option[scala.collection.Seq[String]] = None,
      settings: InternalSettings
  ): Future[Source[CatalogSubset, NotUsed]]

  def getSubset(
      hrn: HRN,
      subsetId: String,
      settings: InternalSettings
  ): Future[CatalogSubset]

  def getSubsetsFingerprint(
      hrn: HRN,
      settings: InternalSettings
  ): Future[CatalogSubsetsFingerprint]
}
