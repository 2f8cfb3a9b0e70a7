/*
 * Holds the body of a request to add an identity provider, with id, name and description as plain
 * strings, all nullable and unset until a setter fills them. Jackson maps them to the JSON keys in
 * the constants, in id, name, description order. equals, hashCode and toString each cover all
 * three fields.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Request to add an identity provider to a realm. */
@JsonPropertyOrder({
  // Sets the order of keys in written JSON. A property missing from this list would be written
  // after the listed ones.
  AddIdentityProviderRequest.JSON_PROPERTY_ID,
  AddIdentityProviderRequest.JSON_PROPERTY_NAME,
  AddIdentityProviderRequest.JSON_PROPERTY_DESCRIPTION
})
@JsonTypeName("AddIdentityProviderRequest")
public class AddIdentityProviderRequest {
  // The same constant names the key in the order list and on the getter, so both change together.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  // Each fluent setter returns this. For example, new
  // AddIdentityProviderRequest().id("p1").name("P") sets two fields and leaves description null.
  public AddIdentityProviderRequest id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  // Has the same effect as the fluent setter but returns nothing. Jackson can use it when reading,
  // because its name matches the getter's property.
  public void setId(String id) {
    this.id = id;
  }

  public AddIdentityProviderRequest name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public AddIdentityProviderRequest description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Get description
   *
   * @return description
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Null, or an object of a different class including a subclass, is never equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddIdentityProviderRequest addIdentityProviderRequest = (AddIdentityProviderRequest) o;
    return Objects.equals(this.id, addIdentityProviderRequest.id)
        && Objects.equals(this.name, addIdentityProviderRequest.name)
        && Objects.equals(this.description, addIdentityProviderRequest.description);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal requests hash alike.
    return Objects.hash(id, name, description);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AddIdentityProviderRequest {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      // A missing field prints as null instead of failing on o.toString().
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
