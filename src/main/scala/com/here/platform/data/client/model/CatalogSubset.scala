package com.here.platform.data.client.model

import java.time.ZonedDateTime

import com.here.hrn.HRN
import org.json4s.{jvalue2extractable, jvalue2monadic}
import org.json4s.JsonAST.{JObject, JValue}
import org.json4s.jackson.Serialization.read

import scala.collection.JavaConverters._
import com.here.platform.data.client.json.DataClientJsonFormats.JsonFormats

final case class CatalogSubset(
    id: String,
    hrn: HRN,
    name: String,
    areas: Seq[String],
    created: ZonedDateTime
) {

  /**
    * Retrieves the id of the Subset.
    *
    * @return the id of the Subset
    */
  def getId: String = id

  /**
    * Retrieves the HRN of the Subset.
    *
    * @return the HRN of the Subset
    */
  def getHrn: HRN = hrn

  /**
    * Retrieves the name of the Subset.
    *
    * @return the name of the Subset
    */
  def getName: String = name

  /**
    * Retrieves the areas of the Subset.
    *
    * @return the list of area ids which are assigned to the Subset
    */
  def getAreas: java.util.List[String] = areas.asJava

  /**
    * Retrieves the creation time of the Subset.
    * @return the creation time
    */
  def getCreated: ZonedDateTime = created
}

object CatalogSubset {

  /**
   * Parses the text as a JSON object before field extraction, so a top-level array or scalar fails
   * here rather than in the field lookups.
   */
  private[client] def unmarshalCatalogSubset(json: String): CatalogSubset = {
    val ast = read[JObject](json)
    unmarshalCatalogSubset(ast)
  }

  private[client] def unmarshalCatalogSubset(ast: JValue): CatalogSubset = {
    // Every field is required: a missing key or a value of the wrong type throws, and no defaults
    // are applied. HRN and ZonedDateTime rely on the imported JsonFormats.
    val id = (ast \ "id").extract[String]
    val hrn = (ast \ "hrn").extract[HRN]
    val name = (ast \ "name").extract[String]
    val areas = (ast \ "areas").extract[Seq[String]]
    val created = (ast \ "created").extract[ZonedDateTime]
    CatalogSubset(id, hrn, name, areas, created)
  }

}
