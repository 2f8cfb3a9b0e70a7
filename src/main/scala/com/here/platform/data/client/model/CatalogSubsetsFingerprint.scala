package com.here.platform.data.client.model

import org.json4s.{jvalue2extractable, jvalue2monadic}
import org.json4s.JsonAST.{JObject, JValue}
import org.json4s.jackson.Serialization.read
import com.here.platform.data.client.json.DataClientJsonFormats.JsonFormats

import scala.collection.JavaConverters._
import scala.compat.java8.OptionConverters._

/**
  * Represents the Subsets fingerprint.
  *
  * @param fingerprint the value of the fingerprint
  * @param subsets the list of Subset IDs for which this fingerprint was generated.
  * @param areas the list of Area IDs for which this fingerprint was generated.
  * @param areaScheme the fingerprint of the underlying areaScheme
  */
final case class CatalogSubsetsFingerprint(
    fingerprint: String,
    subsets: Seq[String],
    areas: Seq[String],
    areaScheme: Option[CatalogAreaSchemeFingerprint]
) {

  /**
    * Retrieves the value of the fingerprint.
    *
    * @return the value of the fingerprint
    */
  def getFingerprint: String = fingerprint

  /**
    * Retrieves the list of Subset IDs for which this fingerprint was generated.
    *
    * @return the list of Subset IDs
    */
  def getSubsets: java.util.List[String] = subsets.asJava

  /**
    * Retrieves the list of Area IDs for which this fingerprint was generated.
    *
    * @return the list of Area IDs
    */
  def getAreas: java.util.List[String] = areas.asJava

  /**
    * Retrieves the fingerprint of the underlying areaScheme or empty if not available.
    *
    * @return the fingerprint of the underlying areaScheme
    */
  def getAreaScheme: java.util.Optional[CatalogAreaSchemeFingerprint] = areaScheme.asJava

}

object CatalogSubsetsFingerprint {
  private[client] def unmarshalCatalogSubsetsFingerprint(json: String): CatalogSubsetsFingerprint = {
    val ast = read[JObject](json)
    unmarshalCatalogSubsetsFingerprint(ast)
  }

  /**
   * Takes an already parsed tree so callers holding one can skip parsing the text again.
   */
  private[client] def unmarshalCatalogSubsetsFingerprint(ast: JValue): CatalogSubsetsFingerprint = {
    // The wire key is "subsetsFingerprint", not "fingerprint", so renaming the field leaves the
    // JSON key unchanged.
    val fingerprint = (ast \ "subsetsFingerprint").extract[String]
    val subsets = (ast \ "subsets").extract[Seq[String]]
    val areas = (ast \ "areas").extract[Seq[String]]
    // Only areaScheme is optional: an absent or null key gives None, while fingerprint, subsets
    // and areas must be present or extraction throws.
    val areaScheme = (ast \ "areaScheme").extract[Option[CatalogAreaSchemeFingerprint]]
    CatalogSubsetsFingerprint(fingerprint, subsets, areas, areaScheme)
  }
}
