package com.here.platform.cli.commands.project.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A user or app that holds a role. The entity type is read as an enum; every other field of the
 * response is kept as read and written back as it came.
 */
public class RoleEntity {

  /** Kinds of role holders, by the text the service uses. */
  public enum EntityTypeEnum {
    USER("user"),
    APP("app");

    private final String value;

    EntityTypeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return value;
    }

    /** Exact match on the text; anything else throws IllegalArgumentException. */
    @JsonCreator
    public static EntityTypeEnum fromValue(String value) {
      for (EntityTypeEnum b : EntityTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  @JsonProperty("entityType")
  private EntityTypeEnum entityType;

  private final Map<String, Object> properties = new LinkedHashMap<>();

  public EntityTypeEnum getEntityType() {
    return entityType;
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
