/*
 * Describes a resource by its hrn, its type, and the HRN of its home project, all held as plain
 * strings. These are serialized under hrn, type and home in that order. Each field has a chaining
 * setter that returns this and a plain setter. equals, hashCode and toString all use the same
 * three fields.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A resource. */
@JsonPropertyOrder({
  // Sets the key order to hrn, type, home. The constants are shared with the getters'
  // @JsonProperty, so keys and order stay in step.
  ResourceResponse.JSON_PROPERTY_HRN,
  ResourceResponse.JSON_PROPERTY_TYPE,
  ResourceResponse.JSON_PROPERTY_HOME
})
@JsonTypeName("ResourceResponse")
public class ResourceResponse {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_TYPE = "type";
  // Held as free text rather than an enum, so any type string is accepted without checking.
  private String type;

  public static final String JSON_PROPERTY_HOME = "home";
  // The home project's HRN as text. Nothing here checks that it is set or well formed, and unset
  // reads back as null.
  private String home;

  public ResourceResponse() {}

  // Chaining setter. For example, new ResourceResponse().hrn(h).type(t).home(p) fills all three
  // fields.
  public ResourceResponse hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * The HRN of the resource.
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the resource.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public ResourceResponse type(String type) {
    this.type = type;
    return this;
  }

  /**
   * The type of the resource.
   *
   * @return type
   */
  @Nullable
  @ApiModelProperty(value = "The type of the resource.")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public ResourceResponse home(String home) {
    this.home = home;
    return this;
  }

  /**
   * The HRN of the project the resource is homed in.
   *
   * @return home
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the project the resource is homed in.")
  @JsonProperty(JSON_PROPERTY_HOME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHome() {
    return home;
  }

  public void setHome(String home) {
    this.home = home;
  }

  // Two resources are equal only when both are exactly this class and hrn, type and home each
  // match under Objects.equals. A field null on both sides counts as a match.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceResponse resourceResponse = (ResourceResponse) o;
    return Objects.equals(this.hrn, resourceResponse.hrn)
        && Objects.equals(this.type, resourceResponse.type)
        && Objects.equals(this.home, resourceResponse.home);
  }

  // Hashes hrn, type and home in the same order equals checks. For example, three null fields hash
  // to 29791, from Arrays.hashCode starting at 1 and multiplying by 31 for each field.
  @Override
  public int hashCode() {
    return Objects.hash(hrn, type, home);
  }

  @Override
  public String toString() {
    // Emits hrn, type and home on separate indented lines. Unset fields appear as null, and any
    // newline within a value is indented four more spaces.
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceResponse {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    home: ").append(toIndentedString(home)).append("\n");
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
