/*
 * Holds one named logger entry and its level as a JSON object with keys "name" then "level".
 * Jackson reads and writes it through the annotated getters, the setters and the nested enum. The
 * enum maps each constant to a lowercase wire string in both directions, so the JSON carries
 * "warn" rather than "WARN". Instances are plain mutable holders whose equality is based on both
 * field values.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  Logger.JSON_PROPERTY_NAME,
  Logger.JSON_PROPERTY_LEVEL
})
@JsonTypeName("Logger")
public class Logger {
  /**
   * Gets or Sets level
   */
  public enum LevelEnum {
    /**
     * Each constant carries the exact lowercase text used on the wire, and both getValue and
     * toString return it, so printing LevelEnum.ERROR gives error.
     */
    DEBUG("debug"),

    INFO("info"),

    WARN("warn"),

    ERROR("error");

    private String value;

    LevelEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Matching is exact and case-sensitive across all four constants: "info" yields INFO, while
     * "INFO" matches nothing and throws. Calling fromValue(null) also throws, because equals(null)
     * is false for every constant.
     */
    @JsonCreator
    public static LevelEnum fromValue(String value) {
      for (LevelEnum b : LevelEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_LEVEL = "level";
  private LevelEnum level;

  public Logger() {
  }

  // Fluent form of setName that returns this so calls can chain, as in new
  // Logger().name("a").level(LevelEnum.DEBUG).
  public Logger name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public Logger level(LevelEnum level) {
    this.level = level;
    return this;
  }

  /**
   * Get level
   * @return level
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LEVEL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public LevelEnum getLevel() {
    return level;
  }


  public void setLevel(LevelEnum level) {
    this.level = level;
  }


  // The getClass check means a subclass instance never equals a Logger. Both fields are compared
  // null-safely, and they are the same fields fed to hashCode, so equal objects hash alike.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Logger logger = (Logger) o;
    return Objects.equals(this.name, logger.name) &&
        Objects.equals(this.level, logger.level);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, level);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Logger {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    level: ").append(toIndentedString(level)).append("\n");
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
    // Indents every line after the first by four spaces so a nested multi-line value lines up
    // under its label; for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
