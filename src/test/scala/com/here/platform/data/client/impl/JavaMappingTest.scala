/*
 * Checks the two-way conversions of JavaMapping. Nested java.util.List values given to the
 * Java-style builders come back as a Scala Option of Lists, and the Java getters return equal Java
 * values. The imported Implicits add convertToJava and convertToScala for Option and Optional and
 * for lists of boxed numbers.
 */
package com.here.platform.data.client.impl

import java.util.Arrays.asList
import java.util.Optional

import com.here.platform.data.client.impl.JavaMapping.Implicits._
import com.here.platform.data.client.model.geojson.{MultiPoint, Point, StatisticsCount}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.collection.immutable

class JavaMappingTest {

  @Test
  def nestedJavaListsBecomeScalaSeqsAndBack(): Unit = {
    val coordinates = asList(asList(1.0, 2.0), asList(3.0, 4.0))
    val point = new MultiPoint.Builder().withCoordinates(coordinates).build
    assertEquals(Some(List(List(1.0, 2.0), List(3.0, 4.0))), point.coordinates)
    // The Java getter hands back a list equal to the one given, so the round trip keeps both the
    // values and their order.
    assertEquals(coordinates, point.getCoordinates)
    // A null Java list is no value, and an absent value is null for Java callers.
    assertNull(new Point.Builder().withBbox(null).build.getBbox)
  }

  @Test
  def primitivesAreBoxedForJavaAndUnboxedBack(): Unit = {
    assertEquals(java.lang.Long.valueOf(7), StatisticsCount(Some(7L), None).getValue)
    assertEquals(Optional.of(java.lang.Long.valueOf(3)), Option(3L).convertToJava)
    // The boxed Integer list converts to a Seq of Scala Int, so 1 and 2 compare equal to List(1,
    // 2).
    val levels: immutable.Seq[Int] = asList[Integer](1, 2).convertToScala
    assertEquals(List(1, 2), levels)
    // An empty Optional becomes None, the mirror of the null-for-absent rule checked above.
    assertEquals(None, Optional.empty[java.lang.Long]().convertToScala)
  }
}
