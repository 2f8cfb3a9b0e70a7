/*
 * Describes one state-changing operation as a JSON object with keys id, requestType, state,
 * message, created and updated, emitted in that order. The nested StateEnum converts the lowercase
 * wire strings pending, running, succeeded and failed to constants and back. Jackson uses
 * fromValue when reading and getValue when writing. All six fields are nullable and can be set
 * through plain setters or chainable methods that return this. Equality, hashing and toString
 * cover every field.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * An operation that changes the state of a pipeline version.
 */
@ApiModel(description = "An operation that changes the state of a pipeline version.")
@JsonPropertyOrder({
  Operation.JSON_PROPERTY_ID,
  Operation.JSON_PROPERTY_TYPE,
  Operation.JSON_PROPERTY_STATE,
  Operation.JSON_PROPERTY_MESSAGE,
  Operation.JSON_PROPERTY_CREATED,
  Operation.JSON_PROPERTY_UPDATED
})
@JsonTypeName("Operation")
public class Operation {
  /**
   * Gets or Sets state
   */
  public enum StateEnum {
    /**
     * Constants are matched by their lowercase value, not their Java name, so the JSON must
     * contain "succeeded" to produce SUCCEEDED.
     */
    PENDING("pending"),

    RUNNING("running"),

    SUCCEEDED("succeeded"),

    FAILED("failed");

    private String value;

    StateEnum(String value) {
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
     * Scans the constants in declaration order and returns the first exact match. Any other text,
     * including a different letter case or null, ends in an IllegalArgumentException naming the
     * rejected value.
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
      for (StateEnum b : StateEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  // The Java field is named type but the JSON key is "requestType". Code that reads the raw JSON
  // must use this constant, not the field name.
  public static final String JSON_PROPERTY_TYPE = "requestType";
  private String type;

  public static final String JSON_PROPERTY_STATE = "state";
  private StateEnum state;

  public static final String JSON_PROPERTY_MESSAGE = "message";
  private String message;

  public static final String JSON_PROPERTY_CREATED = "created";
  // created and updated keep their offset as well as the instant, which affects equality below.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_UPDATED = "updated";
  private OffsetDateTime updated;

  public Operation() {
  }

  public Operation id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getId() {
    return id;
  }


  public void setId(String id) {
    this.id = id;
  }


  public Operation type(String type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   * @return type
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getType() {
    return type;
  }


  public void setType(String type) {
    this.type = type;
  }


  public Operation state(StateEnum state) {
    this.state = state;
    return this;
  }

  /**
   * Get state
   * @return state
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public StateEnum getState() {
    return state;
  }


  public void setState(StateEnum state) {
    this.state = state;
  }


  public Operation message(String message) {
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


  public Operation created(OffsetDateTime created) {
    this.created = created;
    return this;
  }

  /**
   * Get created
   * @return created
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getCreated() {
    return created;
  }


  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }


  public Operation updated(OffsetDateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * Get updated
   * @return updated
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_UPDATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getUpdated() {
    return updated;
  }


  public void setUpdated(OffsetDateTime updated) {
    this.updated = updated;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Operation operation = (Operation) o;
    // Every field takes part. OffsetDateTime equality compares the local date-time and the offset,
    // so created values of 10:00Z and 11:00+01:00 name the same instant yet make two operations
    // unequal.
    return Objects.equals(this.id, operation.id) &&
        Objects.equals(this.type, operation.type) &&
        Objects.equals(this.state, operation.state) &&
        Objects.equals(this.message, operation.message) &&
        Objects.equals(this.created, operation.created) &&
        Objects.equals(this.updated, operation.updated);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields as equals, in the same order, so equal operations always get
    // equal hash codes.
    return Objects.hash(id, type, state, message, created, updated);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Operation {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    // state prints through StateEnum.toString, which gives its wire value such as running, not the
    // constant name RUNNING.
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    updated: ").append(toIndentedString(updated)).append("\n");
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
    // String fields such as message may contain line breaks, and each one gets four extra spaces
    // so continued lines stay inside the class block.
    return o.toString().replace("\n", "\n    ");
  }

}
