/*
 * Static helpers shared by the pipeline commands: resolving a version id or the keyword "last",
 * cancelling or deactivating a version and blocking until the resulting operation finishes,
 * uploading a package file, and looking up the app HRN. The removal helpers chain: the state of a
 * PipelineVersion decides which operation is started, and waitForOperationCompleted polls that
 * operation until it succeeds, fails or runs out of retries.
 */
package com.here.platform.cli.commands.pipeline;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.apiclient.SelfServiceClientProvisioningFactory;
import com.here.platform.cli.commands.group.member.AppRegistrationApi;
import com.here.platform.cli.pipeline.api.PackagesApi;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.Operation;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.io.File;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

public final class PipelineCommandUtil {

  private static final String LAST_VERSION = "last";

  private PipelineCommandUtil() {}

  /**
   * Blocks until the operation reaches SUCCEEDED. Each poll fetches the operation by the id of the
   * last fetched result. A timeout or a FAILED state becomes a RuntimeException.
   */
  public static void waitForOperationCompleted(
      UUID pipelineId,
      UUID versionId,
      PipelineVersionsApi pipelineVersionsApi,
      Operation newOperation) {
    final int numberOfRetries = 360;
    final int pollIntervalTime = 10;
    try {
      PollAsyncUtil.pollAsyncAPI(
          newOperation,
          (operation) ->
              pipelineVersionsApi.getPipelineVersionOperation(
                  pipelineId.toString(),
                  versionId.toString(),
                  operation.getId().toString(),
                  UUIDUtil.randomUUID(),
                  UUIDUtil.randomUUID()),
          (operation) -> operation.getState() == Operation.StateEnum.SUCCEEDED,
          (operation) -> operation.getState() == Operation.StateEnum.FAILED,
          numberOfRetries,
          pollIntervalTime);
    } catch (TimeoutException e) {
      // The limit in the message is computed from the two constants: 360 retries times 10 gives
      // "3600s".
      throw new RuntimeException(
          "Pipeline operation didn't complete in "
              + numberOfRetries * pollIntervalTime
              + "s. Operation timed out");
    } catch (AsynchronousPollFailedException e) {
      // The message comes from the failed Operation that the poll returned, so the server's
      // failure text reaches the user.
      throw new RuntimeException("Operation failed: " + e.getFailedState(Operation.class).getMessage());
    }
  }

  public static PipelineVersion getPipelineVersion(
      PipelineVersionsApi pipelineVersionsApi, UUID pipelineId, String pipelineVersionId) {
    // The "last" keyword matches in any case, so "LAST" also resolves to the highest-numbered
    // version; any other string is sent to the service as a version id.
    if (LAST_VERSION.equalsIgnoreCase(pipelineVersionId)) {
      return getLastPipelineVersion(pipelineVersionsApi, pipelineId);
    } else {
      return pipelineVersionsApi.getPipelineVersion(
          pipelineId.toString(),
          pipelineVersionId,
          UUIDUtil.randomUUID(),
          UUIDUtil.randomUUID(),
          Collections.emptyMap());
    }
  }

  public static UUID getPipelineVersionId(
      PipelineVersionsApi pipelineVersionsApi, UUID pipelineId, String pipelineVersionId) {
    if (LAST_VERSION.equalsIgnoreCase(pipelineVersionId)) {
      return getLastPipelineVersion(pipelineVersionsApi, pipelineId).getId();
    } else {
      // Unlike getPipelineVersion, a non-"last" value is parsed locally, so a malformed id throws
      // IllegalArgumentException before any request is made.
      return UUID.fromString(pipelineVersionId);
    }
  }

  private static PipelineVersion getLastPipelineVersion(
      PipelineVersionsApi pipelineVersionsApi, UUID pipelineId) {
    // Lists all versions and picks the one with the largest versionNumber; a pipeline with no
    // versions throws instead of returning null.
    return pipelineVersionsApi
        .listPipelineVersions(
            pipelineId.toString(),
            UUIDUtil.randomUUID(),
            UUIDUtil.randomUUID(),
            Collections.emptyMap())
        .stream()
        .max(Comparator.comparing(PipelineVersion::getVersionNumber))
        .orElseThrow(() -> new RuntimeException("No the last pipeline version"));
  }

