/*
 * Lets Java callers assemble commit partitions through fluent builders and hands the collected
 * values to the scaladsl.CommitPartition factories. The Builder entry point picks one of four
 * builders: deletion by partition name, deletion of an index entry by data handle, a new
 * partition, or a new index partition. Each builder keeps its values in private Option fields that
 * start as None and are overwritten by every later with call. build checks the required fields and
 * passes the optional ones through unchanged. The abstract class exposes the result back to Java
 * through Optional and OptionalLong getters.
 */
package com.here.platform.data.client.javadsl

import java.util.{Optional, OptionalLong}

import com.here.platform.data.client.ExceptionUtils._
import com.here.platform.data.client.model._
import com.here.platform.data.client.scaladsl
import com.here.platform.data.client.Implicits._
import scala.collection.JavaConverters._
import scala.compat.java8.OptionConverters._

/**
 * The constructor is private to the client package, so Java code outside it cannot subclass
 * CommitPartition and obtains instances through the builders' build methods.
 */
abstract class CommitPartition private[client] () extends Serializable {
  def getPartition: String

  def getLayer: String

  def getDataHandle: String

  def getChecksum: Optional[String]

  def getCrc: Optional[String]

  def getDataSize: OptionalLong

  def getCompressedDataSize: OptionalLong

  def isDeleted: Boolean

  def getTimestamp: OptionalLong

  def getFields: Optional[JIndexFields]

  def getMetadata: Optional[JIndexMetadata]
}

object CommitPartition extends Serializable {

  /**
   * Holds no state; each call returns a fresh builder, so two partitions started from one Builder
   * never share fields.
   */
  final class Builder {
    def deletePartition(): DeletePartitionBuilder = new DeletePartitionBuilder()
    def deleteIndexPartition(): DeleteIndexPartitionBuilder = new DeleteIndexPartitionBuilder()
    def newPartition(): NewPartitionBuilder = new NewPartitionBuilder()
    def newIndexPartition(): NewIndexPartitionBuilder = new NewIndexPartitionBuilder()
  }

  final class DeletePartitionBuilder() {
    /**
     * Both fields begin as None and only change through the matching with call; calling a setter
     * twice keeps the last value.
     */
    private var partition: Option[String] = None
    private var layer: Option[String] = None
    def withPartition(partition: String): DeletePartitionBuilder = {
      // require throws IllegalArgumentException, so a null is rejected at the setter rather than
      // being stored and surfacing later in build.
      require(partition != null, "partition cannot be null")
      this.partition = Some(partition)
      this
    }
    def withLayer(layer: String): DeletePartitionBuilder = {
      require(layer != null, "layer cannot be null")
      this.layer = Some(layer)
      this
    }

    /**
     * Each required field is combined, through the | operator from the imported implicits, with
     * requiredFieldError naming that field. For example, building after only withPartition("p1")
     * leaves layer as None, and requiredFieldError("layer") is what build falls back to.
     */
    def build: CommitPartition =
      scaladsl.CommitPartition.deletedPartition(
        this.partition | requiredFieldError("partition"),
        this.layer | requiredFieldError("layer")
      )
  }

  /**
   * Unlike DeletePartitionBuilder, this builder identifies the deleted entry by data handle rather
   * than by partition name.
   */
  final class DeleteIndexPartitionBuilder() {
    private var dataHandle: Option[String] = None
    private var layer: Option[String] = None
    def withDataHandle(dataHandle: String): DeleteIndexPartitionBuilder = {
      require(dataHandle != null, "dataHandle cannot be null")
      this.dataHandle = Some(dataHandle)
      this
    }
    def withLayer(layer: String): DeleteIndexPartitionBuilder = {
      require(layer != null, "layer cannot be null")
      this.layer = Some(layer)
      this
    }

    def build: CommitPartition =
      scaladsl.CommitPartition.deletedIndexPartition(
        this.dataHandle | requiredFieldError("dataHandle"),
        this.layer | requiredFieldError("layer")
      )
  }

  final class NewPartitionBuilder() {
    private var partition: Option[String] = None
    private var layer: Option[String] = None
    private var dataHandle: Option[String] = None
    /**
     * These four optional fields stay None unless set, and None is forwarded to newCommitPartition
     * as is.
     */
    private var checksum: Option[String] = None
    private var crc: Option[String] = None
    private var dataSize: Option[Long] = None
    private var compressedDataSize: Option[Long] = None

