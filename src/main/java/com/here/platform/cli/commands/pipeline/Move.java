/*
 * Implements the pipeline "move" command, which either moves a pipeline into a project, reverts it
 * back to a group, or shows a migration report, depending on the flags. executeJson checks the
 * options, builds the migration API client, and picks one of three paths. It serializes the result
 * to JSON with the factory's object mapper. formatJson and formatJsonAsQuiet then turn that JSON
 * into console text. Both read the same report and revertToGroup flags, so the text layout always
 * matches the path that produced the JSON. The private format helpers build the report text
 * section by section with StringBuilder and fixed label widths.
 */
package com.here.platform.cli.commands.pipeline;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ProjectMigrationClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline_migration.api.ProjectMigrationApi;
import com.here.platform.cli.pipeline_migration.model.MigrationDetails;
import com.here.platform.cli.pipeline_migration.model.MigrationReportResponse;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * With "=" as the separator, option values are written joined to the name, for example
 * --number-of-versions=2.
 */
@Parameters(
    separators = "=",
    commandDescription = "Moves a pipeline to a project"
)

public class Move extends JsonScopedCommand {

    /**
     * The only positional argument; it is passed unchanged as the pipeline identifier to every
     * migration API call and is echoed in the confirmation messages.
     */
    @Parameter(description = "<pipeline ID|HRN>", arity = 1, required = true)
    private String pipelineId;

    /**
     * Boxed so that null means "not given"; it is required only for an actual migration and is
     * forwarded as is to both the report and the migrate calls.
     */
    @Parameter(
        names = "--number-of-versions",
        description = "Number of versions [1-5] to include in the migration",
        arity = 1
    )
    private Integer numberOfVersions;

    /**
     * Required in every mode except revert; it is sent with both the report request and the
     * migrate request.
     */
    @Parameter(
        names = "--target-project",
        description = "HRN of project to which the pipeline and its templates are to be migrated",
        arity = 1
    )
    private String targetProjectHrn;

    /**
     * When set together with revertToGroup, this flag wins: executeJson, formatJson and
     * formatJsonAsQuiet all test it first.
     */
    @Parameter(names = "--report", description = "Reports migration status")
    private boolean report = false;

    @Parameter(names = "--revert-to-group", description = "Reverts migration")
    private boolean revertToGroup = false;

    /**
     * Label column widths handed to padRight and formatOutput, one per output section: readiness
     * report, migration details, warnings, and nested additional details.
     */
    private static final int READINESS_REPORT_PAD_FACTOR = 40;
    private static final int MIGRATION_DETAILS_PAD_FACTOR = 30;
    private static final int WARNING_PAD_FACTOR = 16;
    private static final int ADDITIONAL_DETAILS_PAD_FACTOR = 25;

