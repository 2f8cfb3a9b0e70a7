/*
 * Pairs a fingerprint string with subset and area string lists, plus an AreaSchemeFingerprint that
 * may be None.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class SubsetsFingerprint(subsetsFingerprint: String,
                              subsets: List[String],
                              areas: List[String],
                              areaScheme: Option[AreaSchemeFingerprint])
