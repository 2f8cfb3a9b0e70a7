/*
 * Stores the copy configuration (HRN, filters and layer selection) in the catalog database's
 * custom properties under one fixed key, and reads it back from there. CopyStateInit decides
 * whether an existing database fits the requested configuration and allows a soft reset only when
 * the HRN matches. Its execute stores the configuration only when none is stored yet.
 * ExistingState then serves the filters, HRN and layer options from that stored record rather than
 * from its own input, so CopyStateInit must have run on the database first.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import com.here.platform.data.local.dataservice.tools.copy.Filter.formats
import com.here.hrn.HRN
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits.{
  CanUse,
  CheckExistingDatabase,
  ConsoleProvider,
  DatabaseAccess,
  HrnProvider,
  SourceCatalogApis
}
import com.here.platform.data.local.dataservice.db.CatalogDatabase
import com.here.platform.data.local.dataservice.tools.copy.{Command, CommandOptions, Filter}

private[tools] object CopyState {
  /**
   * Property key under which the CopyStateConfig is stored.
   */
  val configRoot = "here.platform.local-dataservice.copy.state"

  case class CopyStateConfig(hrn: HRN,
                             filters: Map[String, Filter],
                             includedLayers: Option[Set[String]],
                             excludedLayers: Set[String])
}

private[tools] trait ExistingState
    extends CommandOptions.Filters
    with HrnProvider
    with CommandOptions.IncludedLayers {
  this: DatabaseAccess =>
  import CopyState._

  /**
   * Read on first access and then kept. It throws if the database holds no stored configuration,
   * which is the case when CopyStateInit never executed on it.
   */
  private lazy val config =
    catalogDatabase.customProperties
      .getObject[CopyStateConfig](configRoot)
      .getOrElse(
        throw new IllegalArgumentException(
          s"Catalog database ${path} was not initialized for copy"
        )
      )

  override def filters: Map[String, Filter] = config.filters

  override def hrn: HRN = config.hrn

  override def includedLayers: Option[Set[String]] = config.includedLayers

  override def excludedLayers: Set[String] = config.excludedLayers
}

private[tools] class CopyStateInit(
    context: ConsoleProvider
    with DatabaseAccess
    with CommandOptions.Filters
    with HrnProvider
    with CommandOptions.IncludedLayers
    with SourceCatalogApis
) extends Command
    with CheckExistingDatabase {
  import CopyState._

  /**
   * With no stored configuration, the database is accepted only when the second element of its
   * configuration is empty. Otherwise the fields are compared in order and the first mismatch is
   * reported. For example, the same HRN with different filters yields No with "different filters
   * configuration".
   */
  override def canUseExistingDatabase(db: CatalogDatabase): CanUse = {
    db.customProperties.getObject[CopyStateConfig](configRoot) match {
      case None =>
        CanUse(db.config.getConfiguration._2.isEmpty, "database is not initialized for copy")
      case Some(config) =>
        Iterator(
          CanUse(config.hrn == context.hrn, "different HRN"),
          CanUse(config.filters == context.filters, "different filters configuration"),
          CanUse(config.includedLayers == context.includedLayers, "different included layers"),
          CanUse(config.excludedLayers == context.excludedLayers, "different excluded layers")
        ).collectFirst { case c: CanUse.No => c }
          .getOrElse(CanUse.Yes)
    }
  }

  /**
   * Only the HRN has to match here, so filters and layer selection may differ from the stored
   * ones.
   */
  override def canSoftResetExistingDatabase(db: CatalogDatabase): Boolean =
    db.customProperties.getObject[CopyStateConfig](configRoot) match {
      case None =>
        false
      case Some(config) =>
        config.hrn == context.hrn
    }

  /**
   * An existing record is never overwritten. Filter.expand runs before the write, so if it throws,
   * nothing is stored.
   */
  override def execute(): Unit =
    if (context.catalogDatabase.customProperties.getObject[CopyStateConfig](configRoot).isEmpty) {
      Filter.expand(context.filters, context.catalogConfiguration.layers)(context.console)
      context.catalogDatabase.customProperties
        .putObject(
          configRoot,
          CopyStateConfig(
            hrn = context.hrn,
            filters = context.filters,
            includedLayers = context.includedLayers,
            excludedLayers = context.excludedLayers
          )
        )
    }
}
