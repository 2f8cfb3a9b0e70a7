/*
 * Holds the fields that an interactive-map layer adds in the API schema, as a standalone
 * Jackson-mapped object with no superclass and no subtype table. It has the same eleven
 * properties, keys and fluent, get and set methods as InteractiveMapsLayer, so either can be
 * filled from the other field by field. Jackson writes the properties in the order given by the
 * property-order annotation and reads them back through the matching setters. equals, hashCode and
 * toString cover exactly these fields.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Same key order as InteractiveMapsLayer, so both types serialize their shared fields in the same
 * sequence.
 */
@JsonPropertyOrder({
  InteractiveMapsLayerAllOf.JSON_PROPERTY_BILLING_TAGS,
  InteractiveMapsLayerAllOf.JSON_PROPERTY_CREATED,
  InteractiveMapsLayerAllOf.JSON_PROPERTY_DESCRIPTION,
  InteractiveMapsLayerAllOf.JSON_PROPERTY_SCHEMA,
  InteractiveMapsLayerAllOf.JSON_PROPERTY_HRN,
  InteractiveMapsLayerAllOf.JSON_PROPERTY_ID,
  InteractiveMapsLayerAllOf.JSON_PROPERTY_INTERACTIVE_MAPS_PROPERTIES,
  InteractiveMapsLayerAllOf.JSON_PROPERTY_LAYER_TYPE,
  InteractiveMapsLayerAllOf.JSON_PROPERTY_NAME,
  InteractiveMapsLayerAllOf.JSON_PROPERTY_SUMMARY,
  InteractiveMapsLayerAllOf.JSON_PROPERTY_TAGS
})
@JsonTypeName("InteractiveMapsLayer_allOf")
public class InteractiveMapsLayerAllOf {

  public static final String JSON_PROPERTY_BILLING_TAGS = "billingTags";
  // Begins empty so addBillingTagsItem can append at once; becomes null only if null is passed in
  // through billingTags or setBillingTags.
  private List<String> billingTags = new ArrayList<>();

  public static final String JSON_PROPERTY_CREATED = "created";
  // Stored as the raw string; nothing here parses or checks the timestamp format.
  private String created;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_SCHEMA = "schema";
  // Starts null; optional, unlike the fields marked required in their model annotations.
  private LayerSchema schema;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_INTERACTIVE_MAPS_PROPERTIES =
      "interactiveMapsProperties";
  // Starts null and stays null unless set; the nested object holds its own list of searchable
  // properties.
  private InteractiveMapsProperties interactiveMapsProperties;

  public static final String JSON_PROPERTY_LAYER_TYPE = "layerType";
  // Plain private field: this class has no type-info annotation, so the value is just data and
  // does not choose a class when read.
  private String layerType;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_SUMMARY = "summary";
  private String summary;

  public static final String JSON_PROPERTY_TAGS = "tags";
  // Starts as an empty list like billingTags, for the same reason.
  private List<String> tags = new ArrayList<>();

  // Stores the given list by reference, so later changes by the caller show here, and an
  // unmodifiable list makes addBillingTagsItem throw UnsupportedOperationException.
  public InteractiveMapsLayerAllOf billingTags(List<String> billingTags) {

    this.billingTags = billingTags;
    return this;
  }

  public InteractiveMapsLayerAllOf addBillingTagsItem(String billingTagsItem) {
    // Appends to the current list; throws NullPointerException if the list was replaced by null.
    this.billingTags.add(billingTagsItem);
    return this;
  }

