/*
 * Loads an INI configuration file through ini4j and then rejects content that parses but is still
 * treated as invalid. load always parses first and validates afterwards, and every failure
 * surfaces as a ConfigFileException naming the file. The parser is configured so that an option
 * without a value fails during parsing, while repeated keys are kept so validateConfig can count
 * and report them.
 */
package com.here.platform.cli.config;

import com.here.platform.cli.exception.ConfigFileException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Path;

import org.ini4j.Config;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Profile;
import org.ini4j.Wini;

public class ConfigLoader {

  /**
   * Validation walks the parsed sections, so it has to run after loadConfig has succeeded.
   */
  public static Wini load(Path configFile) {
    Wini ini = loadConfig(configFile);
    validateConfig(configFile, ini);

    return ini;
  }

  private static Wini loadConfig(Path configFile) {
    try {
      Wini ini = new Wini();
      setParserConfiguration(ini);
      // Binding the file to the Wini lets later store() calls write back to the same path.
      ini.setFile(configFile.toFile());
      ini.load(configFile.toFile());
      return ini;
    } catch (InvalidFileFormatException e) {
      String formattedMessage = formatEmptyValueExceptionMessage(e, configFile.toString());
      throw new ConfigFileException(formattedMessage);
    } catch (FileNotFoundException e) {
      throw new ConfigFileException("Configuration file "
          + "does not exist. "
          + "Please use the \"olp credentials import\" command to create it");
    } catch (IOException e) {
      throw new ConfigFileException("Cannot open configuration file " + configFile.toString(), e);
    }
  }

  private static void setParserConfiguration(Wini ini) {
    Config parserConfiguration = ini.getConfig();
    parserConfiguration.setEmptyOption(false);
    parserConfiguration.setMultiOption(true);

    ini.setConfig(parserConfiguration);
  }

  private static String formatEmptyValueExceptionMessage(
          InvalidFileFormatException e, String configFile) {
    String[] splitMessage = e.getMessage().split("\\):");
    String parsingError = splitMessage[0].replace("(", "").replace(":", "");
    String propertyName = splitMessage[1].trim();

    return String.format(
            "Invalid entry in the configuration file %s. %s - value of the \"%s\" property "
            + "is missing", configFile, parsingError, propertyName);
  }

  /**
   * Fails on the first section with no entries, and on the first key that holds more than one
   * value. The multi-option parser setting is what keeps duplicate values visible to getAll().
   */
  private static void validateConfig(Path configFile, Wini ini) {
    ini.forEach(
        (String section, Profile.Section profileSection) -> {
          if (ini.get(section).isEmpty()) {
            throw new ConfigFileException(String.format(
                    "Invalid configuration file %s. The [%s] section is empty",
                    configFile.toString(), section
            ));
          }
          ini.get(section)
              .forEach(
                  (key, value) -> {
                    int keyCounter = ini.get(section).getAll(key).size();
                    if (keyCounter > 1) {
                      throw new ConfigFileException(String.format(
                              "Invalid entry in the configuration file %s. The \"%s\" "
                              + "property in the [%s] section is present more than once",
                              configFile.toString(), key, section
                      ));
                    }
                  });
        });
  }
}
