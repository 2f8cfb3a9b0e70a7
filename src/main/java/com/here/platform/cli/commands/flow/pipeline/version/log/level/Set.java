/*
 * Changes the logging configuration of one pipeline version in exactly one of two ways. With
 * --root, executeJson fetches the current configuration, changes only its root level and sends the
 * whole object back, so existing per-logger levels are sent unchanged. With --log4j-properties,
 * parseLog4jProperties reads a log4j 1.x file into a fresh Loggers object, which becomes the only
 * content of a new configuration. Both paths end in updateLoggingConfiguration, and its response
 * is rendered by the shared log level formatters.
 */
package com.here.platform.cli.commands.flow.pipeline.version.log.level;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.version.FlowPipelineVersionCommandUtil;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.Logger;
import com.here.platform.cli.pipeline.v3.model.Loggers;
import com.here.platform.cli.pipeline.v3.model.LoggingConfiguration;
import com.here.platform.cli.pipeline.v3.model.LoggingConfigurationWrapper;
import com.here.platform.cli.pipeline.v3.model.RootLogger;
import com.here.platform.cli.util.UUIDUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.Properties;
import java.util.function.Function;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Sets the flow pipeline version logging configuration")
public class Set extends JsonScopedCommand {

  private static final int PIPELINE_HRN = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  /**
   * Used only in help and error text; the values actually accepted are decided by the
   * LevelEnum.fromValue calls made through extractLevel.
   */
  private static final String SUPPORTED_LEVELS = "<debug|info|warn|error>";
  private static final String PROPERTY_DOES_NOT_EXIST =
      "Given property file does not contain any log4j.* property";
  private static final String PROPERTY_IS_INVALID =
      "The %s property is invalid - the `log4j` prefix is missing";
  /**
   * Joins two Log4Properties values with a dot, giving the prefixes log4j.rootLogger and
   * log4j.logger.
   */
  private static final String LOG4J_CONFIG_TEMPLATE = "%s.%s";

  @Parameter(
      description = "<pipeline HRN> <pipeline version ID>",
      arity = 2,
      required = true)
  private List<String> params;

  @Parameter(names = "--root", description = "Set root level " + SUPPORTED_LEVELS)
  private String rootLevel;

  @Parameter(
      names = "--log4j-properties",
      description = "Set logging levels from property file (in log4j 1.x format)",
      validateWith = PathToFileValidator.class)
  private String log4jProperties;

