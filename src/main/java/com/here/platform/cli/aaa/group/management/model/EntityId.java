/*
 * Identifies a user, app or group by id, HRN, realm HRN and type, as a bean that Jackson maps from
 * JSON. The class exposes getters only, with no setters or fluent methods, so an EntityId built
 * with the constructor has all four fields null. equals, hashCode and toString each cover the same
 * four fields.
 */
package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the JSON output order of the four properties.
 */
@JsonPropertyOrder({
  EntityId.JSON_PROPERTY_ID,
  EntityId.JSON_PROPERTY_HRN,
  EntityId.JSON_PROPERTY_REALM_HRN,
  EntityId.JSON_PROPERTY_TYPE
})
@JsonTypeName("EntityId")
public class EntityId {
  // Each key constant is shared by the order list above and by its getter's @JsonProperty.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_REALM_HRN = "realmHrn";
  private String realmHrn;

  public static final String JSON_PROPERTY_TYPE = "type";
  private String type;

  // No-argument constructor used by Jackson; nothing here assigns the fields.
  public EntityId() {}

  /**
   * The unique identifier of the user, app, or group.
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(
      example = "HERE-00000000-0000-0000-0000-000000000000",
      value = "The unique identifier of the user, app, or group.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  /**
   * The HRN of the user, app, or group.
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:user/HERE-00000000-0000-0000-0000-000000000000",
      value = "The HRN of the user, app, or group.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  /**
   * The realm HRN of this entity.
   *
   * @return realmHrn
   */
  @Nullable
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:realm/myrealm",
      value = "The realm HRN of this entity.")
  @JsonProperty(JSON_PROPERTY_REALM_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealmHrn() {
    return realmHrn;
  }

  /**
   * The type of this entity. One of user, app, or group
   *
   * @return type
   */
  @Nullable
  @ApiModelProperty(
      example = "user",
      value = "The type of this entity. One of user, app, or group")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getType() {
    // type is a plain String, so nothing in this class limits it to user, app or group.
    return type;
  }

  /** Return true if this EntityId object is equal to o. */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so a subclass instance is never equal to an EntityId.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EntityId entityId = (EntityId) o;
    // All four fields must match, compared in a null-safe way; two ids that differ only in type
    // are not equal.
    return Objects.equals(this.id, entityId.id)
        && Objects.equals(this.hrn, entityId.hrn)
        && Objects.equals(this.realmHrn, entityId.realmHrn)
        && Objects.equals(this.type, entityId.type);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields as equals, which keeps equal ids' hashes equal.
    return Objects.hash(id, hrn, realmHrn, type);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Each field is printed on its own line, indented four spaces inside the class header.
    sb.append("class EntityId {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    realmHrn: ").append(toIndentedString(realmHrn)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces */
  private String toIndentedString(java.lang.Object o) {
    // Prints null as the text null, and indents any line breaks inside a value by four spaces.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
