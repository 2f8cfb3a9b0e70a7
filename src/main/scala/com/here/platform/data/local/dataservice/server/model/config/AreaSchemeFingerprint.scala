/*
 * Value pairing an hrn string with an integer version; case-class equality compares both fields.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class AreaSchemeFingerprint(hrn: String, version: Int)
