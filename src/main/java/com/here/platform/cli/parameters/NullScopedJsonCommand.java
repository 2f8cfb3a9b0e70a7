/*
 * Gives a JSON command a fixed scope, the literal text "null".
 */
package com.here.platform.cli.parameters;

import java.util.Optional;

public abstract class NullScopedJsonCommand extends JsonCommand implements ScopedParameter {
  @Override
  public Optional<String> getScope() {
    return Optional.of("null");
  }
}
