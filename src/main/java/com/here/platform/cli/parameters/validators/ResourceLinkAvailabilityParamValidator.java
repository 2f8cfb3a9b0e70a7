/*
 * Checks the --available-to option of a resource-link command. After the inherited required-field
 * check, the value must be "all-projects" in any case, or text that HRN.fromString accepts.
 * Anything else raises a ParameterException that explains both choices.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;
import com.here.hrn.HRN;

public class ResourceLinkAvailabilityParamValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);

    // Validate available-to
    if (ResourceLinkAvailabilityRequiredParams.AVAILABLE_TO.toString().equals(name)) {
      if ("all-projects".equalsIgnoreCase(value)) {
        return;
      }
      try {
        HRN.fromString(value);
      } catch (Exception e) {
        throw new ParameterException(String.format(
            "Unsupported value for required parameter \"%s\", %sThe value can either be \"%s\" or "
                + "a valid project HRN to which "
                + "resource is made available for linking, but "
                + "the value provided was \"%s\". "
                + "Exception encountered: %s",
            name, System.lineSeparator(), "all-projects", value, e.getMessage()));
      }
    }
  }

}
