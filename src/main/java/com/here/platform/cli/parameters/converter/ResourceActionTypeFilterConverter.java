/*
 * Maps a filter name to a ResourceActionType through a fixed table built once when the class
 * loads, and rejects unknown names with a message listing the accepted ones.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.resource.action.ResourceActionFilter;
import com.here.platform.cli.commands.resource.action.ResourceActionType;

import java.util.HashMap;
import java.util.Map;

public class ResourceActionTypeFilterConverter implements IStringConverter<ResourceActionType> {

  /**
   * Keys are the ResourceActionFilter values, so AVAILABLE_TO_LINK maps to
   * PROJECT_LINKING_ENABLED; the map is written only in the static block below.
   */
  private static final Map<String, ResourceActionType> resourceTypeActionMap = new HashMap<>();

  static {
    resourceTypeActionMap.put(
        ResourceActionFilter.AVAILABLE_TO_LINK.getValue(),
        ResourceActionType.PROJECT_LINKING_ENABLED);
    resourceTypeActionMap.put(
        ResourceActionFilter.PROJECT_ENABLED.getValue(), ResourceActionType.PROJECT_ENABLED);
  }

  @Override
  public ResourceActionType convert(final String value) {
    // Matching is exact and case-sensitive, and because of HashMap key order the valid values in
    // the message may appear in any order.
    final ResourceActionType convertedValue = resourceTypeActionMap.get(value);
    if (convertedValue == null) {
      throw new ParameterException(
          String.format(
              "Unsupported value %s for required parameter <filter>. Valid values are %s",
              value, String.join(", ", resourceTypeActionMap.keySet())));
    }
    return convertedValue;
  }
}
