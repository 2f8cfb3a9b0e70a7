package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Jackson writes the keys in the order listed here, not in field declaration order.
 */
@JsonPropertyOrder({
  FlowVersionSummaryAllOf.JSON_PROPERTY_VERSION_ID,
  FlowVersionSummaryAllOf.JSON_PROPERTY_CREATOR,
  FlowVersionSummaryAllOf.JSON_PROPERTY_CREATED,
  FlowVersionSummaryAllOf.JSON_PROPERTY_DEPLOYMENTS,
  FlowVersionSummaryAllOf.JSON_PROPERTY_UNDEPLOYMENTS,
  FlowVersionSummaryAllOf.JSON_PROPERTY_OPERATIONS
})
@JsonTypeName("FlowVersionSummary_allOf")
public class FlowVersionSummaryAllOf {
  // Each JSON_PROPERTY constant feeds both the property order and the @JsonProperty annotations,
  // so renaming a JSON key means changing only its constant.
  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_DEPLOYMENTS = "deployments";
  // These three lists start as null, not empty, so a list the response left out stays
  // distinguishable from an empty one, both in equals and in serialized output.
  private List<FlowDeploymentSummary> deployments = null;

  public static final String JSON_PROPERTY_UNDEPLOYMENTS = "undeployments";
  private List<FlowUndeploymentSummary> undeployments = null;

  public static final String JSON_PROPERTY_OPERATIONS = "operations";
  private List<FlowOperationSummary> operations = null;

  public FlowVersionSummaryAllOf() {}

  public FlowVersionSummaryAllOf versionId(String versionId) {
    this.versionId = versionId;
    return this;
  }

