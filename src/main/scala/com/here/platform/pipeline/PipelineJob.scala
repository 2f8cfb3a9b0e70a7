/*
 * Describes which catalog versions a pipeline job processes and converts that description to and
 * from Typesafe Config data. Each input catalog maps to one of three processing types, each
 * carrying a version, and an optional output catalog records a base version. toJson nests these
 * under pipeline.job.catalog-versions with hyphenated keys, and the companion reads the same
 * layout back through Ficus readers. Java-facing constructors and getters wrap the Scala Option
 * and Map fields.
 */
package com.here.platform.pipeline

import java.util.Optional

import com.typesafe.config._
import net.ceedubs.ficus.Ficus._
import net.ceedubs.ficus.readers.ValueReader
import net.ceedubs.ficus.readers.ArbitraryTypeReader._
import net.ceedubs.ficus.readers.namemappers.implicits.hyphenCase

import scala.collection.JavaConverters._

/**
 * Every variant exposes version; only Changes adds a lower bound, sinceVersion, written as
 * since-version.
 */
sealed trait ProcessingType { def version: Long }
case class Changes(sinceVersion: Long, version: Long) extends ProcessingType
case class Reprocess(version: Long) extends ProcessingType
case class NoChanges(version: Long) extends ProcessingType
case class BaseVersion(baseVersion: Long)

/**
  * A class for creating pipeline-job.conf dynamically
  *
  * @param outputCatalog - output catalog configuration
  * @param inputCatalogs - input catalogs configuration
  */
case class PipelineJob(outputCatalog: Option[BaseVersion] = None,
                       inputCatalogs: Map[String, ProcessingType] = Map.empty) {

  // constructor for Java
  def this(outputCatalog: Optional[BaseVersion], inputCatalogs: java.util.Map[String, ProcessingType]) =
    this(if (outputCatalog.isPresent) Some(outputCatalog.get) else None, inputCatalogs.asScala.toMap)

  // constructor for Java
  def this(inputCatalogs: java.util.Map[String, ProcessingType]) =
    this(Optional.empty[BaseVersion](), inputCatalogs)

  // getter for Java
  def getOutputCatalog: Optional[BaseVersion] =
    outputCatalog.map(Optional.of(_)).getOrElse(Optional.empty())

  // getter for Java
  def getInputCatalogs: java.util.Map[String, ProcessingType] =
    inputCatalogs.asJava

  /**
   * Keeps the output catalog and each input's version but drops change ranges, so Changes(3, 5)
   * becomes Reprocess(5).
   */
  def asReprocess(): PipelineJob =
    this.copy(
      // map(identity) turns the lazy mapValues view into a strict map
      inputCatalogs = inputCatalogs.mapValues(pt => Reprocess(pt.version)).map(identity)
    )

  /**
    * This method allows to serialize PipelineJob object to json representation
    * @return json representation of the object
    */
  def toJson: String = {
    import ConfigValueFactory._

    val output =
      // None yields no entry, so the output-catalog key is left out rather than written as null.
      outputCatalog.map(bv => "output-catalog" -> Map("base-version" -> bv.baseVersion).asJava)

    val inputs = Map(
      "input-catalogs" -> inputCatalogs.mapValues {
        case NoChanges(version) =>
          Map(
            "processing-type" -> "no_changes",
            "version" -> version
          ).asJava
        case Changes(sinceVersion, version) =>
          Map(
            "processing-type" -> "changes",
            "since-version" -> sinceVersion,
            "version" -> version
          ).asJava
        case Reprocess(version) =>
          Map(
            "processing-type" -> "reprocess",
            "version" -> version
          ).asJava
      }.asJava
    )

    val javaMap =
      Map(
        "pipeline" -> Map(
          "job" -> Map(
            "catalog-versions" -> (inputs ++ output).asJava
          ).asJava
        ).asJava
      ).asJava
    // fromMap accepts only Java collections, which is why every nested map is converted with
    // asJava; concise rendering gives compact JSON.
    fromMap(javaMap).render(ConfigRenderOptions.concise())
  }
}

object PipelineJob extends ConfigLoader[PipelineJob] {

  override val defaultResourceBasename: String = "pipeline-job"
  /**
   * This is the same path that toJson nests its output under.
   */
  override val configurationRoot: String = "pipeline.job.catalog-versions"

  /**
   * Builds a processing type from each input-catalog object; an unknown processing-type value
   * throws IllegalArgumentException naming that value.
   */
  private implicit val processingTypeReader: ValueReader[ProcessingType] = ValueReader.relative { config =>
    val pType = config.as[String]("processing-type")

    pType match {
      case "no_changes" => NoChanges(config.as[Long]("version"))
      case "changes" => Changes(config.as[Long]("since-version"), config.as[Long]("version"))
      case "reprocess" => Reprocess(config.as[Long]("version"))
      case _ => throw new IllegalArgumentException(s"Invalid processing-type: $pType")
    }
  }

  /**
   * Derives the case-class reader; the imported hyphenCase mapper reads outputCatalog from
   * output-catalog and baseVersion from base-version, the keys toJson writes.
   */
  implicit def valueReader: ValueReader[PipelineJob] = arbitraryTypeValueReader[PipelineJob]
}
