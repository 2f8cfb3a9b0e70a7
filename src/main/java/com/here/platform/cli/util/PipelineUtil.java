/*
 * Looks up the given runtime environment among those the pipeline service lists. When that
 * environment has a deprecation announcement date, it prints a deprecation notice with its dates
 * and a pointer to the migration guide. The API client is built from the passed factory on every
 * call, so each call makes one listing request and nothing is cached.
 */
package com.here.platform.cli.util;

import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.pipeline.api.RuntimeEnvironmentsApi;
import com.here.platform.cli.pipeline.model.RuntimeEnvironment;

import java.util.List;
import java.util.Optional;

public class PipelineUtil {
  private static final String MIGRATION_GUIDE_LINK =
      "https://docs.example/guides/migration-guides.html";

  public static void printDeprecationMessage(
      PipelineClientFactory pipelineClientFactory, String environment) {
    RuntimeEnvironmentsApi runtimeEnvironmentsApi =
        pipelineClientFactory.build(RuntimeEnvironmentsApi.class);
    List<RuntimeEnvironment> availableRuntimes =
        runtimeEnvironmentsApi
            .listRuntimeEnvironments(UUIDUtil.randomUUID(), UUIDUtil.randomUUID())
            .getAvailableRuntimes();

    Optional<RuntimeEnvironment> deprecatedEnvOptional = Optional.empty();
    // A null or empty listing leaves the Optional empty, so nothing is printed.
    if (availableRuntimes != null && !availableRuntimes.isEmpty()) {
      // The id match ignores case, so "Olp-Java" matches an environment listed as "olp-java".
      // Environments without an announcement date are filtered out, so they never print, and only
      // the first match is used. The environment argument must be non-null whenever the listing
      // has entries.
      deprecatedEnvOptional =
          availableRuntimes.stream()
              .filter(env -> environment.equalsIgnoreCase(env.getId()))
              .filter(env -> env.getDeprecationPeriodAnnounced() != null)
              .findFirst();
    }

    // Both dates are printed as local dates. A missing end date prints as empty text, and a line
    // separator follows the end date and the guide reference.
    deprecatedEnvOptional.ifPresent(
        deprecatedEnv ->
            ConsolePrinter.printDeprecation(
                String.format(
                    "The %s runtime environment has been deprecated as of %s and support for this"
                        + " runtime will be discontinued after %s%s"
                        + "Please update to the latest version using guide - %s%s",
                    deprecatedEnv.getId(),
                    deprecatedEnv.getDeprecationPeriodAnnounced() == null
                        ? ""
                        : deprecatedEnv.getDeprecationPeriodAnnounced().toLocalDate(),
                    deprecatedEnv.getDeprecationPeriodEnd() == null
                        ? ""
                        : deprecatedEnv.getDeprecationPeriodEnd().toLocalDate(),
                    System.lineSeparator(),
                    MIGRATION_GUIDE_LINK,
                    System.lineSeparator())));
  }
}
