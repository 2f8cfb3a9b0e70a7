/*
 * Holds an API name, version and base URL, plus string parameters that default to an empty map.
 */
package com.here.platform.data.local.dataservice.server.model.lookup

case class API(api: String,
               version: String,
               baseURL: String,
               parameters: Map[String, String] = Map.empty)
