/*
 * Result of an object store upload, holding its uploaded parts as ObjectUploadPart values.
 */
package com.here.platform.data.client.model

case class ObjectStoreUploadResult(parts: Seq[ObjectUploadPart])
