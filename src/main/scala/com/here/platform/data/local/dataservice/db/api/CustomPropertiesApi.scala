/*
 * Stores string values by key in a key-value table through the supplied database runner, and adds
 * json4s JSON conversion so objects can be saved and read back under a key.
 */
package com.here.platform.data.local.dataservice.db.api

import com.here.platform.data.local.common.db.{Profile, ProfileRunner}
import com.here.platform.data.local.dataservice.db.module.CustomPropertiesModule
import org.json4s.Formats
import org.json4s.native.Serialization

class CustomPropertiesApi(val db: CustomPropertiesModule with Profile with ProfileRunner) {
  import db._
  import db.profile.api._

  def get(key: String): Option[String] =
    // headOption yields None when no row has the key; otherwise it yields the first value found.
    db.run(CustomPropertiesTable.filter(_.key === key).map(_.value).result).headOption

  def put(key: String, value: String): Unit =
    db.run((CustomPropertiesTable.insertOrUpdate((key, value))).transactionally)

  def delete(key: String): Unit =
    db.run(CustomPropertiesTable.filter(_.key === key).delete.transactionally)

  def getObject[T: Manifest](key: String)(implicit formats: Formats): Option[T] =
    get(key).map(Serialization.read[T](_))

  def putObject[T <: AnyRef](key: String, value: T)(implicit formats: Formats): Unit =
    put(key, Serialization.write(value))
}
