/*
 * Validates a codec flag of the form "true|false[:path/to/schema.zip]". The part before the first
 * colon must be a boolean word in any case, and an optional path after it must exist on disk. A
 * path given with a disabled flag passes but prints a warning.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.parameters.ConsolePrinter;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class CodecValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    // Limit 2 keeps any later colons inside the path, so "true:C:/s.zip" gives ["true",
    // "C:/s.zip"].
    final String[] values = value.split(":", 2);
    final String isActiveStr = values[0];
    // Both are checked ignoring case, so "TRUE" is accepted and Boolean.parseBoolean below reads
    // it as true.
    if (!"true".equalsIgnoreCase(isActiveStr) && !"false".equalsIgnoreCase(isActiveStr)) {
      throw new ParameterException(
          String.format(
              "Invalid %s parameter provided. Expected <true|false:[path/to/schema.zip]>. Provided %s",
              name, value));
    }

    final boolean isActive = Boolean.parseBoolean(isActiveStr);

    if (values.length == 2) {
      final Path pathToSchema = Paths.get(values[1]);
      if (Files.notExists(pathToSchema)) {
        throw new ParameterException("Invalid path to schema provided " + pathToSchema);
      }

      // Reached only when the path exists; the value is still accepted.
      if (!isActive) {
        ConsolePrinter.printWarning(
            name + " parameter will have no effect because it is disabled by user");
      }
    }
  }
}
