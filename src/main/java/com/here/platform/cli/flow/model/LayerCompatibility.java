package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Compatibility requirements for a catalog layer. All specified property values must match in a compatible layer.  If some property value is not defined, it is not used when checking compatibility.  The prefix of the schema HRN defined in the layer configuration must match the &#x60;schema&#x60; property.
 */
@ApiModel(description = "Compatibility requirements for a catalog layer. All specified property values must match in a compatible layer.  If some property value is not defined, it is not used when checking compatibility.  The prefix of the schema HRN defined in the layer configuration must match the `schema` property.")
@JsonPropertyOrder({
        // Key order for serialization. Changing this list changes the output text only.
        LayerCompatibility.JSON_PROPERTY_OPTIONAL,
        LayerCompatibility.JSON_PROPERTY_SCHEMA,
        LayerCompatibility.JSON_PROPERTY_LAYER_TYPE,
        LayerCompatibility.JSON_PROPERTY_CONTENT_TYPE,
        LayerCompatibility.JSON_PROPERTY_PARTITIONING_SCHEME
})
@JsonTypeName("LayerCompatibility")
public class LayerCompatibility {
  public static final String JSON_PROPERTY_OPTIONAL = "optional";
  // Defaults to false rather than null, so the getter on a new instance reports false. Passing
  // null to the setter still replaces it, giving a third state.
  private Boolean optional = false;

  public static final String JSON_PROPERTY_SCHEMA = "schema";
  private String schema;

  public static final String JSON_PROPERTY_LAYER_TYPE = "layerType";
  private String layerType;

  public static final String JSON_PROPERTY_CONTENT_TYPE = "contentType";
  private String contentType;

  public static final String JSON_PROPERTY_PARTITIONING_SCHEME = "partitioningScheme";
  // Only the two enum constants can be held. Any other string fails while being read through
  // fromValue.
  private PartitioningSchemeEnum partitioningScheme;

  /**
   * The required partitioning for the layer (Data Config layer.partitioning.scheme)
   */
  public enum PartitioningSchemeEnum {
    
    /**
     * The lowercase string is the JSON form. The constant name is never written.
     */
    HERETILE("heretile"),
    
    GENERIC("generic");

    private String value;

    PartitioningSchemeEnum(String value) {
      this.value = value;
    }

    /**
     * Makes Jackson write "heretile" or "generic" instead of HERETILE or GENERIC.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the JSON form too, so the outer toString shows "heretile", not "HERETILE".
      return String.valueOf(value);
    }

    /**
     * Jackson calls this to turn the JSON string back into a constant.
     */
    @JsonCreator
    public static PartitioningSchemeEnum fromValue(String value) {
      for (PartitioningSchemeEnum b : PartitioningSchemeEnum.values()) {
        // Exact, case-sensitive match, so "HERETILE" or "HereTile" do not match. A null argument
        // matches nothing and also ends in the exception below.
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  // Accepts null, which replaces the false default.
  public LayerCompatibility optional(Boolean optional) {

    this.optional = optional;
    return this;
  }

   /**
   * If true, the input catalog is considered compatible even if it does not have this layer
   * @return optional
  **/
  @Nullable
  @ApiModelProperty(value = "If true, the input catalog is considered compatible even if it does not have this layer")
  @JsonProperty(JSON_PROPERTY_OPTIONAL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getOptional() {
    return optional;
  }

  public void setOptional(Boolean optional) {
    this.optional = optional;
  }


  public LayerCompatibility schema(String schema) {

    this.schema = schema;
    return this;
  }

   /**
   * The HRN of the required schema (Data Config layer.schema.hrn).  The prefix of the schema HRN in the layer configuration must match what&#39;s configured here.  For example, \&quot;hrn:here:schema:::com.here.olp.hdmap:topology:2.\&quot; allows any 2.xxx version of the schema.
   * @return schema
  **/
  @Nullable
  @ApiModelProperty(value = "The HRN of the required schema (Data Config layer.schema.hrn).  The prefix of the schema HRN in the layer configuration must match what's configured here.  For example, \"hrn:here:schema:::com.here.olp.hdmap:topology:2.\" allows any 2.xxx version of the schema.")
  @JsonProperty(JSON_PROPERTY_SCHEMA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSchema() {
    return schema;
  }

  public void setSchema(String schema) {
    this.schema = schema;
  }


  public LayerCompatibility layerType(String layerType) {

    this.layerType = layerType;
    return this;
  }

   /**
   * The required type of the layer (Data Config layer.layerType)
   * @return layerType
  **/
  @Nullable
  @ApiModelProperty(value = "The required type of the layer (Data Config layer.layerType)")
  @JsonProperty(JSON_PROPERTY_LAYER_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLayerType() {
    return layerType;
  }

  public void setLayerType(String layerType) {
    this.layerType = layerType;
  }


  public LayerCompatibility contentType(String contentType) {

    this.contentType = contentType;
    return this;
  }

   /**
   * The required content type of the layer (Data Config layer.contentType)
   * @return contentType
  **/
  @Nullable
  @ApiModelProperty(value = "The required content type of the layer (Data Config layer.contentType)")
  @JsonProperty(JSON_PROPERTY_CONTENT_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getContentType() {
    return contentType;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }


  public LayerCompatibility partitioningScheme(PartitioningSchemeEnum partitioningScheme) {

    this.partitioningScheme = partitioningScheme;
    return this;
  }

   /**
   * The required partitioning for the layer (Data Config layer.partitioning.scheme)
   * @return partitioningScheme
  **/
  @Nullable
  @ApiModelProperty(value = "The required partitioning for the layer (Data Config layer.partitioning.scheme)")
  @JsonProperty(JSON_PROPERTY_PARTITIONING_SCHEME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public PartitioningSchemeEnum getPartitioningScheme() {
    return partitioningScheme;
  }

  public void setPartitioningScheme(PartitioningSchemeEnum partitioningScheme) {
    this.partitioningScheme = partitioningScheme;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LayerCompatibility layerCompatibility = (LayerCompatibility) o;
    // A null optional and a false optional are unequal here, even though a new instance starts
    // with false.
    return Objects.equals(this.optional, layerCompatibility.optional) &&
        Objects.equals(this.schema, layerCompatibility.schema) &&
        Objects.equals(this.layerType, layerCompatibility.layerType) &&
        Objects.equals(this.contentType, layerCompatibility.contentType) &&
        Objects.equals(this.partitioningScheme, layerCompatibility.partitioningScheme);
  }

  @Override
  public int hashCode() {
    // Mirrors the five fields in equals. Mutating a field after using the object as a hash key
    // breaks lookup.
    return Objects.hash(optional, schema, layerType, contentType, partitioningScheme);
  }


  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class LayerCompatibility {\n");
    
    sb.append("    optional: ").append(toIndentedString(optional)).append("\n");
    sb.append("    schema: ").append(toIndentedString(schema)).append("\n");
    sb.append("    layerType: ").append(toIndentedString(layerType)).append("\n");
    sb.append("    contentType: ").append(toIndentedString(contentType)).append("\n");
    sb.append("    partitioningScheme: ").append(toIndentedString(partitioningScheme)).append("\n");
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
    // Nested newlines gain four spaces of indent. partitioningScheme prints through the enum's
    // toString, for example "generic".
    return o.toString().replace("\n", "\n    ");
  }

}
