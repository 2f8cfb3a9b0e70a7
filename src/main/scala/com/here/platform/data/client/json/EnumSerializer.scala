/*
 * Generic json4s serializer for Java enums: it reads a string by case-insensitive name match and
 * writes the lower-cased name.
 */
package com.here.platform.data.client.json

import org.json4s.{CustomSerializer, JString}

import scala.reflect.Manifest

private[client] class EnumSerializer[T <: Enum[T]](implicit ct: Manifest[T])
    extends CustomSerializer[T](format => {
      ( {
        case JString(str) =>
          // If no constant matches, it throws IllegalArgumentException naming both the value and
          // the enum class.
          ct.runtimeClass.getEnumConstants
            .map(_.asInstanceOf[T])
            .find(_.name.equalsIgnoreCase(str))
            .getOrElse(
              throw new IllegalArgumentException(
                s"invalid value $str for ${ct.runtimeClass.getName}"
              )
            )
      }, {
        // Lower-case output round-trips through the case-insensitive read.
        case t: T => JString(t.name.toLowerCase)
      }
      )
    })