  @Override
  public String getExtendedHelp() {
    return "Sets the flow pipeline logging configuration"
        + System.lineSeparator()
        + "Root logger can be configured from command line with --root parameter"
        + System.lineSeparator()
        + "Setting root level with --root parameter doesn't overwrite existing configuration set per each logger"
        + System.lineSeparator()
        + "Configuration for root and separate loggers can be provided with property file (in log4j 1.x format)";
  }

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);

    String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
    String pipelineVersionId = params.get(PIPELINE_VERSION_ID);

    // The two options exclude each other, and giving both fails before any request is sent.
    if (rootLevel != null && log4jProperties != null) {
      throw new ParameterException("Only one option --root or --log4j-properties must be specified");
    }

    LoggingConfiguration loggingConfiguration;

    if (rootLevel != null) {
      RootLogger.LevelEnum level = extractLevel(rootLevel, RootLogger.LevelEnum::fromValue);

      // Fetching first is what keeps the per-logger entries, as the extended help promises; only
      // the root level of the fetched object is changed.
      loggingConfiguration =
          pipelinesApi.getLoggingConfiguration(pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID());
      loggingConfiguration.getConfiguration().getLoggers().getRoot().setLevel(level);
    } else if (log4jProperties != null) {
      // The configuration is built from scratch here, so it holds only what the file lists.
      Loggers loggers = parseLog4jProperties(log4jProperties);

      LoggingConfigurationWrapper loggingConfigurationWrapper =
          new LoggingConfigurationWrapper();
      loggingConfiguration = new LoggingConfiguration();
      loggingConfiguration.setConfiguration(loggingConfigurationWrapper.loggers(loggers));
    } else {
      // Giving neither option is also an error, so exactly one of the paths above reaches the
      // update.
      throw new ParameterException("Either --root or --log4j-properties must be specified");
    }

    // The object returned by the update replaces the local one, so the output comes from the
    // response rather than from what was sent.
    loggingConfiguration =
        pipelinesApi.updateLoggingConfiguration(
            pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID(), loggingConfiguration);

    return toJSON(pipelineClientFactory.getObjectMapper(), loggingConfiguration);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    return FlowPipelineVersionCommandUtil.formatLogLevels(jsonObject);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return FlowPipelineVersionCommandUtil.formatLogLevelsAsQuiet(result);
  }

  /**
   * Takes the text before the first comma, lowercases it and maps it through extractFn. In log4j
   * 1.x a root value lists appenders after the level, so "DEBUG, stdout" gives "DEBUG", then
   * "debug", and the appenders are dropped. Any exception from extractFn, for example for
   * "verbose", becomes a ParameterException that names the raw level and the supported list.
   */
  private static <T> T extractLevel(
      final String property, final Function<String, T> extractFn) {
    final String rawLevel = property.split(",", 2)[0];

    try {
      return extractFn.apply(rawLevel.toLowerCase());
    } catch (final Exception exception) {
      throw new ParameterException(
          "Unsupported logging level " + rawLevel + ". Supported levels are " + SUPPORTED_LEVELS);
    }
  }

  /**
   * Replaces the root of loggerConfig with a new RootLogger whose level comes from the value
   * stored under configKey.
   */
  private static void saveRootLogger(
      final Loggers loggerConfig, final Properties prop, final String configKey) {
    loggerConfig.setRoot(
        new RootLogger().level(extractLevel(prop.getProperty(configKey), RootLogger.LevelEnum::fromValue)));
  }

  private static void saveLogger(
      final List<Logger> loggers,
      final Properties prop,
      final String configKey,
      final String loggerPrefix) {
    final Logger logger = new Logger();
    final String prefixWithDot = String.format("%s.", loggerPrefix);
    // The key minus the prefix and dot becomes the logger name: log4j.logger.com.example=WARN
    // gives name com.example with level warn. replace removes every occurrence of the prefix, not
    // only the leading one.
    final String loggerName = configKey.replace(prefixWithDot, "");

    logger.setName(loggerName);

    logger.setLevel(extractLevel(prop.getProperty(configKey), Logger.LevelEnum::fromValue));
    loggers.add(logger);
  }

  /**
   * Loads the file with java.util.Properties and checks every key before converting any of them.
   * An empty file fails with PROPERTY_DOES_NOT_EXIST, and a key that does not start with log4j
   * fails with PROPERTY_IS_INVALID, so a file that is only partly valid produces nothing. Keys
   * that start with log4j but match neither prefix, such as log4j.appender.stdout, pass the check
   * and are ignored. A read error becomes a ParameterException naming the path.
   */
  public static Loggers parseLog4jProperties(String path) {
    Loggers loggerConfig = new Loggers();

    List<Logger> loggers = new LinkedList<Logger>();

    try (InputStream input = new FileInputStream(path)) {

      Properties prop = new Properties();
      // load a properties file
      prop.load(input);

      final java.util.Set<String> keys = prop.stringPropertyNames();

      if (keys.isEmpty()) {
        throw new ParameterException(PROPERTY_DOES_NOT_EXIST);
      }
      final String validPrefix = Log4Properties.LOG4J.toString();
      final Optional<String> invalidKey =
          keys.stream().filter(key -> !key.startsWith(validPrefix)).findFirst();

      if (invalidKey.isPresent()) {
        throw new ParameterException(String.format(PROPERTY_IS_INVALID, invalidKey.get()));
      }

      // Without a log4j.rootLogger key, saveRootLogger never runs and the root of loggerConfig is
      // left as Loggers sets it. With several matching keys, findFirst keeps whichever one the key
      // set yields first.
      final String rootLoggerPrefix =
          String.format(LOG4J_CONFIG_TEMPLATE, Log4Properties.LOG4J, Log4Properties.ROOT);
      keys.stream()
          .filter(key -> key.startsWith(rootLoggerPrefix))
          .findFirst()
          .ifPresent(key -> saveRootLogger(loggerConfig, prop, key));

      final String loggerPrefix =
          String.format(LOG4J_CONFIG_TEMPLATE, Log4Properties.LOG4J, Log4Properties.LOGGER);
      // Loggers are added in the iteration order of the key set, not the order in which they
      // appear in the file.
      keys.stream()
          .filter(key -> key.startsWith(loggerPrefix))
          .forEach(key -> saveLogger(loggers, prop, key, loggerPrefix));

      // Set even when empty, so a file with only a root level sends an empty logger list.
      loggerConfig.setLoggers(loggers);
    } catch (IOException ex) {
      throw new ParameterException("Unable to read property file " + path, ex);
    }

    return loggerConfig;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
