/*
 * Pairs a resource HRN with a map of its settings, keyed by setting name with values of any object
 * type. These are serialized under resource and then settings. The map can be replaced whole
 * through settings(...) or setSettings, or filled one entry at a time through putSettingsItem,
 * which creates a HashMap on first use. equals, hashCode and toString cover both fields.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/** Settings of a resource. */
@JsonPropertyOrder({
  ResourceSetting.JSON_PROPERTY_RESOURCE,
  ResourceSetting.JSON_PROPERTY_SETTINGS
})
@JsonTypeName("ResourceSetting")
public class ResourceSetting {
  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_SETTINGS = "settings";
  // Null until assigned or first written, so getSettings can return null. Values are typed Object,
  // so a setting can hold any JSON value Jackson maps to.
  private Map<String, Object> settings = null;

  public ResourceSetting() {}

  public ResourceSetting resource(String resource) {
    this.resource = resource;
    return this;
  }

  /**
   * The HRN of the resource.
   *
   * @return resource
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the resource.")
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResource() {
    return resource;
  }

  public void setResource(String resource) {
    this.resource = resource;
  }

  // Stores the caller's map reference, replacing any map built through putSettingsItem.
  public ResourceSetting settings(Map<String, Object> settings) {
    this.settings = settings;
    return this;
  }

  // Creates a HashMap on the first call while the map is null, then puts the entry. A repeated key
  // overwrites the earlier value; for example, putting "a"=1 and then "a"=2 leaves only "a"=2. The
  // HashMap also accepts null keys and values.
  public ResourceSetting putSettingsItem(String key, Object settingsItem) {
    if (this.settings == null) {
      this.settings = new HashMap<>();
    }
    this.settings.put(key, settingsItem);
    return this;
  }

  /**
   * The settings, by name.
   *
   * @return settings
   */
  @Nullable
  @ApiModelProperty(value = "The settings, by name.")
  @JsonProperty(JSON_PROPERTY_SETTINGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, Object> getSettings() {
    return settings;
  }

  public void setSettings(Map<String, Object> settings) {
    this.settings = settings;
  }

  // Equal when both objects are exactly this class, the resource strings match, and the maps hold
  // the same key-value pairs. Map equality ignores entry order.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceSetting resourceSetting = (ResourceSetting) o;
    return Objects.equals(this.resource, resourceSetting.resource)
        && Objects.equals(this.settings, resourceSetting.settings);
  }

  // Hashes the resource and the settings map together. A map's hash does not depend on entry
  // order, so equal settings hash alike.
  @Override
  public int hashCode() {
    return Objects.hash(resource, settings);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceSetting {\n");
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    // Prints the map through its own toString. With a HashMap, entry order is not fixed, and
    // embedded newlines are indented four spaces under the settings label.
    sb.append("    settings: ").append(toIndentedString(settings)).append("\n");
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
