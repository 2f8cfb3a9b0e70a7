/*
 * Describes partition data to publish to a layer, as a Scala case class that also implements the
 * Java interface by turning Options into Optional and OptionalLong. The payload is a Blob, which
 * is either streamed (a Pekko Source or an InputStream) or buffered (a file or byte array).
 * Buffered blobs report their size and whole content up front.
 */
package com.here.platform.data.client.scaladsl

import java.io.{File, InputStream}
import java.util.{Optional, OptionalLong}

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import com.here.platform.data.client.model._

import scala.collection.JavaConverters._
import scala.compat.java8.OptionConverters._

final case class NewPartition(partition: String,
                              layer: String,
                              data: NewPartition.Blob,
                              fields: Option[IndexFields] = None,
                              metadata: Option[IndexMetadata] = None,
                              checksum: Option[String] = None,
                              crc: Option[String] = None,
                              dataSize: Option[Long] = None,
                              compressedDataSize: Option[Long] = None,
                              additionalMetadata: Option[String] = None,
                              timestamp: Option[Long] = None)
    extends com.here.platform.data.client.javadsl.NewPartition {

  override def getPartition: String = partition
  override def getLayer: String = layer
  override def getData: NewPartition.Blob = data
  /**
   * Converts on every call, so None gives Optional.empty and Some gives the Java form of the index
   * fields.
   */
  override def getFields: Optional[JIndexFields] = fields.map(_.asJava).asJava
  override def getMetadata: Optional[JIndexMetadata] = metadata.map(_.asJava).asJava
  override def getChecksum: Optional[String] = checksum.asJava
  override def getCrc: Optional[String] = crc.asJava

  /**
   * asPrimitive maps Some(5L) to OptionalLong.of(5) and None to OptionalLong.empty, so the Java
   * side sees no boxed Long.
   */
  override def getDataSize: OptionalLong = dataSize.asPrimitive
  override def getCompressedDataSize: OptionalLong =
    compressedDataSize.asPrimitive
  override def getTimestamp: OptionalLong = timestamp.asPrimitive

}

object NewPartition {

  trait Blob
  /**
   * Sealed to FileBlob and ByteArrayData below; unlike the streamed kinds, both give a size and
   * the full payload as bytes.
   */
  sealed trait BufferedBlob extends Blob {
    def size: Long
    def toByteArray: Array[Byte]
  }

  /**
    * Partition data "inlined" as a Pekko stream source.
    *
    * @param source the pekko [[Source]]
    */
  case class SourceBlob(source: Source[ByteString, NotUsed]) extends NewPartition.Blob

  /**
    * Partition data "inlined" as a Java InputStream
    *
    * @param stream the java [[InputStream]]
    */
  case class InputStreamData(stream: InputStream) extends NewPartition.Blob

  /**
    * Partition data "inlined" as a file.
    *
    * @param file the [[File]]
    */
  case class FileBlob(file: File) extends NewPartition.BufferedBlob {
    /**
     * Asks the file system on each call; File.length returns 0 for a missing file.
     */
    override def size: Long = file.length
    override def toByteArray: Array[Byte] = {
      import java.nio.file.Files
      // Reads the whole file into memory when called, so the result is the file content at that
      // moment.
      Files.readAllBytes(file.toPath)
    }
  }

  /**
    * Partition data "inlined" as a byte array.
    *
    * @param bytes the byte array
    */
  case class ByteArrayData(bytes: Array[Byte]) extends NewPartition.BufferedBlob {
    override def size: Long = bytes.length
    /**
     * Returns the very array the case class holds, not a copy, so later changes to it show
     * through.
     */
    override def toByteArray: Array[Byte] = bytes
  }

}
