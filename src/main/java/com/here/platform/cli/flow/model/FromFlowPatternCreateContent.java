/*
 * Holds a Jackson-mapped request body that names a source pattern by HRN and version and,
 * optionally, the conversion settings, name, description and id for the result. Each field has a
 * fluent method that returns this, so calls chain, beside a plain bean setter that returns
 * nothing. The property order annotation fixes the order of the JSON fields. Getters for hrn,
 * versionId and name use Include.ALWAYS, so these keys are written even when null, while the other
 * fields follow the mapper's default inclusion. equals, hashCode and toString all read the same
 * seven fields.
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
 * This structure will be used to create or update a new `flow` or `pattern`.  The flow structure from the `pattern` HRN will be used to create or update a `flow` or a `pattern`.  The pattern version specified will be used.  `latest` can be used to refer to the latest `pattern` version.
 */
@ApiModel(
    description =
        "This structure will be used to create or update a new `flow` or `pattern`.  The flow structure from the `pattern` HRN will be used to create or update a `flow` or a `pattern`.  The pattern version specified will be used.  `latest` can be used to refer to the latest `pattern` version.")
@JsonPropertyOrder({
  // Serialized JSON lists the properties in this order, whatever order the fields are declared or
  // set in.
  FromFlowPatternCreateContent.JSON_PROPERTY_CONVERSION_OPTIONS,
  FromFlowPatternCreateContent.JSON_PROPERTY_CONVERSION_STRATEGY,
  FromFlowPatternCreateContent.JSON_PROPERTY_HRN,
  FromFlowPatternCreateContent.JSON_PROPERTY_VERSION_ID,
  FromFlowPatternCreateContent.JSON_PROPERTY_NAME,
  FromFlowPatternCreateContent.JSON_PROPERTY_DESCRIPTION,
  FromFlowPatternCreateContent.JSON_PROPERTY_ID
})
@JsonTypeName("FromFlowPatternCreateContent")
public class FromFlowPatternCreateContent {
  public static final String JSON_PROPERTY_CONVERSION_OPTIONS = "conversionOptions";
  // Starts as null rather than an empty map, so the getter returns null until a caller passes a
  // map or adds the first entry through putConversionOptionsItem.
  private Map<String, String> conversionOptions = null;

  public static final String JSON_PROPERTY_CONVERSION_STRATEGY = "conversionStrategy";
  // Left null unless set; USE_DEFAULTS on its getter leaves it to the mapper's configuration
  // whether a null strategy is written or omitted.
  private ConversionStrategy conversionStrategy;

  public static final String JSON_PROPERTY_HRN = "hrn";
  // Its getter uses Include.ALWAYS, so an unset hrn is still written as "hrn": null rather than
  // dropped.
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  // Kept as a String because the accepted values include the word `latest` as well as numbers.
  private String versionId;

  public static final String JSON_PROPERTY_NAME = "name";
  // Marked required and written with Include.ALWAYS, so a null name still appears in the JSON.
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public FromFlowPatternCreateContent() {}

  // Stores the caller's map itself, not a copy; later putConversionOptionsItem calls write into
  // that same object, so passing an unmodifiable map makes those calls throw
  // UnsupportedOperationException.
  public FromFlowPatternCreateContent conversionOptions(Map<String, String> conversionOptions) {
    this.conversionOptions = conversionOptions;
    return this;
  }

  public FromFlowPatternCreateContent putConversionOptionsItem(
      String key, String conversionOptionsItem) {
    // Creates the map lazily on the first put, so entries can be added without calling
    // conversionOptions first.
    if (this.conversionOptions == null) {
      this.conversionOptions = new HashMap<String, String>();
    }
    // A repeated key replaces the earlier value: put("resourceKey", "a") then put("resourceKey",
    // "b") leaves one entry holding "b".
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

  // Same effect as the fluent conversionOptions method, but returns nothing, as bean-style setters
  // do.
  public void setConversionOptions(Map<String, String> conversionOptions) {
    this.conversionOptions = conversionOptions;
  }

  public FromFlowPatternCreateContent conversionStrategy(ConversionStrategy conversionStrategy) {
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

  public FromFlowPatternCreateContent hrn(String hrn) {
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

  public FromFlowPatternCreateContent versionId(String versionId) {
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
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  public FromFlowPatternCreateContent name(String name) {
    this.name = name;
    return this;
  }

   /**
   * The name of the `flow` or `pattern`
   * @return name
  **/
  @ApiModelProperty(example = "Workflow Editor", required = true, value = "The name of the `flow` or `pattern`")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public FromFlowPatternCreateContent description(String description) {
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

  public FromFlowPatternCreateContent id(String id) {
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
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to this class, even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FromFlowPatternCreateContent fromFlowPatternCreateContent = (FromFlowPatternCreateContent) o;
    // Objects.equals is null-safe, so two instances whose unset fields are both null compare
    // equal; the maps compare by their entries, not by identity.
    return Objects.equals(this.conversionOptions, fromFlowPatternCreateContent.conversionOptions) &&
        Objects.equals(this.conversionStrategy, fromFlowPatternCreateContent.conversionStrategy) &&
        Objects.equals(this.hrn, fromFlowPatternCreateContent.hrn) &&
        Objects.equals(this.versionId, fromFlowPatternCreateContent.versionId) &&
        Objects.equals(this.name, fromFlowPatternCreateContent.name) &&
        Objects.equals(this.description, fromFlowPatternCreateContent.description) &&
        Objects.equals(this.id, fromFlowPatternCreateContent.id);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal objects get equal hashes;
    // changing a field after storing the object in a hash-based collection changes its hash, and
    // lookups can then miss it.
    return Objects.hash(conversionOptions, conversionStrategy, hrn, versionId, name, description, id);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds a multi-line form with one indented "field: value" line per field, for logging and
    // debugging.
    sb.append("class FromFlowPatternCreateContent {\n");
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
    // Inserts four spaces after each newline so that the lines of a nested object's multi-line
    // toString line up under its field label; "a\nb" becomes "a\n    b", and a null field prints
    // as "null".
    return o.toString().replace("\n", "\n    ");
  }

}
