/*
 * Accepts a value only when it passes the RequiredFieldValidator check and matches, ignoring case,
 * the string form of a TrustedDomainsStatus constant. Otherwise the error names the value, the
 * parameter and the allowed statuses.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.app.TrustedDomainsStatus;

import java.util.Arrays;

public class EnableDisableValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);

    TrustedDomainsStatus[] trustedDomainTypes = TrustedDomainsStatus.values();

    for (TrustedDomainsStatus status : trustedDomainTypes) {
      if (status.toString().equalsIgnoreCase(value)) {
        return;
      }
    }

    throw new ParameterException(
        String.format(
            "Unsupported value %s for %s\nSupported values are %s",
            value, name, Arrays.toString(trustedDomainTypes)));
  }
}