    def withPartition(partition: String): NewPartitionBuilder = {
      require(partition != null, "partition cannot be null")
      this.partition = Some(partition)
      this
    }
    def withLayer(layer: String): NewPartitionBuilder = {
      require(layer != null, "layer cannot be null")
      this.layer = Some(layer)
      this
    }
    def withDataHandle(dataHandle: String): NewPartitionBuilder = {
      require(dataHandle != null, "dataHandle cannot be null")
      this.dataHandle = Some(dataHandle)
      this
    }
    /**
     * The Optional itself must be non-null, but Optional.empty() is accepted and resets the field
     * to None, clearing an earlier value.
     */
    def withChecksum(checksum: Optional[String]): NewPartitionBuilder = {
      require(checksum != null, "checksum cannot be null")
      this.checksum = checksum.asScala
      this
    }
    def withCrc(crc: Optional[String]): NewPartitionBuilder = {
      require(crc != null, "crc cannot be null")
      this.crc = crc.asScala
      this
    }
    def withDataSize(dataSize: OptionalLong): NewPartitionBuilder = {
      require(dataSize != null, "dataSize cannot be null")
      this.dataSize = dataSize.asScala
      this
    }
    def withCompressedDataSize(compressedDataSize: OptionalLong): NewPartitionBuilder = {
      require(compressedDataSize != null, "compressedDataSize cannot be null")
      this.compressedDataSize = compressedDataSize.asScala
      this
    }

    /**
     * Only partition, layer and dataHandle are required here; checksum, crc and both sizes pass
     * through as the builder's current Options.
     */
    def build: CommitPartition =
      scaladsl.CommitPartition.newCommitPartition(
        this.partition | requiredFieldError("partition"),
        this.layer | requiredFieldError("layer"),
        this.dataHandle | requiredFieldError("dataHandle"),
        this.checksum,
        this.crc,
        this.dataSize,
        this.compressedDataSize
      )
  }

  /**
   * This builder has no partition name; an index partition is described by its layer, data handle,
   * fields and metadata.
   */
  final class NewIndexPartitionBuilder() {
    private var layer: Option[String] = None
    private var dataHandle: Option[String] = None
    private var checksum: Option[String] = None
    private var crc: Option[String] = None
    private var dataSize: Option[Long] = None
    private var compressedDataSize: Option[Long] = None
    private var fields: Option[com.here.platform.data.client.model.IndexFields] = None
    private var metadata: Option[com.here.platform.data.client.model.IndexMetadata] = None

    def withLayer(layer: String): NewIndexPartitionBuilder = {
      require(layer != null, "layer cannot be null")
      this.layer = Some(layer)
      this
    }
    def withDataHandle(dataHandle: String): NewIndexPartitionBuilder = {
      require(dataHandle != null, "dataHandle cannot be null")
      this.dataHandle = Some(dataHandle)
      this
    }
    def withChecksum(checksum: Optional[String]): NewIndexPartitionBuilder = {
      require(checksum != null, "checksum cannot be null")
      this.checksum = checksum.asScala
      this
    }
    def withCrc(crc: Optional[String]): NewIndexPartitionBuilder = {
      require(crc != null, "crc cannot be null")
      this.crc = crc.asScala
      this
    }
    def withDataSize(dataSize: OptionalLong): NewIndexPartitionBuilder = {
      require(dataSize != null, "dataSize cannot be null")
      this.dataSize = dataSize.asScala
      this
    }
    def withCompressedDataSize(compressedDataSize: OptionalLong): NewIndexPartitionBuilder = {
      require(compressedDataSize != null, "compressedDataSize cannot be null")
      this.compressedDataSize = compressedDataSize.asScala
      this
    }
    def withFields(fields: Optional[JIndexFields]): NewIndexPartitionBuilder = {
      require(fields != null, "fields cannot be null")
      // The Java map is turned into an immutable Scala Map with toMap, so later edits to the
      // caller's map do not reach the built partition. Optional.empty() leaves fields as None.
      this.fields = fields.asScala.map(_.asScala.toMap)
      this
    }
    def withMetadata(metadata: Optional[JIndexMetadata]): NewIndexPartitionBuilder = {
      require(metadata != null, "metadata cannot be null")
      // Converted the same way as fields, so the metadata passed to the factory is independent of
      // the caller's Java map.
      this.metadata = metadata.asScala.map(_.asScala.toMap)
      this
    }

    /**
     * The two required values are resolved into locals before the factory call. fields, metadata,
     * checksum, crc and both sizes go through as their current Options, in the order
     * newIndexCommitPartition takes them.
     */
    def build: CommitPartition = {
      val layerValue = this.layer | requiredFieldError("layer")
      val dataHandleValue = this.dataHandle | requiredFieldError("dataHandle")

      scaladsl.CommitPartition.newIndexCommitPartition(
        layerValue,
        dataHandleValue,
        fields,
        metadata,
        checksum,
        crc,
        dataSize,
        compressedDataSize
      )
    }
  }

}
