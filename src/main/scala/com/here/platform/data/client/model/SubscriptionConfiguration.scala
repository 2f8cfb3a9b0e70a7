/*
 * Models a subscription configuration and converts it to and from JSON with json4s and the
 * client's shared JsonFormats. The case class only holds values and offers Java-style getters. The
 * companion writes a WritableSubscriptionConfiguration through a raw form that carries only the
 * name, description, catalogs, layers and interactive map type. Reading parses text into a JSON
 * tree, extracts each field and turns the subscription and catalog strings into HRNs.
 */
package com.here.platform.data.client.model

import java.time.ZonedDateTime
import java.util.Optional

import com.here.hrn.HRN
import org.json4s.jackson.Serialization
import org.json4s.JValue
import com.here.platform.data.client.json.DataClientJsonFormats.JsonFormats

import scala.compat.java8.OptionConverters._

/** A model that defines subscription configuration parameters. */
final case class SubscriptionConfiguration(
    override val subscriptionName: String,
    override val subscriptionHrn: HRN,
    override val description: Option[String],
    override val sourceCatalog: HRN,
    override val sourceLayer: String,
    override val destinationCatalog: HRN,
    override val destinationLayer: String,
    override val owner: Owner,
    override val version: Int,
    override val created: ZonedDateTime,
    override val updated: ZonedDateTime,
    override val status: SubscriptionPropertiesStatus,
    interactiveMapSubscription: InteractiveMapSubscriptionConfiguration
) extends SubscriptionProperties {

  def getSubscriptionName: String = subscriptionName

  def getSubscriptionHrn: HRN = subscriptionHrn

  /**
   * Turns the Scala Option into java.util.Optional, so Java callers get Optional.empty when no
   * description is set.
   */
  def getDescription: Optional[String] = description.asJava

  def getSourceCatalog: HRN = sourceCatalog

  def getSourceLayer: String = sourceLayer

  def getDestinationCatalog: HRN = destinationCatalog

  def getDestinationLayer: String = destinationLayer

  def getOwner: Owner = owner

  def getVersion: Int = version

  def getCreated: ZonedDateTime = created

  def getUpdated: ZonedDateTime = updated

  def getStatus: SubscriptionPropertiesStatus = status

  def getInteractiveMapSubscription: InteractiveMapSubscriptionConfiguration =
    interactiveMapSubscription
}

private[client] object SubscriptionConfiguration {
  /**
   * Copies the writable fields into a RawWritableSubscriptionConfiguration, reducing the
   * interactive map settings to their type string, then serializes that object with the implicit
   * JsonFormats.
   */
  private[client] def marshalSubscriptionConfig(
      configuration: WritableSubscriptionConfiguration
  ): String = {

    //return json string
    val json = Serialization.write(
      RawWritableSubscriptionConfiguration(
        configuration.subscriptionName,
        configuration.description,
        configuration.sourceCatalog,
        configuration.sourceLayer,
        configuration.destinationCatalog,
        configuration.destinationLayer,
        RawInteractiveMapSubscriptionConfiguration(
          configuration.interactiveMapSubscription.interactiveMapSubscriptionType.`type`
        )
      )
    )
    json

  }

  private[client] def unmarshalSubscriptionConfig(
      json: String
  ): SubscriptionConfiguration = {
    import org.json4s.jackson.Serialization.read
    // Parses the text into a json4s tree and hands it to the JValue overload, so string and tree
    // input share one extraction path.
    val ast = read[org.json4s.JsonAST.JObject](json)
    unmarshalSubscriptionConfig(ast)
  }

  import org.json4s._

  private[client] def unmarshalSubscriptionConfig(
      ast: JValue
  ): SubscriptionConfiguration = {
    // A missing or mistyped field makes extract throw a MappingException. Only description is
    // extracted as an Option, so its absence yields None.
    val subscriptionName = (ast \ "subscriptionName").extract[String]
    val subscriptionHrn = (ast \ "subscriptionHrn").extract[String]
    val description = (ast \ "description").extract[Option[String]]
    val sourceCatalog = (ast \ "sourceCatalog").extract[String]
    val sourceLayer = (ast \ "sourceLayer").extract[String]
    val destinationCatalog = (ast \ "destinationCatalog").extract[String]
    val destinationLayer = (ast \ "destinationLayer").extract[String]
    val owner = (ast \ "owner").extract[Owner]
    val version = (ast \ "version").extract[Int]
    // Turning these values into ZonedDateTime depends on the implicit JsonFormats imported at the
    // top.
    val created = (ast \ "created").extract[ZonedDateTime]
    val updated = (ast \ "updated").extract[ZonedDateTime]
    val status = (ast \ "status").extract[SubscriptionPropertiesStatus]
    val interactiveMapSubscription =
      // The nested object is passed to the interactive map configuration's own unmarshaller
      // instead of being extracted directly.
      InteractiveMapSubscriptionConfiguration.unmarshalInteractiveMapSubscriptionConfiguration(
        ast \ "interactiveMapSubscription"
      )
    // The subscription HRN and both catalogs arrive as plain strings and are turned into HRN
    // values here.
    SubscriptionConfiguration(
      subscriptionName,
      HRN.fromString(subscriptionHrn),
      description,
      HRN.fromString(sourceCatalog),
      sourceLayer,
      HRN.fromString(destinationCatalog),
      destinationLayer,
      owner,
      version,
      created,
      updated,
      status,
      interactiveMapSubscription
    )
  }

}
