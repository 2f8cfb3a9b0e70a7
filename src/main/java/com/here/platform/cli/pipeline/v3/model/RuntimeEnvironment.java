/*
 * Holds the details of one runtime environment as a Jackson-mapped value object: resource profile
 * ids and defaults, worker and supervisor unit limits, an overhead memory limit, GC profiles,
 * deprecation dates and naming fields. Only maxWorkerUnits and maxSupervisorUnits can be changed
 * from code, each through a fluent method and a setter. The other eleven fields have getters only,
 * so they are filled by reflection-based mapping such as Jackson's, which first calls the
 * no-argument constructor. equals, hashCode and toString all walk the same thirteen fields, so a
 * new field must be added to all three to keep them consistent.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Model representing details about a runtime environment.
 */

@ApiModel(description = "Model representing details about a runtime environment.")
@JsonPropertyOrder({
  // Fixes the order of keys when the object is serialized. The list holds the same thirteen names
  // as the constants below, so a new property needs an entry here or Jackson will place it after
  // these.
  RuntimeEnvironment.JSON_PROPERTY_AVAILABLE_RESOURCE_PROFILE_IDS,
  RuntimeEnvironment.JSON_PROPERTY_DEFAULT_WORKER_RESOURCE_PROFILE_ID,
  RuntimeEnvironment.JSON_PROPERTY_DEFAULT_SUPERVISOR_RESOURCE_PROFILE_ID,
  RuntimeEnvironment.JSON_PROPERTY_MAX_WORKER_UNITS,
  RuntimeEnvironment.JSON_PROPERTY_MAX_SUPERVISOR_UNITS,
  RuntimeEnvironment.JSON_PROPERTY_MAX_ADDITIONAL_OVERHEAD_MEMORY,
  RuntimeEnvironment.JSON_PROPERTY_AVAILABLE_GC_PROFILES,
  RuntimeEnvironment.JSON_PROPERTY_DEFAULT_GC_PROFILE,
  RuntimeEnvironment.JSON_PROPERTY_DEPRECATION_PERIOD_ANNOUNCED,
  RuntimeEnvironment.JSON_PROPERTY_DEPRECATION_PERIOD_END,
  RuntimeEnvironment.JSON_PROPERTY_DESCRIPTION,
  RuntimeEnvironment.JSON_PROPERTY_DISPLAY_NAME,
  RuntimeEnvironment.JSON_PROPERTY_ID
})
@JsonTypeName("RuntimeEnvironment")

public class RuntimeEnvironment {
  // Each JSON_PROPERTY constant is used both in the @JsonPropertyOrder list and in the getter's
  // @JsonProperty, so changing the string renames the key in both places at once.
  public static final String JSON_PROPERTY_AVAILABLE_RESOURCE_PROFILE_IDS = "availableResourceProfileIds";
  // Starts as null rather than an empty list, so a missing key can be told apart from an empty
  // array. equals treats null and an empty list as different values.
  private List<String> availableResourceProfileIds = null;

  public static final String JSON_PROPERTY_DEFAULT_WORKER_RESOURCE_PROFILE_ID = "defaultWorkerResourceProfileId";
  private String defaultWorkerResourceProfileId;

  public static final String JSON_PROPERTY_DEFAULT_SUPERVISOR_RESOURCE_PROFILE_ID = "defaultSupervisorResourceProfileId";
  private String defaultSupervisorResourceProfileId;

  public static final String JSON_PROPERTY_MAX_WORKER_UNITS = "maxWorkerUnits";
  // Boxed Integer so that a missing value stays null. Nothing here checks the range, so zero or
  // negative values pass through unchanged.
  private Integer maxWorkerUnits;

  public static final String JSON_PROPERTY_MAX_SUPERVISOR_UNITS = "maxSupervisorUnits";
  private Integer maxSupervisorUnits;

