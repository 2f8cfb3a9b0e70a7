package com.here.platform.data.local.dataservice.db.model

import java.util.Locale

object IsoCountryCodes {

  // Add Kosovo to the list of countries, with the pseudo-code "XK" as it is not assigned in ISO 3166
  // This can be removed if Kosovo gets assigned a code in ISO 3166
  private val additionalCountryCodes = Set("XK")

  /**
   * Built on first access; the set keeps XK once even if Locale also returns it.
   */
  lazy val countryCodes: Set[String] = additionalCountryCodes ++ Locale.getISOCountries
}
