/*
 * Builds a permission report for one principal HRN by paging through the project-management REST
 * APIs. The results are assembled into a tree of Trie nodes: inner nodes are titled by realm,
 * group, role, plan, policy or resource-type identifiers, and leaves are PermissionRow values.
 * executeTrie checks the options and picks one of three builders: the realm-based report, the
 * effective permissions in one project, or the permissions linkable to a realm or project. The
 * tree is then pruned in place by a predicate built from the filter options, service IDs can be
 * relabelled with aliases, and executeVerbose renders the result as tree text, quiet columns or
 * JSON. execute must run first because it installs the static ServiceInformationProvider that
 * alias lookups read, and page fetches wrapped in try/catch log failures as warnings instead of
 * rethrowing.
 */
package com.here.platform.cli.commands.permission;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.aaa.project.management.api.GroupsApi;
import com.here.platform.cli.aaa.project.management.api.ProjectAccessManagementApi;
import com.here.platform.cli.aaa.project.management.api.RealmsApi;
import com.here.platform.cli.aaa.project.management.api.RolesApi;
import com.here.platform.cli.aaa.project.management.api.ServicesApi;
import com.here.platform.cli.aaa.project.management.model.ActivePermission;
import com.here.platform.cli.aaa.project.management.model.AttachedResourcePlanPageWithToken;
import com.here.platform.cli.aaa.project.management.model.AttachedResourcePolicyPageWithToken;
import com.here.platform.cli.aaa.project.management.model.AttachedUnscopedPlanPageWithToken;
import com.here.platform.cli.aaa.project.management.model.AttachedUnscopedPolicyPageWithToken;
import com.here.platform.cli.aaa.project.management.model.GroupPageWToken;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWToken;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWithToken;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWithTokenNoTotal;
import com.here.platform.cli.aaa.project.management.model.PermissionWithSubresources;
import com.here.platform.cli.aaa.project.management.model.PermissionWithSubresourcesPageWithToken;
import com.here.platform.cli.aaa.project.management.model.ResourceTypeInfo;
import com.here.platform.cli.aaa.project.management.model.ResourceTypesWithPageToken;
import com.here.platform.cli.aaa.project.management.model.RolePageWToken;
import com.here.platform.cli.aaa.project.management.model.RolePageWithToken;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonCommand;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.OutputFormatParameter;
import com.here.platform.cli.util.HrnUtil;
import com.here.platform.cli.util.SafeMath;
import com.here.platform.cli.util.ServiceInformationProvider;
import com.here.platform.cli.util.UUIDUtil;
import com.here.platform.cli.util.pagination.PageSpliterator;
import com.here.platform.cli.util.pagination.PaginationUtil;

import feign.FeignException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.fusesource.jansi.Ansi;
import org.json.JSONObject;

/**
 * With separators set to "=", JCommander expects options written as --project=<HRN>, while the
 * single positional HRN is bound to the hrn field.
 */
@Parameters(
    separators = "=",
    commandDescription =
        "Displays list of permissions associated with a user, app, group, or realm")
public class PermissionReport extends NullScopedCommand {
    /**
     * Every page fetcher that catches a FeignException reports the failed call through this logger
     * as a warning instead of ending the command.
     */
    private static final Logger LOGGER = LogManager.getLogger(PermissionReport.class);
    /**
     * Extra columns added after the widest action and the widest resource, so that text and quiet
     * rows line up; PermissionRow.toString shows the arithmetic.
     */
    private static final int PAD = 5;
    /**
     * Box-drawing glyphs for the text tree: formattedTrie starts a node with this glyph, or with
     * LAST_SIBLING_BEGIN_CHAR for the final child, and then adds NODE_PREFIX.
     */
    private static final String SIBLING_BEGIN_CHAR = "├";
    private static final String LAST_SIBLING_BEGIN_CHAR = "└";
    /**
     * Carries a vertical line past a node that is not last, so deeper rows stay connected to later
     * siblings; a last node gets a space in this column instead.
     */
    private static final String SIBLING_CONNECTOR_CHAR = "│";
    private static final String NODE_PREFIX = "── ";
    /**
     * Three spaces, the same width as NODE_PREFIX, so each child's branch glyph sits one column
     * group to the right of its parent's glyph.
     */
    private static final String CHILD_PREFIX = "   ";
    /**
     * Placeholder shown for a permission that has no resource. The --match-resource predicates
     * also test against it, so a resource-less permission passes only when this text contains the
     * pattern: the pattern "resource" passes, for example, but "hrn:" does not.
     */
    private static final String NO_RESOURCE = "<no resource>";
    /**
     * Log templates take the HTTP status from FeignException.status() and the HRN whose listing
     * failed; each fetcher uses the template that names what it was listing.
     */
    private static final String PERMISSIONS_WARNING =
            "{} response received while trying to get permissions of {}. Reported data will be incomplete!";
    private static final String POLICIES_WARNING =
            "{} response received while trying to get policies of {}. Reported data will be incomplete!";
    private static final String PLANS_WARNING =
            "{} response received while trying to get plans of {}. Reported data will be incomplete!";
    private static final String ROLES_WARNING =
            "{} response received while trying to get roles of {}. Reported data will be incomplete!";
    private static final String RESOURCE_PLANS_WARNING =
            "{} response received while trying to get resource plans of {}. Reported data will be incomplete!";
    private static final String RESOURCE_POLICIES_WARNING =
            "{} response received while trying to get resource policies of {}. Reported data will be incomplete!";
    private static final String RESOURCE_POLICIES_PERMISSIONS_WARNING =
            "{} response received while trying to get resource plan policy permissions of {}. Reported data will be incomplete!";
    /**
     * Has only the status placeholder because resource types are not listed per HRN;
     * fetchRealmLinkablePermissionsUsingResourceType reuses it for its own failures.
     */
    private static final String RESOURCE_TYPES_WARNING =
            "{} response received while trying to get resource types. Reported data will be incomplete!";
    private static final String PROJECT_LINKABLE_PERMISSIONS_WARNING =
            "{} response received while trying to get project linkable permissions of {}. Reported data will be incomplete!";

    /**
     * Package-visible message templates for ParameterException; the two HRN messages receive the
     * rejected HRN through String.format.
     */
    static final String INVALID_LINKABLE_HRN_MSG =
            "Invalid linkable-to HRN: %s. Valid values are either realm or project HRN.";
    static final String INVALID_LINKABLE_MEMBER_HRN_MSG =
            "Invalid HRN: %s. Provide either User or App HRN when using --linkable-to option.";
    static final String PROJECT_NOT_SUPPORTED_WITH_LINKABLE =
            "Either --project or --linkable-to can be specified";
    static final String SERVICE_ID_WITH_SERVICE_ID_ALIAS =
            "Either --service-id or --service-id-alias can be specified";

    /**
     * The principal to report on. Its resource part must look like "<type>/<id>", with a type that
     * PrincipalEnum.fromValue recognises, or executeTrie rejects it.
     */
    @Parameter(description = "<HRN>", arity = 1, required = true)
    private String hrn;

    /**
     * Passed into output-format resolution by collectOutputFormatParameters, which is how it
     * selects JSON rendering in executeVerbose.
     */
    @Parameter(names = "--json", description = "Displays the result of the command in JSON format")
    private boolean json = false;

    /**
     * executeTrie also assigns this when --service-id-alias is resolved. When set, it is sent as a
     * query parameter on several listings and is applied again client-side by the pruning
     * predicate, which also covers the listings that do not send it.
     */
    @Parameter(
        names = "--service-id",
        description = "Only include permissions associated with the service")
    private String serviceId = null;

    /**
     * Cannot be combined with --service-id; executeTrie resolves it to a service ID and forces
     * serviceIdAliasOnly on.
     */
    @Parameter(
        names = "--service-id-alias",
        description =
            "Only include permissions associated with the service with the specified alias. The value specified with this option overrides the service ID value in the output")
    private String serviceIdAlias;

    /**
     * Compared with String.equals against each permission's action, so matching is exact and
     * case-sensitive.
     */
    @Parameter(
        names = "--match-action",
        description = "Only include permissions that match the action")
    private String matchAction = null;

    /**
     * Matched as a substring of the resource, or of NO_RESOURCE when there is none; project
     * queries also send it to the API as the resource parameter.
     */
    @Parameter(
        names = "--match-resource",
        description = "Only include permissions that match the resource")
    private String matchResource = null;

