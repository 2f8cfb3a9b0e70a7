/*
 * Carries one flow pattern's data as a mutable Jackson bean: each JSON property has a name
 * constant, a private field, a fluent setter that returns this, a plain setter and an annotated
 * getter that Jackson reads when writing JSON. The hrn, versionId, resources, creator and created
 * properties are written with JsonInclude ALWAYS, so they appear even when null, while the
 * nullable ones follow the mapper's default inclusion. equals, hashCode and toString each cover
 * all eight fields, so two instances match only when every field matches.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Jackson writes the properties in this listed order; a new property whose constant is not added
 * here is written after the listed ones.
 */
@JsonPropertyOrder({FlowPatternAllOf.JSON_PROPERTY_HRN, FlowPatternAllOf.JSON_PROPERTY_VERSION_ID, FlowPatternAllOf.JSON_PROPERTY_RESOURCES, FlowPatternAllOf.JSON_PROPERTY_TOPOLOGY, FlowPatternAllOf.JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION, FlowPatternAllOf.JSON_PROPERTY_RUNTIME_CONFIGURATION_SCHEMA, FlowPatternAllOf.JSON_PROPERTY_CREATOR, FlowPatternAllOf.JSON_PROPERTY_CREATED})
@JsonTypeName("FlowPattern_allOf")
public class FlowPatternAllOf {
  // Each JSON_PROPERTY_ constant is the wire name used by both the property order list and the
  // getter's JsonProperty annotation, so a JSON key is renamed by changing only its constant.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  // Kept as a String rather than a number, so a value such as the example latest can be held
  // alongside numeric ids.
  private String versionId;

  public static final String JSON_PROPERTY_RESOURCES = "resources";
  // Starts as an empty list so addResourcesItem can append without a null check, and a fresh
  // object writes resources as [] rather than null.
  private List<FlowPatternResource> resources = new ArrayList<>();

  public static final String JSON_PROPERTY_TOPOLOGY = "topology";
  private FlowTopology topology;

  public static final String JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION = "defaultRuntimeConfiguration";
  private RuntimeConfiguration defaultRuntimeConfiguration;

  public static final String JSON_PROPERTY_RUNTIME_CONFIGURATION_SCHEMA = "runtimeConfigurationSchema";
  private RuntimeConfigurationSchema runtimeConfigurationSchema;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  // OffsetDateTime keeps the zone offset, so the same moment carried with two different offsets
  // does not compare equal in equals.
  private OffsetDateTime created;


