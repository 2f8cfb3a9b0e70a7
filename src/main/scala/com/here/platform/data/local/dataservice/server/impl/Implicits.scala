/*
 * Adds as[R] to any Product, applying an implicit T => R mapper.
 */
package com.here.platform.data.local.dataservice.server.impl

object Implicits {

  final implicit class ObjectMapper[T <: Product](val value: T) extends AnyVal {
    def as[R](implicit mapper: T => R): R = mapper(value)
  }

}
