/*
 * Revokes catalog permissions from users, groups and apps. Without --cross-realm it removes grants
 * action by action through the grants API; with it, it removes everything through the share API.
 * executeVerbose validates the flags, confirms the catalog exists and builds one action list from
 * the flags. It then walks groups, users and apps in that order and sends each ID through
 * revokePermissions. Both paths act on the catalog HRN and on that HRN with ":*" appended, print
 * one success line per principal once the calls return, and pass any exception to
 * DataCommandUtil.checkPermissions with a formatted message.
 */
package com.here.platform.cli.commands.catalog.permission;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.group.management.api.GrantsApi;
import com.here.platform.cli.auth.Action;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.Command;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.share.api.AuthorizationShareApi;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.settings.Settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

/**
 * Revoke access of user, group, app to the catalog
 */
@Parameters(separators = "=", commandDescription = "Revokes access permissions to a catalog")
public class Revoke extends Command {

    /**
     * Index into the single positional argument; catalog has arity 1, so the HRN sits at position
     * 0.
     */
    private static final int CATALOG_HRN = 0;

    @Parameter(arity = 1, required = true, description = "<catalog HRN>")
    private List<String> catalog;

    @Parameter(names = "--read", description = "Revokes read access to the catalog for a user, group or app")
    private boolean read = false;

    @Parameter(names = "--write", description = "Revokes write access to the catalog for a user, group or app")
    private boolean write = false;

    @Parameter(names = "--manage", description = "Revokes manage and share access to the catalog for a user, group or app")
    private boolean manage = false;

    @Parameter(names = "--share", description = "Revokes share access to the catalog for a user, group or app")
    private boolean share = false;

