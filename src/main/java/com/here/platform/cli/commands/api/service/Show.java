/*
 * Fetches the details of one service, by ID or by alias, and prints them. executeJson picks the
 * lookup path from whichever option is set, and each path builds its own projects client and turns
 * the service record into JSON with that client's object mapper. formatJson then reads serviceId,
 * serviceIdAlias, resourceTypes and allowedActions from the JSON to print a labelled block with an
 * indented actions table. Quiet mode prints nothing.
 */
package com.here.platform.cli.commands.api.service;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.api.ServicesApi;
import com.here.platform.cli.aaa.project.management.model.ServiceInformation;
import com.here.platform.cli.aaa.project.management.model.ServiceInformationWithPageToken;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows service information")
public class Show extends NullScopedJsonCommand {
    /**
     * Neither option is marked required; executeJson enforces that at least one is given.
     */
    @Parameter(names = "--service-id", description = "The ID of the service to look up the information")
    private String serviceId;

    @Parameter(names = "--service-id-alias", description = "The Service ID Alias of the service to look up the information")
    private String serviceIdAlias;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // When both options are given, the ID wins and the alias is ignored.
        if (serviceId != null) {
            return getServiceInfoByServiceId(context, serviceId);
        } else if (serviceIdAlias != null) {
            return getServiceInfoByServiceIdAlias(context, serviceIdAlias);
        } else {
            throw new IllegalArgumentException("Either --service-id or --service-id-alias is required.");
        }
    }

    @SuppressWarnings("checkstyle:RedundantModifier")
    private JSONObject getServiceInfoByServiceId(ExecutionContext context, String serviceId) throws RuntimeException {
        // An explicitly empty value passes the null check in executeJson, so it is rejected here
        // before any request is sent.
        if (serviceId.isEmpty()) {
            throw new IllegalArgumentException("Service ID cannot be empty.");
        }

        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
        ServicesApi serviceInformationApi = projectsClientFactory.build(ServicesApi.class);
        ServiceInformation serviceInfo =
                serviceInformationApi.getServiceInfoById(serviceId, UUIDUtil.randomUUID());
        // A null response is turned into an error naming the ID instead of being serialized.
        if (serviceInfo == null) {
            throw new RuntimeException("No service information available for the given service ID: " + serviceId);
        }
        return toJSON(projectsClientFactory.getObjectMapper(), serviceInfo);
    }

    @SuppressWarnings("checkstyle:RedundantModifier")
    private JSONObject getServiceInfoByServiceIdAlias(ExecutionContext context, String serviceIdAlias)
            throws RuntimeException {
        if (serviceIdAlias.isEmpty()) {
            throw new IllegalArgumentException("Service ID Alias cannot be empty.");
        }

        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
        ServicesApi serviceInformationApi = projectsClientFactory.build(ServicesApi.class);
        ServicesApi.GetServiceInfoQueryParams queryParam =
                new ServicesApi.GetServiceInfoQueryParams().serviceIdAlias(serviceIdAlias);
        // The alias lookup goes through the paged listing call, with the alias as its only query
        // parameter, rather than a direct fetch.
        ServiceInformationWithPageToken paginatedServiceInfo
                = serviceInformationApi.getServiceInfo(UUIDUtil.randomUUID(), queryParam);

        // Only the first item of the page is used; a null page, a null items list and an empty
        // list all end in the same error.
        if (paginatedServiceInfo != null && paginatedServiceInfo.getItems() != null
                && !paginatedServiceInfo.getItems().isEmpty()) {
            return toJSON(projectsClientFactory.getObjectMapper(), paginatedServiceInfo.getItems().get(0));
        } else {
            throw new RuntimeException("No service information available for the given Service ID Alias: "
                    + serviceIdAlias);
        }
    }

    @Override
    protected String formatJson(JSONObject result) {
        StringBuilder response = new StringBuilder();
        // Labels are padded to 25 characters, and the actions table is indented by 4.
        int padFactor = 25;
        int tab = 4;
        // Each get and getJSONArray call throws if its key is absent, so the JSON must carry all
        // four fields. The service ID appears twice, once in bold in the title line.
        response.append("Details of the ")
                .append(ConsoleFormatHelper.bold(result.get("serviceId").toString()))
                .append(" service:")
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("serviceId", padFactor)))
                .append(result.get("serviceId"))
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("serviceIdAlias", padFactor)))
                .append(result.get("serviceIdAlias"))
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("resourceTypes", padFactor)))
                .append(ConsoleFormatHelper.formatStringArray(result.getJSONArray("resourceTypes")))
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("allowedActions", padFactor)))
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.indent(tab))
                .append(ConsoleFormatHelper.generateTableHeaders(result.getJSONArray("allowedActions"), padFactor))
                .append(System.lineSeparator())
                .append(indentString(ConsoleFormatHelper.generateContent(result.getJSONArray("allowedActions"),
                        padFactor), tab));
        return response.toString();
    }

    /**
     * Prefixes every line of the input with the given indent and ends each line with a separator.
     * For "a" and "b" joined by a separator and an indent of 4, the result is indent(4), a,
     * separator, indent(4), b, separator. split drops trailing empty strings, so a trailing
     * separator in the input adds no extra line, though an empty input still yields one indented
     * empty line.
     */
    private String indentString(String input, int padFactor) {
        String[] lines = input.split(System.lineSeparator());
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            builder.append(ConsoleFormatHelper.indent(padFactor)).append(line).append(System.lineSeparator());
        }
        return builder.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        return "";
    }
}
