/*
 * Describes one statement of an access filter as nine optional JSON properties: a description,
 * lists of permissions and actions, strings for service, action access level, resource and scope,
 * an evaluate flag and a priority number. Each property has a fluent method returning this for
 * chaining, a getter mapped to its JSON key and a plain setter, and the two list properties also
 * get add methods that create the list on first use. equals, hashCode and toString each walk all
 * nine fields in the declared order, so any one differing field makes two statements unequal.
 */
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

/** One statement of an access filter. */
@JsonPropertyOrder({
  // Fixes the order of keys when a statement is written to JSON; reading does not depend on it.
  AccessFilterStatement.JSON_PROPERTY_DESCRIPTION,
  AccessFilterStatement.JSON_PROPERTY_PERMISSIONS,
  AccessFilterStatement.JSON_PROPERTY_SERVICE,
  AccessFilterStatement.JSON_PROPERTY_ACTIONS,
  AccessFilterStatement.JSON_PROPERTY_ACTION_ACCESS_LEVEL,
  AccessFilterStatement.JSON_PROPERTY_RESOURCE,
  AccessFilterStatement.JSON_PROPERTY_SCOPE,
  AccessFilterStatement.JSON_PROPERTY_EVALUATE,
  AccessFilterStatement.JSON_PROPERTY_PRIORITY
})
@JsonTypeName("AccessFilterStatement")
public class AccessFilterStatement {
  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_PERMISSIONS = "permissions";
  // Null until set, so a statement built without permissions holds no list at all rather than an
  // empty one, and the two states compare unequal.
  private List<String> permissions = null;

  public static final String JSON_PROPERTY_SERVICE = "service";
  private String service;

  public static final String JSON_PROPERTY_ACTIONS = "actions";
  private List<String> actions = null;

  public static final String JSON_PROPERTY_ACTION_ACCESS_LEVEL = "actionAccessLevel";
  // A plain string; no check limits it to particular levels, so any text is stored and sent as
  // given.
  private String actionAccessLevel;

  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_SCOPE = "scope";
  private String scope;

  public static final String JSON_PROPERTY_EVALUATE = "evaluate";
  // Boolean, not boolean, so there are three states: true, false and unset (null); unboxing
  // getEvaluate into a boolean throws NullPointerException when it is unset.
  private Boolean evaluate;

  public static final String JSON_PROPERTY_PRIORITY = "priority";
  // Integer so an unset priority stays null rather than 0; unboxing getPriority into an int throws
  // NullPointerException in that case.
  private Integer priority;

  public AccessFilterStatement() {}

  public AccessFilterStatement description(String description) {
    this.description = description;
    return this;
  }

  /**
   * What the statement is for.
   *
   * @return description
   */
  @Nullable
  @ApiModelProperty(value = "What the statement is for.")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  // Keeps the caller's list, not a copy, so edits made to it afterwards change this statement and
  // its hash code.
  public AccessFilterStatement permissions(List<String> permissions) {
    this.permissions = permissions;
    return this;
  }

  // On a statement whose permissions are null, the first call makes a new ArrayList; with ["a"]
  // set through permissions(), adding "b" gives ["a", "b"]. There is no duplicate check, and a
  // fixed-size or unmodifiable list given earlier would reject the add.
  public AccessFilterStatement addPermissionsItem(String permissionsItem) {
    if (this.permissions == null) {
      this.permissions = new ArrayList<>();
    }
    this.permissions.add(permissionsItem);
    return this;
  }