    /**
     * Checks the options, then runs exactly one of report, revert or migrate, in that order of
     * precedence, and returns the serialized result.
     */
    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // Example: with only --target-project given, this throws because no mode flag excuses the
        // missing version count; adding --report lets it pass and sends a null count to the report
        // call.
        if (numberOfVersions == null && !report && !revertToGroup) {
            throw new ParameterException("The --number-of-versions parameter is required for pipeline migration to project and migration report");
        }
        // Only revert can run without a target project, so a report or a migration with no target
        // fails here before any network call.
        if (targetProjectHrn == null && !revertToGroup) {
            throw new ParameterException("The --target-project parameter is required for pipeline migration to project and migration report");
        }
        // The factory supplies both the API proxy and the ObjectMapper used by toJSON to turn the
        // response into the JSONObject that formatJson later reads.
        final ProjectMigrationClientFactory projectMigrationClientFactory =
            new ProjectMigrationClientFactory(context);
        final ProjectMigrationApi migrationApi =
            projectMigrationClientFactory.build(ProjectMigrationApi.class);
        if (report) {
            return toJSON(projectMigrationClientFactory.getObjectMapper(), getMigrationReport(migrationApi));
        }
        if (revertToGroup) {
            return toJSON(projectMigrationClientFactory.getObjectMapper(), revertPipelineMigration(migrationApi));
        }
        return toJSON(projectMigrationClientFactory.getObjectMapper(),
                migratePipeline(projectMigrationClientFactory, migrationApi));
    }

    /**
     * Fetches the current report once; numberOfVersions may be null in report mode, and the last
     * argument is null here, whereas the polling call in migratePipeline passes a fresh random
     * UUID in that position.
     */
    private MigrationReportResponse getMigrationReport(ProjectMigrationApi migrationApi) {
        return migrationApi.getProjectMigrationReport(
            pipelineId,
            numberOfVersions,
            targetProjectHrn,
            null);
    }

    /**
     * Starts the revert, then polls by sending the same revert request again with a fresh UUID
     * each time, until the returned status is COMPLETED (success) or FAILED (failure).
     */
    private MigrationDetails revertPipelineMigration(ProjectMigrationApi migrationApi) {
        MigrationDetails migrationStatus = migrationApi.revertPipelineFromProject(
                pipelineId,
                UUIDUtil.randomUUID());
        try {
            migrationStatus = PollAsyncUtil.pollAsyncAPI(
                migrationStatus,
                (status) -> migrationApi.revertPipelineFromProject(
                    pipelineId,
                    UUIDUtil.randomUUID()),
                (status) -> MigrationDetails.StatusEnum.COMPLETED
                    .equals(status.getStatus()),
                (status) -> MigrationDetails.StatusEnum.FAILED
                    .equals(status.getStatus()),
                10,
                PollAsyncUtil.RetryStrategy.CONSTANT_TIME);
        } catch (AsynchronousPollFailedException ex) {
            // Wraps the poll failure with the original exception as its cause, unlike
            // migratePipeline, which keeps only the message.
            throw new RuntimeException(ex);
        }
        return migrationStatus;
    }

    /**
     * Sends the migrate request, then follows its progress through the migration report rather
     * than through the migrate response; that response is never read.
     */
    private MigrationDetails migratePipeline(
        ProjectMigrationClientFactory projectMigrationClientFactory,
        ProjectMigrationApi migrationApi) {
        ProjectMigrationApi.MigratePipelineToProjectQueryParams queryParams =
                new ProjectMigrationApi.MigratePipelineToProjectQueryParams()
                        .numberOfVersions(numberOfVersions)
                        .targetProjectHrn(targetProjectHrn);
        migrationApi.migratePipelineToProject(
            pipelineId,
            UUIDUtil.randomUUID(),
            queryParams);
        // The first report becomes the poll's starting value, so a migration whose lastAction
        // already shows COMPLETED on this fetch is treated as finished by the poll.
        MigrationReportResponse initStatus = getMigrationReport(migrationApi);
        MigrationReportResponse result;
        try {
            // Success and failure are both judged on the report's lastAction status; each later
            // poll fetches a fresh report with a new random UUID.
            result = PollAsyncUtil.pollAsyncAPI(
                initStatus,
                (migrationReport) -> migrationApi.getProjectMigrationReport(
                    pipelineId,
                    numberOfVersions,
                    targetProjectHrn,
                    UUIDUtil.randomUUID()),
                (migrationReport) -> MigrationDetails.StatusEnum.COMPLETED
                    .equals(migrationReport.getLastAction().getStatus()),
                (migrationReportResponse) -> MigrationDetails.StatusEnum.FAILED
                    .equals(migrationReportResponse.getLastAction().getStatus()),
                10,
                PollAsyncUtil.RetryStrategy.CONSTANT_TIME);
        } catch (AsynchronousPollFailedException ex) {
            // Only the message survives here; the exception's cause and stack are dropped.
            throw new RuntimeException(ex.getMessage());
        }
        // Returns just the lastAction, so formatJson and formatJsonAsQuiet see MigrationDetails
        // fields such as target and status at the top level.
        return result.getLastAction();
    }

    /**
     * Renders a MigrationDetails object as labelled lines; source and target get a group or
     * project label depending on the shape of their value.
     */
    private String formatMigrationDetails(JSONObject result) {
        StringBuilder res = new StringBuilder();
        res
            .append(ConsoleFormatHelper.bold("Details of the pipeline migration:"))
            .append(System.lineSeparator());
        // optString yields an empty string for a missing key, so an absent source is labelled as a
        // project HRN; for example, "GROUP-x1" gets "source group ID: ".
        if (isGroupId(result.optString("source"))) {
            res.append(ConsoleFormatHelper.formatOutput(result,
                "source",
                "source group ID: ",
                MIGRATION_DETAILS_PAD_FACTOR));
        } else {
            res.append(ConsoleFormatHelper.formatOutput(result,
                "source",
                "source project HRN: ",
                MIGRATION_DETAILS_PAD_FACTOR));
        }
        if (isGroupId(result.optString("target"))) {
            res.append(ConsoleFormatHelper.formatOutput(result,
                "target",
                "target group ID: ",
                MIGRATION_DETAILS_PAD_FACTOR));
        } else {
            res.append(ConsoleFormatHelper.formatOutput(result,
                "target",
                "target project HRN: ",
                MIGRATION_DETAILS_PAD_FACTOR));
        }
        res.append(ConsoleFormatHelper.formatOutput(result,
            "status",
            "migration status: ",
            MIGRATION_DETAILS_PAD_FACTOR));
        res.append(ConsoleFormatHelper.formatOutput(result,
            "requestedAt",
            "last updated: ",
            MIGRATION_DETAILS_PAD_FACTOR));
        res.append(ConsoleFormatHelper.formatOutput(result,
            "pipelineHrn",
            "pipeline HRN: ",
            MIGRATION_DETAILS_PAD_FACTOR));
        res.append(ConsoleFormatHelper.formatOutput(result,
            "pipelineId",
            "pipeline ID: ",
            MIGRATION_DETAILS_PAD_FACTOR));
        // Entries without a non-null pipelineVersionId are skipped, not failed on; for example,
        // ids a, missing, c produce the line "a, c".
        if (result.has("versionDetails")
            && !result.isNull("versionDetails")) {
            JSONArray pipelineVersions = result.getJSONArray("versionDetails");
            final String versions = IntStream
                .range(0, pipelineVersions.length())
                .filter(i -> pipelineVersions.getJSONObject(i).has("pipelineVersionId")
                    && !pipelineVersions.getJSONObject(i).isNull("pipelineVersionId"))
                .mapToObj(i -> pipelineVersions.getJSONObject(i).getString("pipelineVersionId"))
                .collect(Collectors.joining(", "));
            res.append(ConsoleFormatHelper
                .padRight(ConsoleFormatHelper.bold("pipeline versions: "), MIGRATION_DETAILS_PAD_FACTOR))
                .append(versions)
                .append(System.lineSeparator());
        }
        return res.toString();
    }

    /**
     * The prefix test is case-sensitive, so "group-1" counts as a project HRN.
     */
    private boolean isGroupId(String id) {
        return id != null && id.startsWith("GROUP-");
    }

    /**
     * Each report must contain pipelineVersionId, pipelineTemplate, inputCatalogs, outputCatalog
     * and runAsId; the strict getters throw a JSONException if any of them is missing.
     */
    private String formatVersionsReports(JSONArray versionsReports) {
        if (versionsReports.isEmpty()) {
            return "No version is ready yet" + System.lineSeparator();
        }
        StringBuilder result = new StringBuilder();
        result
            .append(ConsoleFormatHelper.bold("version readiness reports:"))
            .append(System.lineSeparator());
        for (int i = 0; i < versionsReports.length(); i++) {
            JSONObject versionReport = versionsReports.getJSONObject(i);
            result
                .append(ConsoleFormatHelper.bold("  Report of version "))
                .append(ConsoleFormatHelper.bold(versionReport.getString("pipelineVersionId")))
                .append(":")
                .append(System.lineSeparator());
            JSONObject pipelineTemplate = versionReport.getJSONObject("pipelineTemplate");
            result
                .append(ConsoleFormatHelper
                    .padRight(ConsoleFormatHelper.bold("  pipeline template HRN: "), READINESS_REPORT_PAD_FACTOR))
                .append(ConsoleFormatHelper.formatHrn(pipelineTemplate.getString("hrn")))
                .append(pipelineTemplate.getBoolean("alreadyInProject") ?
                    "(in project)" : "(not in project yet)")
                .append(System.lineSeparator());
            JSONArray inputCatalogs = versionReport.getJSONArray("inputCatalogs");
            result
                .append(ConsoleFormatHelper.bold("  input catalogs:"))
                .append(System.lineSeparator());
            for (int j = 0; j < inputCatalogs.length(); j++) {
                JSONObject catalog = inputCatalogs.getJSONObject(j);
                result
                    .append(ConsoleFormatHelper.bold("    HRN: "))
                    .append(ConsoleFormatHelper.formatHrn(catalog.getString("hrn")))
                    .append(catalog.getBoolean("alreadyInProject") ?
                        "(in project)" : "(not in project yet)")
                    .append(System.lineSeparator());
            }
            JSONObject outputCatalog = versionReport.getJSONObject("outputCatalog");
            result
                .append(ConsoleFormatHelper.bold("  output catalog HRN: "))
                .append(ConsoleFormatHelper.formatHrn(outputCatalog.getString("hrn")))
                .append(outputCatalog.getBoolean("alreadyInProject") ?
                    "(in project)" : "(not in project yet)")
                .append(System.lineSeparator());
            JSONObject runAsId = versionReport.getJSONObject("runAsId");
            result
                .append(ConsoleFormatHelper.bold("  runAsId HRN: "))
                .append(ConsoleFormatHelper.formatHrn(runAsId.getString("hrn")))
                .append(runAsId.getBoolean("alreadyInProject") ?
                    "(in project)" : "(not in project yet)")
                .append(System.lineSeparator());
        }
        return result.toString();
    }

    /**
     * The "warnings:" header is always written, followed by either "No warnings" or one block per
     * warning, with nested additional details indented one level further.
     */
    private String formatWarnings(JSONArray warnings) {
        StringBuilder result = new StringBuilder();
        result
            .append(ConsoleFormatHelper.bold("warnings:"))
            .append(System.lineSeparator());
        if (warnings.isEmpty()) {
            result
                .append("No warnings")
                .append(System.lineSeparator());
        } else {
            for (int i = 0; i < warnings.length(); i++) {
                JSONObject warning = warnings.getJSONObject(i);
                result.append(ConsoleFormatHelper.formatOutput(warning,
                    "severity",
                    "  severity: ",
                    WARNING_PAD_FACTOR));
                result.append(ConsoleFormatHelper.formatOutput(warning,
                    "message",
                    "  message: ",
                    WARNING_PAD_FACTOR));
                result.append(ConsoleFormatHelper.formatOutput(warning,
                    "pipelineId",
                    "  pipeline ID: ",
                    WARNING_PAD_FACTOR));
                result.append(ConsoleFormatHelper.formatOutput(warning,
                    "pipelineHrn",
                    "  pipeline HRN: ",
                    WARNING_PAD_FACTOR));
                result.append(ConsoleFormatHelper.formatOutput(warning,
                    "templateHrn",
                    "  template HRN: ",
                    WARNING_PAD_FACTOR));
                // additionalDetails is optional; when it is present but empty, a single "nothing"
                // line is written and the loop below does not run.
                if (warning.has("additionalDetails")
                    && !warning.isNull("additionalDetails")) {
                    JSONArray additionalDetails = warning.getJSONArray("additionalDetails");
                    if (additionalDetails.isEmpty()) {
                        result
                            .append(ConsoleFormatHelper.bold("  additionalDetails: nothing"))
                            .append(System.lineSeparator());
                    } else {
                        result
                            .append(ConsoleFormatHelper.bold("  additionalDetails:"))
                            .append(System.lineSeparator());
                    }
                    for (int j = 0; j < additionalDetails.length(); j++) {
                        JSONObject detail = additionalDetails.getJSONObject(j);
                        result.append(ConsoleFormatHelper.formatOutput(detail,
                            "message",
                            "    message: ",
                            ADDITIONAL_DETAILS_PAD_FACTOR));
                        result.append(ConsoleFormatHelper.formatOutput(detail,
                            "pipelineId",
                            "    pipeline ID: ",
                            ADDITIONAL_DETAILS_PAD_FACTOR));
                        result.append(ConsoleFormatHelper.formatOutput(detail,
                            "pipelineHrn",
                            "    pipeline HRN: ",
                            ADDITIONAL_DETAILS_PAD_FACTOR));
                        result.append(ConsoleFormatHelper.formatOutput(detail,
                            "pipelineVersionId",
                            "    pipeline version ID: ",
                            ADDITIONAL_DETAILS_PAD_FACTOR));
                        result.append(ConsoleFormatHelper.formatOutput(detail,
                            "templateHrn",
                            "    template HRN: ",
                            ADDITIONAL_DETAILS_PAD_FACTOR));
                    }
                }
            }
        }
        return result.toString();
    }

    /**
     * Missing scalar fields do not fail here: optInt shows 0 and optString shows an empty string.
     * The version and warning sections appear only when their arrays are present.
     */
    private String formatReadinessReport(JSONObject result) {
        StringBuilder response = new StringBuilder();
        response
            .append(ConsoleFormatHelper.bold("Readiness report:"))
            .append(System.lineSeparator());
        response.append(
            ConsoleFormatHelper
                .padRight(ConsoleFormatHelper
                    .bold("remaining resource slots in project: "), READINESS_REPORT_PAD_FACTOR))
            .append(result.optInt("remainingResourceSlotsInProject"))
            .append(System.lineSeparator());
        response.append(
            ConsoleFormatHelper
                .padRight(ConsoleFormatHelper
                        .bold("pipeline contact email: "),
                    READINESS_REPORT_PAD_FACTOR))
            .append(result.optString("pipelineContactEmail"))
            .append(System.lineSeparator());
        JSONArray versionsReports = result.optJSONArray("versionReadinessReports");
        if (versionsReports != null) {
            response.append(
                formatVersionsReports(versionsReports));
        }
        JSONArray warnings = result.optJSONArray("warnings");
        if (warnings != null) {
            response.append(formatWarnings(warnings));
        }
        return response.toString();
    }

    /**
     * In report mode, the report carries either a lastAction, meaning a migration was already
     * recorded, or a readinessReport, and this picks the matching layout.
     */
    @Override
    public String formatJson(JSONObject jsonObject) {
        if (report) {
            // isNull is also true for an absent key, so a response with no lastAction falls
            // through to the readiness report, which getJSONObject requires to exist.
            if (!jsonObject.isNull("lastAction")) {
                JSONObject lastAction = jsonObject.getJSONObject("lastAction");
                return formatMigrationDetails(lastAction);
            } else {
                JSONObject readinessReport = jsonObject.getJSONObject("readinessReport");
                return formatReadinessReport(readinessReport);
            }
        } else if (revertToGroup) {
            // In revert mode the JSON is a MigrationDetails, and its target names the group the
            // pipeline went back to.
            return "Pipeline " +
                ConsoleFormatHelper.bold(pipelineId) +
                " has been reverted to the " +
                ConsoleFormatHelper.bold(jsonObject.optString("target")) +
                " group";
        } else {
            return "Pipeline " +
                ConsoleFormatHelper.bold(pipelineId) +
                " has been migrated to the " +
                ConsoleFormatHelper.formatHrn(jsonObject.optString("target")) +
                " project";
        }
    }

    /**
     * Quiet output is only the status string, taken from lastAction or readinessReport in report
     * mode, or from the top-level MigrationDetails otherwise; it is empty if absent.
     */
    @Override
    public String formatJsonAsQuiet(JSONObject jsonObject) {
        if (report) {
            if (!jsonObject.isNull("lastAction")) {
                return jsonObject.getJSONObject("lastAction").optString("status");
            } else {
                return jsonObject.getJSONObject("readinessReport").optString("status");
            }
        }
        return jsonObject.optString("status");
    }
}
