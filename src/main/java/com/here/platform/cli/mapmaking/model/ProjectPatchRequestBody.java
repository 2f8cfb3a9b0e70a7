/*
 * Holds the billing tags for a patch request as a single list field and maps it to and from JSON.
 * The fluent `billingTags`/`addBillingTagsItem` methods and the setter all change that same field.
 * The list stays null until one of them runs. `equals`, `hashCode` and `toString` are all built
 * from that field alone.
 */
package com.here.platform.cli.mapmaking.model;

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

@ApiModel(
    description = "Request body for updating the billingTag of a map project.")
@JsonPropertyOrder({
    ProjectPatchRequestBody.JSON_PROPERTY_BILLING_TAGS
})
@JsonTypeName("ProjectPatchRequestBody")
public class ProjectPatchRequestBody {
  public static final String JSON_PROPERTY_BILLING_TAGS = "billingTags";
  // Null means no tags were given, which is different from an empty list.
  private List<String> billingTags = null;

  public ProjectPatchRequestBody() {}

  // Keeps the caller's list reference, so later `addBillingTagsItem` calls append to that same
  // list.
  public ProjectPatchRequestBody billingTags(List<String> billingTags) {
    this.billingTags = billingTags;
    return this;
  }

  public ProjectPatchRequestBody addBillingTagsItem(String billingTagsItem) {
    // Creates the list on first use, so two adds on a fresh object, such as "CC1234" then
    // "ODIN3539", give ["CC1234","ODIN3539"].
    if (this.billingTags == null) {
      this.billingTags = new ArrayList<>();
    }
    this.billingTags.add(billingTagsItem);
    return this;
  }

  /**
   * The new billing tags to be associated with the project.
   *
   * @return billingTags
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"ODIN3539\",\"CC1234\"]",
      value = "The new billing tags to be associated with the project.")
  @JsonProperty(JSON_PROPERTY_BILLING_TAGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getBillingTags() {
    return billingTags;
  }

  public void setBillingTags(List<String> billingTags) {
    this.billingTags = billingTags;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes, so an instance of a subclass is never equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectPatchRequestBody projectPatchRequestBody = (ProjectPatchRequestBody) o;
    return Objects.equals(this.billingTags, projectPatchRequestBody.billingTags);
  }

  @Override
  public int hashCode() {
    // With a null list this returns 31, the same value as `Arrays.hashCode` gives for a
    // one-element array holding null.
    return Objects.hash(billingTags);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectPatchRequestBody {\n");
    sb.append("    billingTags: ").append(toIndentedString(billingTags)).append("\n");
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
    // Indents the following lines so they nest under the field label: "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
