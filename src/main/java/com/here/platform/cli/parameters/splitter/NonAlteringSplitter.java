package com.here.platform.cli.parameters.splitter;

import com.beust.jcommander.converters.IParameterSplitter;

import java.util.Collections;
import java.util.List;

/**
 * Keeps each value whole, where the default splitter would cut it at commas.
 */
public class NonAlteringSplitter implements IParameterSplitter {

  @Override
  public List<String> split(String value) {
    return Collections.singletonList(value);
  }
}
