/*
 * Holds a delete request's identifier, state string, message and integer count as one immutable
 * value.
 */
package com.here.platform.data.local.dataservice.server.model.index

case class DeleteRequestStatus(
  deleteId: String,
  state: String,
  message: String,
  count: Int
)
