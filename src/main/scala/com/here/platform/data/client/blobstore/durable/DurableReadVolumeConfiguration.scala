package com.here.platform.data.client.blobstore.durable

import com.here.hrn.HRN
import com.here.platform.data.client.blobstore.VolumeConfiguration

/**
  * @param hrn HRN of a catalog
  */
private[blobstore] case class DurableReadVolumeConfiguration(
    hrn: HRN,
    catalogId: String,
    layerId: String,
    useCompression: Boolean
) extends VolumeConfiguration
