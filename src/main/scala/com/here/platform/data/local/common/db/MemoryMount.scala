/*
 * Mounts catalogs that are held only in memory, building each profile from the catalog id instead
 * of a file path.
 */
package com.here.platform.data.local.common.db

import com.here.platform.data.local.common.db.engine.{Engine, MemoryEngineConfig, ProfileConfig}

/**
  * Mount implementation for in-memory catalog versions
  */
class MemoryMount[T](apply: ProfileConfig => T, engine: Engine.Value) extends MapMount[T] {

  def create(id: String): T = {
    apply(ProfileConfig(engine, MemoryEngineConfig(id)))
  }
}
