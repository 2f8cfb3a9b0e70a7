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
 * This structure will be used to create or update a new `flow` or `pattern`.  The flow structure from the `flow` HRN will be used to create or update a `flow` or a `pattern`.  The flow version specified will be used.  `latest` can be used to refer to the latest flow version.
 */
@ApiModel(
    description =
        "This structure will be used to create or update a new `flow` or `pattern`.  The flow structure from the `flow` HRN will be used to create or update a `flow` or a `pattern`.  The flow version specified will be used.  `latest` can be used to refer to the latest flow version.")
@JsonPropertyOrder({
  // Jackson writes the keys in this order, not in field declaration order.
  FromFlowCreateContent.JSON_PROPERTY_CONVERSION_OPTIONS,
  FromFlowCreateContent.JSON_PROPERTY_CONVERSION_STRATEGY,
  FromFlowCreateContent.JSON_PROPERTY_HRN,
  FromFlowCreateContent.JSON_PROPERTY_VERSION_ID,
  FromFlowCreateContent.JSON_PROPERTY_NAME,
  FromFlowCreateContent.JSON_PROPERTY_DESCRIPTION,
  FromFlowCreateContent.JSON_PROPERTY_ID
})
@JsonTypeName("FromFlowCreateContent")
public class FromFlowCreateContent {
  public static final String JSON_PROPERTY_CONVERSION_OPTIONS = "conversionOptions";
  // Starts as null, not an empty map, so an unset option map is distinguishable from an empty one
  // in equals and serialized output.
  private Map<String, String> conversionOptions = null;

  public static final String JSON_PROPERTY_CONVERSION_STRATEGY = "conversionStrategy";
  private ConversionStrategy conversionStrategy;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public FromFlowCreateContent() {}

  // Keeps the caller's map itself, not a copy, so putConversionOptionsItem writes into that same
  // map.
  public FromFlowCreateContent conversionOptions(Map<String, String> conversionOptions) {
    this.conversionOptions = conversionOptions;
    return this;
  }

  // The HashMap is created only on the first put. A duplicate key replaces the earlier value. If a
  // map was set earlier, entries go into that map, and an unmodifiable one would throw
  // UnsupportedOperationException.
  public FromFlowCreateContent putConversionOptionsItem(
      String key, String conversionOptionsItem) {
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
    // HashMap iteration order is unspecified, so the key order in serialized output and toString
    // may differ from insertion order.
    return conversionOptions;
  }

  public void setConversionOptions(Map<String, String> conversionOptions) {
    this.conversionOptions = conversionOptions;
  }

  public FromFlowCreateContent conversionStrategy(ConversionStrategy conversionStrategy) {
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
    // Null when no strategy was chosen. USE_DEFAULTS leaves whether that null is written to the
    // class or mapper inclusion setting.
    return conversionStrategy;
  }

  public void setConversionStrategy(ConversionStrategy conversionStrategy) {
    this.conversionStrategy = conversionStrategy;
  }

  public FromFlowCreateContent hrn(String hrn) {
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
    // hrn and versionId use ALWAYS inclusion, so a null is sent as an explicit JSON null rather
    // than omitted.
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public FromFlowCreateContent versionId(String versionId) {
    this.versionId = versionId;
    return this;
  }

   /**
   * The version id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest version id.
   * @return versionId
  **/
  @ApiModelProperty(example = "latest", required = true, value = "The version id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest version id.")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getVersionId() {
    // Kept as a String, not a number, so "latest" can be passed as well as a numeric id.
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  public FromFlowCreateContent name(String name) {
    this.name = name;
    return this;
  }

   /**
   * The name of the `flow` or `pattern`
   * @return name
  **/
  @Nullable
  @ApiModelProperty(example = "Workflow Editor", value = "The name of the `flow` or `pattern`")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    // Optional here, unlike in FromFlowPatternCreateContent, where name is required and always
    // written.
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public FromFlowCreateContent description(String description) {
    this.description = description;
    return this;
  }

   /**
   * A description of the &#39;flow&#39; or &#39;pattern&#39;.
   * @return description
  **/
  @Nullable
  @ApiModelProperty(example = "Workflow Editor Description", value = "A description of the 'flow' or 'pattern'.")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public FromFlowCreateContent id(String id) {
    this.id = id;
    return this;
  }

   /**
   * The `flow` or `pattern` ID.  If `id` is not provided in the request than a unique ID will be generated using the `name` field.
   * @return id
  **/
  @Nullable
  @ApiModelProperty(example = "workflow-editor", value = "The `flow` or `pattern` ID.  If `id` is not provided in the request than a unique ID will be generated using the `name` field.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getId() {
    // May stay null; per its description, the id is then generated from name.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means this class is never equal to
    // FromFlowPatternCreateContent, even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FromFlowCreateContent fromFlowCreateContent = (FromFlowCreateContent) o;
    // A null map and an empty map compare unequal.
    return Objects.equals(this.conversionOptions, fromFlowCreateContent.conversionOptions) &&
        Objects.equals(this.conversionStrategy, fromFlowCreateContent.conversionStrategy) &&
        Objects.equals(this.hrn, fromFlowCreateContent.hrn) &&
        Objects.equals(this.versionId, fromFlowCreateContent.versionId) &&
        Objects.equals(this.name, fromFlowCreateContent.name) &&
        Objects.equals(this.description, fromFlowCreateContent.description) &&
        Objects.equals(this.id, fromFlowCreateContent.id);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields equals compares. Mutating any field after insertion into a
    // hash-based collection loses the entry.
    return Objects.hash(conversionOptions, conversionStrategy, hrn, versionId, name, description, id);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FromFlowCreateContent {\n");
    sb.append("    conversionOptions: ").append(toIndentedString(conversionOptions)).append("\n");
    sb.append("    conversionStrategy: ").append(toIndentedString(conversionStrategy)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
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
    // Indents every line after the first so nested output aligns under its label, e.g. "x\ny"
    // becomes "x\n    y". A null value prints as "null".
    return o.toString().replace("\n", "\n    ");
  }

}
