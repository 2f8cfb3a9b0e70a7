/*
 * Holds a flat record of hrn, name, description, creator and a creation timestamp, which Jackson
 * writes to and reads from JSON through the annotated getters. Values can be set with fluent
 * methods that return the same instance for chaining, or with plain void setters. Nothing is
 * validated, so any field may remain null. equals, hashCode and toString all cover the same five
 * fields, so they agree with one another.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Fixes the order of the JSON keys, hrn first and created last. The order is built from the same
 * name constants the getters use, so renaming a constant changes the key and keeps its place.
 */
@JsonPropertyOrder({
  FlowPatternSummary.JSON_PROPERTY_HRN,
  FlowPatternSummary.JSON_PROPERTY_NAME,
  FlowPatternSummary.JSON_PROPERTY_DESCRIPTION,
  FlowPatternSummary.JSON_PROPERTY_CREATOR,
  FlowPatternSummary.JSON_PROPERTY_CREATED
})
@JsonTypeName("FlowPatternSummary")
public class FlowPatternSummary {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  // equals compares this field with OffsetDateTime.equals, which checks both the local time and
  // the offset. So 10:00Z and 11:00+01:00, though the same instant, make two summaries unequal.
  private OffsetDateTime created;

  public FlowPatternSummary() {
  }

  // Assigns and returns this, so calls chain, as in new
  // FlowPatternSummary().hrn(h).name(n).created(t). Each fluent method in the class works this
  // way, while the matching setX methods assign without returning anything.
  public FlowPatternSummary hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Get hrn
   * @return hrn
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    return hrn;
  }


  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  public FlowPatternSummary name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public FlowPatternSummary description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Get description
   * @return description
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDescription() {
    return description;
  }


  public void setDescription(String description) {
    this.description = description;
  }


  public FlowPatternSummary creator(String creator) {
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


  public FlowPatternSummary created(OffsetDateTime created) {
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


  // Equal only when both objects have exactly the same runtime class and all five fields match
  // under Objects.equals, where two nulls count as equal. Because of the getClass test, a subclass
  // instance never equals a plain FlowPatternSummary.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowPatternSummary flowPatternSummary = (FlowPatternSummary) o;
    return Objects.equals(this.hrn, flowPatternSummary.hrn) &&
        Objects.equals(this.name, flowPatternSummary.name) &&
        Objects.equals(this.description, flowPatternSummary.description) &&
        Objects.equals(this.creator, flowPatternSummary.creator) &&
        Objects.equals(this.created, flowPatternSummary.created);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal objects share a hash code; a null
    // field adds 0.
    return Objects.hash(hrn, name, description, creator, created);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowPatternSummary {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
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
    // Example: a value whose text is "a\nb" comes back as "a\n    b". Only the lines after the
    // first gain four spaces, because the caller has already written the label and indent for the
    // first line.
    return o.toString().replace("\n", "\n    ");
  }

}
