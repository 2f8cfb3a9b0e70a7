package com.here.platform.cli.commands.schema;

import com.beust.jcommander.Parameter;
import com.here.platform.cli.parameters.ScopedParameter;

import java.util.Optional;

/** Describes common class for MVNW commands that uses scope for execution */
public abstract class CommonMVNWParamsScoped extends CommonMVNWParams implements ScopedParameter {

  @Parameter(names = "--scope", description = "Execute the command in the provided scope")
  protected String scope;

  /**
   * An unset --scope yields an empty Optional, not an Optional holding null or an empty string.
   */
  @Override
  public Optional<String> getScope() {
    return Optional.ofNullable(scope);
  }
}
