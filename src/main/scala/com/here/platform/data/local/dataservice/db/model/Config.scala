package com.here.platform.data.local.dataservice.db.model

import com.here.hrn.HRN

import Validators._

object Config {

  case class CatalogInfo(name: String,
                         summary: String,
                         description: String,
                         tags: Option[Seq[String]])

  /**
   * These strings are the names withName accepts and toString gives, so changing one changes which
   * input values parse.
   */
  object Partitioning extends Enumeration {
    val Generic: Partitioning.Value = Value("generic")
    val HereTile: Partitioning.Value = Value("heretile")
  }

  object LayerType extends Enumeration {
    val Versioned: LayerType.Value = Value("versioned") // versioned layer.
    val Volatile: LayerType.Value = Value("volatile") // volatile layer.
    val Stream: LayerType.Value = Value("stream") // stream layer.
    val Index: LayerType.Value = Value("index") // index layer.
    val Objectstore: LayerType.Value = Value("objectstore") // objectstore layer.
    val InteractiveMap: LayerType.Value = Value("interactivemap") // interactive map layer, its features kept by the interactive API.
  }

  case class Layer(id: String, // identifier of the layer inside of the catalog.
                   name: String, // name of the layer.
                   summary: String, // shortdescription of the layer.
                   description: String, // description of the layer.
                   coverage: Option[
                     Seq[String]
                   ], // coverage of data in the layer expressed with ISO 3166-2.
                   schema: Option[HRN],
                   contentType: String, // contentType is the mime type for data.
                   contentEncoding: Option[
                     String
                   ], // contentEncoding is optional content encoding for data.
                   partitioning: Option[Partitioning.Value], // partitioning scheme of the layer.
                   levels: Option[
                     Seq[Int]
                   ], // defines on which levels content exist for HereTile partitioned layers.
                   layerType: LayerType.Value, // type of layer
                   digest: Option[String],
                   crc: Option[String],
                   tags: Option[Seq[String]], // tags associated directly to the layer
                   billingTags: Option[Seq[String]], // tags associated directly to the layer
                   ttl: Option[Long]) {

    // These checks run in the constructor, so every Layer, including one made by copy, is
    // validated when built.
    validateLayerId(id)
    // With coverage None or empty no ISO code is checked; otherwise each entry is validated in
    // order.
    coverage.map(_.foreach(isoCode => validateIsoCode(isoCode)))
  }
}
