/*
 * Represents one role as four nullable strings: id, hrn, name and resource, the last holding the
 * HRN of the resource the role applies to. Jackson writes them under those keys in that order and
 * reads them back through the getters' property names and the setters. The fluent methods set a
 * field and return the same instance for chaining. Identity for equals and hashCode is all four
 * fields together, so two roles with the same id but different names are not equal.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A role of a realm, group or project. */
@JsonPropertyOrder({
  // Sets the key order used when writing JSON; it has no effect on reading.
  Role.JSON_PROPERTY_ID,
  Role.JSON_PROPERTY_HRN,
  Role.JSON_PROPERTY_NAME,
  Role.JSON_PROPERTY_RESOURCE
})
@JsonTypeName("Role")
public class Role {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_RESOURCE = "resource";
  // Holds an HRN of another resource, not of this role; hrn holds the role's own.
  private String resource;

  public Role() {}

  public Role id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The identifier of the role.
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the role.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Role hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * The HRN of the role.
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the role.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public Role name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The name of the role.
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "The name of the role.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Role resource(String resource) {
    this.resource = resource;
    return this;
  }

  /**
   * The HRN of the resource the role applies to.
   *
   * @return resource
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the resource the role applies to.")
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResource() {
    return resource;
  }

  public void setResource(String resource) {
    this.resource = resource;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass() equality rejects subclasses as well as other types, keeping equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Role role = (Role) o;
    return Objects.equals(this.id, role.id)
        && Objects.equals(this.hrn, role.hrn)
        && Objects.equals(this.name, role.name)
        && Objects.equals(this.resource, role.resource);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals; changing any field of a role held as a HashMap key or
    // HashSet element changes its hash and the collection can no longer find it.
    return Objects.hash(id, hrn, name, resource);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Output is a multi-line block such as "class Role {\n    id: r1\n ... }", with null fields
    // shown as the word null.
    sb.append("class Role {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    // Only line breaks inside a value get indented; a role string without line breaks comes back
    // unchanged.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
