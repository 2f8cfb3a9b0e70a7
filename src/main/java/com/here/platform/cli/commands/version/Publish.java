/*
 * Publishes one artifact for a group ID, artifact ID and version. It first registers the artifact
 * and uploads a generated maven-metadata.xml descriptor under the registered HRN prefix with the
 * fixed suffix "NONE". It then registers again and uploads the file given by --file under the
 * prefix plus the version. Only the uploaded file, as an HRN and file-name pair, appears in the
 * JSON result, which both formatters read back under the "artifacts" key with "hrn" and "artifact"
 * fields. Failures in registration or upload propagate and end the command.
 */
package com.here.platform.cli.commands.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.artifact.api.ArtifactsApi;
import com.here.platform.cli.artifact.model.RegisterArtifactRequest;
import com.here.platform.cli.artifact.model.RegisterArtifactResponse;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonCommand;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@Parameters(separators = "=", commandDescription = "Publishes an artifact")
public class Publish extends JsonCommand {
  private static final int GROUP_ID = 0;
  private static final int ARTIFACT_ID = 1;
  private static final int VERSION = 2;
  private static final String ARTIFACT = "artifact";
  private static final String ARTIFACTS = "artifacts";
  private static final String HRN = "hrn";

  /**
   * Positional values in order: index 0 is the group ID, 1 the artifact ID and 2 the version,
   * matching the GROUP_ID, ARTIFACT_ID and VERSION constants.
   */
  @Parameter(description = "<group ID> <artifact ID> <version>", arity = 3, required = true)
  private java.util.List<String> params;

  @Parameter(names = "--file", description = "Path to an artifact", required = true)
  private String artifactPath;

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    ArtifactsApi artifactsApi = artifactClientFactory.build(ArtifactsApi.class);
    // The user ID from the context's credentials is sent with each registration request.
    String userId = context.getCredentials().getUserId();

    java.util.List<Pair<String, String>> artifacts = new ArrayList<>();

    // The descriptor upload runs before the artifact upload; if it throws, no artifact file is
    // uploaded.
    registerAndPutDescriptor(artifactsApi, userId);
    if (artifactPath != null) {
      registerAndPut(artifactPath, artifactsApi, userId, artifacts);
    }

    JSONArray artifactsArray = new JSONArray();
    // Each pair's key becomes "hrn" and its value "artifact", e.g. ("P:1.0.0", "app.jar") gives
    // {"hrn":"P:1.0.0","artifact":"app.jar"}.
    for (Pair<String, String> artifact : artifacts) {
      JSONObject artifactJson = new JSONObject();
      artifactJson.put(HRN, artifact.getKey());
      artifactJson.put(ARTIFACT, artifact.getValue());
      artifactsArray.put(artifactJson);
    }
    JSONObject artifactsJson = new JSONObject();
    artifactsJson.put(ARTIFACTS, artifactsArray);

    return artifactsJson;
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    final StringBuilder response = new StringBuilder();

    // Quiet output is one line per artifact, file name then HRN separated by a space, with each
    // line ending in a line separator, e.g. "app.jar P:1.0.0".
    for (Object artifactObject : result.getJSONArray(ARTIFACTS)) {
      JSONObject artifactJson = (JSONObject) artifactObject;
      response
          .append(artifactJson.get(ARTIFACT))
          .append(" ")
          .append(artifactJson.get(HRN))
          .append(System.lineSeparator());
    }

    return response.toString();
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    final ArrayList<String> response = new ArrayList<>();

    for (Object artifactObject : jsonObject.getJSONArray(ARTIFACTS)) {
      JSONObject artifactJson = (JSONObject) artifactObject;
      // The HRN is passed through ConsoleFormatHelper.formatHrn before it is placed in the success
      // message; messages are joined by line separators with none at the end.
      response.add(
          String.format(
              "Artifact %s was successfully published",
              ConsoleFormatHelper.formatHrn(artifactJson.getString(HRN))));
    }

