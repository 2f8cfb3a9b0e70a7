/*
 * Rejects a blank value, then resolves it against the working directory and fails unless a
 * directory exists there; a regular file at that path also fails.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The value must name an existing directory.
 */
public class PathToDirectoryValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    Path path = Paths.get(value).toAbsolutePath();
    if (!Files.isDirectory(path)) {
      throw new ParameterException("Directory " + path + " does not exist or is a file");
    }
  }
}
