/*
 * Declares a case class with no fields, so every instance equals every other.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class Replication()
