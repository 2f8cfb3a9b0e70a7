package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.json.DataClientJsonFormats.JsonFormats
import org.json4s.jackson.Serialization

/**
 * Both methods use the shared JsonFormats, so any serializers registered there shape the output.
 */
trait GeoJson {

  /**
    * Returns the geojson as json string.
    */
  def toJson: String = Serialization.write(this)(JsonFormats)

  /**
    * Returns the geojson as pretty-print json string.
    */
  def toPrettyJson: String = Serialization.writePretty(this)(JsonFormats)
}
