/*
 * Contract for commands that report an optional scope value.
 */
package com.here.platform.cli.parameters;

import java.util.Optional;

public interface ScopedParameter {
  Optional<String> getScope();
}
