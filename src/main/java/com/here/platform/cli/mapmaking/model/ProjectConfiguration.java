package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import org.openapitools.jackson.nullable.JsonNullable;

/**
 * Map project information
 */
@ApiModel(description = "Map project information")
@JsonPropertyOrder({
    // Fixes the order in which Jackson writes the properties. It covers all eight fields.
    ProjectConfiguration.JSON_PROPERTY_NAME,
    ProjectConfiguration.JSON_PROPERTY_DESCRIPTION,
    ProjectConfiguration.JSON_PROPERTY_BILLING_TAGS,
    ProjectConfiguration.JSON_PROPERTY_TAGS,
    ProjectConfiguration.JSON_PROPERTY_TYPES,
    ProjectConfiguration.JSON_PROPERTY_BASE_MAP_SOURCE,
    ProjectConfiguration.JSON_PROPERTY_CUSTOM_BASE_MAP_HRN,
    ProjectConfiguration.JSON_PROPERTY_CATALOG_ID
})
@JsonTypeName("ProjectConfiguration")
public class ProjectConfiguration {
  public static final String JSON_PROPERTY_NAME = "name";
  // Typed as Object, so any JSON value is accepted for name. The getter uses ALWAYS, so an unset
  // name is written as null.
  private Object name = null;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  // Starts as a present null, not as undefined, so a fresh object already counts as having
  // description set to null. Only setDescription_JsonNullable can make it undefined.
  private JsonNullable<Object> description = JsonNullable.<Object>of(null);

  public static final String JSON_PROPERTY_BILLING_TAGS = "billingTags";
  private List<String> billingTags = null;

  public static final String JSON_PROPERTY_TAGS = "tags";
  private List<String> tags = null;

  public static final String JSON_PROPERTY_TYPES = "types";
  // Starts as an empty list, not null, because addTypesItem adds without creating a list. After
  // types(null) or setTypes(null), that call throws NullPointerException.
  private List<ProjectTypeEnum> types = new ArrayList<>();

  /**
   * The source of the base map used by this project, if any.
   */
  public enum BaseMapSourceEnum {
    /**
     * Each constant carries the lowercase string used on the wire. getValue and fromValue map
     * between the two.
     */
    NONE("none"),
    HERE("here"),
    OSM("osm"),
    JAPAN("japan"),
    KOREA("korea"),
    PRIVATE("private"),
    UNIMAP("unimap"),
    OVERTURE("overture");

    private String value;

    BaseMapSourceEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire string, e.g. "here" for HERE, not the constant name.
      return String.valueOf(value);
    }

