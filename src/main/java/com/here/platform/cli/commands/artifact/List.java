/*
 * Pages through every artifact the API returns and keeps those matching an optional filter,
 * applying a --limit cap. Matches are tested first as a whole artifact HRN, then as a substring of
 * the HRN or artifactId. Results go into a JSON object under one key, which the verbose formatter
 * renders as HRN lines plus a hint and the quiet formatter renders as bare HRNs.
 */
package com.here.platform.cli.commands.artifact;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatNoteMessage;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.artifact.api.ArtifactsApi;
import com.here.platform.cli.artifact.model.Artifact;
import com.here.platform.cli.artifact.model.ListArtifactsResponse;
import com.here.platform.cli.parameters.JsonScopedCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists available artifacts")
public class List extends JsonScopedCommand {

  /**
   * Accepts an artifact HRN whose service is "artifact", with an empty slot after it, a possibly
   * empty realm segment and three non-empty trailing segments.
   */
  private static final String HRN_ARTIFACT_FORMAT_REGEXP = "^hrn:(.+):artifact::(.*):(.+):(.+):(.+)$";
  private static final String ARTIFACTS = "artifacts";

  /**
   * Defaults to the empty string, which filterArtifacts treats as matching every artifact.
   */
  @Parameter(
      description =
          "[filter]", arity = 1)
  private String filter = "";

  @Parameter(
      names = "--limit",
      description =
          "Specifies the maximum number of artifacts returned. If not provided, all available "
              + "artifacts are returned")
  private Integer limit;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    ArtifactsApi artifactsApi = artifactClientFactory.build(ArtifactsApi.class);

    long offset = 0;
    // Requested page size; the offset below advances by the page limit the server reports, not by
    // this value.
    long pageSize = 10000;
    Map<String, Object> queryParams = new HashMap<>();
    queryParams.put("limit", pageSize);
    java.util.List<Artifact> artifacts = new ArrayList<>();
    ListArtifactsResponse artifactList;
    do {
      queryParams.put("offset", offset);
      artifactList = artifactsApi.listArtifacts(queryParams);
      // The offset moves before the empty-page check so it advances even when a page adds nothing.
      offset += getArtifactPageLimit(artifactList);
      if (artifactList.getItems() == null || artifactList.getItems().isEmpty()) {
        // In a do-while, continue jumps to the loop condition, so an empty page is still judged by
        // hasNextArtifactBatch.
        continue;
      }
      // Filtering happens per page, so the limit check in the loop condition counts only matching
      // artifacts.
      artifacts.addAll(artifactList.getItems().stream()
          .filter(artifact -> filterArtifacts(filter, artifact))
          .collect(Collectors.toList()));
    } while (hasNextArtifactBatch(artifacts, artifactList));
    if (limit == null) {
      return new JSONObject().put(ARTIFACTS, new ArrayList<>(artifacts));
    }
    // Math.min guards against limit exceeding the result count: limit 5 with 3 matches returns all
    // 3. The loop can gather more than limit, since a page is added whole.
    return new JSONObject().put(ARTIFACTS, artifacts.subList(0, Math.min(limit, artifacts.size())));
  }

  /**
   * Without a limit, paging continues while pages come back full; with one, it also stops once
   * enough matches are collected.
   */
  private boolean hasNextArtifactBatch(
      java.util.List<Artifact> artifacts, ListArtifactsResponse resourceList) {
    if (limit == null) {
      return isArtifactsBatchFull(resourceList);
    }
    return artifacts.size() < limit && isArtifactsBatchFull(resourceList);
  }

  /**
   * A page counts as full when its item count equals the reported page limit: 10000 items at limit
   * 10000 fetches again, while 3500 items stops.
   */
  private boolean isArtifactsBatchFull(ListArtifactsResponse resourceList) {
    try {
      // A null item list or page surfaces as a NullPointerException, which is rethrown as a
      // RuntimeException with a listing error message.
      return resourceList.getItems().size() == getArtifactPageLimit(resourceList);
    } catch (NullPointerException exception) {
      throw new RuntimeException("Error while getting artifacts list", exception);
    }
  }

  private long getArtifactPageLimit(ListArtifactsResponse resourceList) {
    try {
      return resourceList.getPage().getLimit();
    } catch (NullPointerException exception) {
      throw new RuntimeException("Error while getting artifacts list", exception);
    }
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    // Each array element is expected to be an object carrying an "hrn" string.
    JSONArray artifacts = jsonObject.getJSONArray(ARTIFACTS);
    for (Object artifactObj : artifacts) {
      String hrn = ((JSONObject) artifactObj).getString("hrn");
      response.append(formatHrn(hrn));
      response.append(System.lineSeparator());
    }
    // The hint about the show command is printed only when at least one artifact was listed.
    if (!artifacts.isEmpty()) {
      response
              .append(System.lineSeparator())
              .append("Use ")
              .append(bold(("olp artifact show <artifact HRN>")))
              .append(" to display more information about an artifact");
    }
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    java.util.List<String> response = new ArrayList<>();
    // Produces one HRN per line with no trailing separator; an empty result yields an empty
    // string.
    for (Object hrnObj : result.getJSONArray(ARTIFACTS)) {
      response.add(((JSONObject) hrnObj).getString("hrn"));
    }
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public String getExtendedHelp() {
    return "Lists available artifacts "
        + System.lineSeparator()
        + "[filter] is an optional case-sensitive argument that allows to display "
        + "only artifacts with a matching HRN or artifactId field "
        + System.lineSeparator()
        + "Example: olp artifact list my-artifact"
        + System.lineSeparator()
        + formatNoteMessage(
              "If the [filter] contains an HRN without a realm, CLI will add it automatically");
  }

  /**
   * Returns true for an empty filter, for an artifact-format HRN whose partition, service, region
   * and resource equal the artifact's, or for a filter found inside the HRN or artifactId.
   */
  private boolean filterArtifacts(String filter, Artifact artifact) {
    if (filter == null || filter.isEmpty()) {
      return true;
    }
    // An HRN filter that matches the pattern but differs in those fields still falls through to
    // the substring check below.
    if (filter.matches(HRN_ARTIFACT_FORMAT_REGEXP)) {
      // User typed something like HRN/Resource
      // Since both HRNs for request and response use the same format
      // We can now just parse both and compare fields used to build the HRN
      HRN filterHrn = HRN.fromString(filter);
      HRN hrnFromResponse = HRN.fromString(artifact.getHrn());
      boolean areEqual =
          filterHrn.partition().equals(hrnFromResponse.partition())
              && filterHrn.service().equals(hrnFromResponse.service())
              && filterHrn.region().equals(hrnFromResponse.region())
              && filterHrn.resource().equals(hrnFromResponse.resource());
      if (areEqual) {
        return true;
      }
    }
    // Either field may be null and is then skipped; matching is case-sensitive, as String.contains
    // is.
    java.util.List<String> fieldsToSearch =
        Arrays.asList(
            artifact.getHrn(),
            artifact.getArtifactId());
    for (String field : fieldsToSearch) {
      if (field != null && field.contains(filter)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
