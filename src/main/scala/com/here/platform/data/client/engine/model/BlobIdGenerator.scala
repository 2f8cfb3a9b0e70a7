package com.here.platform.data.client.engine.model

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.UUID

import com.here.platform.data.client.ExceptionUtils._
import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.scaladsl.NewPartition
import com.here.platform.data.client.utils.Hex

/**
 * Blob ids for volatile layers go through generateVolatileBlobId, which falls back to
 * generateBlobId unless an implementation overrides it.
 */
trait BlobIdGenerator extends Serializable {
  def generateBlobId(partition: NewPartition): String
  def generateVolatileBlobId(partition: NewPartition): String = generateBlobId(partition)
}

/**
 * The simplest implementation for generating blobId, which just generates a random UUID
 *
 */
final class UUIDBlobIdGenerator extends BlobIdGenerator {

  /**
   * The partition is ignored, so re-publishing the same partition always produces a new blob id.
   */
  override def generateBlobId(p: NewPartition): String =
    UUID.randomUUID().toString
}

object StableBlobIdGenerator extends Serializable {

  final class Builder {
    private var version: Option[Long] = None

    def withVersion(version: Long): Builder = {
      this.version = Some(version)
      this
    }

    def build(): StableBlobIdGenerator =
      // build requires withVersion to have been called first; otherwise the missing "version"
      // field is reported through requiredFieldError.
      new StableBlobIdGenerator(version | requiredFieldError("version"))
  }
}

/**
 * An implementation for generating stable blobId, which does not change for re-published partition
 *
 * @param version Catalog version that is being written with PublishApi
 */
final class StableBlobIdGenerator(version: Long) extends BlobIdGenerator {

  override def generateBlobId(partition: NewPartition): String = {
    // A fresh digest is created on every call because MessageDigest instances keep state between
    // updates and must not be shared across threads.
    val md5 = MessageDigest.getInstance("MD5")
    // The version, layer and partition are fed in this fixed order, so the same three values
    // always give the same 16-byte digest and thus the same blob id.
    md5.update(version.toString.getBytes(StandardCharsets.UTF_8))
    md5.update(partition.layer.getBytes(StandardCharsets.UTF_8))
    md5.update(partition.partition.getBytes(StandardCharsets.UTF_8))
    val md5bytes = md5.digest()
    Hex.encodeHex(md5bytes)
  }
}

/**
 * An implementation for generating blobId for volatile layer, which does not change for re-published partition
 * and generates random UUID for others
 */
object MixedBlobIdGenerator extends BlobIdGenerator {

  private val uuidBlobIdGenerator = new UUIDBlobIdGenerator
  /**
   * The version is fixed at 0, so volatile blob ids depend only on layer and partition and stay
   * the same across catalog versions.
   */
  private val stableBlobIdGenerator = new StableBlobIdGenerator(version = 0L)

  override def generateBlobId(partition: NewPartition): String =
    uuidBlobIdGenerator.generateBlobId(partition)

  override def generateVolatileBlobId(partition: NewPartition): String =
    stableBlobIdGenerator.generateBlobId(partition)
}
