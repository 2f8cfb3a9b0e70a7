package com.here.platform.cli.aaa.group.management.model;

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

/** Information about a resource, its relation, linked options, and inactive reasons. */
@JsonPropertyOrder({
  // Key order for serialization. Entries reuse the JSON_PROPERTY constants, so a constant's value
  // is the wire key both here and in the matching @JsonProperty.
  ResourceInProjectResponse.JSON_PROPERTY_RESOURCE,
  ResourceInProjectResponse.JSON_PROPERTY_PROJECT,
  ResourceInProjectResponse.JSON_PROPERTY_TYPE,
  ResourceInProjectResponse.JSON_PROPERTY_RELATION,
  ResourceInProjectResponse.JSON_PROPERTY_ALLOWED_ACTIONS,
  ResourceInProjectResponse.JSON_PROPERTY_ACTIVE,
  ResourceInProjectResponse.JSON_PROPERTY_INACTIVE_REASON,
  ResourceInProjectResponse.JSON_PROPERTY_LINKED_OPTIONS,
  ResourceInProjectResponse.JSON_PROPERTY_FORWARD_POLICY_SERVICE_HRN
})
@JsonTypeName("ResourceInProjectResponse")
public class ResourceInProjectResponse {
  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_PROJECT = "project";
  private String project;

  // A free-form string, not an enum, so a resource type the client has never seen deserializes
  // without error, unlike inactiveReason values.
  public static final String JSON_PROPERTY_TYPE = "type";
  private String type;

  public static final String JSON_PROPERTY_RELATION = "relation";
  private Relation relation;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Null by default, not empty, so an absent "allowedActions" key can be told apart from an empty
  // array.
  private List<String> allowedActions = null;

  public static final String JSON_PROPERTY_ACTIVE = "active";
  // A boxed Boolean with three states: true, false, or null when the key was absent. Unboxing null
  // into a boolean throws NullPointerException, so check for null first.
  private Boolean active;

  /**
   * Diagnostics information which gives description of reasons in case of active property is
   * 'false'. Developers can always choose to ignore the `InactiveReason` and take no action.
   * However, the InactiveReason gives a hint as to how the `ResourceLink` could become active again.
   * * linkableResourceMissing: the grantor removed the linkable resource.  Developers can either
   * ask the grantor to add the LinkableResource again, or remove this ResourceLink as clean-up. *
   * crossRealmTrustMissing: either the grantor's or the grantee's Project/Realm, or both, must
   * complete the Cross-Realm Trust.  Alternatively, remove this ResourceLink as clean-up. *
   * resourceHomeNotFound: indicates the ResourceHome no longer exists, which indicates the Resource
   * has been deleted from its home catalog.  Remove this ResourceLink to clean-up. *
   * actionNotPermitted: the service's authorizationDescriptor no longer supports the action
   * identified in this ResourceLink.  Either contact the service developer to add support for the
   * action back to the linkable actions, or remove this ResourceLink as clean-up. *
   * resourceHomeNotReferenceable: the owner of the Resource has marked the Resource to no longer be
   * referenceable.  Either contact the owner to mark it as referenceable again, or remove this
   * ResourceLink as clean-up. * resourceLinkInactive: the ProjectAdmin has marked this
   * ResourceLink as inactive.  Either ask the ProjectAdmin to make it active again, remove the
   * ResourceLink.
   */
  public enum InactiveReasonEnum {
    LINKABLERESOURCEMISSING("linkableResourceMissing"),

    CROSSREALMTRUSTMISSING("crossRealmTrustMissing"),

    RESOURCEHOMENOTFOUND("resourceHomeNotFound"),

    ACTIONNOTPERMITTED("actionNotPermitted"),

    /**
     * Matching is letter for letter, so this wire spelling is the only form accepted on input and
     * the form written on output. Changing it changes what the server must send.
     */
    RESOURCEHOMENOTREFERENCABLE("resourceHomeNotReferencable"),

    RESOURCELINKINACTIVE("resourceLinkInactive");

    private String value;

    InactiveReasonEnum(String value) {
      this.value = value;
    }

