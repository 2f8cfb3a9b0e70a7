/*
 * Runs the pipeline list command through PlatformRun and expects empty quiet output, meaning no
 * pipelines are found where the run points.
 */
package com.here.platform.cli.commands.flow.pipeline;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.here.platform.cli.commands.PlatformRun;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FlowPipelineCommandsTest {

  @TempDir
  Path dir;

  @Test
  void pipelinesV3AreLookedUpWhereTheCredentialsPoint() throws Exception {
    try (PlatformRun platform = new PlatformRun(dir)) {
      assertEquals("", platform.run("flow", "pipeline", "list", "--quiet"));
    }
  }
}
