/*
 * Replaces one active pipeline version with another and reports the resulting state. The command
 * parses the pipeline ID and both version IDs, then sends an upgrade request addressed to the old
 * version. It blocks until the returned operation finishes and then reads back the new version,
 * whose serialized form becomes the JSON result. Both formatters read only the "state" field of
 * that result, one for normal output and one for quiet output.
 */
package com.here.platform.cli.commands.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineCommandUtil;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.Operation;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.pipeline.model.UpgradeRequest;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;
import java.util.UUID;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Replaces an active pipeline version with a new one")
public class Upgrade extends JsonScopedCommand {

  /**
   * Position of the single positional argument within params.
   */
  private static final int PIPELINE_ID = 0;

  @Parameter(
    description = "<pipeline ID>",
    arity = 1,
    required = true
  )
  private java.util.List<String> params;

  @Parameter(description = "ID of the pipeline version to upgrade to", names = "--to", required = true)
  private String to;

  @Parameter(description = "ID of the pipeline version to upgrade from", names = "--from", required = true)
  private String from;

  /**
   * Defaults to false when the flag is absent. The value is copied into the upgrade request and
   * also triggers a cost warning.
   */
  @Parameter(
      description = "Defines if Stream Pipeline is able automatically recover after the fail and log the event of the failure. If not specified false is used",
      names = "--high-availability"
  )
  private boolean highAvailability;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    if (this.highAvailability) {
      ConsolePrinter.printWarning("Using --high-availability flag introduces additional cost for the extra resources");
    }

    // UUID.fromString throws IllegalArgumentException for a malformed ID, so bad input fails here
    // before any client is built or request is sent.
    final UUID pipelineId = UUID.fromString(this.params.get(PIPELINE_ID));
    final UUID toVersionId = UUID.fromString(this.to);
    final UUID fromVersionId = UUID.fromString(this.from);

    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelineVersionsApi pipelineVersionsApi = pipelineClientFactory.build(
        PipelineVersionsApi.class
    );

    UpgradeRequest upgradeRequest = new UpgradeRequest().toVersionId(toVersionId);
    upgradeRequest.setHighAvailability(this.highAvailability);
    // The request goes to the from-version path while its body names the target version. Each API
    // call gets two freshly generated random UUIDs.
    Operation operation = pipelineVersionsApi.upgradePipelineVersion(
        pipelineId.toString(),
        fromVersionId.toString(),
        upgradeRequest,
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID()
    );

    // The wait is keyed on the from-version because the operation was started on it. The target is
    // read only after this returns, so its state reflects the finished upgrade.
    PipelineCommandUtil.waitForOperationCompleted(
        pipelineId,
        fromVersionId,
        pipelineVersionsApi,
        operation
    );

    PipelineVersion pipelineVersion = pipelineVersionsApi.getPipelineVersion(
        pipelineId.toString(),
        toVersionId.toString(),
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID(),
        Collections.emptyMap()
    );

    return toJSON(pipelineClientFactory.getObjectMapper(),pipelineVersion);

  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    // JSONObject.get throws when "state" is absent, so this relies on the returned version
    // carrying a state.
    return "Pipeline version has been upgraded" + System.lineSeparator() +
        "State: " + jsonObject.get("state");
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.get("state").toString();
  }
}