    /**
     * Jackson uses this when reading. Matching is exact and case-sensitive: "osm" gives OSM, but
     * "OSM" or an unknown string throws IllegalArgumentException. Null throws as well, since no
     * constant's value equals null.
     */
    @JsonCreator
    public static BaseMapSourceEnum fromValue(String value) {
      for (BaseMapSourceEnum b : BaseMapSourceEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_BASE_MAP_SOURCE = "baseMapSource";
  private BaseMapSourceEnum baseMapSource;

  public static final String JSON_PROPERTY_CUSTOM_BASE_MAP_HRN = "customBaseMapHrn";
  private String customBaseMapHrn;

  public static final String JSON_PROPERTY_CATALOG_ID = "catalogId";
  private String catalogId;

  public ProjectConfiguration() {}

  /**
   * The name of the private map project
   *
   * @param name The name of the private map project
   * @return ProjectConfiguration
   */
  public ProjectConfiguration name(Object name) {
    this.name = name;
    return this;
  }

  /**
   * The name of the private map project
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(example = "My Map", required = true, value = "The name of the private map project")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Object getName() {
    return name;
  }

  public void setName(Object name) {
    this.name = name;
  }

  /**
   * The description of the private map project
   *
   * @param description The description of the private map project
   * @return ProjectConfiguration
   */
  public ProjectConfiguration description(Object description) {
    // Always wraps in a present JsonNullable, so passing null sets an explicit null rather than
    // leaving the field undefined.
    this.description = JsonNullable.<Object>of(description);
    return this;
  }

  /**
   * The description of the private map project
   *
   * @return description
   */
  @Nullable
  @ApiModelProperty(
      example = "My map with custom truck restrictions",
      value = "The description of the private map project")
  @JsonIgnore
  public Object getDescription() {
    // Ignored by Jackson, which reads and writes description through the JsonNullable accessors
    // below. Undefined and explicit null both come back as null here, so use
    // getDescription_JsonNullable to tell them apart.
    return description.orElse(null);
  }

  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public JsonNullable<Object> getDescription_JsonNullable() {
    return description;
  }

  // Jackson calls this only for a description present in the input. When the property is absent,
  // the field keeps its initial present null.
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  public void setDescription_JsonNullable(JsonNullable<Object> description) {
    this.description = description;
  }

  // Wraps the same way as description(Object): null becomes an explicit null, never undefined.
  public void setDescription(Object description) {
    this.description = JsonNullable.<Object>of(description);
  }

  public ProjectConfiguration billingTags(List<String> billingTags) {
    this.billingTags = billingTags;
    return this;
  }

  // Creates the list on first add. A list passed to billingTags is stored as is, so adding goes
  // into the caller's list.
  public ProjectConfiguration addBillingTagsItem(String billingTagsItem) {
    if (this.billingTags == null) {
      this.billingTags = new ArrayList<>();
    }
    this.billingTags.add(billingTagsItem);
    return this;
  }

  /**
   * List of billing tags a free-form tag which is used for grouping billing records together.
   * If supplied, it must be between 4 - 16 characters, contain only alphanumeric ASCII
   * characters [A-Za-z0-9].
   *
   * @return billingTags
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"CC31415\"]",
      value =
          "List of billing tags a free-form tag which is used for grouping billing records together. If supplied, it must be between 4 - 16 characters, contain only alphanumeric ASCII characters [A-Za-z0-9].")
  @JsonProperty(JSON_PROPERTY_BILLING_TAGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getBillingTags() {
    // The 4–16 character, [A-Za-z0-9] rule described above is not checked in this class. Tags are
    // stored and returned as given.
    return billingTags;
  }

  public void setBillingTags(List<String> billingTags) {
    this.billingTags = billingTags;
  }

  public ProjectConfiguration tags(List<String> tags) {
    this.tags = tags;
    return this;
  }

  // Creates the list on first add, and adds into a caller's list passed to tags.
  public ProjectConfiguration addTagsItem(String tagsItem) {
    if (this.tags == null) {
      this.tags = new ArrayList<>();
    }
    this.tags.add(tagsItem);
    return this;
  }

  /**
   * Keywords that help to locate the map catalog when searching.
   *
   * @return tags
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"dev\"]",
      value = "Keywords that help to locate the map catalog when searching.")
  @JsonProperty(JSON_PROPERTY_TAGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getTags() {
    return tags;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  public ProjectConfiguration types(List<ProjectTypeEnum> types) {
    this.types = types;
    return this;
  }

  public ProjectConfiguration addTypesItem(ProjectTypeEnum typesItem) {
    this.types.add(typesItem);
    return this;
  }

  /**
   * The type(s) of the map project.
   *
   * @return types
   */
  @ApiModelProperty(required = true, value = "The type(s) of the map project.")
  @JsonProperty(JSON_PROPERTY_TYPES)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<ProjectTypeEnum> getTypes() {
    return types;
  }

  public void setTypes(List<ProjectTypeEnum> types) {
    this.types = types;
  }

  /**
   * The source of the base map used by this project, if any.
   *
   * @param baseMapSource The source of the base map used by this project, if any.
   * @return ProjectConfiguration
   */
  public ProjectConfiguration baseMapSource(BaseMapSourceEnum baseMapSource) {
    this.baseMapSource = baseMapSource;
    return this;
  }

  /**
   * If \&quot;here\&quot; or \&quot;osm\&quot; is
   * specified, the latest base map of the given source is used. The \&quot;custom\&quot; source
   * uses the given customBaseMapHrn. The \&quot;none\&quot; means that this project builds a new map
   * without any base map.
   *
   * @return baseMapSource
   */
  @ApiModelProperty(
      example = "here",
      required = true,
      value =
          "If \"here\" or \"osm\" is specified, the latest base map of the given source is used. The \"custom\" source uses the given customBaseMapHrn. The \"none\" means that this project builds a new map without any base map.")
  @JsonProperty(JSON_PROPERTY_BASE_MAP_SOURCE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public BaseMapSourceEnum getBaseMapSource() {
    return baseMapSource;
  }

  public void setBaseMapSource(BaseMapSourceEnum baseMapSource) {
    this.baseMapSource = baseMapSource;
  }

  /**
   * The specific HRN to use as the base map with \&quot;custom\&quot; source.
   *
   * @param customBaseMapHrn The specific HRN to use as the base map with \&quot;custom\&quot;
   *     source.
   * @return ProjectConfiguration
   */
  public ProjectConfiguration customBaseMapHrn(String customBaseMapHrn) {
    this.customBaseMapHrn = customBaseMapHrn;
    return this;
  }

  /**
   * The specific HRN to use as the base map with \&quot;custom\&quot; source.
   *
   * @return customBaseMapHrn
   */
  @Nullable
  @ApiModelProperty("The specific HRN to use as the base map with \"custom\" source.")
  @JsonProperty(JSON_PROPERTY_CUSTOM_BASE_MAP_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getCustomBaseMapHrn() {
    return customBaseMapHrn;
  }

  public void setCustomBaseMapHrn(String customBaseMapHrn) {
    this.customBaseMapHrn = customBaseMapHrn;
  }

  /**
   * This is a prefix and will be used for all the catalogs that are created during MM project
   * bootstrapping.
   *
   * @param catalogId This is a prefix and will be used for all the catalogs that are created
   *     during MM project bootstrapping.
   * @return ProjectConfiguration
   */
  public ProjectConfiguration catalogId(String catalogId) {
    this.catalogId = catalogId;
    return this;
  }

  /**
   * This is a prefix and will be used for all the catalogs that are created during MM project
   * bootstrapping.
   *
   * @return catalogId
   */
  @Nullable
  @ApiModelProperty(
      value =
          "This is a prefix and will be used for all the catalogs that are created during MM project bootstrapping.")
  @JsonProperty(JSON_PROPERTY_CATALOG_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getCatalogId() {
    return catalogId;
  }

  public void setCatalogId(String catalogId) {
    this.catalogId = catalogId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectConfiguration projectConfiguration = (ProjectConfiguration) o;
    // Equal only to an instance of exactly this class whose eight fields are all equal.
    // Description is compared as the JsonNullable wrapper, and lists compare element by element in
    // order.
    return Objects.equals(this.name, projectConfiguration.name)
        && Objects.equals(this.description, projectConfiguration.description)
        && Objects.equals(this.billingTags, projectConfiguration.billingTags)
        && Objects.equals(this.tags, projectConfiguration.tags)
        && Objects.equals(this.types, projectConfiguration.types)
        && Objects.equals(this.baseMapSource, projectConfiguration.baseMapSource)
        && Objects.equals(this.customBaseMapHrn, projectConfiguration.customBaseMapHrn)
        && Objects.equals(this.catalogId, projectConfiguration.catalogId);
  }

  @Override
  public int hashCode() {
    // Uses the same eight fields as equals, so equal objects share a hash code. Mutating a field
    // after storing the object in a hash-based collection makes it unfindable there.
    return Objects.hash(
        name, description, billingTags, tags, types, baseMapSource, customBaseMapHrn, catalogId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectConfiguration {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    // Prints the JsonNullable wrapper, not the unwrapped description.
    sb.append("    description: ").append(toIndentedString(description))
        .append("\n");
    sb.append("    billingTags: ").append(toIndentedString(billingTags)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    types: ").append(toIndentedString(types)).append("\n");
    sb.append("    baseMapSource: ").append(toIndentedString(baseMapSource))
        .append("\n");
    sb.append("    customBaseMapHrn: ").append(toIndentedString(customBaseMapHrn))
        .append("\n");
    sb.append("    catalogId: ").append(toIndentedString(catalogId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as "null". Later lines of a multi-line value get four extra spaces, so
    // "a\nb" becomes "a\n    b".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
