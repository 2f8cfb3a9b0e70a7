/*
 * Implements the app list command. getData pages through every app member of the context's realm,
 * keeps entries whose info is present, and builds one AppListOutput per app. With --manager it
 * also fetches each app's grants on a thread pool to attach its managers. The overridden CSV,
 * verbose and quiet format methods then render the list; only the CSV form has a managers column,
 * which is why validate requires --csv together with --manager.
 */
package com.here.platform.cli.commands.org.app;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.group.management.model.EntityGrant;
import com.here.platform.cli.aaa.group.management.model.RealmMemberInfo;
import com.here.platform.cli.apiclient.AuthorizationGrantsApi;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.apiclient.RealmMember;
import com.here.platform.cli.apiclient.RealmMemberPageWToken;
import com.here.platform.cli.commands.org.ApiCallUtil;
import com.here.platform.cli.commands.org.user.ReamMemberApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.NullScopedCsvCommand;
import com.here.platform.cli.util.HrnUtil;
import com.here.platform.cli.util.pagination.PageSpliterator;
import com.here.platform.cli.util.pagination.PaginationUtil;
import com.here.platform.cli.util.writer.BaseWriter;
import com.here.platform.cli.util.writer.Configuration;
import com.here.platform.cli.util.writer.csv.CsvWriter;
import com.here.platform.cli.util.writer.pretty.PrettyPrintWriter;

import feign.FeignException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Command which implements app list */
@Parameters(separators = "=", commandDescription = "Lists all apps of the organization")
public class List extends NullScopedCsvCommand<java.util.List<AppListOutput>> {

    /**
     * Up to 20 grant lookups run at once; a new pool is created for each getData call that uses
     * --manager and is shut down before it returns.
     */
    private static final int THREAD_POOL_SIZE = 20;
    /**
     * These field-name constants match the private field names of AppListOutput that the writers
     * are configured with, so keep them in step with those fields.
     */
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String DESCRIPTION = "description";
    private static final String STATUS = "status";
    private static final String MANAGERS = "managers";
    private static final String HRN = "hrn";
    /**
     * Column titles printed in the CSV and verbose headers, in the same order as the field-name
     * lists they accompany.
     */
    private static final String HEADER_APP_ID = "app ID";
    private static final String HEADER_NAME = "name";
    private static final String HEADER_DESCRIPTION = "description";
    private static final String HEADER_STATUS = "status";
    private static final String HEADER_MANAGERS = "managers";

    @Parameter(names = "--manager", description = "Add information about application managers to the output. Valid only if --csv is also specified")
    private boolean manager;

    @Override
    protected java.util.List<AppListOutput> getData(ExecutionContext context) {
        // Fails with a ParameterException before any network call when --manager is given without
        // --csv.
        validate();

        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
        ReamMemberApi realmsApi = projectsClientFactory.build(ReamMemberApi.class);
        String realm = context.getRealm();
        // The realm name fills both the ID position and the resource position of the realm HRN.
        String realmHrn = HrnUtil.buildHRN(PrincipalEnum.REALM, context.getPartition(), realm, realm);

        // Each page's data is flattened into single members, and members whose info is null are
        // dropped, so they never reach the grant lookups or the output.
        Stream<RealmMemberInfo> appInfos = PageSpliterator
                .from(params -> realmsApi.getRealmApps(realmHrn, params), PaginationUtil::toTokenizedPage)
                .itemSpliterator(RealmMemberPageWToken::getData)
                .toStream()
                .map(RealmMember::getInfo)
                .filter(Objects::nonNull);

        if (manager) {
            return getAppListOutputsWithManagersInParallel(context, appInfos);
        }
        return appInfos.map(AppListOutput::new)
                .collect(Collectors.toList());
    }


    private java.util.List<AppListOutput> getAppListOutputsWithManagersInParallel(
            ExecutionContext context,
            Stream<RealmMemberInfo> appInfos
    ) {
        GroupManagementClientFactory groupManagementClientFactory = new GroupManagementClientFactory(context);
        AuthorizationGrantsApi grantsApi = groupManagementClientFactory.build(AuthorizationGrantsApi.class);

        ExecutorService executorService = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
        java.util.List<AppListOutput> appInfosWithManagers = new ArrayList<>();

        try {
            // Collecting the stream submits every task before any result is awaited, so lookups
            // for later apps proceed while earlier ones are still running.
            java.util.List<Future<AppListOutput>> appInfoWithMngFeatures =
                    appInfos
                            .map(appInfo -> executorService.submit(() -> listGrant(appInfo, grantsApi)))
                            .collect(Collectors.toList());

            // Waiting on the futures in submission order keeps the realm's listing order whatever
            // order the calls finish in. The first failure ends the loop, and rows gathered so far
            // are discarded.
            for (Future<AppListOutput> f : appInfoWithMngFeatures) {
                appInfosWithManagers.add(f.get());
            }
        } catch (InterruptedException | ExecutionException e) {
            // A FeignException thrown inside a task arrives wrapped in ExecutionException and
            // leaves here as the cause of this RuntimeException.
            throw new RuntimeException("Cannot get application managers", e);
        } finally {
            // shutdown stops new submissions but lets tasks already queued run to completion; it
            // does not cancel them after a failure.
            executorService.shutdown();
        }
        return appInfosWithManagers;
    }

