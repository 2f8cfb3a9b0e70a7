/*
 * Models the service's reply to a permission update: the principal, its permission names and the
 * permitted flag, read by Jackson. The names are plain strings, not the request's permission enum,
 * so a name the client does not know is read without error. Fluent methods, setters and annotated
 * getters work as in the request model, and equals, hashCode and toString cover all three fields.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * The permissions of one principal after an update.
 */
@JsonPropertyOrder({
  // The keys are written in this order, which differs from the request's order.
  UpdatePermissionResponse.JSON_PROPERTY_PERMISSIONS,
  UpdatePermissionResponse.JSON_PROPERTY_PERMITTED,
  UpdatePermissionResponse.JSON_PROPERTY_PRINCIPAL
})
@JsonTypeName("UpdatePermissionResponse")
public class UpdatePermissionResponse {
  public static final String JSON_PROPERTY_PERMISSIONS = "permissions";
  // Plain strings, so this list is not checked against READ, MODIFY and SHARE.
  private List<String> permissions;

  public static final String JSON_PROPERTY_PERMITTED = "permitted";
  // Boxed, so null means the reply left the flag out.
  private Boolean permitted;

  public static final String JSON_PROPERTY_PRINCIPAL = "principal";
  private Principal principal;

  public UpdatePermissionResponse() {
  }

  public UpdatePermissionResponse permissions(List<String> permissions) {
    this.permissions = permissions;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_PERMISSIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getPermissions() {
    return permissions;
  }

  public void setPermissions(List<String> permissions) {
    this.permissions = permissions;
  }

  public UpdatePermissionResponse permitted(Boolean permitted) {
    this.permitted = permitted;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_PERMITTED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getPermitted() {
    return permitted;
  }

  public void setPermitted(Boolean permitted) {
    this.permitted = permitted;
  }

  public UpdatePermissionResponse principal(Principal principal) {
    this.principal = principal;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_PRINCIPAL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Principal getPrincipal() {
    return principal;
  }

  public void setPrincipal(Principal principal) {
    this.principal = principal;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A null or an object of another class, a subclass included, is never equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdatePermissionResponse updatePermissionResponse = (UpdatePermissionResponse) o;
    // Null fields compare equal to null fields, and the permission lists must match in order.
    return Objects.equals(this.permissions, updatePermissionResponse.permissions) &&
        Objects.equals(this.permitted, updatePermissionResponse.permitted) &&
        Objects.equals(this.principal, updatePermissionResponse.principal);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal responses get equal hash codes.
    return Objects.hash(permissions, permitted, principal);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdatePermissionResponse {\n");
    sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
    sb.append("    permitted: ").append(toIndentedString(permitted)).append("\n");
    sb.append("    principal: ").append(toIndentedString(principal)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents the lines after the first by four spaces; a value without line breaks is returned as
    // its toString.
    return o.toString().replace("\n", "\n    ");
  }
}
