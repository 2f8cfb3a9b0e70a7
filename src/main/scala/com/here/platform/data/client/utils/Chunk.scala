/*
 * Marker trait for chunks, with one case that carries its data as a sequence of byte strings.
 */
package com.here.platform.data.client.utils

import org.apache.pekko.util.ByteString

private[client] trait Chunk
private[client] case class SingleDataChunk(parts: Seq[ByteString]) extends Chunk
