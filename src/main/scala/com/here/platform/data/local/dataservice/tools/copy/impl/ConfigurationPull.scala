/*
 * Refreshes the configuration of an already initialized local copy. It reads the stored copy
 * record and rewrites the configuration when the source version has changed, when the catalog is
 * in the local partition, or when the current subset fingerprint has not been recorded yet.
 * Otherwise it only reports that the configuration is up to date. Schema bundles are downloaded
 * afterwards in every case if that option is set.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import com.here.platform.data.local.dataservice.tools.copy.CommandOptions.CopySchemaBundles
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits._
import com.here.platform.data.local.dataservice.tools.copy.impl.ConfigurationCommands.StoreConfigHelper
import com.here.platform.data.local.dataservice.tools.copy.Command
import com.here.platform.data.local.dataservice.tools.utils.ConsoleUtils

private[tools] class ConfigurationPull(context: CatalogIdProvider
  with ConsoleProvider
  with CopySchemaBundles
  with DatabaseAccess
  with HrnProvider
  with SchemaBundlesDownloader
  with SourceCatalogApis)
    extends Command {

  import ConsoleUtils.ColorConversions._

  override def execute(): Unit = {
    val helper = new StoreConfigHelper(context)

    import ConfigurationCommands._
    // If no record is stored under configRoot, the database was never initialized, so the pull
    // stops with the database path.
    val existingCopyConfig = context.catalogDatabase.customProperties
      .getObject[CopyConfigurationConfig](configRoot)
      .getOrElse(throw new IllegalArgumentException(s"Database ${context.path} is not initialized."))

    if (context.catalogConfiguration.version != existingCopyConfig.configurationVersion) {
      context.console.info(s"${context.id}: catalog configuration needs updating. Configuration version: stored [${existingCopyConfig.configurationVersion}], " +
        s"actual [${context.catalogConfiguration.version}]".bold)
      helper.storeConfiguration(Some(existingCopyConfig))
    } else {
      context.catalogConfiguration.hrn.partition match {
        // Local-partition catalogs skip the fingerprint check and are always rewritten.
        case "local" => // no more checks for local catalogs
          helper.storeConfiguration(Some(existingCopyConfig))
        case _ =>
          // A fingerprint not seen before triggers a store, which adds it to the set and so also
          // triggers the mixed-subset warning.
          if (!existingCopyConfig.subsetsFingerprints.contains(helper.subsetsFingerprint)) {
            helper.storeConfiguration(Some(existingCopyConfig))
          } else {
            context.console.info("Catalog configuration is up to date".green)
          }
      }
    }

    if (context.copySchemaBundles) {
      context.downloadSchemaBundles()
    }
  }
}
