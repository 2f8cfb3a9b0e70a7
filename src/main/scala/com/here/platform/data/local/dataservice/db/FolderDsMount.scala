/*
 * Mounts a folder of SQLite catalog databases, building each with CatalogDatabase.apply and
 * accepting only ids that pass the catalog id validator.
 */
package com.here.platform.data.local.dataservice
package db

import java.nio.file.Path

import com.here.platform.data.local.common.db.FolderMount
import com.here.platform.data.local.common.db.engine.Engine
import com.here.platform.data.local.dataservice.db.model.Validators

import scala.util.Try

// Catalog folder mount for SQLite file system tree
class FolderDsMount(folder: Path)
    extends FolderMount[CatalogDatabase](CatalogDatabase.apply, Engine.SQLite, folder) {
  /**
   * Any exception thrown by validateCatalogId makes the id invalid.
   */
  override protected def isValidId(id: String): Boolean = Try(Validators.validateCatalogId(id)).isSuccess
}
