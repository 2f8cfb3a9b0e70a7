/*
 * Prepares a Maven wrapper in a temp folder and then hands itself to a command that runs Maven
 * from it. Setup first requires the user's settings.xml, reuses or downloads the wrapper archive
 * into a folder keyed by the CLI version, extracts it in place and writes the wrapper properties.
 * The download asks the artifact service for the newest wrapper distribution and falls back to a
 * fixed public URL on any error. The command reads the wrapper folder and credentials back through
 * the getters.
 */
package com.here.platform.cli.util.mvnw;

import com.google.common.annotations.VisibleForTesting;
import com.here.platform.cli.AppInfo;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ArtifactsDownloadApi;
import com.here.platform.cli.apiclient.decoder.InputStreamHolder;
import com.here.platform.cli.artifact.api.ArtifactsApi;
import com.here.platform.cli.artifact.model.Artifact;
import com.here.platform.cli.artifact.model.ListArtifactsResponse;
import com.here.platform.cli.config.Credentials;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.util.PortalUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;

public class MVNWContext {

  private static final String MVNW_ARTIFACT_GROUP_ID = "com.here.platform.schema.dependency";
  private static final String MVNW_ARTIFACT_ID = "maven-wrapper-distribution";
  @VisibleForTesting
  static final String MVNW_FALLBACK_URL = "https://repo.maven.apache.org/maven2/org/apache/maven/wrapper/maven-wrapper-distribution/3.1.1/maven-wrapper-distribution-3.1.1-bin.zip";

  private static final String MVNW_PROPERTIES =
      "distributionUrl=https://repo.maven.apache.org/maven2/org/apache/maven/apache-maven/3.6.3"
          + "/apache-maven-3.6.3-bin.zip";

  private final MVNWCommand command;
  private final ExecutionContext executionContext;

  private Path mvnwLocation;

  public MVNWContext(MVNWCommand command, ExecutionContext executionContext) {
    this.command = command;
    this.executionContext = executionContext;
  }

  /**
   * init must finish before execute, because commands resolve the wrapper script from
   * mvnwLocation, which is null until then.
   */
  public int executeCommand() throws IOException {
    init();

    return command.execute(this);
  }

  private void init() throws IOException {
    // Checked first so a missing settings file fails before anything is downloaded.
    checkSettingsXml();

    Path mvnwZipLocation = getOrCreateMVNWTempFolder();
    mvnwZipLocation = downloadOrGetMVNW(mvnwZipLocation, "mvnw.zip");
    unzipMVNW(mvnwZipLocation);

    // The archive is extracted into its own folder, so the wrapper folder is the zip's parent.
    mvnwLocation = mvnwZipLocation.getParent();

    createMavenWrapperProperties(mvnwLocation);
  }

  private void checkSettingsXml() {
    Path settingsXml = Paths.get(System.getProperty("user.home"))
        .resolve(".m2")
        .resolve("settings.xml");
    // Fails with a message pointing at the portal's repository profile page where the file content
    // is offered.
    if (!settingsXml.toFile().exists()) {
      StringBuilder errorMessage = new StringBuilder()
          .append("File ").append(settingsXml).append(" does not exist.")
          .append(" Please create it with the content from the page: ")
          .append(PortalUtils.getPortalUrl(executionContext))
          .append("profile/repository");

      throw new RuntimeException(errorMessage.toString());
    }
  }

  private Path getOrCreateMVNWTempFolder() {
    // Including the CLI version makes each CLI release use its own wrapper, download and
    // repository cache.
    return getOrCreateTempFolder("olp_mvnw_" + AppInfo.getVersionNumber());
  }

  /**
   * Package-private; returns the folder path whether or not it already existed.
   */
  Path getOrCreateTempFolder(String name) {
    String tempFolder = System.getProperty("java.io.tmpdir");
    File mvnwTempFolder = new File(tempFolder, name);

    if (!mvnwTempFolder.exists()) {
      mvnwTempFolder.mkdirs();
    }

    return mvnwTempFolder.toPath();
  }

