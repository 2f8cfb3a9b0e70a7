package com.here.platform.pipeline.example

import com.here.platform.pipeline.{CommandLineConfig, PipelineContext, PipelineRunner}

/**
  * Example application of the pipeline library: the library builds the context from
  * `pipeline-config.conf` and `pipeline-job.conf` (found as `ConfigLoader` finds them, e.g. with
  * `-Dpipeline-config.file=...`), and this runner prints what the context holds.
  */
object PrintContext extends PipelineRunner {

  override protected def run(context: PipelineContext, cmdLine: CommandLineConfig): Unit = {
    val output = context.outputCatalogDescription
    println(s"output catalog: ${output.hrn} (base version ${output.baseVersion.getOrElse("none")})")
    context.config.inputCatalogs.keys.toSeq.sorted.foreach { id =>
      val input = context.inputCatalogDescription(id)
      println(s"input catalog $id: ${input.hrn} (processing ${input.processing.getOrElse("none")})")
    }
  }
}
