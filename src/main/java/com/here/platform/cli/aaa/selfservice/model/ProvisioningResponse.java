/*
 * Models a provisioning record in JSON with four properties, id, clientId, privileges and status,
 * written in the order that JsonPropertyOrder sets. Each property has a chaining builder method
 * that sets the field and returns this, a getter that carries the Jackson mapping, and a plain
 * setter. The privileges list can also be grown one entry at a time with addPrivilegesItem, which
 * creates the list on first use. equals, hashCode and toString are all derived from the same four
 * fields.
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

/** A provisioning request and its state. */
@JsonPropertyOrder({
  ProvisioningResponse.JSON_PROPERTY_ID,
  ProvisioningResponse.JSON_PROPERTY_CLIENT_ID,
  ProvisioningResponse.JSON_PROPERTY_PRIVILEGES,
  ProvisioningResponse.JSON_PROPERTY_STATUS
})
@JsonTypeName("ProvisioningResponse")
public class ProvisioningResponse {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_PRIVILEGES = "privileges";
  // Null until set, so a record without privileges differs from one with an empty list, both in
  // equals and in toString, which prints "null" versus "[]".
  private List<String> privileges = null;

  public static final String JSON_PROPERTY_STATUS = "status";
  // Kept as raw text rather than an enum, so any status string the service sends is accepted
  // unchanged.
  private String status;

  public ProvisioningResponse id(String id) {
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

  public void setId(String id) {
    this.id = id;
  }

  public ProvisioningResponse clientId(String clientId) {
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

  public ProvisioningResponse privileges(List<String> privileges) {
    this.privileges = privileges;
    return this;
  }

  public ProvisioningResponse addPrivilegesItem(String privilegesItem) {
    // Needed because the field starts as null; without this check the first add would throw
    // NullPointerException.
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

  public ProvisioningResponse status(String status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   *
   * @return status
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProvisioningResponse provisioningResponse = (ProvisioningResponse) o;
    // All four fields must match. Objects.equals counts two nulls as equal, and the privilege
    // lists are compared element by element, in order.
    return Objects.equals(this.id, provisioningResponse.id)
        && Objects.equals(this.clientId, provisioningResponse.clientId)
        && Objects.equals(this.privileges, provisioningResponse.privileges)
        && Objects.equals(this.status, provisioningResponse.status);
  }

  @Override
  public int hashCode() {
    // Built from the same four fields as equals, so equal records get the same hash.
    return Objects.hash(id, clientId, privileges, status);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProvisioningResponse {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    // A list prints through its own toString, for example "[read, write]"; toIndentedString only
    // changes text that contains newlines.
    sb.append("    privileges: ").append(toIndentedString(privileges)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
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
