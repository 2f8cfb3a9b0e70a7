/*
 * Stores string key/value pairs in CUSTOM_PROPERTIES as plain tuples; KEY is the primary key, so
 * each key has at most one value.
 */
package com.here.platform.data.local.dataservice.db.module

import com.here.platform.data.local.common.db.Profile

trait CustomPropertiesModule { _: Profile =>

  import profile.api._

  lazy val CustomPropertiesTable = TableQuery[CustomPropertiesTable]

  class CustomPropertiesTable(tag: Tag) extends Table[(String, String)](tag, "CUSTOM_PROPERTIES") {

    def key = column[String]("KEY", O.PrimaryKey)

    def value = column[String]("VALUE")

    def * = (key, value)
  }
}
