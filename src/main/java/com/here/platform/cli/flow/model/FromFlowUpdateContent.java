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
 * This structure will be used to create or update a new &#x60;flow&#x60; or &#x60;pattern&#x60;.  The flow structure from the &#x60;flow&#x60; HRN will be used to create or update a &#x60;flow&#x60; or a &#x60;pattern&#x60;.  The flow version specified will be used.  &#x60;latest&#x60; can be used to refer to the latest flow version.
 */
@ApiModel(description = "This structure will be used to create or update a new `flow` or `pattern`.  The flow structure from the `flow` HRN will be used to create or update a `flow` or a `pattern`.  The flow version specified will be used.  `latest` can be used to refer to the latest flow version.")
@JsonPropertyOrder({
        // Sets the key order on output. The same constants name the properties in the getter
        // annotations.
        FromFlowUpdateContent.JSON_PROPERTY_CONVERSION_OPTIONS,
        FromFlowUpdateContent.JSON_PROPERTY_CONVERSION_STRATEGY,
        FromFlowUpdateContent.JSON_PROPERTY_HRN,
        FromFlowUpdateContent.JSON_PROPERTY_VERSION_ID
})
@JsonTypeName("FromFlowUpdateContent")
public class FromFlowUpdateContent {
  public static final String JSON_PROPERTY_CONVERSION_OPTIONS = "conversionOptions";
  // Null until it is set, or until the first putConversionOptionsItem call allocates a HashMap.
  private Map<String, String> conversionOptions = null;

  public static final String JSON_PROPERTY_CONVERSION_STRATEGY = "conversionStrategy";
  private ConversionStrategy conversionStrategy;

  // hrn and versionId use Include.ALWAYS, so they appear as null in the output when unset. The
  // other properties follow the mapper's default inclusion.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  // A String because "latest" is accepted alongside numeric ids. No format check happens here.
  private String versionId;


  // Keeps the given map by reference, so mutations by either side are visible to the other.
  public FromFlowUpdateContent conversionOptions(Map<String, String> conversionOptions) {

    this.conversionOptions = conversionOptions;
    return this;
  }

  // Creates the map lazily, so a single option can be added without building a map first. An
  // existing key is overwritten.
  public FromFlowUpdateContent putConversionOptionsItem(String key, String conversionOptionsItem) {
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
    return conversionOptions;
  }

  public void setConversionOptions(Map<String, String> conversionOptions) {
    this.conversionOptions = conversionOptions;
  }


  public FromFlowUpdateContent conversionStrategy(ConversionStrategy conversionStrategy) {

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


  public FromFlowUpdateContent hrn(String hrn) {

    this.hrn = hrn;
    return this;
  }

   /**
   * The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format.
   * @return hrn
  **/
  @ApiModelProperty(example = "hrn:here:flow::olp-here:workflow-editor-flow", required = true, value = "The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  public FromFlowUpdateContent versionId(String versionId) {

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
    // Requires an exact class match, so subclass instances never equal this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FromFlowUpdateContent fromFlowUpdateContent = (FromFlowUpdateContent) o;
    // A null options map differs from an empty one. Strategy, hrn and versionId must all match as
    // well.
    return Objects.equals(this.conversionOptions, fromFlowUpdateContent.conversionOptions) &&
        Objects.equals(this.conversionStrategy, fromFlowUpdateContent.conversionStrategy) &&
        Objects.equals(this.hrn, fromFlowUpdateContent.hrn) &&
        Objects.equals(this.versionId, fromFlowUpdateContent.versionId);
  }

  @Override
  public int hashCode() {
    // Must stay in step with equals. Both read mutable fields, so mutate only before using the
    // object as a hash key.
    return Objects.hash(conversionOptions, conversionStrategy, hrn, versionId);
  }


  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class FromFlowUpdateContent {\n");
    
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
    // Null prints as the word "null". Otherwise, embedded newlines gain four spaces of indent.
    return o.toString().replace("\n", "\n    ");
  }

}
