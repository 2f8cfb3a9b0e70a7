/*
 * Drives ProjectMigrationApi through the package ApiClient's Feign builder, using an in-memory
 * client that records each request and answers 200 with a fixed JSON body. No network is used. The
 * test then checks both sides: the status decoded from the reply, and the method, path, query
 * string and X-Request-ID header of the recorded request.
 */
package com.here.platform.cli.pipeline_migration.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.here.platform.cli.pipeline_migration.ApiClient;
import com.here.platform.cli.pipeline_migration.model.MigrationDetails;

import feign.Request;
import feign.Response;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The migrate call of `pipeline move`, sent through the package's Feign builder. */
class ProjectMigrationApiTest {

  @Test
  void migrateSendsEncodedQueryAndReadsTheStatus() {
    List<Request> sent = new ArrayList<>();
    ProjectMigrationApi api = new ApiClient().getFeignBuilder()
        .client((request, options) -> {
          sent.add(request);
          return Response.builder().status(200).headers(Collections.emptyMap())
              .body("{\"status\":\"COMPLETED\",\"target\":\"hrn:here:authorization::org:project/p\"}",
                  StandardCharsets.UTF_8)
              .build();
        })
        .target(ProjectMigrationApi.class, "http://localhost/v2");

    // pipe-1 fills the path and req-1 the X-Request-ID header. The query parameters object
    // supplies the two query entries.
    MigrationDetails details = api.migratePipelineToProject("pipe-1", "req-1",
        new ProjectMigrationApi.MigratePipelineToProjectQueryParams()
            .numberOfVersions(2)
            .targetProjectHrn("hrn:here:authorization::org:project/p"));

    assertEquals(MigrationDetails.StatusEnum.COMPLETED, details.getStatus());
    Request request = sent.get(0);
    assertEquals("POST", request.method());
    // split takes a regex, so the question mark is escaped. The query pairs are compared as a set,
    // so their order does not matter.
    String[] url = request.url().split("\\?");
    assertEquals("http://localhost/v2/pipelines/pipe-1/projectMigration", url[0]);
    // The colons and the slash in the HRN must arrive percent-encoded as %3A and %2F.
    assertEquals(new HashSet<>(Arrays.asList("numberOfVersions=2",
        "targetProjectHrn=hrn%3Ahere%3Aauthorization%3A%3Aorg%3Aproject%2Fp")),
        new HashSet<>(Arrays.asList(url[1].split("&"))));
    assertEquals(Collections.singletonList("req-1"), new ArrayList<>(request.headers().get("X-Request-ID")));
  }
}
