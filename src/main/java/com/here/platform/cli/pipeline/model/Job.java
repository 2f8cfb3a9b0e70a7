/*
 * Models one processing job reported for a pipeline version, mapped to and from JSON through
 * Jackson annotations. Only catalogVersions can be changed from Java, through a fluent method and
 * a setter. The other twelve fields have getters, but nothing in this class assigns them. Two
 * nested enums turn the lowercase wire strings for state and execution mode into constants and
 * back, and reject any string they do not know. equals, hashCode and toString cover all thirteen
 * fields in the same order as the JSON property list.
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
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Description of one processing Job submitted to the processing cluster by an active PipelineVersion.
 */
@ApiModel(
    description = "Description of one processing Job submitted to the processing cluster by an active PipelineVersion."
)
@JsonPropertyOrder({
  // Jackson writes the thirteen properties in this order; any property missing from the list would
  // follow them.
  Job.JSON_PROPERTY_ID,
  Job.JSON_PROPERTY_STATE,
  Job.JSON_PROPERTY_CATALOG_VERSIONS,
  Job.JSON_PROPERTY_CREATED,
  Job.JSON_PROPERTY_UPDATED,
  Job.JSON_PROPERTY_RUN_AS_ID,
  Job.JSON_PROPERTY_RUNTIME_ENVIRONMENT_PATCH,
  Job.JSON_PROPERTY_LOGGING_URL,
  Job.JSON_PROPERTY_PIPELINE_U_I_URL,
  Job.JSON_PROPERTY_EXECUTION_MODE,
  Job.JSON_PROPERTY_HIGH_AVAILABILITY,
  Job.JSON_PROPERTY_ACTUAL_REGION_ID,
  Job.JSON_PROPERTY_PIPELINE_VERSION_ID
})
@JsonTypeName("Job")

public class Job {
  public static final String JSON_PROPERTY_ID = "id";
  // Typed as UUID, so the JSON string is parsed into a UUID and a malformed identifier fails while
  // reading the JSON rather than later.
  private UUID id;

  public static final String JSON_PROPERTY_STATE = "state";
  private StateEnum state;

  // Declared here, ahead of the state enum, while its field follows the enum. This constant is
  // what @JsonPropertyOrder and the getter's @JsonProperty refer to.
  public static final String JSON_PROPERTY_CATALOG_VERSIONS = "catalogVersions";

  /**
   * The current state of the Job. Immediately after creation, Job has state 'starting'
   */
  public enum StateEnum {
    /**
     * Each constant carries its lowercase wire string. Here the Java name and JSON text differ
     * only in case, but the execution-mode enum shows they need not match.
     */
    STARTING("starting"),
    
    RUNNING("running"),
    
    COMPLETED("completed"),
    
    FAILED("failed"),
    
    CANCELED("canceled");

    /**
     * The JSON text for this constant, set once by the constructor and read by getValue, toString
     * and fromValue.
     */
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
      // Returns the wire string as well, so string concatenation and logging show "running", not
      // RUNNING.
      return String.valueOf(value);
    }

    /**
     * Jackson uses this creator to turn JSON text into a constant. It scans values() in
     * declaration order and returns the first exact, case-sensitive match, so "failed" gives
     * FAILED.
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
      for (StateEnum b : StateEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Reached for any unknown text, including a different case such as "Running", and for a null
      // argument, since no stored value equals null.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }
  
  // Explicitly set to null, which is also the default. This is the only field with a fluent method
  // and a setter.
  private JobCatalogVersions catalogVersions = null;

  public static final String JSON_PROPERTY_CREATED = "created";
  // OffsetDateTime keeps the offset it was given, so equals on two jobs also compares offsets:
  // 10:15+01:00 and 09:15Z name the same instant but are not equal.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_UPDATED = "updated";
  private OffsetDateTime updated;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  private String runAsId;

  public static final String JSON_PROPERTY_RUNTIME_ENVIRONMENT_PATCH = "runtimeEnvironmentPatch";
  private String runtimeEnvironmentPatch;

  public static final String JSON_PROPERTY_LOGGING_URL = "loggingUrl";
  private String loggingUrl;

  public static final String JSON_PROPERTY_PIPELINE_U_I_URL = "pipelineUIUrl";
  private String pipelineUIUrl;

  public static final String JSON_PROPERTY_EXECUTION_MODE = "executionMode";
  private ExecutionModeEnum executionMode;

  public static final String JSON_PROPERTY_HIGH_AVAILABILITY = "highAvailability";
  // Boxed Boolean, so an absent value is null rather than false; unboxing a null value throws
  // NullPointerException.
  private Boolean highAvailability;

  public static final String JSON_PROPERTY_ACTUAL_REGION_ID = "actualRegionId";
  private String actualRegionId;

  public static final String JSON_PROPERTY_PIPELINE_VERSION_ID = "pipelineVersionId";
  private UUID pipelineVersionId;

  /**
   * How this Job was started: 'on-demand' (i.e. 'run now'), 'scheduled', or based on a time-based schedule
   */
  public enum ExecutionModeEnum {
    /**
     * A Java identifier cannot contain the hyphen in "on-demand", so the constant name and wire
     * string differ. Conversion must go through getValue and fromValue, since valueOf("on-demand")
     * throws.
     */
    ON_DEMAND("on-demand"),
    
