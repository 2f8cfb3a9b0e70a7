package com.here.platform.data.client.javadsl

import java.io.{File, InputStream}
import java.util.Optional
import java.util.OptionalLong

import com.here.platform.data.client.ExceptionUtils.requiredFieldError
import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.model.BooleanIndexValue
import com.here.platform.data.client.model.HereTileIndexValue
import com.here.platform.data.client.model._
import com.here.platform.data.client.scaladsl.{NewPartition => ScalaNewPartition}
import org.apache.pekko.NotUsed
import org.apache.pekko.stream.javadsl.Source
import org.apache.pekko.util.ByteString

import scala.collection.JavaConverters._
import scala.compat.java8.OptionConverters._

/**
  * Class representing partition which will be put into versioned layer.
  */
abstract class NewPartition private[client] () extends PendingPartition {

  /**
    * Source of partition data.
    */
  def getData: ScalaNewPartition.Blob

  /**
    * Mapping of index field names to its values.
    */
  def getFields: Optional[JIndexFields]

  /**
    * Custom key-value information about this partition.
    */
  def getMetadata: Optional[JIndexMetadata]

  /**
    * Checksum of this partition.
    */
  def getChecksum: Optional[String]

  /**
    * 32-bit CRC (Cyclic Redundancy Check) of this partition.
    */
  def getCrc: Optional[String]

  /**
    * Size in bytes of the `data`.
    */
  def getDataSize: OptionalLong

  /**
    * Size in bytes of the compressed `data`.
    */
  def getCompressedDataSize: OptionalLong

  /**
    * Timestamp in milliseconds since the epoch for this partition.
    * Timestamp identifies the moment when the data within was true.
    */
  def getTimestamp: OptionalLong

  /**
   * Unlike the other getters this returns a Scala Option, not a java.util.Optional.
   */
  def additionalMetadata: Option[String]
}

object NewPartition {

  /**
    * [[NewPartition]] builder static inner class.
    */
  final class Builder {

    private var partition: Option[String] = None
    private var layer: Option[String] = None
    private var data: Option[ScalaNewPartition.Blob] = None
    private var fields: Option[IndexFields] = None
    private var metadata: Option[IndexMetadata] = None
    private var checksum: Option[String] = None
    private var crc: Option[String] = None
    private var dataSize: Option[Long] = None
    private var compressedDataSize: Option[Long] = None
    private var timestamp: Option[Long] = None

    /**
      * Sets the partition identifier of the new partition.
      *
      * @param partition The partition identifier.
      * @return A reference to this Builder.
      */
    def withPartition(partition: String): Builder = {
      // Null is rejected here with IllegalArgumentException, so the failure points at the setter
      // rather than at build.
      require(partition != null, "partition cannot be null")
      this.partition = Some(partition)
      this
    }

    /**
      * Sets the versioned layer id of the new partition.
      *
      * @param layer The layer identifier this partition is to be put into.
      * @return A reference to this Builder.
      */
    def withLayer(layer: String): Builder = {
      require(layer != null, "layer cannot be null")
      this.layer = Some(layer)
      this
    }

    /**
      * Sets the partition data source.
      *
      * @param data The partition data source.
      * @return A reference to this Builder.
      */
    def withData(data: Source[ByteString, NotUsed]): Builder = {
      require(data != null, "data Source cannot be null")
      // The Java Source is converted to its Scala form and wrapped in a SourceBlob.
      withData(ScalaNewPartition.SourceBlob(data.asScala))
    }

    /**
      * Sets the partition data source.
      *
      * @param data The partition data source.
      * @return A reference to this Builder.
      */
    def withData(data: InputStream): Builder = {
      require(data != null, "data InputStream cannot be null")
      withData(ScalaNewPartition.InputStreamData(data))
    }

    /**
      * Sets the partition binary data. Suitable for small data.
      *
      * @param data The partition binary data.
      * @return A reference to this Builder.
      */
    def withData(data: Array[Byte]): Builder = {
      require(data != null, "data cannot be null")
      // Wrapped first as the javadsl ByteArrayData, then converted to the scaladsl buffered blob.
      withData(ByteArrayData(data).asScala)
    }

    /**
      * Sets the partition data as a [[java.io.File]].
      *
      * @param data The partition file.
      * @return A reference to this Builder.
      */
    def withData(data: File): Builder = {
      require(data != null, "data cannot be null")
      // The file's existence is checked only at this point; build does not check it again.
      require(data.exists(), "data file should exist")
      withData(FileBlob(data).asScala)
    }

    /**
      * Sets the partition data as a [[ScalaNewPartition.Blob]].
      *
      * @param blob The partition blob.
      * @return A reference to this Builder.
      */
    def withData(blob: ScalaNewPartition.Blob): Builder = {
      // Every withData overload ends here, so the last call wins whatever the kind of data.
      this.data = Some(blob)
      this
    }

    /**
      * Sets the mapping of index field names to its values.
      *
      * @param fields The fields of the partition.
      * @return A reference to this Builder.
      */
    def withFields(fields: JIndexFields): Builder = {
      // Replaces the whole field map, so fields added earlier through addField are dropped; call
      // it before any addField. toMap takes an immutable copy, so later changes to the Java map do
      // not reach the builder.
      this.fields = Some(fields.asScala.toMap)
      this
    }

    /**
      * Adds a field to the index fields collection
      *
      * @param name The name of the field added.
      * @param value The value of the field.
      * @return A reference to this Builder.
      */
    def addField(name: String, value: IndexValue): Builder = {
      // Starts from an empty map when nothing is set yet; adding a name that already exists
      // replaces its earlier value.
      this.fields = Some(fields.getOrElse(Map.empty) + (name -> value))
      this
    }

