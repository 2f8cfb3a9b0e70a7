/*
 * Wraps a schema HRN. The builder keeps the HRN as an Option, and build resolves a missing value
 * through requiredFieldError with the name "hrn".
 */
package com.here.platform.data.client.model

import scala.beans.BeanProperty

import com.here.platform.data.client.ExceptionUtils._
import com.here.hrn.HRN
import com.here.platform.data.client.Implicits._

case class LayerSchema(@BeanProperty hrn: HRN)

object LayerSchema {
  class Builder() {

    private var schemaHrn: Option[HRN] = None

    def withHrn(hrn: HRN) = {
      this.schemaHrn = Some(hrn)
      this
    }

    def build() = LayerSchema(schemaHrn | requiredFieldError("hrn"))
  }
}
