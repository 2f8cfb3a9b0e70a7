/*
 * Lists the apps the caller can access by sending one list request with a result limit and at most
 * one permission action, then filtering the returned items locally by the positional filter text
 * against HRN, ID, name and description. The kept apps are serialized to JSON, which the two
 * format methods turn into console text: a two-column HRN and name table, or in quiet mode just
 * the HRNs, one per line. The option check in validate runs before any API client is built, so
 * conflicting action flags fail without a request.
 */
package com.here.platform.cli.commands.app;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.model.AppInfo;
import com.here.platform.cli.auth.Action;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.FilterUtil;

import java.util.ArrayList;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists the apps you can access")
public class List extends NullScopedJsonCommand {

  /**
   * Sent as the request's limit when --limit is not given.
   */
  private static final int DEFAULT_LIMIT = 100;

  /**
   * Passed unchanged to FilterUtil for every returned app, together with its HRN, ID, name and
   * description.
   */
  @Parameter(description = "[filter]", arity = 1)
  private String filter = "";

  @Parameter(
      names = "--limit",
      description = "Specifies the maximum number of apps returned, the default value is 100")
  private int limit = DEFAULT_LIMIT;

  @Parameter(
      names = "--read",
      description =
          "Filters the list of returned apps based on the caller having the "
              + "read permission action over the returned apps")
  private boolean read = false;

  @Parameter(
      names = "--write",
      description =
          "Filters the list of returned apps based on the caller having the "
              + "write permission action over the returned apps")
  private boolean write = false;

  @Parameter(
      names = "--manage",
      description =
          "Filters the list of returned apps based on the caller having the "
              + "manage permission action over the returned apps")
  private boolean manage = false;

  @Parameter(
      names = "--share",
      description =
          "Filters the list of returned apps based on the caller having the "
              + "share permission action over the returned apps")
  private boolean share = false;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // Runs first so that a ParameterException for conflicting flags is raised before the API
    // client is created or called.
    validate();
    final ApplicationManagementApi applicationManagementApi =
        AppCommandGroup.buildApplicationManagementApi(context);

    final java.util.List<AppInfo> result = getApplications(applicationManagementApi);

    return AppSerializer.serializeApps(result);
  }

  private void validate() {
    // Counts the flags that are set; for example --read --write gives a count of 2 and is
    // rejected, while zero or one flag passes.
    if (Stream.of(read, write, manage, share).filter(Boolean.TRUE::equals).count() > 1)
      throw new ParameterException(
          "Only one permission action (--read/--write/--manage/--share) can be specified");
  }

  private java.util.List<AppInfo> getApplications(final ApplicationManagementApi applicationManagementApi) {
    final ApplicationManagementApi.ListApplicationsQueryParams queryParams =
        new ApplicationManagementApi.ListApplicationsQueryParams();
    queryParams.limit(limit);
    // The action is added to the query only when a flag is set; with no flag the query carries
    // just the limit.
    getActionFilter().ifPresent(queryParams::action);

    // Only the items of this single response are filtered, so apps the server left out because of
    // the limit are never matched, and the result can hold fewer than limit entries.
    return applicationManagementApi
        .listApplications(queryParams)
        .getItems()
        .stream()
        .filter(app -> FilterUtil.applyFilter(filter, app.getHrn(), app.getId(), app.getName(), app.getDescription()))
        .collect(Collectors.toList());
  }

  /**
   * The checks run in a fixed order, but validate has already ensured that at most one flag is
   * true.
   */
  private Optional<String> getActionFilter() {
    if (read) {
      return Optional.of(Action.READ.toString());
    }
    if (write) {
      return Optional.of(Action.WRITE.toString());
    }
    if (manage) {
      return Optional.of(Action.MANAGE.toString());
    }
    if (share) {
      return Optional.of(Action.SHARE.toString());
    }
    return Optional.empty();
  }

  @Override
  protected String formatJson(final JSONObject jsonObject) {
    // Width of the HRN column; the NAME heading and each name start after it.
    final int padFactor = 75;
    final StringBuilder response = new StringBuilder();
    final JSONArray apps = jsonObject.getJSONArray("apps");
    final String header =
        ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(AppProperties.HRN.toString().toUpperCase(), padFactor)
                    + AppProperties.NAME.toString())
            + System.lineSeparator();

    response.append(header);

    for (final Object appObj : apps) {
      // getString throws a JSONException if an app object lacks the hrn or name key.
      final String hrn = ((JSONObject) appObj).getString(AppProperties.HRN.toString());
      final String name = ((JSONObject) appObj).getString(AppProperties.NAME.toString());
      final String formattedHRN = ConsoleFormatHelper.formatHrn(hrn);
      // widen the padding by the extra characters added when formatting the HRN
      response
          .append(ConsoleFormatHelper.padRight(formattedHRN, padFactor + (formattedHRN.length() - hrn.length())))
          .append(name)
          .append(System.lineSeparator());
    }

    // The usage hint is printed only when at least one app is listed; an empty list shows just the
    // header.
    if (!apps.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append("Use ")
          .append(ConsoleFormatHelper.bold("olp app show <app HRN>"))
          .append(" to display more information about an app");
    }

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(final JSONObject result) {
    final ArrayList<String> response = new ArrayList<>();
    // Reads the literal hrn key; with no apps the joined result is an empty string.
    for (final Object hrnObj : result.getJSONArray("apps")) {
      response.add(((JSONObject) hrnObj).getString("hrn"));
    }
    return String.join(System.lineSeparator(), response);
  }
}
