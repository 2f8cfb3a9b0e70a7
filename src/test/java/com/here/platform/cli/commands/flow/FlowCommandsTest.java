/*
 * Tests the flow commands through PlatformRun, and separately tests the paging of
 * FlowUtil.getAllFlowPatternVersionSummaries with a query function that serves pages from a fixed
 * list. The first test is one long chain in which each step relies on the state left before it. A
 * flow and a pattern are created, an update adds a flow version, and deploy and undeploy change
 * which version is deployed. A deployment plan is created, executed, shown and deleted, configs
 * rename both objects, and deleting both leaves the flow list empty.
 */
package com.here.platform.cli.commands.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.commands.PlatformRun;
import com.here.platform.cli.flow.model.FlowPatternVersionQueryResults;
import com.here.platform.cli.flow.model.FlowPatternVersionSummary;
import com.here.platform.cli.util.FlowUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FlowCommandsTest {

  @TempDir
  Path dir;

  @Test
  void flowIsVersionedDeployedAndUndeployed() throws Exception {
    try (PlatformRun platform = new PlatformRun(dir)) {
      String flow = platform.run("flow", "create", "f1", "--quiet");
      String pattern = platform.run("flow", "pattern", "create", "pat", "--flow-hrn", flow, "--flow-version", "1",
          "--quiet");
      // Updating the flow with the pattern makes version 2, so the list reads 1 and 2. Carriage
      // returns are stripped so the check holds with either line separator.
      platform.run("flow", "update", flow, "--pattern", pattern);
      assertEquals("1\n2", platform.run("flow", "version", "list", flow, "--quiet").replace("\r", ""));
      assertTrue(platform.run("flow", "deploy", flow).contains("deployed"));
      // Only version 2 is listed with --deployed true, so deploy put up the newest version.
      assertEquals("2", platform.run("flow", "version", "list", flow, "--deployed", "true", "--quiet"));
      assertTrue(platform.run("flow", "version", "deployment", "list", flow, "2").contains("deployed"));
      assertTrue(platform.run("flow", "undeploy", flow).contains("undeployed"));
      // The plan id from the quiet create is passed to execute, show and delete for version 1.
      String plan = platform.run("flow", "version", "deployment", "create", flow, "1", "--quiet");
      platform.run("flow", "version", "deployment", "execute", flow, "1", plan);
      assertTrue(platform.run("flow", "version", "deployment", "show", flow, "1", plan).contains("deployed"));
      platform.run("flow", "version", "deployment", "delete", flow, "1", plan);
      assertEquals("1", platform.run("flow", "pattern", "version", "list", pattern, "--quiet"));
      String config = Files.writeString(dir.resolve("flow.json"), "{\"name\": \"renamed\"}").toString();
      platform.run("flow", "update", flow, "--config", config);
      assertTrue(platform.run("flow", "show", flow).contains("renamed"));
      platform.run("flow", "pattern", "update", pattern, "--config", config);
      assertTrue(platform.run("flow", "pattern", "show", pattern).contains("renamed"));
      platform.run("flow", "delete", flow);
      platform.run("flow", "pattern", "delete", pattern);
      assertEquals("", platform.run("flow", "list", "--quiet"));
    }
  }

  @Test
  void patternVersionsAreCollectedPageAfterPage() {
    // Three summaries with version ids 1, 2 and 3 make up the whole result that the query function
    // pages through.
    List<FlowPatternVersionSummary> versions = IntStream.rangeClosed(1, 3)
        .mapToObj(id -> new FlowPatternVersionSummary().versionId(String.valueOf(id)))
        .collect(Collectors.toList());
    // Pages of two, where the offset counts pages, as the helper advances it.
    List<FlowPatternVersionSummary> collected = assertTimeoutPreemptively(Duration.ofSeconds(10),
        () -> FlowUtil.getAllFlowPatternVersionSummaries(query -> {
          // Offset 0 gives items 0 and 1, offset 1 gives item 2, and offset 2 starts at min(4,3)=3
          // and gives an empty page. The minimum keeps subList in range for any later offset.
          int first = Math.min((Integer) query.get("offset") * 2, 3);
          List<FlowPatternVersionSummary> page = versions.subList(first, Math.min(first + 2, 3));
          // Each page reports limit 2, its own size as count and total 3. The preemptive timeout
          // fails the test rather than hanging if the helper keeps asking past the last page.
          return new FlowPatternVersionQueryResults().items(page).limit(2).count(page.size()).total(3);
        }, null));
    // The collected list must equal the three summaries in order, with none missed or repeated.
    assertEquals(versions, collected);
  }
}
