/*
 * Resolves a digest algorithm name through DigestMap and turns any RuntimeException it raises into
 * a ParameterException with the same message, so parsing fails with the lookup's own explanation.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.catalog.layer.DigestMap;
import com.here.platform.data.client.model.DigestAlgorithm;

public class DigestConverter implements IStringConverter<DigestAlgorithm> {

  @Override
  public DigestAlgorithm convert(String value) {
    try {
      return DigestMap.getDigestAlgorithm(value);
    } catch (RuntimeException invalidDigest) {
      throw new ParameterException(invalidDigest.getMessage());
    }
  }
}
