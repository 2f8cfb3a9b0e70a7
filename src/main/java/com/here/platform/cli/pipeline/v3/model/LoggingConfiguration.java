/*
 * Forms the top level of a pipeline version's logging settings and holds one
 * LoggingConfigurationWrapper, which in turn holds Loggers. The JSON therefore nests as
 * configuration, then loggers, then root and the list of loggers. The fluent setter and the bean
 * setter write the same field, and equality, hashing and toString all delegate to the wrapped
 * object.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Logging configuration of a pipeline version.
 */
@ApiModel(description = "Logging configuration of a pipeline version.")
@JsonPropertyOrder({
  LoggingConfiguration.JSON_PROPERTY_CONFIGURATION
})
@JsonTypeName("LoggingConfiguration")
public class LoggingConfiguration {
  public static final String JSON_PROPERTY_CONFIGURATION = "configuration";
  // Null unless it is set or present in the JSON; while it is null, getConfiguration returns null
  // and toString prints configuration: null.
  private LoggingConfigurationWrapper configuration;

  public LoggingConfiguration() {
  }

  public LoggingConfiguration configuration(LoggingConfigurationWrapper configuration) {
    this.configuration = configuration;
    return this;
  }

  /**
   * Get configuration
   * @return configuration
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public LoggingConfigurationWrapper getConfiguration() {
    return configuration;
  }


  public void setConfiguration(LoggingConfigurationWrapper configuration) {
    this.configuration = configuration;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoggingConfiguration loggingConfiguration = (LoggingConfiguration) o;
    // Equality rests entirely on the wrapper's own equals, which in turn compares the Loggers it
    // holds.
    return Objects.equals(this.configuration, loggingConfiguration.configuration);
  }

  @Override
  public int hashCode() {
    return Objects.hash(configuration);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LoggingConfiguration {\n");
    // The wrapper's multi-line toString is indented four more spaces per line, so it nests under
    // this label.
    sb.append("    configuration: ").append(toIndentedString(configuration)).append("\n");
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
