package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Sets the JSON key order: versionId, comments, creator, created. Listing the name constants here
 * ties the order to the same strings the getters use.
 */
@JsonPropertyOrder({
  FlowPatternVersionSummary.JSON_PROPERTY_VERSION_ID,
  FlowPatternVersionSummary.JSON_PROPERTY_COMMENTS,
  FlowPatternVersionSummary.JSON_PROPERTY_CREATOR,
  FlowPatternVersionSummary.JSON_PROPERTY_CREATED
})
@JsonTypeName("FlowPatternVersionSummary")
public class FlowPatternVersionSummary {
  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_COMMENTS = "comments";
  private String comments;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  // equals uses OffsetDateTime.equals, so two versions created at the same instant but written
  // with different offsets are not equal.
  private OffsetDateTime created;

  public FlowPatternVersionSummary() {
  }

  public FlowPatternVersionSummary versionId(String versionId) {
    this.versionId = versionId;
    return this;
  }

  /**
   * Get versionId
   * @return versionId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVersionId() {
    return versionId;
  }


  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }


  // The text is stored as given, so line breaks stay in it. toString indents any continuation
  // lines of comments by four spaces under its label.
  public FlowPatternVersionSummary comments(String comments) {
    this.comments = comments;
    return this;
  }

  /**
   * Get comments
   * @return comments
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_COMMENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getComments() {
    return comments;
  }


  public void setComments(String comments) {
    this.comments = comments;
  }


  public FlowPatternVersionSummary creator(String creator) {
    this.creator = creator;
    return this;
  }

  /**
   * Get creator
   * @return creator
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CREATOR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getCreator() {
    return creator;
  }


  public void setCreator(String creator) {
    this.creator = creator;
  }


  public FlowPatternVersionSummary created(OffsetDateTime created) {
    this.created = created;
    return this;
  }

  /**
   * Get created
   * @return created
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getCreated() {
    return created;
  }


  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowPatternVersionSummary flowPatternVersionSummary = (FlowPatternVersionSummary) o;
    // Requires the exact same class and all four fields equal under Objects.equals, where two
    // nulls match. Comparison stops at the first field that differs.
    return Objects.equals(this.versionId, flowPatternVersionSummary.versionId) &&
        Objects.equals(this.comments, flowPatternVersionSummary.comments) &&
        Objects.equals(this.creator, flowPatternVersionSummary.creator) &&
        Objects.equals(this.created, flowPatternVersionSummary.created);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so two equal versions always hash alike.
    return Objects.hash(versionId, comments, creator, created);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowPatternVersionSummary {\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    comments: ").append(toIndentedString(comments)).append("\n");
    sb.append("    creator: ").append(toIndentedString(creator)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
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
    // A value such as "x\ny" becomes "x\n    y", so its second line lines up inside the braces of
    // the enclosing block.
    return o.toString().replace("\n", "\n    ");
  }

}
