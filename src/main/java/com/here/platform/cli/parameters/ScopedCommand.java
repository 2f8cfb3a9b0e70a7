/*
 * Adds a --scope option to a plain command; getScope is empty when the option is absent.
 */
package com.here.platform.cli.parameters;

import com.beust.jcommander.Parameter;

import java.util.Optional;

public abstract class ScopedCommand extends Command implements ScopedParameter {
  @Parameter(
    names = "--scope",
    description = "Displays the result for the provided scope"
  )
  protected String scope;

  @Override
  public Optional<String> getScope() {
    return Optional.ofNullable(scope);
  }
}
