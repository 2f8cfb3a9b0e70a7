/*
 * Implements "schema permission grant": JCommander fills the fields from the command line, and
 * executeVerbose reads them after validate confirms at least one principal option and one
 * permission flag. It builds one permission list and one SchemasApi client. It then sends a
 * separate update request with permitted set to true for each group, then each user, then each
 * app. Each principal gets its own printed line. A failed request's exception goes to
 * DataCommandUtil.checkPermissions with a formatted error message.
 */
package com.here.platform.cli.commands.schema.permission;

import static com.here.platform.cli.commands.schema.permission.PermissionCommandGroup.Constants.CANNOT_GRANT_ACCESS_MESSAGE;
import static com.here.platform.cli.commands.schema.permission.PermissionCommandGroup.Constants.GRANTED_ACCESS_MESSAGE;
import static com.here.platform.cli.parameters.ConsolePrinter.printDefault;
import static java.lang.String.format;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.artifact.api.SchemasApi;
import com.here.platform.cli.artifact.model.Principal;
import com.here.platform.cli.artifact.model.Principal.TypeEnum;
import com.here.platform.cli.artifact.model.UpdatePermissionRequest;
import com.here.platform.cli.artifact.model.UpdatePermissionRequest.PermissionsEnum;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.Command;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

/**
 * Class representing "schema permission grant" command. Used to grant schema access for given users, groups
 * and apps.
 */
@Parameters(separators = "=", commandDescription = "Grants access permissions to a schema")
public class Grant extends Command {

  /**
   * Index into params; the single positional argument, the schema HRN, sits at position 0.
   */
  private static final int SCHEMA_HRN = 0;

  @Parameter(arity = 1, required = true, description = "<schema HRN>")
  private java.util.List<String> params;

  @Parameter(
      names = {"--read"},
      description = "Grants read access to the schema for a user, group or app")
  private boolean read = false;

  @Parameter(
      names = {"--modify"},
      description = "Grants modify access to the schema for a user, group or app")
  private boolean modify = false;

  @Parameter(
      names = {"--share"},
      description = "Grants share access to the schema for a user, group or app")
  private boolean share = false;

  /**
   * Stays null when --user is absent; validate and executeVerbose both rely on null meaning
   * "option not given".
   */
  @Parameter(
      names = {"--user"},
      description = "Space-separated list of user IDs that will be granted schema access",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class})
  private java.util.List<String> users;

  @Parameter(
      names = {"--group"},
      description = "Space-separated list of group IDs that will be granted schema access",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class})
  private java.util.List<String> groups;

  @Parameter(
      names = {"--app"},
      description = "Space-separated list of app IDs that will be granted schema access",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class})
  private java.util.List<String> apps;


  @Override
  public String executeVerbose(final ExecutionContext context) {
    // Runs before the HRN is parsed or any client is built, so missing options fail before any
    // request is sent.
    validate();
    HRN hrn = HRN.fromString(params.get(SCHEMA_HRN));

    ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    SchemasApi schemasApi = artifactClientFactory.build(SchemasApi.class);

    // Computed once and shared by every principal's request, so all groups, users and apps receive
    // the same permission set.
    java.util.List<UpdatePermissionRequest.PermissionsEnum> permissionsToGrant = getPermissionsToGrant();

    // An absent option becomes an empty stream, so only the given principal kinds are processed,
    // in the fixed order groups, users, apps.
    Optional.ofNullable(groups).map(Collection::stream).orElse(Stream.empty()).forEach(
        groupId -> grantSchemaPermissions(schemasApi, hrn, groupId, permissionsToGrant, TypeEnum.GROUP, PrincipalEnum.GROUP));

    Optional.ofNullable(users).map(Collection::stream).orElse(Stream.empty()).forEach(
        userId -> grantSchemaPermissions(schemasApi, hrn, userId, permissionsToGrant, TypeEnum.USER, PrincipalEnum.USER));

    Optional.ofNullable(apps).map(Collection::stream).orElse(Stream.empty()).forEach(
        appId -> grantSchemaPermissions(schemasApi, hrn, appId, permissionsToGrant, TypeEnum.APP, PrincipalEnum.APP));

    // Returns empty text because every result line has already been printed inside
    // grantSchemaPermissions.
    return "";
  }

  @NotNull
  private java.util.List<UpdatePermissionRequest.PermissionsEnum> getPermissionsToGrant() {
    java.util.List<UpdatePermissionRequest.PermissionsEnum> permissionsToGrant = new ArrayList<>();
    if (read) {
      permissionsToGrant.add(UpdatePermissionRequest.PermissionsEnum.READ);
    }
    if (modify) {
      permissionsToGrant.add(PermissionsEnum.MODIFY);
    }
    if (share) {
      permissionsToGrant.add(PermissionsEnum.SHARE);
    }
    return permissionsToGrant;
  }

  private void grantSchemaPermissions(
      SchemasApi schemasApi,
      HRN hrn,
      String entityId,
      java.util.List<UpdatePermissionRequest.PermissionsEnum> permissionsToGrant,
      TypeEnum type,
      PrincipalEnum entity) {

    // Built before the call so the error message and the success message show the same permission
    // text.
    String commaSeparatedPermissions = getCommaSeparatedPermissions(permissionsToGrant);
    try {
      // The principal is identified by its ID as token plus its type; permitted(true) marks this
      // request as a grant of the listed permissions.
      schemasApi.updateSchemaPermission(
          hrn.toString(),
          new UpdatePermissionRequest()
              .permissions(permissionsToGrant)
              .principal(new Principal().token(entityId).type(type))
              .permitted(true));

    } catch (Exception e) {
      String errorMessage = format(CANNOT_GRANT_ACCESS_MESSAGE, commaSeparatedPermissions,
          entity.getValueWithArticle(), entityId, hrn);
      // The success line below is printed only if checkPermissions returns normally instead of
      // throwing.
      DataCommandUtil.checkPermissions(errorMessage, e, hrn);
    }
    // The success line shows the HRN through ConsoleFormatHelper.formatHrn, while the error
    // message above uses the HRN's own string form.
    printDefault(
        format(GRANTED_ACCESS_MESSAGE, commaSeparatedPermissions, entity.getValueWithArticle(),
            entityId, ConsoleFormatHelper.formatHrn(hrn)));
  }

  private String getCommaSeparatedPermissions(
      java.util.List<UpdatePermissionRequest.PermissionsEnum> permissionsToGrant) {
    // Lower-cases each enum's toString and joins them with ", " to fill the first placeholder of
    // the message templates.
    return permissionsToGrant.stream()
        .map(p -> p.toString().toLowerCase())
        .collect(Collectors.joining(", "));
  }

  private void validate() {
    // Only null is checked here, meaning the option was never given; checking the values of a
    // given option is left to the validators on the fields.
    if (users == null && groups == null && apps == null) {
      throw new ParameterException("You must specify at least one of the parameters --user, --group or --app");
    }
    // All three flags default to false, so at least one must be set explicitly.
    if (!read && !modify && !share) {
      throw new ParameterException("You must specify at least one of the permissions --read, --modify, --share");
    }
  }

}
