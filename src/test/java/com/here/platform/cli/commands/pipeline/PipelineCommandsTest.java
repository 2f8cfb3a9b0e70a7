/*
 * Takes a pipeline and then a flow pipeline through their lifecycles against PlatformRun, in a
 * fresh platform for each test. Each --quiet create returns the new id, and later commands take
 * that id. Version, operation, snapshot and log level commands run in between. Each test ends by
 * deleting what it made and checking that the quiet pipeline list is empty.
 */
package com.here.platform.cli.commands.pipeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.commands.PlatformRun;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PipelineCommandsTest {

  @TempDir
  Path dir;

  @Test
  void pipelineVersionRunsThroughItsLifecycle() throws Exception {
    try (PlatformRun platform = new PlatformRun(dir)) {
      // Writes a fixed four-byte file, which is given as the jar argument.
      String jar = Files.write(dir.resolve("app.jar"), new byte[] {'P', 'K', 5, 6}).toString();
      // The config names an output catalog and an input called in1, which matches
      // --input-catalog-ids in1 on the template.
      Path config = Files.writeString(dir.resolve("pipeline-config.conf"), "pipeline.config {\n"
          + "  output-catalog { hrn = \"hrn:here:data::local:out\" }\n"
          + "  input-catalogs { in1 { hrn = \"hrn:here:data::local:in\" } }\n}\n");
      String template = platform.run("pipeline", "template", "create", "tpl", "batch-4.0", jar, "com.Main",
          "GROUP-1", "--input-catalog-ids", "in1", "--quiet");
      String pipeline = platform.run("pipeline", "create", "pl", "GROUP-1", "--quiet");
      String version = platform.run("pipeline", "version", "create", "v1", pipeline, template,
          config.toString(), "--quiet");
      String project = platform.run("project", "create", "p1", "P1", "--quiet");
      // The move report must mark some items as already in the target project and others as not in
      // it yet.
      String report = platform.run("pipeline", "move", pipeline, "--report", "--target-project", project);
      assertTrue(report.contains("(in project)") && report.contains("(not in project yet)"), report);
      platform.run("pipeline", "version", "activate", pipeline, version);
      platform.run("pipeline", "version", "pause", pipeline, version);
      platform.run("pipeline", "version", "resume", pipeline, version);
      assertTrue(platform.run("pipeline", "version", "wait", pipeline, version, "--job-state=running",
          "--timeout=1").contains("running"));
      // After activate, pause and resume, exactly one snapshot is listed, as one quiet line.
      assertEquals(1, platform.run("pipeline", "snapshot", "list", pipeline, "--quiet").lines().count());
      assertTrue(platform.run("pipeline", "version", "log", "level", "set", pipeline, version, "--root=debug")
          .contains("debug"));
      String operations = platform.run("pipeline", "version", "operation", "list", pipeline, version);
      // The operation list must include the pause and resume done above.
      assertTrue(operations.contains("resume") && operations.contains("pause"), operations);
      platform.run("pipeline", "version", "cancel", pipeline, version);
      platform.run("pipeline", "version", "delete", pipeline, version);
      platform.run("pipeline", "delete", pipeline);
      assertEquals("", platform.run("pipeline", "list", "--quiet"));
    }
  }

  @Test
  void flowPipelineVersionRunsThroughItsLifecycle() throws Exception {
    try (PlatformRun platform = new PlatformRun(dir)) {
      String jar = Files.write(dir.resolve("app.jar"), new byte[] {'P', 'K', 5, 6}).toString();
      String template = platform.run("flow", "pipeline", "template", "create", "ft", "batch-4.0", jar,
          "com.Main", "--ports", "in1:out1", "--quiet");
      String pipeline = platform.run("flow", "pipeline", "create", "fp", "--quiet");
      String bindings = "in1=hrn:here:data::local:in,out1=hrn:here:data::local:out";
      String first = platform.run("flow", "pipeline", "version", "create", "v1", pipeline, template, "1",
          bindings, "--quiet");
      String second = platform.run("flow", "pipeline", "version", "create", "v2", pipeline, template, "1",
          bindings, "--quiet");
      // Both versions come from the same template. The listing gives the newest first, and \r is
      // removed so that CRLF line endings still compare equal.
      assertEquals(second + "\n" + first, platform.run("flow", "pipeline", "version", "list", pipeline, "--quiet")
          .replace("\r", ""));
      platform.run("flow", "pipeline", "version", "scheduler", "set", pipeline, first, "--schedule=data-change");
      // With a data-change schedule, activating the first version reports it as scheduled.
      assertTrue(platform.run("flow", "pipeline", "version", "activate", pipeline, first).contains("scheduled"));
      platform.run("flow", "pipeline", "version", "activate", pipeline, second);
      platform.run("flow", "pipeline", "version", "pause", pipeline, second);
      platform.run("flow", "pipeline", "version", "resume", pipeline, second);
      assertEquals(1, platform.run("flow", "pipeline", "snapshot", "list", pipeline, "--quiet").lines().count());
      // The log level was never set for this version, and get reports warn.
      assertTrue(platform.run("flow", "pipeline", "version", "log", "level", "get", pipeline, second)
          .contains("warn"));
      platform.run("flow", "pipeline", "version", "deactivate", pipeline, first);
      // After the first version is deactivated, the upgrade goes from the second to the first, and
      // show must then report the first as running.
      platform.run("flow", "pipeline", "version", "upgrade", pipeline, "--from=" + second, "--to=" + first);
      assertTrue(platform.run("flow", "pipeline", "version", "show", pipeline, first).contains("running"));
      platform.run("flow", "pipeline", "version", "cancel", pipeline, first);
      platform.run("flow", "pipeline", "delete", pipeline);
      // The template is deleted only after the pipeline that used it.
      platform.run("flow", "pipeline", "template", "delete", template);
      assertEquals("", platform.run("flow", "pipeline", "list", "--quiet"));
    }
  }
}
