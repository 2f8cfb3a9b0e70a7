/*
 * Groups a root logger and a list of Logger entries into the JSON object {"root": ..., "logger":
 * [...]}, with keys in that order. LoggingConfigurationWrapper holds one of these under its
 * "loggers" key, and each list element serializes as a Logger object.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({
  Loggers.JSON_PROPERTY_ROOT,
  Loggers.JSON_PROPERTY_LOGGER
})
@JsonTypeName("Loggers")
public class Loggers {
  public static final String JSON_PROPERTY_ROOT = "root";
  private RootLogger root;

  public static final String JSON_PROPERTY_LOGGER = "logger";
  // Starts as null rather than an empty list. The setter and the fluent method store the caller's
  // list reference itself, so later changes to that list show through this object.
  private List<Logger> logger = null;

  public Loggers() {
  }

  public Loggers root(RootLogger root) {
    this.root = root;
    return this;
  }

  /**
   * Get root
   * @return root
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ROOT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public RootLogger getRoot() {
    return root;
  }


  public void setRoot(RootLogger root) {
    this.root = root;
  }


  public Loggers logger(List<Logger> logger) {
    this.logger = logger;
    return this;
  }

  /**
   * Get logger
   * @return logger
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LOGGER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<Logger> getLogger() {
    return logger;
  }


  public void setLogger(List<Logger> logger) {
    this.logger = logger;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Loggers loggers = (Loggers) o;
    // Lists are compared element by element in order, so the same loggers in a different order
    // make two instances unequal. A null list and an empty list are also unequal.
    return Objects.equals(this.root, loggers.root) &&
        Objects.equals(this.logger, loggers.logger);
  }

  @Override
  public int hashCode() {
    return Objects.hash(root, logger);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Loggers {\n");
    sb.append("    root: ").append(toIndentedString(root)).append("\n");
    // Each Logger element prints on several lines, and toIndentedString shifts those inner lines
    // four more spaces so they nest under the logger label.
    sb.append("    logger: ").append(toIndentedString(logger)).append("\n");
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
