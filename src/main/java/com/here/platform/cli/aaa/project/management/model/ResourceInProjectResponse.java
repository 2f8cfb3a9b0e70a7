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

/**
 * ResourceInProjectResponse contains representation of resource link, e.g. which actions are
 * selectable
 */
@JsonPropertyOrder({
  // Fixes the key order in serialized JSON. Each entry must be one of the JSON_PROPERTY constants
  // declared below.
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
  // Each JSON_PROPERTY constant is the wire key used by both the order list and the getter
  // annotation, so one change renames the key in both places.
  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_PROJECT = "project";
  private String project;

  public static final String JSON_PROPERTY_TYPE = "type";
  private String type;

  /** Gets or Sets relation */
  public static final String JSON_PROPERTY_RELATION = "relation";
  // Relation is a separate model type. Its own equals, hashCode and toString determine how this
  // field behaves in the methods below.
  private Relation relation;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Null until it is set or deserialized, so an absent list is not mistaken for an empty one.
  private List<String> allowedActions = null;

  public static final String JSON_PROPERTY_ACTIVE = "active";
  // Boxed, so a missing value stays null rather than false. Unboxing the result of getActive into
  // a boolean throws a NullPointerException when it is null.
  private Boolean active;

  /** Gets or Sets inactiveReason */
  public enum InactiveReasonEnum {
    /**
     * The constant names are upper case with no separators, but the camelCase string in
     * parentheses is what travels in JSON: LINKABLERESOURCEMISSING is written as
     * "linkableResourceMissing".
     */
    LINKABLERESOURCEMISSING("linkableResourceMissing"),

    CROSSREALMTRUSTMISSING("crossRealmTrustMissing"),

    RESOURCEHOMENOTFOUND("resourceHomeNotFound"),

    ACTIONNOTPERMITTED("actionNotPermitted"),

    RESOURCEHOMENOTREFERENCABLE("resourceHomeNotReferencable"),

    RESOURCELINKINACTIVE("resourceLinkInactive");

    private String value;

    InactiveReasonEnum(String value) {
      this.value = value;
    }

    /**
     * Serialization writes the camelCase value, not the constant name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire value, so printing a reason shows "actionNotPermitted", not
      // "ACTIONNOTPERMITTED".
      return String.valueOf(value);
    }

    @JsonCreator
    public static InactiveReasonEnum fromValue(String value) {
      // Matching is exact and case-sensitive against the strings in parentheses, so
      // "linkableresourcemissing" or a differently spelled value finds nothing.
      for (InactiveReasonEnum b : InactiveReasonEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // A null or unknown reason ends here. One unrecognised entry inside the inactiveReason array
      // therefore fails deserialization of the whole response, not just that entry.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_INACTIVE_REASON = "inactiveReason";
  // A list, because more than one reason can be reported at once. It stays null when the response
  // carries no reasons, which is distinct from an empty list.
  private List<InactiveReasonEnum> inactiveReason = null;

  public static final String JSON_PROPERTY_LINKED_OPTIONS = "linkedOptions";
  // Null until it is set or deserialized, so a missing array stays distinct from an empty one.
  private List<LinkedOption> linkedOptions = null;

  public static final String JSON_PROPERTY_FORWARD_POLICY_SERVICE_HRN =
      "forwardPolicyServiceHrn";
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
  @Nullable
  @ApiModelProperty(example = "hrn:here:data::myrealm:my-catalog", value = "The hrn of the resource ")
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResource() {
    // The USE_DEFAULTS inclusion repeated on every getter leaves it to the ObjectMapper's default
    // whether null fields are written.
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
  @Nullable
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
   * flow-pattern, service, resource-policy, connector, routing-customization,
   * search-customization, lastmile, tracking, adminportal
   *
   * @return type
   */
  @Nullable
  @ApiModelProperty(
      example = "catalog",
      value =
          "The type of the resource. eg - catalog, pipeline, pipeline-template, schema, artifact, flow, flow-pattern, service, resource-policy,  connector, routing-customization, search-customization, lastmile, tracking, adminportal ")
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
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RELATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Relation getRelation() {
    return relation;
  }

  public void setRelation(Relation relation) {
    this.relation = relation;
  }

  public ResourceInProjectResponse allowedActions(List<String> allowedActions) {

    // Keeps the caller's list itself, not a copy. A later addAllowedActionsItem call changes that
    // same list and fails if the list is unmodifiable.
    this.allowedActions = allowedActions;
    return this;
  }

  public ResourceInProjectResponse addAllowedActionsItem(String allowedActionsItem) {
    // Creates the list on the first add, so adding "readResource" to a fresh object gives
    // ["readResource"].
    if (this.allowedActions == null) {
      this.allowedActions = new ArrayList<>();
    }
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

  /**
   * The list of actions made available for referencing for the resourceType. These actions must be
   * one of the &quot;projectLinkingEnabled&quot; actions of the service inferred via the reserved
   * resource prefix of the resource in the path.
   *
   * @return allowedActions
   */
  @Nullable
  @ApiModelProperty(
      value =
          "The list of actions made available for referencing for the resourceType. These actions must be one of the \"projectLinkingEnabled\" actions of the service inferred via the reserved resource prefix of the resource in the path. ")
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAllowedActions() {
    return allowedActions;
  }

  public void setAllowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
  }

  public ResourceInProjectResponse active(Boolean active) {

    this.active = active;
    return this;
  }

  /**
   * Indicates whether this resource is active or not for the caller. For resources with a relation
   * of type &#39;home&#39;, it is always active. If a reference is not active, the caller may not
   * access the resource via project scope.
   *
   * @return active
   */
  @Nullable
  @ApiModelProperty(
      example = "true",
      value =
          "Indicates whether this resource is active or not for the caller. For resources with a relation of type 'home', it is always active. If a reference is not active, the caller may not access the resource via project scope. ")
  @JsonProperty(JSON_PROPERTY_ACTIVE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public ResourceInProjectResponse inactiveReason(List<InactiveReasonEnum> inactiveReason) {

    // Stores the given list by reference. Later addInactiveReasonItem calls write into it, so
    // passing an unmodifiable list makes them throw.
    this.inactiveReason = inactiveReason;
    return this;
  }

  public ResourceInProjectResponse addInactiveReasonItem(InactiveReasonEnum inactiveReasonItem) {
    // Lazily creates the list, so adding items works whether or not a list was set or deserialized
    // before.
    if (this.inactiveReason == null) {
      this.inactiveReason = new ArrayList<>();
    }
    this.inactiveReason.add(inactiveReasonItem);
    return this;
  }

  /**
   * Diagnostics information which gives description of reasons in case of active property is
   * &#39;false&#39;. Developers can always choose to ignore the &#x60;InactiveReason&#x60; and
   * take no action. However, the InactiveReason gives a hint as to how the &#x60;ResourceLink&#x60;
   * could become active again. * linkableResourceMissing: the grantor removed the linkable
   * resource.  Developers can either ask the grantor to add the LinkableResource again, or remove
   * this ResourceLink as clean-up. * crossRealmTrustMissing: either the grantor&#39;s or the
   * grantee&#39;s Project/Realm, or both, must complete the Cross-Realm Trust.  Alternatively,
   * remove this ResourceLink as clean-up. * resourceHomeNotFound: indicates the ResourceHome no
   * longer exists, which indicates the Resource has been deleted from its home catalog.  Remove
   * this ResourceLink to clean-up. * actionNotPermitted: the service&#39;s authorizationDescriptor
   * no longer supports the action identified in this ResourceLink.  Either contact the service
   * developer to add support for the action back to the linkable actions, or remove this
   * ResourceLink as clean-up. * resourceHomeNotReferenceable: the owner of the Resource has marked
   * the Resource to no longer be referenceable.  Either contact the owner to mark it as
   * referenceable again, or remove this ResourceLink as clean-up. * resourceLinkInactive: the
   * ProjectAdmin has marked this ResourceLink as inactive.  Either ask the ProjectAdmin to make it
   * active again, remove the ResourceLink.
   *
   * @return inactiveReason
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"linkableResourceMissing\"]",
      value =
          "Diagnostics information which gives description of reasons in case of active property is 'false'. Developers can always choose to ignore the `InactiveReason` and take no action. However, the InactiveReason gives a hint as to how the `ResourceLink` could become active again. * linkableResourceMissing: the grantor removed the linkable resource.  Developers can either ask the grantor to add the LinkableResource again, or remove this ResourceLink as clean-up. * crossRealmTrustMissing: either the grantor's or the grantee's Project/Realm, or both, must complete the Cross-Realm Trust.  Alternatively, remove this ResourceLink as clean-up. * resourceHomeNotFound: indicates the ResourceHome no longer exists, which indicates the Resource has been deleted from its home catalog.  Remove this ResourceLink to clean-up. * actionNotPermitted: the service's authorizationDescriptor no longer supports the action identified in this ResourceLink.  Either contact the service developer to add support for the action back to the linkable actions, or remove this ResourceLink as clean-up. * resourceHomeNotReferenceable: the owner of the Resource has marked the Resource to no longer be referenceable.  Either contact the owner to mark it as referenceable again, or remove this ResourceLink as clean-up. * resourceLinkInactive: the ProjectAdmin has marked this ResourceLink as inactive.  Either ask the ProjectAdmin to make it active again, remove the ResourceLink. ")
  @JsonProperty(JSON_PROPERTY_INACTIVE_REASON)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<InactiveReasonEnum> getInactiveReason() {
    return inactiveReason;
  }

  public void setInactiveReason(List<InactiveReasonEnum> inactiveReason) {
    this.inactiveReason = inactiveReason;
  }

  public ResourceInProjectResponse linkedOptions(List<LinkedOption> linkedOptions) {

    // Keeps the caller's list by reference. Later additions through addLinkedOptionsItem go into
    // that same list.
    this.linkedOptions = linkedOptions;
    return this;
  }

  public ResourceInProjectResponse addLinkedOptionsItem(LinkedOption linkedOptionsItem) {
    // Creates the list on the first add. Without this, adding to a fresh object would throw a
    // NullPointerException, because the field starts as null.
    if (this.linkedOptions == null) {
      this.linkedOptions = new ArrayList<>();
    }
    this.linkedOptions.add(linkedOptionsItem);
    return this;
  }

  /**
   * This list contains all links for the given resource in the project. It will repeat the main
   * entry (with an empty &#x60;externalId&#x60;), as well as any additional entries with unique
   * &#x60;externalId&#x60; values.
   *
   * @return linkedOptions
   */
  @Nullable
  @ApiModelProperty(
      example =
          "[{\"allowedActions\":[\"readResource\"],\"active\":true},{\"externalId\":\"A-S0001234\",\"allowedActions\":[\"readResource\"],\"subresources\":[\"usa-il-chicago\",\"deu\"],\"active\":true}]",
      value =
          "This list contains all links for the given resource in the project. It will repeat the main entry (with an empty `externalId`), as well as any additional entries with unique `externalId` values. ")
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
  @Nullable
  @ApiModelProperty(
      example = "hrn:here:authorization::HERE:serviceDescriptor/SERVICE-00000000-0000-0000-0000-000000000000",
      value =
          "The hrn of the service used when the forwardPolicyNames feature is requested in the Decision API for any Resource Links of this Resource Home. When a Decision API request is made against a Resource Link of this Resource Home, all of the policies associated with the Realm of the calling identity (via either a Plan attached to the Realm or a Policy attached to the Realm) that are associated with this given service will be used to construct the X-Policy-Names header in the response if applicable. ")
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
    // Because getClass is compared, an instance of a subclass never equals this class, even when
    // every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceInProjectResponse resourceInProjectResponse = (ResourceInProjectResponse) o;
    // Compares every field. The three lists are compared element by element in order, so the same
    // actions in a different order are not equal. Relation and LinkedOption values count as equal
    // only as their own equals methods decide.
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

  @Override
  public int hashCode() {
    // Must hash exactly the fields that equals compares. A field added to only one of them breaks
    // lookups in hash-based sets and maps.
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
    // Split across lines only because of its length. It produces the same "label: value" line as
    // the other fields.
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
    // Prints absent fields as the text null instead of calling toString on null.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of nested values, so a multi-line Relation or LinkedOption
    // string "a\nb" becomes "a\n    b" and lines up under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
