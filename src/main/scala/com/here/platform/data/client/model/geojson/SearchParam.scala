package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.model.SearchOperator

import scala.collection.immutable.ListMap

/**
 * Key and value are kept exactly as split, with no trimming. toString joins the three parts with
 * no separator.
 */
case class SearchParam(key: String, operator: SearchOperator, value: String) {
  override def toString: String = key + operator.getOperator + value
}

object SearchParam {
  // ListMap keeps insertion order which is important for checking operators like >= before =
  // Don't change the order of the operators.
  private val operators: Map[String, SearchOperator] = ListMap(
    "!="    -> SearchOperator.NOT_EQUAL,
    "@>"    -> SearchOperator.CONTAINS,
    "=cs="  -> SearchOperator.CONTAINS,
    ">="    -> SearchOperator.GREATER_THAN_EQUAL,
    "=gte=" -> SearchOperator.GREATER_THAN_EQUAL,
    "<="    -> SearchOperator.LESS_THAN_EQUAL,
    "=lte=" -> SearchOperator.LESS_THAN_EQUAL,
    ">"     -> SearchOperator.GREATER_THAN,
    "=gt="  -> SearchOperator.GREATER_THAN,
    "<"     -> SearchOperator.LESS_THAN,
    "=lt="  -> SearchOperator.LESS_THAN,
    "="     -> SearchOperator.EQUAL
  )

  /**
   * The keySet of a ListMap iterates in insertion order, which the search below relies on.
   */
  private val operatorSet = operators.keySet

  // Splits the string at the first operator (in the order above) that it contains.
  def fromString(paramString: String): SearchParam = {
    // Tokens are tried in map order, not by position in the string. So "speed>=50" matches ">="
    // rather than ">", and "a=b!=c" gives key "a=b", NOT_EQUAL and value "c".
    operatorSet.foreach { op =>
      if (paramString.contains(op)) {
        val index = paramString.indexOf(op)
        // This return ends fromString at the first token that matches.
        return SearchParam(
          paramString.substring(0, index),
          operators.get(op).get,
          paramString.substring(index + op.length)
        )
      }
    }
    // Reached only when no token occurs, including for an empty string.
    throw new IllegalArgumentException("Invalid searchParam string - " + paramString)
  }
}
