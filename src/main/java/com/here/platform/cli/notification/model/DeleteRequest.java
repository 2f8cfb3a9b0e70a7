/*
 * Carries a JSON body of two optional fields: a deleteAll flag and a set of subscription ids.
 * Instances are built by chaining the fluent methods, each of which returns this, or filled by
 * Jackson through the no-arg constructor and the bean setters, with the JSON names taken from the
 * annotated getters. equals, hashCode and toString each read the same two fields.
 */
package com.here.platform.cli.notification.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Deletes some or all subscriptions of a stream layer.
 */
@JsonPropertyOrder({
  // Serialization writes deleteAll before subscriptionIds, whatever order the fields have in the
  // class.
  DeleteRequest.JSON_PROPERTY_DELETE_ALL,
  DeleteRequest.JSON_PROPERTY_SUBSCRIPTION_IDS
})
@JsonTypeName("DeleteRequest")
public class DeleteRequest {
  public static final String JSON_PROPERTY_DELETE_ALL = "deleteAll";
  // Boxed so that null, true and false are three separate states; in equals, null matches only
  // null.
  private Boolean deleteAll;

  public static final String JSON_PROPERTY_SUBSCRIPTION_IDS = "subscriptionIds";
  // A Set, so duplicate ids collapse and equals ignores order; the caller's set is stored as
  // given, not copied, so later changes to it show through here.
  private Set<String> subscriptionIds;

  public DeleteRequest() {
  }

  public DeleteRequest deleteAll(Boolean deleteAll) {
    this.deleteAll = deleteAll;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_DELETE_ALL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getDeleteAll() {
    return deleteAll;
  }

  public void setDeleteAll(Boolean deleteAll) {
    this.deleteAll = deleteAll;
  }

  public DeleteRequest subscriptionIds(Set<String> subscriptionIds) {
    this.subscriptionIds = subscriptionIds;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_SUBSCRIPTION_IDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Set<String> getSubscriptionIds() {
    return subscriptionIds;
  }

  public void setSubscriptionIds(Set<String> subscriptionIds) {
    this.subscriptionIds = subscriptionIds;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeleteRequest deleteRequest = (DeleteRequest) o;
    return Objects.equals(this.deleteAll, deleteRequest.deleteAll) &&
        Objects.equals(this.subscriptionIds, deleteRequest.subscriptionIds);
  }

  @Override
  public int hashCode() {
    return Objects.hash(deleteAll, subscriptionIds);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeleteRequest {\n");
    sb.append("    deleteAll: ").append(toIndentedString(deleteAll)).append("\n");
    sb.append("    subscriptionIds: ").append(toIndentedString(subscriptionIds)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
