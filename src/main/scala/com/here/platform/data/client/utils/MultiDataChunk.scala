/*
 * Wraps one ByteString part as a Chunk value.
 */
package com.here.platform.data.client.utils

import org.apache.pekko.util.ByteString

private[client] case class MultiDataChunk(part: ByteString) extends Chunk
