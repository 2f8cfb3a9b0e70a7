package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Fluent checker for where a pipeline belongs: register the group ID, the scope and the default
 * scope in that order with withParameter, then call validate. Group and scope exclude each other,
 * and at least one of the three must be present.
 */
public class PipelineScopeValidator {

  private final List<String> names = new ArrayList<>();
  private final List<String> presentNames = new ArrayList<>();

  private PipelineScopeValidator() {}

  public static PipelineScopeValidator start() {
    return new PipelineScopeValidator();
  }

  public PipelineScopeValidator withParameter(String name, String value) {
    names.add(name);
    if (StringUtils.isNotEmpty(value)) {
      presentNames.add(name);
    }
    return this;
  }

  public void validate() {
    if (names.size() != 3) {
      throw new IllegalStateException("Group, scope and default scope must be given");
    }
    if (presentNames.contains(names.get(0)) && presentNames.contains(names.get(1))) {
      throw new ParameterException(
          "Only one of " + names.get(0) + ", " + names.get(1) + " is allowed");
    }
    if (presentNames.isEmpty()) {
      throw new ParameterException(
          names.stream().collect(Collectors.joining(", ", "One of ", " must be provided")));
    }
  }
}
