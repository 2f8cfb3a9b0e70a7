package com.here.platform.data.client.model

import java.util.Optional

import com.here.platform.data.client.ExceptionUtils

import scala.compat.java8.OptionConverters._

final case class Region(id: String, role: Option[String]) {

  /** For Java users: Java wrapper for getId method. */
  def getId: String = id

  /**
    * For Java users:
    * Java wrapper for getRole method. Returns [[Optional#empty]] if [[role]] is `None`
    */
  def getRole: Optional[String] = role.asJava

}

object Region {

  final class Builder {
    import com.here.platform.data.client.Implicits._

    private var id: Option[String] = None
    private var role: Option[String] = None
    /**
     * Setters overwrite any earlier value and return the same mutable builder for chaining.
     */
    def withId(id: String): Builder = {
      this.id = Some(id)
      this
    }

    def withRole(role: String): Builder = {
      this.role = Some(role)
      this
    }

    /**
     * Fails through requiredFieldError if withId was never called; role stays None unless withRole
     * was.
     */
    def build(): Region =
      Region(
        id = this.id | ExceptionUtils.requiredFieldError("id"),
        role = this.role
      )
  }

}
