/*
 * Holds an immutable sequence of catalog version records as one value, visible only inside the
 * client package.
 */
package com.here.platform.data.client.model

private[client] final case class VersionInfos(versions: scala.collection.immutable.Seq[VersionInfo])
