/*
 * Describes one grant to an entity: its identifier, the user, app or group details and the list of
 * permissions, bound to JSON through the annotated getters. The four object-valued fields have
 * fluent and plain setters that write the same field. No method in this class assigns permissions,
 * so here it can only be read through getPermissions. equals, hashCode and toString cover the same
 * five fields.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
  EntityGrant.JSON_PROPERTY_ENTITY_ID,
  EntityGrant.JSON_PROPERTY_USER,
  EntityGrant.JSON_PROPERTY_APP,
  EntityGrant.JSON_PROPERTY_GROUP,
  EntityGrant.JSON_PROPERTY_PERMISSIONS
})
@JsonTypeName("EntityGrant")
public class EntityGrant {
  public static final String JSON_PROPERTY_ENTITY_ID = "entityId";
  private EntityId entityId;

  public static final String JSON_PROPERTY_USER = "user";
  private UserInfo user;

  public static final String JSON_PROPERTY_APP = "app";
  private AppInfo app;

  public static final String JSON_PROPERTY_GROUP = "group";
  private GroupInfo group;

  public static final String JSON_PROPERTY_PERMISSIONS = "permissions";
  // Starts as null, not as an empty list, and nothing in this class assigns it, so a newly built
  // instance returns null from getPermissions and callers need a null check before iterating.
  private List<ActivePermission> permissions = null;

  // Fluent form of setEntityId; like user, app and group it returns this, so the calls chain.
  public EntityGrant entityId(EntityId entityId) {
    this.entityId = entityId;
    return this;
  }

  /**
   * Get entityId
   *
   * @return entityId
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ENTITY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public EntityId getEntityId() {
    return entityId;
  }

  public void setEntityId(EntityId entityId) {
    this.entityId = entityId;
  }

  public EntityGrant user(UserInfo user) {
    this.user = user;
    return this;
  }

  /**
   * Get user
   *
   * @return user
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_USER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UserInfo getUser() {
    return user;
  }

  public void setUser(UserInfo user) {
    this.user = user;
  }

  public EntityGrant app(AppInfo app) {
    this.app = app;
    return this;
  }

  /**
   * Get app
   *
   * @return app
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_APP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public AppInfo getApp() {
    return app;
  }

  public void setApp(AppInfo app) {
    this.app = app;
  }

  public EntityGrant group(GroupInfo group) {
    this.group = group;
    return this;
  }

  /**
   * Get group
   *
   * @return group
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_GROUP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public GroupInfo getGroup() {
    return group;
  }

  public void setGroup(GroupInfo group) {
    this.group = group;
  }

  /**
   * List of permissions
   *
   * @return permissions
   */
  @Nullable
  @ApiModelProperty(value = "List of permissions")
  @JsonProperty(JSON_PROPERTY_PERMISSIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ActivePermission> getPermissions() {
    return permissions;
  }

  // Equal only for exactly the same class with all five fields equal; nested objects compare
  // through their own equals, so EntityId values match field by field, and a null permissions list
  // differs from an empty one.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EntityGrant entityGrant = (EntityGrant) o;
    return Objects.equals(this.entityId, entityGrant.entityId)
        && Objects.equals(this.user, entityGrant.user)
        && Objects.equals(this.app, entityGrant.app)
        && Objects.equals(this.group, entityGrant.group)
        && Objects.equals(this.permissions, entityGrant.permissions);
  }

  // Uses the same five fields as equals, so two equal grants always hash alike.
  @Override
  public int hashCode() {
    return Objects.hash(entityId, user, app, group, permissions);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class EntityGrant {\n");

    sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    app: ").append(toIndentedString(app)).append("\n");
    sb.append("    group: ").append(toIndentedString(group)).append("\n");
    sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null prints as null; otherwise each newline in the value's text is followed by four spaces,
    // so a nested EntityId's multi-line toString sits indented under entityId.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
