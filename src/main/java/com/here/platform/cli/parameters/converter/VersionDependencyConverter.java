/*
 * Builds a VersionDependency from the HRN and the fields returned by
 * ValidationUtils.parseVersionDependency, reading the version as a Long from the second field.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.here.hrn.HRN;
import com.here.platform.cli.parameters.validators.ValidationUtils;
import com.here.platform.data.client.model.VersionDependency;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.tuple.Pair;

public class VersionDependencyConverter implements IStringConverter<VersionDependency> {
  @Override
  public VersionDependency convert(String value) {
    final Pair<HRN, String[]> pair = ValidationUtils.parseVersionDependency(value);
    final String[] values = pair.getRight();
    // Direct defaults to true; a third field is read with BooleanUtils.toBoolean, so "yes" or "on"
    // also count as true and unrecognised text counts as false.
    Boolean isDirect = Boolean.TRUE;
    if (values.length > 2) {
      isDirect = BooleanUtils.toBoolean(values[2]);
    }
    return new VersionDependency(pair.getLeft(), Long.valueOf(values[1]), isDirect);
  }
}