    /**
     * Parsed as an HRN and routed to generateReportForProject; it cannot be combined with
     * --linkable-to.
     */
    @Parameter(
        names = "--project",
        description =
            "Only include permissions that are effective for the User, App, or Group in the scope of the project")
    private String project;

    /**
     * HRN of a realm or project. When set, the principal in hrn must be a user or an app, and the
     * command lists linkable permissions instead of granted ones.
     */
    @Parameter(
        names = "--linkable-to",
        variableArity = true,
        description =
            "Only include permissions that are linkable to a specific project (if projectHRN is specified as parameter) or any project in the realm (if realmHRN is specified as parameter). If using this option, then the '<HRN>' has to be either app hrn or user hrn.")
    private String linkable;

    /**
     * When true, Trie.performInPlaceUpdate looks up the service alias of each surviving row and
     * stores it in the row, which then prints the alias instead of the service ID.
     */
    @Parameter(
        names = "--service-id-alias-only",
        description =
                "Service ID is overridden with the service alias in the output if the service has one configured. Otherwise, service IDs are displayed as is")
    private boolean serviceIdAliasOnly;

    /**
     * Static so that the static nested Trie can reach it during alias replacement. It is assigned
     * in execute, so execute must run before executeVerbose whenever an alias lookup can happen.
     */
    private static ServiceInformationProvider serviceInformationProvider;

    @Override
    public String getExtendedHelp() {
        return "Lists the permissions assigned to the User, App, Group, or Realm identified by the HRN either directly or indirectly. Linkable option can be used to get the linkable permissions available for a realm or project";
    }

    /**
     * Wraps one API permission as a leaf Trie. Objects.toString turns a null effect into the text
     * "null", and the PermissionRow constructor widens the shared column widths.
     */
    private static PermissionReport.Trie<String, PermissionReport.PermissionRow> parsePermission(
            ActivePermission p) {
        return new PermissionReport.Trie<>(
                new PermissionReport.PermissionRow(
                        p.getId(),
                        p.getServiceId(),
                        p.getAction(),
                        Objects.toString(p.getEffect()),
                        p.getResource()));
    }

    /**
     * Same mapping as parsePermission, for permissions returned under resource policies; no
     * subresource data from the input is carried into the row.
     */
    private static PermissionReport.Trie<String, PermissionReport.PermissionRow> parseResourceLinkablePermission(
            final PermissionWithSubresources resourceLinkablePerm) {

        return new PermissionReport.Trie<>(
                new PermissionReport.PermissionRow(
                        resourceLinkablePerm.getId(),
                        resourceLinkablePerm.getServiceId(),
                        resourceLinkablePerm.getAction(),
                        Objects.toString(resourceLinkablePerm.getEffect()),
                        resourceLinkablePerm.getResource()));
    }

    /**
     * Builds a subtree titled by the role HRN whose children are the role's permissions, fetched
     * page by page through PageSpliterator and collected into a list before returning.
     */
    private static PermissionReport.Trie<String, PermissionReport.PermissionRow> parseRole(
            String roleHrn, RolesApi rolesApi) {
        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> permissionData =
                PageSpliterator.from(
                                params -> {
                                    // A failed page request is logged with the role HRN and
                                    // answered with null instead of being rethrown; the warning
                                    // text says the reported data will be incomplete.
                                    try {
                                        return rolesApi.getRolePermissions(roleHrn, params);
                                    } catch (FeignException e) {
                                        LOGGER.warn(PERMISSIONS_WARNING, e.status(), roleHrn);
                                        return null;
                                    }
                                },
                                PaginationUtil::toTokenizedPage)
                        .itemSpliterator(PermissionPageWToken::getData)
                        .toStream()
                        .map(PermissionReport::parsePermission)
                        .collect(Collectors.toList());

        return new PermissionReport.Trie<>(roleHrn, permissionData);
    }

    /**
     * Subtree for one policy attached to the realm: the title is the policy HRN and the children
     * are its permission leaves. The caller's correlation ID is sent with every page.
     */
    private static PermissionReport.Trie<String, PermissionReport.PermissionRow> parseRealmPolicy(
            String realmHrn, String policyHrn, RealmsApi realmsApi, String corrId) {
        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> children =
                PageSpliterator.from(
                                params -> {
                                    try {
                                        return realmsApi.getPolicyPermissions(
                                                realmHrn, policyHrn, corrId, params);
                                    } catch (FeignException e) {
                                        LOGGER.warn(
                                                PERMISSIONS_WARNING, e.status(), policyHrn);
                                        return null;
                                    }
                                },
                                PaginationUtil::toTokenizedPage)
                        .itemSpliterator(PermissionPageWithToken::getItems)
                        .toStream()
                        .map(PermissionReport::parsePermission)
                        .collect(Collectors.toList());

        return new PermissionReport.Trie<>(policyHrn, children);
    }

    /**
     * Same as parseRealmPolicy, but for a policy reached through a realm plan, so the request
     * needs the realm, plan and policy HRNs.
     */
    private static PermissionReport.Trie<String, PermissionReport.PermissionRow> parseRealmPlanPolicy(
            String realmHrn, String planHrn, String policyHrn, RealmsApi realmsApi, String corrId) {
        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> children =
                PageSpliterator.from(
                                params -> {
                                    try {
                                        return realmsApi.getRealmPlanPolicyPolicies(
                                                realmHrn, planHrn, policyHrn, corrId, params);
                                    } catch (FeignException e) {
                                        LOGGER.warn(
                                                PERMISSIONS_WARNING, e.status(), policyHrn);
                                        return null;
                                    }
                                },
                                PaginationUtil::toTokenizedPage)
                        .itemSpliterator(PermissionPageWithToken::getItems)
                        .toStream()
                        .map(PermissionReport::parsePermission)
                        .collect(Collectors.toList());

        return new PermissionReport.Trie<>(policyHrn, children);
    }

    /**
     * Permission subtree for a policy attached directly to an entity in the realm; generateReport
     * uses this path only for apps.
     */
    private static PermissionReport.Trie<String, PermissionReport.PermissionRow> parseEntityPolicy(
            String realmHrn, String entityHrn, String policyHrn, RealmsApi realmsApi, String corrId) {
        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> children =
                PageSpliterator.from(
                                params -> {
                                    try {
                                        return realmsApi.getEntityPolicyPermissions(
                                                realmHrn, entityHrn, policyHrn, corrId, params);
                                    } catch (FeignException e) {
                                        LOGGER.warn(
                                                PERMISSIONS_WARNING, e.status(), policyHrn);
                                        return null;
                                    }
                                },
                                PaginationUtil::toTokenizedPage)
                        .itemSpliterator(PermissionPageWithToken::getItems)
                        .toStream()
                        .map(PermissionReport::parsePermission)
                        .collect(Collectors.toList());

        return new PermissionReport.Trie<>(policyHrn, children);
    }

    /**
     * The deepest of the policy fetchers: it lists the permissions of a policy inside a plan
     * attached to an entity, addressed by four HRNs.
     */
    private static PermissionReport.Trie<String, PermissionReport.PermissionRow> parseEntityPlanPolicy(
            String realmHrn,
            String entityHrn,
            String planHrn,
            String policyHrn,
            RealmsApi realmsApi,
            String corrId) {
        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> children =
                PageSpliterator.from(
                                params -> {
                                    try {
                                        return realmsApi.getEntityPlanPolicyPermissions(
                                                realmHrn, entityHrn, planHrn, policyHrn, corrId, params);
                                    } catch (FeignException e) {
                                        LOGGER.warn(
                                                PERMISSIONS_WARNING, e.status(), policyHrn);
                                        return null;
                                    }
                                },
                                PaginationUtil::toTokenizedPage)
                        .itemSpliterator(PermissionPageWithToken::getItems)
                        .toStream()
                        .map(PermissionReport::parsePermission)
                        .collect(Collectors.toList());

        return new PermissionReport.Trie<>(policyHrn, children);
    }

