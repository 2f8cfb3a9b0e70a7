/*
 * Bundles a schema with its artifacts and variants, giving the sequences to Java callers as
 * java.util.List views.
 */
package com.here.platform.data.client.model.internal

private[data] final case class SchemaDetails(
    artifacts: Seq[Artifact],
    schema: Schema,
    variants: Seq[Variant]
) {
  def getArtifacts = {
    import scala.collection.JavaConverters._
    artifacts.asJava
  }
  def getSchema = schema
  def getVariants = {
    import scala.collection.JavaConverters._
    variants.asJava
  }
}
