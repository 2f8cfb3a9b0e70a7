package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * The details of a resource
 */
@JsonPropertyOrder({
  // Serialization writes the properties in this order. A new property left out of this list is
  // written after all the listed ones.
  ResourceResponseDetailed.JSON_PROPERTY_HRN,
  ResourceResponseDetailed.JSON_PROPERTY_TYPE,
  ResourceResponseDetailed.JSON_PROPERTY_HOME,
  ResourceResponseDetailed.JSON_PROPERTY_RELATION,
  ResourceResponseDetailed.JSON_PROPERTY_ALLOWED_ACTIONS,
  ResourceResponseDetailed.JSON_PROPERTY_ACTIVE,
  ResourceResponseDetailed.JSON_PROPERTY_LINK_OPTIONS
})
@JsonTypeName("ResourceResponseDetailed")
public class ResourceResponseDetailed {

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_TYPE = "type";
  private String type;

  public static final String JSON_PROPERTY_HOME = "home";
  private String home;

  public static final String JSON_PROPERTY_RELATION = "relation";
  private Relation relation;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Stays null rather than empty until a list is set or an item is added. Because equals compares
  // with Objects.equals, a null list and an empty list make two objects unequal.
  private List<String> allowedActions = null;

  public static final String JSON_PROPERTY_ACTIVE = "active";
  private Boolean active;

  public static final String JSON_PROPERTY_LINK_OPTIONS = "linkOptions";
  // Follows the same rule as allowedActions: it is null until the first item, and null is not
  // equal to an empty list.
  private List<LinkOption> linkOptions = null;

  public ResourceResponseDetailed hrn(String hrn) {

    this.hrn = hrn;
    return this;
  }

  /**
   * The hrn of the resource
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:data::myrealm:my-catalog",
    value = "The hrn of the resource "
  )
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public ResourceResponseDetailed type(String type) {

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

  public ResourceResponseDetailed home(String home) {

    this.home = home;
    return this;
  }

  /**
   * The hrn of the home project that the resource belongs to
   *
   * @return home
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:authorization::myrealm:project/Project-00000",
    value = "The hrn of the home project that the resource belongs to "
  )
  @JsonProperty(JSON_PROPERTY_HOME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHome() {
    return home;
  }

  public void setHome(String home) {
    this.home = home;
  }

  public ResourceResponseDetailed relation(Relation relation) {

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

  // Keeps the given list itself, not a copy. A later addAllowedActionsItem call appends to the
  // caller's list, and it fails if that list cannot be modified.
  public ResourceResponseDetailed allowedActions(List<String> allowedActions) {

    this.allowedActions = allowedActions;
    return this;
  }

  // Creates the list on first use, so a chain of adds on a new object works without first calling
  // allowedActions(...).
  public ResourceResponseDetailed addAllowedActionsItem(String allowedActionsItem) {
    if (this.allowedActions == null) {
      this.allowedActions = new ArrayList<String>();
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
  @Nullable
  @ApiModelProperty(
    value =
        "The list of actions made available for referencing for the resourceType. These actions must be one of the \"projectLinkingEnabled\" actions of the service inferred via the reserved resource prefix of the resource in the path. "
  )
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAllowedActions() {
    // Returns the stored list. Changes made through it alter this object, including its equals and
    // hashCode results.
    return allowedActions;
  }

  public void setAllowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
  }

  public ResourceResponseDetailed active(Boolean active) {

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
  @Nullable
  @ApiModelProperty(
    example = "true",
    value =
        "Indicates whether this resource is active or not for the caller. For resources with a relation of type 'home', it is always active. If a reference is not active, the caller may not access the resource via project scope. "
  )
  @JsonProperty(JSON_PROPERTY_ACTIVE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  // Keeps the given list itself, so addLinkOptionsItem later appends to the caller's list.
  public ResourceResponseDetailed linkOptions(List<LinkOption> linkOptions) {

    this.linkOptions = linkOptions;
    return this;
  }

  // Creates the list on first use, so repeated adds on a new object work without first calling
  // linkOptions(...).
  public ResourceResponseDetailed addLinkOptionsItem(LinkOption linkOptionsItem) {
    if (this.linkOptions == null) {
      this.linkOptions = new ArrayList<LinkOption>();
    }
    this.linkOptions.add(linkOptionsItem);
    return this;
  }

  /**
   * This list contains all possible link options for the given resource in the realm. It will
   * repeat the main entry (with an empty `externalId`), as well as any additional entries with
   * unique `externalId` values.
   *
   * @return linkOptions
   */
  @Nullable
  @ApiModelProperty(
    example =
        "[{\"allowedActions\":[\"readResource\"]},{\"externalId\":\"A-S0001234\",\"allowedActions\":[\"readResource\"],\"subresources\":[\"usa-il-chicago\",\"deu\"]}]",
    value =
        "This list contains all possible link options for the given resource in the realm. It will repeat the main entry (with an empty `externalId`), as well as any additional entries with unique `externalId` values. "
  )
  @JsonProperty(JSON_PROPERTY_LINK_OPTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<LinkOption> getLinkOptions() {
    return linkOptions;
  }

  public void setLinkOptions(List<LinkOption> linkOptions) {
    this.linkOptions = linkOptions;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means an instance of a subclass is never equal to this class, even when
    // all fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceResponseDetailed resourceResponseDetailed = (ResourceResponseDetailed) o;
    return Objects.equals(this.hrn, resourceResponseDetailed.hrn)
        && Objects.equals(this.type, resourceResponseDetailed.type)
        && Objects.equals(this.home, resourceResponseDetailed.home)
        && Objects.equals(this.relation, resourceResponseDetailed.relation)
        && Objects.equals(this.allowedActions, resourceResponseDetailed.allowedActions)
        && Objects.equals(this.active, resourceResponseDetailed.active)
        && Objects.equals(this.linkOptions, resourceResponseDetailed.linkOptions);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares. When a property is added, update equals,
    // hashCode, toString and the property order together.
    return Objects.hash(hrn, type, home, relation, allowedActions, active, linkOptions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceResponseDetailed {\n");

    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    home: ").append(toIndentedString(home)).append("\n");
    sb.append("    relation: ").append(toIndentedString(relation)).append("\n");
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
    sb.append("    active: ").append(toIndentedString(active)).append("\n");
    sb.append("    linkOptions: ").append(toIndentedString(linkOptions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text "null" instead of failing.
    if (o == null) {
      return "null";
    }
    // A nested value whose toString is "A\nB" becomes "A\n    B". Its later lines then sit 4
    // spaces deeper than this object's field lines.
    return o.toString().replace("\n", "\n    ");
  }
}