    SCHEDULED("scheduled"),
    
    TIME_SCHEDULE("time-schedule");

    private String value;

    ExecutionModeEnum(String value) {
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
     * Same lookup as the state enum: "time-schedule" yields TIME_SCHEDULE, while "TIME_SCHEDULE"
     * or "time_schedule" throws IllegalArgumentException.
     */
    @JsonCreator
    public static ExecutionModeEnum fromValue(String value) {
      for (ExecutionModeEnum b : ExecutionModeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

   /**
   * System generated identifier (UUID) for the Job.
   * @return id
  **/
  @Nullable
  @ApiModelProperty(example = "00112233-4455-6677-8899-aabbccddeeff", value = "System generated identifier (UUID) for the Job.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getId() {
    // Getter only. Its @JsonProperty names the property for Jackson, and nothing in this class
    // sets the field.
    return id;
  }

   /**
   * The current state of the Job. Immediately after creation, Job has state 'starting'
   * @return state
  **/
  @Nullable
  @ApiModelProperty(example = "running", value = "The current state of the Job. Immediately after creation, Job has state 'starting'")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public StateEnum getState() {
    return state;
  }

  // Fluent form of setCatalogVersions, returning this for chaining. The reference is stored as
  // passed, so later changes to that object show through this job.
  public Job catalogVersions(JobCatalogVersions catalogVersions) {
    this.catalogVersions = catalogVersions;
    return this;
  }

   /**
   * Get catalogVersions
   * @return catalogVersions
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CATALOG_VERSIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public JobCatalogVersions getCatalogVersions() {
    return catalogVersions;
  }

  public void setCatalogVersions(JobCatalogVersions catalogVersions) {
    this.catalogVersions = catalogVersions;
  }

   /**
   * Time when this Job was created. This is in ISO-8601 calendar system.
   * @return created
  **/
  @Nullable
  @ApiModelProperty(example = "2017-12-03T10:15:30+01:00", value = "Time when this Job was created. This is in ISO-8601 calendar system.")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getCreated() {
    return created;
  }

   /**
   * Time when this Job last updated. This is in ISO-8601 calendar system.
   * @return updated
  **/
  @Nullable
  @ApiModelProperty(example = "2017-12-03T10:15:30+01:00", value = "Time when this Job last updated. This is in ISO-8601 calendar system.")
  @JsonProperty(JSON_PROPERTY_UPDATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getUpdated() {
    return updated;
  }

   /**
   * RunAsId Id that the job was run with.
   * @return runAsId
  **/
  @Nullable
  @ApiModelProperty(value = "RunAsId Id that the job was run with.")
  @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRunAsId() {
    return runAsId;
  }

   /**
   * This field describes the internal runtime environment in format x.y.z
   * @return runtimeEnvironmentPatch
  **/
  @Nullable
  @ApiModelProperty(example = "batch-3.0.0", value = "This field describes the internal runtime environment in format x.y.z")
  @JsonProperty(JSON_PROPERTY_RUNTIME_ENVIRONMENT_PATCH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRuntimeEnvironmentPatch() {
    return runtimeEnvironmentPatch;
  }

   /**
   * URL pointing to the logs of the running Job.
   * @return loggingUrl
  **/
  @Nullable
  @ApiModelProperty(example = "https://logs.example-platform.example/en-US/app/olp-realm/search?q=search+index%3Dolp-realm+source%3D%22*%2Fapplication_1122334455667_8899%2F*%22+", value = "URL pointing to the logs of the running Job.")
  @JsonProperty(JSON_PROPERTY_LOGGING_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLoggingUrl() {
    return loggingUrl;
  }

   /**
   * URL pointing to pipeline UI endpoint of running Job.
   * @return pipelineUIUrl
  **/
  @Nullable
  @ApiModelProperty(example = "https://pipelines.example-platform.example/jobs/bd03d684-3371-40ba-81f8-3ffbede12506/sparkui", value = "URL pointing to pipeline UI endpoint of running Job.")
  @JsonProperty(JSON_PROPERTY_PIPELINE_U_I_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPipelineUIUrl() {
    return pipelineUIUrl;
  }

   /**
   * How this Job was started: 'on-demand' (i.e. 'run now'), 'scheduled', or based on a time-based schedule
   * @return executionMode
  **/
  @Nullable
  @ApiModelProperty(example = "scheduled", value = "How this Job was started: 'on-demand' (i.e. 'run now'), 'scheduled', or based on a time-based schedule")
  @JsonProperty(JSON_PROPERTY_EXECUTION_MODE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ExecutionModeEnum getExecutionMode() {
    return executionMode;
  }

   /**
   * Is High Availability enabled or disabled (true/false) using standby master.
   * @return highAvailability
  **/
  @Nullable
  @ApiModelProperty(example = "true", value = "Is High Availability enabled or disabled (true/false) using standby master.")
  @JsonProperty(JSON_PROPERTY_HIGH_AVAILABILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getHighAvailability() {
    return highAvailability;
  }

   /**
   * This field describes the region where this Pipeline Job is executing or was executed.
   * @return actualRegionId
  **/
  @Nullable
  @ApiModelProperty(example = "eu-ireland", value = "This field describes the region where this Pipeline Job is executing or was executed.")
  @JsonProperty(JSON_PROPERTY_ACTUAL_REGION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getActualRegionId() {
    return actualRegionId;
  }

   /**
   * System generated identifier (UUID) of the parent PipelineVersion.
   * @return pipelineVersionId
  **/
  @Nullable
  @ApiModelProperty(example = "00112233-4455-6677-8899-aabbccddeeff", value = "System generated identifier (UUID) of the parent PipelineVersion.")
  @JsonProperty(JSON_PROPERTY_PIPELINE_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getPipelineVersionId() {
    return pipelineVersionId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison keeps equals symmetric: a subclass instance is never equal to a Job.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Job job = (Job) o;
    // All thirteen fields must match. Objects.equals makes two nulls equal, and enum fields
    // compare as the same constant.
    return Objects.equals(this.id, job.id) &&
        Objects.equals(this.state, job.state) &&
        Objects.equals(this.catalogVersions, job.catalogVersions) &&
        Objects.equals(this.created, job.created) &&
        Objects.equals(this.updated, job.updated) &&
        Objects.equals(this.runAsId, job.runAsId) &&
        Objects.equals(this.runtimeEnvironmentPatch, job.runtimeEnvironmentPatch) &&
        Objects.equals(this.loggingUrl, job.loggingUrl) &&
        Objects.equals(this.pipelineUIUrl, job.pipelineUIUrl) &&
        Objects.equals(this.executionMode, job.executionMode) &&
        Objects.equals(this.highAvailability, job.highAvailability) &&
        Objects.equals(this.actualRegionId, job.actualRegionId) &&
        Objects.equals(this.pipelineVersionId, job.pipelineVersionId);
  }

  @Override
  public int hashCode() {
    // Hashes the same thirteen fields that equals compares, so equal jobs give equal hash codes.
    return Objects.hash(id, state, catalogVersions, created, updated, runAsId, runtimeEnvironmentPatch, loggingUrl, pipelineUIUrl, executionMode, highAvailability, actualRegionId, pipelineVersionId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints one indented "name: value" line per field. Enum fields show their wire strings
    // through their toString, such as "    state: running".
    sb.append("class Job {\n");

    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    catalogVersions: ").append(toIndentedString(catalogVersions)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    updated: ").append(toIndentedString(updated)).append("\n");
    sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
    sb.append("    runtimeEnvironmentPatch: ").append(toIndentedString(runtimeEnvironmentPatch)).append("\n");
    sb.append("    loggingUrl: ").append(toIndentedString(loggingUrl)).append("\n");
    sb.append("    pipelineUIUrl: ").append(toIndentedString(pipelineUIUrl)).append("\n");
    sb.append("    executionMode: ").append(toIndentedString(executionMode)).append("\n");
    sb.append("    highAvailability: ").append(toIndentedString(highAvailability)).append("\n");
    sb.append("    actualRegionId: ").append(toIndentedString(actualRegionId)).append("\n");
    sb.append("    pipelineVersionId: ").append(toIndentedString(pipelineVersionId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Nested text, such as the catalog versions' own toString output, gets four extra spaces after
    // each newline, so "a\nb" becomes "a\n    b" and stays under its field.
    return o.toString().replace("\n", "\n    ");
  }

}
