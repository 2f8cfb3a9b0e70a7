/*
 * Implements the hidden-when-toggled `version update` subcommand, which replaces the running CLI
 * JAR with a newer version, or an older one with `--downgrade`. `executeVerbose` locates the
 * running JAR and compares its version with the one `VersionHelper` picks. When a change is
 * needed, `updateCLITool` downloads the release ZIP into a temp folder, extracts it beside the
 * current JAR and starts a detached shell process to delete the old JAR. Any I/O failure surfaces
 * as an unchecked exception.
 */
package com.here.platform.cli.commands.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.github.zafarkhaja.semver.Version;
import com.here.platform.cli.AppInfo;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ArtifactsDownloadApi;
import com.here.platform.cli.apiclient.decoder.InputStreamHolder;
import com.here.platform.cli.commands.VersionHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.progress.ProgressBar;
import com.here.platform.cli.progress.ProgressBarControl;
import com.here.platform.cli.util.ToggleUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.SystemUtils;

/**
 * olp version update command
 */
@Parameters(separators = "=", commandDescription = "Updates CLI to the latest available version")
public class Update extends NullScopedCommand {
    /**
     * Matches the value `InputStream.read` returns at end of stream.
     */
    private static final int EOF = -1;
    /**
     * 131072 bytes per read while downloading.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 128;

    /**
     * Passed to `findLatestVersion`, so it also changes which version is looked up, not only the
     * comparison below.
     */
    @Parameter(names = "--downgrade", description = "Downgrades CLI to the previous available version", hidden = true)
    private boolean downgrade = false;

    @Override
    public String executeVerbose(ExecutionContext context) throws RuntimeException {
        // While this toggle is active the command only returns a message and touches no files;
        // `hidden()` uses the same toggle.
        if (ToggleUtil.isActive("version.update")) {
            return "`olp version update` is disabled for the cli version installed using package manager. " +
                    "Please use the package manager to update";
        }

        // This is the JAR the classes were loaded from, and its parent folder is where the new
        // version is extracted.
        File installedExecutable = findCurrentCLIPath();
        File destinationLocation = installedExecutable.getParentFile();

        // On Windows, write access is checked before anything is downloaded, so a failure leaves
        // no partial work.
        if (SystemUtils.IS_OS_WINDOWS && !Files.isWritable(destinationLocation.toPath())) {
            ConsolePrinter.printWarning("Cannot write to the OLP CLI home folder. Try running the command prompt as administrator");
            throw new RuntimeException("Version update command has failed");
        }

        ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
        ArtifactsDownloadApi artifactsApi = artifactClientFactory.build(ArtifactsDownloadApi.class);

        Version currentVersion = Version.valueOf(AppInfo.getVersionNumber());
        String result = String.format("The version %s is up-to-date", currentVersion);
        VersionHelper versionHelper = new VersionHelper();
        return versionHelper.findLatestVersion(context, downgrade)
                .map(latestAvailableVersion -> {
                    // With `--downgrade`, the current 1.5.0 and a found 1.4.0 triggers a
                    // downgrade. Without it, 1.5.0 against a found 1.6.0 triggers an update. An
                    // equal version, or no version found, yields the up-to-date message.
                    if (downgrade && currentVersion.greaterThan(latestAvailableVersion)) {
                        updateCLITool(context, artifactsApi, versionHelper, latestAvailableVersion, installedExecutable);
                        return String.format("OLP CLI was successfully downgraded to %s", latestAvailableVersion);
                    } else if (currentVersion.lessThan(latestAvailableVersion)) {
                        updateCLITool(context, artifactsApi, versionHelper, latestAvailableVersion, installedExecutable);
                        return String.format("OLP CLI was successfully updated to %s", latestAvailableVersion);
                    }
                    return result;
                }).orElse(result);
    }

    private void updateCLITool(ExecutionContext context, ArtifactsDownloadApi artifactsApi,
                               VersionHelper versionHelper, Version latestVersion, File currentCLIPath) {
        // The HRN takes the partition from the context, group `com.here.platform`, artifact `cli`
        // and the target version.
        String artifactHrn = String.format("hrn:%s:artifact:::%s:%s:%s",
                versionHelper.fixHrnPartitionForArtifactService(context), "com.here.platform", "cli", latestVersion);
        String lastVersionZipName = String.format("cli-%s.zip", latestVersion);
        Path downloadedPath = downloadToFolder(artifactsApi, artifactHrn, lastVersionZipName);
        unzipVersion(downloadedPath, currentCLIPath.getParentFile());
        // Runs last, after extraction has succeeded, so the old JAR is only removed once the new
        // files are in place.
        cleanupResource(currentCLIPath, System.getProperty("os.name"));
    }