    /**
     * Builds one app's row with managers: a 403 gives a single Access denied entry, a 404 gives an
     * empty managers list, and any other Feign error propagates to the parallel caller.
     */
    private AppListOutput listGrant(RealmMemberInfo appInfo, AuthorizationGrantsApi grantsApi) {
        try {
            return ApiCallUtil.callHandlingUnauthorized(
                    () -> grantsApi.listGrants(appInfo.getClientHrn(), new HashMap<>()),
                    page -> {
                        // Only the data of the single page this call returns is examined, keeping
                        // grants that include an allowed manage permission.
                        java.util.List<EntityGrant> dataList = page.getData()
                                .stream()
                                .filter(this::isManageApp)
                                .collect(Collectors.toList());
                        return new AppListOutput(appInfo, dataList);
                    },
                    () -> new AppListOutput(appInfo, ManagersOutput.accessDenied())
            );
        } catch (FeignException e) {
            // A 404 on the app's HRN is shown as an app with no managers rather than failing the
            // whole list.
            if (e.status() == 404) {
                return new AppListOutput(appInfo, Collections.emptyList());
            }
            throw e;
        }
    }

    @Override
    protected String formatCsv(java.util.List<AppListOutput> data) {
        // The managers column is added only with --manager, matching the rows that getData built
        // with managers attached.
        if (manager) {
            return formatAsCSV(data,
                    Arrays.asList(ID, NAME, DESCRIPTION, STATUS, MANAGERS),
                    Arrays.asList(HEADER_APP_ID, HEADER_NAME, HEADER_DESCRIPTION, HEADER_STATUS, HEADER_MANAGERS)
            );
        }
        return formatAsCSV(data,
                Arrays.asList(ID, NAME, DESCRIPTION, STATUS),
                Arrays.asList(HEADER_APP_ID, HEADER_NAME, HEADER_DESCRIPTION, HEADER_STATUS)
        );
    }

    @Override
    protected String formatVerbose(java.util.List<AppListOutput> data) {
        // Verbose output shows only the app ID and name, separated by '|', with headers.
        BaseWriter<AppListOutput> writer = new PrettyPrintWriter<>();
        Configuration configuration = Configuration.builder()
                .headers(Arrays.asList(HEADER_APP_ID, HEADER_NAME))
                .fieldNames(Arrays.asList(ID, NAME))
                .separator('|')
                .build();
        Collection<String> csvRows = writer.getRows(data, configuration);
        return String.join(System.lineSeparator(), csvRows);
    }

    @Override
    protected String formatQuiet(java.util.List<AppListOutput> data) {
        // Quiet output lists only each app's HRN, one per line, with no headers and no escaping.
        Configuration configuration = Configuration.builder()
                .fieldNames(Collections.singletonList(HRN))
                .noEscape()
                .build();
        Collection<String> rows = new CsvWriter<AppListOutput>().getRows(data, configuration);
        return String.join(System.lineSeparator(), rows);
    }

    /**
     * A grant counts only when some permission has action manage and effect allow; for example, a
     * grant with just read/allow or manage/deny is dropped.
     */
    private boolean isManageApp(EntityGrant data) {
        return data.getPermissions()
                .stream()
                .anyMatch(p -> p.getAction().equals("manage") && p.getEffect().getValue().equals("allow"));
    }

    /**
     * Shared CSV rendering with a comma separator and the given headers; rows are joined with the
     * platform line separator.
     */
    private String formatAsCSV(java.util.List<AppListOutput> data, java.util.List<String> fieldNames, java.util.List<String> headers) {
        BaseWriter<AppListOutput> writer = new CsvWriter<>();
        Configuration configuration = Configuration.builder()
                .fieldNames(fieldNames)
                .headers(headers)
                .separator(',')
                .build();
        Collection<String> csvRows = writer.getRows(data, configuration);
        return String.join(System.lineSeparator(), csvRows);
    }

    private void validate() {
        // csv is the flag inherited from the CSV command base, so it has already been parsed when
        // getData calls this.
        if (manager && !csv) {
            throw new ParameterException("You must specify --csv parameter to use --manager");
        }
    }

}
