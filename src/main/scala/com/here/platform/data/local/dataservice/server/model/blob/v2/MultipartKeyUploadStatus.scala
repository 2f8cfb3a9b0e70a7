/*
 * Holds one status string, and any text is accepted because nothing restricts the value.
 */
package com.here.platform.data.local.dataservice.server.model.blob.v2

case class MultipartKeyUploadStatus(status: String)
