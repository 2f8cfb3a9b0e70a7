/*
 * Pairs a sequence of compatible versions with an optional next string.
 */
package com.here.platform.data.client.model.internal

import com.here.platform.data.client.model.CompatibleVersion

private[client] case class VersionsResponse(versions: Seq[CompatibleVersion], next: Option[String])
