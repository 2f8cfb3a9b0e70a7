package com.here.platform.data.client.service.interactiveMap
import com.here.platform.data.client.http.RestEndpoint
import org.apache.pekko.http.scaladsl.model.HttpHeader
import org.apache.pekko.http.scaladsl.model.HttpMethod
import org.apache.pekko.http.scaladsl.model.HttpMethods.GET
import org.apache.pekko.http.scaladsl.model.MediaRange
import org.apache.pekko.http.scaladsl.model.MediaTypes.`application/json`
import org.apache.pekko.http.scaladsl.model.headers.Accept

/**
  * Get the list of changeset IDs between a range of catalog versions, and
  * the list of version changes that created the range.
  *
  * @param layerId     iml layer identifier
  * @param startVersion catalog start version
  * @param endVersion   catalog end version
  * @param limit        The number of results to return.
  * @param pageToken    Token for retrieving the next page of results.
  */
final private[client] case class GetRangeVersionChanges(
    layerId: String,
    startVersion: Long,
    endVersion: Long,
    pageToken: Option[String],
    limit: Option[Int]
) extends InteractiveMapApi
    with RestEndpoint {

  override def path: String = s"/layers/$layerId/changesets"

  override def method: HttpMethod = GET

  /**
   * Built once per instance. Versions go out as plain decimal strings (12L becomes "12"). The
   * "limit" key is always present. Entries from pageTokenQueryParam are merged last, so they win
   * on any clashing key.
   */
  override val query = Map(
    "startVersion" -> Seq(startVersion.toString),
    "endVersion" -> Seq(endVersion.toString),
    "limit" -> getLimit(limit)
  ) ++ pageTokenQueryParam(pageToken)

  /**
   * Keeps the inherited headers and adds a JSON-only Accept.
   */
  override def headers: Seq[HttpHeader] =
    super.headers ++ List(Accept(MediaRange(`application/json`)))

  override def forceStrict: Boolean = true
}
