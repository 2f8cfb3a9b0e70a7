/*
 * Checks that the schema version stored in the database matches the constant below, writing the
 * constant into an empty version table and failing on a mismatch.
 */
package com.here.platform.data.local.dataservice.db.api

import com.here.platform.data.local.common.db.{Profile, ProfileRunner}
import com.here.platform.data.local.dataservice.db.api.DatabaseSchemaVersionApi._
import com.here.platform.data.local.dataservice.db.module.DatabaseSchemaVersionModule

import scala.concurrent.ExecutionContext

class DatabaseSchemaVersionApi(val db: DatabaseSchemaVersionModule with Profile with ProfileRunner) {

  implicit val context: ExecutionContext = db.executionContext

  import db._
  import db.profile.api._

  def checkVersion() = {
    val existing = DatabaseSchemaVersionTable.take(1).result

    // With version 2 expected, a stored 2 is returned, a stored 1 fails, and an empty table gets 2
    // inserted and returned.
    val checkAndInitialize = existing.flatMap {
      case Seq(v) if v != version ⇒
        db.failed(s"Existing database with incompatible version. Found: $v, expected: $version")
      case Seq(v) ⇒ DBIO.successful(v)
      case Nil ⇒
        (DatabaseSchemaVersionTable += version).map(_ ⇒ version)
    }

    // The action is returned unrun, as one transaction covering the read and any insert.
    checkAndInitialize.transactionally
  }
}

object DatabaseSchemaVersionApi {
  final val version = 2
}
