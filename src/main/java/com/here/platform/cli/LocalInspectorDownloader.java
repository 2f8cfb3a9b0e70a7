/*
 * Installs the local inspector JAR in the user's inspector folder, downloading it from the
 * artifact service only when the versioned file is missing. installLocalInspector resolves the
 * target path. getOrLoadFile then rejects the two CN environments, checks write access on Windows,
 * empties the folder and streams the artifact into a temporary file before copying it into place.
 * loadFromArtifactService builds the artifact HRN and API client while the context scope is
 * temporarily replaced. download reads the content-length header so that copyInputStreamToFile can
 * report progress.
 */
package com.here.platform.cli;

import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ArtifactsDownloadApi;
import com.here.platform.cli.apiclient.decoder.InputStreamHolder;
import com.here.platform.cli.enums.Environment;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.progress.ProgressBar;
import com.here.platform.cli.progress.ProgressBarControl;
import com.here.platform.data.local.dataservice.server.VersionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.SystemUtils;

public class LocalInspectorDownloader {
  private static final int EOF = -1;
  private static final int DEFAULT_BUFFER_SIZE = 1024 * 128;
  private static String ARTIFACT_VERSION = VersionInfo.version();
  private static String ARTIFACT_ID = "local-dataservice-inspector";
  private static String GROUP_ID = "com.here.platform.data.local";
  /**
   * The version is part of the file name, so after a CLI upgrade the old JAR no longer matches,
   * the download runs again and cleanFolder removes the older files.
   */
  private static String JAR = ARTIFACT_ID + "-" + ARTIFACT_VERSION + ".jar";
  private static final String DEFAULT_ERROR_MESSAGE = "Cannot install local inspector";

  public static void installLocalInspector(final ExecutionContext context) {
    final File file = getOrCreateFileDirectory(JAR);
    // Creating the directory happens outside this try, so its failure is not wrapped here; inside
    // it the environment exception is rethrown as is, and any other exception, runtime ones
    // included, is wrapped with the default message.
    try {
      getOrLoadFile(file, context);

    } catch (LocalInspectorNotAvailableInEnvironment e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(DEFAULT_ERROR_MESSAGE, e);
    }
  }

  private static Path inspectorFolder() {
    return MainHelper.findHereHomeFolder().resolve("olpcli").resolve("inspector");
  }

  /**
   * A missing folder is a no-op; only direct entries are deleted, and a non-empty subdirectory
   * makes Files.delete fail, which aborts the install as a RuntimeException.
   */
  private static void cleanFolder(Path folder) throws IOException {
    if (Files.exists(folder)) {
      try (Stream<Path> entries = Files.list(folder)) {
        entries.forEach(
            path -> {
              try {
                Files.delete(path);
              } catch (IOException e) {
                throw new RuntimeException("Cannot clean old inspector files", e);
              }
            });
      }
    }
  }

  private static File getOrCreateFileDirectory(String path) {
    final Path folder = inspectorFolder();
    if (!folder.toFile().exists()) {
      try {
        FileUtils.forceMkdir(folder.toFile());
      } catch (IOException exception) {
        throw new RuntimeException(
            "Cannot create directory to download local data inspector", exception);
      }
    }
    return folder.resolve(path).toFile();
  }

  private static File getOrLoadFile(File file, final ExecutionContext context) throws IOException {

    if (!file.exists()) {

      Environment environment = context.getEnvironment();
      final Path folder = file.getParentFile().toPath();

      if (environment.equals(Environment.PRODUCTION_CN)
          || environment.equals(Environment.STAGING_CN)) {
        throw new LocalInspectorNotAvailableInEnvironment(
            String.format(
                "The local inspect commands are not available in the \"%s\" environment",
                environment.getPartition()));
      }

      // On Windows the olpcli folder must be writable; otherwise the install fails before any
      // network call.
      if (SystemUtils.IS_OS_WINDOWS && !Files.isWritable(folder.getParent())) {
        ConsolePrinter.printWarning(
            "Cannot write to the OLP CLI home folder. "
                + "Try running the command prompt as administrator");
        throw new RuntimeException("Inspector download has failed");
      }

      if (!Files.exists(folder)) {
        Files.createDirectory(folder);
      } else {
        cleanFolder(folder);
      }

      ConsolePrinter.printDefault(
          "Downloading local data inspector. This operation might take some minutes, but it is only needed once per CLI version");

      // The download goes to a temporary file and is copied into the inspector folder only once
      // complete, so a failed download leaves no JAR there and the next run tries again.
      final File temp = File.createTempFile(file.getName(), ".jar.part");
      temp.deleteOnExit();
      loadFromArtifactService(temp, context);

      FileUtils.copyFile(temp, file);
    }
    return file;
  }

  private static void loadFromArtifactService(final File tempFile, final ExecutionContext context) {
    String scope = context.getScope();
    try {
      // The original scope is captured first and restored in finally, so the context gets its
      // scope back even when building the client or downloading throws.
      context.setScope("null");
      final ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
      final ArtifactsDownloadApi artifactsApi =
          artifactClientFactory.build(ArtifactsDownloadApi.class);
      // STAGING fetches from the production partition; every other environment uses the context's
      // own partition, giving
      // hrn:<partition>:artifact:::com.here.platform.data.local:local-dataservice-inspector:<version>.
      String artifactHrn =
          String.format(
              "hrn:%s:artifact:::%s:%s:%s",
              context.getEnvironment() == Environment.STAGING ? Environment.PRODUCTION.getPartition()
                  : context.getPartition(),
              GROUP_ID,
              ARTIFACT_ID,
              ARTIFACT_VERSION);
      download(tempFile, artifactsApi, artifactHrn, JAR);
    } finally {
      context.setScope(scope);
    }
  }

  private static void download(
      File tempFile, ArtifactsDownloadApi artifactsApi, String artifactHrn, String path) {
    final InputStreamHolder streamHolder = artifactsApi.getArtifactFile(artifactHrn, path);
    // The response must carry content-length: its first value is parsed as the byte count, so a
    // missing header raises NullPointerException and a non-numeric one NumberFormatException.
    final long size =
        Long.parseLong(
            (String)
                new ArrayList((Collection) streamHolder.getHeaders().get("content-length")).get(0));
    copyInputStreamToFile(streamHolder.getInputStream(), tempFile, size);
  }

  private static void copyInputStreamToFile(
      InputStream inputStream, File targetFile, final long size) {
    try (inputStream;
        FileOutputStream output = FileUtils.openOutputStream(targetFile)) {
      try (final ProgressBarControl pb = ProgressBar.newProgressBar("", size, "KB", 1024L)) {

        // Reads in 131072-byte chunks until read returns -1; only numBytes bytes are written and
        // added to the progress bar, since a read may fill the buffer only partly.
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        int numBytes;
        while (EOF != (numBytes = inputStream.read(buffer))) {
          output.write(buffer, 0, numBytes);
          pb.stepBy(numBytes);
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(
          "Local inspector download has failed. An error occurred while downloading the inspector file",
          e);
    }
  }
}
