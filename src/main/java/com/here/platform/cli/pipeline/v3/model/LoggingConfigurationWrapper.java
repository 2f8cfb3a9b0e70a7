/*
 * Forms the middle layer of the logging model and wraps a single Loggers object under the JSON
 * property "loggers". It adds no logic of its own, and equals, hashCode and toString forward to
 * that object.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  LoggingConfigurationWrapper.JSON_PROPERTY_LOGGERS
})
@JsonTypeName("LoggingConfigurationWrapper")
public class LoggingConfigurationWrapper {
  public static final String JSON_PROPERTY_LOGGERS = "loggers";
  // Null unless it is assigned or read from JSON, and it is never created by default, so callers
  // reaching for root must check each level for null.
  private Loggers loggers;

  public LoggingConfigurationWrapper() {
  }

  public LoggingConfigurationWrapper loggers(Loggers loggers) {
    this.loggers = loggers;
    return this;
  }

  /**
   * Get loggers
   * @return loggers
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LOGGERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Loggers getLoggers() {
    return loggers;
  }


  public void setLoggers(Loggers loggers) {
    this.loggers = loggers;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Because this compares getClass(), a subclass instance never equals a plain wrapper, even
      // when both hold equal Loggers.
      return false;
    }
    LoggingConfigurationWrapper loggingConfigurationWrapper = (LoggingConfigurationWrapper) o;
    return Objects.equals(this.loggers, loggingConfigurationWrapper.loggers);
  }

  @Override
  public int hashCode() {
    return Objects.hash(loggers);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LoggingConfigurationWrapper {\n");
    sb.append("    loggers: ").append(toIndentedString(loggers)).append("\n");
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
    // Nested toString output, such as the Loggers block, gains four spaces per extra line, so its
    // braces line up under the loggers label.
    return o.toString().replace("\n", "\n    ");
  }

}
