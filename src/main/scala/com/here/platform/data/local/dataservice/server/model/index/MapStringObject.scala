/*
 * Holds one String in a field named mykey, with case-class equality over it.
 */
package com.here.platform.data.local.dataservice.server.model.index

case class MapStringObject(mykey: String)
