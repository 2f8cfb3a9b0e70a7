/*
 * Read-only data model for one processing job as the pipeline service reports it, bound to and
 * from JSON by Jackson and described for Swagger. Each property has a JSON name constant, a
 * private field and an annotated getter, and the @JsonPropertyOrder list fixes the order in which
 * properties are written. State and execution mode are nested enums: getValue produces their wire
 * strings and fromValue parses them back. The class declares no setters or fluent methods, so Java
 * callers can only read the fields, while deserialization can write the private fields behind the
 * annotated getters. equals, hashCode and toString all walk the same eleven fields.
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
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/** A processing job. */
@ApiModel(description = "Description of one processing Job submitted to the processing cluster by " + "an active PipelineVersion.")
@JsonPropertyOrder({
        // Serialization writes the properties in exactly this sequence. Reordering the list
        // changes the JSON text but not its meaning.
        Job.JSON_PROPERTY_ID,
        Job.JSON_PROPERTY_STATE,
        Job.JSON_PROPERTY_JOB_CONFIGURATION,
        Job.JSON_PROPERTY_CREATED,
        Job.JSON_PROPERTY_MODIFIED,
        Job.JSON_PROPERTY_RUN_AS_ID,
        Job.JSON_PROPERTY_LOGGING_URL,
        Job.JSON_PROPERTY_PIPELINE_U_I_URL,
        Job.JSON_PROPERTY_EXECUTION_MODE,
        Job.JSON_PROPERTY_HIGH_AVAILABILITY,
        Job.JSON_PROPERTY_ACTUAL_REGION_ID
})
@JsonTypeName("Job")
public class Job {
    // Each JSON_PROPERTY_* constant is the wire name used both in @JsonPropertyOrder and in the
    // @JsonProperty on the matching getter. Renaming one constant therefore renames the JSON key
    // in both places at once.
    public static final String JSON_PROPERTY_ID = "id";
    private String id;

    /** The current state of the Job. */
    public enum StateEnum {
        /**
         * Each constant pairs a Java name with the exact, case-sensitive string used on the wire.
         * Jackson reads and writes that string, not name().
         */
        CLUSTERREADY("clusterReady"),

        STARTING("starting"),

        RUNNING("running"),

        COMPLETED("completed"),

        FAILED("failed"),

        CANCELED("canceled");

        /**
         * Wire string for this constant, set once by the constructor and returned by both getValue
         * and toString.
         */
        private String value;

        StateEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /**
         * toString matches getValue, so string concatenation and logging show the wire form.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }

        @JsonCreator
        public static StateEnum fromValue(String value) {
            for (StateEnum b : StateEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            // Unknown strings are rejected rather than mapped to a default, so any state string
            // not listed above makes deserialization of the enclosing Job fail.
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    public static final String JSON_PROPERTY_STATE = "state";
    private StateEnum state;

    public static final String JSON_PROPERTY_JOB_CONFIGURATION = "jobConfiguration";
    // Free-form configuration map whose values may be any JSON value. It starts as null, not
    // empty, so a job without this property reports null from getJobConfiguration.
    private Map<String, Object> jobConfiguration = null;

    public static final String JSON_PROPERTY_CREATED = "created";
    private OffsetDateTime created;

    public static final String JSON_PROPERTY_MODIFIED = "modified";
    private OffsetDateTime modified;

    public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
    private String runAsId;

    public static final String JSON_PROPERTY_LOGGING_URL = "loggingUrl";
    private String loggingUrl;

    public static final String JSON_PROPERTY_PIPELINE_U_I_URL = "pipelineUIUrl";
    private String pipelineUIUrl;

    /** How this Job was started. */
    public enum ExecutionModeEnum {
        /**
         * Uses the same wire-string mapping as StateEnum: ONDEMAND is written and read as
         * "onDemand" and TIMESCHEDULE as "timeSchedule". Matching is exact and case-sensitive.
         */
        ONDEMAND("onDemand"),

        SCHEDULED("scheduled"),

        TIMESCHEDULE("timeSchedule");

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
         * Linear search over the three constants: "scheduled" returns SCHEDULED, while null or any
         * other string throws IllegalArgumentException.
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

    public static final String JSON_PROPERTY_EXECUTION_MODE = "executionMode";
    private ExecutionModeEnum executionMode;

