/*
 * Holds a pipeline template's identifying and descriptive data, with its creation and modification
 * times, as a mutable bean that Jackson reads and writes through the annotated getters and plain
 * setters. Its six fields match Pipeline's one for one, but the exact-class check in equals keeps
 * a template from ever equaling a pipeline with the same values. Chaining methods return the same
 * instance so several fields can be filled in one expression.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Writing emits hrn first and modified last, and reading does not depend on this order.
 */
@JsonPropertyOrder({
  PipelineTemplate.JSON_PROPERTY_HRN,
  PipelineTemplate.JSON_PROPERTY_NAME,
  PipelineTemplate.JSON_PROPERTY_DESCRIPTION,
  PipelineTemplate.JSON_PROPERTY_CONTACT_EMAIL,
  PipelineTemplate.JSON_PROPERTY_CREATED,
  PipelineTemplate.JSON_PROPERTY_MODIFIED
})
@JsonTypeName("PipelineTemplate")
public class PipelineTemplate {
  public static final String JSON_PROPERTY_HRN = "hrn";
  // No constructor argument sets the fields, so each stays null until a chaining method or setter
  // assigns it, and none of them is validated.
  private String hrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_CONTACT_EMAIL = "contactEmail";
  private String contactEmail;

  public static final String JSON_PROPERTY_CREATED = "created";
  // Both timestamps are OffsetDateTime values, so they keep an explicit offset and are compared
  // with it in equals.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_MODIFIED = "modified";
  private OffsetDateTime modified;

  public PipelineTemplate() {
  }

  // Overwrites hrn and returns this, so new PipelineTemplate().hrn(h).name(n) sets two fields on
  // one object.
  public PipelineTemplate hrn(String hrn) {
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
    // Returns the stored reference, and a null here means the property was absent, explicitly null
    // or never set.
    return hrn;
  }


  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  public PipelineTemplate name(String name) {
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


  public PipelineTemplate description(String description) {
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


  public PipelineTemplate contactEmail(String contactEmail) {
    this.contactEmail = contactEmail;
    return this;
  }

  /**
   * Get contactEmail
   * @return contactEmail
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONTACT_EMAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getContactEmail() {
    return contactEmail;
  }


  public void setContactEmail(String contactEmail) {
    this.contactEmail = contactEmail;
  }


  public PipelineTemplate created(OffsetDateTime created) {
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


  public PipelineTemplate modified(OffsetDateTime modified) {
    this.modified = modified;
    return this;
  }

  /**
   * Get modified
   * @return modified
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_MODIFIED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getModified() {
    return modified;
  }


  public void setModified(OffsetDateTime modified) {
    // Accepts null, which clears the time.
    this.modified = modified;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PipelineTemplate pipelineTemplate = (PipelineTemplate) o;
    // Checks every field with Objects.equals in declaration order and stops at the first mismatch,
    // so two templates that differ only in description are unequal.
    return Objects.equals(this.hrn, pipelineTemplate.hrn) &&
        Objects.equals(this.name, pipelineTemplate.name) &&
        Objects.equals(this.description, pipelineTemplate.description) &&
        Objects.equals(this.contactEmail, pipelineTemplate.contactEmail) &&
        Objects.equals(this.created, pipelineTemplate.created) &&
        Objects.equals(this.modified, pipelineTemplate.modified);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so the hash contract holds, and all six fields null gives 31
    // to the sixth power, 887503681.
    return Objects.hash(hrn, name, description, contactEmail, created, modified);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PipelineTemplate {\n");
    // Each field is labelled on its own line, and a null field shows as the word null.
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    contactEmail: ").append(toIndentedString(contactEmail)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    modified: ").append(toIndentedString(modified)).append("\n");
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
    // Only the lines after the first get the four spaces, since the label already precedes the
    // value on its line.
    return o.toString().replace("\n", "\n    ");
  }

}
