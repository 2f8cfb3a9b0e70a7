/*
 * Pairs an entity identifier with the list of permissions granted to it, serialized by Jackson as
 * a JSON object with keys entityId then permissions. Both fields can be set by chaining methods or
 * void setters, and the permissions list is created lazily when addPermissionsItem first runs.
 * equals and hashCode combine both fields, so two grants for the same entity with different
 * permission lists are unequal.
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

/** A grant of an entity that may belong to another realm. */
@JsonPropertyOrder({
  EntityGrantCrossRealm.JSON_PROPERTY_ENTITY_ID,
  EntityGrantCrossRealm.JSON_PROPERTY_PERMISSIONS
})
@JsonTypeName("EntityGrantCrossRealm")
public class EntityGrantCrossRealm {
  public static final String JSON_PROPERTY_ENTITY_ID = "entityId";
  // Typed EntityId rather than a string, so its JSON form and equality come from that class.
  private EntityId entityId;

  public static final String JSON_PROPERTY_PERMISSIONS = "permissions";
  // Null by default, so a grant without permissions set differs from one with an empty list.
  private List<ActivePermission> permissions = null;

  public EntityGrantCrossRealm() {}

  public EntityGrantCrossRealm entityId(EntityId entityId) {
    this.entityId = entityId;
    return this;
  }

  /**
   * The entity the grant is for.
   *
   * @return entityId
   */
  @Nullable
  @ApiModelProperty(value = "The entity the grant is for.")
  @JsonProperty(JSON_PROPERTY_ENTITY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public EntityId getEntityId() {
    return entityId;
  }

  public void setEntityId(EntityId entityId) {
    this.entityId = entityId;
  }

  // The list reference is stored directly and shared with the caller.
  public EntityGrantCrossRealm permissions(List<ActivePermission> permissions) {
    this.permissions = permissions;
    return this;
  }

  // Builds an ArrayList on first use; a list that was already set must accept additions.
  public EntityGrantCrossRealm addPermissionsItem(ActivePermission permissionsItem) {
    if (this.permissions == null) {
      this.permissions = new ArrayList<>();
    }
    this.permissions.add(permissionsItem);
    return this;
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

  public void setPermissions(List<ActivePermission> permissions) {
    this.permissions = permissions;
  }

  // Permissions compare as ordered lists, so the same permissions listed in another order make the
  // grants unequal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EntityGrantCrossRealm entityGrantCrossRealm = (EntityGrantCrossRealm) o;
    return Objects.equals(this.entityId, entityGrantCrossRealm.entityId)
        && Objects.equals(this.permissions, entityGrantCrossRealm.permissions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(entityId, permissions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EntityGrantCrossRealm {\n");
    sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
    sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Any line breaks in a field's text gain four spaces after them, keeping nested output inside
    // this block.
    return o.toString().replace("\n", "\n    ");
  }
}
