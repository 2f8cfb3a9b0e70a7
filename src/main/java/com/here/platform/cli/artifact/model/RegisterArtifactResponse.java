/*
 * Reports the outcome of an artifact registration: artifactId, a created flag, groupId and
 * hrnPrefix, written to JSON in that order. Jackson sets the fields through the setters and reads
 * them back through the annotated getters, while the fluent methods set one field each and return
 * the same instance for chaining. The equals, hashCode and toString methods cover all four fields.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Result of an artifact registration.
 */
@JsonPropertyOrder({
  // The JSON property order is alphabetical here, which is not the order that getters or setters
  // would suggest.
  RegisterArtifactResponse.JSON_PROPERTY_ARTIFACT_ID,
  RegisterArtifactResponse.JSON_PROPERTY_CREATED,
  RegisterArtifactResponse.JSON_PROPERTY_GROUP_ID,
  RegisterArtifactResponse.JSON_PROPERTY_HRN_PREFIX
})
@JsonTypeName("RegisterArtifactResponse")
public class RegisterArtifactResponse {
  public static final String JSON_PROPERTY_ARTIFACT_ID = "artifactId";
  // Any of the four fields may be null after reading JSON that lacks the property.
  private String artifactId;

  public static final String JSON_PROPERTY_CREATED = "created";
  // A boxed Boolean has three states: true, false, or null when the property was absent, and all
  // three are kept apart.
  private Boolean created;

  public static final String JSON_PROPERTY_GROUP_ID = "groupId";
  private String groupId;

  public static final String JSON_PROPERTY_HRN_PREFIX = "hrnPrefix";
  private String hrnPrefix;

  public RegisterArtifactResponse() {
  }

  public RegisterArtifactResponse artifactId(String artifactId) {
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

  // Accepts null, which leaves the flag unknown rather than false.
  public RegisterArtifactResponse created(Boolean created) {
    this.created = created;
    return this;
  }

  // Unboxing the result straight into a boolean throws NullPointerException when the flag was
  // never set, so callers should test it with Boolean.TRUE.equals or a null check.
  @Nullable
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getCreated() {
    return created;
  }

  public void setCreated(Boolean created) {
    this.created = created;
  }

  public RegisterArtifactResponse groupId(String groupId) {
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

  public RegisterArtifactResponse hrnPrefix(String hrnPrefix) {
    this.hrnPrefix = hrnPrefix;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_HRN_PREFIX)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrnPrefix() {
    return hrnPrefix;
  }

  public void setHrnPrefix(String hrnPrefix) {
    this.hrnPrefix = hrnPrefix;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegisterArtifactResponse registerArtifactResponse = (RegisterArtifactResponse) o;
    // Compares created with Objects.equals, so a null flag matches only another null and never
    // false.
    return Objects.equals(this.artifactId, registerArtifactResponse.artifactId) &&
        Objects.equals(this.created, registerArtifactResponse.created) &&
        Objects.equals(this.groupId, registerArtifactResponse.groupId) &&
        Objects.equals(this.hrnPrefix, registerArtifactResponse.hrnPrefix);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields in the same order as equals, so equal responses hash alike.
    return Objects.hash(artifactId, created, groupId, hrnPrefix);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RegisterArtifactResponse {\n");
    sb.append("    artifactId: ").append(toIndentedString(artifactId)).append("\n");
    // The flag prints as true, false or null, from Boolean.toString or the null branch below.
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    hrnPrefix: ").append(toIndentedString(hrnPrefix)).append("\n");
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
    // None of these four fields normally holds a line break, so output changes only in that
    // unusual case.
    return o.toString().replace("\n", "\n    ");
  }
}
