/*
 * Reads a whole configuration file as text in the platform default charset and maps it with the
 * caller's Jackson ObjectMapper. One method yields a FlowCreateContent wrapped in a
 * FlowPatternCreateBody; the other yields any requested type. Both turn a missing file or any read
 * or parse failure into a RuntimeException whose message names the path.
 */
package com.here.platform.cli.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.flow.model.FlowCreateContent;
import com.here.platform.cli.flow.model.FlowPatternCreateBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.NoSuchFileException;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;

public class FlowParser {

  /**
   * The parsed flow is wrapped as the body's only field set here; the rest of
   * FlowPatternCreateBody keeps its defaults.
   */
  public static FlowPatternCreateBody getPatternSourcePackageFromConfig(
      String configPath,
      ObjectMapper objectMapper) {
    try {
      final var data = FileUtils.readFileToString(new File(configPath), Charset.defaultCharset());
      var flow = objectMapper.readValue(data, FlowCreateContent.class);
      var sourcePackage = new FlowPatternCreateBody();
      sourcePackage.setFlow(flow);

      return sourcePackage;
    } catch (FileNotFoundException | NoSuchFileException e) {
      throw new RuntimeException(
          "Pattern configuration file " + configPath + " does not exist");
    } catch (IOException | JSONException e) {
      throw new RuntimeException(
          String.format("Cannot parse %s pattern configuration file", configPath));
    }
  }

  /**
   * Generic variant: the caller's class decides what the JSON is mapped into, with the same error
   * mapping as getPatternSourcePackageFromConfig.
   */
  public static <T> T getFlowResourceFromConfig(
      String configPath, ObjectMapper objectMapper, Class<T> resourceTypeClass) {
    try {
      final var data = FileUtils.readFileToString(new File(configPath), Charset.defaultCharset());
      return objectMapper.readValue(data, resourceTypeClass);
    } catch (FileNotFoundException | NoSuchFileException e) {
      throw new RuntimeException("Configuration file " + configPath + " does not exist");
    } catch (JSONException | IOException e) {
      throw new RuntimeException(String.format("Cannot parse %s configuration file", configPath));
    }
  }
}
