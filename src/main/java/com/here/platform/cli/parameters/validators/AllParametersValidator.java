/*
 * Checks presence rules over a group of named CLI parameters: all-or-none, at least one, or
 * exactly one. A caller begins a chain with start(), records each parameter through a
 * withParameter overload that stores its name with an "absent" flag, and then calls one validate
 * method. That method reads the shared list and throws a ParameterException naming the parameters
 * when the rule fails. Each validate method first requires at least two recorded parameters.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

public class AllParametersValidator {

  /**
   * Each entry pairs a parameter name with true when its value counts as absent. Entries keep
   * their insertion order, which sets the order of names in the messages.
   */
  private final List<Pair<String, Boolean>> parameters = new ArrayList<>();

  private AllParametersValidator() {}

  public static AllParametersValidator start() {
    return new AllParametersValidator();
  }

  /**
   * Throws IllegalStateException rather than ParameterException, so recording too few parameters
   * is not reported as a user input error.
   */
  private void checkParameters(){
    if (parameters.size() < 2) {
      throw new IllegalStateException("Too few parameters to check");
    }
  }

  public AllParametersValidator withParameter(String name, String value) {
    // Both null and "" count as absent. A whitespace-only string counts as present because
    // StringUtils.isEmpty does not trim.
    Pair<String, Boolean> parameter = Pair.of(name, StringUtils.isEmpty(value));
    parameters.add(parameter);
    return this;
  }

  public AllParametersValidator withParameter(String name, Integer value) {
    Pair<String, Boolean> parameter = Pair.of(name, value == null);
    parameters.add(parameter);
    return this;
  }

  public AllParametersValidator withParameter(String name, Iterable<?> value) {
    // A null collection counts as absent, and so does a collection whose iterator yields nothing.
    Pair<String, Boolean> parameter = Pair.of(name, value == null || !value.iterator().hasNext());
    parameters.add(parameter);
    return this;
  }

  public void validateOptionalAllPresent(String messagePrefix) {
    checkParameters();
    List<String> emptyParameters =
        parameters.stream().filter(Pair::getValue).map(Pair::getKey).collect(Collectors.toList());
    // Fails only on a mix of present and absent parameters. For example, with three parameters of
    // which only "c" is absent, the list has size 1, which is neither 0 nor 3, so the message is
    // "Missing parameters: c". The checks pass when all are present or all are absent.
    if (emptyParameters.size() != parameters.size() && !emptyParameters.isEmpty()) {
      // A null prefix adds nothing. Otherwise the prefix and one space go before the text, for
      // example "Copy Missing parameters: a and b".
      String message =
          Optional.ofNullable(messagePrefix).map(it -> it + " ").orElse("")
          +
          emptyParameters.stream()
                  .collect(Collectors.joining(" and ", "Missing parameters: ", ""));
      throw new ParameterException(
          message);
    }
  }

  public void validateOptionalAllPresent() {
    this.validateOptionalAllPresent(null);
  }

  public void validateAtLeastOnePresent(String messagePrefix) {
    checkParameters();
    // Passes as soon as one recorded parameter has its absent flag false.
    boolean isParameterPresent = parameters.stream().anyMatch(it -> !it.getValue());
    if (!isParameterPresent) {
      String names = parameters.stream().map(Pair::getKey).collect(Collectors.joining(", "));
      String errorMessage =
          Optional.ofNullable(messagePrefix).map(it -> it + " ").orElse("")
          +
          "At least one of " + names + " must be provided";
      throw new ParameterException(
          errorMessage);
    }
  }

  public void validateAtLeastOnePresent() {
    this.validateAtLeastOnePresent(null);
  }

  public void validateOnlyOnePresent(String messagePrefix) {
    checkParameters();
    List<String> presentParameters =
        parameters.stream()
            .filter(it -> !it.getValue())
            .map(Pair::getKey)
            .collect(Collectors.toList());
    if (presentParameters.size() > 1) {
      // The message lists every recorded name, not only the ones that were supplied.
      String names = parameters.stream().map(Pair::getKey).collect(Collectors.joining(", "));
      String message =
          Optional.ofNullable(messagePrefix).map(it -> it + " ").orElse("")
          +
          "Only one of " + names + " is allowed";
      throw new ParameterException(
          message);
    }
    // Reached when no parameter was supplied, so "exactly one" fails both with too many and with
    // none.
    if (presentParameters.isEmpty()) {
      String names = parameters.stream().map(Pair::getKey).collect(Collectors.joining(", "));
      String message =
          Optional.ofNullable(messagePrefix).map(it -> it + " ").orElse("")
          +
          "One of " + names + " must be provided";
      throw new ParameterException(
          message);
    }
  }

  public void validateOnlyOnePresent() {
    this.validateOnlyOnePresent(null);
  }
}
