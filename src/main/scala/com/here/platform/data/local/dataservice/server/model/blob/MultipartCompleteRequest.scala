/*
 * Carries an optional list of MultipartCompletePart entries, so a missing list (None) is distinct
 * from Some of an empty list.
 */
package com.here.platform.data.local.dataservice.server.model.blob

case class MultipartCompleteRequest(parts: Option[List[MultipartCompletePart]])
