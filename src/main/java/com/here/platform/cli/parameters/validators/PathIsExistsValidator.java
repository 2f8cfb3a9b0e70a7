/*
 * Rejects a blank value first, then resolves it against the working directory and fails if nothing
 * exists there; the message shows the absolute path.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The value must name an existing file or directory.
 */
public class PathIsExistsValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    Path path = Paths.get(value).toAbsolutePath();
    if (!Files.exists(path)) {
      throw new ParameterException("Path " + path + " does not exist");
    }
  }
}
