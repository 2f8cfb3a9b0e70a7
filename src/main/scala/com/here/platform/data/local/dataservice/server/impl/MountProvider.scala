/*
 * Supplies the catalog database mount that the metadata implementation requires through its
 * self-type.
 */
package com.here.platform.data.local.dataservice.server.impl

import com.here.platform.data.local.common.db.Mount
import com.here.platform.data.local.dataservice.db.CatalogDatabase

trait MountProvider {
  def mount: Mount[CatalogDatabase]
}
