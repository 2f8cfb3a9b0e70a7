/*
 * Lists the organization's pending invitations. getData pages through the realm's member invites
 * and turns each one into an InvitesOutput with a joined name and a UTC timestamp text. The three
 * format methods pass that list to a CSV or pretty-print writer: CSV and verbose show name, email
 * and date sent, and quiet shows only the invite HRN.
 */
package com.here.platform.cli.commands.org.invitation;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.api.RealmsApi;
import com.here.platform.cli.aaa.project.management.model.InvitePageWToken;
import com.here.platform.cli.aaa.project.management.model.ListInviteResponse;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.NullScopedCsvCommand;
import com.here.platform.cli.util.HrnUtil;
import com.here.platform.cli.util.pagination.PageSpliterator;
import com.here.platform.cli.util.pagination.PaginationUtil;
import com.here.platform.cli.util.writer.BaseWriter;
import com.here.platform.cli.util.writer.Configuration;
import com.here.platform.cli.util.writer.csv.CsvWriter;
import com.here.platform.cli.util.writer.pretty.PrettyPrintWriter;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

@Parameters(separators = "=", commandDescription = "Lists pending invitations to the organization")
public class List extends NullScopedCsvCommand<java.util.List<InvitesOutput>> {
    public static final String HEADER_NAME = "name";
    public static final String HEADER_EMAIL = "email";
    public static final String HEADER_DATE_SENT = "date sent";
    /**
     * Field names given to the writers; they match the field names of InvitesOutput.
     */
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String DATE_SENT = "dateSent";
    public static final String HRN = "hrn";

    /**
     * Formats in UTC with millisecond precision and no zone suffix; for example, epoch millisecond
     * 0 becomes 1970-01-01T00:00:00.000.
     */
    public static final DateTimeFormatter dateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    .withZone(ZoneId.from(ZoneOffset.UTC));

    @Override
    protected java.util.List<InvitesOutput> getData(final ExecutionContext context) {

        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
        RealmsApi realmsApi = projectsClientFactory.build(RealmsApi.class);

        return PageSpliterator.from(
                parameters -> {
                    String realmHrn =
                            HrnUtil.buildHRN(
                                    PrincipalEnum.REALM,
                                    context.getPartition(),
                                    context.getRealm(),
                                    context.getRealm());
                    return realmsApi.searchRealmMemberInvites(realmHrn, parameters);
                },
                PaginationUtil::toTokenizedPage)
                .itemSpliterator(InvitePageWToken::getData)
                .toStream()
                .map(List::toOutput)
                .collect(Collectors.toList());
    }

    @Override
    protected String formatCsv(final java.util.List<InvitesOutput> data) {
        Configuration configuration =
                Configuration.builder()
                        .headers(Arrays.asList(HEADER_NAME, HEADER_EMAIL, HEADER_DATE_SENT))
                        .fieldNames(Arrays.asList(NAME, EMAIL, DATE_SENT))
                        .build();

        return formatOutput(new CsvWriter<>(), configuration, data);
    }

    @Override
    protected String formatVerbose(final java.util.List<InvitesOutput> data) {
        // Same columns as CSV, laid out as a '|'-separated table with no width limits.
        Configuration configuration =
                Configuration.builder()
                        .headers(Arrays.asList(HEADER_NAME, HEADER_EMAIL, HEADER_DATE_SENT))
                        .fieldNames(Arrays.asList(NAME, EMAIL, DATE_SENT))
                        .separator('|')
                        .build();

        return formatOutput(new PrettyPrintWriter<>(), configuration, data);
    }

    @Override
    protected String formatQuiet(final java.util.List<InvitesOutput> data) {
        // Writes one invite HRN per line, with escaping turned off.
        Configuration configuration =
                Configuration.builder()
                        .fieldNames(Collections.singletonList(HRN))
                        .noEscape()
                        .build();
        return formatOutput(new CsvWriter<>(), configuration, data);
    }

    private static String formatOutput(
            BaseWriter<InvitesOutput> writer,
            Configuration configuration,
            java.util.List<InvitesOutput> data) {
        java.util.List<String> rows = writer.getRows(data, configuration);
        // Joins rows with the platform line separator, with none after the last row.
        return String.join(System.lineSeparator(), rows);
    }

    private static InvitesOutput toOutput(ListInviteResponse response) {
        // A missing creation time gives an empty date text rather than an error.
        Long createdTimeMillis = response.getCreatedTime();
        String createdTimeFormatted =
                createdTimeMillis == null
                        ? ""
                        : dateTimeFormatter.format(Instant.ofEpochMilli(createdTimeMillis));
        // The name joins first and last name with one space character; a null part shows up as the
        // text null.
        return new InvitesOutput(
                response.getHrn(),
                response.getFirstName() + ' ' + response.getLastName(),
                response.getEmailAddress(),
                createdTimeFormatted);
    }
}
