/*
 * Reads a CSV file of trusted domains and returns every comma-separated entry from every line, in
 * file order and with duplicates kept. The file is rejected when it yields no entries or more than
 * MAX_TRUSTED_DOMAINS of them.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DomainFileValidator {

  protected static final int MAX_TRUSTED_DOMAINS = 3000;
  protected static final String DELIMITER = ",";

  public List<String> validateAndGetDomains(String filename) throws ParameterException {
    final List<String> domains = new ArrayList<>();

    // Resolving to an absolute path makes both error messages show the full location.
    final String filePath = Paths.get(filename).toAbsolutePath().toString();
    String line;

    try (final BufferedReader br = new BufferedReader(new FileReader(filePath))) {
      while ((line = br.readLine()) != null) {
        // Lines are trimmed before splitting, but individual entries are not. A blank line adds
        // one empty string, because splitting "" yields [""].
        Collections.addAll(domains, line.trim().split(DELIMITER));
        // The limit is checked after each line, so reading stops on the first line that brings the
        // running total to 3001 or more.
        if (domains.size() > MAX_TRUSTED_DOMAINS) {
          throw new ParameterException(
              String.format(
                  "The CSV file may contain a maximum of %s trusted domains",
                  MAX_TRUSTED_DOMAINS));
        }
      }
      // Reached only for a file with no lines at all, since even a blank line adds one entry.
      if (domains.size() == 0) {
        throw new ParameterException("The CSV file must contain at least one trusted domain");
      }
    } catch (FileNotFoundException e) {
      throw new ParameterException(
          String.format("File %s does not exist or is a directory", filePath));
    } catch (IOException e) {
      throw new ParameterException(String.format("Cannot open file %s", filePath), e);
    }
    return domains;
  }
}
