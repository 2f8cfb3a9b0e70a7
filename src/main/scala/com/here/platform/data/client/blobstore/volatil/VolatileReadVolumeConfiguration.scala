/*
 * Holds the catalog HRN, identifiers and compression flag that a volatile read volume uses for
 * service calls and decompression decisions.
 */
package com.here.platform.data.client.blobstore.volatil

import com.here.hrn.HRN
import com.here.platform.data.client.blobstore.VolumeConfiguration

private[blobstore] case class VolatileReadVolumeConfiguration(hrn: HRN,
                                                               catalogId: String,
                                                               layerId: String,
                                                               useCompression: Boolean)
    extends VolumeConfiguration
