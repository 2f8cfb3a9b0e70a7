/*
 * Accepts an app manager type only when it passes the RequiredFieldValidator check and matches,
 * ignoring case, the string form of one of the AppManagerType constants. Any other value raises a
 * ParameterException that lists the supported values.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.app.manager.AppManagerType;

import java.util.Arrays;

public class AppManagerTypeValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    // The parent check runs first, before the type lookup.
    super.validate(name, value);

    final AppManagerType[] managerTypes = AppManagerType.values();
    for (final AppManagerType v : managerTypes) {
      if (v.toString().equalsIgnoreCase(value)) {
        return;
      }
    }

    throw new ParameterException(
        "Unsupported app manager type: "
            + value
            + System.lineSeparator()
            + "Supported values are: "
            + Arrays.toString(managerTypes));
  }
}
