/*
 * Models one policy permission: identifiers for the permission, its service, action and resource,
 * an allow-or-deny effect, and the subresources it covers. Jackson binds it to JSON through the
 * annotated getters and the setters, writing keys in the order given by the property list. The
 * nested enum converts the effect between its lowercase wire string and a Java constant. Fluent
 * methods return this for chaining, and equals, hashCode and toString all work over the same six
 * fields.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** A permission of a resource policy, with the subresources it covers. */
@JsonPropertyOrder({
  // Sets the serialized key order to id, serviceId, action, resource, effect, subresources.
  PermissionWithSubresources.JSON_PROPERTY_ID,
  PermissionWithSubresources.JSON_PROPERTY_SERVICE_ID,
  PermissionWithSubresources.JSON_PROPERTY_ACTION,
  PermissionWithSubresources.JSON_PROPERTY_RESOURCE,
  PermissionWithSubresources.JSON_PROPERTY_EFFECT,
  PermissionWithSubresources.JSON_PROPERTY_SUBRESOURCES
})
@JsonTypeName("PermissionWithSubresources")
public class PermissionWithSubresources {
  // Maps the effect between the strings "allow" and "deny" and enum constants; getValue gives the
  // JSON form and fromValue parses it back.
  public enum EffectEnum {
    ALLOW("allow"),
    DENY("deny");

    /**
     * The lowercase wire text for the constant, fixed by the constructor.
     */
    private String value;

    EffectEnum(String value) {
      this.value = value;
    }

    /**
     * Makes Jackson write the constant as its string value, so ALLOW appears as "allow" rather
     * than as the constant name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * String.valueOf keeps this text identical to the wire value, which is what the enclosing
     * toString prints for the effect.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this when reading an effect; the match is exact and case-sensitive, so "allow"
     * yields ALLOW while "Allow" or "ALLOW" reaches the exception.
     */
    @JsonCreator
    public static EffectEnum fromValue(String value) {
      // Scans the constants in declaration order; a null input matches none, because equals on a
      // non-null string is false for null, and ends in the exception with the text 'null'.
      for (EffectEnum b : EffectEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Rejecting unknown strings makes reading a permission with any other effect value fail
      // rather than leave the effect unset.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_SERVICE_ID = "serviceId";
  private String serviceId;

  public static final String JSON_PROPERTY_ACTION = "action";
  private String action;

  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_EFFECT = "effect";
  // Stays null until set; a JSON object without an effect key leaves it null instead of defaulting
  // to either constant.
  private EffectEnum effect;

  public static final String JSON_PROPERTY_SUBRESOURCES = "subresources";
  // Null until set, so a permission with no subresources set and one with an empty list are not
  // equal.
  private List<String> subresources = null;

  public PermissionWithSubresources() {}

  public PermissionWithSubresources id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The identifier of the permission.
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the permission.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public PermissionWithSubresources serviceId(String serviceId) {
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

  public PermissionWithSubresources action(String action) {
    this.action = action;
    return this;
  }

  /**
   * The action the permission allows or denies.
   *
   * @return action
   */
  @Nullable
  @ApiModelProperty(value = "The action the permission allows or denies.")
  @JsonProperty(JSON_PROPERTY_ACTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public PermissionWithSubresources resource(String resource) {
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

  public PermissionWithSubresources effect(EffectEnum effect) {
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

  // Keeps the given list itself, so it is shared with the caller and any later addSubresourcesItem
  // calls append to it.
  public PermissionWithSubresources subresources(List<String> subresources) {
    this.subresources = subresources;
    return this;
  }

  // Creates the list on first use, so the first added subresource works on a fresh object;
  // duplicates are not filtered, so adding "x" twice stores it twice.
  public PermissionWithSubresources addSubresourcesItem(String subresourcesItem) {
    if (this.subresources == null) {
      this.subresources = new ArrayList<>();
    }
    this.subresources.add(subresourcesItem);
    return this;
  }

  /**
   * The subresources the permission covers.
   *
   * @return subresources
   */
  @Nullable
  @ApiModelProperty(value = "The subresources the permission covers.")
  @JsonProperty(JSON_PROPERTY_SUBRESOURCES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getSubresources() {
    return subresources;
  }

  public void setSubresources(List<String> subresources) {
    this.subresources = subresources;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check makes instances of any subclass unequal to plain instances.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PermissionWithSubresources permissionWithSubresources = (PermissionWithSubresources) o;
    // All six fields must match under Objects.equals; the subresources lists compare element by
    // element in order, so ["a","b"] and ["b","a"] make two permissions unequal.
    return Objects.equals(this.id, permissionWithSubresources.id)
        && Objects.equals(this.serviceId, permissionWithSubresources.serviceId)
        && Objects.equals(this.action, permissionWithSubresources.action)
        && Objects.equals(this.resource, permissionWithSubresources.resource)
        && Objects.equals(this.effect, permissionWithSubresources.effect)
        && Objects.equals(this.subresources, permissionWithSubresources.subresources);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields in the same order as equals compares them, keeping equal objects
    // on equal hash codes.
    return Objects.hash(id, serviceId, action, resource, effect, subresources);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PermissionWithSubresources {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    serviceId: ").append(toIndentedString(serviceId)).append("\n");
    sb.append("    action: ").append(toIndentedString(action)).append("\n");
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    // The effect prints through its own toString, so it shows as allow or deny, or as null when
    // unset.
    sb.append("    effect: ").append(toIndentedString(effect)).append("\n");
    sb.append("    subresources: ").append(toIndentedString(subresources)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each line break, so text that spans several lines stays indented
    // under its key; "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