    public static final String JSON_PROPERTY_HIGH_AVAILABILITY = "highAvailability";
    // Boxed Boolean, so an absent flag stays null and is distinct from an explicit false.
    private Boolean highAvailability;

    public static final String JSON_PROPERTY_ACTUAL_REGION_ID = "actualRegionId";
    private String actualRegionId;

    /** System generated identifier for the Job. */
    @Nullable
    @ApiModelProperty(
            example = "00112233-4455-6677-8899-aabbccddeeff",
            value = "System generated identifier for the Job.")
    @JsonProperty(JSON_PROPERTY_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getId() {
        return id;
    }

    /** The current state of the Job. Immediately after creation, Job has state &#39;starting&#39;. */
    @Nullable
    @ApiModelProperty(
            example = "running",
            value = "System generated: The current state of the Job. Immediately after creation, "
                    + "Job has state 'starting'.")
    @JsonProperty(JSON_PROPERTY_STATE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public StateEnum getState() {
        return state;
    }

    /**
     * Configuration of the pipeline version as passed to this job. This could contain  * runAsId * high availability settings * input and output catalog mappings and versions.  Input and output catalog versions are either determined automatically by the version resolve, or were passed as configuration in the \"activate\" request.
     * @return jobConfiguration
     */
    @Nullable
    @ApiModelProperty(
            example =
                    "{\"highAvailability\":true,\"inputCatalogs\":{\"catalog1\":{\"processingType"
                            + "\":\"changes\",\"version\":3,\"sinceVersion\":1},\"catalog2\":{\"processing"
                            + "Type\":\"changes\",\"version\":25,\"sinceVersion\":14}},\"outputCatalog\":{"
                            + "\"baseVersion\":2},\"runAsId\":\"hrn:here:account::olp-here:app/test-runas-id"
                            + "\"}",
            value = "System Generated: Configuration of the pipeline version as passed to this job. This could "
                    + "contain  * runAsId * high availability settings * input and output catalog "
                    + "mappings and versions.  Input and output catalog versions are either determined "
                    + "automatically by the version resolve, or were passed as configuration in the "
                    + "\"activate\" request.")
    @JsonProperty(JSON_PROPERTY_JOB_CONFIGURATION)
    @JsonInclude(
            value = JsonInclude.Include.USE_DEFAULTS,
            content = JsonInclude.Include.ALWAYS)
    public Map<String, Object> getJobConfiguration() {
        // Returns the stored map itself, so changes a caller makes show up in this Job and in its
        // equals and hashCode. Because the getter's inclusion is set to content = ALWAYS, entries
        // whose value is null are still written.
        return jobConfiguration;
    }

    /**
     * Time when this Job was created. This is in ISO-8601 calendar system.
     * @return created
     */
    @Nullable
    @ApiModelProperty(
            example = "2017-12-03T10:15:30+01:00",
            value = "System generated: Time when this Job was created. This is in ISO-8601 calendar system.")
    @JsonProperty(JSON_PROPERTY_CREATED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public OffsetDateTime getCreated() {
        // The parsed offset is kept. So 10:15:30+01:00 and 09:15:30Z name the same instant but are
        // not equal under OffsetDateTime.equals, and therefore not under Job.equals either.
        return created;
    }

    /**
     * Time when this Job last updated. This is in ISO-8601 calendar system.
     * @return modified
     */
    @Nullable
    @ApiModelProperty(
            example = "2017-12-03T10:15:30+01:00",
            value = "System generated: Time when this Job last updated. This is in ISO-8601 calendar system.")
    @JsonProperty(JSON_PROPERTY_MODIFIED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public OffsetDateTime getModified() {
        return modified;
    }

    /** System generated: RunAsId that the job was run with. */
    @Nullable
    @ApiModelProperty(value = "System generated: RunAsId that the job was run with.")
    @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getRunAsId() {
        return runAsId;
    }

    /** URL pointing to the logs of the running Job. */
    @Nullable
    @ApiModelProperty(
            example =
                    "https://logs.example/en-US/app/olp-realm/search?q=search+index%3Dolp-realm+source%3D%22*%2Fapplication_1122334455667_8899%2F*%22+",
            value = "System generated: URL pointing to the logs of the running Job.")
    @JsonProperty(JSON_PROPERTY_LOGGING_URL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getLoggingUrl() {
        return loggingUrl;
    }

    /** URL pointing to pipeline UI endpoint of running Batch or Stream Job, or historic Batch Job. */
    @Nullable
    @ApiModelProperty(
            example = "https://pipelines.example/jobs/bd03d684-3371-40ba-81f8-3ffbede12506/ui",
            value = "System generated: URL pointing to pipeline UI endpoint of running Batch or Stream Job, "
                    + "or historic Batch Job.")
    @JsonProperty(JSON_PROPERTY_PIPELINE_U_I_URL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getPipelineUIUrl() {
        return pipelineUIUrl;
    }

    /** How this Job was started. */
    @Nullable
    @ApiModelProperty(
            example = "scheduled",
            value = "System generated: How this Job was started: 'onDemand' (i.e. 'run now'), 'scheduled', "
                    + "or 'timeSchedule'")
    @JsonProperty(JSON_PROPERTY_EXECUTION_MODE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public ExecutionModeEnum getExecutionMode() {
        return executionMode;
    }

    /** Is High Availability enabled or disabled (true/false) using standby master. */
    @Nullable
    @ApiModelProperty(
            example = "true",
            value = "System generated: Is High Availability enabled or disabled (true/false) using standby "
                    + "master.")
    @JsonProperty(JSON_PROPERTY_HIGH_AVAILABILITY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getHighAvailability() {
        // May be null when the property was absent. Callers that unbox it into a boolean must
        // check for null first.
        return highAvailability;
    }

    /** This field describes the region where this Pipeline Job is executing or was executed. */
    @Nullable
    @ApiModelProperty(
            example = "eu-ireland",
            value = "System generated: This field describes the region where this Pipeline Job is executing "
                    + "or was executed.")
    @JsonProperty(JSON_PROPERTY_ACTUAL_REGION_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getActualRegionId() {
        return actualRegionId;
    }

    // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain Job.
    // All eleven fields are compared with Objects.equals, which treats two nulls as equal. The map
    // compares entry by entry, and the timestamps compare by local time and offset.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Job job = (Job)o;
        return Objects.equals(this.id, job.id) &&
                Objects.equals(this.state, job.state) &&
                Objects.equals(this.jobConfiguration, job.jobConfiguration) &&
                Objects.equals(this.created, job.created) &&
                Objects.equals(this.modified, job.modified) &&
                Objects.equals(this.runAsId, job.runAsId) &&
                Objects.equals(this.loggingUrl, job.loggingUrl) &&
                Objects.equals(this.pipelineUIUrl, job.pipelineUIUrl) &&
                Objects.equals(this.executionMode, job.executionMode) &&
                Objects.equals(this.highAvailability, job.highAvailability) &&
                Objects.equals(this.actualRegionId, job.actualRegionId);
    }

    // Hashes the same eleven fields that equals compares, so equal Jobs get equal hashes. Any
    // field added to one of the two methods must be added to the other.
    @Override
    public int hashCode() {
        return Objects.hash(id, state, jobConfiguration, created, modified, runAsId, loggingUrl, pipelineUIUrl,
                executionMode, highAvailability, actualRegionId);
    }

    // Builds a multi-line dump with one field per line. Each value goes through toIndentedString
    // so that nested multi-line values stay aligned under their field name.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Job {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    state: ").append(toIndentedString(state)).append("\n");
        sb.append("    jobConfiguration: ").append(toIndentedString(jobConfiguration)).append("\n");
        sb.append("    created: ").append(toIndentedString(created)).append("\n");
        sb.append("    modified: ").append(toIndentedString(modified)).append("\n");
        sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
        sb.append("    loggingUrl: ").append(toIndentedString(loggingUrl)).append("\n");
        sb.append("    pipelineUIUrl: ").append(toIndentedString(pipelineUIUrl)).append("\n");
        sb.append("    executionMode: ").append(toIndentedString(executionMode)).append("\n");
        sb.append("    highAvailability: ").append(toIndentedString(highAvailability)).append("\n");
        sb.append("    actualRegionId: ").append(toIndentedString(actualRegionId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        // Null fields print as the text null instead of failing on o.toString().
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every line break, so a nested value printing as "class X {\n
        // a: 1\n}" appears with its inner lines shifted one more level. The first line needs no
        // extra indent because it follows the field label.
        return o.toString().replace("\n", "\n    ");
    }
}
