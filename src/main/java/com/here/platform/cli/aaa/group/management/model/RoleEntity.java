/*
 * Holds one entity bound to a role as a mutable bean: its HRN, whether it is a user or an app, and
 * its details. Jackson reads and writes it under the names in the JSON_PROPERTY constants, in the
 * order set by @JsonPropertyOrder. Values are set either through fluent methods, which return the
 * same instance for chaining, or through plain void setters; the getters carry the Jackson
 * mapping. The nested enum turns the entity type to and from its wire string, and equals, hashCode
 * and toString cover the same three fields.
 */
package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** An entity assigned to a role. */
@JsonPropertyOrder({
  RoleEntity.JSON_PROPERTY_ENTITY_HRN,
  RoleEntity.JSON_PROPERTY_ENTITY_TYPE,
  RoleEntity.JSON_PROPERTY_INFO
})
@JsonTypeName("RoleEntity")
public class RoleEntity {
  // Wire form of the entity type; each constant carries the exact string written to and accepted
  // from JSON.
  public enum EntityTypeEnum {
    USER("user"),
    APP("app");

    private String value;

    EntityTypeEnum(String value) {
      this.value = value;
    }

    /**
     * Makes Jackson write a constant as its string, e.g. APP as "app" rather than the constant
     * name "APP".
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this when reading. Matching is exact and case-sensitive, so "User" or a null
     * value finds no constant and reaches the throw, which fails deserialization of the whole
     * RoleEntity.
     */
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

  // Property names live in constants so that @JsonPropertyOrder and each @JsonProperty refer to
  // the same string.
  public static final String JSON_PROPERTY_ENTITY_HRN = "entityHrn";
  private String entityHrn;

  public static final String JSON_PROPERTY_ENTITY_TYPE = "entityType";
  private EntityTypeEnum entityType;

  public static final String JSON_PROPERTY_INFO = "info";
  private RoleEntityInfo info;

  public RoleEntity() {}

  // Fluent setter: assigns and returns this, so calls chain, e.g. new
  // RoleEntity().entityHrn(h).entityType(EntityTypeEnum.USER).
  public RoleEntity entityHrn(String entityHrn) {
    this.entityHrn = entityHrn;
    return this;
  }

  /**
   * The HRN of the entity.
   *
   * @return entityHrn
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the entity.")
  @JsonProperty(JSON_PROPERTY_ENTITY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getEntityHrn() {
    return entityHrn;
  }

  public void setEntityHrn(String entityHrn) {
    this.entityHrn = entityHrn;
  }

  public RoleEntity entityType(EntityTypeEnum entityType) {
    this.entityType = entityType;
    return this;
  }

  /**
   * The type of the entity.
   *
   * @return entityType
   */
  @Nullable
  @ApiModelProperty(value = "The type of the entity.")
  @JsonProperty(JSON_PROPERTY_ENTITY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public EntityTypeEnum getEntityType() {
    return entityType;
  }

  public void setEntityType(EntityTypeEnum entityType) {
    this.entityType = entityType;
  }

  public RoleEntity info(RoleEntityInfo info) {
    this.info = info;
    return this;
  }

  /**
   * Details of the entity.
   *
   * @return info
   */
  @Nullable
  @ApiModelProperty(value = "Details of the entity.")
  @JsonProperty(JSON_PROPERTY_INFO)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RoleEntityInfo getInfo() {
    return info;
  }

  public void setInfo(RoleEntityInfo info) {
    this.info = info;
  }

  // Equal only to an object of exactly this class whose HRN, type and info all match, with null
  // matching null; because of the getClass check, a subclass instance never equals a RoleEntity.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoleEntity roleEntity = (RoleEntity) o;
    return Objects.equals(this.entityHrn, roleEntity.entityHrn)
        && Objects.equals(this.entityType, roleEntity.entityType)
        && Objects.equals(this.info, roleEntity.info);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects hash alike; changing a
    // field changes the hash, which matters while the object sits in a hash-based collection.
    return Objects.hash(entityHrn, entityType, info);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoleEntity {\n");
    sb.append("    entityHrn: ").append(toIndentedString(entityHrn)).append("\n");
    sb.append("    entityType: ").append(toIndentedString(entityType)).append("\n");
    sb.append("    info: ").append(toIndentedString(info)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of failing.
    if (o == null) {
      return "null";
    }
    // Keeps a multi-line nested value inside this block by indenting its later lines: "a\nb"
    // becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