    private Path downloadToFolder(ArtifactsDownloadApi artifactsApi,
                                  String artifactHrn,
                                  String lastVersionZipName) {
        Path cliTempDir;
        try {
            cliTempDir = Files.createTempDirectory("olp_cli_");
            // `deleteOnExit` deletes in reverse registration order, so registering the folder
            // before the file lets the file go first and the then-empty folder second.
            cliTempDir.toFile().deleteOnExit();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot create OLP CLI temp folder", e);
        }

        Path downloadedPath = Paths.get(cliTempDir.toString(), lastVersionZipName);
        downloadedPath.toFile().deleteOnExit();
        InputStreamHolder cliZipHolder = artifactsApi.getArtifactFile(artifactHrn, lastVersionZipName);
        // The first `content-length` header value is used only as the progress bar's total.
        long cliZipSize = Long.valueOf(new ArrayList<String>(cliZipHolder.getHeaders().get("content-length")).get(0));
        copyInputStreamToFile(cliZipHolder.getInputStream(), downloadedPath.toFile(), cliZipSize);
        return downloadedPath;
    }

    private void copyInputStreamToFile(InputStream source, File destination, long size) {
        // Listing the existing `source` here makes try-with-resources close the network stream as
        // well as the file.
        try (source;
             FileOutputStream output = FileUtils.openOutputStream(destination)) {
            // The progress bar counts bytes but displays KB, using 1024 as the divisor.
            try (ProgressBarControl pb = ProgressBar.newProgressBar("", size, "KB", 1024L)) {
                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                int bytesRead;
                while (EOF != (bytesRead = source.read(buffer))) {
                    output.write(buffer, 0, bytesRead);
                    pb.stepBy(bytesRead);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Version update has failed." +
                    " An error occurred while downloading OLP CLI files", e);
        }
    }

    private void unzipVersion(Path source, File destination) {
        try (ZipFile cliZip = new ZipFile(source.toFile())) {
            Enumeration<? extends ZipEntry> cliEntries = cliZip.entries();
            // The canonical form resolves `..` and symlinks, so the prefix test below compares
            // real locations.
            Path destinationRoot = destination.getCanonicalFile().toPath();

            while (cliEntries.hasMoreElements()) {
                ZipEntry cliEntry = cliEntries.nextElement();
                File entryDestination = new File(destination, cliEntry.getName());
                // An entry such as `../x` resolves outside the target folder and aborts the whole
                // extraction. Entries already written stay in place.
                if (!entryDestination.getCanonicalFile().toPath().startsWith(destinationRoot)) {
                    // This is caught by the outer handler, so it is reported as a ZIP extraction
                    // failure.
                    throw new IOException("ZIP entry is outside of the target folder: " + cliEntry.getName());
                }
                try (InputStream in = cliZip.getInputStream(cliEntry);
                     OutputStream out = new FileOutputStream(entryDestination)) {
                    IOUtils.copy(in, out);
                } catch (IOException e) {
                    throw new UncheckedIOException("Version update failed. Error while copying OLP CLI files", e);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Failed to extract ZIP archive", e);
        }
    }

    private File findCurrentCLIPath() {
        try {
            // For a packaged CLI the code-source location is the JAR file itself, not its folder.
            return new File(Update.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException e) {
            throw new RuntimeException("Cannot retrieve path to the OLP CLI JAR");
        }
    }

    private void cleanupResource(File currentlyExecutable, String OS) {

        ProcessBuilder pb;

        // The OS name comes from the `os.name` property, so anything not starting with "Windows"
        // takes the POSIX shell branch.
        if (OS.startsWith("Windows")) {
            String command = getCleanupCommand(currentlyExecutable);
            pb = new ProcessBuilder("cmd.exe", "/c", command);
        } else {
            // Single-quote the path so the shell treats it as one literal argument
            String quotedPath = "'" + currentlyExecutable.toString().replace("'", "'\\''") + "'";
            // Pinging localhost six times delays the delete by about five seconds; the process is
            // started but not waited for.
            pb = new ProcessBuilder("/bin/sh", "-c",
                    " ping localhost -c 6 > /dev/null && rm -f " + quotedPath);
        }
        try {
            // Only a failure to start the process is reported; a failed delete inside the spawned
            // shell goes unnoticed.
            pb.start();
        } catch (IOException e) {
            throw new UncheckedIOException("Cleanup after update failed", e);
        }
    }

    private String getCleanupCommand(File currentlyExecutable) {
        // With admin rights, an elevated hidden PowerShell removes the file without the ping
        // delay. Otherwise `cmd` waits via ping and then runs `del`.
        if (isAdmin()) {
            return String.format("powershell.exe Start-Process -FilePath powershell -verb runAs" +
                            " -WindowStyle Hidden -ArgumentList {Remove-Item '%s'}",
                    currentlyExecutable.getAbsolutePath());
        }
        return String.format("ping localhost -n 6 > nul && del \"%s\"", currentlyExecutable);
    }

    // Treats write access to the Windows directory as having administrator rights
    public static boolean isAdmin() {
        String windowsHome = System.getenv("windir");
        return Files.isWritable(Paths.get(windowsHome));
    }

    @Override
    public boolean hidden() {
        // Keeps the command out of help output in exactly the case where `executeVerbose` refuses
        // to run.
        return ToggleUtil.isActive("version.update");
    }
}
