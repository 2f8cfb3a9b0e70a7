/*
 * Holds a publication's identity, target catalog version, layers and state, and assembles it from
 * Java-style inputs through a mutable builder. Each builder setter stores its value as Some,
 * overwriting any earlier call, and returns the same builder for chaining. build then reads the
 * stored options into the case class. The state flags on Publication are computed once from the
 * details' state string when the instance is created.
 */
package com.here.platform.data.client.model

import com.here.platform.data.client.ExceptionUtils.requiredFieldError
import com.here.platform.data.client.Implicits._

import scala.collection.JavaConverters._

/** Internal entity that stores the information about a publication.
  * Some of its fields are not required (marked as Option).
  *
  * @param details the state, message and timestamps of the publication
  */
private[client] final case class Publication(
    id: String,
    details: PublicationDetails,
    layerIds: Seq[String],
    catalogId: String,
    catalogVersion: Long,
    versionDependencies: Option[Seq[VersionDependency]]
) {

  private[client] val isFailed: Boolean = details.state == "failed"
  private[client] val isCancelled: Boolean = details.state == "cancelled"
  private[client] val isSucceeded: Boolean = details.state == "succeeded"
  /**
   * True for any of the three terminal states; a state not matching one of these exact lowercase
   * strings, such as "Failed", leaves every flag false.
   */
  private[client] val isAlreadyProcessed: Boolean = isCancelled || isFailed || isSucceeded
}

private[client] object Publication {

  /** Builder for [[Publication]]; `build` fails on a missing required field. */
  final class Builder {

    /**
     * All fields start as None until their setter is called.
     */
    private var id: Option[String] = None
    private var details: Option[PublicationDetails] = None
    private var layerIds: Option[Seq[String]] = None
    private var catalogId: Option[String] = None
    private var catalogVersion: Option[Long] = None
    private var versionDependencies: Option[Seq[VersionDependency]] = None

    def withId(id: String): Publication.Builder = {
      this.id = Some(id)
      this
    }

    def withDetails(details: PublicationDetails): Publication.Builder = {
      this.details = Some(details)
      this
    }

    def withLayerIds(layerIds: java.util.List[String]): Publication.Builder = {
      // asScala wraps the Java list rather than copying it, so later changes to that list show in
      // the built publication.
      this.layerIds = Some(layerIds.asScala)
      this
    }

    def withCatalogId(catalogId: String): Publication.Builder = {
      this.catalogId = Some(catalogId)
      this
    }

    def withCatalogVersion(catalogVersion: java.lang.Long): Publication.Builder = {
      // Ascribing Long unboxes the value, so a null argument throws here rather than at build.
      this.catalogVersion = Some(catalogVersion: Long)
      this
    }

    def withVersionDependencies(
        versionDependencies: java.util.List[VersionDependency]
    ): Publication.Builder = {
      this.versionDependencies = Some(versionDependencies.asScala)
      this
    }

    /**
     * versionDependencies is the only field passed through unchecked; it stays None when its
     * setter was never called.
     */
    def build: Publication = Publication(
      id = id | requiredFieldError("id"),
      details = details | requiredFieldError("details"),
      layerIds = layerIds | requiredFieldError("layerIds"),
      catalogId = catalogId | requiredFieldError("catalogId"),
      catalogVersion = catalogVersion | requiredFieldError("catalogVersion"),
      versionDependencies = versionDependencies
    )
  }
}

/* State, message and timestamps of a publication */
final private[client] case class PublicationDetails(
    state: String,
    message: String,
    started: Long,
    modified: Long,
    expires: Long
)
