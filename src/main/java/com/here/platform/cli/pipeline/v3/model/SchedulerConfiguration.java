/*
 * Describes when a pipeline version runs through two independent options: a catalog trigger from
 * CatalogTriggerOptionsEnum and a nested SchedulerConfigurationTimeTriggerOptions for time-based
 * runs. Either field may be null, and nothing here stops both or neither from being set, so any
 * rule on valid combinations lives outside this class. Jackson writes the enum as its getValue
 * string and rebuilds it with fromValue, while the nested object goes through its own bindings.
 * equals, hashCode and toString cover exactly these two fields.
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

import java.util.Objects;

/**
 * When a pipeline version runs: on new input catalog versions, on a time schedule, or on demand.
 */
@ApiModel(description = "When a pipeline version runs: on new input catalog versions, on a time schedule, or on demand.")
@JsonPropertyOrder({
  SchedulerConfiguration.JSON_PROPERTY_CATALOG_TRIGGER_OPTIONS,
  SchedulerConfiguration.JSON_PROPERTY_TIME_TRIGGER_OPTIONS
})
@JsonTypeName("SchedulerConfiguration")
public class SchedulerConfiguration {
  /**
   * Gets or Sets catalogTriggerOptions
   */
  public enum CatalogTriggerOptionsEnum {
    /**
     * The only accepted catalog trigger. Its JSON form is the camel-case string "versionResolver",
     * not the constant name.
     */
    VERSIONRESOLVER("versionResolver");

    private String value;

    CatalogTriggerOptionsEnum(String value) {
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
     * Jackson calls this with the JSON string. Any text other than exactly "versionResolver",
     * including "VERSIONRESOLVER", throws IllegalArgumentException, and reading the enclosing
     * object fails with it.
     */
    @JsonCreator
    public static CatalogTriggerOptionsEnum fromValue(String value) {
      for (CatalogTriggerOptionsEnum b : CatalogTriggerOptionsEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_CATALOG_TRIGGER_OPTIONS = "catalogTriggerOptions";
  // Null means no catalog trigger was given.
  private CatalogTriggerOptionsEnum catalogTriggerOptions;

  public static final String JSON_PROPERTY_TIME_TRIGGER_OPTIONS = "timeTriggerOptions";
  // Nested object stored by reference; its own equals decides whether two configurations match on
  // time options.
  private SchedulerConfigurationTimeTriggerOptions timeTriggerOptions;

  public SchedulerConfiguration() {
  }

  public SchedulerConfiguration catalogTriggerOptions(CatalogTriggerOptionsEnum catalogTriggerOptions) {
    this.catalogTriggerOptions = catalogTriggerOptions;
    return this;
  }

  /**
   * Get catalogTriggerOptions
   * @return catalogTriggerOptions
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CATALOG_TRIGGER_OPTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CatalogTriggerOptionsEnum getCatalogTriggerOptions() {
    return catalogTriggerOptions;
  }


  public void setCatalogTriggerOptions(CatalogTriggerOptionsEnum catalogTriggerOptions) {
    this.catalogTriggerOptions = catalogTriggerOptions;
  }


  public SchedulerConfiguration timeTriggerOptions(SchedulerConfigurationTimeTriggerOptions timeTriggerOptions) {
    this.timeTriggerOptions = timeTriggerOptions;
    return this;
  }

  /**
   * Get timeTriggerOptions
   * @return timeTriggerOptions
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TIME_TRIGGER_OPTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public SchedulerConfigurationTimeTriggerOptions getTimeTriggerOptions() {
    return timeTriggerOptions;
  }


  public void setTimeTriggerOptions(SchedulerConfigurationTimeTriggerOptions timeTriggerOptions) {
    this.timeTriggerOptions = timeTriggerOptions;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, so a subclass instance never equals a SchedulerConfiguration.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SchedulerConfiguration schedulerConfiguration = (SchedulerConfiguration) o;
    // Enum constants are singletons, so the first check is an identity match. The second delegates
    // to SchedulerConfigurationTimeTriggerOptions.equals.
    return Objects.equals(this.catalogTriggerOptions, schedulerConfiguration.catalogTriggerOptions) &&
        Objects.equals(this.timeTriggerOptions, schedulerConfiguration.timeTriggerOptions);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals, so equal configurations always share a hash.
    return Objects.hash(catalogTriggerOptions, timeTriggerOptions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SchedulerConfiguration {\n");
    sb.append("    catalogTriggerOptions: ").append(toIndentedString(catalogTriggerOptions)).append("\n");
    // The nested options print over several lines. toIndentedString shifts each line after the
    // first by four spaces so the nested closing brace lines up under this object's fields: "}"
    // becomes "    }".
    sb.append("    timeTriggerOptions: ").append(toIndentedString(timeTriggerOptions)).append("\n");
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
