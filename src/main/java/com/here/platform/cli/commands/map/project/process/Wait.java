/*
 * Blocks until a map project process reaches a requested state or the timeout runs out, then shows
 * the resulting status. executeJson sets the context scope to the project, builds the processing
 * client and passes the state value and timeout to MapProjectUtils.waitForProcess. The returned
 * status is converted to JSON. Console output reuses Show by wrapping that JSON under "process"
 * next to an empty "metadata" object.
 */
package com.here.platform.cli.commands.map.project.process;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.mapmaking.api.MapProcessingOperationsApi;
import com.here.platform.cli.mapmaking.model.OperationStateEnum;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import java.util.List;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Waits for a map project process state")
public class Wait extends NullScopedJsonCommand {

  private static final int PROJECT_HRN = 0;
  private static final int PROCESS_NAME = 1;
  /**
   * Used only in the --state help text; the option value itself is parsed into OperationStateEnum.
   */
  private static final String AVAILABLE_STATES_STRING =
          "activating|startingToRun|running|deactivating|pausing|paused|completed|failed|canceled";
  private static final String STATES_MESSAGE =
          "(" + AVAILABLE_STATES_STRING + ")";

  @Parameter(
      description = "<project HRN> <process ID>",
      arity = 2,
      required = true
  )
  private List<String> params;

  @Parameter(
      description = "Timeout duration in seconds",
      names = "--timeout"
  )
  private int timeout = 3600;

  @Parameter(
          description = "State for the map project process " + STATES_MESSAGE,
          names = "--state"
  )
  private OperationStateEnum state = OperationStateEnum.COMPLETED;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    String projectHrn = HRN.apply(params.get(PROJECT_HRN)).toString();
    String mapProjectHrn = MapsUtils.getMapProjectHrn(projectHrn);
    context.setScope(projectHrn);
    String process = params.get(PROCESS_NAME);
    MapProjectsClientFactory mapProjectsClientFactory = new MapProjectsClientFactory(context);
    MapProcessingOperationsApi processingApi =
            mapProjectsClientFactory.build(MapProcessingOperationsApi.class);

    return toJSON(
            mapProjectsClientFactory.getObjectMapper(),
            MapProjectUtils
                    .waitForProcess(processingApi, mapProjectHrn, process, state.getValue(), timeout)
    );
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    // Show.formatJson needs both keys. The empty metadata satisfies its getJSONObject call and,
    // having no schema key, skips the schema section.
    JSONObject result = new JSONObject();
    result.put("process", jsonObject);
    result.put("metadata", new JSONObject());
    return new Show().formatJson(result);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    // optString yields an empty string when the state is absent, whereas Show's quiet output
    // throws in that case.
    return jsonObject.optString("state");
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
