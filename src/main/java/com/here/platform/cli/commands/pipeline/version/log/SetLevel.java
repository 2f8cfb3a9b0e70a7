/*
 * Changes a pipeline version's logging configuration in one of two modes that rule each other out.
 * With --root it fetches the current configuration, changes only the root level and sends the
 * whole object back, so per-logger entries are kept. With --log4j-properties it builds a new
 * configuration from a log4j properties file, sending only what the file lists. Both modes send
 * the result through updateLoggingConfiguration and print the server's reply with GetLevel's
 * formatters.
 */
package com.here.platform.cli.commands.pipeline.version.log;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineCommandUtil;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.Logger;
import com.here.platform.cli.pipeline.model.Loggers;
import com.here.platform.cli.pipeline.model.LoggingConfiguration;
import com.here.platform.cli.pipeline.model.LoggingConfigurationWrapper;
import com.here.platform.cli.pipeline.model.RootLogger;
import com.here.platform.cli.util.UUIDUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.function.Function;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Sets the pipeline version logging configuration")
public class SetLevel extends JsonScopedCommand {

  private static final int PIPELINE_ID = 0;
  private static final int PIPELINE_VERSION_ID = 1;
  /**
   * This text is used only in help and error messages; which levels are accepted is decided by
   * each LevelEnum.fromValue.
   */
  private static final String SUPPORTED_LEVELS = "<debug|info|warn|error>";
  private static final String PROPERTY_DOES_NOT_EXIST =
      "Given property file does not contain any log4j.* property";
  /**
   * Joins a prefix and a segment with a dot, giving "log4j.rootLogger" or "log4j.logger".
   */
  private static final String LOG4J_CONFIG_TEMPLATE = "%s.%s";

  @Parameter(
      description = "<pipeline ID> <pipeline version ID>",
      arity = 2,
      required = true)
  private List<String> params;

  @Parameter(
      names = "--root",
      description = "Set root level " + SUPPORTED_LEVELS)
  private String rootLevel;

  /**
   * JCommander runs PathToFileValidator on this value while parsing, before executeJson.
   */
  @Parameter(
      names = "--log4j-properties",
      description = "Set logging levels from property file (in log4j format)",
      validateWith = PathToFileValidator.class)
  private String log4jProperties;

  @Override
  public String getExtendedHelp() {
    return "Sets the pipeline logging configuration. Root logger can be configured from command line"
        + System.lineSeparator()
        + "Configuration for root and separate loggers can be provided from log4j properties"
        + System.lineSeparator()
        + System.lineSeparator()
        + "Setting root level with --root parameter doesn't overwrite existing configuration set per each logger";
  }

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelineVersionsApi pipelineVersionsApi =
        pipelineClientFactory.build(PipelineVersionsApi.class);

    UUID pipelineId = UUID.fromString(params.get(PIPELINE_ID));

    UUID versionId =
        PipelineCommandUtil.getPipelineVersionId(
            pipelineVersionsApi, pipelineId, params.get(PIPELINE_VERSION_ID));

    LoggingConfiguration loggingConfiguration;

    // Both flags together are rejected before any logging configuration request is made.
    if (rootLevel != null && log4jProperties != null) {
      throw new ParameterException("Only one of the --root and --log4j-properties parameters can be set, not both");
    }

    // set only root logger
    if (rootLevel != null) {
      // The level is checked before the fetch, so an unsupported value fails without calling the
      // logging configuration endpoint.
      RootLogger.LevelEnum level = extractLevel(rootLevel, RootLogger.LevelEnum::fromValue);

      // The current configuration is fetched so that the update keeps the existing per-logger
      // levels.
      loggingConfiguration =
          pipelineVersionsApi.getLoggingConfiguration(
              pipelineId.toString(),
              versionId.toString(),
              UUIDUtil.randomUUID(),
              UUIDUtil.randomUUID());

      // Relies on the fetched configuration having non-null configuration, loggers and root
      // objects.
      loggingConfiguration
          .getConfiguration()
          .getLoggers()
          .getRoot()
          .setLevel(level);
    } else if (log4jProperties != null) {
      // Nothing is fetched in this mode; the request carries only the root and loggers parsed from
      // the file.
      Loggers loggers = parseLog4jProperties(log4jProperties);

      LoggingConfigurationWrapper loggingConfigurationWrapper = new LoggingConfigurationWrapper();

      loggingConfiguration = new LoggingConfiguration();
      loggingConfiguration.setConfiguration(loggingConfigurationWrapper.loggers(loggers));

    } else {
      throw new ParameterException("--root or --log4j-properties parameter is required");
    }

