/*
 * Attaches an access filter to a realm. executeJson parses both positional HRNs, accepts only a
 * realm as the entity, calls the realms API and turns the returned filter into JSON. formatJson
 * builds a confirmation sentence from the raw arguments, and formatJsonAsQuiet prints just the
 * returned filter's HRN.
 */
package com.here.platform.cli.commands.permission.access;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.api.RealmsApi;
import com.here.platform.cli.aaa.project.management.model.AccessFilter;
import com.here.platform.cli.aaa.project.management.model.AccessFilterIdentifier;
import com.here.platform.cli.apiclient.AuthorizationClientFactory;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.HrnResourceValidator;

import java.util.List;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Sets the access filter attached to the realm")
public class Set extends NullScopedJsonCommand {

  /**
   * JCommander fills this with exactly two positional values in order: the entity HRN at
   * ENTITY_HRN_INDEX and the filter HRN at FILTER_HRN_INDEX.
   */
  @Parameter(description = "<entity HRN> <filter HRN>", arity = 2, required = true)
  private List<String> hrns;

  private static final int ENTITY_HRN_INDEX = 0;
  private static final int FILTER_HRN_INDEX = 1;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    HRN entityHRN = HRN.fromString(hrns.get(ENTITY_HRN_INDEX));
    HRN accessFilterHRN = HRN.fromString(hrns.get(FILTER_HRN_INDEX));

    // A role or any other non-realm HRN falls through to the IllegalArgumentException below, and
    // no request is sent.
    if (HrnResourceValidator.validateHrnResource(entityHRN, PrincipalEnum.REALM)) {
      RealmsApi api = buildRealmsApi(context);
      AccessFilter accessFilter =
          api.attachRealmAccessFilter(
              entityHRN.toString(),
              new AccessFilterIdentifier().hrn(accessFilterHRN.toString()));
      return toJSON(getAuthorizationClientFactory(context).getObjectMapper(), accessFilter);
    }
    throw new IllegalArgumentException("Invalid realm HRN.");
  }

  /**
   * Reads the command's own arguments instead of the result, so hrns must still hold the parsed
   * values. For example, filter F and entity R give "The access filter F has been set for the R
   * realm", with both HRNs passed through formatHrn.
   */
  @Override
  protected String formatJson(JSONObject result) {
    String messageFormat = "The access filter %s has been set for the %s %s";
    return String.format(
        messageFormat,
        ConsoleFormatHelper.formatHrn(hrns.get(FILTER_HRN_INDEX)),
        ConsoleFormatHelper.formatHrn(hrns.get(ENTITY_HRN_INDEX)),
        "realm");
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.getString("hrn");
  }

  /**
   * Each call builds a fresh AuthorizationClientFactory, so executeJson constructs one factory for
   * the API here and another for the object mapper it uses to convert the response.
   */
  @SuppressWarnings("WeakerAccess")
  RealmsApi buildRealmsApi(ExecutionContext context) {
    return getAuthorizationClientFactory(context).build(RealmsApi.class);
  }

  @SuppressWarnings("WeakerAccess")
  AuthorizationClientFactory getAuthorizationClientFactory(ExecutionContext context) {
    return new AuthorizationClientFactory(context);
  }
}
