/*
 * Mutable data model for the layer requirements placed on a catalog, bound to JSON by Jackson and
 * described for Swagger. Each of the five properties has a JSON name constant, a private field, a
 * fluent method that sets the field and returns this for chaining, an annotated getter and a plain
 * bean setter. The partitioning scheme is a nested enum mapped to and from its lowercase wire
 * string. equals, hashCode and toString all cover the same five fields, with optional written
 * first in JSON.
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

import javax.annotation.Nullable;

/** Compatibility requirements for a catalog layer. All specified property values must match in a compatible layer. If some property value is not defined, it is not used when checking compatibility. */
@ApiModel(
        description = "Compatibility requirements for a catalog layer. All specified property values must match "
                + "in a compatible layer. If some property value is not defined, it is not used when checking "
                + "compatibility.")
@JsonPropertyOrder({
        LayerCompatibility.JSON_PROPERTY_OPTIONAL,
        LayerCompatibility.JSON_PROPERTY_SCHEMA,
        LayerCompatibility.JSON_PROPERTY_LAYER_TYPE,
        LayerCompatibility.JSON_PROPERTY_CONTENT_TYPE,
        LayerCompatibility.JSON_PROPERTY_PARTITIONING_SCHEME
})
@JsonTypeName("LayerCompatibility")
public class LayerCompatibility {
    public static final String JSON_PROPERTY_OPTIONAL = "optional";
    // Starts as false rather than null, so a fresh instance reports and writes false. Passing null
    // to optional or setOptional clears it, and equals then treats null and false as different
    // values.
    private Boolean optional = false;

    public static final String JSON_PROPERTY_SCHEMA = "schema";
    private String schema;

    public static final String JSON_PROPERTY_LAYER_TYPE = "layerType";
    private String layerType;

    public static final String JSON_PROPERTY_CONTENT_TYPE = "contentType";
    private String contentType;

    /** The required partitioning for the layer (Data Config layer.partitioning.scheme) */
    public enum PartitioningSchemeEnum {
        /**
         * HERETILE and GENERIC map to the wire strings "heretile" and "generic". Jackson writes
         * getValue and reads through fromValue.
         */
        HERETILE("heretile"),

        GENERIC("generic");

        private String value;

        PartitioningSchemeEnum(String value) {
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
         * Exact, case-sensitive lookup: "generic" yields GENERIC, while "Generic", null or any
         * other string throws IllegalArgumentException. That exception fails deserialization of
         * the enclosing LayerCompatibility.
         */
        @JsonCreator
        public static PartitioningSchemeEnum fromValue(String value) {
            for (PartitioningSchemeEnum b : PartitioningSchemeEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    public static final String JSON_PROPERTY_PARTITIONING_SCHEME = "partitioningScheme";
    private PartitioningSchemeEnum partitioningScheme;

    // Fluent setter that assigns the field and returns this, so calls can chain, as in new
    // LayerCompatibility().layerType(t).optional(true). Like the bean setter, it accepts null.
    public LayerCompatibility optional(Boolean optional) {

        this.optional = optional;
        return this;
    }

    /** If true, the input catalog is considered compatible even if it does not have this layer. */
    @Nullable
    @ApiModelProperty("If true, the input catalog is considered compatible even if it does "
            + "not have this layer")
    @JsonProperty(JSON_PROPERTY_OPTIONAL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getOptional() {
        return optional;
    }

    // Has the same effect as optional(Boolean) but returns nothing, matching the JavaBean setter
    // shape.
    public void setOptional(Boolean optional) {
        this.optional = optional;
    }

    // Stores the string as given; no HRN format or prefix check happens here.
    public LayerCompatibility schema(String schema) {

        this.schema = schema;
        return this;
    }

    /** The HRN of the required schema (Data Config layer.schema.hrn). The prefix of the schema HRN in the layer configuration must match what's configured here. For example, \"hrn:here:schema:::com.here.olp.hdmap:topology:2.\" allows any 2.xxx version of the schema. */
    @Nullable
    @ApiModelProperty(value = "The HRN of the required schema (Data Config layer.schema.hrn). The prefix "
            + "of the schema HRN in the layer configuration must match what's configured here. For "
            + "example, \"hrn:here:schema:::com.here.olp.hdmap:topology:2.\" allows any 2.xxx "
            + "version of the schema.")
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

    /** The required type of the layer (Data Config layer.layerType) */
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

    /** The required content type of the layer (Data Config layer.contentType) */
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

    // Null is accepted and leaves the scheme unset.
    public LayerCompatibility partitioningScheme(PartitioningSchemeEnum partitioningScheme) {

        this.partitioningScheme = partitioningScheme;
        return this;
    }

    /** The required partitioning for the layer (Data Config layer.partitioning.scheme) */
    @Nullable
    @ApiModelProperty(
            value = "The required partitioning for the layer (Data Config layer.partitioning.scheme)")
    @JsonProperty(JSON_PROPERTY_PARTITIONING_SCHEME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public PartitioningSchemeEnum getPartitioningScheme() {
        return partitioningScheme;
    }

    public void setPartitioningScheme(PartitioningSchemeEnum partitioningScheme) {
        this.partitioningScheme = partitioningScheme;
    }

    // The getClass check means subclass instances never compare equal. Fields compare with
    // Objects.equals, so an unset schema equals only another unset schema.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LayerCompatibility layerCompatibility = (LayerCompatibility)o;
        return Objects.equals(this.optional, layerCompatibility.optional) &&
                Objects.equals(this.schema, layerCompatibility.schema) &&
                Objects.equals(this.layerType, layerCompatibility.layerType) &&
                Objects.equals(this.contentType, layerCompatibility.contentType) &&
                Objects.equals(this.partitioningScheme, layerCompatibility.partitioningScheme);
    }

    // Hashes the same five fields as equals. Because the setters change the hash, an instance
    // mutated while it sits in a HashSet, or serves as a HashMap key, can no longer be found
    // there.
    @Override
    public int hashCode() {
        return Objects.hash(optional, schema, layerType, contentType, partitioningScheme);
    }

    // Prints one field per line, with nested values re-indented by toIndentedString. The enum
    // prints its wire string through its own toString.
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
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        // Returns the literal text null for unset fields. Otherwise it indents every following
        // line by four spaces so multi-line values nest under their label.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
