/*
 * Adds a --scope option to JSON commands and exposes it through ScopedParameter.
 */
package com.here.platform.cli.parameters;

import com.beust.jcommander.Parameter;

import java.util.Optional;

public abstract class JsonScopedCommand extends JsonCommand implements ScopedParameter {
  @Parameter(
    names = "--scope",
    description = "Displays the result for the provided scope"
  )
  protected String scope;

  @Override
  public Optional<String> getScope() {
    // Empty when --scope was not given.
    return Optional.ofNullable(scope);
  }
}
