package com.here.platform.cli.commands.project.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A project that a resource belongs to or is referenced by. Every field of the response is kept as read and written back as it came.
 */
public class ResourceProjectResponse {

  private final Map<String, Object> properties = new LinkedHashMap<>();

  @JsonAnySetter
  public void setProperty(String name, Object value) {
    properties.put(name, value);
  }

  @JsonAnyGetter
  public Map<String, Object> getProperties() {
    return properties;
  }
}
