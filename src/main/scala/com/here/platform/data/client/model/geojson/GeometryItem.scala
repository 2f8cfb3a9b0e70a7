package com.here.platform.data.client.model.geojson

trait GeometryItem extends Geometry {

  /**
   * Each implementation picks its own coordinates shape, which getCoordinates returns.
   */
  type Coordinates

  /**
    * Returns the `type` property.
    */
  override def getType: String

  /**
    * Returns the `bbox` property.
    */
  override def getBbox: java.util.List[Double]

  /**
    * Returns the `coordinates` property.
    */
  def getCoordinates: Coordinates

}
