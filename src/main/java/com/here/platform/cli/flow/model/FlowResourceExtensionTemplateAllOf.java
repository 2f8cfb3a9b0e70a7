/*
 * Describes an extension template as a mutable object mapped to JSON by Jackson. It has the same
 * id, hrn and versionId trio as the plain extension part, plus a web UI URL, a list of UI action
 * elements, a deploy URL, ports and port compatibility. Values are set through chaining methods
 * that return this or through bean setters, and the actions list can also be grown one item at a
 * time. webUrl, actions and ports are always written, even as null, while the other five follow
 * the mapper's default inclusion. equals, hashCode and toString walk all eight fields in the same
 * order.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fixes the JSON output order of the eight properties; any property missing from this list would
 * be written after them.
 */
@JsonPropertyOrder({
    FlowResourceExtensionTemplateAllOf.JSON_PROPERTY_ID,
    FlowResourceExtensionTemplateAllOf.JSON_PROPERTY_HRN,
    FlowResourceExtensionTemplateAllOf.JSON_PROPERTY_VERSION_ID,
    FlowResourceExtensionTemplateAllOf.JSON_PROPERTY_WEB_URL,
    FlowResourceExtensionTemplateAllOf.JSON_PROPERTY_ACTIONS,
    FlowResourceExtensionTemplateAllOf.JSON_PROPERTY_DEPLOY_URL,
    FlowResourceExtensionTemplateAllOf.JSON_PROPERTY_PORTS,
    FlowResourceExtensionTemplateAllOf.JSON_PROPERTY_PORT_COMPATIBILITY
})
@JsonTypeName("FlowResourceExtensionTemplate_allOf")
public class FlowResourceExtensionTemplateAllOf {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_WEB_URL = "webUrl";
  private String webUrl;

  public static final String JSON_PROPERTY_ACTIONS = "actions";
  // Starts as an empty ArrayList, so a new instance serializes actions as [] and addActionsItem
  // works without any setup.
  private List<UIActionElement> actions = new ArrayList<>();

  public static final String JSON_PROPERTY_DEPLOY_URL = "deployUrl";
  private String deployUrl;

  public static final String JSON_PROPERTY_PORTS = "ports";
  private Ports ports;

  public static final String JSON_PROPERTY_PORT_COMPATIBILITY = "portCompatibility";
  private PortCompatibility portCompatibility;

  // Chaining setter that stores the value unchecked and returns this.
  public FlowResourceExtensionTemplateAllOf id(String id) {

    this.id = id;
    return this;
  }

   /**
   * The &#x60;flow&#x60; or &#x60;pattern&#x60; ID.  If &#x60;id&#x60; is not provided in the request than a unique ID will be generated using the &#x60;name&#x60; field.
   * @return id
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "workflow-editor", value = "The `flow` or `pattern` ID.  If `id` is not provided in the request than a unique ID will be generated using the `name` field.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public FlowResourceExtensionTemplateAllOf hrn(String hrn) {

    this.hrn = hrn;
    return this;
  }

   /**
   * The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format  examples:    flow: hrn:here:flow::olp-here:workflow-editor-flow    flow-pattern: hrn:here:flow-pattern::olp-here:workflow-editor-flow-pattern    catalog: hrn:here:data::olp-here:olp-traffic    pipeline-template: hrn:here:pipeline-template::olp-here:f49b73bd-610d-4940-b690-1a93af1933a0    pipeline: hrn:here:pipeline::olp-here:25433dc7-3180-4699-8384-e05393a2da4a    service: hrn:here:service::olp-here:routing-8    artifact: hrn:here:artifact::olp-here:com.here.routing.schema:charging_stations_for_routing_partition_v1_scala_2.11.
   * @return hrn
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "hrn:here:flow::olp-here:workflow-editor", value = "The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format  examples:    flow: hrn:here:flow::olp-here:workflow-editor-flow    flow-pattern: hrn:here:flow-pattern::olp-here:workflow-editor-flow-pattern    catalog: hrn:here:data::olp-here:olp-traffic    pipeline-template: hrn:here:pipeline-template::olp-here:f49b73bd-610d-4940-b690-1a93af1933a0    pipeline: hrn:here:pipeline::olp-here:25433dc7-3180-4699-8384-e05393a2da4a    service: hrn:here:service::olp-here:routing-8    artifact: hrn:here:artifact::olp-here:com.here.routing.schema:charging_stations_for_routing_partition_v1_scala_2.11.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public FlowResourceExtensionTemplateAllOf versionId(String versionId) {

    this.versionId = versionId;
    return this;
  }

   /**
   * The version id is a non-negative integer whose value is greater than or equal to 0.  &#x60;latest&#x60; can be used to refer to the latest version id.
   * @return versionId
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "latest", value = "The version id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest version id.")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVersionId() {
    // A String, so it can hold a numeric id such as "0" or the word latest; no validation is done
    // here.
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  public FlowResourceExtensionTemplateAllOf webUrl(String webUrl) {

    this.webUrl = webUrl;
    return this;
  }

   /**
   * The extension web UI URL
   * @return webUrl
  **/
  @ApiModelProperty(required = true, value = "The extension web UI URL")
  @JsonProperty(JSON_PROPERTY_WEB_URL)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getWebUrl() {
    // Always written, so a null webUrl appears as "webUrl": null. Nothing here checks that the
    // text is a URL.
    return webUrl;
  }

