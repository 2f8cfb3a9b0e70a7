package com.here.platform.cli.parameters.splitter;

import com.beust.jcommander.converters.IParameterSplitter;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Splits at semicolons only, so commas stay inside each piece: "p.a>1;p.b=2,3" gives "p.a>1" and
 * "p.b=2,3". Empty pieces are dropped.
 */
public class SemiColonSplitter implements IParameterSplitter {

  @Override
  public List<String> split(String value) {
    return Arrays.stream(value.split(";"))
        .filter(val -> !val.isEmpty())
        .collect(Collectors.toList());
  }
}
