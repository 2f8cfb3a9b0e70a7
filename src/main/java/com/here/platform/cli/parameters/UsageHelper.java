/*
 * Builds ANSI-styled console help text from JCommander metadata. formatCommandUsage renders one
 * command: a usage line, then its extended help or annotation description. After that come its
 * visible parameters, split into required, layer-type, optional and standard groups.
 * formatCommandGroupUsage renders a group: a usage line, a description only for non-group
 * commands, then visible subcommands sorted by name. All text goes into one StringBuilder passed
 * through the private helpers.
 */
package com.here.platform.cli.parameters;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.ParameterDescription;
import com.beust.jcommander.Parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.fusesource.jansi.Ansi;

/**
 * Utility class for help/usage printing on the console.
 */
public class UsageHelper {
  /**
   * Standard flags are printed last, matched against each parameter's longest name.
   */
  private static final List<String> STANDARD_COMMANDS = Arrays.asList(
      "--json", "--credentials", "--profile", "--help");

  /**
   * Layer-type flags are listed under their own heading unless marked required.
   */
  private static final List<String> REQ_LAYER_TYPES = Arrays.asList(
      "--versioned", "--stream", "--volatile", "--index", "--objectstore", "--interactivemap");

  private static final String USAGE = "Usage: ";

  public static String formatCommandUsage(JCommander jc, String commandPath, String extendedHelp) {
    StringBuilder sb = new StringBuilder();

    formatFirstLine(jc, commandPath, sb);
    appendExtendedHelp(extendedHelp, sb, jc);

    List<ParameterDescription> params = getParameterDescriptions(jc);

    // Prioritize the groups of parameters
    List<ParameterDescription> reqParams = new ArrayList<>();
    List<ParameterDescription> optParams = new ArrayList<>();
    List<ParameterDescription> stdParams = new ArrayList<>();

    // Additional parameters to be placed in extra prompt, if command can provide one layer type
    List<ParameterDescription> reqLayerTypeParams = new ArrayList<>();

    for (ParameterDescription p : params) {

      // Order of checks matters: a standard flag is never listed as required, and a required
      // layer-type flag goes under Required rather than the layer-type list.
      if (STANDARD_COMMANDS.contains(p.getLongestName())) {
        // command parameters like: --json --profile
        stdParams.add(p);
      } else if (p.getParameterAnnotation().required()) {
        reqParams.add(p);
      } else if (REQ_LAYER_TYPES.contains(p.getLongestName())) {
        reqLayerTypeParams.add(p);
      } else {
        optParams.add(p);
      }

    }

    // If there are no optional parameters, the standard parameters are shown
    // under the "Optional parameters" section instead
    if (optParams.isEmpty()) {
      // Example: a command whose only options are --json and --profile shows them under "Optional
      // parameters:" and prints no trailing unheaded block.
      optParams = stdParams;
      stdParams = Collections.emptyList();
    }

    formatParameterGroup(reqParams,"Required parameters:", sb);
    formatAdditionalReqParams(reqLayerTypeParams, "One of these layer types:", sb);
    formatParameterGroup(optParams, "Optional parameters:", sb);
    // The empty group name means standard flags follow the optional ones with no heading and no
    // extra blank line.
    formatParameterGroup(stdParams, "", sb);

    return sb.toString();
  }

  public static void appendExtendedHelp(String extendedHelp, StringBuilder sb, JCommander jc) {
    // Print extended Help for command if available
    if (!extendedHelp.isEmpty()) {
      sb.append(Ansi.ansi().newline().newline().a(extendedHelp));
    } else {
      if (jc.getObjects().size() > 0) {
        // The first registered object is cast to BaseCommand, so any other type throws
        // ClassCastException.
        BaseCommand baseCommand = (BaseCommand) jc.getObjects().get(0);
        String commandDescription = extractCommandDescription(baseCommand);
        sb.append(Ansi.ansi().newline().newline().a(commandDescription));
      }
    }
  }

  public static String formatCommandGroupUsage(JCommander jc, String commandPath) {
    StringBuilder sb = new StringBuilder();

    sb.append(Ansi.ansi().a(USAGE)
        .bold().a(commandPath)
        .a(" <command> [command parameters]")
        .reset());
    sb.append(System.lineSeparator());

    if (!jc.getObjects().isEmpty()) {
      // jc.getObjects().get(0) should have command or group command for which help with sub commands is requested.

      BaseCommand baseCommand = (BaseCommand) jc.getObjects().get(0);
      String commandDescription = extractCommandDescription(baseCommand);
      String extendedHelp = baseCommand.getExtendedHelp();

      // Command groups print no description here; a leaf command shows extended help, or failing
      // that its annotation description.
      boolean isCommandGroup = baseCommand instanceof CommandGroup;

      if (!isCommandGroup) {
        sb.append(System.lineSeparator());
        if (StringUtils.isNotBlank(extendedHelp)){
          sb.append(Ansi.ansi().a(baseCommand.getExtendedHelp()));
        } else if (StringUtils.isNotBlank(commandDescription)) {
          sb.append(Ansi.ansi().a(commandDescription));
        }
        sb.append(System.lineSeparator());
      }
    }

    List<Map.Entry<String, JCommander>> subCommands = new ArrayList<>(jc.getCommands().entrySet());
    // Sorting by name gives a stable, alphabetical subcommand list regardless of registration
    // order.
    Collections.sort(subCommands, Comparator.comparing(Map.Entry<String, JCommander>::getKey));
    for (Map.Entry<String, JCommander> cmd : subCommands) {
      // Each subcommand's first object decides visibility, and objects that are not BaseCommand
      // are always shown.
      Object cmdo = cmd.getValue().getObjects().get(0);
      if(cmdo instanceof BaseCommand &&  ((BaseCommand) cmdo).hidden()) {
        continue;
      }
      sb.append(System.lineSeparator());
      formatSubCommand(jc, sb, cmd.getKey());
    }

    return sb.append(System.lineSeparator())
        .append(System.lineSeparator())
        .append(Ansi.ansi()
            .a("Use ")
            .bold().a("--help")
            .boldOff().a(" to receive help for a command"))
        .toString();
  }