  public void setWebUrl(String webUrl) {
    this.webUrl = webUrl;
  }

  // Stores the caller's list itself rather than a copy, so later addActionsItem calls append to
  // that same list. If the list passed in is unmodifiable, addActionsItem will throw
  // UnsupportedOperationException; if it is null, addActionsItem will throw NullPointerException.
  public FlowResourceExtensionTemplateAllOf actions(List<UIActionElement> actions) {

    this.actions = actions;
    return this;
  }

  public FlowResourceExtensionTemplateAllOf addActionsItem(UIActionElement actionsItem) {
    // Appends in call order, which is also the order written to JSON; duplicates are kept.
    this.actions.add(actionsItem);
    return this;
  }

   /**
   * Contains information needed for the Flow UI to properly render resources in the canvas.  This array must always be present but can be empty.
   * @return actions
  **/
  @ApiModelProperty(required = true, value = "Contains information needed for the Flow UI to properly render resources in the canvas.  This array must always be present but can be empty.")
  @JsonProperty(JSON_PROPERTY_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public List<UIActionElement> getActions() {
    // Returns the live list, so callers can add or remove items directly. An empty list is written
    // as [], and because of ALWAYS a null list is written as null.
    return actions;
  }

  public void setActions(List<UIActionElement> actions) {
    // Replaces the current list outright, which drops any items added before; the same reference
    // rules as actions(...) apply.
    this.actions = actions;
  }

  public FlowResourceExtensionTemplateAllOf deployUrl(String deployUrl) {

    this.deployUrl = deployUrl;
    return this;
  }

   /**
   * The extension flow deploy hook
   * @return deployUrl
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "The extension flow deploy hook")
  @JsonProperty(JSON_PROPERTY_DEPLOY_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDeployUrl() {
    // Optional: USE_DEFAULTS lets a mapper that omits nulls leave deployUrl out.
    return deployUrl;
  }

  public void setDeployUrl(String deployUrl) {
    this.deployUrl = deployUrl;
  }

  public FlowResourceExtensionTemplateAllOf ports(Ports ports) {

    this.ports = ports;
    return this;
  }

   /**
   * Get ports
   * @return ports
  **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_PORTS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public Ports getPorts() {
    // Always written, even when null; the returned Ports is the stored reference, not a copy.
    return ports;
  }

  public void setPorts(Ports ports) {
    this.ports = ports;
  }

  public FlowResourceExtensionTemplateAllOf portCompatibility(PortCompatibility portCompatibility) {

    this.portCompatibility = portCompatibility;
    return this;
  }

   /**
   * Get portCompatibility
   * @return portCompatibility
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PORT_COMPATIBILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public PortCompatibility getPortCompatibility() {
    // Optional: left out of the JSON when null if the mapper is configured to omit nulls.
    return portCompatibility;
  }

  public void setPortCompatibility(PortCompatibility portCompatibility) {
    this.portCompatibility = portCompatibility;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() means an instance of a subclass never equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowResourceExtensionTemplateAllOf flowResourceExtensionTemplateAllOf = (FlowResourceExtensionTemplateAllOf) o;
    // actions is compared with List.equals, so both instances need the same elements in the same
    // order. An empty list and a null list are not equal.
    return Objects.equals(this.id, flowResourceExtensionTemplateAllOf.id) &&
        Objects.equals(this.hrn, flowResourceExtensionTemplateAllOf.hrn) &&
        Objects.equals(this.versionId, flowResourceExtensionTemplateAllOf.versionId) &&
        Objects.equals(this.webUrl, flowResourceExtensionTemplateAllOf.webUrl) &&
        Objects.equals(this.actions, flowResourceExtensionTemplateAllOf.actions) &&
        Objects.equals(this.deployUrl, flowResourceExtensionTemplateAllOf.deployUrl) &&
        Objects.equals(this.ports, flowResourceExtensionTemplateAllOf.ports) &&
        Objects.equals(this.portCompatibility, flowResourceExtensionTemplateAllOf.portCompatibility);
  }

  @Override
  public int hashCode() {
    // A list's hash depends on its elements, so appending an action changes this object's hash.
    // Instances should not be mutated while used as map keys.
    return Objects.hash(id, hrn, versionId, webUrl, actions, deployUrl, ports, portCompatibility);
  }

  @Override
  public String toString() {
    // actions prints through the list's own toString, as [a, b], with any newlines inside the
    // elements indented like the other nested values.
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowResourceExtensionTemplateAllOf {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    webUrl: ").append(toIndentedString(webUrl)).append("\n");
    sb.append("    actions: ").append(toIndentedString(actions)).append("\n");
    sb.append("    deployUrl: ").append(toIndentedString(deployUrl)).append("\n");
    sb.append("    ports: ").append(toIndentedString(ports)).append("\n");
    sb.append("    portCompatibility: ").append(toIndentedString(portCompatibility)).append("\n");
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
    // Adds four spaces after each newline so multi-line nested values line up one level under
    // their field label.
    return o.toString().replace("\n", "\n    ");
  }

}
