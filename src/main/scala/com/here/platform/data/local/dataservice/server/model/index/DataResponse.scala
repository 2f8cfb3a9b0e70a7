package com.here.platform.data.local.dataservice.server.model.index

/**
  * The `dataResponse` request returns values indexed with specified `keys` on specified `catalog:version:layer`.
  *
  * @param data list of values for queryed properties
  */
case class DataResponse(
  data: List[Map[String, Any]])
