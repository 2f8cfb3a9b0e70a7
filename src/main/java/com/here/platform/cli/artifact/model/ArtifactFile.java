/*
 * Carries one artifact file name as the JSON property "name". It has a chaining name builder, a
 * getter and a setter, and equals, hashCode and toString that use only that field.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A file of an artifact.
 */
@JsonPropertyOrder({
  ArtifactFile.JSON_PROPERTY_NAME
})
@JsonTypeName("ArtifactFile")
public class ArtifactFile {
  public static final String JSON_PROPERTY_NAME = "name";
  // Null until set; nothing checks its content.
  private String name;

  public ArtifactFile() {
  }

  public ArtifactFile name(String name) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ArtifactFile artifactFile = (ArtifactFile) o;
    // Only the name matters, so two files with equal names are equal objects and count as one
    // entry in a HashSet.
    return Objects.equals(this.name, artifactFile.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ArtifactFile {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
    // A name without line breaks is returned as it is.
    return o.toString().replace("\n", "\n    ");
  }
}
