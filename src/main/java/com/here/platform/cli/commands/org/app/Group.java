/*
 * Represents a group that manages an app. toString renders it as a GROUP record of six
 * pipe-separated values, and each value is passed through CsvFormatter.
 */
package com.here.platform.cli.commands.org.app;

import com.here.platform.cli.aaa.group.management.model.GroupInfo;
import com.here.platform.cli.util.writer.csv.CsvFormatter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Group implements Managers {

  /**
   * Same special set as App, matching the '|' field separator here and the ';' entry separator in
   * ManagersOutput.
   */
  private static final Set<Character> SPECIAL_CHARACTERS = new HashSet<>(Arrays.asList('|', ';'));

  private final String groupId;
  private final String groupName;
  private final String description;
  private final String state;
  private final String managerAppHrn;

  /**
   * Argument order differs from the five-argument constructor: state comes before description
   * here, and they are swapped when delegating.
   */
  public Group(GroupInfo groupInfo, String appHrn, String state, String description) {
    this(groupInfo.getId(), groupInfo.getName(), description, state, appHrn);
  }

  public Group(
      String groupId, String groupName, String description, String state, String managerAppHrn) {
    this.groupId = groupId;
    this.groupName = groupName;
    this.description = description;
    this.state = state;
    this.managerAppHrn = managerAppHrn;
  }

  @Override
  public String toString() {
    // For example, group g1 named Ops with an empty description, state active and manager HRN h
    // renders as GROUP|g1|Ops||active|h.
    return Stream.of("GROUP", groupId, groupName, description, state, managerAppHrn)
            .map(value -> CsvFormatter.formatValue(value, SPECIAL_CHARACTERS))
            .collect(Collectors.joining("|"));
  }
}
