/*
 * Wraps one CatalogsListVerbose value under a single field named results.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class CatalogsListVerboseResult(results: CatalogsListVerbose)
