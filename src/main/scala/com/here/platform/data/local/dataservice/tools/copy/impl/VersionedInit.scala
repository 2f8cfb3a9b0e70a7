package com.here.platform.data.local.dataservice.tools.copy.impl

import com.here.platform.data.local.dataservice.db.CatalogDatabase
import com.here.platform.data.local.dataservice.tools.Implicits._
import com.here.platform.data.local.dataservice.tools.copy.CommandOptions._
import com.here.platform.data.local.dataservice.tools.copy.Filter.formats
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits.{
  CheckExistingDatabase,
  CanUse,
  DatabaseAccess,
  HrnProvider,
  SourceCatalogApis
}
import com.here.platform.data.local.dataservice.tools.copy.Command

private[tools] class VersionedInit(
    context: DatabaseAccess
      with Filters
      with HrnProvider
      with MinimumVersion
      with SourceCatalogApis)
    extends Command
    with CheckExistingDatabase {
  import VersionedCommands._

  /**
   * An uninitialised database is reusable only if it holds no versioned publication yet. An
   * initialised one is reusable unless a different minimumVersion is requested; giving none
   * accepts any stored value.
   */
  override def canUseExistingDatabase(db: CatalogDatabase): CanUse = {
    db.customProperties.getObject[CopyVersionedConfig](configRoot) match {
      case None => CanUse(db.metadata.latestVersion.isEmpty, "database is not initialized for copy")
      case Some(config) =>
        CanUse(context.minimumVersion.forall(_ == config.minimumVersion), "different minimumVersion")
    }
  }

  override def canSoftResetExistingDatabase(db: CatalogDatabase): Boolean = true

  override def execute(): Unit = {
    // The config is written once. A later run never moves minimumVersion or resets lastVersion.
    if (context.catalogDatabase.customProperties.getObject[CopyVersionedConfig](configRoot).isEmpty) {
      // If the user has specified a minimum version, do basic sanity checks for obvious errors
      // by comparing against the source catalog's current minimum and latest versions.
      // Later the `VersionedPull` command will check any pre-existing database
      // against the actual source catalog master.
      context.minimumVersion.foreach { mv =>
        // A missing source version becomes -1. Any non-negative mv then passes the lower bound but
        // fails the upper bound below.
        val catalogMinimumVersion = context.queryApi.getMinimumVersion().awaitResult().getOrElse(-1L)
        val catalogLatestVersion = context.queryApi.getLatestVersion().awaitResult().getOrElse(-1L)
        require(
          mv >= catalogMinimumVersion,
          s"Invalid minimumVersion [$mv]. Must be greater than or equal to the source catalog's " +
            s"minimum version, but [${context.hrn}] has minimum version [$catalogMinimumVersion]."
        )
        require(
          mv <= catalogLatestVersion,
          s"Invalid minimumVersion [$mv]. Must be less than or equal to the source catalog's " +
            s"latest version, but [${context.hrn}] has latest version [$catalogLatestVersion]."
        )
      }

      // lastVersion None tells VersionedPull that nothing has been copied, so it starts at
      // minimumVersion. With no minimum given and no source version, 0 is stored.
      context.catalogDatabase.customProperties.putObject(
        configRoot,
        CopyVersionedConfig(
          minimumVersion = context.minimumVersion.getOrElse(
            // If no minimum version was specified, pick the current source catalog's latest version
            // purely for validation by `VersionedPull` command.
            context.queryApi.getLatestVersion().awaitResult().getOrElse(0L)
          ),
          lastVersion = None
        )
      )
    }
  }
}
