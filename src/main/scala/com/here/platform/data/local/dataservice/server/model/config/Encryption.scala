/*
 * Holds an algorithm name as a String, and the case class applies no validation to it.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class Encryption(algorithm: String)
