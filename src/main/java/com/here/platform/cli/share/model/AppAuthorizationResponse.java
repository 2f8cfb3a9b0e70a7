/*
 * Jackson-mapped model of an app's authorization information: the app plus lists of permissions,
 * policy links and plan links. All four fields start as null, so every getter may return null and
 * a missing list differs from an empty one. Each field has a fluent setter that returns this for
 * chaining, a plain setter, and for lists an add…Item method that creates the list on first use.
 * equals, hashCode and toString all cover the same four fields.
 */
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
 * App authorization information. 
 */
@ApiModel(description = "App authorization information. ")
@JsonPropertyOrder({
  // Fixes the serialized JSON field order as app, permissions, policies, plans, using the same
  // constants the getters map to.
  AppAuthorizationResponse.JSON_PROPERTY_APP,
  AppAuthorizationResponse.JSON_PROPERTY_PERMISSIONS,
  AppAuthorizationResponse.JSON_PROPERTY_POLICIES,
  AppAuthorizationResponse.JSON_PROPERTY_PLANS
})
@JsonTypeName("AppAuthorizationResponse")

public class AppAuthorizationResponse {
  public static final String JSON_PROPERTY_APP = "app";
  private App app;

  public static final String JSON_PROPERTY_PERMISSIONS = "permissions";
  // Null rather than empty, so a response without this field stays distinguishable from one with
  // an empty list.
  private List<PermissionsResponse> permissions = null;

  public static final String JSON_PROPERTY_POLICIES = "policies";
  private List<PolicyLink> policies = null;

  public static final String JSON_PROPERTY_PLANS = "plans";
  private List<PlanLink> plans = null;


  // Fluent form of setApp; because it returns this, calls chain, e.g. new
  // AppAuthorizationResponse().app(a).addPlansItem(p).
  public AppAuthorizationResponse app(App app) {
    this.app = app;
    return this;
  }

  /**
   * Get app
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


  public AppAuthorizationResponse permissions(List<PermissionsResponse> permissions) {
    this.permissions = permissions;
    return this;
  }

  // Creates an ArrayList only when the field is null, then appends; a list given earlier through
  // permissions() or setPermissions() is stored as is, so items go into that same list object.
  public AppAuthorizationResponse addPermissionsItem(PermissionsResponse permissionsItem) {
    if (this.permissions == null) {
      this.permissions = new ArrayList<>();
    }
    this.permissions.add(permissionsItem);
    return this;
  }

  /**
   * Get permissions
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


  public AppAuthorizationResponse policies(List<PolicyLink> policies) {
    this.policies = policies;
    return this;
  }

  public AppAuthorizationResponse addPoliciesItem(PolicyLink policiesItem) {
    if (this.policies == null) {
      this.policies = new ArrayList<>();
    }
    this.policies.add(policiesItem);
    return this;
  }

  /**
   * Get policies
   * @return policies
   */
  @Nullable
  @ApiModelProperty(example = "[{\"id\":\"POLICYLINK-8d4dc5c1-bc0d-4b67-b90d-3b88d46013e0\",\"policyId\":\"POLICY-99b7c7d7-867a-4573-8730-4689be1718c9\",\"contractId\":\"CONTRACT-82d1957f-f2a4-4188-a8dd-d35afb4a710b\"}]", value = "")
  @JsonProperty(JSON_PROPERTY_POLICIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<PolicyLink> getPolicies() {
    return policies;
  }

  public void setPolicies(List<PolicyLink> policies) {
    this.policies = policies;
  }


  // The plans field has the same null-until-set rule as the other lists.
  public AppAuthorizationResponse plans(List<PlanLink> plans) {
    this.plans = plans;
    return this;
  }

  public AppAuthorizationResponse addPlansItem(PlanLink plansItem) {
    if (this.plans == null) {
      this.plans = new ArrayList<>();
    }
    this.plans.add(plansItem);
    return this;
  }

  /**
   * Policy contracts for each policy in the plan 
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
    // Identity shortcut before comparing fields.
    if (this == o) {
      return true;
    }
    // getClass() rather than instanceof, so an instance of a subclass is never equal to an
    // instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppAuthorizationResponse appAuthorizationResponse = (AppAuthorizationResponse) o;
    // Objects.equals treats two nulls as equal, so two empty responses compare equal, but a null
    // list and an empty list do not.
    return Objects.equals(this.app, appAuthorizationResponse.app) &&
        Objects.equals(this.permissions, appAuthorizationResponse.permissions) &&
        Objects.equals(this.policies, appAuthorizationResponse.policies) &&
        Objects.equals(this.plans, appAuthorizationResponse.plans);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects get equal hashes.
    return Objects.hash(app, permissions, policies, plans);
  }

  @Override
  public String toString() {

    // Prints each field on its own line, passing nested values through toIndentedString so their
    // own lines nest under the field label.
    StringBuilder sb = new StringBuilder();
    sb.append("class AppAuthorizationResponse {\n");
    sb.append("    app: ").append(toIndentedString(app)).append("\n");
    sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
    sb.append("    policies: ").append(toIndentedString(policies)).append("\n");
    sb.append("    plans: ").append(toIndentedString(plans)).append("\n");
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
    // Example: "a\nb" becomes "a\n    b", aligning the continuation lines of a nested object with
    // the four-space field indent.
    return o.toString().replace("\n", "\n    ");
  }

}