    /**
     * A principal list counts as given once it is non-null; validate and the Optional.ofNullable
     * streams in executeVerbose both test null, not emptiness.
     */
    @Parameter(names = "--user", description = "Space-separated list of user IDs whose catalog access will be revoked", variableArity = true, validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class})
    private List<String> users;

    @Parameter(names = "--group", description = "Space-separated list of group IDs whose catalog access will be revoked", variableArity = true, validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class})
    private List<String> groups;

    @Parameter(names = "--app", description = "Space-separated list of app IDs whose catalog access will be revoked", variableArity = true, validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class})
    private List<String> apps;

    /**
     * Switches revokePermissions to the share API path; validate refuses it alongside any
     * permission flag.
     */
    @Parameter(names = "--cross-realm", description = "Allows revoking catalog permissions from users, apps, or groups from different realms")
    private boolean crossRealm = false;

    @Override
    public String executeVerbose(ExecutionContext context) {

        // Runs before any client is built, so bad flag combinations fail as ParameterException
        // without contacting the catalog.
        validate();

        String hrnString = catalog.get(CATALOG_HRN);
        HRN hrn = HRN.fromString(hrnString);
        DataClient dataClient = DataClient.get(context.getActorSystem());
        Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
        AdminApi adminApi = dataClient.adminApi(settings);
        // Checked once for the whole command, before any principal is processed.
        DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

        // Computed once and shared by every principal below, for both the revoke calls and the
        // printed messages.
        List<Action> permissionsToRevoke = getPermissionsToRevoke();

        // A null list becomes an empty stream, so only the principal kinds actually supplied are
        // processed; groups go first, then users, then apps.
        Optional.ofNullable(groups).map(Collection::stream).orElse(Stream.empty()).forEach(
            groupId -> revokePermissions(context, hrnString, groupId, permissionsToRevoke, PrincipalEnum.GROUP)
        );

        Optional.ofNullable(users).map(Collection::stream).orElse(Stream.empty()).forEach(
            userId -> revokePermissions(context, hrnString, userId, permissionsToRevoke, PrincipalEnum.USER)
        );

        Optional.ofNullable(apps).map(Collection::stream).orElse(Stream.empty()).forEach(
            appId -> revokePermissions(context, hrnString, appId, permissionsToRevoke, PrincipalEnum.APP)
        );

        // Results are printed per principal inside the loops, so there is nothing left to return.
        return "";
    }

    /**
     * Translates flags into actions without duplicates under validate's rules: --read --manage
     * gives [READ_RESOURCE, MANAGE_RESOURCE, SHARE], and --manage --share gives [MANAGE_RESOURCE,
     * SHARE] because the contains check skips the second SHARE.
     */
    @NotNull
    private List<Action> getPermissionsToRevoke() {
        List<Action> permissionsToRevoke = new ArrayList<>();
        if (read) {
            permissionsToRevoke.add(Action.READ_RESOURCE);
        }
        if (write) {
            permissionsToRevoke.add(Action.WRITE_RESOURCE);
        }
        if (manage) {
            permissionsToRevoke.add(Action.MANAGE_RESOURCE);
            permissionsToRevoke.add(Action.SHARE);
        }
        if (share && !permissionsToRevoke.contains(Action.SHARE)) {
            permissionsToRevoke.add(Action.SHARE);
        }
        // validate forbids other flags with --cross-realm, so this yields the four actions once
        // each; on this path the list only feeds messages, since revokeWithShareAPI takes no
        // actions.
        if (crossRealm) {
            permissionsToRevoke.add(Action.READ_RESOURCE);
            permissionsToRevoke.add(Action.WRITE_RESOURCE);
            permissionsToRevoke.add(Action.MANAGE_RESOURCE);
            permissionsToRevoke.add(Action.SHARE);
        }
        return permissionsToRevoke;
    }

    /**
     * Chooses the path per principal from crossRealm; both paths take the same arguments, so the
     * loops in executeVerbose need no branching.
     */
    private void revokePermissions(
        ExecutionContext context,
        String resourceHrn,
        String entityId,
        List<Action> actionIds,
        PrincipalEnum entityType
    ) {
        if (this.crossRealm) {
            revokePermissionsForCrossRealm(context, resourceHrn, entityId, actionIds, entityType);
        } else {
            revokePermissionsForSameRealm(context, resourceHrn, entityId, actionIds, entityType);
        }
    }

    private void revokePermissionsForCrossRealm(
        ExecutionContext context,
        String resourceHrn,
        String entityId,
        List<Action> actionIds,
        PrincipalEnum entityType
    ) {
        // The success line is printed only if revokeWithShareAPI returns without throwing.
        try {
            revokeWithShareAPI(context, resourceHrn, entityId, entityType);
            printSuccessMessage(resourceHrn, entityId, actionIds, entityType);
        } catch (Exception e) {
            String errorMessage = String.format(
                "Cannot revoke %s access for %s %s to the catalog %s",
                PermissionCommandGroup.getCommaSeparatedActions(actionIds),
                entityType.getValueWithArticle(),
                entityId,
                resourceHrn
            );
            // Any exception is handed over with this message and the parsed HRN; on this path the
            // message lists the full four-action set.
            DataCommandUtil.checkPermissions(errorMessage, e, HRN.fromString(resourceHrn));
        }
    }

    private void revokePermissionsForSameRealm(
        ExecutionContext context,
        String resourceHrn,
        String entityId,
        List<Action> actionIds,
        PrincipalEnum entityType
    ) {
        // If any single removeGrant call throws, control lands in the catch and no success line is
        // printed, even though other removals may already have completed.
        try {
            revokeWithGrantsAPI(context, resourceHrn, entityId, actionIds, entityType);
            printSuccessMessage(resourceHrn, entityId, actionIds, entityType);
        } catch (Exception e) {
            String errorMessage = String.format(
                "Cannot revoke %s access for %s %s to the catalog %s",
                PermissionCommandGroup.getCommaSeparatedActions(actionIds),
                entityType.getValueWithArticle(),
                entityId,
                resourceHrn
            );
            DataCommandUtil.checkPermissions(errorMessage, e, HRN.fromString(resourceHrn));
        }
    }

    private void revokeWithShareAPI(ExecutionContext context, String resourceHrn, String entityId, PrincipalEnum entityType) {
        AuthorizationShareApi shareApi = PermissionCommandGroup.buildShareApi(context);
        // Exactly one of the user, group and app IDs is passed non-null, chosen by entity type; a
        // type other than these three sends no request.
        if (PrincipalEnum.GROUP.equals(entityType)) {
            removePermissionsByCatalog(shareApi, resourceHrn, null, entityId, null);
        } else if (PrincipalEnum.USER.equals(entityType)) {
            removePermissionsByCatalog(shareApi, resourceHrn, entityId, null, null);
        } else if (PrincipalEnum.APP.equals(entityType)) {
            removePermissionsByCatalog(shareApi, resourceHrn, null, null, entityId);
        }
    }

    private void removePermissionsByCatalog(
        AuthorizationShareApi shareApi,
        String resourceHrn,
        String userId,
        String groupId,
        String appId
    ) {
        // Two calls, e.g. catalog HRN X is cleared as X and then as X:*; the second runs only if
        // the first returns normally.
        shareApi.removePermissionsByResource(resourceHrn, userId, groupId, appId);
        shareApi.removePermissionsByResource(resourceHrn + ":*", userId, groupId, appId);
    }

    private void revokeWithGrantsAPI(
        ExecutionContext context,
        String resourceHrn,
        String entityId,
        List<Action> actionIds,
        PrincipalEnum entityType
    ) {
        GrantsApi grantsApi = PermissionCommandGroup.buildGrantsApi(context);
        // Actions are removed concurrently on a parallel stream, so their order is not fixed. Each
        // action issues two removeGrant calls, for the HRN and for the HRN with ":*" appended, so
        // three actions mean six calls.
        actionIds.parallelStream()
            .map(Action::toString)
            .forEach(action -> {
                grantsApi.removeGrant(resourceHrn, entityId, action, entityType.toString());
                grantsApi.removeGrant(resourceHrn + ":*", entityId, action, entityType.toString());
            });
    }

    /**
     * Only the success line formats the HRN through ConsoleFormatHelper.formatHrn; the error
     * messages use the raw string.
     */
    private void printSuccessMessage(String resourceHrn, String entityId, List<Action> actionIds, PrincipalEnum entityType) {
        String successMessage = String.format(
            "Revoked %s access for %s %s to the catalog %s",
            PermissionCommandGroup.getCommaSeparatedActions(actionIds),
            entityType.getValueWithArticle(),
            entityId,
            ConsoleFormatHelper.formatHrn(resourceHrn)
        );
        ConsolePrinter.printDefault(successMessage);
    }

    private void validate() {
        if (users == null && groups == null && apps == null) {
            throw new ParameterException("You must specify at least one of the parameters --user, --group or --app");
        }

        // Cross-realm revokes everything through the share API, where explicit permission flags
        // would have no effect, so they are refused.
        if (crossRealm && (read || write || manage || share)) {
            throw new ParameterException("Neither --read, --write, --manage, --share flag can be specified when --cross-realm is enabled");
        }

        // Without cross-realm at least one permission flag is needed, or the action list would be
        // empty and no grant would be removed.
        if (!crossRealm && !read && !write && !manage && !share) {
            throw new ParameterException("You must specify at least one of the permissions --read, --write, --manage");
        }
    }

}
