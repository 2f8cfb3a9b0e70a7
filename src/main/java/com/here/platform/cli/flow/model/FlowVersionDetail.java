/*
 * Carries three optional strings for one flow version as a mutable bean: free-form comments, plus
 * documentation and thumbnail values that the schema describes as URLs. Jackson maps them to the
 * JSON_PROPERTY_* names in a fixed order. Every getter is @Nullable and uses the mapper's default
 * inclusion, so whether null values are written depends on mapper settings. Fluent methods and
 * setters both assign without checks, so a documentation or thumbnail string is kept as given
 * whether or not it is a valid URL.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/** The details of a flow version. */
@ApiModel(description = "The details of a flow version.")
@JsonPropertyOrder({
  FlowVersionDetail.JSON_PROPERTY_COMMENTS,
  FlowVersionDetail.JSON_PROPERTY_DOCUMENTATION,
  FlowVersionDetail.JSON_PROPERTY_THUMBNAIL
})
@JsonTypeName("FlowVersionDetail")
public class FlowVersionDetail {

  public static final String JSON_PROPERTY_COMMENTS = "comments";
  private String comments;

  public static final String JSON_PROPERTY_DOCUMENTATION = "documentation";
  private String documentation;

  public static final String JSON_PROPERTY_THUMBNAIL = "thumbnail";
  private String thumbnail;

  // Returns this so calls chain. For example, new FlowVersionDetail().comments("c").thumbnail("t")
  // leaves documentation null.
  public FlowVersionDetail comments(String comments) {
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

  public FlowVersionDetail documentation(String documentation) {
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

  public FlowVersionDetail thumbnail(String thumbnail) {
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

  // The exact-class check keeps equality symmetric across subclasses. Objects.equals treats two
  // nulls as equal, but a null and an empty string are not equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowVersionDetail flowVersionDetail = (FlowVersionDetail) o;
    return Objects.equals(this.comments, flowVersionDetail.comments)
        && Objects.equals(this.documentation, flowVersionDetail.documentation)
        && Objects.equals(this.thumbnail, flowVersionDetail.thumbnail);
  }

  // Hashes the same fields as equals. With all three fields null the result is
  // 31*(31*(31*1+0)+0)+0 = 29791.
  @Override
  public int hashCode() {
    return Objects.hash(comments, documentation, thumbnail);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowVersionDetail {\n");
    sb.append("    comments: ").append(toIndentedString(comments)).append("\n");
    sb.append("    documentation: ").append(toIndentedString(documentation)).append("\n");
    sb.append("    thumbnail: ").append(toIndentedString(thumbnail)).append("\n");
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
    // Single-line strings pass through unchanged. A comment containing a line break has its later
    // lines indented, so they stay under the comments label.
    return o.toString().replace("\n", "\n    ");
  }
}
