package com.here.platform.data.client.model.geojson

/**
 * Every section is optional. `type` defaults to "StatisticsResponse", so a bare Statistics() still
 * carries it. The get* accessors turn None into null for callers that expect nullable values
 * rather than Option.
 */
case class Statistics(
    `type`: String = "StatisticsResponse",
    count: Option[StatisticsCount] = None,
    byteSize: Option[StatisticsCount] = None,
    bbox: Option[StatisticsBbox] = None,
    geometryTypes: Option[StatisticsGeometryTypes] = None,
    properties: Option[StatisticsProperties] = None,
    tags: Option[StatisticsTags] = None,
    searchable: Option[String] = None
) extends GeoJson {

  /** @return The type of the resource. Expected to be "StatisticsResponse". */
  def getType: String = `type`

  /** @return a `StatisticsCount`. */
  def getCount: StatisticsCount = count.orNull

  /** @return a `StatisticsCount`. */
  def getByteSize: StatisticsCount = byteSize.orNull

  /** @return a `StatisticsBbox`. */
  def getBbox: StatisticsBbox = bbox.orNull

  /** @return a `StatisticsGeometryTypes`. */
  def getGeometryTypes: StatisticsGeometryTypes = geometryTypes.orNull

  /** @return a `StatisticsProperties`. */
  def getProperties: StatisticsProperties = properties.orNull

  /** @return a `StatisticsTags`. */
  def getTags: StatisticsTags = tags.orNull

  /** @return the searchable value, or null if absent. */
  def getSearchable: String = searchable.orNull
}
