/*
 * Wraps the single userId string that Jackson writes as the body of a registration request, built
 * by the fluent userId method or by setUserId. The equals, hashCode and toString methods cover
 * only that field.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Registers a group and artifact id for the user.
 */
@JsonPropertyOrder({
  RegisterArtifactRequest.JSON_PROPERTY_USER_ID
})
@JsonTypeName("RegisterArtifactRequest")
public class RegisterArtifactRequest {
  public static final String JSON_PROPERTY_USER_ID = "userId";
  // Null until set; whether a null goes into the JSON follows the class or mapper default.
  private String userId;

  public RegisterArtifactRequest() {
  }

  // Returns this, in the same style as the other models, even though there is only one field.
  public RegisterArtifactRequest userId(String userId) {
    this.userId = userId;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_USER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegisterArtifactRequest registerArtifactRequest = (RegisterArtifactRequest) o;
    // Two requests are equal exactly when their userId strings are equal or both null.
    return Objects.equals(this.userId, registerArtifactRequest.userId);
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps the value in an array, giving 31 plus the userId hash, so a null userId
    // hashes to 31 rather than 0.
    return Objects.hash(userId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RegisterArtifactRequest {\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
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
    // A userId containing line breaks would have every line after the first indented by four
    // spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
