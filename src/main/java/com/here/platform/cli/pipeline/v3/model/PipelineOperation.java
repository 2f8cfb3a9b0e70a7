/*
 * Records one state-changing operation on a pipeline version: its id, the kind of request, its
 * progress state, a message, who issued it, its options and when it was created. The kind reuses
 * the shared OperationType enum, while the progress state uses the nested StateEnum. Both travel
 * as lowercase strings through their @JsonValue and @JsonCreator methods. Like the other beans, it
 * offers chaining methods, getters that carry the JSON mapping, setters, and equals, hashCode and
 * toString over all fields.
 */
package com.here.platform.cli.pipeline.v3.model;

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
  // Fixes the order of the eight properties in written JSON, with id first and created last.
  PipelineOperation.JSON_PROPERTY_ID,
  PipelineOperation.JSON_PROPERTY_REQUEST_TYPE,
  PipelineOperation.JSON_PROPERTY_STATE,
  PipelineOperation.JSON_PROPERTY_MESSAGE,
  PipelineOperation.JSON_PROPERTY_USER_ID,
  PipelineOperation.JSON_PROPERTY_CLIENT_ID,
  PipelineOperation.JSON_PROPERTY_OPTIONS,
  PipelineOperation.JSON_PROPERTY_CREATED
})
@JsonTypeName("PipelineOperation")
public class PipelineOperation {
  /**
   * Gets or Sets state
   */
  public enum StateEnum {
    /**
     * Each constant carries the exact lowercase string used in JSON, so SUCCEEDED is written and
     * read as succeeded.
     */
    PENDING("pending"),

    RUNNING("running"),

    SUCCEEDED("succeeded"),

    FAILED("failed");

    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes a state as this string instead of the constant's name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static StateEnum fromValue(String value) {
      for (StateEnum b : StateEnum.values()) {
        // Scans all four constants, and a value such as RUNNING in capitals or an unknown word
        // matches none of them and throws below, which makes reading the operation fail.
        if (b.value.equals(value)) {
          return b;
        }
      }
      // The message quotes the rejected value, and it shows the text null when the input was null.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_REQUEST_TYPE = "requestType";
  // Typed as OperationType, so an unrecognized requestType string fails during reading through
  // OperationType.fromValue rather than being kept as raw text.
  private OperationType requestType;

  public static final String JSON_PROPERTY_STATE = "state";
  // Null until set, and nothing here orders or checks the transitions between states.
  private StateEnum state;

  public static final String JSON_PROPERTY_MESSAGE = "message";
  private String message;

  public static final String JSON_PROPERTY_USER_ID = "userId";
  private String userId;

  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_OPTIONS = "options";
  // Compared and hashed through OperationOptions' own equals and hashCode methods.
  private OperationOptions options;

  public static final String JSON_PROPERTY_CREATED = "created";
  private OffsetDateTime created;

  // The empty constructor serves Jackson, and every field stays null until it is assigned.
  public PipelineOperation() {
  }

  public PipelineOperation id(String id) {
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
    // The mapping annotations sit on the getters, so Jackson finds each JSON name through them,
    // and USE_DEFAULTS leaves the handling of nulls to the mapper.
    return id;
  }


  public void setId(String id) {
    this.id = id;
  }


  // A chaining setter, so new
  // PipelineOperation().requestType(OperationType.PAUSE).state(StateEnum.PENDING) builds a pending
  // pause record.
  public PipelineOperation requestType(OperationType requestType) {
    this.requestType = requestType;
    return this;
  }

  /**
   * Get requestType
   * @return requestType
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REQUEST_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OperationType getRequestType() {
    return requestType;
  }


  public void setRequestType(OperationType requestType) {
    this.requestType = requestType;
  }


  public PipelineOperation state(StateEnum state) {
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


  public PipelineOperation message(String message) {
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


  public PipelineOperation userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Get userId
   * @return userId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_USER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUserId() {
    return userId;
  }


  public void setUserId(String userId) {
    this.userId = userId;
  }


  public PipelineOperation clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  /**
   * Get clientId
   * @return clientId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getClientId() {
    return clientId;
  }


  public void setClientId(String clientId) {
    this.clientId = clientId;
  }


  public PipelineOperation options(OperationOptions options) {
    this.options = options;
    return this;
  }

  /**
   * Get options
   * @return options
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_OPTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OperationOptions getOptions() {
    return options;
  }


  public void setOptions(OperationOptions options) {
    this.options = options;
  }


  public PipelineOperation created(OffsetDateTime created) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PipelineOperation pipelineOperation = (PipelineOperation) o;
    // All eight fields must match, so two records with the same id but a newer state or message
    // are unequal. The created field is compared with OffsetDateTime.equals, which also checks the
    // offset.
    return Objects.equals(this.id, pipelineOperation.id) &&
        Objects.equals(this.requestType, pipelineOperation.requestType) &&
        Objects.equals(this.state, pipelineOperation.state) &&
        Objects.equals(this.message, pipelineOperation.message) &&
        Objects.equals(this.userId, pipelineOperation.userId) &&
        Objects.equals(this.clientId, pipelineOperation.clientId) &&
        Objects.equals(this.options, pipelineOperation.options) &&
        Objects.equals(this.created, pipelineOperation.created);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields as equals, in declaration order, and null fields add 0.
    return Objects.hash(id, requestType, state, message, userId, clientId, options, created);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PipelineOperation {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    // Enums print through their toString, which gives the lowercase JSON form, such as pause
    // rather than PAUSE.
    sb.append("    requestType: ").append(toIndentedString(requestType)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    // The multi-line text of a nested object is indented one level further by toIndentedString.
    sb.append("    options: ").append(toIndentedString(options)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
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
    // For example, a nested value that prints as the two lines class X { and } comes out with four
    // spaces before its closing brace.
    return o.toString().replace("\n", "\n    ");
  }

}
