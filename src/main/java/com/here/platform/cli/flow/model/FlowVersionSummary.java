/*
 * Describes one version of a flow as a mutable bean: descriptive text (comments, documentation,
 * thumbnail), identity and authorship (versionId, creator, created), and three optional lists of
 * deployment, undeployment and operation summaries. Jackson maps each field to its JSON_PROPERTY_*
 * name in the order set by @JsonPropertyOrder. The three required fields use Include.ALWAYS and
 * are written even when null, and the rest follow the mapper's default inclusion. The lists start
 * as null and are only created by the add*Item methods, so a list that is absent stays
 * distinguishable from one that is empty.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** The flow version summary. */
@ApiModel(description = "The flow version summary.")
@JsonPropertyOrder({
  FlowVersionSummary.JSON_PROPERTY_COMMENTS,
  FlowVersionSummary.JSON_PROPERTY_DOCUMENTATION,
  FlowVersionSummary.JSON_PROPERTY_THUMBNAIL,
  FlowVersionSummary.JSON_PROPERTY_VERSION_ID,
  FlowVersionSummary.JSON_PROPERTY_CREATOR,
  FlowVersionSummary.JSON_PROPERTY_CREATED,
  FlowVersionSummary.JSON_PROPERTY_DEPLOYMENTS,
  FlowVersionSummary.JSON_PROPERTY_UNDEPLOYMENTS,
  FlowVersionSummary.JSON_PROPERTY_OPERATIONS
})
@JsonTypeName("FlowVersionSummary")
public class FlowVersionSummary {

  public static final String JSON_PROPERTY_COMMENTS = "comments";
  private String comments;

  public static final String JSON_PROPERTY_DOCUMENTATION = "documentation";
  private String documentation;

  public static final String JSON_PROPERTY_THUMBNAIL = "thumbnail";
  private String thumbnail;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  // Kept as a String because the schema allows either a non-negative integer in text form or the
  // word latest. Nothing here parses or range-checks it.
  private String versionId;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  // Required and always serialized. OffsetDateTime keeps the offset together with the instant,
  // which affects equals.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_DEPLOYMENTS = "deployments";
  // The three summary lists start as null rather than empty, so a list the server did not send
  // stays null and can be told apart from one sent as [].
  private List<FlowDeploymentSummary> deployments = null;

  public static final String JSON_PROPERTY_UNDEPLOYMENTS = "undeployments";
  private List<FlowUndeploymentSummary> undeployments = null;

  public static final String JSON_PROPERTY_OPERATIONS = "operations";
  private List<FlowOperationSummary> operations = null;

  public FlowVersionSummary comments(String comments) {
    this.comments = comments;
    return this;
  }

  /**
   * Comments associated with a version of a flow. These comments are specific to the particular
   * version of the flow.
   *
   * @return comments
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "Workflow Editor Comments",
      value =
          "Comments associated with a version of a flow.  These comments are specific to the particular version of the flow.")
  @JsonProperty(JSON_PROPERTY_COMMENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getComments() {
    return comments;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

  // Stored as given. The schema calls it a URL, but no format check happens here.
  public FlowVersionSummary documentation(String documentation) {
    this.documentation = documentation;
    return this;
  }

  /**
   * A URL pointing to detailed documentation
   *
   * @return documentation
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "https://developer.here.com/documentation/workflow-editor/user_guide/index.html",
      value = "A URL pointing to detailed documentation")
  @JsonProperty(JSON_PROPERTY_DOCUMENTATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDocumentation() {
    return documentation;
  }

  public void setDocumentation(String documentation) {
    this.documentation = documentation;
  }

  public FlowVersionSummary thumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
    return this;
  }

  /**
   * The URL of an image that can be used in graphical lists of flows.
   *
   * @return thumbnail
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example =
          "https://developer.here.com/documentation/workflow-editor/user_guide/flow-thumbnail.png",
      value = "The URL of an image that can be used in graphical lists of flows.")
  @JsonProperty(JSON_PROPERTY_THUMBNAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getThumbnail() {
    return thumbnail;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  // Required in the schema but not enforced: a null passed here is stored, and Include.ALWAYS on
  // the getter then writes "versionId": null. The same applies to creator and created.
  public FlowVersionSummary versionId(String versionId) {
    this.versionId = versionId;
    return this;
  }

  /**
   * The version id is a non-negative integer whose value is greater than or equal to 0. `latest`
   * can be used to refer to the latest version id.
   *
   * @return versionId
   */
  @ApiModelProperty(
      example = "latest",
      required = true,
      value =
          "The version id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest version id.")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getVersionId() {
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  // Stores the user ID string as given, without checking it against the format shown in the
  // example.
  public FlowVersionSummary creator(String creator) {
    this.creator = creator;
    return this;
  }

  /**
   * The HERE user ID of the user
   *
   * @return creator
   */
  @ApiModelProperty(
      example = "HERE-11111111-2222-4333-8444-555555555555",
      required = true,
      value = "The HERE user ID of the user")
  @JsonProperty(JSON_PROPERTY_CREATOR)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getCreator() {
    return creator;
  }

  public void setCreator(String creator) {
    this.creator = creator;
  }

  public FlowVersionSummary created(OffsetDateTime created) {
    this.created = created;
    return this;
  }

  /**
   * Get created
   *
   * @return created
   */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public OffsetDateTime getCreated() {
    return created;
  }

  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }

  // Replaces the whole list with the caller's reference. Passing null returns the field to its
  // not-sent state, after which addDeploymentsItem starts a new list.
  public FlowVersionSummary deployments(List<FlowDeploymentSummary> deployments) {
    this.deployments = deployments;
    return this;
  }

