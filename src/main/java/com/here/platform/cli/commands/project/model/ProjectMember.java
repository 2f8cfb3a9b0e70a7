package com.here.platform.cli.commands.project.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A member of a project: a user, app or group. Every field of the response is kept as read and written back as it came.
 */
public class ProjectMember {

  private final Map<String, Object> properties = new LinkedHashMap<>();

  /** Kinds of project members, by the text the service uses. */
  public enum IdentityTypeEnum {
    USER("user"),
    APP("app"),
    GROUP("group");

    private final String value;

    IdentityTypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return value;
    }

    /** Exact match on the text; anything else throws IllegalArgumentException. */
    public static IdentityTypeEnum fromValue(String value) {
      for (IdentityTypeEnum b : IdentityTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  @JsonAnySetter
  public void setProperty(String name, Object value) {
    properties.put(name, value);
  }

  @JsonAnyGetter
  public Map<String, Object> getProperties() {
    return properties;
  }
}