  // Fluent setters assign and return this so calls chain, e.g. new
  // FlowPatternAllOf().hrn(h).versionId(v).creator(c); they do no validation, so fields marked
  // required can still be left null.
  public FlowPatternAllOf hrn(String hrn) {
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


  // Plain setters follow the bean convention Jackson uses when reading JSON into the object.
  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  public FlowPatternAllOf versionId(String versionId) {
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


  // Stores the caller's list itself, not a copy, so later changes the caller makes to that list
  // show in this object; passing null means a later addResourcesItem throws NullPointerException.
  public FlowPatternAllOf resources(List<FlowPatternResource> resources) {
    this.resources = resources;
    return this;
  }

  // Appends to whatever list is currently held, so that list must be non-null and modifiable; one
  // set from List.of would make add throw UnsupportedOperationException.
  public FlowPatternAllOf addResourcesItem(FlowPatternResource resourcesItem) {
    this.resources.add(resourcesItem);
    return this;
  }

   /**
   * This part of the data type contains information corresponding to the resources themselves independent of how the Flow UI requires its rendered data be stored.  This array must always be present but can be empty.
   * @return resources
  **/
  @ApiModelProperty(required = true, value = "This part of the data type contains information corresponding to the resources themselves independent of how the Flow UI requires its rendered data be stored.  This array must always be present but can be empty.")
 @JsonProperty(JSON_PROPERTY_RESOURCES)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public List<FlowPatternResource> getResources() {
    // Returns the held list itself, so a caller adding to the result changes this object.
    return resources;
  }


  public void setResources(List<FlowPatternResource> resources) {
    this.resources = resources;
  }


  public FlowPatternAllOf topology(FlowTopology topology) {
    this.topology = topology;
    return this;
  }

   /**
   * Get topology
   * @return topology
  **/
  @Nullable
  @ApiModelProperty(value = "")
 @JsonProperty(JSON_PROPERTY_TOPOLOGY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public FlowTopology getTopology() {
    return topology;
  }


  public void setTopology(FlowTopology topology) {
    this.topology = topology;
  }


  public FlowPatternAllOf defaultRuntimeConfiguration(RuntimeConfiguration defaultRuntimeConfiguration) {
    this.defaultRuntimeConfiguration = defaultRuntimeConfiguration;
    return this;
  }

   /**
   * Get defaultRuntimeConfiguration
   * @return defaultRuntimeConfiguration
  **/
  @Nullable
  @ApiModelProperty(value = "")
 @JsonProperty(JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public RuntimeConfiguration getDefaultRuntimeConfiguration() {
    return defaultRuntimeConfiguration;
  }


  public void setDefaultRuntimeConfiguration(RuntimeConfiguration defaultRuntimeConfiguration) {
    this.defaultRuntimeConfiguration = defaultRuntimeConfiguration;
  }


  public FlowPatternAllOf runtimeConfigurationSchema(RuntimeConfigurationSchema runtimeConfigurationSchema) {
    this.runtimeConfigurationSchema = runtimeConfigurationSchema;
    return this;
  }

   /**
   * Get runtimeConfigurationSchema
   * @return runtimeConfigurationSchema
  **/
  @Nullable
  @ApiModelProperty(value = "")
 @JsonProperty(JSON_PROPERTY_RUNTIME_CONFIGURATION_SCHEMA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public RuntimeConfigurationSchema getRuntimeConfigurationSchema() {
    return runtimeConfigurationSchema;
  }


  public void setRuntimeConfigurationSchema(RuntimeConfigurationSchema runtimeConfigurationSchema) {
    this.runtimeConfigurationSchema = runtimeConfigurationSchema;
  }


  public FlowPatternAllOf creator(String creator) {
    this.creator = creator;
    return this;
  }

   /**
   * The HERE user ID of the user
   * @return creator
  **/
  @ApiModelProperty(example = "HERE-11111111-2222-3333-4444-555555555555", required = true, value = "The HERE user ID of the user")
 @JsonProperty(JSON_PROPERTY_CREATOR)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getCreator() {
    return creator;
  }


  public void setCreator(String creator) {
    this.creator = creator;
  }


  public FlowPatternAllOf created(OffsetDateTime created) {
    this.created = created;
    return this;
  }

   /**
   * Get created
   * @return created
  **/
  @ApiModelProperty(required = true, value = "")
 @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public OffsetDateTime getCreated() {
    return created;
  }


  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }


  @Override
  public boolean equals(Object o) {
    // getClass comparison below means a subclass instance never equals a FlowPatternAllOf, even
    // with identical fields; Objects.equals treats a null field as equal only to null.
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowPatternAllOf flowPatternAllOf = (FlowPatternAllOf) o;
    // resources are compared with List.equals, so the same items in a different order make two
    // objects unequal.
    return Objects.equals(this.hrn, flowPatternAllOf.hrn) &&
        Objects.equals(this.versionId, flowPatternAllOf.versionId) &&
        Objects.equals(this.resources, flowPatternAllOf.resources) &&
        Objects.equals(this.topology, flowPatternAllOf.topology) &&
        Objects.equals(this.defaultRuntimeConfiguration, flowPatternAllOf.defaultRuntimeConfiguration) &&
        Objects.equals(this.runtimeConfigurationSchema, flowPatternAllOf.runtimeConfigurationSchema) &&
        Objects.equals(this.creator, flowPatternAllOf.creator) &&
        Objects.equals(this.created, flowPatternAllOf.created);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields equals compares, keeping equal objects at equal hashes; since
    // every field is mutable, changing one after the object is used as a HashSet entry or HashMap
    // key leaves it filed under its old hash.
    return Objects.hash(hrn, versionId, resources, topology, defaultRuntimeConfiguration, runtimeConfigurationSchema, creator, created);
  }

  @Override
  public String toString() {
    // Prints one line per field in the JSON order, each indented four spaces, e.g. "    hrn: null"
    // for an unset hrn.
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowPatternAllOf {\n");
    
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    resources: ").append(toIndentedString(resources)).append("\n");
    sb.append("    topology: ").append(toIndentedString(topology)).append("\n");
    sb.append("    defaultRuntimeConfiguration: ").append(toIndentedString(defaultRuntimeConfiguration)).append("\n");
    sb.append("    runtimeConfigurationSchema: ").append(toIndentedString(runtimeConfigurationSchema)).append("\n");
    sb.append("    creator: ").append(toIndentedString(creator)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of failing on toString.
    if (o == null) {
      return "null";
    }
    // The first line is left as is because the caller already placed it after the field label;
    // later lines gain four spaces, e.g. a nested value printing "a\nb" becomes "a\n    b", one
    // level deeper than its field.
    return o.toString().replace("\n", "\n    ");
  }

}
