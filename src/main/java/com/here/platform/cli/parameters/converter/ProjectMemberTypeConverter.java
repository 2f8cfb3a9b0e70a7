/*
 * Hands the lookup of a ProjectMemberType to ProjectMemberType.getEnumByValue and returns whatever
 * it gives back.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.here.platform.cli.commands.project.access.ProjectMemberType;

public class ProjectMemberTypeConverter implements IStringConverter<ProjectMemberType> {
  @Override
  public ProjectMemberType convert(String value) {
    return ProjectMemberType.getEnumByValue(value);
  }
}
