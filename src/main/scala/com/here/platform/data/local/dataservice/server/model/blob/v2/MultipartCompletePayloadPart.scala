/*
 * Pairs one part's string id with its integer part number.
 */
package com.here.platform.data.local.dataservice.server.model.blob.v2

case class MultipartCompletePayloadPart(id: String, number: Int)