   /**
   * The version id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest version id.
   * @return versionId
  **/
  @ApiModelProperty(example = "latest", required = true, value = "The version id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest version id.")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getVersionId() {
    // The ALWAYS inclusion on this getter makes a null versionId serialize as an explicit JSON
    // null instead of being left out.
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  public FlowVersionSummaryAllOf creator(String creator) {
    this.creator = creator;
    return this;
  }

   /**
   * The HERE user ID of the user
   * @return creator
  **/
  @ApiModelProperty(example = "HERE-01234567-89ab-cdef-0123-456789abcdef", required = true, value = "The HERE user ID of the user")
  @JsonProperty(JSON_PROPERTY_CREATOR)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getCreator() {
    return creator;
  }

  public void setCreator(String creator) {
    this.creator = creator;
  }

  public FlowVersionSummaryAllOf created(OffsetDateTime created) {
    this.created = created;
    return this;
  }

   /**
   * Get created
   * @return created
  **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public OffsetDateTime getCreated() {
    return created;
  }

  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }

  // Stores the caller's list itself, not a copy, so later changes to that list show through here
  // and addDeploymentsItem appends into it.
  public FlowVersionSummaryAllOf deployments(List<FlowDeploymentSummary> deployments) {
    this.deployments = deployments;
    return this;
  }

  // The ArrayList is created only on the first add. If a list was set earlier, the item goes into
  // that list, and an unmodifiable one would throw UnsupportedOperationException. Null items are
  // accepted.
  public FlowVersionSummaryAllOf addDeploymentsItem(FlowDeploymentSummary deploymentsItem) {
    if (this.deployments == null) {
      this.deployments = new ArrayList<FlowDeploymentSummary>();
    }
    this.deployments.add(deploymentsItem);
    return this;
  }

   /**
   * Optional list of deployment summaries for the flow version if requested as part of the /flows/{hrn}/versions endpoint.  This list is present if that endpoint is called with the `withDeployments` flag set to `true`.
   * @return deployments
  **/
  @Nullable
  @ApiModelProperty(value = "Optional list of deployment summaries for the flow version if requested as part of the /flows/{hrn}/versions endpoint.  This list is present if that endpoint is called with the `withDeployments` flag set to `true`.")
  @JsonProperty(JSON_PROPERTY_DEPLOYMENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<FlowDeploymentSummary> getDeployments() {
    // Returns null when the list was never set or deserialized, so callers must check before
    // iterating. USE_DEFAULTS leaves whether a null is written to the class or mapper inclusion
    // setting.
    return deployments;
  }

  public void setDeployments(List<FlowDeploymentSummary> deployments) {
    this.deployments = deployments;
  }

  public FlowVersionSummaryAllOf undeployments(List<FlowUndeploymentSummary> undeployments) {
    this.undeployments = undeployments;
    return this;
  }

  // Same lazy creation and shared-list behaviour as addDeploymentsItem.
  public FlowVersionSummaryAllOf addUndeploymentsItem(FlowUndeploymentSummary undeploymentsItem) {
    if (this.undeployments == null) {
      this.undeployments = new ArrayList<FlowUndeploymentSummary>();
    }
    this.undeployments.add(undeploymentsItem);
    return this;
  }

   /**
   * Optional list of undeployment summaries for the flow version if requested as part of the /flows/{hrn}/versions endpoint.  This list is present if that endpoint is called with the `withUndeployments` flag set to `true`.
   * @return undeployments
  **/
  @Nullable
  @ApiModelProperty(value = "Optional list of undeployment summaries for the flow version if requested as part of the /flows/{hrn}/versions endpoint.  This list is present if that endpoint is called with the `withUndeployments` flag set to `true`.")
  @JsonProperty(JSON_PROPERTY_UNDEPLOYMENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<FlowUndeploymentSummary> getUndeployments() {
    return undeployments;
  }

  public void setUndeployments(List<FlowUndeploymentSummary> undeployments) {
    this.undeployments = undeployments;
  }

  public FlowVersionSummaryAllOf operations(List<FlowOperationSummary> operations) {
    this.operations = operations;
    return this;
  }

  // Same lazy creation and shared-list behaviour as addDeploymentsItem.
  public FlowVersionSummaryAllOf addOperationsItem(FlowOperationSummary operationsItem) {
    if (this.operations == null) {
      this.operations = new ArrayList<FlowOperationSummary>();
    }
    this.operations.add(operationsItem);
    return this;
  }

   /**
   * Optional list of operation summaries for the flow version if requested as part of the /flows/{hrn}/versions endpoint.  This list is present if that endpoint is called with the `withOperations` flag set to `true`.
   * @return operations
  **/
  @Nullable
  @ApiModelProperty(value = "Optional list of operation summaries for the flow version if requested as part of the /flows/{hrn}/versions endpoint.  This list is present if that endpoint is called with the `withOperations` flag set to `true`.")
  @JsonProperty(JSON_PROPERTY_OPERATIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<FlowOperationSummary> getOperations() {
    return operations;
  }

  public void setOperations(List<FlowOperationSummary> operations) {
    this.operations = operations;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance is never equal
    // to this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowVersionSummaryAllOf flowVersionSummaryAllOf = (FlowVersionSummaryAllOf) o;
    // A null list and an empty list compare unequal. Lists compare element by element, so order
    // matters.
    return Objects.equals(this.versionId, flowVersionSummaryAllOf.versionId) &&
        Objects.equals(this.creator, flowVersionSummaryAllOf.creator) &&
        Objects.equals(this.created, flowVersionSummaryAllOf.created) &&
        Objects.equals(this.deployments, flowVersionSummaryAllOf.deployments) &&
        Objects.equals(this.undeployments, flowVersionSummaryAllOf.undeployments) &&
        Objects.equals(this.operations, flowVersionSummaryAllOf.operations);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields equals compares, keeping the two consistent. Every field is
    // mutable, so changing one after the object is placed in a hash-based collection makes it
    // unfindable there.
    return Objects.hash(versionId, creator, created, deployments, undeployments, operations);
  }


  @Override
  public String toString() {
    // Multi-line text for logs and debugging only; the JSON form comes from the Jackson
    // annotations.
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowVersionSummaryAllOf {\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    creator: ").append(toIndentedString(creator)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    deployments: ").append(toIndentedString(deployments)).append("\n");
    sb.append("    undeployments: ").append(toIndentedString(undeployments)).append("\n");
    sb.append("    operations: ").append(toIndentedString(operations)).append("\n");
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
    // Indents every line after the first so nested model output lines up under its label, e.g.
    // "a\nb" becomes "a\n    b". A null value prints as "null" instead of throwing.
    return o.toString().replace("\n", "\n    ");
  }

}
