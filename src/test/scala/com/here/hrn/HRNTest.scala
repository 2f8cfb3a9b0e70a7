/*
 * Tests HRN parsing: the resource keeps any further colons, an empty region is allowed and
 * toString gives back the input, while a missing hrn prefix, too few fields or an empty resource
 * throws IllegalArgumentException.
 */
package com.here.hrn

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class HRNTest {

  @Test
  def resourceKeepsItsColonsAndPrintsBack(): Unit = {
    val hrn = HRN("hrn:here:data::olp-here:cat:with:colons")
    assertEquals("data", hrn.service)
    assertEquals("", hrn.region)
    assertEquals("cat:with:colons", hrn.resource)
    assertEquals("hrn:here:data::olp-here:cat:with:colons", hrn.toString)
  }

  @Test
  def rejectsMissingPrefixTooFewFieldsAndEmptyResource(): Unit = {
    assertThrows(classOf[IllegalArgumentException], () => HRN("here:data::a:b"))
    assertThrows(classOf[IllegalArgumentException], () => HRN("hrn:here:data:a"))
    assertThrows(classOf[IllegalArgumentException], () => HRN("hrn:here:data::a:"))
  }
}
