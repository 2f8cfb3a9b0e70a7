/*
 * Holds a link's href together with its method, both kept as plain strings.
 */
package com.here.platform.data.client.service.blobstore.model

private[data] case class ActionLink(href: String, method: String)