    /**
     * Writes the camelCase wire string, so LINKABLERESOURCEMISSING is written as
     * "linkableResourceMissing".
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // String.valueOf would turn a null value into "null", though every constant here sets one.
      return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive lookup used by Jackson. An unknown or null string throws
     * IllegalArgumentException. Because inactiveReason is a list, one unrecognized entry anywhere
     * in it fails the whole response.
     */
    @JsonCreator
    public static InactiveReasonEnum fromValue(String value) {
      for (InactiveReasonEnum b : InactiveReasonEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_INACTIVE_REASON = "inactiveReason";
  // Null until it is set or first added to. Entries keep the order they arrive in, and the Javadoc
  // ties them to active being false.
  private List<InactiveReasonEnum> inactiveReason = null;

  public static final String JSON_PROPERTY_LINKED_OPTIONS = "linkedOptions";
  // Follows the same null-until-used rule as the other lists. The Javadoc says the main entry has
  // an empty externalId and the others have unique ones; nothing in this class enforces that.
  private List<LinkedOption> linkedOptions = null;

  // A plain string; this class does not parse or check the HRN format.
  public static final String JSON_PROPERTY_FORWARD_POLICY_SERVICE_HRN = "forwardPolicyServiceHrn";
  private String forwardPolicyServiceHrn;

  public ResourceInProjectResponse resource(String resource) {
    this.resource = resource;
    return this;
  }

  /**
   * The hrn of the resource
   *
   * @return resource
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "hrn:here:data::myrealm:my-catalog", value = "The hrn of the resource ")
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResource() {
    return resource;
  }

  public void setResource(String resource) {
    this.resource = resource;
  }

  public ResourceInProjectResponse project(String project) {
    this.project = project;
    return this;
  }

  /**
   * The hrn of the project
   *
   * @return project
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:authorization::myrealm:project/my-project-0000",
      value = "The hrn of the project ")
  @JsonProperty(JSON_PROPERTY_PROJECT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getProject() {
    return project;
  }

  public void setProject(String project) {
    this.project = project;
  }

  public ResourceInProjectResponse type(String type) {
    this.type = type;
    return this;
  }

  /**
   * The type of the resource. eg - catalog, pipeline, pipeline-template, schema, artifact, flow,
   * flow-pattern, service, resource-policy,  connector, routing-customization,
   * search-customization, lastmile, tracking, adminportal
   *
   * @return type
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "catalog",
      value =
          "The type of the resource. eg - catalog, pipeline, pipeline-template, schema, artifact,"
              + " flow, flow-pattern, service, resource-policy,  connector, routing-customization,"
              + " search-customization, lastmile, tracking, adminportal ")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public ResourceInProjectResponse relation(Relation relation) {
    this.relation = relation;
    return this;
  }

  /**
   * Get relation
   *
   * @return relation
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RELATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Relation getRelation() {
    return relation;
  }

  public void setRelation(Relation relation) {
    this.relation = relation;
  }

  // Stores the given list by reference. addAllowedActionsItem then appends to the caller's list
  // and throws UnsupportedOperationException if that list is unmodifiable.
  public ResourceInProjectResponse allowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
    return this;
  }

  // Creates an ArrayList on the first call, so calling this on a fresh object gives a one-element
  // list.
  public ResourceInProjectResponse addAllowedActionsItem(String allowedActionsItem) {
    if (this.allowedActions == null) {
      this.allowedActions = new ArrayList<>();
    }
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

  /**
   * The list of actions made available for referencing for the resourceType. These actions must be
   * one of the \"projectLinkingEnabled\" actions of the service inferred via the reserved resource
   * prefix of the resource in the path.
   *
   * @return allowedActions
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "The list of actions made available for referencing for the resourceType. These actions"
              + " must be one of the \"projectLinkingEnabled\" actions of the service inferred via"
              + " the reserved resource prefix of the resource in the path. ")
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAllowedActions() {
    return allowedActions;
  }

  public void setAllowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
  }

  // Chainable setter. Passing null puts the flag back to the absent state rather than false.
  public ResourceInProjectResponse active(Boolean active) {
    this.active = active;
    return this;
  }

  /**
   * Indicates whether this resource is active or not for the caller. For resources with a relation
   * of type 'home', it is always active. If a reference is not active, the caller may not access
   * the resource via project scope.
   *
   * @return active
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "true",
      value =
          "Indicates whether this resource is active or not for the caller. For resources with a"
              + " relation of type 'home', it is always active. If a reference is not active, the"
              + " caller may not access the resource via project scope. ")
  @JsonProperty(JSON_PROPERTY_ACTIVE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  // Same by-reference rule as allowedActions: later addInactiveReasonItem calls change this list.
  public ResourceInProjectResponse inactiveReason(List<InactiveReasonEnum> inactiveReason) {
    this.inactiveReason = inactiveReason;
    return this;
  }

  // Creates the list on the first call. Duplicates are not filtered, so adding the same reason
  // twice stores it twice.
  public ResourceInProjectResponse addInactiveReasonItem(InactiveReasonEnum inactiveReasonItem) {
    if (this.inactiveReason == null) {
      this.inactiveReason = new ArrayList<>();
    }
    this.inactiveReason.add(inactiveReasonItem);
    return this;
  }

  /**
   * Diagnostics information which gives description of reasons in case of active property is
   * 'false'. Developers can always choose to ignore the `InactiveReason` and take no action.
   * However, the InactiveReason gives a hint as to how the `ResourceLink` could become active again.
   * * linkableResourceMissing: the grantor removed the linkable resource.  Developers can either
   * ask the grantor to add the LinkableResource again, or remove this ResourceLink as clean-up. *
   * crossRealmTrustMissing: either the grantor's or the grantee's Project/Realm, or both, must
   * complete the Cross-Realm Trust.  Alternatively, remove this ResourceLink as clean-up. *
   * resourceHomeNotFound: indicates the ResourceHome no longer exists, which indicates the Resource
   * has been deleted from its home catalog.  Remove this ResourceLink to clean-up. *
   * actionNotPermitted: the service's authorizationDescriptor no longer supports the action
   * identified in this ResourceLink.  Either contact the service developer to add support for the
   * action back to the linkable actions, or remove this ResourceLink as clean-up. *
   * resourceHomeNotReferenceable: the owner of the Resource has marked the Resource to no longer be
   * referenceable.  Either contact the owner to mark it as referenceable again, or remove this
   * ResourceLink as clean-up. * resourceLinkInactive: the ProjectAdmin has marked this
   * ResourceLink as inactive.  Either ask the ProjectAdmin to make it active again, remove the
   * ResourceLink.
   *
   * @return inactiveReason
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "[\"linkableResourceMissing\"]",
      value =
          "Diagnostics information which gives description of reasons in case of active property is"
              + " 'false'. Developers can always choose to ignore the `InactiveReason` and take no"
              + " action. However, the InactiveReason gives a hint as to how the `ResourceLink`"
              + " could become active again. * linkableResourceMissing: the grantor removed the"
              + " linkable resource.  Developers can either ask the grantor to add the"
              + " LinkableResource again, or remove this ResourceLink as clean-up. *"
              + " crossRealmTrustMissing: either the grantor's or the grantee's Project/Realm, or"
              + " both, must complete the Cross-Realm Trust.  Alternatively, remove this"
              + " ResourceLink as clean-up. * resourceHomeNotFound: indicates the ResourceHome no"
              + " longer exists, which indicates the Resource has been deleted from its home"
              + " catalog.  Remove this ResourceLink to clean-up. * actionNotPermitted: the"
              + " service's authorizationDescriptor no longer supports the action identified in"
              + " this ResourceLink.  Either contact the service developer to add support for the"
              + " action back to the linkable actions, or remove this ResourceLink as clean-up. *"
              + " resourceHomeNotReferenceable: the owner of the Resource has marked the Resource"
              + " to no longer be referenceable.  Either contact the owner to mark it as"
              + " referenceable again, or remove this ResourceLink as clean-up. *"
              + " resourceLinkInactive: the ProjectAdmin has marked this ResourceLink as inactive."
              + "  Either ask the ProjectAdmin to make it active again, remove the ResourceLink. ")
  @JsonProperty(JSON_PROPERTY_INACTIVE_REASON)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<InactiveReasonEnum> getInactiveReason() {
    return inactiveReason;
  }

  public void setInactiveReason(List<InactiveReasonEnum> inactiveReason) {
    this.inactiveReason = inactiveReason;
  }

  // Same by-reference rule: addLinkedOptionsItem appends to the list passed here.
  public ResourceInProjectResponse linkedOptions(List<LinkedOption> linkedOptions) {
    this.linkedOptions = linkedOptions;
    return this;
  }

  // Creates the list on the first call and appends entries as given, with no uniqueness check on
  // externalId.
  public ResourceInProjectResponse addLinkedOptionsItem(LinkedOption linkedOptionsItem) {
    if (this.linkedOptions == null) {
      this.linkedOptions = new ArrayList<>();
    }
    this.linkedOptions.add(linkedOptionsItem);
    return this;
  }

  /**
   * This list contains all links for the given resource in the project. It will repeat the main
   * entry (with an empty `externalId`), as well as any additional entries with unique `externalId`
   * values.
   *
   * @return linkedOptions
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example =
          "[{\"allowedActions\":[\"readResource\"],\"active\":true},{\"externalId\":\"A-S0001234\","
              + "\"allowedActions\":[\"readResource\"],"
              + "\"subresources\":[\"usa-il-chicago\",\"deu\"],"
              + "\"active\":true}]",
      value =
          "This list contains all links for the given resource in the project. It will repeat the"
              + " main entry (with an empty `externalId`), as well as any additional entries with"
              + " unique `externalId` values. ")
  @JsonProperty(JSON_PROPERTY_LINKED_OPTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<LinkedOption> getLinkedOptions() {
    return linkedOptions;
  }

  public void setLinkedOptions(List<LinkedOption> linkedOptions) {
    this.linkedOptions = linkedOptions;
  }

  public ResourceInProjectResponse forwardPolicyServiceHrn(String forwardPolicyServiceHrn) {
    this.forwardPolicyServiceHrn = forwardPolicyServiceHrn;
    return this;
  }

  /**
   * The hrn of the service used when the forwardPolicyNames feature is requested in the Decision
   * API for any Resource Links of this Resource Home. When a Decision API request is made against a
   * Resource Link of this Resource Home, all of the policies associated with the Realm of the
   * calling identity (via either a Plan attached to the Realm or a Policy attached to the Realm)
   * that are associated with this given service will be used to construct the X-Policy-Names header
   * in the response if applicable.
   *
   * @return forwardPolicyServiceHrn
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example =
          "hrn:here:authorization::HERE:serviceDescriptor/SERVICE-00000000-0000-0000-0000-000000000000",
      value =
          "The hrn of the service used when the forwardPolicyNames feature is requested in the"
              + " Decision API for any Resource Links of this Resource Home. When a Decision API"
              + " request is made against a Resource Link of this Resource Home, all of the"
              + " policies associated with the Realm of the calling identity (via either a Plan"
              + " attached to the Realm or a Policy attached to the Realm) that are associated with"
              + " this given service will be used to construct the X-Policy-Names header in the"
              + " response if applicable. ")
  @JsonProperty(JSON_PROPERTY_FORWARD_POLICY_SERVICE_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getForwardPolicyServiceHrn() {
    return forwardPolicyServiceHrn;
  }

  public void setForwardPolicyServiceHrn(String forwardPolicyServiceHrn) {
    this.forwardPolicyServiceHrn = forwardPolicyServiceHrn;
  }

  // Compares all nine fields. Lists compare element by element in order. The getClass check means
  // a subclass instance is never equal to a plain ResourceInProjectResponse.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceInProjectResponse resourceInProjectResponse = (ResourceInProjectResponse) o;
    return Objects.equals(this.resource, resourceInProjectResponse.resource)
        && Objects.equals(this.project, resourceInProjectResponse.project)
        && Objects.equals(this.type, resourceInProjectResponse.type)
        && Objects.equals(this.relation, resourceInProjectResponse.relation)
        && Objects.equals(this.allowedActions, resourceInProjectResponse.allowedActions)
        && Objects.equals(this.active, resourceInProjectResponse.active)
        && Objects.equals(this.inactiveReason, resourceInProjectResponse.inactiveReason)
        && Objects.equals(this.linkedOptions, resourceInProjectResponse.linkedOptions)
        && Objects.equals(
            this.forwardPolicyServiceHrn, resourceInProjectResponse.forwardPolicyServiceHrn);
  }

  // Keep the field set identical to equals, or two equal objects could hash differently and break
  // HashMap and HashSet lookups.
  @Override
  public int hashCode() {
    return Objects.hash(
        resource,
        project,
        type,
        relation,
        allowedActions,
        active,
        inactiveReason,
        linkedOptions,
        forwardPolicyServiceHrn);
  }

  // Produces a multi-line dump. Nested values such as relation and each LinkedOption go through
  // toIndentedString, so their own lines are indented under their key.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceInProjectResponse {\n");
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    sb.append("    project: ").append(toIndentedString(project)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    relation: ").append(toIndentedString(relation)).append("\n");
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
    sb.append("    active: ").append(toIndentedString(active)).append("\n");
    sb.append("    inactiveReason: ").append(toIndentedString(inactiveReason)).append("\n");
    sb.append("    linkedOptions: ").append(toIndentedString(linkedOptions)).append("\n");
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
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces. A null value prints as "null" instead of
    // throwing.
    return o.toString().replace("\n", "\n    ");
  }
}
