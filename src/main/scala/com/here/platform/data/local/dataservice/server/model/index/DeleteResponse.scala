/*
 * Carries one deleteId String, and equality and hashing compare only that field.
 */
package com.here.platform.data.local.dataservice.server.model.index

case class DeleteResponse(deleteId: String)