    /**
     * Subtree of one group policy's permissions, titled by the policy HRN; getGroupPolicyData
     * builds one of these per policy.
     */
    private static PermissionReport.Trie<String, PermissionReport.PermissionRow> parseGroupPolicy(
            String groupHrn, String policyHrn, GroupsApi groupsApi, String corrId) {
        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> children =
                PageSpliterator.from(
                                params -> {
                                    try {
                                        return groupsApi.getGroupPolicyPermissions(
                                                groupHrn, policyHrn, corrId, params);
                                    } catch (FeignException e) {
                                        LOGGER.warn(
                                                PERMISSIONS_WARNING, e.status(), policyHrn);
                                        return null;
                                    }
                                },
                                PaginationUtil::toTokenizedPage)
                        .itemSpliterator(PermissionPageWithToken::getItems)
                        .toStream()
                        .map(PermissionReport::parsePermission)
                        .collect(Collectors.toList());

        return new PermissionReport.Trie<>(policyHrn, children);
    }

    /**
     * Lists the realm-level policies and turns each into a policy subtree. Stream.map is lazy, so
     * each policy's permissions are fetched only when the caller consumes that element.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>> getRealmPolicyData(
            String realmHrn, RealmsApi realmsApi, String corrId) {
        return PageSpliterator.from(
                        params -> {
                            // Adds the service filter to the parameters of this fetch, which
                            // narrows the policy list on the server side.
                            if (serviceId != null) {
                                params.put("serviceId", serviceId);
                            }
                            try {
                                return realmsApi.getRealmPolicies(realmHrn, corrId, params);
                            } catch (FeignException e) {
                                LOGGER.warn(POLICIES_WARNING, e.status(), realmHrn);
                                return null;
                            }
                        },
                        PaginationUtil::toTokenizedPage)
                .itemSpliterator(AttachedUnscopedPolicyPageWithToken::getItems)
                .toStream()
                .map(policy -> parseRealmPolicy(realmHrn, policy.getHrn(), realmsApi, corrId));
    }

    /**
     * Two-level expansion: each realm plan becomes a subtree titled by its HRN, and its children
     * are policy subtrees from parseRealmPlanPolicy, giving plan > policy > permission.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>> getRealmPlanData(
            String realmHrn, RealmsApi realmsApi, String corrId) {
        return PageSpliterator.from(
                        params -> {
                            if (serviceId != null) {
                                params.put("serviceId", serviceId);
                            }
                            try {
                                return realmsApi.getRealmPlans(realmHrn, corrId, params);
                            } catch (FeignException e) {
                                LOGGER.warn(PLANS_WARNING, e.status(), realmHrn);
                                return null;
                            }
                        },
                        PaginationUtil::toTokenizedPage)
                .itemSpliterator(AttachedUnscopedPlanPageWithToken::getItems)
                .toStream()
                .map(
                        plan -> {
                            // Captured once so that the nested page fetcher and the policy parser
                            // both address the same plan.
                            String planHrn = plan.getHrn();
                            List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> policyData =
                                    PageSpliterator.from(
                                                    params ->
                                                            realmsApi.getRealmPlanPolicies(
                                                                    realmHrn, planHrn, corrId, params),
                                                    PaginationUtil::toTokenizedPage)
                                            .itemSpliterator(AttachedUnscopedPolicyPageWithToken::getItems)
                                            .toStream()
                                            .map(
                                                    policy ->
                                                            parseRealmPlanPolicy(
                                                                    realmHrn,
                                                                    planHrn,
                                                                    policy.getHrn(),
                                                                    realmsApi,
                                                                    corrId))
                                            .collect(Collectors.toList());

                            return new PermissionReport.Trie<>(planHrn, policyData);
                        });
    }

    /**
     * Policies attached directly to the entity in its realm, each expanded into a permission
     * subtree. No service filter is sent here; the client-side predicate applies it later.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>> getEntityPolicyData(
            String realmHrn, String entityHrn, RealmsApi realmsApi, String corrId) {
        return PageSpliterator.from(
                        params -> {
                            try {
                                return realmsApi.getEntityPolicies(realmHrn, entityHrn, corrId, params);
                            } catch (FeignException e) {
                                LOGGER.warn(POLICIES_WARNING, e.status(), entityHrn);
                                return null;
                            }
                        },
                        PaginationUtil::toTokenizedPage)
                .itemSpliterator(AttachedUnscopedPolicyPageWithToken::getItems)
                .toStream()
                .map(
                        policy ->
                                parseEntityPolicy(
                                        realmHrn, entityHrn, policy.getHrn(), realmsApi, corrId));
    }

    /**
     * Plans attached to the entity, expanded as plan > policy > permission in the same way as
     * getRealmPlanData, but through entity-scoped endpoints.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>> getEntityPlanData(
            String realmHrn, String entityHrn, RealmsApi realmsApi, String corrId) {
        return PageSpliterator.from(
                        params -> {
                            try {
                                return realmsApi.getEntityPlans(realmHrn, entityHrn, corrId, params);
                            } catch (FeignException e) {
                                LOGGER.warn(PLANS_WARNING, e.status(), entityHrn);
                                return null;
                            }
                        },
                        PaginationUtil::toTokenizedPage)
                .itemSpliterator(AttachedUnscopedPlanPageWithToken::getItems)
                .toStream()
                .map(
                        plan -> {
                            String planHrn = plan.getHrn();
                            List<PermissionReport.Trie<String, PermissionReport.PermissionRow>>
                                    permissionData =
                                    PageSpliterator.from(
                                                    params ->
                                                            realmsApi.getEntityPlanPolicies(
                                                                    realmHrn, entityHrn, planHrn, corrId, params),
                                                    PaginationUtil::toTokenizedPage)
                                            .itemSpliterator(AttachedUnscopedPolicyPageWithToken::getItems)
                                            .toStream()
                                            .map(
                                                    policy ->
                                                            parseEntityPlanPolicy(
                                                                    realmHrn,
                                                                    entityHrn,
                                                                    planHrn,
                                                                    policy.getHrn(),
                                                                    realmsApi,
                                                                    corrId))
                                            .collect(Collectors.toList());

                            return new PermissionReport.Trie<>(planHrn, permissionData);
                        });
    }

    /**
     * Roles assigned to the entity. parseRole expands each role HRN through RolesApi, so one role
     * listing triggers one permission listing per role.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>> getEntityRoleData(
            String realmHrn, String entityHrn, RealmsApi realmsApi, RolesApi rolesApi) {
        return PageSpliterator.from(
                        params -> {
                            try {
                                return realmsApi.getEntityRoleAssignments(realmHrn, entityHrn, params);
                            } catch (FeignException e) {
                                LOGGER.warn(ROLES_WARNING, e.status(), entityHrn);
                                return null;
                            }
                        },
                        PaginationUtil::toTokenizedPage)
                .itemSpliterator(RolePageWithToken::getItems)
                .toStream()
                .map(role -> parseRole(role.getHrn(), rolesApi));
    }

    /**
     * Permissions granted directly to the entity. They are returned as bare leaves with no title
     * node, so they appear at the top level of the report.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>>
    getEntityPermissionData(String realmHrn, String entityHrn, RealmsApi realmsApi) {
        return PageSpliterator.from(
                        params -> {
                            if (serviceId != null) {
                                params.put("serviceId", serviceId);
                            }
                            try {
                                return realmsApi.getEntityPermissions(realmHrn, entityHrn, params);
                            } catch (FeignException e) {
                                LOGGER.warn(
                                        PERMISSIONS_WARNING, e.status(), entityHrn);
                                return null;
                            }
                        },
                        PaginationUtil::toTokenizedPage)
                .itemSpliterator(PermissionPageWithToken::getItems)
                .toStream()
                .map(PermissionReport::parsePermission);
    }

    /**
     * Policies attached to the group, each expanded into a policy subtree through
     * parseGroupPolicy.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>> getGroupPolicyData(
            String groupHrn, GroupsApi groupsApi, String corrId) {
        return PageSpliterator.from(
                        params -> {
                            try {
                                return groupsApi.getGroupPolicies(groupHrn, corrId, params);
                            } catch (FeignException e) {
                                LOGGER.warn(POLICIES_WARNING, e.status(), groupHrn);
                                return null;
                            }
                        },
                        PaginationUtil::toTokenizedPage)
                .itemSpliterator(AttachedUnscopedPolicyPageWithToken::getItems)
                .toStream()
                .map(policy -> parseGroupPolicy(groupHrn, policy.getHrn(), groupsApi, corrId));
    }

    /**
     * Roles granted to the group, expanded per role as in getEntityRoleData, but read from
     * GroupsApi pages.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>> getGroupRoleData(
            String groupHrn, GroupsApi groupsApi, RolesApi rolesApi) {
        return PageSpliterator.from(
                        params -> {
                            try {
                                return groupsApi.getGroupRoles(groupHrn, params);
                            } catch (FeignException e) {
                                LOGGER.warn(ROLES_WARNING, e.status(), groupHrn);
                                return null;
                            }
                        },
                        PaginationUtil::toTokenizedPage)
                .itemSpliterator(RolePageWToken::getData)
                .toStream()
                .map(role -> parseRole(role.getHrn(), rolesApi));
    }

    /**
     * Direct group permissions as bare leaves, narrowed on the server by service ID when one is
     * set.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>>
    getGroupPermissionData(String groupHrn, GroupsApi groupsApi) {
        return PageSpliterator.from(
                        params -> {
                            if (serviceId != null) {
                                params.put("serviceId", serviceId);
                            }
                            try {
                                return groupsApi.getGroupPermissions(groupHrn, params);
                            } catch (FeignException e) {
                                LOGGER.warn(
                                        PERMISSIONS_WARNING, e.status(), groupHrn);
                                return null;
                            }
                        },
                        PaginationUtil::toTokenizedPage)
                .itemSpliterator(PermissionPageWithToken::getItems)
                .toStream()
                .map(PermissionReport::parsePermission);
    }

    /**
     * Fixed order for a group's content: direct permissions first, then role subtrees, then policy
     * subtrees. Text, quiet and JSON output all keep this order.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>> getAllGroupData(
            String groupHrn, GroupsApi groupsApi, RolesApi rolesApi, String corrId) {
        return Stream.of(
                        getGroupPermissionData(groupHrn, groupsApi),
                        getGroupRoleData(groupHrn, groupsApi, rolesApi),
                        getGroupPolicyData(groupHrn, groupsApi, corrId))
                .flatMap(Function.identity());
    }

    /**
     * Groups the entity belongs to. Each group becomes a subtree titled by the group HRN that
     * holds everything getAllGroupData returns, collected into a list per group.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>> getEntityGroupData(
            String realmHrn,
            String entityHrn,
            RealmsApi realmsApi,
            GroupsApi groupsApi,
            RolesApi rolesApi,
            String corrId) {
        return PageSpliterator.from(
                        params -> realmsApi.getEntityGroupMembership(realmHrn, entityHrn, params),
                        PaginationUtil::toTokenizedPage)
                .itemSpliterator(GroupPageWToken::getData)
                .toStream()
                .map(
                        group ->
                                new PermissionReport.Trie<>(
                                        group.getHrn(),
                                        getAllGroupData(group.getHrn(), groupsApi, rolesApi, corrId)
                                                .collect(Collectors.toList())));
    }

    /**
     * Realm subtree titled by the realm HRN, with policy subtrees before plan subtrees. Both
     * streams are collected here, so all their requests have run by the time this method returns.
     */
    private PermissionReport.Trie<String, PermissionReport.PermissionRow> getAllRealmData(
            String realmHrn, RealmsApi realmsApi, String corrId) {
        return new PermissionReport.Trie<>(
                realmHrn,
                Stream.concat(
                                getRealmPolicyData(realmHrn, realmsApi, corrId),
                                getRealmPlanData(realmHrn, realmsApi, corrId))
                        .collect(Collectors.toList()));
    }

