/*
 * Gives Java callers a read view of index partitions and a mutable builder that turns chained
 * setter calls into the Scala IndexPartition. Each setter stores its value as a Scala Option and
 * returns the same builder. Build reads every value at once, so setters may be called in any
 * order, but a later call to the same setter replaces the earlier value. Layer, data handle and
 * fields are required.
 */
package com.here.platform.data.client.javadsl

import com.here.platform.data.client.model._
import com.here.platform.data.client.scaladsl.{IndexPartition => ScalaIndexPartition}

import scala.collection.JavaConverters._
import scala.compat.java8.OptionConverters._

/**
 * The client-private constructor lets only client code subclass this, such as the Scala model that
 * build returns.
 */
abstract class IndexPartition private[client] () extends Partition {

  def getDataHandle: String
  def getFields: java.util.Optional[JIndexFields]
  def getMetadata: java.util.Optional[JIndexMetadata]

}

object IndexPartition {

  final class Builder() {
    private var layer: Option[String] = None
    private var dataHandle: Option[String] = None
    private var fields: Option[IndexFields] = None
    private var metadata: Option[IndexMetadata] = None
    private var timestamp: Option[Long] = None
    private var checksum: Option[String] = None
    private var crc: Option[String] = None
    private var dataSize: Option[Long] = None
    private var compressedDataSize: Option[Long] = None

    def withLayer(layer: String): this.type = {
      this.layer = Some(layer)
      this
    }

    def withDataHandle(dataHandle: String): this.type = {
      this.dataHandle = Some(dataHandle)
      this
    }

    def withFields(fields: java.util.Optional[JIndexFields]): this.type = {
      // An empty Optional resets fields to None, which discards fields from earlier addField
      // calls; a present one is copied into an immutable Scala map that later addField calls
      // extend.
      this.fields = fields.asScala.map(_.asScala.toMap)
      this
    }

    def addField(name: String, value: IndexValue): this.type = {
      // A repeated name replaces its value: addIntField("a", 1) followed by addStringField("a",
      // "x") leaves one entry, "a" -> StringIndexValue("x").
      this.fields = Some(this.fields.getOrElse(Map.empty) + (name -> value))
      this
    }

    def addIntField(name: String, value: Long): this.type = addField(name, IntIndexValue(value))

    def addBooleanField(name: String, value: Boolean): this.type =
      addField(name, BooleanIndexValue(value))

    def addStringField(name: String, value: String): this.type =
      addField(name, StringIndexValue(value))

    def addTimeWindowField(name: String, time: Long): this.type =
      addField(name, TimeWindowIndexValue(time))

    def addHereTileField(name: String, tile: Long): this.type =
      addField(name, HereTileIndexValue(tile))

    def withMetadata(metadata: java.util.Optional[JIndexMetadata]): this.type = {
      // Works like withFields: an empty Optional drops metadata from earlier addMetadata calls.
      this.metadata = metadata.asScala.map(_.asScala.toMap)
      this
    }

    def addMetadata(name: String, value: String): this.type = {
      this.metadata = Some(this.metadata.getOrElse(Map.empty) + (name -> value))
      this
    }

    def withTimestamp(timestamp: java.util.OptionalLong): this.type = {
      this.timestamp = timestamp.asScala
      this
    }

    def withChecksum(checksum: java.util.Optional[String]): this.type = {
      this.checksum = checksum.asScala
      this
    }

    def withCrc(crc: java.util.Optional[String]): this.type = {
      this.crc = crc.asScala
      this
    }

    def withDataSize(dataSize: java.util.OptionalLong): this.type = {
      this.dataSize = dataSize.asScala
      this
    }

    def withCompressedDataSize(compressedDataSize: java.util.OptionalLong): this.type = {
      this.compressedDataSize = compressedDataSize.asScala
      this
    }

    /**
     * A missing layer, dataHandle or fields goes to requiredFieldError with that field's name.
     * Fields is rewrapped in Some for the Scala model, while metadata and the other values pass on
     * as set or as None.
     */
    def build(): IndexPartition = {
      import com.here.platform.data.client.Implicits._
      import com.here.platform.data.client.ExceptionUtils._
      ScalaIndexPartition(
        layer = layer | requiredFieldError("layer"),
        dataHandle = dataHandle | requiredFieldError("dataHandle"),
        fields = Some(fields | requiredFieldError("fields")),
        metadata = metadata,
        timestamp = timestamp,
        checksum = checksum,
        crc = crc,
        dataSize = dataSize,
        compressedDataSize = compressedDataSize
      )
    }
  }

}
