/*
 * Jackson model with seven nullable properties: four strings, two OffsetDateTime timestamps and
 * one nested PipelineTemplateVersion under "latestVersion", written in the key order that
 * @JsonPropertyOrder fixes. Each property has a getter, a void setter that Jackson uses when
 * reading, and a chaining method that returns this, as in new
 * PipelineTemplateWithOptionalLatestVersion().hrn(h).name(n).latestVersion(v). No property is
 * checked or given a default, so all start null. equals, hashCode and toString each cover all
 * seven fields, so a new field has to be added to all three and to the property order list.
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
 * Fixes the order of keys in written JSON; Jackson writes any property left out of this list after
 * the listed ones.
 */
@JsonPropertyOrder({
  PipelineTemplateWithOptionalLatestVersion.JSON_PROPERTY_HRN,
  PipelineTemplateWithOptionalLatestVersion.JSON_PROPERTY_NAME,
  PipelineTemplateWithOptionalLatestVersion.JSON_PROPERTY_DESCRIPTION,
  PipelineTemplateWithOptionalLatestVersion.JSON_PROPERTY_CONTACT_EMAIL,
  PipelineTemplateWithOptionalLatestVersion.JSON_PROPERTY_CREATED,
  PipelineTemplateWithOptionalLatestVersion.JSON_PROPERTY_MODIFIED,
  PipelineTemplateWithOptionalLatestVersion.JSON_PROPERTY_LATEST_VERSION
})
@JsonTypeName("PipelineTemplateWithOptionalLatestVersion")
public class PipelineTemplateWithOptionalLatestVersion {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_CONTACT_EMAIL = "contactEmail";
  private String contactEmail;

  public static final String JSON_PROPERTY_CREATED = "created";
  // Because created and modified are OffsetDateTime, the ObjectMapper that reads or writes this
  // class needs Java time support registered.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_MODIFIED = "modified";
  private OffsetDateTime modified;

  public static final String JSON_PROPERTY_LATEST_VERSION = "latestVersion";
  // Stays null when the JSON has no "latestVersion" key or gives it as null; otherwise it holds
  // the nested object, which equals and hashCode compare through that class's own methods.
  private PipelineTemplateVersion latestVersion;

  public PipelineTemplateWithOptionalLatestVersion() {
  }

  public PipelineTemplateWithOptionalLatestVersion hrn(String hrn) {
    // Changes this object in place and returns it, so calls can be chained; no new instance is
    // created.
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


  public PipelineTemplateWithOptionalLatestVersion name(String name) {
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


  public PipelineTemplateWithOptionalLatestVersion description(String description) {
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


  public PipelineTemplateWithOptionalLatestVersion contactEmail(String contactEmail) {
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


  public PipelineTemplateWithOptionalLatestVersion created(OffsetDateTime created) {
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


  public PipelineTemplateWithOptionalLatestVersion modified(OffsetDateTime modified) {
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
    this.modified = modified;
  }


  public PipelineTemplateWithOptionalLatestVersion latestVersion(PipelineTemplateVersion latestVersion) {
    this.latestVersion = latestVersion;
    return this;
  }

  /**
   * Get latestVersion
   * @return latestVersion
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LATEST_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public PipelineTemplateVersion getLatestVersion() {
    return latestVersion;
  }


  public void setLatestVersion(PipelineTemplateVersion latestVersion) {
    this.latestVersion = latestVersion;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class check keeps equals symmetric, because a subclass instance is never equal to
    // a base instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PipelineTemplateWithOptionalLatestVersion pipelineTemplateWithOptionalLatestVersion = (PipelineTemplateWithOptionalLatestVersion) o;
    // Compares all seven fields with Objects.equals, so null matches null. The timestamps compare
    // with OffsetDateTime.equals, which treats the same instant at +00:00 and +01:00 as different.
    return Objects.equals(this.hrn, pipelineTemplateWithOptionalLatestVersion.hrn) &&
        Objects.equals(this.name, pipelineTemplateWithOptionalLatestVersion.name) &&
        Objects.equals(this.description, pipelineTemplateWithOptionalLatestVersion.description) &&
        Objects.equals(this.contactEmail, pipelineTemplateWithOptionalLatestVersion.contactEmail) &&
        Objects.equals(this.created, pipelineTemplateWithOptionalLatestVersion.created) &&
        Objects.equals(this.modified, pipelineTemplateWithOptionalLatestVersion.modified) &&
        Objects.equals(this.latestVersion, pipelineTemplateWithOptionalLatestVersion.latestVersion);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal objects always get equal hash
    // codes.
    return Objects.hash(hrn, name, description, contactEmail, created, modified, latestVersion);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PipelineTemplateWithOptionalLatestVersion {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    contactEmail: ").append(toIndentedString(contactEmail)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    modified: ").append(toIndentedString(modified)).append("\n");
    // The nested version's own multi-line text goes through toIndentedString, so its inner lines
    // sit one level deeper than this block's labels.
    sb.append("    latestVersion: ").append(toIndentedString(latestVersion)).append("\n");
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
    // A null field prints as "null"; otherwise every newline gets four spaces after it, so "x\ny"
    // becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}
