/*
 * Carries a list of ResourceProfile entries under the single JSON key availableResourceProfiles.
 * It has plain and chainable setters, equality based on the list's contents and an indented debug
 * string.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({
  ResourceProfiles.JSON_PROPERTY_AVAILABLE_RESOURCE_PROFILES
})
@JsonTypeName("ResourceProfiles")
public class ResourceProfiles {
  public static final String JSON_PROPERTY_AVAILABLE_RESOURCE_PROFILES = "availableResourceProfiles";
  // Defaults to null, not an empty list. The setters keep the given list reference, so elements
  // added to that list later also appear here.
  private List<ResourceProfile> availableResourceProfiles = null;

  public ResourceProfiles() {
  }

  public ResourceProfiles availableResourceProfiles(List<ResourceProfile> availableResourceProfiles) {
    this.availableResourceProfiles = availableResourceProfiles;
    return this;
  }

  /**
   * Get availableResourceProfiles
   * @return availableResourceProfiles
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_RESOURCE_PROFILES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<ResourceProfile> getAvailableResourceProfiles() {
    return availableResourceProfiles;
  }


  public void setAvailableResourceProfiles(List<ResourceProfile> availableResourceProfiles) {
    this.availableResourceProfiles = availableResourceProfiles;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceProfiles resourceProfiles = (ResourceProfiles) o;
    // Compares the lists element by element in order, relying on ResourceProfile's own equals. A
    // null list and an empty list are unequal.
    return Objects.equals(this.availableResourceProfiles, resourceProfiles.availableResourceProfiles);
  }

  @Override
  public int hashCode() {
    // Objects.hash gives 31 plus the list's hash: 31 for a null list and 32 for an empty one,
    // since an empty List hashes to 1.
    return Objects.hash(availableResourceProfiles);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceProfiles {\n");
    // Each ResourceProfile in the printed list is re-indented four spaces so that multi-line
    // elements nest under the field label.
    sb.append("    availableResourceProfiles: ").append(toIndentedString(availableResourceProfiles)).append("\n");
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
