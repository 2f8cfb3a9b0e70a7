/*
 * Lists the user members of the current realm and prints them in one of three formats. getData
 * builds a project-management client and derives the realm HRN from the context. A page
 * spliterator then follows continuation tokens across page requests, flattening the pages into
 * members, and turns each member's info into a UserOutput. The format methods each configure a
 * writer with a list of field names and column headers, then join the writer's rows with the
 * platform line separator. The field-name constants have the same spellings as the UserOutput
 * fields.
 */
package com.here.platform.cli.commands.org.user;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.RealmMember;
import com.here.platform.cli.aaa.project.management.model.RealmMemberPageWToken;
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

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.stream.Collectors;

@Parameters(separators = "=", commandDescription = "Lists all users of the organization")
public class List extends NullScopedCsvCommand<java.util.List<UserOutput>> {

  /**
   * Column titles shown to the user; each one pairs by position with a field-name constant in the
   * same configuration.
   */
  public static final String HEADER_USER_ID = "user ID";
  public static final String HEADER_NAME = "name";
  public static final String HEADER_EMAIL = "email";
  public static final String HEADER_ORG_ROLES = "org roles";
  public static final String HEADER_ACCOUNT_STATE = "account state";

  /**
   * Field names given to the writers; USER_HRN appears only in the quiet output, and STATE only in
   * the CSV output.
   */
  public static final String USER_HRN = "userHrn";
  public static final String USER_ID = "userId";
  public static final String FULL_NAME = "fullName";
  public static final String EMAIL = "email";
  public static final String ROLES = "roles";
  public static final String STATE = "state";

  @Override
  protected java.util.List<UserOutput> getData(ExecutionContext context) {
    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    ReamMemberApi usersApi = projectsClientFactory.build(ReamMemberApi.class);

    // The HRN is computed once and reused unchanged for every page request.
    String realmHrn =
        HrnUtil.buildHRN(
            PrincipalEnum.REALM, context.getPartition(), context.getRealm(), context.getRealm());

    // The spliterator supplies the query parameters for each page, and the page converter turns
    // each response into a tokenized page so the next request can continue from it.
    PageSpliterator<RealmMemberPageWToken> spliterator =
        PageSpliterator.from(
            (params) -> usersApi.getRealmUsers(realmHrn, params), PaginationUtil::toTokenizedPage);

    // Members whose info is null are dropped before construction, because the UserOutput
    // constructor reads fields from the info without a null check.
    return spliterator
        .itemSpliterator(RealmMemberPageWToken::getData)
        .toStream()
        .map(RealmMember::getInfo)
        .filter(Objects::nonNull)
        .map(UserOutput::new)
        .collect(Collectors.toList());
  }

  @Override
  protected String formatCsv(java.util.List<UserOutput> data) {
    return formatAsCsv(data);
  }

  @Override
  protected String formatVerbose(java.util.List<UserOutput> data) {
    return formatAsPrettyPrintedTable(data);
  }

  @Override
  protected String formatQuiet(java.util.List<UserOutput> data) {
    return formatAsQuiet(data);
  }

  /**
   * The verbose table leaves out the account state, uses '|' between columns and puts a width
   * constraint of 50 on the roles column only.
   */
  private String formatAsPrettyPrintedTable(java.util.List<UserOutput> data) {
    BaseWriter<UserOutput> writer = new PrettyPrintWriter<>();
    Configuration configuration =
        Configuration.builder()
            .fieldNames(Arrays.asList(USER_ID, FULL_NAME, EMAIL, ROLES))
            .headers(Arrays.asList(HEADER_USER_ID, HEADER_NAME, HEADER_EMAIL, HEADER_ORG_ROLES))
            .separator('|')
            .widthConstraints(Collections.singletonMap(ROLES, 50))
            .build();
    Collection<String> csvRows = writer.getRows(data, configuration);
    return String.join(System.lineSeparator(), csvRows);
  }

  /**
   * CSV output is the only format that includes the account state column.
   */
  private String formatAsCsv(java.util.List<UserOutput> data) {
    BaseWriter<UserOutput> writer = new CsvWriter<>();
    Configuration configuration =
        Configuration.builder()
            .fieldNames(Arrays.asList(USER_ID, FULL_NAME, EMAIL, ROLES, STATE))
            .headers(
                Arrays.asList(
                    HEADER_USER_ID, HEADER_NAME, HEADER_EMAIL, HEADER_ORG_ROLES,
                    HEADER_ACCOUNT_STATE))
            .build();
    Collection<String> csvRows = writer.getRows(data, configuration);
    return String.join(System.lineSeparator(), csvRows);
  }

  /**
   * Quiet output has a single user-HRN field per member with escaping turned off, so each HRN is
   * printed exactly as received.
   */
  private String formatAsQuiet(java.util.List<UserOutput> data) {
    BaseWriter<UserOutput> writer = new CsvWriter<>();
    Configuration configuration =
        Configuration.builder().fieldNames(Collections.singletonList(USER_HRN)).noEscape().build();
    Collection<String> csvRows = writer.getRows(data, configuration);
    return String.join(System.lineSeparator(), csvRows);
  }
}
