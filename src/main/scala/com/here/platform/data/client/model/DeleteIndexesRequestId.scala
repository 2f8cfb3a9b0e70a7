/*
 * Holds one delete id string as an immutable case-class value.
 */
package com.here.platform.data.client.model

final case class DeleteIndexesRequestId(deleteId: String)
