/*
 * Turns a zipped layer schema into protobuf message descriptors by reading a JSON manifest that
 * names the main message and a serialized FileDescriptorSet. The companion's apply overloads
 * accept a downloaded schema for a catalog and layer, a zip file or a raw stream, and all of them
 * end in a holder built from the parsed set and the main message name. The holder builds its
 * descriptors lazily, resolving each file's imports recursively through findDependencies. Failures
 * while reading the manifest or the set are rethrown as IllegalArgumentException, with the catalog
 * and layer appended when both are given.
 */
package com.here.platform.data.client.converters.protobuf

import java.io.{ByteArrayInputStream, File, FileInputStream, InputStream}

import com.google.protobuf.DescriptorProtos.{FileDescriptorProto, FileDescriptorSet}
import com.google.protobuf.Descriptors
import com.google.protobuf.Descriptors.{Descriptor, FileDescriptor}
import com.here.hrn.HRN
import com.here.platform.data.client.converters.protobuf.schema.{SchemaDownloader, ZipExtractor}
import com.here.platform.data.client.settings.Settings
import org.apache.pekko.actor.ActorSystem
import org.apache.pekko.stream.Materializer
import org.json4s.DefaultFormats
import org.json4s.jackson.JsonMethods.{parse, _}

import scala.collection.JavaConverters._
import scala.concurrent.ExecutionContext

private[client] trait PartitionDescriptorHolder {

  /**
    * Gets the descriptor of the main message of the schema.
    *
    * @return The descriptor of the main message.
    */
  def mainDescriptor: Descriptor

  /**
   * Only top-level message types of each file are listed, because getMessageTypes leaves out
   * nested ones.
   */
  def descriptors: List[Descriptor]
}

private[client] case class PartitionDescriptorHolderImpl(
    fileDescriptors: FileDescriptorSet,
    messageClassName: String
) extends PartitionDescriptorHolder {

  // All message types declared in all files of the descriptor set
  @transient override lazy val descriptors: List[Descriptor] =
    // Each file is built separately with freshly built dependencies, so a file imported by several
    // others is rebuilt once per importer.
    fileDescriptors.getFileList.asScala.toList
      .map(fileDescProto =>
        (fileDescProto, PartitionDescriptorHolder.findDependencies(fileDescriptors, fileDescProto))
      )
      .flatMap {
        case (fileDescProto, dependencies) =>
          FileDescriptor.buildFrom(fileDescProto, dependencies.toArray).getMessageTypes.asScala
      }

  /**
   * Built on first access; being transient, it is not serialized and is recomputed after
   * deserialization.
   */
  @transient override lazy val mainDescriptor: Descriptors.Descriptor =
    PartitionDescriptorHolder.findMessageDescriptor(fileDescriptors, messageClassName)

}

