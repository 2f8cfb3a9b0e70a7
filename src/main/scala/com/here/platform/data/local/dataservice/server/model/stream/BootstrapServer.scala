/*
 * Pairs a hostname string with an integer port, with no validation of either.
 */
package com.here.platform.data.local.dataservice.server.model.stream

case class BootstrapServer(hostname: String, port: Int)