    // The server's reply replaces the local object, so the printed output shows what the server
    // returned.
    loggingConfiguration = pipelineVersionsApi.updateLoggingConfiguration(
        pipelineId.toString(),
        versionId.toString(),
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID(),
        loggingConfiguration
    );

    return toJSON(
        pipelineClientFactory.getObjectMapper(),
        loggingConfiguration);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    return GetLevel.formatLevels(jsonObject);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return GetLevel.formatLevelsAsQuiet(result);
  }

  /**
   * Takes the text before the first comma, which drops appender names from the log4j "LEVEL,
   * appender" form, then lowercases it and maps it. For example, "INFO, stdout" becomes "info".
   * Any exception from the mapping becomes a ParameterException that names the raw level.
   */
  private static <T> T extractLevel(String property, Function<String, T> extractFn) {
    String rawLevel = property.split(",", 2)[0];
    try {
      return extractFn.apply(rawLevel.toLowerCase());
    } catch (Exception exception) {
      throw new ParameterException("Unsupported logging level " + rawLevel + ". Supported levels are " + SUPPORTED_LEVELS);
    }
  }

  /**
   * An empty file, or any key that does not start with "log4j", is rejected. Keys starting with
   * "log4j.rootLogger" set the root level, keys starting with "log4j.logger" become named loggers,
   * and other log4j keys such as appender settings are ignored. Properties returns keys in hash
   * order, so the logger list does not follow the file's order.
   */
  public static Loggers parseLog4jProperties(String path) {

    Loggers loggerConfig = new Loggers();
    List<Logger> loggers = new LinkedList<>();

    try (InputStream input = new FileInputStream(path)) {

      Properties prop = new Properties();

      prop.load(input);

      Enumeration<?> configKeys = prop.keys();

      // An empty or comment-only file yields no keys and is rejected here.
      if (!configKeys.hasMoreElements()) {
        throw new ParameterException(PROPERTY_DOES_NOT_EXIST);
      }

      while (configKeys.hasMoreElements()) {
        String configKey = configKeys.nextElement().toString();

        if (!configKey.startsWith(Log4Properties.LOG4J.toString())) {
          throw new ParameterException(PROPERTY_DOES_NOT_EXIST);
        }

        // set root logger
        if (configKey.startsWith(String.format(LOG4J_CONFIG_TEMPLATE, Log4Properties.LOG4J, Log4Properties.ROOT))) {
          saveRootLogger(loggerConfig, prop, configKey);
        } else {
          String loggerPrefix = String.format(LOG4J_CONFIG_TEMPLATE, Log4Properties.LOG4J, Log4Properties.LOGGER);

          // save loggers
          if (configKey.startsWith(loggerPrefix)) {
            saveLogger(loggers, prop, configKey, loggerPrefix);
          }
        }
      }

      loggerConfig.setLogger(loggers);

    } catch (IOException ex) {
      throw new ParameterException("Unable to read property file " + path, ex);
    }

    return loggerConfig;
  }

  /**
   * Removes the "log4j.logger." prefix to get the logger name. For example,
   * "log4j.logger.com.example=WARN, file" becomes the logger "com.example" at level warn.
   */
  private static void saveLogger(
      List<Logger> loggers, Properties prop, String configKey, String loggerPrefix) {
    Logger logger = new Logger();
    String prefixWithDot = String.format("%s.", loggerPrefix);
    String loggerName = configKey.replace(prefixWithDot, "");
    logger.setName(loggerName);
    logger.setLevel(extractLevel(prop.getProperty(configKey), Logger.LevelEnum::fromValue));
    loggers.add(logger);
  }

  /**
   * Each call replaces the root logger, so if several rootLogger keys match, the one enumerated
   * last wins.
   */
  private static void saveRootLogger(Loggers loggerConfig, Properties prop, String configKey) {
    loggerConfig.setRoot(
        new RootLogger().level(extractLevel(prop.getProperty(configKey), RootLogger.LevelEnum::fromValue)));
  }
}
