package com.here.platform.data.local.dataservice.server.model.index

/**
  * The `Index` for a given partition.
  * The `Index` is a collection of indexed values partitioned to this partition.
  *
  * @param fields values that are indexed
  * @param crc A checksum in Base64 format of the row of the partition
  * @param size Size in bytes of the partition
  * @param checksum A checksum in Base64 format of the partition
  * @param id as known as partition id. It is the path of the partition
  * @param metadata User metadata for this partition.
  *                 If user metadata is not provided, endpoint returns null except from metadata API.
  */
case class Index(checksum: Option[String],
                 crc: Option[String],
                 fields: Map[String, Value],
                 id: Option[String],
                 metadata: Option[Map[String, String]],
                 size: Option[Long])