  public static final String JSON_PROPERTY_MAX_ADDITIONAL_OVERHEAD_MEMORY = "maxAdditionalOverheadMemory";
  // Float, as in the example value 0.05. equals compares it with Float.equals, so 0.0f and -0.0f
  // count as different values.
  private Float maxAdditionalOverheadMemory;

  public static final String JSON_PROPERTY_AVAILABLE_GC_PROFILES = "availableGcProfiles";
  // In equals, the lists are compared element by element in order using
  // GcProfileDefinition.equals, so the same profiles in a different order make two environments
  // unequal.
  private List<GcProfileDefinition> availableGcProfiles = null;

  public static final String JSON_PROPERTY_DEFAULT_GC_PROFILE = "defaultGcProfile";
  // A plain identifier string, not a GcProfileDefinition. This class does not check that it names
  // one of availableGcProfiles.
  private String defaultGcProfile;

  public static final String JSON_PROPERTY_DEPRECATION_PERIOD_ANNOUNCED = "deprecationPeriodAnnounced";
  // OffsetDateTime equality checks both the local time and the offset, so 10:15+01:00 and 09:15Z
  // are the same instant yet make equals return false.
  private OffsetDateTime deprecationPeriodAnnounced;

  public static final String JSON_PROPERTY_DEPRECATION_PERIOD_END = "deprecationPeriodEnd";
  // Nothing in this class checks that this date falls after deprecationPeriodAnnounced; both may
  // be null independently.
  private OffsetDateTime deprecationPeriodEnd;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_DISPLAY_NAME = "displayName";
  private String displayName;

  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  // Leaves every field at its initial value, which is null for all thirteen, and gives Jackson a
  // way to create the object before filling it.
  public RuntimeEnvironment() {
  }

  /**
   * Identifiers for the resource profiles available for this runtime environment.
   * @return availableResourceProfileIds
   */

  @Nullable
  @ApiModelProperty(value = "Identifiers for the resource profiles available for this runtime environment.")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_RESOURCE_PROFILE_IDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getAvailableResourceProfileIds() {
    // Returns the stored list itself, not a copy, so a caller who adds to it changes this object
    // and its hashCode.
    return availableResourceProfileIds;
  }



  /**
   * Identifier for the default resource profile for workers in this runtime environment.
   * @return defaultWorkerResourceProfileId
   */

  @Nullable
  @ApiModelProperty(example = "HS1", value = "Identifier for the default resource profile for workers in this runtime environment.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_WORKER_RESOURCE_PROFILE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDefaultWorkerResourceProfileId() {
    // Returned as received; this class does not check that the id appears in
    // availableResourceProfileIds.
    return defaultWorkerResourceProfileId;
  }



  /**
   * Identifier for the default resource profile for supervisors in this runtime environment.
   * @return defaultSupervisorResourceProfileId
   */

  @Nullable
  @ApiModelProperty(example = "HS1", value = "Identifier for the default resource profile for supervisors in this runtime environment.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_SUPERVISOR_RESOURCE_PROFILE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDefaultSupervisorResourceProfileId() {
    return defaultSupervisorResourceProfileId;
  }

  // Fluent form of setMaxWorkerUnits that returns this so calls can chain, as in new
  // RuntimeEnvironment().maxWorkerUnits(15).maxSupervisorUnits(15).
  public RuntimeEnvironment maxWorkerUnits(Integer maxWorkerUnits) {

    this.maxWorkerUnits = maxWorkerUnits;
    return this;
  }

  /**
   * The maximum number of worker resource units available for this runtime environment.
   * @return maxWorkerUnits
   */

