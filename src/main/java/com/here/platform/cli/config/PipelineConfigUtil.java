package com.here.platform.cli.config;

import com.here.platform.pipeline.PipelineConfig;
import com.here.platform.pipeline.PipelineJob;

import java.io.File;
import java.nio.file.Path;

/** Utility class for reading pipeline configuration data. */
public final class PipelineConfigUtil {

  /**
   * Reads job config.
   *
   * @param configPath path to pipeline job config.
   * @return loaded PipelineJob.
   */
  public static PipelineJob readJobConfig(
      final java.nio.file.Path configPath) {
    // Unlike getPipelineConfig, this method does not check that the file exists first.
    return (PipelineJob) PipelineJob.loadFile(configPath.toFile());
  }

  /**
   * Reads pipeline config.
   *
   * @param configPath path to pipeline config.
   * @return loaded PipelineConfig.
   */
  public static PipelineConfig getPipelineConfig(String configPath) {
    final File configFile = new File(configPath);
    // The existence check runs first so that a missing file is reported with its absolute path.
    if (!configFile.exists()) {
      throw new RuntimeException(
          "Pipeline configuration file " + configFile.getAbsolutePath() + " doesn't exist");
    }

    return (PipelineConfig) PipelineConfig.loadFile(configFile);
  }
}
