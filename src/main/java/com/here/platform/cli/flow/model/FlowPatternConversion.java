/*
 * Holds how a flow pattern conversion is to run: an optional string-to-string map of conversion
 * options and an optional conversion strategy, as a mutable Jackson bean with fluent and plain
 * setters and annotated getters. The options map starts as null rather than empty, and
 * putConversionOptionsItem creates it on first use, so a caller can build options one entry at a
 * time. equals, hashCode and toString all cover both fields.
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
 * The &#x60;pattern&#x60; conversion will be based on the conversion options and strategy .
 */
@ApiModel(description = "The `pattern` conversion will be based on the conversion options and strategy .")@JsonPropertyOrder({FlowPatternConversion.JSON_PROPERTY_CONVERSION_OPTIONS, FlowPatternConversion.JSON_PROPERTY_CONVERSION_STRATEGY})
@JsonTypeName("FlowPatternConversion")
public class FlowPatternConversion {
  public static final String JSON_PROPERTY_CONVERSION_OPTIONS = "conversionOptions";
  // Null until a map is set or the first item is put; under USE_DEFAULTS a mapper configured to
  // skip nulls then leaves the key out, whereas an empty map would be written as {}.
  private Map<String, String> conversionOptions = null;

  public static final String JSON_PROPERTY_CONVERSION_STRATEGY = "conversionStrategy";
  private ConversionStrategy conversionStrategy;


  // Stores the given map itself, not a copy, so later changes the caller makes to it show here.
  public FlowPatternConversion conversionOptions(Map<String, String> conversionOptions) {
    this.conversionOptions = conversionOptions;
    return this;
  }

  // Creates a HashMap on the first put, so no map has to be set beforehand; a repeated key
  // replaces the earlier value, as Map.put does. If a map was supplied through conversionOptions
  // or the setter, entries go into that same map, which must then be modifiable.
  public FlowPatternConversion putConversionOptionsItem(String key, String conversionOptionsItem) {
    if (this.conversionOptions == null) {
      this.conversionOptions = new HashMap<String, String>();
    }
    this.conversionOptions.put(key, conversionOptionsItem);
    return this;
  }

   /**
   * The conversion options defines the properties that can be used during conversion.
   * @return conversionOptions
  **/
  @Nullable
  @ApiModelProperty(example = "{\"conversionOptions\":{\"resourceKey\":\"real-local-00001\"}}", value = "The conversion options defines the properties that can be used during conversion.")
 @JsonProperty(JSON_PROPERTY_CONVERSION_OPTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Map<String, String> getConversionOptions() {
    return conversionOptions;
  }


  public void setConversionOptions(Map<String, String> conversionOptions) {
    this.conversionOptions = conversionOptions;
  }


  public FlowPatternConversion conversionStrategy(ConversionStrategy conversionStrategy) {
    this.conversionStrategy = conversionStrategy;
    return this;
  }

   /**
   * Get conversionStrategy
   * @return conversionStrategy
  **/
  @Nullable
  @ApiModelProperty(value = "")
 @JsonProperty(JSON_PROPERTY_CONVERSION_STRATEGY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public ConversionStrategy getConversionStrategy() {
    return conversionStrategy;
  }


  public void setConversionStrategy(ConversionStrategy conversionStrategy) {
    this.conversionStrategy = conversionStrategy;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowPatternConversion flowPatternConversion = (FlowPatternConversion) o;
    // Map.equals ignores entry order, so option maps holding the same pairs compare equal whatever
    // their insertion order; a null map and an empty map are not equal.
    return Objects.equals(this.conversionOptions, flowPatternConversion.conversionOptions) &&
        Objects.equals(this.conversionStrategy, flowPatternConversion.conversionStrategy);
  }

  @Override
  public int hashCode() {
    return Objects.hash(conversionOptions, conversionStrategy);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Nested lines of the options map and strategy are indented by toIndentedString, and an unset
    // field prints as null.
    sb.append("class FlowPatternConversion {\n");
    
    sb.append("    conversionOptions: ").append(toIndentedString(conversionOptions)).append("\n");
    sb.append("    conversionStrategy: ").append(toIndentedString(conversionStrategy)).append("\n");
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
