/*
 * Lists the organization's groups. getData pages through all groups. Only when both --admin and
 * --csv are set does it look up each group's GroupAdmin role and that role's entities on a fixed
 * pool of worker threads; without that pair of flags, every group gets an empty admin list. Each
 * admin lookup goes through ApiCallUtil.callHandlingUnauthorized with a fallback that marks that
 * group's admins as Access denied. The three format methods give the same GroupOutput list to a
 * CSV or pretty-print writer with different columns: ID, name, description and optionally
 * administrators for CSV, ID and name for verbose, and HRN alone for quiet.
 */
package com.here.platform.cli.commands.org.group;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.group.management.model.Group;
import com.here.platform.cli.aaa.group.management.model.GroupPageWToken;
import com.here.platform.cli.aaa.group.management.model.Role;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.commands.group.admin.RolesApi;
import com.here.platform.cli.commands.group.member.GroupApi;
import com.here.platform.cli.commands.org.ApiCallUtil;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.NullScopedCsvCommand;
import com.here.platform.cli.util.HrnUtil;
import com.here.platform.cli.util.pagination.PageSpliterator;
import com.here.platform.cli.util.pagination.PaginationUtil;
import com.here.platform.cli.util.writer.BaseWriter;
import com.here.platform.cli.util.writer.Configuration;
import com.here.platform.cli.util.writer.csv.CsvWriter;
import com.here.platform.cli.util.writer.pretty.PrettyPrintWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

@Parameters(separators = "=", commandDescription = "Lists all groups of the organization")
public class List extends NullScopedCsvCommand<java.util.List<GroupOutput>> {
    /**
     * Only the role whose name equals this string exactly, case included, is treated as the admin
     * role.
     */
    public static final String GROUP_ADMIN_ROLE_NAME = "GroupAdmin";
    /**
     * Upper bound on concurrent admin lookups; each group needs up to two API calls, made one
     * after the other on the same worker.
     */
    public static final int THREAD_POOL_SIZE = 20;

    /**
     * Field names given to the writers; they match the field names of GroupOutput.
     */
    public static final String GROUP_HRN = "groupHrn";
    public static final String GROUP_NAME = "groupName";
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_DESCRIPTION = "groupDescription";
    public static final String ADMINS = "admins";

    public static final String HEADER_GROUP_ID = "group ID";
    public static final String HEADER_NAME = "name";
    public static final String HEADER_DESCRIPTION = "description";
    public static final String HEADER_ADMINISTRATORS = "administrators";

    /**
     * Parsed by JCommander; getData rejects it without --csv before making any API call.
     */
    @Parameter(
        names = {"--admin"},
        description =
            "Add information about group administrators to the output. Valid only if --csv is also specified")
    boolean showAdmin;

    @Override
    protected java.util.List<GroupOutput> getData(final ExecutionContext context) {
        validateParameters();

        GroupManagementClientFactory groupManagementClientFactory = new GroupManagementClientFactory(context);
        GroupApi groupsApi = groupManagementClientFactory.build(GroupApi.class);
        RolesApi rolesApi = groupManagementClientFactory.build(RolesApi.class);

        // Reads every page of groups into memory, following the page token through
        // PaginationUtil.toTokenizedPage, before any admin lookup or output starts.
        java.util.List<Group> groups =
            PageSpliterator.from(groupsApi::getGroups, PaginationUtil::toTokenizedPage)
            .itemSpliterator(GroupPageWToken::getData)
            .toStream()
            .collect(Collectors.toList());

        // csv comes from the parent command, and both flags must be set for the admin lookups to
        // run.
        if (showAdmin && csv) {
            return getGroupsWithAdminsInParallel(context, groupsApi, rolesApi, groups);
        } else {
            return groups.stream().map(GroupOutput::withoutAdmins).collect(Collectors.toList());
        }
    }

    private java.util.List<GroupOutput> getGroupsWithAdminsInParallel(
        ExecutionContext context, GroupApi groupsApi, RolesApi rolesApi, java.util.List<Group> groups) {
        String realm = context.getRealm();
        ExecutorService executorService = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
        try {
            // Every task is submitted before any result is awaited, so the lookups overlap up to
            // the pool size.
            java.util.List<Future<GroupOutput>> futures =
                groups
                .stream()
                .map(
                    group ->
                        executorService.submit(
                            () -> getGroupWithAdmins(context, realm, groupsApi, rolesApi, group)))
                .collect(Collectors.toList());

            java.util.List<GroupOutput> groupsWithAdmins = new ArrayList<>();
            // Waiting on the futures in submission order keeps the output in the order of the
            // fetched groups, whatever order the lookups finish in; the first failed lookup ends
            // the loop.
            for (Future<GroupOutput> future : futures) {
                groupsWithAdmins.add(future.get());
            }

            return groupsWithAdmins;
        } catch (InterruptedException | ExecutionException e) {
            // Covers both interruption and a task that threw, so any failing group lookup fails
            // the whole listing.
            throw new RuntimeException("Cannot get group administrators", e);
        } finally {
            // shutdown lets the pool's threads end once their work is done; on the exception path
            // it does not cancel tasks that are still running.
            executorService.shutdown();
        }
    }

