/*
 * Pairs a cron expression string with a processing-type enum as the time-based part of a scheduler
 * configuration, and maps both to JSON through Jackson in that key order. Either field may be
 * null, and the setters store values as given without parsing or checking the cron text. equals,
 * hashCode and toString combine both fields, and SchedulerConfiguration relies on them when it
 * compares, hashes or prints its time trigger.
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
  SchedulerConfigurationTimeTriggerOptions.JSON_PROPERTY_CRON_JOB_EXPRESSION,
  SchedulerConfigurationTimeTriggerOptions.JSON_PROPERTY_PROCESSING_TYPE
})
@JsonTypeName("SchedulerConfigurationTimeTriggerOptions")
public class SchedulerConfigurationTimeTriggerOptions {
  /**
   * Gets or Sets processingType
   */
  public enum ProcessingTypeEnum {
    /**
     * Wire strings are lower case: CHANGES is written as "changes" and FORCE as "force".
     */
    CHANGES("changes"),

    FORCE("force");

    private String value;

    ProcessingTypeEnum(String value) {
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
     * Matches exactly and case-sensitively over the two constants: "force" gives FORCE, but
     * "FORCE" or null throws IllegalArgumentException naming the rejected value.
     */
    @JsonCreator
    public static ProcessingTypeEnum fromValue(String value) {
      for (ProcessingTypeEnum b : ProcessingTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_CRON_JOB_EXPRESSION = "cronJobExpression";
  // Kept as raw text. Nothing here parses it, so an invalid expression is accepted and is compared
  // only as a string.
  private String cronJobExpression;

  public static final String JSON_PROPERTY_PROCESSING_TYPE = "processingType";
  private ProcessingTypeEnum processingType;

  public SchedulerConfigurationTimeTriggerOptions() {
  }

  // Returns this so a trigger can be built in one chain, e.g. new
  // SchedulerConfigurationTimeTriggerOptions().cronJobExpression(expr).processingType(ProcessingTypeEnum.CHANGES).
  public SchedulerConfigurationTimeTriggerOptions cronJobExpression(String cronJobExpression) {
    this.cronJobExpression = cronJobExpression;
    return this;
  }

  /**
   * Get cronJobExpression
   * @return cronJobExpression
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CRON_JOB_EXPRESSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getCronJobExpression() {
    return cronJobExpression;
  }


  public void setCronJobExpression(String cronJobExpression) {
    this.cronJobExpression = cronJobExpression;
  }


  public SchedulerConfigurationTimeTriggerOptions processingType(ProcessingTypeEnum processingType) {
    this.processingType = processingType;
    return this;
  }

  /**
   * Get processingType
   * @return processingType
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PROCESSING_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public ProcessingTypeEnum getProcessingType() {
    return processingType;
  }


  public void setProcessingType(ProcessingTypeEnum processingType) {
    this.processingType = processingType;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SchedulerConfigurationTimeTriggerOptions schedulerConfigurationTimeTriggerOptions = (SchedulerConfigurationTimeTriggerOptions) o;
    // String equality is exact, so two expressions for the same schedule that are spelled
    // differently, such as with extra spaces, are unequal.
    return Objects.equals(this.cronJobExpression, schedulerConfigurationTimeTriggerOptions.cronJobExpression) &&
        Objects.equals(this.processingType, schedulerConfigurationTimeTriggerOptions.processingType);
  }

  @Override
  public int hashCode() {
    // Null fields hash as 0, so with both fields null the result is 31*(31+0)+0 = 961.
    return Objects.hash(cronJobExpression, processingType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SchedulerConfigurationTimeTriggerOptions {\n");
    sb.append("    cronJobExpression: ").append(toIndentedString(cronJobExpression)).append("\n");
    sb.append("    processingType: ").append(toIndentedString(processingType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null value prints as the literal text null. Otherwise each newline gains four spaces after
    // it, so "a\nb" becomes "a\n    b".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
