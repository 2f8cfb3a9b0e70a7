/*
 * Models how a dataset's partitions are keyed, as three fixed cases: generic, HERE tile with a
 * list of tile levels, or none. Callers get a case from the Partitioning factory, where only the
 * tile case needs a builder, because it alone carries data. Code that holds the trait can read its
 * scheme, or downcast with the as* methods, which return the object itself only for the matching
 * case.
 */
package com.here.platform.data.client.model

import java.util

import com.here.platform.data.client.ExceptionUtils._
import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.impl.JavaMapping.Implicits._

/**
 * Each case returns itself from its own as* method and throws ClassCastException from the other
 * two, so check scheme or match on the type before casting.
 */
sealed trait PartitioningType {
  val scheme: PartitioningScheme

  def asHereTilePartitioning(): HereTilePartitioning
  def asGenericPartitioning(): GenericPartitioning.type
  def asNoPartitioning(): NoPartitioning.type
}

object Partitioning {

  def Generic: PartitioningType = GenericPartitioning

  /**
   * Unlike Generic and NoPartition, which return shared singletons, this returns a new builder on
   * each call. Call withTileLevels before build.
   */
  def HereTile: HereTilePartitioning.Builder = new HereTilePartitioning.Builder()

  def NoPartition: PartitioningType = NoPartitioning

}

case object GenericPartitioning extends PartitioningType {
  override val scheme: PartitioningScheme = PartitioningScheme.Generic

  override def asHereTilePartitioning(): HereTilePartitioning =
    throw new ClassCastException(
      getClass.getName + " can not be cast to HereTilePartitioning"
    )
  override def asGenericPartitioning(): GenericPartitioning.type = this

  override def asNoPartitioning(): NoPartitioning.type =
    throw new ClassCastException(
      getClass.getName + " can not be cast to NonePartitioning"
    )
}

final case class HereTilePartitioning(
  tileLevels: scala.collection.immutable.Seq[Int]
) extends PartitioningType {
  override val scheme: PartitioningScheme = PartitioningScheme.HereTile

  //accessor for java
  def getTileLevels: util.List[Integer] = tileLevels.convertToJava

  override def asHereTilePartitioning(): HereTilePartitioning = this

  override def asGenericPartitioning(): GenericPartitioning.type =
    throw new ClassCastException(
      getClass.getName + " can not be cast to GenericPartitioning"
    )

  override def asNoPartitioning(): NoPartitioning.type =
    throw new ClassCastException(
      getClass.getName + " can not be cast to NonePartitioning"
    )
}

object HereTilePartitioning {

  /**
   * Holds mutable state, so one builder should not be shared across threads; calling
   * withTileLevels again replaces the earlier levels.
   */
  class Builder() {
    private var tileLevels: Option[scala.collection.immutable.Seq[Int]] = None

    /** Sets the `tileLevels`.
      *
      * @param tileLevels the tile levels
      *
      * @return a reference to this Builder
      */
    def withTileLevels(tileLevels: util.List[Integer]): Builder = {
      // The Java list of Integer becomes a Scala immutable Seq[Int] here, when it is set, not in
      // build.
      this.tileLevels = Some(tileLevels.convertToScala)
      this
    }

    /** Builds a new [[HereTilePartitioning]].
      *
      * @return the built type
      */
    def build(): HereTilePartitioning =
      new HereTilePartitioning(
        tileLevels | requiredFieldError("tileLevels")
      )
  }
}

case object NoPartitioning extends PartitioningType {
  override val scheme: PartitioningScheme = PartitioningScheme.NoPartitioning

  override def asHereTilePartitioning(): HereTilePartitioning =
    throw new ClassCastException(
      getClass.getName + " can not be cast to HereTilePartitioning"
    )
  override def asGenericPartitioning(): GenericPartitioning.type =
    throw new ClassCastException(
      getClass.getName + " can not be cast to GenericPartitioning"
    )

  override def asNoPartitioning(): NoPartitioning.type = this
}
