package com.here.platform.data.client

/**
  * This package contains all Data Client Library models as case classes for Scala and regular POJOs for Java.
  */
package object model {

  /**
   * Plain alias of String, so index names carry no extra type checks.
   */
  type IndexName = String

  /**
    * Fields that are indexed in each layer to allow fast search.
    *
    * A field is a [[IndexName]] and [[IndexValue]] pair.
    */
  type IndexFields = Map[IndexName, IndexValue]

  /**
    * Type used in Java API to represent the IndexField
    */
  type JIndexFields = java.util.Map[IndexName, IndexValue]

  /**
    * The metadata found in the partition block.
    */
  type IndexMetadata = Map[String, String]

  /**
   * Java API counterpart of IndexMetadata, with the same string keys and values.
   */
  type JIndexMetadata = java.util.Map[String, String]

}
