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
  ResourceRelationResponse.JSON_PROPERTY_RESOURCE,
  ResourceRelationResponse.JSON_PROPERTY_EXTERNAL_ID,
  ResourceRelationResponse.JSON_PROPERTY_PROJECT,
  ResourceRelationResponse.JSON_PROPERTY_TYPE,
  ResourceRelationResponse.JSON_PROPERTY_RELATION,
  ResourceRelationResponse.JSON_PROPERTY_ALLOWED_ACTIONS,
  ResourceRelationResponse.JSON_PROPERTY_SUBRESOURCES,
  ResourceRelationResponse.JSON_PROPERTY_CREATED_OUTSIDE_PROJECTS,
  ResourceRelationResponse.JSON_PROPERTY_FORWARD_POLICY_SERVICE_HRN
})
@JsonTypeName("ResourceRelationResponse")
public class ResourceRelationResponse {
  // Every getter uses JsonInclude USE_DEFAULTS. Whether null fields appear in serialized JSON
  // therefore depends on the ObjectMapper's inclusion setting, not on this class.
  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_EXTERNAL_ID = "externalId";
  private String externalId;

  public static final String JSON_PROPERTY_PROJECT = "project";
  private String project;

  public static final String JSON_PROPERTY_TYPE = "type";
  private String type;

  public static final String JSON_PROPERTY_RELATION = "relation";
  // Held as a nested model. equals, hashCode and toString all defer to its own implementations.
  private ResourceRelation relation;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Both lists start null, not empty, so their getters return null until a list is set or an item
  // is added.
  private List<String> allowedActions = null;

  public static final String JSON_PROPERTY_SUBRESOURCES = "subresources";
  private List<String> subresources = null;

  public static final String JSON_PROPERTY_CREATED_OUTSIDE_PROJECTS = "createdOutsideProjects";
  // A Boolean wrapper, so it has three states: true, false and null. It stays null when never set.
  // Unboxing it into a primitive boolean throws NullPointerException in that case.
  private Boolean createdOutsideProjects;

  public static final String JSON_PROPERTY_FORWARD_POLICY_SERVICE_HRN = "forwardPolicyServiceHrn";
  private String forwardPolicyServiceHrn;

  public ResourceRelationResponse() {}

  public ResourceRelationResponse resource(String resource) {

    this.resource = resource;
    return this;
  }

  /**
   * The hrn of the resource
   *
   * @return resource
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:data::myrealm:my-catalog",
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

  public ResourceRelationResponse externalId(String externalId) {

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

  public ResourceRelationResponse project(String project) {

    this.project = project;
    return this;
  }

  /**
   * The hrn of the project
   *
   * @return project
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:authorization::olp-here:project/PROJECT-00000000-0000-0000-0000-000000000000",
    value = "The hrn of the project "
  )
  @JsonProperty(JSON_PROPERTY_PROJECT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getProject() {
    return project;
  }

  public void setProject(String project) {
    this.project = project;
  }

  public ResourceRelationResponse type(String type) {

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

  // Stores the given reference as is. Later changes to that object show up here and in equals and
  // hashCode.
  public ResourceRelationResponse relation(ResourceRelation relation) {

    this.relation = relation;
    return this;
  }

  /**
   * Get relation
   *
   * @return relation
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RELATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ResourceRelation getRelation() {
    return relation;
  }

  public void setRelation(ResourceRelation relation) {
    this.relation = relation;
  }

  public ResourceRelationResponse allowedActions(List<String> allowedActions) {

    this.allowedActions = allowedActions;
    return this;
  }

  // Creates the list on the first add. After allowedActions(list) or setAllowedActions(list),
  // items go into that same caller-supplied list, so an unmodifiable list makes this throw
  // UnsupportedOperationException.
  public ResourceRelationResponse addAllowedActionsItem(String allowedActionsItem) {
    if (this.allowedActions == null) {
      this.allowedActions = new ArrayList<String>();
    }
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

  /**
   * The list of actions made available for referencing for the resourceType. These actions must be one of the \&quot;projectLinkingEnabled\&quot; actions of the service inferred via the reserved resource prefix of the resource in the path.
   *
   * @return allowedActions
   */
  @Nullable
  @ApiModelProperty(
    value =
        "The list of actions made available for referencing for the resourceType. These actions must be one of the \"projectLinkingEnabled\" actions of the service inferred via the reserved resource prefix of the resource in the path. "
  )
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAllowedActions() {
    return allowedActions;
  }

