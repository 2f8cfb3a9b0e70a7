/*
 * Reads a secret from the named file, resolving a relative name against the working directory. It
 * returns the text with leading and trailing whitespace removed, and read failures become
 * ParameterExceptions.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Paths;

public class SecretFilenameValidator {
  public String validateAndGetSecret(String filename) throws ParameterException {
    StringBuilder secret = new StringBuilder();

    // Read file containing secret
    String filePath = Paths.get(filename).toAbsolutePath().toString();
    try (BufferedReader br = new BufferedReader(new FileReader(filePath))) {

      String line;
      while ((line = br.readLine()) != null) {
        // Lines are rejoined with the platform separator, so a secret spanning several lines keeps
        // its inner breaks, while trim drops the final one.
        secret.append(line).append(System.lineSeparator());
      }
    } catch (FileNotFoundException e) {
      throw new ParameterException("File " + filePath + " does not exist or is a directory");
    } catch (IOException e) {
      throw new ParameterException("Cannot open file " + filePath, e);
    }

    return secret.toString().trim();
  }
}
