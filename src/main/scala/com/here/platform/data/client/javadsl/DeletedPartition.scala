package com.here.platform.data.client.javadsl

import com.here.platform.data.client.ExceptionUtils.requiredFieldError
import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.model.PendingPartition

/**
 * The constructor is private to the client package, so Java callers obtain instances only through
 * Builder.
 */
abstract class DeletedPartition private[client] () extends PendingPartition

object DeletedPartition {

  /**
    * [[DeletedPartition]] builder static inner class.
    */
  final class Builder {

    private var partition: Option[String] = None
    private var layer: Option[String] = None

    /**
     * Optional, unlike partition and layer; build does not require it.
     */
    private var dataHandle: Option[String] = None

    /**
      * Sets the partition identifier of the partition to be deleted.
      *
      * @param partition An identifier of the partition
      * @return A reference to this Builder.
      */
    def withPartition(partition: String): Builder = {
      require(partition != null, "partition cannot be null")
      this.partition = Some(partition)
      this
    }

    /**
      * Sets the layer of the partition to be deleted.
      *
      * @param layer A layer
      * @return A reference to this Builder.
      */
    def withLayer(layer: String): Builder = {
      require(layer != null, "layer cannot be null")
      this.layer = Some(layer)
      this
    }

    /**
      * Sets the data handle of the partition to be deleted.
      *
      * @param dataHandle The data handle of the partition
      * @return A reference to this Builder.
      */
    def withDataHandle(dataHandle: String): Builder = {
      require(dataHandle != null, "dataHandler cannot be null")
      this.dataHandle = Some(dataHandle)
      this
    }

    /**
      * Returns a [[DeletedPartition]] built from the parameters previously set.
      *
      * @return A [[DeletedPartition]] built with parameters of this [[DeletedPartition.Builder]]
      */
    def build: DeletedPartition =
      // Builds the scaladsl DeletedPartition, which the return type requires to extend this class.
      // Partition and layer are required; an unset data handle is passed on as None.
      new com.here.platform.data.client.scaladsl.DeletedPartition(
        partition | requiredFieldError("partition"),
        layer | requiredFieldError("layer"),
        dataHandle = dataHandle
      )

  }
}
