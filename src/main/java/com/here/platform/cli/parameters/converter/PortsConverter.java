/*
 * Parses "in1,in2:out" into a Ports object that holds one CatalogPorts with trimmed lists of input
 * and output names.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.pipeline.v3.model.CatalogPorts;
import com.here.platform.cli.pipeline.v3.model.Ports;

import java.util.Arrays;
import java.util.stream.Collectors;

public class PortsConverter implements IStringConverter<Ports> {

  private final int INPUT_PORTS_INDEX = 0;
  private final int OUTPUT_PORTS_INDEX = 1;
  private final String COMMA_SEPARATOR = ",";

  @Override
  public Ports convert(String value) {

    // Exactly one colon is required; split drops trailing empty strings, so "a,b:" yields one part
    // and is rejected, and "a:b:c" is rejected as well.
    String[] inputOutputPorts = value.split(":");

    if (inputOutputPorts.length != 2) {
      throw new ParameterException(
          "Ports parameter should have the format: "
              + "inputPort1,inputPort2:outputPort"
              + System.lineSeparator()
              + "Found: "
              + value);
    }

    Ports ports = new Ports();
    CatalogPorts catalogPorts = new CatalogPorts();

    // Names are trimmed after the split on commas, so "a, b:c" gives the inputs [a, b] and the
    // outputs [c].
    catalogPorts.setInputs(
        Arrays.stream(inputOutputPorts[INPUT_PORTS_INDEX].split(COMMA_SEPARATOR))
            .map(String::trim)
            .collect(Collectors.toList()));

    catalogPorts.setOutputs(
        Arrays.stream(inputOutputPorts[OUTPUT_PORTS_INDEX].split(COMMA_SEPARATOR))
            .map(String::trim)
            .collect(Collectors.toList()));

    ports.setCatalogPorts(catalogPorts);
    return ports;
  }
}
