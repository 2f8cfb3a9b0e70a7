package com.here.platform.data.local.dataservice.server.model.index

/**
  * The `listPartitions` request retrieves partition names from the index service by catalog:version:layer .
  * To filter and select a subset of partitions for further processing, you can pass a list of keys
  * as query arguments. When querying a layer, the key-value pairs have to match exactly those key-value pairs
  * in the partition that have been specified during publication to the index layer. The response will list
  * matching partitions and provide their metadata.
  *
  * @param parts a sequence of [[PartId]]
  *
  */
case class PartsResponse(parts: Seq[PartId])
