/*
 * Records the database schema version as integer rows in DATABASE_SCHEMA_VERSION; VERSION is the
 * primary key, so no version repeats.
 */
package com.here.platform.data.local.dataservice.db.module

import com.here.platform.data.local.common.db.Profile

trait DatabaseSchemaVersionModule { _: Profile =>

  import profile.api._

  lazy val DatabaseSchemaVersionTable = TableQuery[DatabaseSchemaVersionTable]

  class DatabaseSchemaVersionTable(tag: Tag) extends Table[Int](tag, "DATABASE_SCHEMA_VERSION") {

    def version = column[Int]("VERSION", O.PrimaryKey)

    def * = version
  }
}
