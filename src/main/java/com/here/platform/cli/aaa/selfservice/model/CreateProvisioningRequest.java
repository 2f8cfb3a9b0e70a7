/*
 * Carries a client id and a list of privilege strings as a JSON request body mapped by Jackson,
 * written in the key order below. The list can be passed whole or built up entry by entry with
 * addPrivilegesItem. equals, hashCode and toString cover both fields.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** Request for privileges of an app. */
@JsonPropertyOrder({
  CreateProvisioningRequest.JSON_PROPERTY_CLIENT_ID,
  CreateProvisioningRequest.JSON_PROPERTY_PRIVILEGES
})
@JsonTypeName("CreateProvisioningRequest")
public class CreateProvisioningRequest {
  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_PRIVILEGES = "privileges";
  // Null until set or until the first addPrivilegesItem call, so a request with no privileges is
  // written according to the mapper's null handling rather than as an empty array.
  private List<String> privileges = null;

  public CreateProvisioningRequest clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  /**
   * Get clientId
   *
   * @return clientId
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  // Keeps the caller's list by reference; later additions through addPrivilegesItem land in that
  // list.
  public CreateProvisioningRequest privileges(List<String> privileges) {
    this.privileges = privileges;
    return this;
  }

  // Appends to the list, creating an ArrayList first when none is set; e.g.
  // addPrivilegesItem("p1").addPrivilegesItem("p2") yields [p1, p2]. Duplicates are kept.
  public CreateProvisioningRequest addPrivilegesItem(String privilegesItem) {
    if (this.privileges == null) {
      this.privileges = new ArrayList<>();
    }
    this.privileges.add(privilegesItem);
    return this;
  }

  /**
   * Get privileges
   *
   * @return privileges
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PRIVILEGES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getPrivileges() {
    return privileges;
  }

  public void setPrivileges(List<String> privileges) {
    this.privileges = privileges;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateProvisioningRequest createProvisioningRequest = (CreateProvisioningRequest) o;
    // Privileges compare in order, so [p1, p2] and [p2, p1] make two unequal requests.
    return Objects.equals(this.clientId, createProvisioningRequest.clientId)
        && Objects.equals(this.privileges, createProvisioningRequest.privileges);
  }

  @Override
  public int hashCode() {
    // Hashes clientId and privileges, the same pair equals compares.
    return Objects.hash(clientId, privileges);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateProvisioningRequest {\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    privileges: ").append(toIndentedString(privileges)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
