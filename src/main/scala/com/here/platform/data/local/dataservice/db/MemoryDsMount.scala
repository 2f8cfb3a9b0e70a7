/*
 * Holds catalog databases in memory on the SQLite engine.
 */
package com.here.platform.data.local.dataservice.db

import com.here.platform.data.local.common.db.MemoryMount
import com.here.platform.data.local.common.db.engine.Engine

// `in-memory` catalog mount
class MemoryDsMount extends MemoryMount[CatalogDatabase](CatalogDatabase.apply, Engine.SQLite) {
  override def remove(id: String): Boolean = {
    // Closes the entry's database source before removing it; an unknown id closes nothing.
    get(id).foreach(_.db.source.close())
    super.remove(id)
  }
}