  // Creates an ArrayList on first use, so two calls on a new instance leave deployments as [d1,
  // d2]. If an unmodifiable list was set first, add throws UnsupportedOperationException instead.
  public FlowVersionSummary addDeploymentsItem(FlowDeploymentSummary deploymentsItem) {
    if (this.deployments == null) {
      this.deployments = new ArrayList<FlowDeploymentSummary>();
    }
    this.deployments.add(deploymentsItem);
    return this;
  }

  /**
   * Optional list of deployment summaries for the flow version if requested as part of the
   * /flows/{hrn}/versions endpoint. This list is present if that endpoint is called with the
   * `withDeployments` flag set to `true`.
   *
   * @return deployments
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "Optional list of deployment summaries for the flow version if requested as part of the /flows/{hrn}/versions endpoint.  This list is present if that endpoint is called with the `withDeployments` flag set to `true`.")
  @JsonProperty(JSON_PROPERTY_DEPLOYMENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<FlowDeploymentSummary> getDeployments() {
    // Returns null when the list was not sent; the schema ties its presence to the withDeployments
    // flag. Callers must check for null before iterating.
    return deployments;
  }

  public void setDeployments(List<FlowDeploymentSummary> deployments) {
    this.deployments = deployments;
  }

  public FlowVersionSummary undeployments(List<FlowUndeploymentSummary> undeployments) {
    this.undeployments = undeployments;
    return this;
  }

  // Same lazy creation as addDeploymentsItem, applied to the undeployment summaries list.
  public FlowVersionSummary addUndeploymentsItem(FlowUndeploymentSummary undeploymentsItem) {
    if (this.undeployments == null) {
      this.undeployments = new ArrayList<FlowUndeploymentSummary>();
    }
    this.undeployments.add(undeploymentsItem);
    return this;
  }

  /**
   * Optional list of undeployment summaries for the flow version if requested as part of the
   * /flows/{hrn}/versions endpoint. This list is present if that endpoint is called with the
   * `withUndeployments` flag set to `true`.
   *
   * @return undeployments
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "Optional list of undeployment summaries for the flow version if requested as part of the /flows/{hrn}/versions endpoint.  This list is present if that endpoint is called with the `withUndeployments` flag set to `true`.")
  @JsonProperty(JSON_PROPERTY_UNDEPLOYMENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<FlowUndeploymentSummary> getUndeployments() {
    return undeployments;
  }

  public void setUndeployments(List<FlowUndeploymentSummary> undeployments) {
    this.undeployments = undeployments;
  }

  public FlowVersionSummary operations(List<FlowOperationSummary> operations) {
    this.operations = operations;
    return this;
  }

  // If operations is null, it becomes a new ArrayList holding just this item; otherwise the item
  // is appended at the end.
  public FlowVersionSummary addOperationsItem(FlowOperationSummary operationsItem) {
    if (this.operations == null) {
      this.operations = new ArrayList<FlowOperationSummary>();
    }
    this.operations.add(operationsItem);
    return this;
  }

  /**
   * Optional list of operation summaries for the flow version if requested as part of the
   * /flows/{hrn}/versions endpoint. This list is present if that endpoint is called with the
   * `withOperations` flag set to `true`.
   *
   * @return operations
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "Optional list of operation summaries for the flow version if requested as part of the /flows/{hrn}/versions endpoint.  This list is present if that endpoint is called with the `withOperations` flag set to `true`.")
  @JsonProperty(JSON_PROPERTY_OPERATIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<FlowOperationSummary> getOperations() {
    return operations;
  }

  public void setOperations(List<FlowOperationSummary> operations) {
    this.operations = operations;
  }

  // Compares all nine fields after an exact-class check. A null list and an empty list are not
  // equal. OffsetDateTime.equals also requires the same offset, so the same instant at +00:00 and
  // at +01:00 is unequal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowVersionSummary flowVersionSummary = (FlowVersionSummary) o;
    return Objects.equals(this.comments, flowVersionSummary.comments)
        && Objects.equals(this.documentation, flowVersionSummary.documentation)
        && Objects.equals(this.thumbnail, flowVersionSummary.thumbnail)
        && Objects.equals(this.versionId, flowVersionSummary.versionId)
        && Objects.equals(this.creator, flowVersionSummary.creator)
        && Objects.equals(this.created, flowVersionSummary.created)
        && Objects.equals(this.deployments, flowVersionSummary.deployments)
        && Objects.equals(this.undeployments, flowVersionSummary.undeployments)
        && Objects.equals(this.operations, flowVersionSummary.operations);
  }

  // Hashes the same nine fields as equals, in the same order. The int arithmetic wraps on
  // overflow: an all-null instance gives 31^9 = 26439622160671, which wraps to -196513505.
  @Override
  public int hashCode() {
    return Objects.hash(
        comments,
        documentation,
        thumbnail,
        versionId,
        creator,
        created,
        deployments,
        undeployments,
        operations);
  }

  // Prints all nine fields. Lists print through List.toString, and the whole result is then
  // indented by toIndentedString.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowVersionSummary {\n");
    sb.append("    comments: ").append(toIndentedString(comments)).append("\n");
    sb.append("    documentation: ").append(toIndentedString(documentation)).append("\n");
    sb.append("    thumbnail: ").append(toIndentedString(thumbnail)).append("\n");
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
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null list prints as "operations: null" while an empty one prints as "operations: []", so
    // the two states stay visible in the output.
    if (o == null) {
      return "null";
    }
    // Line breaks inside nested summaries gain four spaces, so their fields sit one level under
    // the list label.
    return o.toString().replace("\n", "\n    ");
  }
}
