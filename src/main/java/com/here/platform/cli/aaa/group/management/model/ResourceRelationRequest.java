package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
  ResourceRelationRequest.JSON_PROPERTY_RESOURCE,
  ResourceRelationRequest.JSON_PROPERTY_EXTERNAL_ID,
  ResourceRelationRequest.JSON_PROPERTY_TYPE,
  ResourceRelationRequest.JSON_PROPERTY_ALLOWED_ACTIONS
})
@JsonTypeName("ResourceRelationRequest")
public class ResourceRelationRequest {
  // Every getter uses JsonInclude USE_DEFAULTS. Whether a null field is written to JSON therefore
  // depends on the ObjectMapper's own inclusion setting.
  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_EXTERNAL_ID = "externalId";
  private String externalId;

  public static final String JSON_PROPERTY_TYPE = "type";
  private String type;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Starts null, not empty, so getAllowedActions returns null until a list is set or an item is
  // added.
  private List<String> allowedActions = null;

  public ResourceRelationRequest() {}

  // The required flag on getResource only feeds the API model description. Nothing in this class
  // rejects a null resource, and it serializes like any other field.
  public ResourceRelationRequest resource(String resource) {

    this.resource = resource;
    return this;
  }

  /**
   * The hrn of the resource
   *
   * @return resource
   */
  @ApiModelProperty(
    example = "hrn:here:data::myrealm:my-catalog",
    required = true,
    value = "The hrn of the resource "
  )
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResource() {
    return resource;
  }

  public void setResource(String resource) {
    this.resource = resource;
  }

  // A null externalId and an empty one are different values for equals and hashCode.
  public ResourceRelationRequest externalId(String externalId) {

    this.externalId = externalId;
    return this;
  }

  /**
   * ID provided by an external system. For every resource in a target realm this must be unique. Typically, this holds the subscription ID used to license the resource. You can have the same resource with different external IDs in a target realm. The empty value is valid, and is the implicit value used for resource made explicitly linkable.
   *
   * @return externalId
   */
  @Nullable
  @ApiModelProperty(
    example = "A-S0001234",
    value =
        "ID provided by an external system. For every resource in a target realm this must be unique. Typically, this holds the subscription ID used to license the resource. You can have the same resource with different external IDs in a target realm. The empty value is valid, and is the implicit value used for resource made explicitly linkable. "
  )
  @JsonProperty(JSON_PROPERTY_EXTERNAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  // Stored as a free string. Nothing here limits it to the example types listed on the getter.
  public ResourceRelationRequest type(String type) {

    this.type = type;
    return this;
  }

  /**
   * The type of the resource. eg - catalog, pipeline, pipeline-template, schema, artifact, flow, flow-pattern, service, resource-policy,  connector, routing-customization, search-customization, lastmile, tracking, adminportal
   *
   * @return type
   */
  @Nullable
  @ApiModelProperty(
    example = "catalog",
    value =
        "The type of the resource. eg - catalog, pipeline, pipeline-template, schema, artifact, flow, flow-pattern, service, resource-policy,  connector, routing-customization, search-customization, lastmile, tracking, adminportal "
  )
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public ResourceRelationRequest allowedActions(List<String> allowedActions) {

    this.allowedActions = allowedActions;
    return this;
  }

  // Creates the list on the first add. After allowedActions(list) or setAllowedActions(list),
  // items go into that same caller-supplied list, so an unmodifiable list makes this throw
  // UnsupportedOperationException.
  public ResourceRelationRequest addAllowedActionsItem(String allowedActionsItem) {
    if (this.allowedActions == null) {
      this.allowedActions = new ArrayList<String>();
    }
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

  /**
   * The list of actions to add as a link to the project. The actions must be one of the &#39;projectLinkingEnabled&#39; action of the service and must be made linkable to the project or the realm via the &#39;/resources/{resource}/linkable&#39; API Note: Resource Relation of type Home by default allows access to all &#39;projectEnabled&#39; actions unless otherwise specified via a Project Policy.
   *
   * @return allowedActions
   */
  @Nullable
  @ApiModelProperty(
    value =
        "The list of actions to add as a link to the project. The actions must be one of the 'projectLinkingEnabled' action of the service and must be made linkable to the project or the realm via the '/resources/{resource}/linkable' API Note: Resource Relation of type Home by default allows access to all 'projectEnabled' actions unless otherwise specified via a Project Policy. "
  )
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAllowedActions() {
    return allowedActions;
  }

  public void setAllowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals one of this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceRelationRequest resourceRelationRequest = (ResourceRelationRequest) o;
    // Compares all four fields. A null allowedActions and an empty one are not equal.
    return Objects.equals(this.resource, resourceRelationRequest.resource)
        && Objects.equals(this.externalId, resourceRelationRequest.externalId)
        && Objects.equals(this.type, resourceRelationRequest.type)
        && Objects.equals(this.allowedActions, resourceRelationRequest.allowedActions);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals. Changing any of them after storing the object in a hash
    // set or map key breaks lookup.
    return Objects.hash(resource, externalId, type, allowedActions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceRelationRequest {\n");

    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents continuation lines so nested output lines up. For example, "a\nb" becomes "a\n
    // b".
    return o.toString().replace("\n", "\n    ");
  }
}
