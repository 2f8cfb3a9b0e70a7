/*
 * Holds three optional text properties of a flow pattern version and maps them to and from JSON
 * through Jackson, with fluent setters for chained building, value equality over all three fields
 * and an indented multi-line text form.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** The details of a flow pattern version. */
@ApiModel(description = "The details of a flow pattern version.")
@JsonPropertyOrder({
  // Fixes the serialized key order to comments, documentation, thumbnail, whatever the order of
  // fields or getters in the class.
  FlowPatternVersionDetail.JSON_PROPERTY_COMMENTS,
  FlowPatternVersionDetail.JSON_PROPERTY_DOCUMENTATION,
  FlowPatternVersionDetail.JSON_PROPERTY_THUMBNAIL
})
@JsonTypeName("FlowPatternVersionDetail")
public class FlowPatternVersionDetail {
  // Each key constant is used by both the property order list and the getter's JsonProperty
  // annotation, so changing it renames the JSON key in both places at once.
  public static final String JSON_PROPERTY_COMMENTS = "comments";
  private String comments;

  public static final String JSON_PROPERTY_DOCUMENTATION = "documentation";
  private String documentation;

  public static final String JSON_PROPERTY_THUMBNAIL = "thumbnail";
  private String thumbnail;

  // Fluent form of setComments: it assigns the value and returns this same instance, so calls
  // chain, as in new FlowPatternVersionDetail().comments("c").thumbnail("t").
  public FlowPatternVersionDetail comments(String comments) {

    this.comments = comments;
    return this;
  }

  /**
   * Comments associated with a version of a flow. These comments are specific to the particular
   * version of the flow.
   *
   * @return comments
   */
  @Nullable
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

  // Same chaining contract as comments(); passing null clears the value.
  public FlowPatternVersionDetail documentation(String documentation) {

    this.documentation = documentation;
    return this;
  }

  /**
   * A URL pointing to detailed documentation
   *
   * @return documentation
   */
  @Nullable
  @ApiModelProperty(
      example =
          "https://developer.here.com/documentation/workflow-editor/user_guide/index.html",
      value = "A URL pointing to detailed documentation")
  @JsonProperty(JSON_PROPERTY_DOCUMENTATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDocumentation() {
    return documentation;
  }

  public void setDocumentation(String documentation) {
    this.documentation = documentation;
  }

  public FlowPatternVersionDetail thumbnail(String thumbnail) {

    this.thumbnail = thumbnail;
    return this;
  }

  /**
   * The URL of an image that can be used in graphical lists of flows.
   *
   * @return thumbnail
   */
  @Nullable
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

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // base instance, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowPatternVersionDetail flowPatternVersionDetail = (FlowPatternVersionDetail) o;
    // Objects.equals treats two nulls as equal, so two freshly built instances with no values set
    // compare equal.
    return Objects.equals(this.comments, flowPatternVersionDetail.comments)
        && Objects.equals(this.documentation, flowPatternVersionDetail.documentation)
        && Objects.equals(this.thumbnail, flowPatternVersionDetail.thumbnail);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, keeping the two consistent; instances
    // with all fields null hash alike.
    return Objects.hash(comments, documentation, thumbnail);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class FlowPatternVersionDetail {\n");

    // Each value goes through toIndentedString, so a null prints as the word null and multi-line
    // text stays indented under its label.
    sb.append("    comments: ").append(toIndentedString(comments)).append("\n");
    sb.append("    documentation: ").append(toIndentedString(documentation)).append("\n");
    sb.append("    thumbnail: ").append(toIndentedString(thumbnail)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every continuation line by four spaces; for example a value of "a", newline, "b"
    // becomes "a", newline, four spaces, "b", lining up with the field labels above.
    return o.toString().replace("\n", "\n    ");
  }
}
