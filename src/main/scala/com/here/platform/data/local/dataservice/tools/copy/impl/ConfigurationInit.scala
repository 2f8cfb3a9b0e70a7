/*
 * Initializes a local copy by storing the source catalog configuration with no previous record,
 * then downloads schema bundles if that option is set.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import com.here.platform.data.local.dataservice.tools.copy.CommandOptions.CopySchemaBundles
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits._
import com.here.platform.data.local.dataservice.tools.copy.impl.ConfigurationCommands.StoreConfigHelper
import com.here.platform.data.local.dataservice.tools.copy.Command

private[tools] class ConfigurationInit(context: ConsoleProvider
  with CopySchemaBundles
  with DatabaseAccess
  with HrnProvider
  with SchemaBundlesDownloader
  with SourceCatalogApis)
    extends Command {

  override def execute(): Unit = {
    // None makes the stored fingerprint set hold only the current fingerprint.
    new StoreConfigHelper(context).storeConfiguration(None)
    if (context.copySchemaBundles) {
      context.downloadSchemaBundles()
    }
  }
}
