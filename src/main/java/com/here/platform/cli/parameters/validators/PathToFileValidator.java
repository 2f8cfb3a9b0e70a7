/*
 * Rejects a blank value, then resolves it to an absolute path and fails unless a regular file
 * exists there, so a directory and a missing path both fail.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The value must name an existing regular file.
 */
public class PathToFileValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    Path path = Paths.get(value).toAbsolutePath();
    if (!Files.isRegularFile(path)) {
      throw new ParameterException("File " + path + " does not exist or is a directory");
    }
  }
}
