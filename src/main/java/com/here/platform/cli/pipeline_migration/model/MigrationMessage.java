/*
 * Holds a code and a text message as a JSON-mapped value object. Jackson reads and writes the two
 * fields through the annotated getters and setters. The fluent code and message methods set a
 * field and return the same instance so calls can be chained. Equality, hashing and the printed
 * form all use both fields.
 */
package com.here.platform.cli.pipeline_migration.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Fixes the JSON output order to code then message, whatever order the fields were declared or set
 * in.
 */
@JsonPropertyOrder({
  MigrationMessage.JSON_PROPERTY_CODE,
  MigrationMessage.JSON_PROPERTY_MESSAGE
})
@JsonTypeName("MigrationMessage")
public class MigrationMessage {
  public static final String JSON_PROPERTY_CODE = "code";
  private String code;

  public static final String JSON_PROPERTY_MESSAGE = "message";
  private String message;

  public MigrationMessage() {
  }

  // Sets code and returns this, so new MigrationMessage().code(x).message(y) fills both fields in
  // one expression.
  public MigrationMessage code(String code) {
    this.code = code;
    return this;
  }

  /**
   * Get code
   * @return code
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CODE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getCode() {
    return code;
  }


  public void setCode(String code) {
    this.code = code;
  }


  public MigrationMessage message(String message) {
    this.message = message;
    return this;
  }

  /**
   * Get message
   * @return message
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_MESSAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getMessage() {
    return message;
  }


  public void setMessage(String message) {
    this.message = message;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes rather than using instanceof means this equals never accepts a
    // subclass instance, which keeps equality symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MigrationMessage migrationMessage = (MigrationMessage) o;
    return Objects.equals(this.code, migrationMessage.code) &&
        Objects.equals(this.message, migrationMessage.message);
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, message);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MigrationMessage {\n");
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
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
    // For example "a\nb" becomes "a\n    b", so a nested value's later lines sit under this
    // object's label.
    return o.toString().replace("\n", "\n    ");
  }

}
