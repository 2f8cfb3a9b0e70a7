/*
 * Represents a single permission entry as four nullable strings (service id, resource, action and
 * effect) that Jackson reads and writes in that order. Effect is a free string here, so no value
 * is checked or restricted when it is set or parsed. Each field has a fluent method that returns
 * this and a void setter. equals, hashCode and toString compare, hash and print all four fields.
 */
package com.here.platform.cli.aaa.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** One permission: an effect ("allow" or "deny") of an action on a resource. */
@JsonPropertyOrder({
  PermissionsResponse.JSON_PROPERTY_SERVICE_ID,
  PermissionsResponse.JSON_PROPERTY_RESOURCE,
  PermissionsResponse.JSON_PROPERTY_ACTION,
  PermissionsResponse.JSON_PROPERTY_EFFECT
})
@JsonTypeName("PermissionsResponse")
public class PermissionsResponse {
  // JSON names are held in constants so that @JsonPropertyOrder and each @JsonProperty refer to
  // the same string.
  public static final String JSON_PROPERTY_SERVICE_ID = "serviceId";
  private String serviceId;

  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_ACTION = "action";
  private String action;

  public static final String JSON_PROPERTY_EFFECT = "effect";
  private String effect;

  // Fluent setter for chaining, e.g. new
  // PermissionsResponse().serviceId(s).resource(r).action(a).effect(e).
  public PermissionsResponse serviceId(String serviceId) {
    this.serviceId = serviceId;
    return this;
  }

  /**
   * Get serviceId
   *
   * @return serviceId
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SERVICE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getServiceId() {
    return serviceId;
  }

  public void setServiceId(String serviceId) {
    this.serviceId = serviceId;
  }

  public PermissionsResponse resource(String resource) {
    this.resource = resource;
    return this;
  }

  /**
   * Get resource
   *
   * @return resource
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResource() {
    return resource;
  }

  public void setResource(String resource) {
    this.resource = resource;
  }

  public PermissionsResponse action(String action) {
    this.action = action;
    return this;
  }

  /**
   * Get action
   *
   * @return action
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ACTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  // Accepts any string, including null; nothing in this class limits effect to particular values.
  public PermissionsResponse effect(String effect) {
    this.effect = effect;
    return this;
  }

  /**
   * Get effect
   *
   * @return effect
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_EFFECT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getEffect() {
    // With USE_DEFAULTS on the getter, the ObjectMapper's inclusion setting decides whether a null
    // effect is written.
    return effect;
  }

  public void setEffect(String effect) {
    this.effect = effect;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // All four fields must match, null matching null. Two entries that differ only in effect are
    // unequal, so a set can hold both an allow and a deny for the same action.
    PermissionsResponse permissionsResponse = (PermissionsResponse) o;
    return Objects.equals(this.serviceId, permissionsResponse.serviceId)
        && Objects.equals(this.resource, permissionsResponse.resource)
        && Objects.equals(this.action, permissionsResponse.action)
        && Objects.equals(this.effect, permissionsResponse.effect);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal entries hash alike.
    return Objects.hash(serviceId, resource, action, effect);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PermissionsResponse {\n");
    sb.append("    serviceId: ").append(toIndentedString(serviceId)).append("\n");
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    sb.append("    action: ").append(toIndentedString(action)).append("\n");
    sb.append("    effect: ").append(toIndentedString(effect)).append("\n");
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
    // Indents the later lines of a multi-line value: "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
