/*
 * Turns "generic" or "heretile[:levels]", with the type matched regardless of letter case, into a
 * PartitioningType, and rejects any other type with a ParameterException.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.here.platform.data.client.model.Partitioning;
import com.here.platform.data.client.model.PartitioningType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PartitioningTypeConverter implements IStringConverter<PartitioningType> {
  @Override
  public PartitioningType convert(String value) {
    String[] values = value.split(":");
    String type = values[0];
    switch (type.toLowerCase()) {
      case "generic":
        return Partitioning.Generic();
      case "heretile":
        // Without a level list the builder receives an empty list; for example "heretile:12,14"
        // gives the levels [12, 14], and a non-numeric level throws NumberFormatException.
        List<Integer> tileLevels = Collections.emptyList();
        if (values.length > 1 && values[1] != null) {
          tileLevels = new ArrayList<>();
          String[] tileLevelsStr = values[1].split(",");
          for (String tileLevelStr : tileLevelsStr) {
            tileLevels.add(Integer.valueOf(tileLevelStr));
          }
        }
        return Partitioning.HereTile().withTileLevels(tileLevels).build();
      default:
        throw new ParameterException("Invalid partitioning schema. Value: " + type);
    }
  }
}
