/*
 * Wraps Subset records in a list; an empty collection is an empty items list.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class Subsets(items: List[Subset])
