/*
 * Models a pipeline's output catalog, named input catalogs and optional billing tag, with
 * Java-friendly constructors and getters that convert between Scala and Java types. The companion
 * reads this model from Typesafe config through Ficus readers, and toJson writes the same nested
 * shape under pipeline.config.
 */
package com.here.platform.pipeline

import com.here.hrn.HRN
import com.typesafe.config._
import net.ceedubs.ficus.Ficus._
import net.ceedubs.ficus.readers.{NameMapper, ValueReader}
import net.ceedubs.ficus.readers.namemappers.implicits._

import scala.collection.JavaConverters._

/**
  * Define pipeline config model.
  *
  * @param outputCatalog The output catalog HRN.
  * @param inputCatalogs Map of input catalog refereces [(id, HRN)].
  * @param billingTag Optional field for billing purposes.
  *
  */
case class PipelineConfig(
  outputCatalog: HRN,
  inputCatalogs: Map[String, HRN] = Map.empty,
  billingTag: Option[String] = None
) {

  /**
   * An empty Optional becomes None, and the Java map is turned into an immutable Scala map.
   */
  def this(outputCatalog: HRN, inputCatalogs: java.util.Map[String, HRN], billingTag: java.util.Optional[String]) {
    this(outputCatalog, inputCatalogs.asScala.toMap, if (billingTag.isPresent) Some(billingTag.get()) else None)
  }

  def this(outputCatalog: HRN, inputCatalogs: java.util.Map[String, HRN]) {
    this(outputCatalog, inputCatalogs, java.util.Optional.empty[String]())
  }

  def getOutputCatalog: HRN = outputCatalog

  def getInputCatalogs: java.util.Map[String, HRN] = inputCatalogs.asJava

  def getBillingTag: java.util.Optional[String] = billingTag.map(java.util.Optional.of[String]).getOrElse(java.util.Optional.empty[String]())

  def toJson: String = {
    // Each HRN is wrapped as an object with an "hrn" key, the same shape hrnReader expects.
    val output = Map("output-catalog" -> Map("hrn" -> outputCatalog.toString).asJava)
    val inputs = Map("input-catalogs" -> inputCatalogs.mapValues(hrn => Map("hrn" -> hrn.toString).asJava).asJava)
    // A None tag adds no entry, so billing-tag is left out instead of being written as null.
    val billing = billingTag.map("billing-tag" -> _.toString)
    val javaMap = Map( "pipeline" -> Map( "config" -> (output ++ inputs ++ billing).asJava ).asJava ).asJava

    // With no inputs and no tag this renders as
    // {"pipeline":{"config":{"output-catalog":{"hrn":"..."},"input-catalogs":{}}}}.
    ConfigValueFactory.fromMap(javaMap).render(ConfigRenderOptions.concise())
  }
}

object PipelineConfig extends ConfigLoader[PipelineConfig] {

  /**
   * The value at the path must be an object whose "hrn" string is parsed into an HRN.
   */
  private implicit val hrnReader: ValueReader[HRN] = ValueReader.relative { hrn =>
    HRN(hrn.as[String]("hrn"))
  }

  // Field names are read in hyphen case; missing optional fields fall back to the defaults.
  implicit def valueReader: ValueReader[PipelineConfig] = new ValueReader[PipelineConfig] {
    // A path of "." means the fields sit at the config root, so no prefix is added.
    def read(config: Config, path: String): PipelineConfig =
      PipelineConfig(
        config.as[HRN](
          if (path == ".") NameMapper().map("outputCatalog") else s"$path.${NameMapper().map("outputCatalog")}"),
        config
          .as[Option[Map[String, HRN]]](
            if (path == ".") NameMapper().map("inputCatalogs") else s"$path.${NameMapper().map("inputCatalogs")}")
          .getOrElse(Map.empty),
        config.as[Option[Option[String]]](
          if (path == ".") NameMapper().map("billingTag") else s"$path.${NameMapper().map("billingTag")}").getOrElse(None)
      )
  }

  override val defaultResourceBasename: String = "pipeline-config"

  override val configurationRoot: String = "pipeline.config"
}
