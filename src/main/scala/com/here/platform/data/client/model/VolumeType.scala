/*
 * Describes a storage volume as either the single DurableVolume object or a VolatileVolume with an
 * optional max memory policy. asDurableVolume and asVolatileVolume return the volume itself on a
 * match and throw ClassCastException otherwise. Volumes gives short factories, Builder assembles a
 * VolatileVolume, and getMaxMemoryPolicy exposes the policy to Java as Optional.
 */
package com.here.platform.data.client.model

import java.util.Optional

/**
  * Volume specific information, can be of type `DURABLE` or `VOLATILE`
  *
  * Use [[DurableVolume]] or [[VolatileVolume]] for specific volume.
  */
sealed trait Volume {
  val volumeType: VolumeType

  def asDurableVolume(): DurableVolume.type

  def asVolatileVolume(): VolatileVolume
}
object Volumes {
  def Durable = DurableVolume
  def Volatile = VolatileVolume()
}

case object DurableVolume extends Volume {
  override val volumeType: VolumeType = VolumeType.Durable

  override def asDurableVolume(): DurableVolume.type = this

  override def asVolatileVolume(): VolatileVolume =
    throw new ClassCastException(s"${getClass.getName} can not be cast to VolatileVolume")
}
object VolatileVolume {
  class Builder {
    /**
     * Stays None unless withMaxMemoryPolicy is called; a second call replaces the first, since
     * build reads only the last value.
     */
    private var maxMemoryPolicy: Option[MaxMemoryPolicy] = None

    def withMaxMemoryPolicy(maxMemoryPolicy: MaxMemoryPolicy): Builder = {
      this.maxMemoryPolicy = Some(maxMemoryPolicy)
      this
    }

    def build(): VolatileVolume =
      new VolatileVolume(maxMemoryPolicy)
  }
}
final case class VolatileVolume(maxMemoryPolicy: Option[MaxMemoryPolicy] = None) extends Volume {
  override val volumeType: VolumeType = VolumeType.Volatile

  override def asDurableVolume(): DurableVolume.type =
    throw new ClassCastException(s"${getClass.getName} can not be cast to DurableVolume")

  override def asVolatileVolume(): VolatileVolume = this

  import scala.compat.java8.OptionConverters._

  def getMaxMemoryPolicy(): Optional[MaxMemoryPolicy] =
    maxMemoryPolicy.asJava
}
