/*
 * Resolves an entity type through RoleEntity.EntityTypeEnum.fromValue.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.project.model.RoleEntity;

import java.util.Arrays;
import java.util.stream.Collectors;

public class RoleEntityTypeConverter implements IStringConverter<RoleEntity.EntityTypeEnum> {
  @Override
  public RoleEntity.EntityTypeEnum convert(String value) {
    try {
      RoleEntity.EntityTypeEnum entityType = RoleEntity.EntityTypeEnum.fromValue(value);
      return entityType;
    } catch (IllegalArgumentException ex) {
      throw new ParameterException(
          String.format(
              "Unsupported value %s for parameter <entity-type>. Valid values are %s",
              value,
              Arrays.stream(RoleEntity.EntityTypeEnum.values())
                  .map(RoleEntity.EntityTypeEnum::getValue)
                  .collect(Collectors.joining(", "))));
    }
  }
}
