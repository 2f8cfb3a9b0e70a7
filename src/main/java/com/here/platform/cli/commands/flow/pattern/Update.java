/*
 * Updates a flow pattern from exactly one source: a config file, another pattern, or a flow
 * version. executeJson builds two payloads: a FlowPatternDetail with name and description for the
 * pattern itself, and an update body for its content. It sends the detail through
 * updateFlowPattern first, then sends the body through updateLatestFlowPatternVersion. The JSON of
 * that second response is what formatJson and formatJsonAsQuiet read the HRN and version from.
 */
package com.here.platform.cli.commands.flow.pattern;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.commands.flow.FlowProperties;
import com.here.platform.cli.config.FlowParser;
import com.here.platform.cli.flow.api.FlowPatternVersionsApi;
import com.here.platform.cli.flow.api.FlowPatternsApi;
import com.here.platform.cli.flow.api.FlowVersionsApi;
import com.here.platform.cli.flow.model.Flow;
import com.here.platform.cli.flow.model.FlowPattern;
import com.here.platform.cli.flow.model.FlowPatternDetail;
import com.here.platform.cli.flow.model.FlowPatternUpdateBody;
import com.here.platform.cli.flow.model.FlowUpdateContent;
import com.here.platform.cli.flow.model.FromFlowPatternUpdateContent;
import com.here.platform.cli.flow.model.FromFlowUpdateContent;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.AllParametersValidator;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

/**
 * Implementation of the command: olp flow pattern update.
 */
@Parameters(separators = "=", commandDescription = "Updates flow pattern")
public class Update extends JsonScopedCommand {

  private static final int FLOW_PATTERN_HRN = 0;

  /**
   * Checked only as a required field, so parsing it with HRN.fromString in executeJson is the step
   * that catches a malformed HRN.
   */
  @Parameter(
      description = "<pattern HRN>",
      arity = 1,
      required = true,
      validateWith = RequiredFieldValidator.class
  )
  private java.util.List<String> params;

  @Parameter(
      names = "--config",
      description = "The path to the configuration file to update the flow pattern with",
      validateWith = PathToFileValidator.class
  )
  private String configPath;

  @Parameter(
      names = "--pattern",
      description = "The HRN of the flow pattern to update the flow pattern with",
      validateWith = HrnValidator.class
  )
  private String patternHrnToUpdateFrom;

  /**
   * Not validated; when it is absent the pattern branch sends "latest".
   */
  @Parameter(
      names = "--pattern-version",
      description = "The flow pattern version to update the flow pattern with. It's only "
          + "applicable with the --pattern parameter. The default value is 'latest'"
  )
  private String flowPatternVersion;

  @Parameter(
      names = "--flow",
      description = "The HRN of the flow to update the flow pattern with",
      validateWith = HrnValidator.class
  )
  private String flowHrnToUpdateFrom;

  @Parameter(
      names = "--flow-version",
      description = "ID of the flow version to update the flow pattern with. It's only applicable "
          + "with the --flow parameter. The default value is 'latest'"
  )
  private String flowVersionToUpdateFrom;

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    // Parsing runs before the option checks, so a malformed HRN fails first, and both API calls
    // get the HRN in its parsed and re-serialised form.
    String patternHrnToBeUpdated = HRN.fromString(this.params.get(FLOW_PATTERN_HRN)).toString();

    validateMandatoryParameters();

    FlowClientFactory clientFactory = new FlowClientFactory(context);
    FlowPatternsApi flowPatternsApi = clientFactory.build(FlowPatternsApi.class);
    FlowPatternVersionsApi flowPatternVersionsApi =
        clientFactory.build(FlowPatternVersionsApi.class);
    ObjectMapper objectMapper = clientFactory.getObjectMapper();

    // The detail starts empty, and the config branch replaces it entirely with the one read from
    // the file.
    FlowPatternUpdateBody flowPatternCreationContent = new FlowPatternUpdateBody();
    FlowPatternDetail flowPatternDetail = new FlowPatternDetail();