    /**
     * Effective permissions of a member within a project, read from one paged endpoint instead of
     * being assembled from roles, groups and policies.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>>
    getEntityEffectiveProjectPermissionData(
            String projectHrn,
            String entityHrn,
            ProjectAccessManagementApi projectAccessManagementApi) {
        final List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> perms =
                PageSpliterator.from(
                                params -> {
                                    if (serviceId != null) {
                                        params.put("serviceId", serviceId);
                                    }
                                    // Note : matchResource is sent as "resource" in API
                                    if (matchResource != null) {
                                        params.put("resource", matchResource);
                                    }
                                    return projectAccessManagementApi
                                            .getEffectiveProjectPermissionsForMember(
                                                    projectHrn, entityHrn, params);
                                },
                                PaginationUtil::toTokenizedPage)
                        .itemSpliterator(PermissionPageWithTokenNoTotal::getItems)
                        .toStream()
                        .map(PermissionReport::parsePermission)
                        .collect(Collectors.toList());
        // Placed under a single node titled by the project HRN, so the output shows which project
        // the permissions apply to.
        return Stream.of(new PermissionReport.Trie<>(projectHrn, perms));
    }

    /**
     * Builds the top-level list for the default report. Users, apps and groups all end with the
     * realm subtree; users and apps add direct permissions, roles and groups, and apps also add
     * policies and plans attached to the app.
     */
    private List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> generateReport(
            ExecutionContext context, HRN entityHrn, PrincipalEnum entityType) {
        ProjectsClientFactory factory = new ProjectsClientFactory(context);
        RealmsApi realmsApi = factory.build(RealmsApi.class);
        RolesApi rolesApi = factory.build(RolesApi.class);
        GroupsApi groupsApi = factory.build(GroupsApi.class);
        // A single correlation ID for the whole report, passed to every call that accepts one, so
        // all requests of one run carry the same ID.
        String corrId = UUID.randomUUID().toString();

        switch (entityType) {
            case REALM:
                // For a realm, the hrn field itself is the realm HRN. Returning the realm node's
                // children moves its policy and plan subtrees to the top level instead of nesting
                // them under a second realm heading.
                return getAllRealmData(hrn, realmsApi, corrId).children;
            case USER:
                {
                    // The realm name is taken from the HRN's account segment and built into a
                    // realm HRN for the current partition; apps and groups derive it the same way.
                    String realm = entityHrn.account();
                    String realmHrn = HrnUtil.buildHRN(PrincipalEnum.REALM, context.getPartition(), realm, realm);
                    // Stream.of over streams, flattened with the identity function, joins the
                    // sections in order: direct permissions, role subtrees, group subtrees, then
                    // the realm subtree.
                    return Stream.of(
                            getEntityPermissionData(realmHrn, hrn, realmsApi),
                            getEntityRoleData(realmHrn, hrn, realmsApi, rolesApi),
                            getEntityGroupData(realmHrn, hrn, realmsApi, groupsApi, rolesApi, corrId),
                            Stream.of(getAllRealmData(realmHrn, realmsApi, corrId)))
                            .flatMap(Function.identity())
                            .collect(Collectors.toList());
                }
            case APP:
                {
                    String realm = entityHrn.account();
                    String realmHrn = HrnUtil.buildHRN(PrincipalEnum.REALM, context.getPartition(), realm, realm);
                    // Apps get two more sections than users, the policies and plans attached to
                    // the app itself, placed before the realm subtree.
                    return Stream.of(
                            getEntityPermissionData(realmHrn, hrn, realmsApi),
                            getEntityRoleData(realmHrn, hrn, realmsApi, rolesApi),
                            getEntityGroupData(realmHrn, hrn, realmsApi, groupsApi, rolesApi, corrId),
                            getEntityPolicyData(realmHrn, hrn, realmsApi, corrId),
                            getEntityPlanData(realmHrn, hrn, realmsApi, corrId),
                            Stream.of(getAllRealmData(realmHrn, realmsApi, corrId)))
                            .flatMap(Function.identity())
                            .collect(Collectors.toList());
                }
            case GROUP:
                {
                    String realm = entityHrn.account();
                    String realmHrn = HrnUtil.buildHRN(PrincipalEnum.REALM, context.getPartition(), realm, realm);
                    // A group report is the group's own content followed by the subtree of the
                    // realm named in the group HRN's account.
                    return Stream.concat(
                                    getAllGroupData(hrn, groupsApi, rolesApi, corrId),
                                    Stream.of(getAllRealmData(realmHrn, realmsApi, corrId)))
                            .collect(Collectors.toList());
                }
            default:
                // Any other principal kind gives an empty report, which format renders as just the
                // HRN heading.
                return Collections.emptyList();
        }
    }