  /**
   * The permissions the statement applies to.
   *
   * @return permissions
   */
  @Nullable
  @ApiModelProperty(value = "The permissions the statement applies to.")
  @JsonProperty(JSON_PROPERTY_PERMISSIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getPermissions() {
    return permissions;
  }

  public void setPermissions(List<String> permissions) {
    this.permissions = permissions;
  }

  public AccessFilterStatement service(String service) {
    this.service = service;
    return this;
  }

  /**
   * The service the statement applies to.
   *
   * @return service
   */
  @Nullable
  @ApiModelProperty(value = "The service the statement applies to.")
  @JsonProperty(JSON_PROPERTY_SERVICE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getService() {
    return service;
  }

  public void setService(String service) {
    this.service = service;
  }

  public AccessFilterStatement actions(List<String> actions) {
    this.actions = actions;
    return this;
  }

  // Works like addPermissionsItem on the actions list: created on first use, appended to in call
  // order, duplicates kept.
  public AccessFilterStatement addActionsItem(String actionsItem) {
    if (this.actions == null) {
      this.actions = new ArrayList<>();
    }
    this.actions.add(actionsItem);
    return this;
  }

  /**
   * The actions the statement applies to.
   *
   * @return actions
   */
  @Nullable
  @ApiModelProperty(value = "The actions the statement applies to.")
  @JsonProperty(JSON_PROPERTY_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getActions() {
    return actions;
  }

  public void setActions(List<String> actions) {
    this.actions = actions;
  }

  public AccessFilterStatement actionAccessLevel(String actionAccessLevel) {
    this.actionAccessLevel = actionAccessLevel;
    return this;
  }

  /**
   * The access level of the actions.
   *
   * @return actionAccessLevel
   */
  @Nullable
  @ApiModelProperty(value = "The access level of the actions.")
  @JsonProperty(JSON_PROPERTY_ACTION_ACCESS_LEVEL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getActionAccessLevel() {
    return actionAccessLevel;
  }

  public void setActionAccessLevel(String actionAccessLevel) {
    this.actionAccessLevel = actionAccessLevel;
  }

  public AccessFilterStatement resource(String resource) {
    this.resource = resource;
    return this;
  }

  /**
   * The resource the statement applies to.
   *
   * @return resource
   */
  @Nullable
  @ApiModelProperty(value = "The resource the statement applies to.")
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResource() {
    return resource;
  }

  public void setResource(String resource) {
    this.resource = resource;
  }

  public AccessFilterStatement scope(String scope) {
    this.scope = scope;
    return this;
  }

  /**
   * The scope the statement applies to.
   *
   * @return scope
   */
  @Nullable
  @ApiModelProperty(value = "The scope the statement applies to.")
  @JsonProperty(JSON_PROPERTY_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getScope() {
    return scope;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  // Passing null here sets the flag back to unset rather than to false.
  public AccessFilterStatement evaluate(Boolean evaluate) {
    this.evaluate = evaluate;
    return this;
  }

  /**
   * Whether the statement is evaluated.
   *
   * @return evaluate
   */
  @Nullable
  @ApiModelProperty(value = "Whether the statement is evaluated.")
  @JsonProperty(JSON_PROPERTY_EVALUATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getEvaluate() {
    return evaluate;
  }

  public void setEvaluate(Boolean evaluate) {
    this.evaluate = evaluate;
  }

  public AccessFilterStatement priority(Integer priority) {
    this.priority = priority;
    return this;
  }

  /**
   * The priority of the statement.
   *
   * @return priority
   */
  @Nullable
  @ApiModelProperty(value = "The priority of the statement.")
  @JsonProperty(JSON_PROPERTY_PRIORITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getPriority() {
    return priority;
  }

  public void setPriority(Integer priority) {
    this.priority = priority;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AccessFilterStatement accessFilterStatement = (AccessFilterStatement) o;
    // Lists compare element by element in order, so permissions ["a", "b"] and ["b", "a"] make two
    // statements unequal; strings compare case-sensitively.
    return Objects.equals(this.description, accessFilterStatement.description)
        && Objects.equals(this.permissions, accessFilterStatement.permissions)
        && Objects.equals(this.service, accessFilterStatement.service)
        && Objects.equals(this.actions, accessFilterStatement.actions)
        && Objects.equals(this.actionAccessLevel, accessFilterStatement.actionAccessLevel)
        && Objects.equals(this.resource, accessFilterStatement.resource)
        && Objects.equals(this.scope, accessFilterStatement.scope)
        && Objects.equals(this.evaluate, accessFilterStatement.evaluate)
        && Objects.equals(this.priority, accessFilterStatement.priority);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields as equals, so equal statements always hash alike; changing a
    // list held by a statement already in a hash set changes its hash.
    return Objects.hash(description, permissions, service, actions, actionAccessLevel, resource, scope, evaluate, priority);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Writes one line per field, in the same order as the JSON property order, with nested line
    // breaks indented by toIndentedString.
    sb.append("class AccessFilterStatement {\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
    sb.append("    service: ").append(toIndentedString(service)).append("\n");
    sb.append("    actions: ").append(toIndentedString(actions)).append("\n");
    sb.append("    actionAccessLevel: ").append(toIndentedString(actionAccessLevel)).append("\n");
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    sb.append("    scope: ").append(toIndentedString(scope)).append("\n");
    sb.append("    evaluate: ").append(toIndentedString(evaluate)).append("\n");
    sb.append("    priority: ").append(toIndentedString(priority)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces; a null value prints as null, and a list
    // prints through its own toString, for example [read, write].
    return o.toString().replace("\n", "\n    ");
  }
}
