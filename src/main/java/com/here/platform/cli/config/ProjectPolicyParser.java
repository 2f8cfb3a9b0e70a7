package com.here.platform.cli.config;

import com.beust.jcommander.ParameterException;
import com.here.platform.cli.InputStreamHelper;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyRequestBody;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyRequestBodyPermissions;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Supports parsing of Project Policy JSON */
public final class ProjectPolicyParser {
  /**
   * Creates a ProjectPolicyParser by reading an JSON file stream. There is no sanity check of the
   * information contained in the stream and a JSONException will be thrown if any problem occurs.
   *
   * @param input the input stream
   * @return the ProjectPolicyParser
   */
  public static ProjectPolicyParser fromStream(final InputStream input) {
    final JSONObject document = new JSONObject(new JSONTokener(input));
    return new ProjectPolicyParser(document);
  }

  /**
   * Creates a ProjectPolicyParser by reading a JSON string. There is no sanity check of the
   * information contained in the string and a JSONException will be thrown if any problem occurs.
   *
   * @param input the project policy string JSON
   * @return the ProjectPolicyParser
   */
  public static ProjectPolicyParser fromString(final String input) {
    final JSONObject document = new JSONObject(new JSONTokener(input));
    return new ProjectPolicyParser(document);
  }

  /**
   * Creates a ProjectPolicyParser by reading an JSON file. There is no sanity check of the
   * information contained in the stream and a JSONException will be thrown if any problem occurs.
   *
   * @param file the project policy JSON
   * @return the ProjectPolicyParser
   */
  public static ProjectPolicyParser fromFile(final String file) throws FileNotFoundException {
    FileInputStream fileInputStream;
    try {
      fileInputStream = new FileInputStream(file);
    } catch (FileNotFoundException fileNotFoundException) {
      // The error is rethrown with the working directory, so the user can see where a relative
      // path was resolved.
      throw new FileNotFoundException(
          "Error: file " + file + " does not exist in " + System.getProperty("user.dir"));
    }
    return fromStream(fileInputStream);
  }

  /**
   * Parsed policy. This method parses a project policy JSON extracting information and populating a
   * project policy request body.
   *
   * @return the populated project policy request body.
   * @throws JSONException if an exception occurs while parsing the JSON document.
   */
  public ProjectPolicyRequestBody getProjectPolicy() throws JSONException {
    final ProjectPolicyRequestBody projectPolicyRequestBody = new ProjectPolicyRequestBody();

    // isNull is true both for a missing key and for a JSON null, so either case leaves the field
    // unset.
    if (!document.isNull("id")) {
      // getString throws JSONException when the value is not a string.
      projectPolicyRequestBody.id(document.getString("id"));
    }
    if (!document.isNull("name")) {
      projectPolicyRequestBody.name(document.getString("name"));
    }
    if (!document.isNull("description")) {
      // optString turns non-string values into text instead of throwing. The same applies to
      // resourceType below.
      projectPolicyRequestBody.description(document.optString("description"));
    }
    if (!document.isNull("permissions")) {
      JSONArray jsonPermissions = document.getJSONArray("permissions");
      projectPolicyRequestBody.permissions(parsePermissions(jsonPermissions));
    }

    return projectPolicyRequestBody;
  }

  /**
   * A null path is rejected with ParameterException. Parse errors are rethrown as RuntimeException
   * carrying the path and the parser message.
   */
  public static ProjectPolicyRequestBody getProjectPolicyFromConfig(String configFilePath) {
    if (configFilePath != null) {
      try {
        ProjectPolicyParser policyParser = ProjectPolicyParser
            .fromStream(InputStreamHelper.open(configFilePath));
        return policyParser.getProjectPolicy();
      } catch (JSONException e) {
        throw new RuntimeException("Couldn't parse the project policy configuration " + configFilePath
            + System.lineSeparator() + e.getMessage());
      }
    }
    throw new ParameterException("Config file path is mandatory");
  }

  private List<ProjectPolicyRequestBodyPermissions> parsePermissions(JSONArray jsonPermissions) throws JSONException {
    final List<ProjectPolicyRequestBodyPermissions> permissions = new ArrayList<>();
    for(final Object permissionJson: jsonPermissions) {
      // Each permission entry must be a JSON object. Any other element fails the cast with
      // ClassCastException, not JSONException.
      permissions.add(parsePermission((JSONObject) permissionJson));
    }
    return permissions;
  }

  private ProjectPolicyRequestBodyPermissions parsePermission(JSONObject permissionJson) throws JSONException {
    final ProjectPolicyRequestBodyPermissions permission =
        new ProjectPolicyRequestBodyPermissions();

    if (!permissionJson.isNull("resource")) {
      permission.resource(permissionJson.getString("resource"));
    }
    if (!permissionJson.isNull("resourceType")) {
      permission.resourceType(permissionJson.optString("resourceType"));
    }
    if (!permissionJson.isNull("allowedActions")) {
      JSONArray allowedActionsArray = permissionJson.getJSONArray("allowedActions");
      permission.allowedActions(parseStringArray(allowedActionsArray));
    }

    return permission;
  }

  private List<String> parseStringArray(JSONArray jsonStrings) throws JSONException {
    // The list is presized to the array length. getString throws when an element is not a string.
    final List<String> strings = new ArrayList<>(jsonStrings.length());
    for (int i = 0; i < jsonStrings.length(); i++) {
      strings.add(jsonStrings.getString(i));
    }
    return strings;
  }

  private ProjectPolicyParser(final JSONObject document) {
    this.document = document;
  }

  private final JSONObject document;
}
