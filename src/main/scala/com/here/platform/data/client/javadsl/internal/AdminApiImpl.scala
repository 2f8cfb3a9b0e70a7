/*
 * Adapts the Scala admin API to Java callers. Each method null-checks its arguments with require,
 * which throws before any request is made, then calls the delegate. It converts the result to Java
 * types, such as boxed Booleans, lists and iterators, and turns the Future into a CompletionStage.
 * Methods that create, change or delete catalogs or layers first pass the catalog HRN to the
 * invalidateCache hook.
 */
package com.here.platform.data.client.javadsl.internal

import java.util.OptionalInt
import java.util.concurrent.CompletionStage
import java.util.{Iterator => JIterator, List => JList}

import org.apache.pekko.Done
import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.impl.JavaMapping.{
  listMapping,
  iteratorMapping,
  ConfigurationMapping,
  HRNMapping,
  SubscriptionConfigurationMapping
}
import com.here.platform.data.client.impl.JavaMapping.Implicits._
import com.here.platform.data.client.javadsl.AdminApi
import com.here.platform.data.client.model._
import com.here.platform.data.client.scaladsl.{AdminApi => ScalaAdminApi}
import com.here.platform.data.client.utils.IteratorUtils._
import com.here.platform.data.client.utils.SameThreadExecutionContext

import scala.compat.java8.OptionConverters._
import scala.compat.java8.FutureConverters._

/**
 * invalidateCache does nothing by default. When it is called, it runs synchronously before the
 * delegate request is issued, so an entry is cleared even if the request later fails.
 */
private[client] final class AdminApiImpl(delegate: ScalaAdminApi,
                                         clientExecutionContext: ClientExecutionContext,
                                         invalidateCache: HRN => Unit = (_) => {})
    extends AdminApi
    with Implicits {

  /**
   * The result conversions are cheap, so they run on whichever thread completes the delegate's
   * Future rather than being scheduled on a pool.
   */
  implicit private val executionContext: SameThreadExecutionContext.type = SameThreadExecutionContext

  override def checkIfCatalogExists(hrn: HRN): CompletionStage[java.lang.Boolean] = {
    require(hrn != null, "hrn cannot be null")

    // CompletionStage needs a reference type, so the Scala Boolean is boxed into
    // java.lang.Boolean.
    delegate
      .checkIfCatalogExists(hrn)
      .map(boolean2Boolean(_))
      .toJava
  }

  override def getConfiguration(hrn: HRN): CompletionStage[CatalogConfiguration] = {
    require(hrn != null, "hrn cannot be null")

    delegate.getConfiguration(hrn).toJava
  }

  override def updateConfiguration(
      configuration: WritableCatalogConfiguration
  ): CompletionStage[Done] = {
    require(configuration != null, "configuration cannot be null")

    // hrn is an Option. A configuration without an HRN clears nothing, while one carrying an HRN
    // has that catalog's cache entry dropped.
    if (configuration.hrn.isDefined) {
      invalidateCache(configuration.hrn.get)
    }

    delegate.updateConfiguration(configuration).toJava
  }

  override def createCatalog(
      configuration: WritableCatalogConfiguration
  ): CompletionStage[HRN] = {
    require(configuration != null, "configuration cannot be null")

    // The same rule applies on create: an HRN given up front is invalidated in case stale data for
    // that catalog is cached.
    if (configuration.hrn.isDefined) {
      invalidateCache(configuration.hrn.get)
    }

    delegate.createCatalog(configuration).toJava
  }

  override def deleteCatalog(hrn: HRN): CompletionStage[Done] = {
    require(hrn != null, "hrn cannot be null")

    // The cache is cleared before the delete is sent, so a failed delete still leaves the entry
    // invalidated.
    invalidateCache(hrn)
    delegate.deleteCatalog(hrn).toJava
  }

  override def deleteLayer(hrn: HRN, layer: String): CompletionStage[Done] = {
    require(hrn != null, "hrn cannot be null")
    require(layer != null, "layer cannot be null")

    // Deleting a single layer invalidates the entry for the whole catalog, because the hook takes
    // only the catalog HRN.
    invalidateCache(hrn)
    delegate.deleteLayer(hrn, layer).toJava
  }

  override def listCatalogs(): CompletionStage[JList[HRN]] = {
    delegate
      .listCatalogs()
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Unlike the parameterless overload, which returns a list of HRNs, this overload returns full
   * configurations through an iterator.
   */
  override def listCatalogs(params: ListCatalogsParams): CompletionStage[JIterator[CatalogConfiguration]] = {
    require(params != null, "params cannot be null")
    // The delegate's result is turned into an iterator with the client's materializer, then
    // wrapped as a java.util.Iterator.
    delegate
      .listCatalogs(params)
      .map(_.toIterator(clientExecutionContext.materializer).convertToJava)
      .toJava
  }

  override def removeAutomaticVersionDeletion(hrn: HRN): CompletionStage[Done] = {
    require(hrn != null, "hrn cannot be null")
    delegate.removeAutomaticVersionDeletion(hrn).toJava
  }

  override def updateLayer(hrn: HRN,
                           layerId: String,
                           layer: UpdatableLayer): CompletionStage[Done] = {
    require(hrn != null, "hrn cannot be null")
    require(layer != null, "layer cannot be null")
    delegate.updateLayer(hrn, layerId, layer).toJava
  }

  override def listSubscriptions(
      limit: OptionalInt
  ): CompletionStage[JIterator[SubscriptionConfiguration]] = {
    // An empty OptionalInt becomes None and a present value becomes Some, for example
    // OptionalInt.of(10) becomes Some(10).
    delegate
      .listSubscriptions(limit.asScala)
      .map(_.toIterator.convertToJava)
      .toJava
  }

  override def subscribe(
      configuration: WritableSubscriptionConfiguration
  ): CompletionStage[HRN] = {
    require(configuration != null, "configuration cannot be null")
    delegate.subscribe(configuration).toJava
  }

  override def unsubscribe(hrn: HRN): CompletionStage[Done] = {
    require(hrn != null, "hrn cannot be null")
    delegate.unsubscribe(hrn).toJava
  }

  override def getSubscriptionConfiguration(hrn: HRN): CompletionStage[SubscriptionConfiguration] = {
    require(hrn != null, "hrn cannot be null")
    delegate.getSubscriptionConfiguration(hrn).toJava
  }

  override def checkIfSubscriptionExists(hrn: HRN): CompletionStage[java.lang.Boolean] = {
    require(hrn != null, "hrn cannot be null")

    delegate
      .checkIfSubscriptionExists(hrn)
      .map(boolean2Boolean(_))
      .toJava
  }
}
