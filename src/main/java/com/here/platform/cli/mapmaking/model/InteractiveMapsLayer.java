/*
 * Holds the properties of one interactive-map catalog layer as a Jackson-mapped data object,
 * adding its own fields on top of GetBaseLayer. Each field has a fluent method that sets it and
 * returns this for chaining, plus a plain getter and setter, and the list fields also have add
 * methods that append to the current list. Jackson reads and writes the fields through the
 * annotated getters, in the order set by the property-order annotation. It picks the concrete
 * layer class from the layerType value. The equals, hashCode and toString methods each combine
 * this class's fields with the superclass's result.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Describes the catalog interactive maps layer properties.
 */
@ApiModel(description = "Describes the catalog interactive maps layer properties.")
@JsonPropertyOrder({
  // Field order for serialization; the same constants feed the @JsonProperty annotations on the
  // getters, so a key is spelled in one place only.
  InteractiveMapsLayer.JSON_PROPERTY_BILLING_TAGS,
  InteractiveMapsLayer.JSON_PROPERTY_CREATED,
  InteractiveMapsLayer.JSON_PROPERTY_DESCRIPTION,
  InteractiveMapsLayer.JSON_PROPERTY_SCHEMA,
  InteractiveMapsLayer.JSON_PROPERTY_HRN,
  InteractiveMapsLayer.JSON_PROPERTY_ID,
  InteractiveMapsLayer.JSON_PROPERTY_INTERACTIVE_MAPS_PROPERTIES,
  InteractiveMapsLayer.JSON_PROPERTY_LAYER_TYPE,
  InteractiveMapsLayer.JSON_PROPERTY_NAME,
  InteractiveMapsLayer.JSON_PROPERTY_SUMMARY,
  InteractiveMapsLayer.JSON_PROPERTY_TAGS
})
@JsonTypeName("InteractiveMapsLayer")
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.EXISTING_PROPERTY,
  property = "layerType",
  visible = true
)
@JsonSubTypes({
  // On reading, Jackson looks up the layerType string in this table to choose the class to build:
  // "interactivemap" yields this class and "stream" yields StreamLayer. Because the id is an
  // existing, visible property, the same string is also stored in layerType. On writing, no extra
  // type field is added, so layerType must hold the right name for the JSON to read back as the
  // same class.
  @JsonSubTypes.Type(value = IndexLayer.class, name = "index"),
  @JsonSubTypes.Type(value = InteractiveMapsLayer.class, name = "interactivemap"),
  @JsonSubTypes.Type(value = ObjectstoreLayer.class, name = "objectstore"),
  @JsonSubTypes.Type(value = StreamLayer.class, name = "stream"),
  @JsonSubTypes.Type(value = VersionedLayer.class, name = "versioned"),
  @JsonSubTypes.Type(value = VolatileLayer.class, name = "volatile")
})
public class InteractiveMapsLayer extends GetBaseLayer {

  public static final String JSON_PROPERTY_BILLING_TAGS = "billingTags";
  // Starts as an empty list so addBillingTagsItem works on a new object; it is null only after a
  // null is passed to billingTags or setBillingTags.
  private List<String> billingTags = new ArrayList<>();

  public static final String JSON_PROPERTY_CREATED = "created";
  // Kept as the raw string from the JSON; no date parsing or format check happens here.
  private String created;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_SCHEMA = "schema";
  private LayerSchema schema;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_INTERACTIVE_MAPS_PROPERTIES =
      "interactiveMapsProperties";
  private InteractiveMapsProperties interactiveMapsProperties;

  public static final String JSON_PROPERTY_LAYER_TYPE = "layerType";
  // Protected, unlike the other fields, and read by the overridden layer-type accessors below; its
  // value decides the subtype Jackson picks when the JSON is read back.
  protected String layerType;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_SUMMARY = "summary";
  private String summary;

  public static final String JSON_PROPERTY_TAGS = "tags";
  // Like billingTags, starts empty so addTagsItem can append straight away.
  private List<String> tags = new ArrayList<>();

  // Keeps the caller's list itself, not a copy, so later changes to that list show in this object,
  // and an unmodifiable list makes addBillingTagsItem throw UnsupportedOperationException.
  public InteractiveMapsLayer billingTags(List<String> billingTags) {

    this.billingTags = billingTags;
    return this;
  }

