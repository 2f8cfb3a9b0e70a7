package com.here.platform.pipeline

import java.util.Optional

import com.typesafe.config.{Config, ConfigFactory}

/**
 * The context for the pipeline contains three main components:
 * <ul>
 * <li>the pipeline configuration ([[PipelineConfig]])
 * <li>the job configuration ([[PipelineJob]])
 * <li>the pipeline identity [[PipelineIdentity]]
 * </ul>
 * Parts of the configuration is only available when the pipeline runs in Pipeline Service,
 * when running locally some parts of the config is missing.
 *
 * The two components of the config can live independent of each other and thus it is performed
 * two separate lookups for the config, one is the pipeline config ([[PipelineConfig]]), the
 * second part is the job configuration ([[PipelineJob]]). A given version of a pipeline can
 * have 0-N jobs, thus two independent parts of the configuration for the context is needed.
 *
 * When running in the pipeline service the identity of the running pipeline can be retrieved,
 * using the `olp.pipeline.id`, `olp.pipeline.version.id`, `olp.deployment.id` and `olp.realm`
 * system properties.
 */
case class PipelineContext(config: PipelineConfig, job: Option[PipelineJob] = None) {
  // Every input catalog ID in the job must also be declared in the pipeline configuration, and
  // with no job the check passes. The message is only built on failure, which needs a job, so
  // job.get there always finds one.
  require(
    job.forall(_.inputCatalogs.keySet.subsetOf(config.inputCatalogs.keySet)),
    s"Job configuration contains unspecified IDs: ${job.get.inputCatalogs.keySet -- config.inputCatalogs.keySet}"
  )

  def this(config: PipelineConfig, job: Optional[PipelineJob]) =
    this(config, if (job.isPresent) Some(job.get()) else None)

  def this() =
    this(
      PipelineConfig.load(),
      PipelineContext.jobToOption(PipelineJob.load())
    )

  def getConfig: PipelineConfig = config

  def getJob: Optional[PipelineJob] =
    job.map(Optional.of(_)).getOrElse(Optional.empty[PipelineJob]())

  /**
   * Read from system properties once per instance; None when any of the four identity properties
   * is unset.
   */
  val identity: Option[PipelineIdentity] = PipelineIdentity.load()

  def getIdentity: Optional[PipelineIdentity] =
    identity.map(Optional.of(_)).getOrElse(Optional.empty[PipelineIdentity]())

  /**
   * Obtain a combined description of the input catalog with the supplied ID. This contains
   * fields from the pipeline configuration and the job configuration.
   *
   * @param catalogId The ID of the catalog for which descriptions are required
   * @return The combined description
   */
  def inputCatalogDescription(catalogId: String): InputCatalogDescription =
    // Throws NoSuchElementException when the ID is missing from the pipeline configuration;
    // processing is None when there is no job or the job has no entry for that ID.
    InputCatalogDescription(
      hrn = config.inputCatalogs
        .getOrElse(catalogId, throw new NoSuchElementException(
          s"Input catalog ID $catalogId is not defined in pipeline configuration."
        )),
      processing = job.flatMap(_.inputCatalogs.get(catalogId))
    )

  /**
   * Obtain a combined description of the output catalog. This contains
   * fields from the pipeline configuration and the job configuration.
   *
   * @return The combined description
   */
  def outputCatalogDescription: OutputCatalogDescription =
    OutputCatalogDescription(
      hrn = config.outputCatalog,
      baseVersion = job.flatMap(_.outputCatalog.map(_.baseVersion))
    )

  /**
   * The application configuration, loaded with `ConfigFactory.load()`.
   */
  @transient lazy val applicationConfig: Config = ConfigFactory.load()
}

object PipelineContext {
  val OutputCatalogId = "output"

  private def jobToOption(job: PipelineJob): Option[PipelineJob] =
    // A loaded job with neither input nor output catalogs counts as no job.
    if (job.outputCatalog.isEmpty && job.inputCatalogs.isEmpty)
      None
    else
      Some(job)
}
