/*
 * Accepts only "CRC-32C", in any letter case, and maps it to CrcAlgorithm.CRC32C(); every other
 * value is rejected with a ParameterException that names the --crc option.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.here.platform.data.client.model.CrcAlgorithm;

public class CrcAlgorithmDefinitionsConverter implements IStringConverter<CrcAlgorithm> {

  @Override
  public CrcAlgorithm convert(String crcAlgorithm) {
    if (crcAlgorithm.equalsIgnoreCase("CRC-32C")) {
      return CrcAlgorithm.CRC32C();
    }
    throw new ParameterException(String.format("Invalid --crc parameter value: %s", crcAlgorithm));
  }
}
