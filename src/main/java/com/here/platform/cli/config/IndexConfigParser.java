/*
 * Reads an index configuration file line by line and builds IndexDefinition objects from key=value
 * lines. Blank lines are skipped. Every other line is split on "=", its key is checked against
 * four allowed names, and its value must not be blank; each failure is a ParameterException naming
 * the line, the file and the line number. Values gather into one current definition until file
 * mask, index type, index key and index value are all set. Then the value is validated against the
 * type, the definition is added to the result and a fresh one is started. Lines that never
 * complete a definition at the end of the file are dropped.
 */
package com.here.platform.cli.config;

import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.catalog.layer.partition.LayerPartitionPut.IndexDefinition;
import com.here.platform.cli.parameters.validators.IndexFieldsValidator;
import com.here.platform.data.client.model.IndexType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

public class IndexConfigParser {

  /**
   * Filled with the raw line, the path and the line number; the trailing line separator puts the
   * appended detail, such as "Empty value", on its own line.
   */
  private static final String GENERIC_MESSAGE_TEMPLATE =
      "Invalid index configuration '%s' in %s file on line number %s" + System.lineSeparator();
  private static final String INDEX_CONFIG_EXAMPLE = "Expected format: key=value";

  private IndexConfigParser() {}

  public static List<IndexDefinition> loadIndexConfig(Path path) {
    List<IndexDefinition> indexDefinitions = new ArrayList<>();
    File file = getFile(path);
    try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
      String line;
      int lineNumber = 0;
      // Records the line where indexValue was last set, so a value error points there even when
      // another key's line completes the definition.
      int currentIndexValueLineNumber = 0;
      IndexDefinition indexDefinition = new IndexDefinition();
      while ((line = bufferedReader.readLine()) != null) {
        // Counted before the blank check so that reported numbers match physical 1-based file
        // lines, blank lines included.
        lineNumber++;
        if (StringUtils.isBlank(line)) {
          continue;
        }

        // Parts keep their surrounding spaces here; validateNotEmpty trims them, so " indexType =
        // int " yields key "indexType" and value "int".
        String[] indexConfigParams = validateLine(path, line, lineNumber);
        String key =
            validateKey(
                String.format(GENERIC_MESSAGE_TEMPLATE, line, path, lineNumber), indexConfigParams[0]);
        String value =
            validateNotEmpty(
                indexConfigParams[1],
                String.format(GENERIC_MESSAGE_TEMPLATE, line, path, lineNumber),
                "Empty value");

        // A key repeated before the definition completes overwrites the earlier value.
        if (IndexDefinition.FILE_MASK_KEY.equals(key)) {
          indexDefinition.fileMask = value;
        }
        if (IndexDefinition.INDEX_TYPE.equals(key)) {
          indexDefinition.indexType = value;
        }
        if (IndexDefinition.INDEX_KEY.equals(key)) {
          indexDefinition.indexKey = value;
        }
        if (IndexDefinition.INDEX_VALUE.equals(key)) {
          indexDefinition.indexValue = value;
          currentIndexValueLineNumber = lineNumber;
        }

        // Checked after every line, so the four keys may appear in any order; the line that
        // supplies the last missing key completes the definition.
        if (indexDefinition.fileMask != null
            && indexDefinition.indexType != null
            && indexDefinition.indexKey != null
            && indexDefinition.indexValue != null) {

          IndexFieldsValidator.validateIndexKeyValue(
              IndexType.valueOfIgnoreCase(indexDefinition.indexType),
              indexDefinition.indexValue,
              String.format(
                  "Invalid index value '%s' for key %s in %s on line number %s. ",
                  indexDefinition.indexValue,
                  indexDefinition.indexKey,
                  path,
                  currentIndexValueLineNumber));

          indexDefinitions.add(indexDefinition);
          // A new instance is needed because the one just added is held by the result list and
          // must not be overwritten by later lines.
          indexDefinition = new IndexDefinition();
        }
      }
    } catch (IOException e) {
      // Read failures become ParameterException; a missing file has already been reported by
      // getFile before the reader opens.
      throw new ParameterException(String.format("Could not read %s file.", path), e);
    }
    return indexDefinitions;
  }

  private static File getFile(Path path) {
    File file = path.toFile();
    if (!file.exists()) throw new ParameterException(String.format("%s file not found.", file));
    return file;
  }

  /**
   * Trims the parameter and returns the trimmed form; on blank input it throws with the context
   * prefix in format followed by the detail in format2.
   */
  private static String validateNotEmpty(
      String indexConfigParam, String format, String format2) {
    indexConfigParam = indexConfigParam.trim();
    if (StringUtils.isBlank(indexConfigParam)) {
      throw new ParameterException(format + format2);
    }
    return indexConfigParam;
  }

  private static String[] validateLine(Path path, String line, int lineNumber) {
    if (line.indexOf("=") == -1) {
      throw new ParameterException(
          String.format(GENERIC_MESSAGE_TEMPLATE, line, path, lineNumber) + INDEX_CONFIG_EXAMPLE);
    }
    // A limit of -1 keeps trailing empty parts, so "key=" gives ["key", ""] and reaches the
    // empty-value check, while "a=b=c" gives three parts and is rejected.
    String[] indexConfigParams = line.split("=", -1);
    if (indexConfigParams.length != 2) {
      throw new ParameterException(
          String.format(GENERIC_MESSAGE_TEMPLATE, line, path, lineNumber) + INDEX_CONFIG_EXAMPLE);
    }
    return indexConfigParams;
  }

  /**
   * Trims and checks the key; an unknown key fails with the four supported names joined by commas.
   */
  private static String validateKey(String format, String indexConfigParam) {
    String key = validateNotEmpty(indexConfigParam, format, "Empty key.");
    if (!IndexDefinition.FILE_MASK_KEY.equals(key)
        && !IndexDefinition.INDEX_TYPE.equals(key)
        && !IndexDefinition.INDEX_KEY.equals(key)
        && !IndexDefinition.INDEX_VALUE.equals(key)) {
      throw new ParameterException(
          format
              + String.format(
                  "Supported keys are: %s",
                  Stream.of(
                          IndexDefinition.FILE_MASK_KEY,
                          IndexDefinition.INDEX_TYPE,
                          IndexDefinition.INDEX_KEY,
                          IndexDefinition.INDEX_VALUE)
                      .collect(Collectors.joining(","))));
    }
    return key;
  }
}
