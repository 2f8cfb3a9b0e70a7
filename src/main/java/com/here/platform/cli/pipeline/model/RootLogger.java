/*
 * Holds one optional logging level and maps it to and from JSON through Jackson. The nested enum
 * writes each level as its lower-case wire string and reads back only those exact strings. The
 * fluent and plain setters both write the single field, and equals, hashCode and toString then
 * read it.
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
  RootLogger.JSON_PROPERTY_LEVEL
})
@JsonTypeName("RootLogger")
public class RootLogger {
  /**
   * Gets or Sets level
   */
  public enum LevelEnum {
    /**
     * Each constant carries the lower-case string used on the wire, so DEBUG is written as
     * "debug", not as the constant name.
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
     * Compares each constant's string exactly and case-sensitively: "warn" gives WARN, while
     * "WARN" or null matches nothing and throws IllegalArgumentException, which makes
     * deserialization of that level fail.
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

  public static final String JSON_PROPERTY_LEVEL = "level";
  private LevelEnum level;

  public RootLogger() {
  }

  // Returns this so calls chain, e.g. new RootLogger().level(LevelEnum.INFO).
  public RootLogger level(LevelEnum level) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes, so a subclass instance never equals a RootLogger, even with the same
    // level.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RootLogger rootLogger = (RootLogger) o;
    return Objects.equals(this.level, rootLogger.level);
  }

  @Override
  public int hashCode() {
    return Objects.hash(level);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RootLogger {\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
