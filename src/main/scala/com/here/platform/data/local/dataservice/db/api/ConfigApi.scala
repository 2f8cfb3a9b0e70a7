/*
 * Stores and reads a catalog's configuration, one info row plus its layer rows, by composing
 * database actions and running them through the mixed-in db module, whose run returns results
 * directly. Initialization writes info and layers once. Update replaces the info and upserts
 * layers in one transaction, and it refuses changes to a layer's type and the removal of a layer.
 * Reads fetch the info and all layers together, and deleting a layer clears its type-specific data
 * before removing its row.
 */
package com.here.platform.data.local.dataservice.db.api

import com.here.platform.data.local.common.db.{Profile, ProfileRunner}
import com.here.platform.data.local.dataservice.db.model.Config.{CatalogInfo, Layer, LayerType}
import com.here.platform.data.local.dataservice.db.module._

class ConfigApi(
    val db: ConfigModule
    with MetadataModule
    with BlobModule
    with IndexModule
    with StreamModule
    with BlobByIdModule
    with BlobByKeyModule
    with Profile
    with ProfileRunner) {

  import db._
  import profile.api._

  /**
   * Implicit execution context that the flatMap and map calls on actions below need.
   */
  implicit val context = db.executionContext

  def isInitialized: Boolean =
    db.run(InfoTable.exists.result)

  def initializeConfiguration(info: CatalogInfo, layers: Seq[Layer]): Unit = {

    // The existence check and both inserts share one transaction, so a failed layer insert leaves
    // no info row behind.
    val action = InfoTable.exists.result.flatMap { exists =>
      exists match {
        case true => db.failed("Catalog is already initialized")
        case false =>
          (InfoTable += info) andThen
            (LayerTable ++= layers)
      }
    }
    db.run(action.transactionally)
  }

  def updateConfiguration(info: CatalogInfo, layers: Seq[Layer]): Unit = {

    val updateInfo: DBIO[Int] = InfoTable.exists.result.flatMap {
      case false =>
        db.failed("Catalog database is not initialized. This database is invalid and should be deleted.")
      case true =>
        // Delete then insert keeps the info table at a single row, which getConfiguration
        // requires.
        InfoTable.delete andThen
          ((InfoTable += info))
    }

    val updateLayers = DBIO.seq(layers.map { layer =>
      // The pattern Seq(layerType) matches one stored row only. For example, a stored Index layer
      // "a" resent as Stream fails, while a new id finds no row and is inserted.
      LayerTable.filter(_.id === layer.id).map(_.layerType).result.flatMap {
        case Seq(layerType) if layerType != layer.layerType =>
          failed(s"Cannot change layerType of layer: ${layer.id}")
        case _ =>
          LayerTable.insertOrUpdate(layer)
      }
    }: _*)

    // removing layers is not supported: fail if a stored layer is missing from the new configuration
    val checkNoDeletedLayers = LayerTable
      .filterNot(_.id.inSet(layers.map(_.id)))
      .result
      .map(toDelete =>
        if (toDelete.nonEmpty)
          throw new UnsupportedOperationException(
            "It is not allowed to remove layers. Missing item(s) in new configuration: " + toDelete
              .map(_.id)
              .mkString(",")))

    // The removal check runs first, so a missing layer aborts before any write. The transaction
    // rolls back the info replacement if a layer step fails.
    db.run(
      DBIO
        .seq(
          checkNoDeletedLayers,
          updateInfo,
          updateLayers
        )
        .transactionally)
  }

  def getConfiguration: (CatalogInfo, Seq[Layer]) = {
    // Exactly one info row is valid; zero or several rows fail the action.
    val info = InfoTable.result.flatMap {
      case Seq() => db.failed("Catalog is not initialized")
      case Seq(unique) => DBIO.successful(unique)
      case _ => db.failed("Multiple catalog info! The database is invalid.")
    }
    val layers = LayerTable.result

    // The pinned session runs both queries on one connection but not in a transaction.
    db.run(info.zip(layers).withPinnedSession)
  }

  def getLayer(id: String): Layer =
    // .head throws NoSuchElementException when no layer has this id.
    db.run(LayerTable.filter(_.id === id).result).head

  def getLayerType(id: String): LayerType.Value =
    db.run(
        LayerTable
          .filter(_.id === id)
          .map(_.layerType)
          .result)
      .headOption
      .getOrElse(throw new NoSuchElementException(s"Layer not found: [$id]"))

  def deleteLayer(id: String): Unit = {
    val layerType =
      LayerTable.filter(_.id === id).map(_.layerType).result

    // Each layer type clears its own data first; the row is deleted last, and an unknown id
    // throws, which rolls back the whole transaction.
    val doDelete = (layerType.flatMap {
      case Seq(LayerType.Volatile) => deleteVolatileMetadata(id) >> deleteVolatileVolume(id)
      case Seq(LayerType.Stream) => deleteStreamVolume(id) >> deleteDurableVolume(id)
      case Seq(LayerType.Index) => deleteIndexVolume(id) >> deleteDurableVolume(id)
      case Seq(LayerType.Objectstore) => deleteDurableVolumePart(id) >> deleteObjectMetadata(id)
      case Seq(LayerType.Versioned) => deleteVersionedMetadata(id) >> deleteDurableVolume(id)
      case Nil => throw new NoSuchElementException(s"Layer not found: [$id]")
    }) >> LayerTable.filter(_.id === id).delete

    db.run(doDelete.transactionally)
  }
}
