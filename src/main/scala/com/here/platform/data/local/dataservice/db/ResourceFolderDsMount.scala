/*
 * Mounts catalog databases from a resource path on the SQLite engine, building each with
 * CatalogDatabase.apply.
 */
package com.here.platform.data.local.dataservice.db

import com.here.platform.data.local.common.db.ResourceFolderMount
import com.here.platform.data.local.common.db.engine.Engine
import com.here.platform.data.local.dataservice.db.model.Validators

import scala.util.Try

// Catalog resource folder mount for SQLite file system tree
class ResourceFolderDsMount(path: String)
    extends ResourceFolderMount[CatalogDatabase](CatalogDatabase.apply, Engine.SQLite, path) {
  /**
   * An id is valid exactly when validateCatalogId returns without throwing.
   */
  override protected def isValidId(id: String): Boolean = Try(Validators.validateCatalogId(id)).isSuccess
}
