/*
 * Represents an app that has manage rights on another app. toString renders it as one record,
 * APP|clientId|name, and each value is passed through CsvFormatter.
 */
package com.here.platform.cli.commands.org.app;

import com.here.platform.cli.aaa.group.management.model.AppInfo;
import com.here.platform.cli.util.writer.csv.CsvFormatter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class App implements Managers {

  /**
   * Pipe and semicolon are the field and entry separators used here and in ManagersOutput, so they
   * are handed to CsvFormatter as special characters.
   */
  private static final Set<Character> SPECIAL_CHARACTERS = new HashSet<>(Arrays.asList('|', ';'));

  private final String appId;
  private final String managerAppName;

  public App(String appId, String managerAppName) {
    this.appId = appId;
    this.managerAppName = managerAppName;
  }

  /**
   * Takes the client ID, not any other identifier, as the app ID shown in the record.
   */
  public App(AppInfo appInfo) {
    this(appInfo.getClientId(), appInfo.getName());
  }

  @Override
  public String toString() {
    return Stream.of("APP", appId, managerAppName)
        .map(value -> CsvFormatter.formatValue(value, SPECIAL_CHARACTERS))
        .collect(Collectors.joining("|"));
  }
}
