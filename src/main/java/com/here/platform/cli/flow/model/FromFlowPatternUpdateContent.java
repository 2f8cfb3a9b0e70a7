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
 * This structure will be used to create or update a new &#x60;flow&#x60; or &#x60;pattern&#x60;.  The flow structure from the &#x60;pattern&#x60; HRN will be used to create or update a &#x60;flow&#x60; or a &#x60;pattern&#x60;.  The pattern version specified will be used.  &#x60;latest&#x60; can be used to refer to the latest &#x60;pattern&#x60; version.
 */
@ApiModel(description = "This structure will be used to create or update a new `flow` or `pattern`.  The flow structure from the `pattern` HRN will be used to create or update a `flow` or a `pattern`.  The pattern version specified will be used.  `latest` can be used to refer to the latest `pattern` version.")
@JsonPropertyOrder({
        // Fixes the order in which Jackson writes the four keys. The constants supply both the
        // order here and the names in the getter annotations, so the two cannot drift apart.
        FromFlowPatternUpdateContent.JSON_PROPERTY_CONVERSION_OPTIONS,
        FromFlowPatternUpdateContent.JSON_PROPERTY_CONVERSION_STRATEGY,
        FromFlowPatternUpdateContent.JSON_PROPERTY_HRN,
        FromFlowPatternUpdateContent.JSON_PROPERTY_VERSION_ID
})
@JsonTypeName("FromFlowPatternUpdateContent")
public class FromFlowPatternUpdateContent {
  public static final String JSON_PROPERTY_CONVERSION_OPTIONS = "conversionOptions";
  // Starts as null rather than an empty map, so an instance that never received options holds no
  // map at all. putConversionOptionsItem creates one on first use.
  private Map<String, String> conversionOptions = null;

  public static final String JSON_PROPERTY_CONVERSION_STRATEGY = "conversionStrategy";
  private ConversionStrategy conversionStrategy;

  // Unlike the other two properties, hrn and versionId use Include.ALWAYS, so they are written out
  // as an explicit null when unset.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  // Kept as a String so it can hold a numeric id such as "3" or the word "latest". Nothing in this
  // class checks which one it holds.
  private String versionId;


  // Stores the caller's map itself, not a copy. Later putConversionOptionsItem calls write into
  // that same map.
  public FromFlowPatternUpdateContent conversionOptions(Map<String, String> conversionOptions) {

    this.conversionOptions = conversionOptions;
    return this;
  }

  // A repeated key replaces the earlier value. If the map came from a caller and is unmodifiable,
  // put throws UnsupportedOperationException here.
  public FromFlowPatternUpdateContent putConversionOptionsItem(String key, String conversionOptionsItem) {
    if (this.conversionOptions == null) {
      this.conversionOptions = new HashMap<>();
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
    // Returns the live map or null. Changes made through it alter this object, and with it equals
    // and hashCode.
    return conversionOptions;
  }

  public void setConversionOptions(Map<String, String> conversionOptions) {
    this.conversionOptions = conversionOptions;
  }


  public FromFlowPatternUpdateContent conversionStrategy(ConversionStrategy conversionStrategy) {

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


  public FromFlowPatternUpdateContent hrn(String hrn) {

    this.hrn = hrn;
    return this;
  }

   /**
   * The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format.
   * @return hrn
  **/
  @ApiModelProperty(example = "hrn:here:flow-pattern::olp-here:workflow-editor-flow-pattern", required = true, value = "The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  public FromFlowPatternUpdateContent versionId(String versionId) {

    this.versionId = versionId;
    return this;
  }

   /**
   * The version id is a non-negative integer whose value is greater than or equal to 0.  &#x60;latest&#x60; can be used to refer to the latest version id.
   * @return versionId
  **/
  @ApiModelProperty(example = "latest", required = true, value = "The version id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest version id.")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getVersionId() {
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
    // of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FromFlowPatternUpdateContent fromFlowPatternUpdateContent = (FromFlowPatternUpdateContent) o;
    // Maps compare by their entries, so a null options map and an empty one are not equal.
    return Objects.equals(this.conversionOptions, fromFlowPatternUpdateContent.conversionOptions) &&
        Objects.equals(this.conversionStrategy, fromFlowPatternUpdateContent.conversionStrategy) &&
        Objects.equals(this.hrn, fromFlowPatternUpdateContent.hrn) &&
        Objects.equals(this.versionId, fromFlowPatternUpdateContent.versionId);
  }

  @Override
  public int hashCode() {
    // Built from the same four fields as equals. These fields are mutable, so changing one after
    // the object is stored in a hash-based collection makes it unfindable there.
    return Objects.hash(conversionOptions, conversionStrategy, hrn, versionId);
  }


  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class FromFlowPatternUpdateContent {\n");
    
    sb.append("    conversionOptions: ").append(toIndentedString(conversionOptions)).append("\n");
    sb.append("    conversionStrategy: ").append(toIndentedString(conversionStrategy)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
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
    // Indents every line after the first by four spaces so nested multi-line values line up. For
    // example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
