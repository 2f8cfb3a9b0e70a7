package com.here.platform.cli.parameters.validators;

/**
 * The layer update command checks its type-specific options with the same table as layer add.
 */
public class LayerUpdateOptionalFieldValidator extends OptionalFieldValidator {

  private LayerUpdateOptionalFieldValidator() {}
}
