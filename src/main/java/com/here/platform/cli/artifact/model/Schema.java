/*
 * Describes one schema version, keyed by artifactId, groupId, hrn and version, with name and
 * summary text and created and updated times held as OffsetDateTime. Jackson maps each of the
 * eight properties through its annotated getter and its setter, and the fluent methods allow an
 * instance to be built in one chained expression. ListSchemasResponse carries a list of these as
 * its items, and its equals, hashCode and toString depend on the ones defined here, which cover
 * all eight fields.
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
 * A schema version.
 */
@JsonPropertyOrder({
  // The properties are listed alphabetically by JSON name, not grouped by meaning, and this order
  // is the order they are written in.
  Schema.JSON_PROPERTY_ARTIFACT_ID,
  Schema.JSON_PROPERTY_CREATED,
  Schema.JSON_PROPERTY_GROUP_ID,
  Schema.JSON_PROPERTY_HRN,
  Schema.JSON_PROPERTY_NAME,
  Schema.JSON_PROPERTY_SUMMARY,
  Schema.JSON_PROPERTY_UPDATED,
  Schema.JSON_PROPERTY_VERSION
})
@JsonTypeName("Schema")
public class Schema {
  public static final String JSON_PROPERTY_ARTIFACT_ID = "artifactId";
  private String artifactId;

  public static final String JSON_PROPERTY_CREATED = "created";
  // An OffsetDateTime keeps the offset it was parsed or built with, and that offset affects both
  // equals and toString.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_GROUP_ID = "groupId";
  private String groupId;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_SUMMARY = "summary";
  private String summary;

  public static final String JSON_PROPERTY_UPDATED = "updated";
  // Kept independent of created; nothing here requires updated to be at or after created.
  private OffsetDateTime updated;

  public static final String JSON_PROPERTY_VERSION = "version";
  // Held as a plain String, so any ordering between versions is left to callers; nothing here
  // parses it.
  private String version;

  public Schema() {
  }

  public Schema artifactId(String artifactId) {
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

  // Stores the given instant and offset unchanged; OffsetDateTime is immutable, so sharing it is
  // harmless.
  public Schema created(OffsetDateTime created) {
    this.created = created;
    return this;
  }

  // Returns null when the JSON had no created property.
  @Nullable
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getCreated() {
    return created;
  }

  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }

  public Schema groupId(String groupId) {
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

  public Schema hrn(String hrn) {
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

  public Schema name(String name) {
    this.name = name;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Schema summary(String summary) {
    this.summary = summary;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_SUMMARY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public Schema updated(OffsetDateTime updated) {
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

  public Schema version(String version) {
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
    Schema schema = (Schema) o;
    // OffsetDateTime.equals compares the local time and the offset, so 10:00 at offset Z and 12:00
    // at +02:00 on the same day are unequal here even though they are the same instant.
    return Objects.equals(this.artifactId, schema.artifactId) &&
        Objects.equals(this.created, schema.created) &&
        Objects.equals(this.groupId, schema.groupId) &&
        Objects.equals(this.hrn, schema.hrn) &&
        Objects.equals(this.name, schema.name) &&
        Objects.equals(this.summary, schema.summary) &&
        Objects.equals(this.updated, schema.updated) &&
        Objects.equals(this.version, schema.version);
  }

  @Override
  public int hashCode() {
    // All eight fields feed the hash, so any change, including to the summary or the offset of a
    // time, changes the hash that list-level hashing depends on.
    return Objects.hash(artifactId, created, groupId, hrn, name, summary, updated, version);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Schema {\n");
    sb.append("    artifactId: ").append(toIndentedString(artifactId)).append("\n");
    // A time prints in its ISO-8601 form with its offset, as produced by OffsetDateTime.toString.
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    // A multi-line summary prints with its later lines indented four spaces, so it stays under the
    // "summary:" label.
    sb.append("    summary: ").append(toIndentedString(summary)).append("\n");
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
    // Inside a ListSchemasResponse this text is indented again, so a summary line ends up eight
    // spaces deep.
    return o.toString().replace("\n", "\n    ");
  }
}