  /**
   * List of billing tags a free-form tag which is used for grouping billing records together. If
   * supplied, it must be between 4 - 16 characters, contain only alphanumeric ASCII characters
   * [A-Za-z0-9].
   *
   * @return billingTags
   */
  @ApiModelProperty(
      example = "[\"Cost Center 1\",\"Cost Center 2\"]",
      required = true,
      value =
          "List of billing tags a free-form tag which is used for grouping billing records together. If supplied, it must be between 4 - 16 characters, contain only alphanumeric ASCII characters [A-Za-z0-9].")
  @JsonProperty(JSON_PROPERTY_BILLING_TAGS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<String> getBillingTags() {
    // ALWAYS inclusion writes this key even when the list is null, as a JSON null.
    return billingTags;
  }

  // Replaces the list reference with no copy or null check; Jackson uses it when reading the
  // billingTags key.
  public void setBillingTags(List<String> billingTags) {
    this.billingTags = billingTags;
  }

  public InteractiveMapsLayerAllOf created(String created) {

    this.created = created;
    return this;
  }

  /**
   * The layer creation timestamp in ISO 8601 format.
   *
   * @return created
   */
  @ApiModelProperty(
      example = "2019-02-07T15:24:39.437810Z",
      required = true,
      value = "The layer creation timestamp in ISO 8601 format.")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getCreated() {
    return created;
  }

  public void setCreated(String created) {
    this.created = created;
  }

  public InteractiveMapsLayerAllOf description(String description) {

    this.description = description;
    return this;
  }

  /**
   * A detailed description of the layer and what it contains. This information appears on the
   * Overview tab when you open a layer in the platform portal.
   *
   * @return description
   */
  @ApiModelProperty(
      example =
          "This layer provides aggregated information about traffic incidents, including the type and location of each traffic incident, status, start and end time, and other relevant data. This data is useful to dynamically optimize route calculations.",
      required = true,
      value =
          "A detailed description of the layer and what it contains. This information appears on the 'Overview' tab when you open a layer in the platform portal.")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public InteractiveMapsLayerAllOf schema(LayerSchema schema) {

    this.schema = schema;
    return this;
  }

  /**
   * Get schema
   *
   * @return schema
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SCHEMA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public LayerSchema getSchema() {
    // USE_DEFAULTS leaves it to the mapper's default inclusion setting whether a null schema
    // appears in the output, unlike the required fields.
    return schema;
  }

  public void setSchema(LayerSchema schema) {
    this.schema = schema;
  }

  public InteractiveMapsLayerAllOf hrn(String hrn) {

    this.hrn = hrn;
    return this;
  }

  /**
   * The HERE Resource Name (HRN) of the layer.
   *
   * @return hrn
   */
  @ApiModelProperty(
      example = "hrn:here:data:::olp-traffic:traffic-incidents",
      required = true,
      value = "The HERE Resource Name (HRN) of the layer.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public InteractiveMapsLayerAllOf id(String id) {

    this.id = id;
    return this;
  }

  /**
   * The ID to use when referring to this layer programmatically.
   *
   * @return id
   */
  @ApiModelProperty(
      example = "traffic-incidents",
      required = true,
      value = "The ID to use when referring to this layer programmatically.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public InteractiveMapsLayerAllOf interactiveMapsProperties(
      InteractiveMapsProperties interactiveMapsProperties) {

    this.interactiveMapsProperties = interactiveMapsProperties;
    return this;
  }

  /**
   * Get interactiveMapsProperties
   *
   * @return interactiveMapsProperties
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_INTERACTIVE_MAPS_PROPERTIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public InteractiveMapsProperties getInteractiveMapsProperties() {
    // Nullable; whether a null value is written follows the mapper default, as for schema.
    return interactiveMapsProperties;
  }

  public void setInteractiveMapsProperties(
      InteractiveMapsProperties interactiveMapsProperties) {
    this.interactiveMapsProperties = interactiveMapsProperties;
  }

  // Not an override here, so it returns InteractiveMapsLayerAllOf for chaining.
  public InteractiveMapsLayerAllOf layerType(String layerType) {

    this.layerType = layerType;
    return this;
  }

  /**
   * The type of data availability that this layer provides
   *
   * @return layerType
   */
  @ApiModelProperty(
      example = "volatile",
      required = true,
      value = "The type of data availability that this layer provides")
  @JsonProperty(JSON_PROPERTY_LAYER_TYPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getLayerType() {
    return layerType;
  }

  // Sets the value only; nothing checks it against known layer kinds.
  public void setLayerType(String layerType) {
    this.layerType = layerType;
  }

  public InteractiveMapsLayerAllOf name(String name) {

    this.name = name;
    return this;
  }

  /**
   * The display name for the layer.
   *
   * @return name
   */
  @ApiModelProperty(
      example = "Traffic Incidents",
      required = true,
      value = "The display name for the layer.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public InteractiveMapsLayerAllOf summary(String summary) {

    this.summary = summary;
    return this;
  }

  /**
   * A one-sentence summary of the layer. You can see this summary when you browse a list of layers
   * on the platform portal.
   *
   * @return summary
   */
  @ApiModelProperty(
      example = "This layer provides aggregated information about traffic incidents.",
      required = true,
      value =
          "A one-sentence summary of the layer. You can see this summary when you browse a list of layers on the platform portal.")
  @JsonProperty(JSON_PROPERTY_SUMMARY)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public InteractiveMapsLayerAllOf tags(List<String> tags) {

    // Like billingTags, keeps the caller's list by reference.
    this.tags = tags;
    return this;
  }

  public InteractiveMapsLayerAllOf addTagsItem(String tagsItem) {
    // Same rule as addBillingTagsItem: a null list makes this throw.
    this.tags.add(tagsItem);
    return this;
  }

  /**
   * Some keywords that help to find the layer when searching in the platform portal
   *
   * @return tags
   */
  @ApiModelProperty(
      example = "[\"Traffic\",\"Flow\",\"Speed\",\"Real-Time\",\"Current\"]",
      required = true,
      value =
          "Some keywords that help to find the layer when searching in the platform portal")
  @JsonProperty(JSON_PROPERTY_TAGS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<String> getTags() {
    // Returns the held list itself, so callers that modify it change this object.
    return tags;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  // Two instances are equal when every one of the eleven fields matches, with null matching null.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires exactly the same class, so subclass instances never compare equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InteractiveMapsLayerAllOf interactiveMapsLayerAllOf = (InteractiveMapsLayerAllOf) o;
    // Field-by-field comparison with no superclass part; lists must hold equal elements in the
    // same order, so ["a","b"] differs from ["b","a"].
    return Objects.equals(this.billingTags, interactiveMapsLayerAllOf.billingTags)
        && Objects.equals(this.created, interactiveMapsLayerAllOf.created)
        && Objects.equals(this.description, interactiveMapsLayerAllOf.description)
        && Objects.equals(this.schema, interactiveMapsLayerAllOf.schema)
        && Objects.equals(this.hrn, interactiveMapsLayerAllOf.hrn)
        && Objects.equals(this.id, interactiveMapsLayerAllOf.id)
        && Objects.equals(
        this.interactiveMapsProperties, interactiveMapsLayerAllOf.interactiveMapsProperties)
        && Objects.equals(this.layerType, interactiveMapsLayerAllOf.layerType)
        && Objects.equals(this.name, interactiveMapsLayerAllOf.name)
        && Objects.equals(this.summary, interactiveMapsLayerAllOf.summary)
        && Objects.equals(this.tags, interactiveMapsLayerAllOf.tags);
  }

  @Override
  public int hashCode() {
    // Uses exactly the fields that equals compares, keeping equal objects at equal hash codes; add
    // any new field to both methods.
    return Objects.hash(
        billingTags,
        created,
        description,
        schema,
        hrn,
        id,
        interactiveMapsProperties,
        layerType,
        name,
        summary,
        tags);
  }

  // Builds the text in a StringBuilder, one field per line, in the same order as the JSON keys.
  @Override
  public String toString() {

    // Prints each field on its own four-space-indented line inside a class block, with nested
    // objects indented further.
    StringBuilder sb = new StringBuilder();
    sb.append("class InteractiveMapsLayerAllOf {\n");
    sb.append("    billingTags: ").append(toIndentedString(billingTags)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    schema: ").append(toIndentedString(schema)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    interactiveMapsProperties: ")
        .append(toIndentedString(interactiveMapsProperties))
        .append("\n");
    sb.append("    layerType: ").append(toIndentedString(layerType)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    summary: ").append(toIndentedString(summary)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      // Prints null values as the word null instead of calling toString on them.
      return "null";
    }
    // Shifts every line after the first four spaces right, so "x {\n  y\n}" becomes "x {\n
    // y\n    }" and nested output lines up under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
