/*
 * Describes a conversion as a string-to-string options map plus a ConversionStrategy, and Jackson
 * writes options before strategy. Both fields start null and stay null until set, and a null
 * options map is separate from an empty one. Options can be replaced whole or added one at a time;
 * the per-entry method creates a HashMap on first use. equals, hashCode and toString each cover
 * both fields.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * The `flow` conversion will be based on the conversion options and strategy .
 */
@ApiModel(description = "The `flow` conversion will be based on the conversion options and strategy .")
@JsonPropertyOrder({
  FlowConversion.JSON_PROPERTY_CONVERSION_OPTIONS,
  FlowConversion.JSON_PROPERTY_CONVERSION_STRATEGY
})
@JsonTypeName("FlowConversion")
public class FlowConversion {
  public static final String JSON_PROPERTY_CONVERSION_OPTIONS = "conversionOptions";
  // Null until set, so the getter can return null; code that reads the options must handle that
  // case.
  private Map<String, String> conversionOptions = null;

  public static final String JSON_PROPERTY_CONVERSION_STRATEGY = "conversionStrategy";
  private ConversionStrategy conversionStrategy;

  public FlowConversion() {}

  // Keeps the caller's map reference, so later putConversionOptionsItem calls change that same
  // map; passing null drops any entries added before.
  public FlowConversion conversionOptions(Map<String, String> conversionOptions) {

    this.conversionOptions = conversionOptions;
    return this;
  }

  // Creates the map lazily and puts one entry, and a repeated key overwrites; for example,
  // putConversionOptionsItem("resourceKey", "real-local-00001") on a new object gives a map with
  // that single pair.
  public FlowConversion putConversionOptionsItem(String key, String conversionOptionsItem) {
    if (this.conversionOptions == null) {
      this.conversionOptions = new HashMap<>();
    }
    this.conversionOptions.put(key, conversionOptionsItem);
    return this;
  }

  /**
   * The conversion options defines the properties that can be used during conversion.
   *
   * @return conversionOptions
   */
  @Nullable
  @ApiModelProperty(
      example = "{\"conversionOptions\":{\"resourceKey\":\"real-local-00001\"}}",
      value = "The conversion options defines the properties that can be used during conversion."
  )
  @JsonProperty(JSON_PROPERTY_CONVERSION_OPTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, String> getConversionOptions() {
    // Returns the stored map itself, so a caller who edits it changes this object.
    return conversionOptions;
  }

  public void setConversionOptions(Map<String, String> conversionOptions) {
    this.conversionOptions = conversionOptions;
  }

  public FlowConversion conversionStrategy(ConversionStrategy conversionStrategy) {

    this.conversionStrategy = conversionStrategy;
    return this;
  }

  /**
   * Get conversionStrategy
   *
   * @return conversionStrategy
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONVERSION_STRATEGY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ConversionStrategy getConversionStrategy() {
    // Returns whatever strategy was last set, possibly null; USE_DEFAULTS leaves the choice to
    // include or omit nulls to the mapper's own setting.
    return conversionStrategy;
  }

  public void setConversionStrategy(ConversionStrategy conversionStrategy) {
    this.conversionStrategy = conversionStrategy;
  }

  /**
   * Return true if this FlowConversion object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check means subclass instances never compare equal to a FlowConversion.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowConversion flowConversion = (FlowConversion) o;
    // Uses Objects.equals, so two null fields are equal, while a null options map and an empty one
    // are not.
    return Objects.equals(this.conversionOptions, flowConversion.conversionOptions)
        && Objects.equals(this.conversionStrategy, flowConversion.conversionStrategy);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, which keeps equal objects in the same hash
    // bucket.
    return Objects.hash(conversionOptions, conversionStrategy);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowConversion {\n");
    sb.append("    conversionOptions: ").append(toIndentedString(conversionOptions)).append("\n");
    sb.append("    conversionStrategy: ")
        .append(toIndentedString(conversionStrategy))
        .append("\n");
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
    // Adds four spaces after each newline, so a multi-line value nests under its label; for
    // example, "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
