/*
 * Identifies a user, app or group by id, HRN, realm HRN and type, and exposes each through an
 * annotated getter for JSON binding. The class declares no setters, fluent methods or
 * constructors, and no method here writes the fields, so a newly constructed instance has all four
 * null. equals, hashCode and toString all cover the same four fields.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
  EntityId.JSON_PROPERTY_ID,
  EntityId.JSON_PROPERTY_HRN,
  EntityId.JSON_PROPERTY_REALM_HRN,
  EntityId.JSON_PROPERTY_TYPE
})
@JsonTypeName("EntityId")
public class EntityId {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_REALM_HRN = "realmHrn";
  private String realmHrn;

  public static final String JSON_PROPERTY_TYPE = "type";
  // type is a plain string, not an enum, so this class keeps an unexpected value such as a new
  // entity kind as is instead of rejecting it.
  private String type;

  /**
   * The unique identifier of the user, app, or group.
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(
    example = "HERE-00000000-0000-0000-0000-000000000000",
    value = "The unique identifier of the user, app, or group."
  )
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
    value = "The HRN of the user, app, or group."
  )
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
  @ApiModelProperty(example = "hrn:here:account::myrealm:realm/myrealm",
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
    value = "The type of this entity. One of user, app, or group"
  )
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getType() {
    return type;
  }

  // Exact class check plus Objects.equals on all four fields; two instances with every field null
  // are equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EntityId entityId = (EntityId) o;
    return Objects.equals(this.id, entityId.id)
        && Objects.equals(this.hrn, entityId.hrn)
        && Objects.equals(this.realmHrn, entityId.realmHrn)
        && Objects.equals(this.type, entityId.type);
  }

  // Hashes the four fields equals compares; with all of them null, every such instance gets the
  // same hash.
  @Override
  public int hashCode() {
    return Objects.hash(id, hrn, realmHrn, type);
  }

  // This output nests inside EntityGrant's toString, where its newlines get an extra four spaces
  // of indentation.
  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class EntityId {\n");

    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    realmHrn: ").append(toIndentedString(realmHrn)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // For example x, newline, y comes out as x, newline, four spaces, y; single-line strings such
    // as an HRN pass through unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
