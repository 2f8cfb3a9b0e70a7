package com.here.platform.data.local.dataservice.tools.copy.impl

/**
 * VersionedInit writes CopyVersionedConfig under configRoot and VersionedPull reads and advances
 * it. A database without this entry is rejected by VersionedPull as not initialised.
 */
private[tools] object VersionedCommands {

  // The root under which persisted copy-command configuration values are stored
  // as part of CustomProperties (see CatalogDatabase.customProperties).
  final val configRoot = "here.platform.local-dataservice.copy.versioned"

  /**
    * Configuration persisted into the catalog's custom properties when a catalog is first
    * initialised by the copy command.
    * The `minimumVersion` is used for all publications to the catalog to ensure that all
    * partitions are published at or above this version. This enables publishing new
    * versions to the catalog without conflicting with publications by the copy tool.
    * Set to the source catalog's latest version unless a minimum version is specified.
    *
    * The `lastVersion` is included for validation only in order to ensure that the
    * copy command has complete control over all publications to the catalog's versioned
    * layers. If the version recorded in the catalog database differs from the `lastVersion`
    * then it implies that another process has published to the catalog. For now, this is an
    * error condition.
    */
  case class CopyVersionedConfig(minimumVersion: Long, lastVersion: Option[Long])

}
