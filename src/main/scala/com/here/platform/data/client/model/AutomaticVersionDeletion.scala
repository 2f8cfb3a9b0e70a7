/*
 * Describes automatic version deletion as a number of versions to keep or a lifetime in days.
 * Builder collects one of them through chained setters, and build rejects both or neither; the
 * plain constructor does not check this.
 */
package com.here.platform.data.client.model

import scala.compat.java8.OptionConverters.RichOptionForJava8

case class AutomaticVersionDeletion(numberOfVersionsToKeep: Option[Long] = None,
                                    ttlDays: Option[Long] = None) {

  /////////////////////////////////////////////
  // Java compatibility
  /////////////////////////////////////////////

  def getNumberOfVersionsToKeep = numberOfVersionsToKeep.asPrimitive
  /**
   * Java callers get an OptionalLong, which is empty where the field is None.
   */
  def getTtlDays = ttlDays.asPrimitive
}

case object AutomaticVersionDeletion {
  class Builder {
    private var numberOfVersionsToKeep: Option[Long] = None
    private var ttlDays: Option[Long] = None

    def withNumberOfVersionsToKeep(value: Long): Builder = {
      numberOfVersionsToKeep = Some(value)
      this
    }

    def withTtlDays(value: Long): Builder = {
      ttlDays = Some(value)
      this
    }

    def build: AutomaticVersionDeletion = {
      // Because && binds tighter than ||, only one value set on its own passes, such as ttlDays 30
      // alone; setting both, or neither, throws IllegalArgumentException.
      require(
        numberOfVersionsToKeep.isDefined && ttlDays.isEmpty || numberOfVersionsToKeep.isEmpty && ttlDays.isDefined,
        "Exactly one of [numberOfVersionsToKeep] or [ttlDays] must be provided."
      )
      AutomaticVersionDeletion(
        numberOfVersionsToKeep = numberOfVersionsToKeep,
        ttlDays = ttlDays
      )
    }
  }
  def builder = new Builder
}
