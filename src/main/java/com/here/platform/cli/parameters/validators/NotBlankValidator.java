package com.here.platform.cli.parameters.validators;

/**
 * Same check as RequiredFieldValidator, for options that may be left out but not given blank.
 */
public class NotBlankValidator extends RequiredFieldValidator {
}
