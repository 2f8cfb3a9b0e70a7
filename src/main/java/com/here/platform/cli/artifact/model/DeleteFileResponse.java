/*
 * Holds the JSON body that reports one deleted artifact file: the artifact it came from and the
 * file name. Jackson reads and writes it through the annotated getters and the plain setters.
 * Callers can also build it by chaining the fluent artifact and file methods, each of which
 * returns this. Equality, hashing and the text form all use the same two fields, so two instances
 * with equal artifact and file compare equal and hash alike.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Result of deleting one file of an artifact.
 */
@JsonPropertyOrder({
  // Fixes the serialization order, so artifact is always written before file whatever order the
  // fields or getters are declared in.
  DeleteFileResponse.JSON_PROPERTY_ARTIFACT,
  DeleteFileResponse.JSON_PROPERTY_FILE
})
@JsonTypeName("DeleteFileResponse")
public class DeleteFileResponse {
  public static final String JSON_PROPERTY_ARTIFACT = "artifact";
  private Artifact artifact;

  public static final String JSON_PROPERTY_FILE = "file";
  private String file;

  public DeleteFileResponse() {
  }

  public DeleteFileResponse artifact(Artifact artifact) {
    this.artifact = artifact;
    return this;
  }

  // USE_DEFAULTS defers to the mapper's own inclusion setting, so whether a null artifact is
  // written as null or left out depends on how the ObjectMapper is configured.
  @Nullable
  @JsonProperty(JSON_PROPERTY_ARTIFACT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Artifact getArtifact() {
    return artifact;
  }

  public void setArtifact(Artifact artifact) {
    this.artifact = artifact;
  }

  public DeleteFileResponse file(String file) {
    this.file = file;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_FILE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getFile() {
    return file;
  }

  public void setFile(String file) {
    this.file = file;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeleteFileResponse deleteFileResponse = (DeleteFileResponse) o;
    return Objects.equals(this.artifact, deleteFileResponse.artifact) &&
        Objects.equals(this.file, deleteFileResponse.file);
  }

  @Override
  public int hashCode() {
    return Objects.hash(artifact, file);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeleteFileResponse {\n");
    sb.append("    artifact: ").append(toIndentedString(artifact)).append("\n");
    sb.append("    file: ").append(toIndentedString(file)).append("\n");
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