  private static void formatSubCommand(JCommander jc, StringBuilder sb, String cmd) {
    String commandDescription = jc.getCommandDescription(cmd);

    // Pads names to 30 columns so the gray descriptions line up.
    sb.append(Ansi.ansi().bold().a(ConsoleFormatHelper.padRight(cmd, 30)).reset());
    sb.append(ConsoleFormatHelper.gray(commandDescription));
  }

  private static List<ParameterDescription> getParameterDescriptions(JCommander jc) {
    // Hidden parameters are dropped, and the rest are sorted alphabetically by their joined names
    // text.
    return jc
        .getParameters()
        .stream()
        .filter(pd -> !pd.getParameter().hidden())
        .sorted(Comparator.comparing(ParameterDescription::getNames))
        .collect(Collectors.toList());
  }

  private static void formatParameter(ParameterDescription p, StringBuilder sb) {

    sb.append(Ansi.ansi().bold().a(p.getNames()).reset());

    Object defaultValue = p.getDefault();
    // Appends a default only when it carries information, e.g. "--limit=100" but nothing for null,
    // "", an empty list or false.
    if (isMeaningfulDefault(defaultValue)) {
      sb.append("=");
      sb.append(defaultValue.toString());
    }

    sb.append(System.lineSeparator());
    sb.append(
        Ansi.ansi()
            .a(ConsoleFormatHelper.padLeft("", 2))
            .a(ConsoleFormatHelper.gray(p.getDescription())));
  }

  private static void formatFirstLine(JCommander jc, String commandPath, StringBuilder sb) {
    sb.append(Ansi.ansi().a(USAGE).bold().a(commandPath));
    sb.append(" ");

    // A command without a main parameter makes this call throw NullPointerException. That
    // exception is swallowed, so only the prefix and "[command parameters]" remain.
    try {
      sb.append(jc.getMainParameterDescription());
      sb.append(" ");
    } catch (NullPointerException e) {}

    /* do nothing if call does not have mainParameterDescription */

    sb.append(Ansi.ansi().a("[command parameters]").reset());
  }

  /**
   * Check if default values are meaningful for printing.
   */
  private static boolean isMeaningfulDefault(Object o) {
    if (o == null) {
      return false;
    }

    if (o instanceof String) {
      return !((String) o).isEmpty();
    }

    if (o instanceof Collection) {
      return !((Collection) o).isEmpty();
    }

    // A boolean flag shows "=true" only when it defaults to true.
    if (o instanceof Boolean) {
      return ((Boolean) o).booleanValue();
    }

    // All other values, ie. Number (we can't check if its 0)
    return true;
  }

  private static void formatParameterGroup(
      List<ParameterDescription> group,
      String groupName,
      StringBuilder sb) {

    // Empty groups print nothing, not even their heading.
    if (!group.isEmpty()) {
      if (!groupName.isEmpty()) {
        sb.append(System.lineSeparator());
      }
      formatParameters(group, groupName, sb);
    }
  }

  private static void formatAdditionalReqParams(List<ParameterDescription> additionalReqParams, String groupName, StringBuilder sb) {

    if (!additionalReqParams.isEmpty()) {
      formatParameters(additionalReqParams, groupName, sb);
    }
  }

  private static void formatParameters(List<ParameterDescription> group, String groupName, StringBuilder sb) {
    if(!groupName.isEmpty()) {
      sb.append(System.lineSeparator());
      sb.append(groupName);
    }

    for (ParameterDescription p : group) {
      // Hidden parameters are skipped here as well, for any list passed in.
      if( !p.getParameterized().getParameter().hidden()) {
        sb.append(System.lineSeparator());
        formatParameter(p, sb);
      }
    }
  }

  private static String extractCommandDescription(BaseCommand baseCommand) {
    Parameters commandConfig = baseCommand.getClass().getAnnotation(Parameters.class);
    String commandDescription = null;
    if(commandConfig != null) {
      commandDescription = commandConfig.commandDescription();
    }

    return commandDescription;
  }
}
