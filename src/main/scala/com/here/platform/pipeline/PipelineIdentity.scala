package com.here.platform.pipeline

/**
 * This is the pipeline identity / who are we.
 * @param pipelineId Identifier assigned to the pipeline instance.
 * @param versionId Identifier of the pipeline instance version.
 * @param deploymentId Identifier for a single deployment, of the specific version of the pipeline instance.
 * @param realm The realm the pipeline runs in.
 */
case class PipelineIdentity(
    pipelineId: String,
    versionId: String,
    deploymentId: String,
    realm: String
) {

  def getPipelineId: String = pipelineId

  def getVersionId: String = versionId

  def getDeploymentId: String = deploymentId

  def getRealm: String = realm
}

object PipelineIdentity {
  private[pipeline] val pipelineIdPath = "olp.pipeline.id"
  private[pipeline] val versionIdPath = "olp.pipeline.version.id"
  private[pipeline] val deploymentIdPath = "olp.deployment.id"
  private[pipeline] val realmPath = "olp.realm"

  private def sysProperty(name: String): Option[String] =
    // System.getProperty returns null for an unset property, and Option turns that into None.
    Option(System.getProperty(name))

  /**
   * Yields an identity only when all four properties are set; the first missing one makes the
   * whole result None.
   */
  def load(): Option[PipelineIdentity] =
    for {
      pipelineId <- sysProperty(pipelineIdPath)
      versionId <- sysProperty(versionIdPath)
      deploymentId <- sysProperty(deploymentIdPath)
      realm <- sysProperty(realmPath)
    } yield PipelineIdentity(pipelineId, versionId, deploymentId, realm)
}
