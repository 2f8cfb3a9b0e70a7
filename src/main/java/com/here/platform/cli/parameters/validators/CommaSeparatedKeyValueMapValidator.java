/*
 * Checks that a comma-separated list is made up of key=value entries. At the first entry with no
 * "=", it throws a ParameterException that quotes the whole input.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;

import java.util.Arrays;

public class CommaSeparatedKeyValueMapValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    String[] keyValues = value.split(",");
    Arrays.stream(keyValues)
        .forEach(
            keyVal -> {
              // Limit 2 lets a value contain "=", so "k=a=b" passes. "k=" also passes because the
              // empty value is kept, while "k" alone fails.
              final String[] entry = keyVal.split("=", 2);
              if (entry.length != 2) {
                throw new ParameterException(
                    value + " is not a valid comma separated key=value,key1=value1 pair");
              }
            });
  }
}
