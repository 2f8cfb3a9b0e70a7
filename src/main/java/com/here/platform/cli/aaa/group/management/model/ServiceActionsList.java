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

/** The actions of a resource type. */
@JsonPropertyOrder({
  ServiceActionsList.JSON_PROPERTY_ALLOWED_ACTIONS
})
@JsonTypeName("ServiceActionsList")
public class ServiceActionsList {
  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  private List<String> allowedActions = null;

  public ServiceActionsList() {}

  public ServiceActionsList allowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
    return this;
  }

  public ServiceActionsList addAllowedActionsItem(String allowedActionsItem) {
    if (this.allowedActions == null) {
      this.allowedActions = new ArrayList<>();
    }
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

  /**
   * The actions.
   *
   * @return allowedActions
   */
  @Nullable
  @ApiModelProperty(value = "The actions.")
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAllowedActions() {
    return allowedActions;
  }

  public void setAllowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServiceActionsList serviceActionsList = (ServiceActionsList) o;
    return Objects.equals(this.allowedActions, serviceActionsList.allowedActions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(allowedActions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceActionsList {\n");
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