  public void setAllowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
  }

  public ResourceRelationResponse subresources(List<String> subresources) {

    this.subresources = subresources;
    return this;
  }

  // Same lazy creation as addAllowedActionsItem. It appends to whatever list subresources(list) or
  // setSubresources(list) last stored.
  public ResourceRelationResponse addSubresourcesItem(String subresourcesItem) {
    if (this.subresources == null) {
      this.subresources = new ArrayList<String>();
    }
    this.subresources.add(subresourcesItem);
    return this;
  }

  /**
   * The list of associated subresource identifiers.
   *
   * @return subresources
   */
  @Nullable
  @ApiModelProperty(
    example = "[\"usa-il-chicago\",\"deu\"]",
    value = "The list of associated subresource identifiers. "
  )
  @JsonProperty(JSON_PROPERTY_SUBRESOURCES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getSubresources() {
    return subresources;
  }

  public void setSubresources(List<String> subresources) {
    this.subresources = subresources;
  }

  public ResourceRelationResponse createdOutsideProjects(Boolean createdOutsideProjects) {

    this.createdOutsideProjects = createdOutsideProjects;
    return this;
  }

  /**
   * Signifies if a resource was created outside of projects and then moved to a project
   *
   * @return createdOutsideProjects
   */
  @Nullable
  @ApiModelProperty(
    example = "true",
    value = "Signifies if a resource was created outside of projects and then moved to a project "
  )
  @JsonProperty(JSON_PROPERTY_CREATED_OUTSIDE_PROJECTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getCreatedOutsideProjects() {
    return createdOutsideProjects;
  }

  public void setCreatedOutsideProjects(Boolean createdOutsideProjects) {
    this.createdOutsideProjects = createdOutsideProjects;
  }

  public ResourceRelationResponse forwardPolicyServiceHrn(String forwardPolicyServiceHrn) {

    this.forwardPolicyServiceHrn = forwardPolicyServiceHrn;
    return this;
  }

  /**
   * The hrn of the service used when the forwardPolicyNames feature is requested in the Decision API for any Resource Links of this Resource Home. When a Decision API request is made against a Resource Link of this Resource Home, all of the policies associated with the Realm of the calling identity (via either a Plan attached to the Realm or a Policy attached to the Realm) that are associated with this given service will be used to construct the X-Policy-Names header in the response if applicable.
   *
   * @return forwardPolicyServiceHrn
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:authorization::HERE:serviceDescriptor/SERVICE-00000000-0000-0000-0000-000000000000",
    value =
        "The hrn of the service used when the forwardPolicyNames feature is requested in the Decision API for any Resource Links of this Resource Home. When a Decision API request is made against a Resource Link of this Resource Home, all of the policies associated with the Realm of the calling identity (via either a Plan attached to the Realm or a Policy attached to the Realm) that are associated with this given service will be used to construct the X-Policy-Names header in the response if applicable. "
  )
  @JsonProperty(JSON_PROPERTY_FORWARD_POLICY_SERVICE_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getForwardPolicyServiceHrn() {
    return forwardPolicyServiceHrn;
  }

  public void setForwardPolicyServiceHrn(String forwardPolicyServiceHrn) {
    this.forwardPolicyServiceHrn = forwardPolicyServiceHrn;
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
    ResourceRelationResponse resourceRelationResponse = (ResourceRelationResponse) o;
    // Compares all nine fields, each null-safe. A null list differs from an empty one, and a null
    // createdOutsideProjects differs from false. Two responses that serialize the same under a
    // mapper that omits nulls can therefore still be unequal.
    return Objects.equals(this.resource, resourceRelationResponse.resource)
        && Objects.equals(this.externalId, resourceRelationResponse.externalId)
        && Objects.equals(this.project, resourceRelationResponse.project)
        && Objects.equals(this.type, resourceRelationResponse.type)
        && Objects.equals(this.relation, resourceRelationResponse.relation)
        && Objects.equals(this.allowedActions, resourceRelationResponse.allowedActions)
        && Objects.equals(this.subresources, resourceRelationResponse.subresources)
        && Objects.equals(
            this.createdOutsideProjects, resourceRelationResponse.createdOutsideProjects)
        && Objects.equals(
            this.forwardPolicyServiceHrn, resourceRelationResponse.forwardPolicyServiceHrn);
  }

  @Override
  public int hashCode() {
    // Must cover exactly the fields compared in equals, so that equal objects hash alike. Every
    // field is mutable, so changing one while the object sits in a hash set or serves as a map key
    // breaks lookup.
    return Objects.hash(
        resource,
        externalId,
        project,
        type,
        relation,
        allowedActions,
        subresources,
        createdOutsideProjects,
        forwardPolicyServiceHrn);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceRelationResponse {\n");

    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    sb.append("    project: ").append(toIndentedString(project)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    relation: ").append(toIndentedString(relation)).append("\n");
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
    sb.append("    subresources: ").append(toIndentedString(subresources)).append("\n");
    sb.append("    createdOutsideProjects: ")
        .append(toIndentedString(createdOutsideProjects))
        .append("\n");
    sb.append("    forwardPolicyServiceHrn: ")
        .append(toIndentedString(forwardPolicyServiceHrn))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints unset fields as "null", so every field always gets a line in the output.
    if (o == null) {
      return "null";
    }
    // Indents continuation lines so a multi-line nested value, such as relation, stays under its
    // field. For example, "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
