package com.here.platform.data.client.model

import com.here.platform.data.client.ExceptionUtils.requiredFieldError
import com.here.platform.data.client.Implicits.OptionOps

import scala.collection.JavaConverters._

final case class Coverage(adminAreas: Set[String]) {
  def getAdminAreas() = adminAreas.asJava
}

object Coverage {

  /**
    * A Coverage builder class.
    */
  final class Builder {
    private var adminAreas: Option[Set[String]] = None

    /**
      * Specifies the admin areas. Required.
      *
      * @param adminAreas The admin areas covered.
      * @return This Builder instance to allow method chaining.
      */
    def withAdminAreas(adminAreas: java.util.Set[String]): Builder = {
      // toSet copies into an immutable Scala set, so duplicates collapse and later edits to the
      // caller's set don't reach the builder.
      this.adminAreas = Some(adminAreas.asScala.toSet)
      this
    }

    /** @return Returns a Coverage built from this Builder's state. */
    def build(): Coverage = {
      // If withAdminAreas was never called, requiredFieldError reports it; an empty set still
      // counts as set.
      new Coverage(
        adminAreas = adminAreas | requiredFieldError("adminAreas")
      )
    }
  }
}
