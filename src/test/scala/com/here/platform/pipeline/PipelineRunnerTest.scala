/*
 * Runs the PrintContext example runner against config files under
 * src/test/resources/pipeline-example, passed through the pipeline-config.file and
 * pipeline-job.file system properties, and checks the catalogs and versions it prints. It also
 * checks that a config with no output catalog is refused, and so is a job naming an input the
 * config does not declare. Last, PipelineConfig and PipelineJob must read back equal from their
 * JSON.
 */
package com.here.platform.pipeline

import java.io.{ByteArrayOutputStream, File, PrintStream}

import com.here.hrn.HRN
import com.here.platform.pipeline.example.PrintContext
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class PipelineRunnerTest {

  /**
   * The path is relative to the working directory, so the tests expect to run from the project
   * root.
   */
  private def example(name: String) = new File(s"src/test/resources/pipeline-example/$name")

  /**
   * Sets both properties only around body and clears them in finally, so they do not leak into
   * other tests, even when body throws.
   */
  private def withFiles[T](config: String, job: String)(body: => T): T = {
    System.setProperty("pipeline-config.file", example(config).getPath)
    System.setProperty("pipeline-job.file", example(job).getPath)
    try body
    finally {
      System.clearProperty("pipeline-config.file")
      System.clearProperty("pipeline-job.file")
    }
  }

  @Test
  def runnerStartsFromConfigFilesAndSeesCatalogsAndVersions(): Unit = {
    val out = new ByteArrayOutputStream()
    withFiles("pipeline-config.conf", "pipeline-job.conf") {
      // Only println through Scala's Console is captured. The expected text shows the output
      // catalog's base version 7 and the roads input's Changes(3,5).
      Console.withOut(new PrintStream(out))(PrintContext.main(Array.empty))
    }
    assertEquals(
      "output catalog: hrn:here:data::olp-here:example-output (base version 7)\n" +
        "input catalog roads: hrn:here:data::olp-here:example-roads (processing Changes(3,5))\n",
      out.toString
    )
  }

  @Test
  def missingOutputCatalogIsRejected(): Unit = {
    val e = withFiles("pipeline-config-no-output.conf", "pipeline-job.conf") {
      // assertThrows returns the thrown exception, which withFiles passes back as its result.
      assertThrows(classOf[ConfigLoaderException], () => PrintContext.main(Array.empty))
    }
    // The message must name the config file that lacked the output catalog.
    assertTrue(e.getMessage.contains("pipeline-config-no-output.conf"), e.getMessage)
  }

  @Test
  def jobNamingAnUndeclaredInputIsRejected(): Unit = {
    // The config declares no inputs, so the job's "roads" entry has no matching input catalog.
    val config = PipelineConfig(HRN("hrn:here:data::olp-here:out"))
    val job = PipelineJob(inputCatalogs = Map("roads" -> Reprocess(4)))
    assertThrows(classOf[IllegalArgumentException], () => PipelineContext(config, Some(job)))
  }

  @Test
  def configAndJobSurviveTheirJsonForm(): Unit = {
    val config = PipelineConfig(
      HRN("hrn:here:data::olp-here:out"),
      Map("a" -> HRN("hrn:here:data::olp-here:in")),
      Some("tag"))
    val job = PipelineJob(Some(BaseVersion(2)),
      Map("a" -> Changes(1, 3), "b" -> NoChanges(6), "c" -> Reprocess(9)))
    assertEquals(config, PipelineConfig.parseString(config.toJson))
    assertEquals(job, PipelineJob.parseString(job.toJson))
    // asReprocess turns each input into a Reprocess: Changes(1,3) gives 3, NoChanges(6) gives 6,
    // and Reprocess(9) stays 9.
    assertEquals(Map("a" -> Reprocess(3), "b" -> Reprocess(6), "c" -> Reprocess(9)),
      job.asReprocess().inputCatalogs)
  }
}
