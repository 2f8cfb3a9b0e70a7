/*
 * Splits a parameter into tokens at every space outside single quotes and at every literal
 * backslash-n sequence, then drops the empty tokens that adjacent separators leave.
 */
package com.here.platform.cli.parameters.splitter;

import com.beust.jcommander.converters.IParameterSplitter;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class NotQuotedSpaceSplitter implements IParameterSplitter {

  /**
   * The lookahead accepts a space only when an even number of single quotes follows it up to the
   * end, which means the space is not inside a quoted span.
   */
  public static final String NOT_QUOTED_SPACE_REGEXP = "\\\\n| (?=([^']*'[^']*')*[^']*$)";

  @Override
  public List<String> split(String value) {
    return Arrays.stream(value.split(NOT_QUOTED_SPACE_REGEXP))
        .filter(val -> !val.isEmpty())
        .collect(Collectors.toList());
  }
}
