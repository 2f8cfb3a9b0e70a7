package com.here.platform.cli.parameters;

import java.util.Optional;

/** A CsvCommand with a fixed "null" scope. This allows retrieving the scope in a generic way. */
public abstract class NullScopedCsvCommand<T> extends CsvCommand<T> implements ScopedParameter {
  /**
   * Always present, so callers can read a scope without an empty check.
   */
  @Override
  public Optional<String> getScope() {
    return Optional.of("null");
  }
}
