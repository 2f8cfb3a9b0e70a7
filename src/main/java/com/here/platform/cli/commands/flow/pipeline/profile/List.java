/*
 * Fetches the resource profiles available to flow pipelines from the pipeline API, keeps those
 * that pass the optional filter, and wraps them in a JSON object under the "profiles" key.
 * executeJson builds that object. formatJson turns it into a padded table with a hint line, and
 * formatJsonAsQuiet reduces it to one ID per line. Both formatters read fields by the JSON keys of
 * FlowPipelineResourceProfileProperties, except the ID column, whose key and title come from
 * PipelineResourceProfileProperties.
 */
package com.here.platform.cli.commands.flow.pipeline.profile;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.pipeline.profile.PipelineResourceProfileProperties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.ResourceProfilesApi;
import com.here.platform.cli.pipeline.v3.model.ResourceProfileList;
import com.here.platform.cli.util.FilterUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription =
        "Displays a list of available resource profiles for a specific flow pipeline")
public class List extends JsonScopedCommand {

  /**
   * Shared by executeJson and both formatters; renaming it in only one place would make
   * getJSONArray fail to find the array.
   */
  private static final String PROFILES_KEY = "profiles";

  /**
   * Optional positional argument; when none is given it stays the empty string and is still passed
   * to FilterUtil.applyFilter.
   */
  @Parameter(
      description = "[filter]",
      arity = 1)
  private String filter = "";

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    final PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    final ResourceProfilesApi resourceProfilesApi = pipelineClientFactory.build(ResourceProfilesApi.class);
    final JSONArray profilesJson = new JSONArray();
    // A fresh value from UUIDUtil.randomUUID is passed with each request.
    final ResourceProfileList profileList = resourceProfilesApi.listResourceProfiles(UUIDUtil.randomUUID());

    // A null profile list yields an empty array, so the result always holds a "profiles" key.
    if (profileList.getAvailableResourceProfiles() != null) {
      profileList.getAvailableResourceProfiles().forEach(profile -> {
        // A profile is kept only if applyFilter accepts it given its name and ID; the matching
        // itself is done there, not here.
        if (FilterUtil.applyFilter(filter, profile.getName(), profile.getId())) {
          profilesJson.put(toJSON(pipelineClientFactory.getObjectMapper(), profile));
        }
      });
    }
    return new JSONObject().put(PROFILES_KEY, profilesJson);
  }

  @SuppressWarnings("magicnumber")
  @Override
  public String formatJson(final JSONObject jsonObject) {
    // Passed to getFieldLength with each column key when sizing the ID, name, CPU and memory
    // columns.
    final int DEFAULT_PAD = 10;
    final StringBuilder response = new StringBuilder();
    final JSONArray jsonArray = jsonObject.getJSONArray(PROFILES_KEY);
    final int maxLengthOfId = ConsoleFormatHelper.getFieldLength(jsonArray,
        PipelineResourceProfileProperties.ID.toString(), DEFAULT_PAD);
    final int maxLengthOfName = ConsoleFormatHelper.getFieldLength(jsonArray,
        FlowPipelineResourceProfileProperties.NAME.toString(), DEFAULT_PAD);
    final int maxLengthOfCpu = ConsoleFormatHelper.getFieldLength(jsonArray,
        FlowPipelineResourceProfileProperties.CPU.toString(), DEFAULT_PAD);
    final int maxLengthOfMemory = ConsoleFormatHelper.getFieldLength(jsonArray,
        FlowPipelineResourceProfileProperties.MEMORY.toString(), DEFAULT_PAD);
    // Header row in bold: four padded titles followed by the disc title, which is left unpadded
    // because disc is the last column.
    response.append(
        ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineResourceProfileProperties.ID.getTitle(), maxLengthOfId)
                + ConsoleFormatHelper.padRight(FlowPipelineResourceProfileProperties.NAME.getTitle(), maxLengthOfName)
                + ConsoleFormatHelper.padRight(FlowPipelineResourceProfileProperties.CPU.getTitle(), maxLengthOfCpu)
                + ConsoleFormatHelper.padRight(FlowPipelineResourceProfileProperties.MEMORY.getTitle(),
                    maxLengthOfMemory)
                + FlowPipelineResourceProfileProperties.DISC.getTitle()));
    jsonArray.forEach(
        profileObj -> {
          response.append(System.lineSeparator());
          final JSONObject profile = (JSONObject) profileObj;
          // A space is appended before padding so each value ends in at least one space; a missing
          // field gives an empty string through optString rather than an error.
          response.append(
              ConsoleFormatHelper.padRight(
                  profile.optString(PipelineResourceProfileProperties.ID.toString()) + " ", maxLengthOfId));
          response.append(
              ConsoleFormatHelper.padRight(
                  profile.optString(FlowPipelineResourceProfileProperties.NAME.toString()) + " ", maxLengthOfName));
          response.append(
              ConsoleFormatHelper.padRight(
                  profile.optString(FlowPipelineResourceProfileProperties.CPU.toString()) + " ", maxLengthOfCpu));
          response.append(
              ConsoleFormatHelper.padRight(
                  profile.optString(FlowPipelineResourceProfileProperties.MEMORY.toString()) + " ",
                  maxLengthOfMemory));
          // Disc is written unpadded as the row's last value.
          response.append(profile.optString(FlowPipelineResourceProfileProperties.DISC.toString()));
        });
    // After a blank line, the hint pointing to the environment list command is added only when at
    // least one profile row was printed.
    if (!jsonArray.isEmpty()) {
      response.append(System.lineSeparator());
      response.append(System.lineSeparator());
      response.append("Use").append(ConsoleFormatHelper.bold(" olp flow pipeline environment list")).append(
          " to get supported resource profiles on a particular environment");
    }
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    final ArrayList<String> response = new ArrayList<>();
    // Quiet output is just the IDs joined by line separators, with no trailing separator; an empty
    // list gives an empty string.
    result.getJSONArray(PROFILES_KEY).forEach(profileObj -> {
        final JSONObject profile = (JSONObject) profileObj;
        response.add(profile.optString(PipelineResourceProfileProperties.ID.toString()));
    });
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public String getExtendedHelp() {
    return "Displays a list of available resource profiles for a specific flow pipeline "
            + System.lineSeparator()
            + "Resource profile is a predefined ratio of hardware assets (amount of CPU, memory (GB) and disc space (GB))"
            + " allocated per resource unit that you can use for executing a flow pipeline "
            + System.lineSeparator() + System.lineSeparator()
            + "[filter] is an optional case-sensitive argument that allows to display only "
            + "resource profiles with a matching ID or name field" + System.lineSeparator()
            + "Example: olp flow pipeline profile \"Memory Intensive\"";
  }

  @Override
  public boolean hidden() {
    return true;
  }

}