  private Path downloadOrGetMVNW(Path targetDir, String fileName) throws IOException {
    Path mvnwZipLocation = targetDir.resolve(fileName);
    // An existing archive is reused as is; only a missing one triggers a download.
    if (!mvnwZipLocation.toFile().exists()) {
      InputStream mvnwDistribution;
      try {
        // Any failure, including an empty artifact list making get(0) throw, lands in the catch
        // and switches to the fallback URL.
        mvnwDistribution = getLatestMavenWrapperDistribution().getInputStream();
      } catch (Exception e) {
        ConsolePrinter.printWarning(
            "Can't download MVNW archive due to error: " + e + ". Command execution will be slower "
                + "than "
                + "usual");
        URL url = new URL(MVNW_FALLBACK_URL);
        mvnwDistribution = url.openStream();
      }
      // Writing to a .part file and then moving it means an interrupted download never leaves a
      // truncated mvnw.zip that later runs would reuse.
      Path partialZipLocation = targetDir.resolve(fileName + ".part");
      try (ReadableByteChannel readableByteChannel = Channels.newChannel(mvnwDistribution);
          FileOutputStream fileOutputStream = new FileOutputStream(partialZipLocation.toFile())) {
        fileOutputStream.getChannel().transferFrom(readableByteChannel, 0, Long.MAX_VALUE);
      }
      Files.move(partialZipLocation, mvnwZipLocation, StandardCopyOption.REPLACE_EXISTING);
    }

    return mvnwZipLocation;
  }

  private InputStreamHolder getLatestMavenWrapperDistribution() {
    ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(executionContext);
    ArtifactsApi artifactsApi = artifactClientFactory.build(ArtifactsApi.class);
    // Sorting by version in descending order puts the newest wrapper distribution first, and the
    // limit fetches the whole list in one page.
    ArtifactsApi.ListArtifactsQueryParams listArtifactsQueryParams = new ArtifactsApi.ListArtifactsQueryParams()
        .groupId(MVNW_ARTIFACT_GROUP_ID)
        .limit(Integer.MAX_VALUE)
        .order("DESC")
        .sort("version")
        .artifactId(MVNW_ARTIFACT_ID);

    ListArtifactsResponse listArtifactsResponse = artifactsApi.listArtifacts(
        listArtifactsQueryParams);
    Artifact artifact = listArtifactsResponse.getItems().get(0);
    ArtifactsDownloadApi artifactsDownloadApi = artifactClientFactory.build(
        ArtifactsDownloadApi.class);
    // The file name is built as artifactId-version.zip, for example
    // maven-wrapper-distribution-1.2.zip for version 1.2.
    return artifactsDownloadApi.getArtifactFile(
        artifact.getHrn(),
        artifact.getArtifactId() + "-" + artifact.getVersion() + ".zip");
  }

  /**
   * Runs on every init, so extracted files are rewritten from the archive each time.
   */
  private void unzipMVNW(Path mvnwZipLocation) {
    File mvnZipFolder = mvnwZipLocation.getParent().toFile();
    try (ZipFile mvnwZip = new ZipFile(mvnwZipLocation.toFile())) {
      Enumeration<? extends ZipEntry> mvnwEntries = mvnwZip.entries();
      while (mvnwEntries.hasMoreElements()) {
        ZipEntry mvnwEntry = mvnwEntries.nextElement();
        File entryDestination = new File(mvnZipFolder, mvnwEntry.getName());
        if (mvnwEntry.isDirectory()) {
          entryDestination.mkdirs();
        } else {
          // Parent folders are created here because file entries can come before their directory
          // entries, or have none.
          entryDestination.getParentFile().mkdirs();

          try (InputStream in = mvnwZip.getInputStream(mvnwEntry);
              OutputStream out = Files.newOutputStream(entryDestination.toPath())) {
            IOUtils.copy(in, out);
          } catch (IOException e) {
            // This UncheckedIOException is not an IOException, so it passes through the outer
            // catch unchanged.
            throw new UncheckedIOException("Schema generation failed. "
                + "Error while copying MVNW files", e);
          }

          // Every extracted file is marked executable for all users, so the shell can start the
          // mvnw script.
          entryDestination.setExecutable(true, false);
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException("Failed to extract MVNW zip archive", e);
    }
  }

  /**
   * Rewritten on every init, so the wrapper always uses the Maven distribution named in
   * MVNW_PROPERTIES.
   */
  private void createMavenWrapperProperties(Path mvnwDir) throws IOException {
    Path wrapper = mvnwDir.resolve(".mvn").resolve("wrapper");
    wrapper.toFile().mkdirs();

    Path properties = wrapper.resolve("maven-wrapper.properties");
    Files.write(properties, MVNW_PROPERTIES.getBytes());
  }

  /**
   * Null until executeCommand has run init.
   */
  public Path getMvnwLocation() {
    return mvnwLocation;
  }

  public Credentials getCredentials() {
    return executionContext.getCredentials();
  }


}
