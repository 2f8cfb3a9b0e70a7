/*
 * Pairs an optional Creator with an optional Organisation, so either may be missing.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class Owner(
    creator: Option[Creator],
    organisation: Option[Organisation]
)
