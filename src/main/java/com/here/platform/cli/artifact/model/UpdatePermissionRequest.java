/*
 * Models the JSON body that grants or revokes permissions of one principal, which Jackson writes
 * and reads through the annotated getters and setters. Each field has a fluent method that returns
 * this so calls can be chained, a plain setter, and a getter that carries the JSON key. The nested
 * enum turns permission names into constants and back. equals, hashCode and toString all cover the
 * same three fields.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Grants (permitted true) or revokes (permitted false) permissions of one principal.
 */
@JsonPropertyOrder({
  // The constants are the JSON keys used here and on the getters, so a key is renamed by changing
  // its constant alone.
  UpdatePermissionRequest.JSON_PROPERTY_PRINCIPAL,
  UpdatePermissionRequest.JSON_PROPERTY_PERMISSIONS,
  UpdatePermissionRequest.JSON_PROPERTY_PERMITTED
})
@JsonTypeName("UpdatePermissionRequest")
public class UpdatePermissionRequest {
  /**
   * A permission on an artifact or schema.
   */
  public enum PermissionsEnum {
    READ("READ"),
    MODIFY("MODIFY"),
    SHARE("SHARE");

    /**
     * The exact text sent to and read from the service for this permission.
     */
    private String value;

    PermissionsEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson reads each permission through this method, so any text it rejects fails the whole
     * body.
     */
    @JsonCreator
    public static PermissionsEnum fromValue(String value) {
      for (PermissionsEnum b : PermissionsEnum.values()) {
        // The match is exact and case-sensitive: "read" or null finds nothing and reaches the
        // throw below.
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_PRINCIPAL = "principal";
  private Principal principal;

  public static final String JSON_PROPERTY_PERMISSIONS = "permissions";
  private List<PermissionsEnum> permissions;

  public static final String JSON_PROPERTY_PERMITTED = "permitted";
  // Boxed so that an unset flag stays null and is not mistaken for false, which revokes.
  private Boolean permitted;

  public UpdatePermissionRequest() {
  }

  public UpdatePermissionRequest principal(Principal principal) {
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

  public UpdatePermissionRequest permissions(List<PermissionsEnum> permissions) {
    this.permissions = permissions;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_PERMISSIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<PermissionsEnum> getPermissions() {
    return permissions;
  }

  public void setPermissions(List<PermissionsEnum> permissions) {
    this.permissions = permissions;
  }

  public UpdatePermissionRequest permitted(Boolean permitted) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means an instance of a subclass never equals
    // an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdatePermissionRequest updatePermissionRequest = (UpdatePermissionRequest) o;
    // Objects.equals counts two nulls as equal, and list equality depends on order, so [READ,
    // SHARE] differs from [SHARE, READ].
    return Objects.equals(this.principal, updatePermissionRequest.principal) &&
        Objects.equals(this.permissions, updatePermissionRequest.permissions) &&
        Objects.equals(this.permitted, updatePermissionRequest.permitted);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals, so requests that are equal get equal hash codes.
    return Objects.hash(principal, permissions, permitted);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdatePermissionRequest {\n");
    sb.append("    principal: ").append(toIndentedString(principal)).append("\n");
    sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
    sb.append("    permitted: ").append(toIndentedString(permitted)).append("\n");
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
    // Adds four spaces after each line break, so a nested value's lines sit under its key; for
    // example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
