/*
 * Checks that SearchParam.toString and SearchParam.fromString invert each other for every
 * SearchOperator value. It also checks that symbol forms such as ">=" and "!=" parse to their
 * operators, and that text with no operator throws IllegalArgumentException.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.model.SearchOperator
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class SearchParamTest {

  @Test
  def everyOperatorReadsBackFromItsQueryForm(): Unit =
    SearchOperator.values.foreach { op =>
      val param = SearchParam("p.speed", op, "50")
      assertEquals(param, SearchParam.fromString(param.toString))
    }

  @Test
  def symbolsAreReadAsTheirOperators(): Unit = {
    // The value comes back as "5", so ">=" is read as one operator rather than ">" followed by
    // "=5".
    assertEquals(SearchParam("p.a", SearchOperator.GREATER_THAN_EQUAL, "5"), SearchParam.fromString("p.a>=5"))
    assertEquals(SearchParam("p.a", SearchOperator.NOT_EQUAL, "x"), SearchParam.fromString("p.a!=x"))
    assertThrows(classOf[IllegalArgumentException], () => SearchParam.fromString("p.a"))
  }
}
