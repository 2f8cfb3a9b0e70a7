package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * The native settings for the resource or a reference to an actualized resource.
 * All properties needed to either: * Fully actualize the resource (i.e.: Catalog/Service/Pipeline
 * properties given in full). __*OR*__ * Provide a reference to the resource so other resources can
 * use it (typically just an HRN). Additionally the properties given must satisfy the needs of the
 * Flow UI for rendering the resource and links too and from it.  One of the properties of this type
 * can appear in its enclosing `resourceSettings` object. * `reference` If present, this field
 * should be a JSON object that contains in it a field     with a reference (HRN) for an existing
 * actualized resource to be used in the     flow.  Used for resource categories of:
 * `catalogReference`, `pipelineReference` and `serviceReference` * `catalog` If present, the
 * `resource` field should be a JSON object that contains in it a field     with information needed
 * to fully define a HERE platform Service Version.     This field conforms to the CreateCatalog
 * schema defined in Data Config API v1. *  `routingCustomization` the `resource` field should be a
 * JSON object that contains in it a field     with information needed to fully define a HERE
 * platform routing customization. *  `searchCustomization` the `resource` field should be a JSON
 * object that contains in it a field     with information needed to fully define a HERE platform
 * search customization. *  `serviceCustomization` the `resource` field should be a JSON object that
 * contains in it a field     with information needed to fully define a HERE platform service
 * customization. * `pipeline` the `resource` field should be a JSON object that contains in it a
 * field     with information needed to fully define a HERE platform Pipeline Version including
 * the     HERE platform Pipeline Template that it is intended to be built from.     This field
 * conforms to the  PipelineVersion schema defined in Pipeline API v3. * `workflow` the `resource`
 * field should be a JSON object that contains in it a field     with information needed to fully
 * define a HERE platform Workflow including the     HERE platform `Flow Pattern` that it is
 * intended to be built from.
 */
@ApiModel(
    description = "The native settings for the resource or a reference to an actualized resource. "
        + " All properties needed "
        + "to either: * Fully actualize the resource (i.e.: Catalog/Service/Pipeline properties given in full). __*OR*__ "
        + "* Provide a reference to the resource so other resources can use it (typically just an HRN). "
        + "Additionally the properties given must satisfy the needs of the Flow UI for rendering the resource and links too and "
        + "from it.  "
        + "One of the properties of this type can appear in its enclosing `resourceSettings` object. "
        + "* `reference` If present, this field should be a JSON object that contains in it a field "
        + "    with a reference (HRN) for an existing actualized resource to be used in the "
        + "    flow.  Used for resource categories of: `catalogReference`, `pipelineReference` and `serviceReference` "
        + "* `catalog` If present, the `resource` field should be a JSON object that contains in it a field "
        + "    with information needed to fully define a HERE platform Service Version. "
        + "    This field conforms to the CreateCatalog schema defined in Data Config API v1. "
        + "*  `routingCustomization` the `resource` field should be a JSON object that contains in it a field "
        + "    with information needed to fully define a HERE platform routing customization. "
        + "*  `searchCustomization` the `resource` field should be a JSON object that contains in it a field "
        + "    with information needed to fully define a HERE platform search customization. "
        + "*  `serviceCustomization` the `resource` field should be a JSON object that contains in it a field "
        + "    with information needed to fully define a HERE platform service customization. "
        + "* `pipeline` the `resource` field should be a JSON object that contains in it a field "
        + "    with information needed to fully define a HERE platform Pipeline Version including the "
        + "    HERE platform Pipeline Template that it is intended to be built from. "
        + "    This field conforms to the  PipelineVersion schema defined in Pipeline API v3. "
        + "* `workflow` the `resource` field should be a JSON object that contains in it a field "
        + "    with information needed to fully define a HERE platform Workflow including the "
        + "    HERE platform `Flow Pattern` that it is intended to be built from.")
@JsonPropertyOrder({
  // The serialized order is category, resourceKey, resource. Keep this list in step with the
  // constants when fields are added.
  FlowResourceSettings.JSON_PROPERTY_CATEGORY,
  FlowResourceSettings.JSON_PROPERTY_RESOURCE_KEY,
  FlowResourceSettings.JSON_PROPERTY_RESOURCE
})
@JsonTypeName("FlowResourceSettings")
public class FlowResourceSettings {
  public static final String JSON_PROPERTY_CATEGORY = "category";
  private Category category;

  public static final String JSON_PROPERTY_RESOURCE_KEY = "resourceKey";
  private String resourceKey;

  public static final String JSON_PROPERTY_RESOURCE = "resource";
  // Held as a plain Object so externally defined schema sections pass through without a typed
  // model. Jackson binds an untyped JSON object to a Map, so readers should not assume a model
  // class here.
  private Object resource;

  // Fluent setter that assigns and returns this for chaining.
  public FlowResourceSettings category(Category category) {
    this.category = category;
    return this;
  }

  /**
   * Get category
   *
   * @return category
   */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_CATEGORY)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Category getCategory() {
    // Marked required and written even when null (ALWAYS), so an unset category serializes as
    // "category": null.
    return category;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public FlowResourceSettings resourceKey(String resourceKey) {
    this.resourceKey = resourceKey;
    return this;
  }

  /**
   * The alphanumeric key of the resource to be mapped with the resource id
   *
   * @return resourceKey
   */
  @Nullable
  @ApiModelProperty(
      example = "workflowdemo",
      value = "The alphanumeric key of the resource to be mapped with the resource id")
  @JsonProperty(JSON_PROPERTY_RESOURCE_KEY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResourceKey() {
    // USE_DEFAULTS defers to the mapper, so a null resourceKey may be omitted or written as null
    // depending on its configuration.
    return resourceKey;
  }

  public void setResourceKey(String resourceKey) {
    this.resourceKey = resourceKey;
  }

  // Stores the caller's object by reference. Later changes to it show through getResource and
  // alter equals and hashCode.
  public FlowResourceSettings resource(Object resource) {
    this.resource = resource;
    return this;
  }

  /**
   * A generic data type for handling sections of schema defined externally.
   *
   * @return resource
   */
  @Nullable
  @ApiModelProperty(value = "A generic data type for handling sections of schema defined externally.")
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Object getResource() {
    return resource;
  }

  public void setResource(Object resource) {
    this.resource = resource;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, so subclass instances never compare equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowResourceSettings flowResourceSettings = (FlowResourceSettings) o;
    // The resource comparison delegates to the stored object's own equals. Maps with equal entries
    // compare equal; types without value equality compare by identity.
    return Objects.equals(this.category, flowResourceSettings.category)
        && Objects.equals(this.resourceKey, flowResourceSettings.resourceKey)
        && Objects.equals(this.resource, flowResourceSettings.resource);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals. Because resource contributes its own hashCode,
    // mutating it after the settings are placed in a HashSet or used as a map key makes the entry
    // unreachable.
    return Objects.hash(category, resourceKey, resource);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowResourceSettings {\n");
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
    sb.append("    resourceKey: ").append(toIndentedString(resourceKey)).append("\n");
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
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
    // Indents continuation lines by four spaces; null was already mapped to "null" above.
    return o.toString().replace("\n", "\n    ");
  }
}