  @Nullable
  @ApiModelProperty(example = "15", value = "The maximum number of worker resource units available for this runtime environment.")
  @JsonProperty(JSON_PROPERTY_MAX_WORKER_UNITS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getMaxWorkerUnits() {
    // Null when the key was absent from the parsed JSON and the value was never set.
    return maxWorkerUnits;
  }


  // Makes the same assignment as the fluent maxWorkerUnits method but returns nothing, which is
  // the bean-style mutator form.
  public void setMaxWorkerUnits(Integer maxWorkerUnits) {
    this.maxWorkerUnits = maxWorkerUnits;
  }

  // Fluent counterpart of setMaxSupervisorUnits that returns this for chaining; no bounds check is
  // done.
  public RuntimeEnvironment maxSupervisorUnits(Integer maxSupervisorUnits) {

    this.maxSupervisorUnits = maxSupervisorUnits;
    return this;
  }

  /**
   * The maximum number of supervisor resource units available for this runtime environment.
   * @return maxSupervisorUnits
   */

  @Nullable
  @ApiModelProperty(example = "15", value = "The maximum number of supervisor resource units available for this runtime environment.")
  @JsonProperty(JSON_PROPERTY_MAX_SUPERVISOR_UNITS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getMaxSupervisorUnits() {
    return maxSupervisorUnits;
  }


  public void setMaxSupervisorUnits(Integer maxSupervisorUnits) {
    this.maxSupervisorUnits = maxSupervisorUnits;
  }

  /**
   * The maximum additional overhead memory available for supervisor and worker for this runtime environment.
   * @return maxAdditionalOverheadMemory
   */

  @Nullable
  @ApiModelProperty(example = "0.05", value = "The maximum additional overhead memory available for supervisor and worker for this runtime environment.")
  @JsonProperty(JSON_PROPERTY_MAX_ADDITIONAL_OVERHEAD_MEMORY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Float getMaxAdditionalOverheadMemory() {
    return maxAdditionalOverheadMemory;
  }



  /**
   * Identifiers for the GC profiles available for this runtime environment.
   * @return availableGcProfiles
   */

  @Nullable
  @ApiModelProperty(value = "Identifiers for the GC profiles available for this runtime environment.")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_GC_PROFILES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<GcProfileDefinition> getAvailableGcProfiles() {
    // Returns the stored list directly, which is null when the key was missing.
    return availableGcProfiles;
  }



  /**
   * Identifier of the default GC profile for this runtime environment.
   * @return defaultGcProfile
   */

  @Nullable
  @ApiModelProperty(example = "g1gc", value = "Identifier of the default GC profile for this runtime environment.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_GC_PROFILE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDefaultGcProfile() {
    return defaultGcProfile;
  }



  /**
   * Date this runtime environment was or will be deprecated. This is in ISO-8601 calendar system.
   * @return deprecationPeriodAnnounced
   */

  @Nullable
  @ApiModelProperty(value = "Date this runtime environment was or will be deprecated. This is in ISO-8601 calendar system.")
  @JsonProperty(JSON_PROPERTY_DEPRECATION_PERIOD_ANNOUNCED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getDeprecationPeriodAnnounced() {
    return deprecationPeriodAnnounced;
  }



  /**
   * Date this runtime environment is subject to removal. This is in ISO-8601 calendar system.
   * @return deprecationPeriodEnd
   */

  @Nullable
  @ApiModelProperty(value = "Date this runtime environment is subject to removal. This is in ISO-8601 calendar system.")
  @JsonProperty(JSON_PROPERTY_DEPRECATION_PERIOD_END)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getDeprecationPeriodEnd() {
    return deprecationPeriodEnd;
  }



  /**
   * Description of this runtime environment
   * @return description
   */

  @Nullable
  @ApiModelProperty(example = "Spark x.y.z, Java x, Scala y", value = "Description of this runtime environment")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDescription() {
    return description;
  }



  /**
   * Display name of this runtime environment
   * @return displayName
   */

  @Nullable
  @ApiModelProperty(example = "Batch x.y.z", value = "Display name of this runtime environment")
  @JsonProperty(JSON_PROPERTY_DISPLAY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDisplayName() {
    return displayName;
  }



  /**
   * Identifier for this runtime environment.
   * @return id
   */

  @Nullable
  @ApiModelProperty(example = "batch-x.y.z", value = "Identifier for this runtime environment.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getId() {
    return id;
  }




  // Value equality over all thirteen fields. The getClass test, rather than instanceof, means an
  // instance is never equal to an instance of a subclass.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RuntimeEnvironment runtimeEnvironment = (RuntimeEnvironment) o;
    // Objects.equals is null-safe, so two null fields count as equal, while null compared with any
    // value counts as different.
    return Objects.equals(this.availableResourceProfileIds, runtimeEnvironment.availableResourceProfileIds) &&
        Objects.equals(this.defaultWorkerResourceProfileId, runtimeEnvironment.defaultWorkerResourceProfileId) &&
        Objects.equals(this.defaultSupervisorResourceProfileId, runtimeEnvironment.defaultSupervisorResourceProfileId) &&
        Objects.equals(this.maxWorkerUnits, runtimeEnvironment.maxWorkerUnits) &&
        Objects.equals(this.maxSupervisorUnits, runtimeEnvironment.maxSupervisorUnits) &&
        Objects.equals(this.maxAdditionalOverheadMemory, runtimeEnvironment.maxAdditionalOverheadMemory) &&
        Objects.equals(this.availableGcProfiles, runtimeEnvironment.availableGcProfiles) &&
        Objects.equals(this.defaultGcProfile, runtimeEnvironment.defaultGcProfile) &&
        Objects.equals(this.deprecationPeriodAnnounced, runtimeEnvironment.deprecationPeriodAnnounced) &&
        Objects.equals(this.deprecationPeriodEnd, runtimeEnvironment.deprecationPeriodEnd) &&
        Objects.equals(this.description, runtimeEnvironment.description) &&
        Objects.equals(this.displayName, runtimeEnvironment.displayName) &&
        Objects.equals(this.id, runtimeEnvironment.id);
  }

  // Hashes the same thirteen fields that equals compares, so equal objects share a hash. If a
  // field changes after the object is put in a HashSet or used as a HashMap key, the object stays
  // filed under its old hash.
  @Override
  public int hashCode() {
    return Objects.hash(availableResourceProfileIds, defaultWorkerResourceProfileId, defaultSupervisorResourceProfileId, maxWorkerUnits, maxSupervisorUnits, maxAdditionalOverheadMemory, availableGcProfiles, defaultGcProfile, deprecationPeriodAnnounced, deprecationPeriodEnd, description, displayName, id);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one field per line, each indented four spaces inside the class
    // braces.
    StringBuilder sb = new StringBuilder();
    sb.append("class RuntimeEnvironment {\n");
    
    // Lists print via List.toString, for example [HS1, HS2]. Nested values go through
    // toIndentedString so that their own extra lines stay indented.
    sb.append("    availableResourceProfileIds: ").append(toIndentedString(availableResourceProfileIds)).append("\n");
    sb.append("    defaultWorkerResourceProfileId: ").append(toIndentedString(defaultWorkerResourceProfileId)).append("\n");
    sb.append("    defaultSupervisorResourceProfileId: ").append(toIndentedString(defaultSupervisorResourceProfileId)).append("\n");
    sb.append("    maxWorkerUnits: ").append(toIndentedString(maxWorkerUnits)).append("\n");
    sb.append("    maxSupervisorUnits: ").append(toIndentedString(maxSupervisorUnits)).append("\n");
    sb.append("    maxAdditionalOverheadMemory: ").append(toIndentedString(maxAdditionalOverheadMemory)).append("\n");
    sb.append("    availableGcProfiles: ").append(toIndentedString(availableGcProfiles)).append("\n");
    sb.append("    defaultGcProfile: ").append(toIndentedString(defaultGcProfile)).append("\n");
    sb.append("    deprecationPeriodAnnounced: ").append(toIndentedString(deprecationPeriodAnnounced)).append("\n");
    sb.append("    deprecationPeriodEnd: ").append(toIndentedString(deprecationPeriodEnd)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    displayName: ").append(toIndentedString(displayName)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the literal text null instead of causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four more spaces so nested multi-line output lines up.
    // For example, the text a, newline, b becomes a, newline, four spaces, b.
    return o.toString().replace("\n", "\n    ");
  }

}
