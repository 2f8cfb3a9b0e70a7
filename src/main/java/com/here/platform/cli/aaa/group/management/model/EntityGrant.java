/*
 * Models one grant as a Jackson-mapped bean: an EntityId identifying who holds it, optional user,
 * app or group details, and a list of ActivePermission entries. entityId, user, app and group each
 * have a fluent setter, a plain setter and an annotated getter. permissions has only a getter, so
 * the class itself offers no way to fill it, and it stays null on a newly built object. equals,
 * hashCode and toString all cover the same five fields, and the nested objects are compared and
 * printed through their own methods.
 */
package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the JSON output order of the five properties; a property left out of this list is written
 * after them.
 */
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
  // Starts as null, unlike a list that starts empty, so code that reads getPermissions must handle
  // null.
  private List<ActivePermission> permissions = null;

  // No-argument constructor used by Jackson to create the object before it fills in the
  // properties.
  public EntityGrant() {}

  // Returns this so that calls chain, for example new EntityGrant().entityId(id).user(u).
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
    // With USE_DEFAULTS, whether a null entityId is written depends on the mapper's inclusion
    // setting.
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
    // Returns the held list itself, or null when it was never assigned; no copy is made.
    return permissions;
  }

  /** Return true if this EntityGrant object is equal to o. */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An exact class check means a subclass instance never equals an EntityGrant.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EntityGrant entityGrant = (EntityGrant) o;
    // Delegates to the equals of EntityId, UserInfo, AppInfo, GroupInfo and the list, so two
    // grants match only when every nested value matches; two nulls count as equal.
    return Objects.equals(this.entityId, entityGrant.entityId)
        && Objects.equals(this.user, entityGrant.user)
        && Objects.equals(this.app, entityGrant.app)
        && Objects.equals(this.group, entityGrant.group)
        && Objects.equals(this.permissions, entityGrant.permissions);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields as equals, which keeps the two consistent.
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
    // Nested objects print through their own toString, and their line breaks are indented by
    // toIndentedString.
    sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces */
  private String toIndentedString(java.lang.Object o) {
    // Prints null as the literal text null instead of failing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
