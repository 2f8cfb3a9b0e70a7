package com.here.platform.cli.share.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * User Information, including assigned roles and permissions.
 *
 */
@ApiModel(description = "User Information, including assigned roles and permissions. ")
@JsonPropertyOrder({
  // JSON output writes app, permissions, policies and plans in this order.
  AuthorizationResponse.JSON_PROPERTY_APP,
  AuthorizationResponse.JSON_PROPERTY_PERMISSIONS,
  AuthorizationResponse.JSON_PROPERTY_POLICIES,
  AuthorizationResponse.JSON_PROPERTY_PLANS
})
@JsonTypeName("AuthorizationResponse")
public class AuthorizationResponse {
  public static final String JSON_PROPERTY_APP = "app";
  private App app;

  public static final String JSON_PROPERTY_PERMISSIONS = "permissions";
  // The three lists start as null, so their getters return null until a list is set or an item is
  // added. Code that reads them has to handle null.
  private List<PermissionsResponse> permissions = null;

  public static final String JSON_PROPERTY_POLICIES = "policies";
  private List<PolicyLink> policies = null;

  public static final String JSON_PROPERTY_PLANS = "plans";
  private List<PlanLink> plans = null;

  public AuthorizationResponse app(App app) {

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
  public App getApp() {
    return app;
  }

  public void setApp(App app) {
    this.app = app;
  }

  // Stores the given list itself without a copy, so the caller and this object share it.
  public AuthorizationResponse permissions(List<PermissionsResponse> permissions) {

    this.permissions = permissions;
    return this;
  }

  // The first call creates an ArrayList. After permissions or setPermissions, items go into the
  // caller's list, and add fails if that list does not allow it.
  public AuthorizationResponse addPermissionsItem(PermissionsResponse permissionsItem) {
    if (this.permissions == null) {
      this.permissions = new ArrayList<PermissionsResponse>();
    }
    this.permissions.add(permissionsItem);
    return this;
  }

  /**
   * Get permissions
   *
   * @return permissions
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PERMISSIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<PermissionsResponse> getPermissions() {
    return permissions;
  }

  public void setPermissions(List<PermissionsResponse> permissions) {
    this.permissions = permissions;
  }

  public AuthorizationResponse policies(List<PolicyLink> policies) {

    this.policies = policies;
    return this;
  }

  // Uses the same lazy creation and shared-list rule as addPermissionsItem.
  public AuthorizationResponse addPoliciesItem(PolicyLink policiesItem) {
    if (this.policies == null) {
      this.policies = new ArrayList<PolicyLink>();
    }
    this.policies.add(policiesItem);
    return this;
  }

  /**
   * Get policies
   *
   * @return policies
   */
  @Nullable
  @ApiModelProperty(
      example =
          "[{\"id\":\"POLICYLINK-8d4dc5c1-bc0d-4b67-b90d-3b88d46013e0\",\"policyId\":\"POLICY-99b7c7d7-867a-4573-8730-4689be1718c9\",\"contractId\":\"CONTRACT-82d1957f-f2a4-4188-a8dd-d35afb4a710b\"}]",
      value = "")
  @JsonProperty(JSON_PROPERTY_POLICIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<PolicyLink> getPolicies() {
    return policies;
  }

  public void setPolicies(List<PolicyLink> policies) {
    this.policies = policies;
  }

  public AuthorizationResponse plans(List<PlanLink> plans) {

    this.plans = plans;
    return this;
  }

  // Uses the same lazy creation and shared-list rule as addPermissionsItem.
  public AuthorizationResponse addPlansItem(PlanLink plansItem) {
    if (this.plans == null) {
      this.plans = new ArrayList<PlanLink>();
    }
    this.plans.add(plansItem);
    return this;
  }

  /**
   * Policy contracts for each policy in the plan
   *
   * @return plans
   */
  @Nullable
  @ApiModelProperty(value = "Policy contracts for each policy in the plan ")
  @JsonProperty(JSON_PROPERTY_PLANS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<PlanLink> getPlans() {
    return plans;
  }

  public void setPlans(List<PlanLink> plans) {
    this.plans = plans;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass match keeps equals symmetric, but subclasses never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AuthorizationResponse authorizationResponse = (AuthorizationResponse) o;
    // Lists compare element by element in order, and a null list differs from an empty one.
    return Objects.equals(this.app, authorizationResponse.app)
        && Objects.equals(this.permissions, authorizationResponse.permissions)
        && Objects.equals(this.policies, authorizationResponse.policies)
        && Objects.equals(this.plans, authorizationResponse.plans);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal objects hash alike. Mutating a list after hashing
    // changes the result.
    return Objects.hash(app, permissions, policies, plans);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AuthorizationResponse {\n");
    sb.append("    app: ").append(toIndentedString(app)).append("\n");
    sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
    sb.append("    policies: ").append(toIndentedString(policies)).append("\n");
    sb.append("    plans: ").append(toIndentedString(plans)).append("\n");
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
    // Indents every line after the first by four spaces so nested objects print under their label.
    return o.toString().replace("\n", "\n    ");
  }
}