  public InteractiveMapsLayer addBillingTagsItem(String billingTagsItem) {
    // Appends to whatever list is held now; throws NullPointerException if the list was set to
    // null.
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
    // Returns the live list; with ALWAYS inclusion a null list is still written as a JSON null
    // rather than left out.
    return billingTags;
  }

  // Replaces the list reference with no copy or null check; Jackson pairs it with the billingTags
  // key when reading.
  public void setBillingTags(List<String> billingTags) {
    this.billingTags = billingTags;
  }

  public InteractiveMapsLayer created(String created) {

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

  public InteractiveMapsLayer description(String description) {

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

  public InteractiveMapsLayer schema(LayerSchema schema) {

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
    // USE_DEFAULTS here, unlike the ALWAYS of the required fields, lets the mapper's own inclusion
    // setting decide whether a null schema is written.
    return schema;
  }

  public void setSchema(LayerSchema schema) {
    this.schema = schema;
  }

  public InteractiveMapsLayer hrn(String hrn) {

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

  public InteractiveMapsLayer id(String id) {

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

  public InteractiveMapsLayer interactiveMapsProperties(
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
    // Null is allowed; whether a null is written follows the mapper's default inclusion rule, as
    // for schema.
    return interactiveMapsProperties;
  }

  public void setInteractiveMapsProperties(
      InteractiveMapsProperties interactiveMapsProperties) {
    this.interactiveMapsProperties = interactiveMapsProperties;
  }

  // Overrides the superclass method so a chained call keeps the InteractiveMapsLayer return type.
  @Override
  public InteractiveMapsLayer layerType(String layerType) {

    this.layerType = layerType;
    return this;
  }

  /**
   * The type of data availability that this layer provides
   *
   * @return layerType
   */
  @Override
  @ApiModelProperty(
      example = "volatile",
      required = true,
      value = "The type of data availability that this layer provides")
  @JsonProperty(JSON_PROPERTY_LAYER_TYPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getLayerType() {
    // Also serves as the type id, since the type info uses this existing property.
    return layerType;
  }

  @Override
  public void setLayerType(String layerType) {
    this.layerType = layerType;
  }

  public InteractiveMapsLayer name(String name) {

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

  public InteractiveMapsLayer summary(String summary) {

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

  public InteractiveMapsLayer tags(List<String> tags) {

    this.tags = tags;
    return this;
  }

  public InteractiveMapsLayer addTagsItem(String tagsItem) {
    // Same rules as addBillingTagsItem: appends to the held list and fails if it is null.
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
    return tags;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so an instance of any subclass never equals a plain
    // InteractiveMapsLayer, even with matching fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InteractiveMapsLayer interactiveMapsLayer = (InteractiveMapsLayer) o;
    // Lists compare element by element in order, so tags ["A","B"] and ["B","A"] differ;
    // superclass equality is checked last, after all local fields match.
    return Objects.equals(this.billingTags, interactiveMapsLayer.billingTags)
        && Objects.equals(this.created, interactiveMapsLayer.created)
        && Objects.equals(this.description, interactiveMapsLayer.description)
        && Objects.equals(this.schema, interactiveMapsLayer.schema)
        && Objects.equals(this.hrn, interactiveMapsLayer.hrn)
        && Objects.equals(this.id, interactiveMapsLayer.id)
        && Objects.equals(
        this.interactiveMapsProperties, interactiveMapsLayer.interactiveMapsProperties)
        && Objects.equals(this.layerType, interactiveMapsLayer.layerType)
        && Objects.equals(this.name, interactiveMapsLayer.name)
        && Objects.equals(this.summary, interactiveMapsLayer.summary)
        && Objects.equals(this.tags, interactiveMapsLayer.tags)
        && super.equals(o);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, plus the superclass hash, so equal objects get
    // equal hash codes; keep both methods in step when a field is added.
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
        tags,
        super.hashCode());
  }

  // Builds a multi-line text of all fields, one per line with a four-space indent, inside a class
  // block.
  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class InteractiveMapsLayer {\n");
    // Puts the superclass's text first, unlabelled, with its inner lines indented to sit inside
    // this block.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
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
    // Null yields the text "null" rather than a NullPointerException from toString.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four more spaces, so a nested "class X {\n    a: 1\n}"
    // becomes "class X {\n        a: 1\n    }" and nests under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
