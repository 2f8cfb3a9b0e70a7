package com.here.platform.data.client.javadsl

import java.util.concurrent.CompletionStage
import java.util.{Iterator => JIterator, List => JList, OptionalInt => JOptionalInt}

import org.apache.pekko.Done
import com.here.hrn.HRN
import com.here.platform.data.client.model._

/**
 * Catalog and subscription admin calls for Java callers; every operation is asynchronous and its
 * result arrives through a CompletionStage.
 */
trait AdminApi {
  def listCatalogs(): CompletionStage[JList[HRN]]

  /**
   * Unlike the no-argument overload, this returns full configurations as an iterator rather than a
   * list of HRNs.
   */
  def listCatalogs(params: ListCatalogsParams): CompletionStage[JIterator[CatalogConfiguration]]

  def checkIfCatalogExists(hrn: HRN): CompletionStage[java.lang.Boolean]

  def getConfiguration(hrn: HRN): CompletionStage[CatalogConfiguration]

  def updateConfiguration(configuration: WritableCatalogConfiguration): CompletionStage[Done]

  def createCatalog(configuration: WritableCatalogConfiguration): CompletionStage[HRN]

  def deleteCatalog(hrn: HRN): CompletionStage[Done]

  def deleteLayer(hrn: HRN, layer: String): CompletionStage[Done]

  /**
    * Remove Automatic version deletion
    *
    * @param hrn HRN of catalog
    * @return Done
    */
  def removeAutomaticVersionDeletion(hrn: HRN): CompletionStage[Done]

  /**
    * Update a layer of a catalog.
    *
    * @param hrn HRN of catalog
    * @param layerId ID of a layer
    * @param layer [[UpdatableLayer]] used to update layer.
    * @return Done
    */
  def updateLayer(hrn: HRN, layerId: String, layer: UpdatableLayer): CompletionStage[Done]

  /**
   * Passes an empty limit, so this lists subscriptions with no limit argument applied.
   */
  def listSubscriptions(): CompletionStage[JIterator[SubscriptionConfiguration]] =
    listSubscriptions(JOptionalInt.empty())

  def listSubscriptions(limit: JOptionalInt): CompletionStage[JIterator[SubscriptionConfiguration]]

  def subscribe(
      configuration: WritableSubscriptionConfiguration
  ): CompletionStage[HRN]

  def unsubscribe(hrn: HRN): CompletionStage[Done]

  def getSubscriptionConfiguration(hrn: HRN): CompletionStage[SubscriptionConfiguration]

  def checkIfSubscriptionExists(hrn: HRN): CompletionStage[java.lang.Boolean]
}