    /**
      * Adds an integer field to the index fields collection
      *
      * @param name The name of the field added.
      * @param value The integer value of the field.
      * @return A reference to this Builder.
      */
    def addIntField(name: String, value: Long): Builder = addField(name, IntIndexValue(value))

    /**
      * Adds a boolean field to the index fields collection
      *
      * @param name The name of the field added.
      * @param value The boolean value of the field.
      * @return A reference to this Builder.
      */
    def addBooleanField(name: String, value: Boolean): Builder =
      addField(name, BooleanIndexValue(value))

    /**
      * Adds a string field to the index fields collection
      *
      * @param name The name of the field added.
      * @param value The string value of the field.
      * @return A reference to this Builder.
      */
    def addStringField(name: String, value: String): Builder =
      addField(name, StringIndexValue(value))

    /**
      * Adds a time window field to the index fields collection
      *
      * @param name The name of the field added.
      * @param time The time window value as a Long.
      * @return A reference to this Builder.
      */
    def addTimeWindowField(name: String, time: Long): Builder =
      addField(name, TimeWindowIndexValue(time))

    /**
      * Adds a here tile field to the index fields collection
      *
      * @param name The name of the field added.
      * @param tile The here tile value as a Long.
      * @return A reference to this Builder.
      */
    def addHereTileField(name: String, tile: Long): Builder =
      addField(name, HereTileIndexValue(tile))

    /**
      * Sets the mapping of index metadata names to its values.
      *
      * @param metadata The mapping of index metadata names to its values.
      * @return A reference to this Builder.
      */
    def withMetadata(metadata: JIndexMetadata): Builder = {
      // Replaces the whole metadata map with an immutable copy, dropping entries from earlier
      // addMetadata calls.
      this.metadata = Some(metadata.asScala.toMap)
      this
    }

    /**
      * Adds a metadata to the index metadata collection
      *
      * @param name The name of the metadata field added.
      * @param value The value of the metadata field.
      * @return A reference to this Builder.
      */
    def addMetadata(name: String, value: String): Builder = {
      // Same merge rule as addField: an existing name is overwritten, and a later withMetadata
      // discards what was added here.
      this.metadata = Some(metadata.getOrElse(Map.empty) + (name -> value))
      this
    }

    /**
      * Sets the size in bytes of the `data`.
      *
      * @param dataSize The size in bytes of the `data`.
      * @return A reference to this Builder.
      */
    def withDataSize(dataSize: OptionalLong): Builder = {
      // An empty OptionalLong clears a size set earlier rather than keeping it.
      this.dataSize = dataSize.asScala
      this
    }

    /**
      * Sets the compressed size in bytes of the `data`.
      *
      * @param compressedDataSize The compressed size in bytes of the `data`.
      * @return A reference to this Builder.
      */
    def withCompressedDataSize(compressedDataSize: OptionalLong): Builder = {
      this.compressedDataSize = compressedDataSize.asScala
      this
    }

    /**
      * Sets the checksum of the partition.
      *
      * @param checksum The checksum of the partition.
      * @return A reference to this Builder.
      */
    def withChecksum(checksum: Optional[String]): Builder = {
      // Optional.empty clears a checksum set earlier.
      this.checksum = checksum.asScala
      this
    }

    /**
      * Sets the 32-bit CRC (Cyclic Redundancy Check) of the partition.
      *
      * @param crc The 32-bit CRC (Cyclic Redundancy Check) of the partition.
      * @return A reference to this Builder.
      */
    def withCrc(crc: Optional[String]): Builder = {
      this.crc = crc.asScala
      this
    }

    /**
      * NB Additional metadata can not be set yet, so this method has no effect.
      */
    def withAdditionalMetadata(additionalMetadata: Optional[String]): Builder = this

    /**
      * Sets the timestamp in milliseconds since the epoch for this partition.
      * Timestamp identifies the moment when the data within was true.
      *
      * @param timestamp the timestamp in milliseconds since the epoch
      * @return A reference to this Builder
      */
    def withTimestamp(timestamp: OptionalLong): Builder = {
      this.timestamp = timestamp.asScala
      this
    }

    /**
      * Returns a [[NewPartition]] built from the parameters previously set.
      *
      * @return A [[NewPartition]] built with parameters of this [[NewPartition.Builder]]
      */
    def build: NewPartition =
      // Partition, layer and data are required, each falling back to requiredFieldError when
      // unset; all other fields pass through and stay empty if never set. The builder is not
      // reset, so a second build reuses the same data blob instance.
      new ScalaNewPartition(
        partition | requiredFieldError("partition"),
        layer | requiredFieldError("layer"),
        data | requiredFieldError("data"),
        fields = fields,
        metadata = metadata,
        checksum = checksum,
        crc = crc,
        dataSize = dataSize,
        compressedDataSize = compressedDataSize,
        timestamp = timestamp
        // additionalMetadata is not supported yet
      )

  }

  /**
   * Sealed, so FileBlob and ByteArrayData are the only buffered kinds; asScala maps each to its
   * scaladsl counterpart and is hidden from callers outside the client package.
   */
  sealed trait BufferedBlob extends ScalaNewPartition.Blob {
    private[client] def asScala: ScalaNewPartition.BufferedBlob
  }
  case class FileBlob(file: File) extends BufferedBlob {
    override private[client] def asScala: ScalaNewPartition.BufferedBlob = ScalaNewPartition.FileBlob(file)
  }
  /**
   * Case-class equality compares the array by reference, so two instances holding equal bytes are
   * not equal.
   */
  case class ByteArrayData(bytes: Array[Byte]) extends BufferedBlob {
    override private[client] def asScala: ScalaNewPartition.BufferedBlob = ScalaNewPartition.ByteArrayData(
      bytes
    )
  }

}
