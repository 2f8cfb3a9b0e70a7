/*
 * Holds optional catalog-listing filters, each defaulting to None or an empty set, with getters
 * that return java.util.Optional and java.util.Set, and a mutable builder for Java-style
 * construction.
 */
package com.here.platform.data.client.model

import java.{util => ju}

import scala.collection.JavaConverters._
import scala.compat.java8.OptionConverters._

case class ListCatalogsParams(query: Option[String] = None,
                              accessType: Option[AccessType] = None,
                              coverage: Set[String] = Set.empty,
                              organisation: Option[String] = None,
                              billingTag: Option[String] = None) {
  def getQuery: ju.Optional[String] = query.asJava
  def getAccessType: ju.Optional[AccessType] = accessType.asJava
  def getCoverage: ju.Set[String] = coverage.asJava
  def getOrganisation: ju.Optional[String] = organisation.asJava
  def getBillingTag: ju.Optional[String] = billingTag.asJava
}

object ListCatalogsParams {
  /**
   * No setter is called, so every filter is None and coverage is empty, matching the case class
   * defaults.
   */
  def empty(): ListCatalogsParams = new Builder().build()

  /**
   * Setters overwrite their field and return this for chaining; build copies the current values
   * into a new immutable instance that later setter calls do not change.
   */
  final class Builder {
    private var query: Option[String] = Option.empty
    private var accessType: Option[AccessType] = Option.empty
    private var coverage: Set[String] = Set.empty
    private var organisation: Option[String] = Option.empty
    private var billingTag: Option[String] = Option.empty

    def withQuery(query: String): Builder = {
      this.query = Some(query)
      this
    }

    def withAccessType(accessType: AccessType): Builder = {
      this.accessType = Some(accessType)
      this
    }

    def withCoverage(coverage: ju.Set[String]): Builder = {
      // Copies the Java set into an immutable Scala set, replacing any earlier coverage rather
      // than merging with it.
      this.coverage = coverage.asScala.toSet
      this
    }

    def withOrganisation(organisation: String): Builder = {
      this.organisation = Some(organisation)
      this
    }

    def withBillingTag(billingTag: String): Builder = {
      this.billingTag = Some(billingTag)
      this
    }

    def build(): ListCatalogsParams =
      new ListCatalogsParams(query, accessType, coverage, organisation, billingTag)
  }
}
