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

/**
 * Jackson model of one resource entry. The names listed here fix the order in which properties are
 * written. A new property needs its JSON_PROPERTY constant added here as well, or Jackson writes
 * it after the listed ones.
 */
@JsonPropertyOrder({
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
  // Every getter carries JsonInclude USE_DEFAULTS, so the ObjectMapper's inclusion setting decides
  // whether a null field is written as JSON null or left out.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_TYPE = "type";
  private String type;

  public static final String JSON_PROPERTY_HOME = "home";
  private String home;

  public static final String JSON_PROPERTY_RELATION = "relation";
  private Relation relation;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Starts as null rather than an empty list, so "not set" and "set to empty" stay distinct in
  // equals and in toString.
  private List<String> allowedActions = null;

  public static final String JSON_PROPERTY_ACTIVE = "active";
  private Boolean active;

  public static final String JSON_PROPERTY_LINK_OPTIONS = "linkOptions";
  private List<LinkOption> linkOptions = null;

  // Jackson needs this no-argument constructor to create the object before it fills the
  // properties.
  public ResourceResponseDetailed() {}

  // Fluent setter: stores the value as given and returns this, so calls chain, e.g. new
  // ResourceResponseDetailed().hrn(h).type("catalog").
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
  @ApiModelProperty(example = "hrn:here:data::myrealm:my-catalog", value = "The hrn of the resource ")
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
   * flow-pattern, service, resource-policy,  connector, routing-customization,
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
      value = "The hrn of the home project that the resource belongs to ")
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

  public ResourceResponseDetailed allowedActions(List<String> allowedActions) {

    // The caller's list is kept by reference, not copied, so later changes to it show through this
    // object. addAllowedActionsItem then adds to that same list, and throws
    // UnsupportedOperationException if the list is unmodifiable, such as one from List.of.
    this.allowedActions = allowedActions;
    return this;
  }

  public ResourceResponseDetailed addAllowedActionsItem(String allowedActionsItem) {
    // Creates the list on first add, so adding works whether or not a list was set before.
    // Duplicates are not rejected: adding "readResource" twice on a fresh object gives a list of
    // two.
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
          "Indicates whether this resource is active or not for the caller. For resources with a relation of type 'home', it is always active. If a reference is not active, the caller may not access the resource via project scope. ")
  @JsonProperty(JSON_PROPERTY_ACTIVE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public ResourceResponseDetailed linkOptions(List<LinkOption> linkOptions) {

    this.linkOptions = linkOptions;
    return this;
  }

  public ResourceResponseDetailed addLinkOptionsItem(LinkOption linkOptionsItem) {
    // Same lazy creation as for allowedActions. Entries keep call order and duplicates are kept.
    if (this.linkOptions == null) {
      this.linkOptions = new ArrayList<>();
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
          "This list contains all possible link options for the given resource in the realm. It will repeat the main entry (with an empty `externalId`), as well as any additional entries with unique `externalId` values. ")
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
    // Uses getClass rather than instanceof, so a subclass instance never equals an instance of
    // this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceResponseDetailed resourceResponseDetailed = (ResourceResponseDetailed) o;
    // All seven fields take part. A null list and an empty list are not equal, and lists compare
    // element by element in order.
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
    // Must hash the same fields that equals compares, so the two stay consistent when a field is
    // added.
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
    // A null field prints as the text null, the same as a field that was never set.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first of a nested value by four spaces, so a nested model's own
    // toString lines up under its field. Example: "class X {\n    a: 1\n}" becomes "class X {\n
    // a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}