    private static GroupOutput getGroupWithAdmins(
        ExecutionContext context, String realm, GroupApi groupsApi, RolesApi rolesApi, Group group) {
        // Builds the group HRN from the partition, realm and group ID; the roles call takes this
        // HRN as its key.
        String groupHrn = HrnUtil.buildHRN(PrincipalEnum.GROUP, context.getPartition(), realm, group.getId());
        // A group with no role named GroupAdmin gets an empty admin list, and an unauthorized
        // roles call gives Access denied without asking for entities.
        return ApiCallUtil.callHandlingUnauthorized(
            () -> groupsApi.getGroupRoles(groupHrn, new HashMap<>()),
            rolePage ->
                rolePage
                .getData()
                .stream()
                .filter(role -> role.getName().equals(GROUP_ADMIN_ROLE_NAME))
                .findFirst()
                .map(groupAdminRole -> getGroupWithAdmins(rolesApi, group, groupAdminRole))
                .orElse(GroupOutput.withoutAdmins(group)),
            () -> GroupOutput.accessDeniedForAdmins(group));
    }

    private static GroupOutput getGroupWithAdmins(
        RolesApi rolesApi, Group group, Role groupAdminRole) {
        // Second call: lists the entities holding the GroupAdmin role by the role's HRN; an
        // unauthorized answer here also maps to Access denied.
        return ApiCallUtil.callHandlingUnauthorized(
            () -> rolesApi.getRoleEntities(groupAdminRole.getHrn(), new HashMap<>()),
            entityPage -> GroupOutput.withAdminsFromEntities(group, entityPage.getData()),
            () -> GroupOutput.accessDeniedForAdmins(group));
    }

    @Override
    protected String formatCsv(final java.util.List<GroupOutput> data) {
        // Mutable copies, because the admin column may be appended below; headers and field names
        // must stay in the same order.
        java.util.List<String> headers = new ArrayList<>(Arrays.asList(HEADER_GROUP_ID, HEADER_NAME, HEADER_DESCRIPTION));
        java.util.List<String> fieldNames = new ArrayList<>(Arrays.asList(GROUP_ID, GROUP_NAME, GROUP_DESCRIPTION));
        // getData has already refused --admin without --csv, so the flag alone decides the extra
        // column here.
        if (showAdmin) {
            headers.add(HEADER_ADMINISTRATORS);
            fieldNames.add(ADMINS);
        }

        Configuration configuration =
            Configuration.builder()
                .headers(headers)
                .fieldNames(fieldNames)
                .build();

        return formatOutput(new CsvWriter<>(), configuration, data);
    }

    @Override
    protected String formatVerbose(final java.util.List<GroupOutput> data) {
        // The name column is capped at width 50, and descriptions are left out of this table.
        Configuration configuration =
            Configuration.builder()
                .headers(Arrays.asList(HEADER_GROUP_ID, HEADER_NAME))
                .fieldNames(Arrays.asList(GROUP_ID, GROUP_NAME))
                .widthConstraints(Collections.singletonMap(GROUP_NAME, 50))
                .separator('|')
                .build();

        return formatOutput(new PrettyPrintWriter<>(), configuration, data);
    }

    @Override
    protected String formatQuiet(final java.util.List<GroupOutput> data) {
        // Writes one HRN per line, with escaping turned off.
        Configuration configuration =
            Configuration.builder().fieldNames(Collections.singletonList(GROUP_HRN)).noEscape().build();
        return formatOutput(new CsvWriter<>(), configuration, data);
    }

    private static String formatOutput(
        BaseWriter<GroupOutput> writer, Configuration configuration, java.util.List<GroupOutput> data) {
        java.util.List<String> rows = writer.getRows(data, configuration);
        // Joins rows with the platform line separator, with none after the last row.
        return String.join(System.lineSeparator(), rows);
    }

    private void validateParameters() {
        if (showAdmin && !csv) {
            throw new ParameterException("You must specify --csv parameter to use --admin");
        }
    }

}
