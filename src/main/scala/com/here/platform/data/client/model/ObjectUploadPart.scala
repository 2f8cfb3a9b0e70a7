/*
 * Describes one uploaded part by its integer number and string id.
 */
package com.here.platform.data.client.model

case class ObjectUploadPart(number: Int, id: String)