  /**
   * Fetches the current version first so that the state checks below see fresh data.
   */
  public static void preparePipelineVersionForRemoval(
      PipelineVersionsApi pipelineVersionsApi, UUID pipelineId, UUID versionId) {
    PipelineVersion pipelineVersion =
        pipelineVersionsApi.getPipelineVersion(
            pipelineId.toString(),
            versionId.toString(),
            UUIDUtil.randomUUID(),
            UUIDUtil.randomUUID(),
            Collections.emptyMap());
    preparePipelineVersionForRemoval(pipelineVersionsApi, pipelineId, pipelineVersion);
  }

  public static void preparePipelineVersionForRemoval(
      PipelineVersionsApi pipelineVersionsApi,
      UUID pipelineId,
      PipelineVersion pipelineVersion) {
    // Both steps check the same PipelineVersion snapshot, and its state is not refreshed between
    // them, so at most one of cancel (RUNNING or PAUSED) or deactivate (SCHEDULED) runs. A version
    // in any other state is left untouched.
    executeCancelIfPossible(pipelineVersionsApi, pipelineId, pipelineVersion);
    executeDeactivateIfPossible(pipelineVersionsApi, pipelineId, pipelineVersion);
  }

  public static void executeDeactivateIfPossible(
      PipelineVersionsApi pipelineVersionsApi,
      UUID pipelineId,
      PipelineVersion pipelineVersion) {
    if (pipelineVersion.getState() == PipelineVersion.StateEnum.SCHEDULED) {
      Operation operation =
          pipelineVersionsApi.deactivatePipelineVersion(
              pipelineId.toString(),
              pipelineVersion.getId().toString(),
              UUIDUtil.randomUUID(),
              UUIDUtil.randomUUID());
      PipelineCommandUtil.waitForOperationCompleted(
          pipelineId, pipelineVersion.getId(), pipelineVersionsApi, operation);
    }
  }

  public static void executeCancelIfPossible(
      PipelineVersionsApi pipelineVersionsApi,
      UUID pipelineId,
      PipelineVersion pipelineVersion) {
    if (pipelineVersion.getState() == PipelineVersion.StateEnum.RUNNING
        || pipelineVersion.getState() == PipelineVersion.StateEnum.PAUSED) {
      Operation operation =
          pipelineVersionsApi.cancelPipelineVersion(
              pipelineId.toString(),
              pipelineVersion.getId().toString(),
              UUIDUtil.randomUUID(),
              UUIDUtil.randomUUID());
      PipelineCommandUtil.waitForOperationCompleted(
          pipelineId, pipelineVersion.getId(), pipelineVersionsApi, operation);
    }
  }

  public static UUID getPackageId(PipelineClientFactory pipelineClientFactory, String path) {
    // The file is checked for existence and readability before upload, so a bad path fails locally
    // with its absolute path in the message.
    File packageFile = Paths.get(path).toFile();
    if (!packageFile.exists()) {
      throw new RuntimeException("File: " + packageFile.getAbsolutePath() + " does not exist");
    }
    if (!packageFile.canRead()) {
      throw new RuntimeException("Failed to read the file: " + packageFile.getAbsolutePath());
    }
    PackagesApi packagesApi = pipelineClientFactory.build(PackagesApi.class);
    return packagesApi
        .createPackage(packageFile, UUIDUtil.randomUUID(), UUIDUtil.randomUUID())
        .getId();
  }

  /**
   * Builds a self-service client from the context and returns the HRN given by its app
   * introspection call.
   */
  public static String getAppHrn(final ExecutionContext context) {
    AppRegistrationApi selfServiceApi =
        new SelfServiceClientProvisioningFactory(context).build(AppRegistrationApi.class);
    return selfServiceApi.introspectApp().getHrn();
  }
}
