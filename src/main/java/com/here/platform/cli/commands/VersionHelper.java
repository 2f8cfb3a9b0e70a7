/*
 * Finds the newest released CLI version, or the release just before it. findLatestVersion builds
 * an artifact HRN for the CLI, downloads its maven-metadata.xml through the artifact download API,
 * and passes the stream to one of two readers. Both readers share the XML parsing and the lookup
 * of the release element. The second reader also compares the release against every listed
 * version.
 */
package com.here.platform.cli.commands;

import com.github.zafarkhaja.semver.Version;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ArtifactsDownloadApi;
import com.here.platform.cli.apiclient.decoder.InputStreamHolder;
import com.here.platform.cli.enums.Environment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Optional;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class VersionHelper {

  public static final String GROUP_ID = "com.here.platform";
  public static final String ARTIFACT_ID = "cli";
  public static final String VERSION = "NONE";
  /**
   * Filled with partition, group id, artifact id and version; for a partition p this gives
   * "hrn:p:artifact:::com.here.platform:cli:NONE".
   */
  public static final String ARTIFACT_FORMAT = "hrn:%s:artifact:::%s:%s:%s";
  /**
   * Takes a version string: "1.2.3" gives "cli-1.2.3.zip".
   */
  public static final String CLI_NAME = "cli-%s.zip";
  public static final String MAVEN_METADATA = "maven-metadata.xml";

  /**
   * Only building the client and fetching the file are wrapped in the message below. XML and
   * version errors are thrown later, by the readers, with their own messages.
   */
  public Optional<Version> findLatestVersion(ExecutionContext context, boolean downgrade) {
    InputStreamHolder artifactFile;
    try {
      final ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
      final ArtifactsDownloadApi artifactsApi =
          artifactClientFactory.build(ArtifactsDownloadApi.class);

      final String artifactHrn =
          String.format(ARTIFACT_FORMAT, fixHrnPartitionForArtifactService(context), GROUP_ID,
              ARTIFACT_ID, VERSION);
      artifactFile = artifactsApi.getArtifactFile(artifactHrn, MAVEN_METADATA);

    } catch (Exception exception) {
      throw new RuntimeException("Can't obtain information about latest OLP CLI version", exception);
    }

    if (downgrade) {
      return getPreviousArtifactVersion(artifactFile.getInputStream());
    }
    return getLatestArtifactVersion(artifactFile.getInputStream());
  }

  /**
   * The result is never empty: if no release element exists, an exception is thrown instead.
   */
  public Optional<Version> getLatestArtifactVersion(InputStream artifactFileStream) {
    final Document metadataCLI = getMavenMetadataDocument(artifactFileStream);
    final Version releaseVersion = getReleasedArtifactVersion(metadataCLI);
    return Optional.of(releaseVersion);
  }

  public Optional<Version> getPreviousArtifactVersion(InputStream artifactFileStream) {
    final Document metadataCLI = getMavenMetadataDocument(artifactFileStream);
    final Version releaseVersion = getReleasedArtifactVersion(metadataCLI);

    final NodeList versionsList = metadataCLI.getElementsByTagName("version");
    final ArrayList<Version> versions = new ArrayList<>();
    for (int i = 0; i < versionsList.getLength(); i++) {
      versions.add(Version.valueOf(versionsList.item(i).getTextContent()));
    }

    // Sorts all listed versions from newest to oldest and keeps the first one strictly below the
    // release. For versions 1.0.0, 1.2.0 and 2.0.0 with release 2.0.0 this gives 1.2.0; if no
    // version is lower, the result is empty.
    return versions.stream()
        .sorted(Comparator.reverseOrder())
        .filter(it -> it.lessThan(releaseVersion))
        .findFirst();
  }

  /**
   * In staging the artifact is looked up under the production partition; every other environment
   * uses the context's own partition.
   */
  public String fixHrnPartitionForArtifactService(ExecutionContext context) {
    if (context.getEnvironment() == Environment.STAGING) {
      return Environment.PRODUCTION.getPartition();
    }
    return context.getPartition();
  }

  private Document getMavenMetadataDocument(InputStream artifactFileStream) {
    try {
      final DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
      // Reject DOCTYPE declarations so external entities cannot be resolved
      dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      final DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
      return dBuilder.parse(artifactFileStream);
    } catch (ParserConfigurationException | SAXException | IOException e) {
      throw new RuntimeException("Cannot parse artifact metadata file", e);
    }
  }

  private Version getReleasedArtifactVersion(Document metadataCLI) {
    final NodeList release = metadataCLI.getElementsByTagName("release");
    // item(0) is null when the document has no release element, which is caught just below; only
    // the first release element is read.
    final Element item = (Element) release.item(0);
    if (item == null) {
      throw new RuntimeException("Cannot find release version in the metadata file");
    }
    return Version.valueOf(item.getTextContent());
  }

}
