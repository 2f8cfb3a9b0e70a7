/*
 * Holds the outcome of deleting an artifact: the deleted Artifact and a list of file names.
 * JsonTypeInfo with DEDUCTION lets Jackson choose between this class and
 * DeleteMultipleArtifactsResponse from the properties present in the JSON, and it falls back to
 * this class when no subtype matches. Builders, getters and setters work as in the other models.
 * equals, hashCode and toString use both fields.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Result of deleting one artifact version. A response with an items list is read as DeleteMultipleArtifactsResponse.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.DEDUCTION, defaultImpl = DeleteArtifactResponse.class)
@JsonSubTypes({
  // Listing this class itself among the subtypes makes it a candidate for deduction, so JSON
  // carrying artifact or files can be matched to it.
  @JsonSubTypes.Type(DeleteArtifactResponse.class),
  @JsonSubTypes.Type(DeleteMultipleArtifactsResponse.class)
})
@JsonPropertyOrder({
  DeleteArtifactResponse.JSON_PROPERTY_ARTIFACT,
  DeleteArtifactResponse.JSON_PROPERTY_FILES
})
@JsonTypeName("DeleteArtifactResponse")
public class DeleteArtifactResponse {
  public static final String JSON_PROPERTY_ARTIFACT = "artifact";
  private Artifact artifact;

  public static final String JSON_PROPERTY_FILES = "files";
  // There is no add method that creates this list, so files stays null unless it is set or read
  // from JSON.
  private List<String> files;

  public DeleteArtifactResponse() {
  }

  public DeleteArtifactResponse artifact(Artifact artifact) {
    this.artifact = artifact;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ARTIFACT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Artifact getArtifact() {
    return artifact;
  }

  public void setArtifact(Artifact artifact) {
    this.artifact = artifact;
  }

  public DeleteArtifactResponse files(List<String> files) {
    this.files = files;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_FILES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getFiles() {
    return files;
  }

  public void setFiles(List<String> files) {
    this.files = files;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The getClass check means a subclass instance is never equal to a plain
    // DeleteArtifactResponse, even when both fields match.
    DeleteArtifactResponse deleteArtifactResponse = (DeleteArtifactResponse) o;
    return Objects.equals(this.artifact, deleteArtifactResponse.artifact) &&
        Objects.equals(this.files, deleteArtifactResponse.files);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields as equals.
    return Objects.hash(artifact, files);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeleteArtifactResponse {\n");
    // The nested Artifact prints its own multi-line block, which toIndentedString shifts right by
    // four spaces so it sits under "artifact:".
    sb.append("    artifact: ").append(toIndentedString(artifact)).append("\n");
    sb.append("    files: ").append(toIndentedString(files)).append("\n");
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
