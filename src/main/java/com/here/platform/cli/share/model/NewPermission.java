/*
 * Describes one permission to share, naming a service, a resource, an action and an allow or deny
 * effect, as a JSON-mapped value object. The nested EffectEnum converts between JSON strings and
 * constants: Jackson writes each constant through getValue and reads strings back through
 * fromValue. The four fields are mapped through the annotated getters in the listed order. The
 * fluent methods set a field and return this for chaining, and equals, hashCode and toString cover
 * all four fields.
 */
package com.here.platform.cli.share.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A permission to share. */
@JsonPropertyOrder({
  NewPermission.JSON_PROPERTY_SERVICE_ID,
  NewPermission.JSON_PROPERTY_RESOURCE,
  NewPermission.JSON_PROPERTY_ACTION,
  NewPermission.JSON_PROPERTY_EFFECT
})
@JsonTypeName("NewPermission")
public class NewPermission {
  // This is a closed set of effects. Each constant holds the lowercase string used in JSON, so
  // ALLOW is written and read as allow.
  public enum EffectEnum {
    ALLOW("allow"),
    DENY("deny");

    private String value;

    EffectEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * Returns the JSON string, so NewPermission.toString prints effect: allow rather than ALLOW.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this creator to turn a JSON string into a constant.
     */
    @JsonCreator
    public static EffectEnum fromValue(String value) {
      // Scans the constants and matches case-sensitively: "deny" gives DENY, while "DENY" or
      // "Deny" matches nothing.
      for (EffectEnum b : EffectEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Any value that does not match ends here, including null, since b.value.equals(null) is
      // false.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_SERVICE_ID = "serviceId";
  private String serviceId;

  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_ACTION = "action";
  private String action;

  public static final String JSON_PROPERTY_EFFECT = "effect";
  // Null when unset, and then toString prints effect: null. Objects.equals compares enum constants
  // by identity.
  private EffectEnum effect;

  public NewPermission() {}

  public NewPermission serviceId(String serviceId) {
    this.serviceId = serviceId;
    return this;
  }

  /**
   * The service the permission belongs to.
   *
   * @return serviceId
   */
  @Nullable
  @ApiModelProperty(value = "The service the permission belongs to.")
  @JsonProperty(JSON_PROPERTY_SERVICE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getServiceId() {
    return serviceId;
  }

  public void setServiceId(String serviceId) {
    this.serviceId = serviceId;
  }

  public NewPermission resource(String resource) {
    this.resource = resource;
    return this;
  }

  /**
   * The resource the permission applies to.
   *
   * @return resource
   */
  @Nullable
  @ApiModelProperty(value = "The resource the permission applies to.")
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResource() {
    return resource;
  }

  public void setResource(String resource) {
    this.resource = resource;
  }

  public NewPermission action(String action) {
    this.action = action;
    return this;
  }

  /**
   * The action to allow or deny.
   *
   * @return action
   */
  @Nullable
  @ApiModelProperty(value = "The action to allow or deny.")
  @JsonProperty(JSON_PROPERTY_ACTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public NewPermission effect(EffectEnum effect) {
    this.effect = effect;
    return this;
  }

  /**
   * Whether the action is allowed or denied.
   *
   * @return effect
   */
  @Nullable
  @ApiModelProperty(value = "Whether the action is allowed or denied.")
  @JsonProperty(JSON_PROPERTY_EFFECT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public EffectEnum getEffect() {
    return effect;
  }

  public void setEffect(EffectEnum effect) {
    this.effect = effect;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewPermission newPermission = (NewPermission) o;
    // All four fields must match, so two permissions that differ only in effect, ALLOW against
    // DENY, are unequal.
    return Objects.equals(this.serviceId, newPermission.serviceId)
        && Objects.equals(this.resource, newPermission.resource)
        && Objects.equals(this.action, newPermission.action)
        && Objects.equals(this.effect, newPermission.effect);
  }

  @Override
  public int hashCode() {
    return Objects.hash(serviceId, resource, action, effect);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NewPermission {\n");
    sb.append("    serviceId: ").append(toIndentedString(serviceId)).append("\n");
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    sb.append("    action: ").append(toIndentedString(action)).append("\n");
    sb.append("    effect: ").append(toIndentedString(effect)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
