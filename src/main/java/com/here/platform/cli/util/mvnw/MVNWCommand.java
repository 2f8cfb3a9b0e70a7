/*
 * Base for commands that run Maven through the downloaded wrapper script. A subclass builds a goal
 * string and hands it to executeInternal, which adds a local repository flag, picks a shell for
 * the OS, injects credentials, sends Maven's standard output to a temp log file and waits for the
 * exit code. The output type decides whether that log is echoed live, a wait warning is printed,
 * or nothing is shown.
 */
package com.here.platform.cli.util.mvnw;

import com.here.platform.cli.config.Credentials;
import com.here.platform.cli.parameters.ConsolePrinter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;

import org.apache.commons.io.input.Tailer;
import org.apache.commons.io.input.TailerListenerAdapter;

public abstract class MVNWCommand {

  private static final String COMMAND_EXECUTION_MAY_TAKE_TIME_WARNING = "Please wait while the command is completed. This may take several minutes";
  private static final String HERE_CREDENTIALS_STRING_ENV = "HERE_CREDENTIALS_STRING";

  protected final Path rootSchemaDir;

  private final String mvnOptions;

  private final OUTPUT_TYPE outputType;

  /**
   * Set only when output type is INHERIT_MVN_OUTPUT; otherwise it stays null, which the sleep and
   * close checks rely on.
   */
  private Tailer tailer;

  public MVNWCommand(Path rootSchemaDir, String mvnOptions, OUTPUT_TYPE outputType) {
    this.rootSchemaDir = rootSchemaDir;
    this.mvnOptions = mvnOptions;
    this.outputType = outputType;
  }

  public abstract int execute(MVNWContext context);

  /**
   * Needs an initialized context (MVNWContext.executeCommand does this first) so getMvnwLocation
   * is not null; returns Maven's exit code, where zero means success.
   */
  protected int executeInternal(MVNWContext context, String mvnwGoal)
      throws InterruptedException, IOException {
    Path mvnwLocation = context.getMvnwLocation();
    mvnwGoal = applyM2RepoLocation(context, mvnwGoal);
    ProcessBuilder processBuilder;
    // Check if the operating system is Windows
    if (System.getProperty("os.name").startsWith("Windows")) {
      // Building a ProcessBuilder to execute a Windows Maven command
      processBuilder = new ProcessBuilder("cmd.exe", "/c", "\"\"" + mvnwLocation.resolve("mvnw.cmd") + "\" " + mvnOptions + " " + mvnwGoal + "\"");
    } else {
      // Building a ProcessBuilder to execute a Unix-like Maven command
      processBuilder = new ProcessBuilder("/bin/sh", "-c", "\"" + mvnwLocation.resolve("mvnw") + "\" " + mvnOptions + " " + mvnwGoal);
    }
    applyCredentials(context, processBuilder);
    // The wrapper folder also holds the .mvn/wrapper properties that MVNWContext writes.
    processBuilder.directory(mvnwLocation.toFile());
    // Standard output always goes to a new temp log rather than the console; standard error is
    // shown directly.
    File olpCliLog = File.createTempFile("olpcli", ".log");
    processBuilder.redirectOutput(olpCliLog);
    processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);
    if (OUTPUT_TYPE.INHERIT_MVN_OUTPUT.equals(outputType)) {
      // The tailer is created before the process starts, so the log's first lines are not missed.
      tailContent(olpCliLog);
    } else if (OUTPUT_TYPE.DEFAULT.equals(outputType)) {
      // OMIT_ALL prints neither the log nor the warning.
      ConsolePrinter.printWarning(COMMAND_EXECUTION_MAY_TAKE_TIME_WARNING);
    }
    int mvnwExitCode;
    try {
      Process start = processBuilder.start();
      mvnwExitCode = start.waitFor();
      if (tailer != null) {
        // The tailer reads the log every 10 ms; a few more rounds let it print the lines written
        // last before it is closed.
        Thread.sleep(100L);
      }
    } finally {
      // Closing in finally stops the tailer even when start or waitFor throws.
      if (tailer != null) {
        tailer.close();
      }
    }

    ConsolePrinter.printDefault("");
    if (mvnwExitCode != 0) {
      // A shutdown hook prints the path when the JVM exits, so it appears after any later CLI
      // output.
      printLogFilePathOnExit(olpCliLog);
    }
    return mvnwExitCode;
  }

  private void printLogFilePathOnExit(File olpCliLog) {
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      ConsolePrinter.printDefault("Log file path: " + olpCliLog);
    }));
  }

  private void applyCredentials(MVNWContext context, ProcessBuilder processBuilder) {
    Credentials credentials = context.getCredentials();
    // Credentials reach Maven through the environment instead of the command line.
    processBuilder.environment().put(HERE_CREDENTIALS_STRING_ENV, credentials.toHereCredentialsString());
  }

  private String applyM2RepoLocation(MVNWContext context, String mvnwGoal) {
    // For example, goal "clean install -f /s" becomes clean install -f /s
    // "-Dmaven.repo.local=<wrapper folder>/m2_repo", keeping downloaded artifacts beside the
    // wrapper.
    return mvnwGoal + " \"-Dmaven.repo.local=" + context.getMvnwLocation().resolve("m2_repo") + "\"";
  }

  private void tailContent(File olpCliLog) {
    tailer = Tailer
        .builder()
        .setFile(olpCliLog)
        .setTailerListener(new TailerListenerAdapter() {
          @Override
          public void handle(final String line) {
            ConsolePrinter.printDefault(line);
          }
        })
        .setDelayDuration(Duration.ofMillis(10L))
        .get();
  }

  /**
   * DEFAULT warns that the run may take minutes, INHERIT_MVN_OUTPUT echoes the Maven log live, and
   * OMIT_ALL shows neither.
   */
  public enum OUTPUT_TYPE {
    DEFAULT, INHERIT_MVN_OUTPUT, OMIT_ALL
  }
}
