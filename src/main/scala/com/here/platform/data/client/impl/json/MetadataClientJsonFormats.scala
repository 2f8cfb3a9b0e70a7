/*
 * Combines the shared data client Formats with the reference-partition and index-value
 * serializers, for implicit use during extraction.
 */
package com.here.platform.data.client.impl.json

import com.here.platform.data.client.json.DataClientJsonFormats
import org.json4s._

private[client] object MetadataClientJsonFormats {

  private[client] implicit val JsonFormats: Formats = DataClientJsonFormats.JsonFormats +
    ReferencePartitionSerializer +
    IndexValueSerializer

}
