/*
 * Wraps one value typed Any, so equality depends on that value's own equals.
 */
package com.here.platform.data.local.dataservice.server.model.index

case class Value(value: Any)