private[client] object PartitionDescriptorHolder {

  def apply(
      descriptors: FileDescriptorSet,
      messageClassName: String
  ): PartitionDescriptorHolder =
    PartitionDescriptorHolderImpl(descriptors, messageClassName)

  def apply(
      catalogHrn: HRN,
      layerId: String,
      settings: Settings
  )(
      implicit actorSystem: ActorSystem,
      materializer: Materializer,
      executionContext: ExecutionContext
  ): PartitionDescriptorHolder =
    // The catalog and layer are passed on only so that error messages can name them.
    PartitionDescriptorHolder(
      SchemaDownloader.download(catalogHrn, layerId, settings),
      Some(catalogHrn),
      Some(layerId)
    )

  def apply(schemaZip: File): PartitionDescriptorHolder =
    // Passes no catalog or layer, so errors from this path carry no location suffix.
    PartitionDescriptorHolder(new FileInputStream(schemaZip))

  def apply(
      schema: InputStream,
      catalogHrn: Option[HRN] = None,
      layerId: Option[String] = None
  ): PartitionDescriptorHolder = {

    val manifestJson = "META-INF/layer.manifest.json"
    val layerFDS = "META-INF/layer.fds"
    // Only these two entry paths are requested, and the result is looked up by path below.
    val files = ZipExtractor.extractFiles(schema, Set(manifestJson, layerFDS))

    val catalogLayerMsg =
      if (catalogHrn.isDefined && layerId.isDefined)
        s" for ${catalogHrn.get}:${layerId.get}"
      else ""

    try {
      val manifestJsonFile = files.get(manifestJson)
      require(manifestJsonFile.isDefined, "Could not find layer.manifest.json")
      val mainMessage = findMainMessage(manifestJsonFile.get)

      val layerFDSFile = files.get(layerFDS)
      require(layerFDSFile.isDefined, s"Unable to find layer.fds$catalogLayerMsg")
      val descriptors = findDescriptors(layerFDSFile.get, catalogLayerMsg)

      PartitionDescriptorHolder(descriptors, mainMessage)
    } catch {
      // For example, a missing manifest for catalog H and layer "roads" surfaces as "requirement
      // failed: Could not find layer.manifest.json for H:roads".
      case e: Exception => throw new IllegalArgumentException(e.getMessage + catalogLayerMsg)
    }
  }

  private def findMainMessage(manifestJson: Array[Byte]): String = {
    implicit val formats = DefaultFormats
    val json = parse(new ByteArrayInputStream(manifestJson))
    // The \\ operator searches at any depth, first for "main" and then for "message" beneath it;
    // extract throws if nothing is found, and the caller wraps that failure.
    val mainMessage = (json \\ "main" \\ "message").extract[String]
    require(
      mainMessage != null && mainMessage.nonEmpty,
      s"Could not find main message in $manifestJson"
    )
    mainMessage
  }

  private def findDescriptors(layerFDS: Array[Byte],
                              catalogLayerMsg: String): FileDescriptorSet = {
    // Malformed bytes make parseFrom throw, and apply turns that into an IllegalArgumentException.
    val descriptors = FileDescriptorSet.parseFrom(new ByteArrayInputStream(layerFDS))
    require(descriptors != null, s"Could not parse file descriptors from layer.fds$catalogLayerMsg")
    descriptors
  }

  private[protobuf] def findMessageDescriptor(descriptors: FileDescriptorSet,
                                              messageClassName: String): Descriptor = {
    // The name is split at the last dot, so "com.example.Foo" gives package "com.example" and
    // message "Foo". A name with no dot gives an empty package.
    val delimIndex = messageClassName.lastIndexOf('.')

    val pkgName = if (delimIndex < 0) "" else messageClassName.substring(0, delimIndex)
    // Only top-level messages can be found this way: "a.b.Outer.Inner" is read as package
    // "a.b.Outer" with message "Inner".
    val msgName = messageClassName.substring(delimIndex + 1)

    // A file matches only if its declared package equals pkgName and it declares a top-level
    // message with that simple name, and exactly one file may match.
    val descriptorList = descriptors.getFileList.asScala.filter(
      f => f.getPackage == pkgName && f.getMessageTypeList.asScala.exists(_.getName == msgName)
    )
    require(
      descriptorList.nonEmpty,
      s"Could not find descriptor for message $messageClassName"
    )
    require(
      descriptorList.length == 1,
      s"Multiple descriptors found for message $messageClassName"
    )

    val descriptor = descriptorList.head
    val dependencies = findDependencies(descriptors, descriptor)
    FileDescriptor
      .buildFrom(descriptor, dependencies.toArray)
      .findMessageTypeByName(msgName)

  }

  // Builds the file descriptors of all dependencies, resolving their own dependencies recursively
  private[client] def findDependencies(descriptors: FileDescriptorSet,
                                       descriptor: FileDescriptorProto): Iterable[FileDescriptor] =
    // Dependencies are matched by file name against the entries of the same set.
    if (descriptor.getDependencyCount == 0) {
      Nil
    } else {
      descriptor.getDependencyList.asScala
        .flatMap { name =>
          val fileLst = descriptors.getFileList.asScala.filter(_.getName == name)
          require(fileLst.nonEmpty, s"Could not find descriptor for dependency $name")
          require(fileLst.length == 1, s"Multiple descriptors found for dependency $name")
          fileLst
        }
        .map { d: FileDescriptorProto =>
          // Each import is built bottom-up with its own imports first, since buildFrom needs the
          // already built FileDescriptors of every file it imports.
          FileDescriptor.buildFrom(d, findDependencies(descriptors, d).toArray)
        }
    }

}