    return String.join(System.lineSeparator(), response);
  }

  private void registerAndPutDescriptor(ArtifactsApi artifactsApi, String userId) {
    String artifactId = params.get(ARTIFACT_ID);
    RegisterArtifactResponse response =
        artifactsApi.registerArtifact(
            params.get(GROUP_ID),
            artifactId,
            new RegisterArtifactRequest().userId(userId));

    File artifactMetadata =
        buildArtifactMetadata(params.get(GROUP_ID), artifactId, params.get(VERSION));

    // The descriptor is stored under the registered prefix with the literal version "NONE", so for
    // prefix "P" the HRN is "P:NONE", separate from the versioned artifact HRN.
    String artifactHrn = String.format("%s:%s", response.getHrnPrefix(), "NONE");

    try {
      artifactsApi.putArtifactFile(artifactHrn, "maven-metadata.xml", artifactMetadata);
    } finally {
      // The temp metadata file is deleted whether or not the upload succeeds, because
      // buildArtifactMetadata leaves its removal to the caller.
      FileUtils.deleteQuietly(artifactMetadata);
    }
  }

  /**
   * Builds a minimal Maven metadata document (metadata holding groupId, artifactId and versioning
   * with release, versions/version and lastUpdated) in which release and the single listed version
   * both equal the given version. It serializes the document with a default Transformer and writes
   * it to a new temp file in the platform default charset.
   */
  private static File buildArtifactMetadata(String groupId, String artifactId, String version) {
    try {
      DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
      DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

      // root element
      Document metadata = docBuilder.newDocument();
      Element rootElement = metadata.createElement("metadata");
      metadata.appendChild(rootElement);

      Element groupIdNode = metadata.createElement("groupId");
      groupIdNode.appendChild(metadata.createTextNode(groupId));
      rootElement.appendChild(groupIdNode);

      Element artifactIdNode = metadata.createElement("artifactId");
      artifactIdNode.appendChild(metadata.createTextNode(artifactId));
      rootElement.appendChild(artifactIdNode);

      Element versioningNode = metadata.createElement("versioning");
      rootElement.appendChild(versioningNode);

      Element releaseNode = metadata.createElement("release");
      releaseNode.appendChild(metadata.createTextNode(version));
      versioningNode.appendChild(releaseNode);

      Element versionsNode = metadata.createElement("versions");
      versioningNode.appendChild(versionsNode);

      Element versionNode = metadata.createElement("version");
      versionNode.appendChild(metadata.createTextNode(version));
      versionsNode.appendChild(versionNode);

      Element lastUpdatedNode = metadata.createElement("lastUpdated");
      // lastUpdated is the current instant in ISO-8601 UTC form, as produced by Instant.toString.
      lastUpdatedNode.appendChild(metadata.createTextNode(Instant.now().toString()));
      versioningNode.appendChild(lastUpdatedNode);

      DOMSource domSource = new DOMSource(metadata);
      StringWriter writer = new StringWriter();
      StreamResult result = new StreamResult(writer);

      TransformerFactory tf = TransformerFactory.newInstance();
      Transformer transformer = tf.newTransformer();
      transformer.transform(domSource, result);

      File resultFile = File.createTempFile("artifact-metadata", ".xml");
      FileUtils.writeStringToFile(resultFile, writer.toString(), Charset.defaultCharset());

      return resultFile;
    } catch (ParserConfigurationException | TransformerException | IOException pce) {
      throw new RuntimeException("Cannot create artifact metadata file");
    }
  }

  private void registerAndPut(
      String filePath,
      ArtifactsApi artifactsApi,
      String userId,
      java.util.List<Pair<String, String>> artifacts) {
    String artifactId = params.get(ARTIFACT_ID);
    RegisterArtifactResponse response =
        artifactsApi.registerArtifact(
            params.get(GROUP_ID),
            artifactId,
            new RegisterArtifactRequest().userId(userId));
    try {
      File artifactFile = new File(filePath);
      // For prefix "P" and version "1.0.0" the HRN is "P:1.0.0"; the file is uploaded under its
      // base name only, without directories.
      String artifactHrn = String.format("%s:%s", response.getHrnPrefix(), params.get(VERSION));
      artifactsApi.putArtifactFile(artifactHrn, artifactFile.getName(), artifactFile);
      artifacts.add(Pair.of(artifactHrn, artifactFile.getName()));
    } catch (Exception e) {
      throw new RuntimeException("Cannot publish an artifact", e);
    }
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
