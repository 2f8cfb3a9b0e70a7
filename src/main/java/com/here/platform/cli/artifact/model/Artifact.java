/*
 * Describes one artifact record with six JSON properties, artifactId, created, groupId, hrn,
 * updated and version, written in the order JsonPropertyOrder lists. The two timestamps are
 * OffsetDateTime values, so the mapper that reads this type needs java.time support; the other
 * four are strings. Each property has a chaining builder, a Jackson-mapped getter and a setter,
 * and none of them validates its input. equals and hashCode use all six fields, so records that
 * differ only in a timestamp are unequal.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.time.OffsetDateTime;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A registered artifact version.
 */
@JsonPropertyOrder({
  Artifact.JSON_PROPERTY_ARTIFACT_ID,
  Artifact.JSON_PROPERTY_CREATED,
  Artifact.JSON_PROPERTY_GROUP_ID,
  Artifact.JSON_PROPERTY_HRN,
  Artifact.JSON_PROPERTY_UPDATED,
  Artifact.JSON_PROPERTY_VERSION
})
@JsonTypeName("Artifact")
public class Artifact {
  public static final String JSON_PROPERTY_ARTIFACT_ID = "artifactId";
  private String artifactId;

  public static final String JSON_PROPERTY_CREATED = "created";
  // Keeps its offset, and equality uses OffsetDateTime.equals, which also compares the offset, so
  // the same instant at two different offsets is unequal.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_GROUP_ID = "groupId";
  private String groupId;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_UPDATED = "updated";
  // Handled the same way as created; it stays null until set.
  private OffsetDateTime updated;

  public static final String JSON_PROPERTY_VERSION = "version";
  private String version;

  // Empty constructor, used by Jackson and for builder-style creation such as new
  // Artifact().groupId(g).artifactId(a).version(v).
  public Artifact() {
  }

  public Artifact artifactId(String artifactId) {
    this.artifactId = artifactId;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ARTIFACT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getArtifactId() {
    return artifactId;
  }

  public void setArtifactId(String artifactId) {
    this.artifactId = artifactId;
  }

  public Artifact created(OffsetDateTime created) {
    this.created = created;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getCreated() {
    return created;
  }

  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }

  public Artifact groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_GROUP_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public Artifact hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public Artifact updated(OffsetDateTime updated) {
    this.updated = updated;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_UPDATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getUpdated() {
    return updated;
  }

  public void setUpdated(OffsetDateTime updated) {
    this.updated = updated;
  }

  public Artifact version(String version) {
    this.version = version;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Artifact artifact = (Artifact) o;
    // Checks all six fields in turn; the && chain stops at the first mismatch.
    return Objects.equals(this.artifactId, artifact.artifactId) &&
        Objects.equals(this.created, artifact.created) &&
        Objects.equals(this.groupId, artifact.groupId) &&
        Objects.equals(this.hrn, artifact.hrn) &&
        Objects.equals(this.updated, artifact.updated) &&
        Objects.equals(this.version, artifact.version);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields as equals, so equal artifacts share a hash.
    return Objects.hash(artifactId, created, groupId, hrn, updated, version);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Artifact {\n");
    sb.append("    artifactId: ").append(toIndentedString(artifactId)).append("\n");
    // Timestamps print through OffsetDateTime.toString, in ISO-8601 form with their offset.
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    updated: ").append(toIndentedString(updated)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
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
    // Shifts nested text four spaces on each continuation line; single-line values come back
    // unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