    /**
     * With --project the report comes from the effective-permissions endpoint for an app, user or
     * group; a realm principal is refused with a ParameterException.
     */
    private List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> generateReportForProject(
            ExecutionContext context, HRN entityHrn, PrincipalEnum entityType, HRN projectHrn) {
        final ProjectsClientFactory factory = new ProjectsClientFactory(context);
        final ProjectAccessManagementApi projectAccessManagementApi =
                factory.build(ProjectAccessManagementApi.class);
        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> result = new ArrayList<>();

        switch (entityType) {
            case REALM:
                throw new ParameterException("Realm type not supported with --project option");
            case APP:
            case USER:
            case GROUP:
                return getEntityEffectiveProjectPermissionData(
                        projectHrn.toString(), entityHrn.toString(), projectAccessManagementApi)
                        .collect(Collectors.toList());
            default:
                // Reached for principal kinds outside the listed cases; returns the empty list
                // created above.
                return result;
        }
    }

    /**
     * Runs the whole pipeline and renders the result in the resolved output format; anything other
     * than JSON or QUIET falls through to the tree text.
     */
    @Override
    public String executeVerbose(ExecutionContext context) throws RuntimeException {
        final OutputFormat outputFormat =
                getCommandOutputFormat(context.getDefaultOutputFormat());

        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> result = executeTrie(context);

        if (OutputFormat.JSON.equals(outputFormat)) {
            // toString(4) pretty-prints the JSON with four-space indentation.
            return formatJson(result).toString(4);
        } else if (OutputFormat.QUIET.equals(outputFormat)) {
            return formatQuiet(result);
        } else {
            return format(result);
        }
    }

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        // We need to set authentication details in order to resolve service ID alias
        context.setClientConfigurationMode(getClientConfigurationMode());
        // Replaces the static provider on every run. executeTrie and
        // Trie.replaceServiceIdWithServiceIdAlias read it, so they depend on this step having run
        // before executeVerbose.
        serviceInformationProvider = new ServiceInformationProvider(context);
        return executeVerbose(context);
    }

    /**
     * Linkable report: it checks both HRNs, fetches from realm or project endpoints depending on
     * the --linkable-to type, and prunes with its own predicate. It returns the root's children,
     * so the realm or project node is not shown as a node; format prints the linkable HRN as the
     * heading instead.
     */
    private List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> generateLinkablePermissionReport(
            ExecutionContext context,
            final HRN memberHrn,
            final PrincipalEnum memberEntityType) {
        final HRN linkableHrn = HRN.fromString(linkable);
        // Same split as in executeTrie: for a resource "a/b" the prefix "a" selects the type, and
        // a resource without "/" yields the whole resource as the prefix.
        final String[] resourceParts = linkableHrn.resource().split("/", 2);
        final String resourcePrefix = resourceParts[0];
        final PrincipalEnum linkableHrnEntityType = PrincipalEnum.fromValue(resourcePrefix);

        // Only realm and project HRNs are accepted as targets; a null result from fromValue fails
        // this check too.
        if (PrincipalEnum.REALM != linkableHrnEntityType
                && PrincipalEnum.PROJECT != linkableHrnEntityType) {
            throw new ParameterException(String.format(INVALID_LINKABLE_HRN_MSG, linkableHrn));
        }

        // The member must be an app or a user; groups and realms are rejected before any request
        // is made.
        if (!(PrincipalEnum.APP == memberEntityType || PrincipalEnum.USER == memberEntityType)) {
            throw new ParameterException(String.format(INVALID_LINKABLE_MEMBER_HRN_MSG, memberHrn));
        }

        final ProjectsClientFactory factory = new ProjectsClientFactory(context);

        final ServicesApi servicesApi = factory.build(ServicesApi.class);
        final String corrId = UUIDUtil.randomUUID();

        Trie<String, PermissionRow> response;
        // Starts as accept-all and is narrowed with and(), so each option that is set adds one
        // condition and an unset option filters nothing.
        Predicate<PermissionRow> pred = p -> true;

        if (matchAction != null) {
            pred = pred.and(p -> matchAction.equals(p.action));
        }

        if (serviceId != null) {
            pred = pred.and(p -> serviceId.equals(p.serviceId));
        }

        if (PrincipalEnum.REALM == linkableHrnEntityType) {
            final RealmsApi realmsApi = factory.build(RealmsApi.class);
            response = getAllRealmLinkableData(linkable, realmsApi, servicesApi, corrId);

            // The resource filter is applied on the client only for realms; the project path sends
            // it to the server as the resource query parameter instead.
            if (matchResource != null) {
                pred =
                        pred.and(
                                p ->
                                        ((p.resource != null ? p.resource : NO_RESOURCE).contains(matchResource)));
            }
        } else {
            final ProjectAccessManagementApi projectsApi =
                    factory.build(ProjectAccessManagementApi.class);
            // The positional hrn is sent as the member whose linkable permissions are requested in
            // the project.
            response = getProjectLinkableData(linkable, hrn, servicesApi, projectsApi, corrId);
        }

        // Uses a fresh alias cache per report. Pruning drops leaves that fail the predicate and
        // any node left without children.
        response.performInPlaceUpdate(pred, new HashMap<>(), serviceIdAliasOnly);

        return response.children;
    }

    /**
     * Realm linkable data: resource-plan trees (plan > policy > permission) followed by the
     * realm's linkable permissions, flattened into bare leaves.
     */
    private Trie< String, PermissionRow > getAllRealmLinkableData( // NOPMD - UseObjectForClearerAPI
            String realmHrn, RealmsApi realmsApi, ServicesApi servicesApi, String corrId) {

        final Stream<Trie< String, PermissionRow >> realmResourcePlanPolicyPermissions =
                getRealmResourcePlanPolicyPermissions(realmHrn, realmsApi, corrId);

        // Each resource-type subtree is flattened to its leaves, and each leaf is wrapped again as
        // a leaf Trie, which drops the per-type grouping; Trie::new resolves to the one-argument
        // leaf constructor.
        final Stream<Trie< String, PermissionRow >> realmLinkablePermissions =
                getRealmLinkablePermissions(realmHrn, realmsApi, servicesApi, corrId)
                .map(Trie::flatten)
                .flatMap(Collection::stream)
                .map(Trie::new);

        return new Trie<>(
                realmHrn,
                Stream.concat(realmResourcePlanPolicyPermissions, realmLinkablePermissions)
                .collect(Collectors.toList()));
    }

    /**
     * Resource plans of the realm; each one is expanded, together with its external ID, into
     * resource policies and their permissions.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>>
    getRealmResourcePlanPolicyPermissions(String realmHrn, RealmsApi realmsApi, String corrId) {
        return PageSpliterator.from(
                params -> {
                    try {
                        return realmsApi.getRealmResourcePlans(realmHrn, corrId, params);
                    } catch (FeignException e) {
                        LOGGER.warn(RESOURCE_PLANS_WARNING, e.status(), realmHrn);
                        return null;
                    }
                },
                PaginationUtil::toTokenizedPage)
                .itemSpliterator(AttachedResourcePlanPageWithToken::getItems)
                .toStream()
                .map(
                        resourcePlan ->
                                fetchResourcePoliciesFromResourcePlan(
                                        realmHrn,
                                        resourcePlan.getHrn(),
                                        resourcePlan.getExternalId(),
                                        realmsApi,
                                        corrId));
    }

    /**
     * Subtree titled by the resource plan HRN. When the plan has an external ID, it is sent with
     * every policy page request.
     */
    private PermissionReport.Trie<String, PermissionReport.PermissionRow>
    fetchResourcePoliciesFromResourcePlan(
            String realmHrn,
            String resourcePlanHrn,
            String externalId,
            RealmsApi realmsApi,
            String corrId) {
        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> children =
                PageSpliterator.from(
                                params -> {
                                    // Omitted when the plan has no external ID, so the parameter
                                    // is simply left out of the request.
                                    if (externalId != null) {
                                        params.put("externalId", externalId);
                                    }
                                    try {
                                        return realmsApi.getRealmResourcePlanResourcePolicies(
                                                realmHrn, resourcePlanHrn, corrId, params);
                                    } catch (FeignException e) {
                                        LOGGER.warn(RESOURCE_POLICIES_WARNING, e.status(), realmHrn);
                                        return null;
                                    }
                                },
                                PaginationUtil::toTokenizedPage)
                        .itemSpliterator(AttachedResourcePolicyPageWithToken::getItems)
                        .toStream()
                        .map(
                                resourcePolicy ->
                                        fetchPermissionsFromResourcePolicy(
                                                realmHrn,
                                                resourcePlanHrn,
                                                resourcePolicy.getHrn(),
                                                externalId,
                                                realmsApi,
                                                corrId))
                        .collect(Collectors.toList());

        return new PermissionReport.Trie<>(resourcePlanHrn, children);
    }

    /**
     * Leaf list for one resource policy, read with the same external ID as its plan and mapped
     * through parseResourceLinkablePermission.
     */
    private PermissionReport.Trie<String, PermissionReport.PermissionRow>
    fetchPermissionsFromResourcePolicy(
            String realmHrn,
            String resourcePlanHrn,
            String resourcePolicyHrn,
            String externalId,
            RealmsApi realmsApi,
            String corrId) {
        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> children =
                PageSpliterator.from(
                                params -> {
                                    if (externalId != null) {
                                        params.put("externalId", externalId);
                                    }
                                    try {
                                        return realmsApi.getRealmResourcePlanResourcePolicyPermissions(
                                                realmHrn, resourcePlanHrn, resourcePolicyHrn, corrId, params);
                                    } catch (FeignException e) {
                                        LOGGER.warn(
                                                RESOURCE_POLICIES_PERMISSIONS_WARNING, e.status(), realmHrn);
                                        return null;
                                    }
                                },
                                PaginationUtil::toTokenizedPage)
                        .itemSpliterator(PermissionWithSubresourcesPageWithToken::getItems)
                        .toStream()
                        .map(PermissionReport::parseResourceLinkablePermission)
                        .collect(Collectors.toList());

        return new PermissionReport.Trie<>(resourcePolicyHrn, children);
    }

    /**
     * Streams every resource type known to the services API; both linkable reports make one
     * permission listing per type.
     */
    private Stream<ResourceTypeInfo> getResourceTypes(ServicesApi servicesApi, String corrId) {
        return PageSpliterator.from(
                params -> {
                    try {
                        return servicesApi.getResourceTypes(corrId, params);
                    } catch (FeignException e) {
                        LOGGER.warn(RESOURCE_TYPES_WARNING, e.status());
                        return null;
                    }
                },
                PaginationUtil::toTokenizedPage)
                .itemSpliterator(ResourceTypesWithPageToken::getItems)
                .toStream();
    }

    /**
     * One subtree per resource type, each titled by the realm HRN; getAllRealmLinkableData
     * flattens them, so the repeated titles are never shown.
     */
    private Stream<PermissionReport.Trie<String, PermissionReport.PermissionRow>>
    getRealmLinkablePermissions(
            String realmHrn, RealmsApi realmsApi, ServicesApi servicesApi, String corrId) {
        return getResourceTypes(servicesApi, corrId)
                .map(
                        resourceType ->
                                fetchRealmLinkablePermissionsUsingResourceType(
                                        realmHrn, resourceType.getResourceType(), realmsApi));
    }

    /**
     * Linkable permissions of the realm for one resource type, with the service filter sent to the
     * server when set; a null resource type leaves that parameter out.
     */
    private PermissionReport.Trie<String, PermissionReport.PermissionRow>
    fetchRealmLinkablePermissionsUsingResourceType(
            String realmHrn, String resourceType, RealmsApi realmsApi) {
        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> children =
                PageSpliterator.from(
                                params -> {
                                    if (resourceType != null) {
                                        params.put("resourceType", resourceType);
                                    }
                                    if (serviceId != null) {
                                        params.put("serviceId", serviceId);
                                    }
                                    try {
                                        return realmsApi.getRealmLinkablePermissions(realmHrn, params);
                                    } catch (FeignException e) {
                                        LOGGER.warn(RESOURCE_TYPES_WARNING, e.status());
                                        return null;
                                    }
                                },
                                PaginationUtil::toTokenizedPage)
                        .itemSpliterator(PermissionPageWithToken::getItems)
                        .toStream()
                        .map(PermissionReport::parsePermission)
                        .collect(Collectors.toList());

        return new PermissionReport.Trie<>(realmHrn, children);
    }

    /**
     * Project linkable data: the per-resource-type listings are flattened into a single list of
     * leaf Tries under a node titled by the project HRN.
     */
    private PermissionReport.Trie<String, PermissionReport.PermissionRow> getProjectLinkableData(
            String projectHrn,
            String memberHrn,
            ServicesApi servicesApi,
            ProjectAccessManagementApi projectsApi,
            String corrId) {
        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> projectLinkablePermissions =
                getResourceTypes(servicesApi, corrId)
                        .map(
                                (ResourceTypeInfo resourceType)
                                        ->
                                        fetchProjectLinkablePermissionUsingResourceType(
                                                projectHrn,
                                                memberHrn,
                                                resourceType.getResourceType(),
                                                projectsApi))
                        .map(PermissionReport.Trie::flatten)
                        .flatMap(Collection::stream)
                        .map(leaf -> new PermissionReport.Trie<String, PermissionReport.PermissionRow>(leaf))
                        .collect(Collectors.toList());

        return new PermissionReport.Trie<>(projectHrn, projectLinkablePermissions);
    }

    /**
     * Queries the project endpoint for one resource type, sending the resource type, service ID
     * and resource filter when each is set; for projects the resource filter is not applied again
     * on the client.
     */
    private PermissionReport.Trie<String, PermissionReport.PermissionRow>
    fetchProjectLinkablePermissionUsingResourceType(
            String projectHrn,
            String memberHrn,
            String resourceType,
            ProjectAccessManagementApi projectsApi) {
        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> children =
                PageSpliterator.from(
                                (params) -> {
                                    if (resourceType != null) {
                                        params.put("resourceType", resourceType);
                                    }
                                    if (serviceId != null) {
                                        params.put("serviceId", serviceId);
                                    }
                                    if (matchResource != null) {
                                        params.put("resource", matchResource);
                                    }
                                    try {
                                        return projectsApi.getProjectLinkablePermissions(
                                                projectHrn, memberHrn, params);
                                    } catch (FeignException e) {
                                        LOGGER.warn(
                                                PROJECT_LINKABLE_PERMISSIONS_WARNING,
                                                e.status(),
                                                projectHrn);
                                        return null;
                                    }
                                },
                                PaginationUtil::toTokenizedPage)
                        .itemSpliterator(PermissionPageWithToken::getItems)
                        .toStream()
                        .map(PermissionReport::parsePermission)
                        .collect(Collectors.toList());

        // Titled by the resource type, but the caller flattens this node, so the title is never
        // rendered.
        return new PermissionReport.Trie<>(resourceType, children);
    }

    /**
     * Adds the --json flag to the inherited output-format parameters, so getCommandOutputFormat in
     * executeVerbose can select JSON.
     */
    @Override
    protected void collectOutputFormatParameters(
            final List<OutputFormatParameter> parameters) {
        super.collectOutputFormatParameters(parameters);

        parameters.add(OutputFormatParameter.json(json));
    }

    /**
     * Checks and routes the request before rendering: HRN shape, the service-option conflict and
     * alias resolution, then the linkable, project or default report, followed by filtering.
     */
    private List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> executeTrie(
            ExecutionContext context) throws RuntimeException {
        HRN parsedHrn = HRN.fromString(hrn);
        // The limit of 2 keeps any further slashes in the second part: resource "x/y/z" splits
        // into "x" and "y/z", while "x" alone gives one part, which the check below rejects.
        String[] resourceParts = parsedHrn.resource().split("/", 2);
        String resourcePrefix = resourceParts[0];
        PrincipalEnum entityType = PrincipalEnum.fromValue(resourcePrefix);

        if (entityType == null || resourceParts.length != 2) {
            throw new ParameterException(String.format("Invalid HRN resource: %s", hrn));
        }

        // allNotNull is true only when both service options are given.
        if ((ObjectUtils.allNotNull(serviceId, serviceIdAlias))) {
            throw new ParameterException(SERVICE_ID_WITH_SERVICE_ID_ALIAS);
        } else if (serviceIdAlias != null) {
            try {
                JSONObject serviceInfo =
                        serviceInformationProvider.getServiceInfoByServiceIdAlias(serviceIdAlias);
                // The resolved ID then drives the same server-side and client-side filtering as
                // --service-id.
                serviceId = serviceInfo.getString("serviceId");
                // Forced on so that surviving rows show the alias, matching the --service-id-alias
                // description.
                serviceIdAliasOnly = true;
            } catch (RuntimeException ex) {
                // Any runtime failure of the lookup, including a response without a serviceId key,
                // is reported as an unknown alias, and the original exception is not attached.
                throw new RuntimeException("Unknown service ID alias: " + serviceIdAlias);
            }
        }

        // The linkable path returns its own filtered result and skips the general filtering below.
        if (linkable != null) {
            if (project != null) {
                throw new ParameterException(PROJECT_NOT_SUPPORTED_WITH_LINKABLE);
            }
            return generateLinkablePermissionReport(context, parsedHrn, entityType);
        }

        // Parsed only when --project is set; the null result otherwise is never used because the
        // default branch below does not read it.
        HRN projectHrn = project != null ? HRN.fromString(project) : null;

        List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> response =
                project != null
                        ? generateReportForProject(context, parsedHrn, entityType, projectHrn)
                        : generateReport(context, parsedHrn, entityType);
        // An empty-titled root lets performInPlaceUpdate prune top-level entries the same way as
        // nested ones. Only its children are returned, so the empty title never renders.
        PermissionReport.Trie<String, PermissionReport.PermissionRow> root = new PermissionReport.Trie<>("", response);

        // Each option that is set adds a condition: with --service-id=s --match-action=read, for
        // example, a row is kept only when its serviceId equals s and its action equals read.
        Predicate<PermissionReport.PermissionRow> pred = p -> true;

        if (serviceId != null) {
            pred = pred.and(p -> serviceId.equals(p.serviceId));
        }

        if (matchAction != null) {
            pred = pred.and(p -> matchAction.equals(p.action));
        }

        // Substring match; a row without a resource is tested as NO_RESOURCE.
        if (matchResource != null) {
            pred = pred.and(p -> ((p.resource != null ? p.resource : NO_RESOURCE).contains(matchResource)));
        }

        // Filtering runs on the complete tree after fetching, so listings the server did not
        // narrow are still filtered here.
        root.performInPlaceUpdate(pred, new HashMap<>(), serviceIdAliasOnly);

        return root.children;
    }

    /**
     * Depth-first walk that emits one JsonPermission per leaf, carrying the titles of the nodes
     * above it. For example, realm R > policy P > permission X yields X with lineage [R, P]; a
     * top-level leaf gets an empty lineage.
     */
    private void dfsJson(
            List<PermissionReport.JsonPermission> result,
            List<String> lineage,
            List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> children) {
        for (PermissionReport.Trie<String, PermissionReport.PermissionRow> trie : children) {
            if (trie.leaf != null) {
                result.add(new PermissionReport.JsonPermission(lineage, trie.leaf));
            } else if (trie.children != null) {
                // A fresh copy per subtree, so siblings do not see each other's titles appended to
                // the lineage.
                List<String> deeper = new ArrayList<>(lineage);
                deeper.add(trie.title);
                dfsJson(result, deeper, trie.children);
            }
        }
    }

    /**
     * Collects all leaves in tree order and serialises them as an object with a single
     * "permissions" array; NON_NULL keeps null fields, such as a missing resource or alias, out of
     * the output.
     */
    private JSONObject formatJson(List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> result)
            throws RuntimeException {
        List<PermissionReport.JsonPermission> jsonPermissions = new ArrayList<>();
        dfsJson(jsonPermissions, Collections.emptyList(), result);

        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        return JsonCommand.toJSON(mapper, Collections.singletonMap("permissions", jsonPermissions));
    }

    /**
     * One line per leaf in plain padded columns, without colours or tree glyphs. flatten works
     * breadth-first within each top-level entry, so shallower leaves come before deeper ones,
     * unlike the depth-first tree text.
     */
    private String formatQuiet(List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> result) {
        return result
                .stream()
                .flatMap(t -> t.flatten().stream())
                .map(PermissionReport.PermissionRow::quiet)
                .collect(Collectors.joining(System.lineSeparator()));
    }

    /**
     * Renders the HRN heading followed by the tree; the heading is the --linkable-to HRN for
     * linkable reports and the positional HRN otherwise.
     */
    private String format(List<PermissionReport.Trie<String, PermissionReport.PermissionRow>> response) {
        // Nothing survived fetching and filtering, so only the heading is printed.
        if (response.isEmpty()) {
            return ConsoleFormatHelper.formatHrn(linkable != null ? linkable : hrn);
        }
        // Every entry except the last is drawn as a sibling that is not last: with three entries,
        // the first two start with ├── and the third with └──.
        Stream<String> prefix =
                response
                        .stream()
                        .limit(response.size() - 1)
                        .flatMap(r -> formattedTrie(r, "", false).stream());
        List<String> last = formattedTrie(response.get(response.size() - 1), "", true);
        Stream<String> flat = Stream.concat(prefix, last.stream());
        final String hrnToFormat = linkable != null ? linkable : hrn;

        return ConsoleFormatHelper.formatHrn(hrnToFormat)
                + System.lineSeparator()
                + flat.map(Object::toString).collect(Collectors.joining(System.lineSeparator()));
    }

    /**
     * Draws one node and, recursively, its descendants. At top level, a title that is not last
     * prints "├── T" and its children use the prefix "│   "; a last title prints "└── T" and its
     * children use four spaces, so no vertical line runs on below the last branch.
     */
    private List<String> formattedTrie(
            PermissionReport.Trie<String, PermissionReport.PermissionRow> trie, String prefix, boolean isLastSibling) {

        List<String> formattedRows = new ArrayList<>();

        String nodePrefix =
                isLastSibling
                        ? prefix + LAST_SIBLING_BEGIN_CHAR + NODE_PREFIX
                        : prefix + SIBLING_BEGIN_CHAR + NODE_PREFIX;

        // Leaves render through PermissionRow.toString. A node with a title and a child list
        // prints its title, and a node with a null title or a null child list prints nothing.
        if (trie.leaf != null) {
            formattedRows.add(nodePrefix + trie.leaf);
        } else if (trie.children != null && trie.title != null) {

            formattedRows.add(nodePrefix + ConsoleFormatHelper.formatHrn(trie.title));
            // An empty child list adds no rows; performInPlaceUpdate has already removed such
            // nodes before any rendering.
            if (!trie.children.isEmpty()) {
                String childPrefix =
                        isLastSibling
                                ? prefix + " " + CHILD_PREFIX
                                : prefix + SIBLING_CONNECTOR_CHAR + CHILD_PREFIX;

                // Same last-child handling as in format: all children but the last are drawn as
                // siblings that are not last, then the last one closes the branch.
                List<String> flatList = new ArrayList<>();
                trie.children
                        .stream()
                        .limit(trie.children.size() - 1)
                        .map(child -> formattedTrie(child, childPrefix, false))
                        .forEach(flatList::addAll);
                flatList.addAll(
                        formattedTrie(trie.children.get(trie.children.size() - 1), childPrefix, true));
                formattedRows.addAll(flatList);
            }
        }
        return formattedRows;
    }

    /**
     * A tree node that is either a leaf carrying an L value or a titled inner node with a list of
     * children; the two package constructors each set only one of these forms. In this command T
     * is an HRN or resource-type string and L is PermissionRow.
     */
    private static final class Trie<T, L> {

        @Nullable private final L leaf;

        @Nullable private final T title;

        /**
         * Must support removal through its iterator, because performInPlaceUpdate deletes entries
         * in place.
         */
        @Nullable private final List<PermissionReport.Trie<T, L>> children;

        /**
         * Private, so callers go through the two constructors below, which each produce one form.
         */
        private Trie(
                @Nullable final L leaf,
                @Nullable final T title,
                @Nullable final List<PermissionReport.Trie<T, L>> children) {
            this.leaf = leaf;
            this.title = title;
            this.children = children;
        }

        Trie(final L leaf) {
            this(leaf, null, null);
        }

        Trie(final T title, final List<PermissionReport.Trie<T, L>> children) {
            this(null, title, children);
        }

        /**
         * Post-order pruning: each child is processed before it is judged, so a title node whose
         * descendants were all filtered out already has an empty list and is removed too. For
         * example, policy P with leaves read and write under --match-action=read keeps only read;
         * if P held only write, P itself is removed.
         */
        void performInPlaceUpdate(
                final Predicate<L> p,
                final Map<String, String> serviceIdWiseAlias,
                final boolean serviceIdAliasOnly) {
            if (children == null) {
                return;
            }

            Iterator<PermissionReport.Trie<T, L>> it = children.iterator();

            while (it.hasNext()) {
                PermissionReport.Trie<T, L> node = it.next();
                node.performInPlaceUpdate(p, serviceIdWiseAlias, serviceIdAliasOnly);

                // Leaves that fail the predicate and inner nodes with no remaining children are
                // dropped; only leaves that survive have their alias resolved.
                if ((node.leaf != null && !p.test(node.leaf))
                        || (node.children != null && node.children.isEmpty())) {
                    it.remove();
                } else if (serviceIdAliasOnly && node.leaf != null) {
                    // The cast assumes L is PermissionRow, which holds for every Trie built in
                    // this command.
                    replaceServiceIdWithServiceIdAlias(
                            serviceIdWiseAlias, (PermissionReport.PermissionRow) node.leaf);
                }
            }
        }

        /**
         * Resolves a row's alias through serviceInformationProvider. The result is memoised in the
         * map shared across one pruning pass, so each service is looked up at most once when
         * lookups succeed.
         */
        private static void replaceServiceIdWithServiceIdAlias(
                final Map<String, String> serviceIdWiseAlias, final PermissionReport.PermissionRow permissionRow) {
            final String serviceId = permissionRow.serviceId;

            if (!serviceIdWiseAlias.containsKey(serviceId)) { // fetch if serviceId is not found
                // A lookup failure is swallowed and nothing is cached, so the next row with the
                // same service ID tries again, and this row keeps its service ID.
                try {
                    JSONObject serviceInfo = serviceInformationProvider.getServiceInfoByServiceId(serviceId);

                    // A service without an alias is cached as null; containsKey then stays true,
                    // so that service is not fetched again.
                    if (serviceInfo.isNull("serviceIdAlias")) {
                        serviceIdWiseAlias.put(serviceId, null);
                    } else {
                        serviceIdWiseAlias.put(serviceId, serviceInfo.getString("serviceIdAlias"));
                    }

                } catch (RuntimeException e) {
                    // ignore
                }
            }
            // we don't want to modify if service alias is null
            final String serviceIdAlias = serviceIdWiseAlias.get(serviceId);
            if (serviceIdAlias != null) {
                permissionRow.serviceAlias = serviceIdAlias;
            }
        }

        /**
         * Collects the tree's leaves breadth-first. The remaining list grows while the loop runs,
         * as each inner node appends its child list to be visited later; for example, children [a,
         * P(b, Q(c)), d] yield a, d, b, c.
         */
        List<L> flatten() {
            if (children == null) {
                // A leaf node returns a list holding just its own value.
                return Collections.singletonList(leaf);
            }

            List<L> flat = new ArrayList<>();
            List<List<PermissionReport.Trie<T, L>>> remaining = new ArrayList<>();
            remaining.add(children);

            // The index loop re-reads remaining.size() on every pass, which is what lets lists
            // appended during the walk be visited too.
            for (int i = 0; i < remaining.size(); i++) {
                List<PermissionReport.Trie<T, L>> current = remaining.get(i);

                for (PermissionReport.Trie<T, L> child : current) {
                    if (child.leaf != null) {
                        flat.add(child.leaf);
                    } else if (child.children != null) {
                        remaining.add(child.children);
                    }
                }
            }

            return flat;
        }
    }

    /**
     * One permission line in display, quiet and JSON forms. JSON serialises the annotated fields,
     * and serviceId and serviceAlias are not final so that alias replacement and JsonPermission
     * can change them.
     */
    private static final class PermissionRow {
        @JsonProperty private final String resource;
        @JsonProperty private String serviceId;
        @JsonProperty private final String action;
        @JsonProperty private final String effect;
        @JsonProperty private final String id;
        @JsonProperty private String serviceAlias;

        /**
         * Column widths shared by every row in the JVM. They start at 15 and 40 and every
         * constructed row can raise them, so all rows pad to the widest action and resource seen,
         * including rows that are later filtered out.
         */
        private static int maxActionsLength = 15;
        private static int maxResourceLength = 40;

        private PermissionRow(
                final String id,
                final String serviceId,
                final String action,
                final String effect,
                final String resource) {
            this.id = id;
            this.serviceId = serviceId;
            this.action = action;
            this.effect = effect;
            this.resource = resource;

            // action must be non-null here because its length is read; a null resource counts with
            // the length of NO_RESOURCE.
            maxActionsLength = Math.max(maxActionsLength, action.length());
            maxResourceLength = Math.max(maxResourceLength, (resource != null ? resource : NO_RESOURCE).length());
        }

        /**
         * Coloured text row: effect, action, "for", resource, then "(via …)" holding the alias
         * when set and the service ID otherwise. For example, when no action is longer than 15
         * characters the action column is 15 + PAD = 20 wide, and the effect column is 6 wide.
         */
        @Override
        public String toString() {
            int maxEffectLength = 5;
            int actionsPad = SafeMath.addExact(maxActionsLength, PAD);
            int effectPad = SafeMath.addExact(maxEffectLength, 1);
            int resourcePad = SafeMath.addExact(maxResourceLength, PAD);
            // Only the exact text "allow" is green; any other effect, including "null" from a
            // missing effect, is red.
            String formattedEffect =
                    effect.equals("allow")
                            ? Ansi.ansi().fgGreen()
                            .a(ConsoleFormatHelper.padRight(effect, effectPad))
                            .reset()
                            .toString()
                            : Ansi.ansi().fgRed().a(ConsoleFormatHelper.padRight(effect, effectPad)).reset().toString();
            String formattedAction = ConsoleFormatHelper.padRight(action, actionsPad);
            String forPrefix = Ansi.ansi().fgBrightBlack().a("for ").reset().toString();
            String formattedResource =
                    resource != null
                            ? ConsoleFormatHelper.formatHrn(ConsoleFormatHelper.padRight(resource, resourcePad))
                            : Ansi.ansi().fgYellow()
                            .a(ConsoleFormatHelper.padRight(NO_RESOURCE, resourcePad))
                            .toString();
            String formattedServiceId =
                    Ansi.ansi().fgBrightBlack().a("(via " + serviceId + ")").reset().toString();
            String formattedServiceAlias =
                    Ansi.ansi().fgBrightBlack().a("(via " + serviceAlias + ")").reset().toString();

            return (serviceAlias == null
                    ? formattedEffect
                    + formattedAction
                    + forPrefix
                    + formattedResource
                    + formattedServiceId
                    : formattedEffect
                    + formattedAction
                    + forPrefix
                    + formattedResource
                    + formattedServiceAlias);
        }

        /**
         * Plain variant for QUIET output, with the same column widths but no colours and no "for"
         * or "(via …)" decoration.
         */
        public String quiet() {
            int maxEffectLength = 5;
            int actionsPad = SafeMath.addExact(maxActionsLength, PAD);
            int effectPad = SafeMath.addExact(maxEffectLength, 1);
            int resourcePad = SafeMath.addExact(maxResourceLength, PAD);
            String formattedEffect = ConsoleFormatHelper.padRight(effect, effectPad);
            String formattedAction = ConsoleFormatHelper.padRight(action, actionsPad);
            String formattedResource =
                    (resource != null
                            ? ConsoleFormatHelper.padRight(resource, resourcePad)
                            : ConsoleFormatHelper.padRight(NO_RESOURCE, resourcePad));
            // The last column holds the alias when one was set during pruning and the raw service
            // ID otherwise.
            return serviceAlias == null
                    ? formattedEffect + formattedAction + formattedResource + serviceId
                    : formattedEffect + formattedAction + formattedResource + serviceAlias;
        }
    }

    private static final class JsonPermission {
        @JsonProperty private final List<String> lineage;

        @JsonProperty
        @JsonUnwrapped
        private final PermissionReport.PermissionRow permission;

        private JsonPermission(List<String> lineage, final PermissionReport.PermissionRow permission) {
            this.lineage = lineage;
            this.permission = permission;

            // This clears serviceId on the shared PermissionRow itself. formatJson is the last use
            // of the rows, and its NON_NULL setting then omits the field.
            if (permission.serviceAlias != null) {
                // if service-ID alias is present, don't print service ID in JSON
                permission.serviceId = null;
            }
        }
    }
}
