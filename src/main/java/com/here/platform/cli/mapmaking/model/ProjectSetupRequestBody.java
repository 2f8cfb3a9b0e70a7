/*
 * Forms the request body that carries a project configuration, written as a single JSON object
 * under the key configuration. Set the configuration with the fluent _configuration method or with
 * setConfiguration before serializing. If it is left null, the mapper's inclusion setting decides
 * how the key is written. equals, hashCode and toString all rest on that single field.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Creates a map project.
 */
@JsonPropertyOrder({
  ProjectSetupRequestBody.JSON_PROPERTY_CONFIGURATION
})
@JsonTypeName("ProjectSetupRequestBody")
public class ProjectSetupRequestBody {
  // The field name has a leading underscore but the JSON key has none; the @JsonProperty on
  // getConfiguration binds the two.
  public static final String JSON_PROPERTY_CONFIGURATION = "configuration";
  private ProjectConfiguration _configuration;

  public ProjectSetupRequestBody() {
  }

  // Returns this, so a body can be built as new ProjectSetupRequestBody()._configuration(config).
  // Jackson does not bind this method, because its name has no set prefix.
  public ProjectSetupRequestBody _configuration(ProjectConfiguration _configuration) {
    this._configuration = _configuration;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ProjectConfiguration getConfiguration() {
    return _configuration;
  }

  public void setConfiguration(ProjectConfiguration _configuration) {
    this._configuration = _configuration;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Two bodies are equal when their configurations are equal by their own equals, or when both
    // are null.
    ProjectSetupRequestBody projectSetupRequestBody = (ProjectSetupRequestBody) o;
    return Objects.equals(this._configuration, projectSetupRequestBody._configuration);
  }

  @Override
  public int hashCode() {
    return Objects.hash(_configuration);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectSetupRequestBody {\n");
    // The configuration's own multi-line text is indented by toIndentedString so that it sits
    // under this key.
    sb.append("    configuration: ").append(toIndentedString(_configuration)).append("\n");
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
