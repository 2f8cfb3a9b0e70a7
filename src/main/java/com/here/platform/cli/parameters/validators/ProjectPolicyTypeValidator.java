package com.here.platform.cli.parameters.validators;

/**
 * The policy type is passed to the service as given, which knows the supported types, so only an
 * empty value is refused here.
 */
public class ProjectPolicyTypeValidator extends RequiredFieldValidator {
}
