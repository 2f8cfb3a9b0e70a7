/*
 * Describes each backend API the client can target as a fixed case object carrying three constant
 * values: the API name, its version string, and whether it counts as a platform service. Since the
 * trait is sealed, these objects are the complete set, and a match over ApiType that lists every
 * one is exhaustive.
 */
package com.here.platform.data.client.settings

/**
 * Visible only inside the client package; adding a subtype means editing this file, and matches
 * over ApiType then need a new case.
 */
private[client] sealed trait ApiType {
  def api: String

  def version: String

  /**
   * Among the objects here, only ArtifactApiType and ConfigApiType return true.
   */
  def isPlatformService: Boolean
}

private[client] case object MetadataApiType extends ApiType {
  override def api: String = "metadata"

  override def version: String = "v1"

  override def isPlatformService: Boolean = false
}

private[client] case object ArtifactApiType extends ApiType {
  override def api: String = "artifact"

  override def version: String = "v1"

  override def isPlatformService: Boolean = true
}

private[client] case object ConfigApiType extends ApiType {
  override def api: String = "config"

  override def version: String = "v1"

  override def isPlatformService: Boolean = true
}

private[client] case object PublishApiType extends ApiType {
  override def api: String = "publish"

  override def version: String = "v2"

  override def isPlatformService: Boolean = false
}

private[client] case object IngestApiType extends ApiType {
  override def api: String = "ingest"

  override def version: String = "v1"

  override def isPlatformService: Boolean = false
}

private[client] case object QueryApiType extends ApiType {
  override def api: String = "query"

  override def version: String = "v1"

  override def isPlatformService: Boolean = false
}

/**
 * Shares the name "blob" with BlobstoreV2ApiType, and only the version differs ("v1" here, "v2"
 * there), so keying by api alone would merge the two.
 */
private[client] case object BlobstoreDataApiType extends ApiType {
  override def api: String = "blob"

  override def version: String = "v1"

  override def isPlatformService: Boolean = false
}

private[client] case object BlobstoreVolatileApiType extends ApiType {
  override def api: String = "volatile-blob"

  override def version: String = "v1"

  override def isPlatformService: Boolean = false
}

private[client] case object BlobstoreV2ApiType extends ApiType {
  override def api: String = "blob"

  override def version: String = "v2"

  override def isPlatformService: Boolean = false
}

private[client] case object StreamApiType extends ApiType {
  override def api: String = "stream"

  override def version: String = "v2"

  override def isPlatformService: Boolean = false
}

private[client] case object IndexApiType extends ApiType {
  override def api: String = "index"

  override def version: String = "v1"

  override def isPlatformService: Boolean = false
}

/**
 * The api string is "interactive", shorter than the object's name, so code needing the name must
 * read api.
 */
private[client] case object InteractiveMapApiType extends ApiType {
  override def api: String = "interactive"

  override def version: String = "v1"

  override def isPlatformService: Boolean = false
}