    // The branches are tested in the order config, pattern, flow, using null checks, so the first
    // non-null option decides the source.
    if (this.configPath != null) {
      // The same file is read twice, once as flow content for the new version and once as pattern
      // detail for the metadata update.
      FlowUpdateContent updatedFlow = FlowParser.getFlowResourceFromConfig(
          this.configPath,
          objectMapper,
          FlowUpdateContent.class
      );
      flowPatternCreationContent.flow(updatedFlow);
      flowPatternDetail =
          FlowParser.getFlowResourceFromConfig(
              this.configPath,
              objectMapper,
              FlowPatternDetail.class
          );
    } else if (this.patternHrnToUpdateFrom != null) {
      // The source pattern is fetched only so its name and description can be copied onto the
      // pattern being updated.
      FlowPattern flowPatternToUpdateFrom = flowPatternsApi.getFlowPattern(
          this.patternHrnToUpdateFrom,
          UUIDUtil.randomUUID(),
          UUIDUtil.randomUUID(),
          false
      );
      FromFlowPatternUpdateContent patternSource = new FromFlowPatternUpdateContent();
      patternSource.setHrn(this.patternHrnToUpdateFrom);
      flowPatternDetail.setName(flowPatternToUpdateFrom.getName());
      flowPatternDetail.setDescription(flowPatternToUpdateFrom.getDescription());
      // The version is sent as given, or as the literal "latest"; it is not resolved to a concrete
      // id here.
      patternSource.setVersionId(this.flowPatternVersion != null
          ? this.flowPatternVersion
          : "latest"
      );
      flowPatternCreationContent.fromPattern(patternSource);
    } else if (this.flowHrnToUpdateFrom != null) {
      FlowVersionsApi flowVersionsApi = clientFactory.build(FlowVersionsApi.class);
      // This sets the field itself, not a local copy, so the default stays on the command after
      // the call.
      if (this.flowVersionToUpdateFrom == null) {
        this.flowVersionToUpdateFrom = "latest";
      }
      Flow flowUpdateFrom = flowVersionsApi.getFlowVersion(
          this.flowHrnToUpdateFrom,
          this.flowVersionToUpdateFrom,
          UUIDUtil.randomUUID(),
          UUIDUtil.randomUUID()
      );
      FromFlowUpdateContent flowSource = new FromFlowUpdateContent();
      flowSource.setHrn(this.flowHrnToUpdateFrom);
      // Unlike the pattern branch, this records the version id the API returned, so a request for
      // "latest" that resolves to version 3 sends 3.
      flowSource.setVersionId(flowUpdateFrom.getVersionId());
      flowPatternDetail.setName(flowUpdateFrom.getName());
      flowPatternDetail.setDescription(flowUpdateFrom.getDescription());

      flowPatternCreationContent.fromFlow(flowSource);
    }

    // The metadata update runs first and is not undone if the version update below throws.
    flowPatternsApi.updateFlowPattern(
        patternHrnToBeUpdated,
        flowPatternDetail,
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID()
    );

    // The version update's response becomes the command result, so its hrn and version keys feed
    // the output messages.
    return toJSON(objectMapper, flowPatternVersionsApi.updateLatestFlowPatternVersion(
        patternHrnToBeUpdated,
        flowPatternCreationContent,
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID()
    ));
  }

  /**
   * AllParametersValidator enforces the single-source rule; each version option is then rejected
   * unless its matching source option is also given.
   */
  private void validateMandatoryParameters() {
    AllParametersValidator.start()
        .withParameter("--config", this.configPath)
        .withParameter("--pattern", this.patternHrnToUpdateFrom)
        .withParameter("--flow", this.flowHrnToUpdateFrom)
        .validateOnlyOnePresent();

    if (this.flowVersionToUpdateFrom != null && this.flowHrnToUpdateFrom == null) {
      throw new ParameterException("The --flow must be specified if the --flow-version is "
          + "provided");
    }

    if (this.flowPatternVersion != null && this.patternHrnToUpdateFrom == null) {
      throw new ParameterException("The --pattern must be specified if the --pattern-version is "
          + "provided");
    }
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {
    // optString yields an empty string for a missing key, so the message is still built when the
    // response lacks a field.
    String hrn = jsonObject.optString(FlowProperties.HRN.getValue());
    String version = jsonObject.optString(FlowProperties.VERSION.getValue());

    return String.format(
        "Version %s of flow pattern %s has been created",
        version,
        ConsoleFormatHelper.formatHrn(hrn)
    );
  }

  @Override
  public String formatJsonAsQuiet(final JSONObject jsonObject) {
    // Quiet mode prints only the version of the newly created pattern version.
    return jsonObject.optString(FlowProperties.VERSION.getValue());
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
