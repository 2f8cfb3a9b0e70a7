/*
 * Creates a flow pattern named by the positional argument, either from a JSON config file or from
 * an existing flow version given by HRN and version. executeJson first checks the option
 * combination, then builds the pattern and version API clients from the execution context. It
 * picks the creation path by whether --flow-hrn is non-blank and converts the returned FlowPattern
 * to JSON. The formatting methods read the "hrn" key of that JSON for the normal and quiet output.
 */
package com.here.platform.cli.commands.flow.pattern;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.config.FlowParser;
import com.here.platform.cli.flow.api.FlowPatternsApi;
import com.here.platform.cli.flow.api.FlowVersionsApi;
import com.here.platform.cli.flow.model.FlowCreateContent;
import com.here.platform.cli.flow.model.FlowPattern;
import com.here.platform.cli.flow.model.FlowPatternCreateBody;
import com.here.platform.cli.flow.model.FromFlowCreateContent;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Implementation of the command: olp flow pattern create.
 */
@Parameters(separators = "=", commandDescription = "Creates a new flow pattern")
public class Create extends JsonScopedCommand {
  /**
   * Index of the pattern name in params; both creation paths read the name from this position.
   */
  private static final int FLOW_PATTERN_NAME = 0;

  /**
   * The single positional value is the name given to the new pattern, whichever source is used.
   */
  @Parameter(
      description = "<flow pattern name>",
      arity = 1,
      required = true,
      validateWith = RequiredFieldValidator.class
  )
  private java.util.List<String> params;

  @Parameter(
      names = "--config",
      description = "The path to the configuration file to create flow pattern with",
      validateWith = PathToFileValidator.class
  )
  private String patternJsonPath;

  @Parameter(
      names = "--flow-hrn",
      description = "Flow HRN to create flow pattern from",
      validateWith = HrnValidator.class
  )
  private String flowHrn;

  /**
   * Kept as a String even though it is validated as a positive integer, and passed unchanged to
   * the API as the version id.
   */
  @Parameter(
      names = "--flow-version",
      description = "Flow version to create flow pattern from",
      validateWith = PositiveInteger.class
  )
  private String flowVersion;


  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    // Runs before any client is built, so a bad option combination fails without any network call.
    validateMandatoryParameters();

    FlowClientFactory clientFactory = new FlowClientFactory(context);
    FlowPatternsApi patternsApi = clientFactory.build(FlowPatternsApi.class);
    FlowVersionsApi versionsApi = clientFactory.build(FlowVersionsApi.class);

    FlowPattern apiResponse;

    // isBlank treats a whitespace-only --flow-hrn as absent, which matches the checks in
    // validateMandatoryParameters; for example --flow-hrn=" " with --config set goes down the
    // config path.
    if (!StringUtils.isBlank(flowHrn)) {
      apiResponse = createFlowPatternFromFlowHrn(patternsApi, versionsApi);
    } else {
      apiResponse = createFlowPatternFromConfigFile(clientFactory.getObjectMapper(), patternsApi);
    }

    return toJSON(clientFactory.getObjectMapper(), apiResponse);
  }

  /**
   * Requires exactly one non-blank option out of --config and --flow-hrn, and requires
   * --flow-version when --flow-hrn is used; a --flow-version given together with --config is not
   * rejected and has no effect.
   */
  private void validateMandatoryParameters() {
    if (!StringUtils.isBlank(this.patternJsonPath) && !StringUtils.isBlank(this.flowHrn)) {
      throw new ParameterException("Only one option --config or --flow-hrn must be specified");
    }

    if (StringUtils.isBlank(this.patternJsonPath) && StringUtils.isBlank(this.flowHrn)) {
      throw new ParameterException("Either --config or --flow-hrn must be specified");
    }

    if (!StringUtils.isBlank(this.flowHrn) && StringUtils.isBlank(this.flowVersion)) {
      throw new ParameterException("The --flow-version must be specified if the --flow-hrn is "
          + "provided");
    }
  }

  private FlowPattern createFlowPatternFromConfigFile(
      ObjectMapper objectMapper,
      FlowPatternsApi patternsApi
  ) {
    FlowPatternCreateBody patternCreationContent =
        FlowParser.getPatternSourcePackageFromConfig(this.patternJsonPath, objectMapper);

    // The flow section read from the file is changed in place: the name from the command line
    // replaces any name in the file.
    FlowCreateContent flow = patternCreationContent.getFlow();
    flow.setName(this.params.get(FLOW_PATTERN_NAME));
    // Only a null description is replaced with a single space; an empty string from the file is
    // passed through unchanged.
    if (patternCreationContent.getFlow().getDescription() == null) {
      flow.setDescription(" ");
    }
    patternCreationContent.setFlow(flow);

    return patternsApi.createFlowPattern(
        patternCreationContent,
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID()
    );
  }

  private FlowPattern createFlowPatternFromFlowHrn(
      FlowPatternsApi patternsApi,
      FlowVersionsApi versionsApi
  ) {
    FlowPatternCreateBody patternCreationContent = new FlowPatternCreateBody();
    FromFlowCreateContent flowInfo = new FromFlowCreateContent();
    flowInfo.name(this.params.get(FLOW_PATTERN_NAME));
    flowInfo.setHrn(this.flowHrn);
    flowInfo.setVersionId(this.flowVersion);
    // An extra read of the flow version supplies the pattern's description, so if that call
    // throws, no pattern is created.
    flowInfo.setDescription(versionsApi.getFlowVersion(
        this.flowHrn,
        this.flowVersion,
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID()
    ).getDescription());
    patternCreationContent.setFromFlow(flowInfo);

    return patternsApi.createFlowPattern(
        patternCreationContent,
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID()
    );
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {
    // JSONObject.get throws if the response has no "hrn" key, so the message needs it present.
    return String.format(
        "Flow pattern %s has been created",
        ConsoleFormatHelper.formatHrn(jsonObject.get("hrn").toString())
    );
  }

  @Override
  public String formatJsonAsQuiet(final JSONObject jsonObject) {
    // Quiet mode prints only the raw HRN, without the formatting used in the normal message.
    return jsonObject.get("hrn").toString();
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
