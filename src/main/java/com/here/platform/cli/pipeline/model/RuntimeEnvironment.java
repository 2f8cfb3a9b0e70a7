/*
 * Holds the details of one runtime environment as a mutable JSON data object: its identifier and
 * display text, the resource profile ids it offers, the defaults for workers and supervisors, unit
 * limits, a deprecation window and its GC profiles. Jackson annotations on each getter map a field
 * to the key in its constant, and the class-level order annotation fixes the output order. Of the
 * thirteen fields, only maxWorkerUnits and maxSupervisorUnits can be written through this class,
 * by a chaining method or a setter; the rest are only read through getters. equals, hashCode and
 * toString each cover all thirteen fields.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;

/**
 * Model representing details about a runtime environment.
 */
@ApiModel(description = "Model representing details about a runtime environment.")
@JsonPropertyOrder({
    RuntimeEnvironment.JSON_PROPERTY_ID,
    RuntimeEnvironment.JSON_PROPERTY_AVAILABLE_RESOURCE_PROFILE_IDS,
    RuntimeEnvironment.JSON_PROPERTY_DEFAULT_WORKER_RESOURCE_PROFILE_ID,
    RuntimeEnvironment.JSON_PROPERTY_DEFAULT_SUPERVISOR_RESOURCE_PROFILE_ID,
    RuntimeEnvironment.JSON_PROPERTY_MAX_WORKER_UNITS,
    RuntimeEnvironment.JSON_PROPERTY_MAX_SUPERVISOR_UNITS,
    RuntimeEnvironment.JSON_PROPERTY_MAX_ADDITIONAL_OVERHEAD_MEMORY,
    RuntimeEnvironment.JSON_PROPERTY_DESCRIPTION,
    RuntimeEnvironment.JSON_PROPERTY_DEPRECATION_PERIOD_ANNOUNCED,
    RuntimeEnvironment.JSON_PROPERTY_DEPRECATION_PERIOD_END,
    RuntimeEnvironment.JSON_PROPERTY_DISPLAY_NAME,
    RuntimeEnvironment.JSON_PROPERTY_DEFAULT_GC_PROFILE,
    RuntimeEnvironment.JSON_PROPERTY_AVAILABLE_GC_PROFILES
})
@JsonTypeName("RuntimeEnvironment")
public class RuntimeEnvironment {
  // The JSON_PROPERTY constants serve both the class-level order list and each getter's
  // JsonProperty annotation, so one string edit renames the key everywhere Jackson uses it for
  // this class.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_AVAILABLE_RESOURCE_PROFILE_IDS =
      "availableResourceProfileIds";
  // Starts as null rather than an empty list, so a new instance holds null until a list is
  // assigned, and equals treats that null as different from an empty list.
  private List<String> availableResourceProfileIds = null;

  public static final String JSON_PROPERTY_DEFAULT_WORKER_RESOURCE_PROFILE_ID =
      "defaultWorkerResourceProfileId";
  // Holds one profile id as plain text; the class keeps no link between it and
  // availableResourceProfileIds, so any consistency between the two comes from the data supplied.
  private String defaultWorkerResourceProfileId;

  public static final String JSON_PROPERTY_DEFAULT_SUPERVISOR_RESOURCE_PROFILE_ID =
      "defaultSupervisorResourceProfileId";
  private String defaultSupervisorResourceProfileId;

  public static final String JSON_PROPERTY_MAX_WORKER_UNITS = "maxWorkerUnits";
  // The unit limits are boxed Integer, so null marks a limit that was never set rather than a
  // limit of zero.
  private Integer maxWorkerUnits;

  public static final String JSON_PROPERTY_MAX_SUPERVISOR_UNITS = "maxSupervisorUnits";
  private Integer maxSupervisorUnits;

  public static final String JSON_PROPERTY_MAX_ADDITIONAL_OVERHEAD_MEMORY = "maxAdditionalOverheadMemory";
  // Stored as a Float with no unit attached in this class; it can only be read, through
  // getMaxAdditionalOverheadMemory, because no setter or chaining method writes it.
  private Float maxAdditionalOverheadMemory;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_DEPRECATION_PERIOD_ANNOUNCED =
      "deprecationPeriodAnnounced";
  // The two deprecation timestamps keep their UTC offset, and OffsetDateTime.equals compares local
  // date-time and offset, so 10:15+01:00 and 09:15Z, which are the same instant, make two
  // otherwise identical objects unequal.
  private OffsetDateTime deprecationPeriodAnnounced;

  public static final String JSON_PROPERTY_DEPRECATION_PERIOD_END = "deprecationPeriodEnd";
  private OffsetDateTime deprecationPeriodEnd;

  public static final String JSON_PROPERTY_DISPLAY_NAME = "displayName";
  private String displayName;

  public static final String JSON_PROPERTY_DEFAULT_GC_PROFILE = "defaultGcProfile";
  private String defaultGcProfile;

  public static final String JSON_PROPERTY_AVAILABLE_GC_PROFILES = "availableGcProfiles";
  // Also null until assigned; the element type GcProfileDefinition decides how its entries compare
  // in equals and print in toString.
  private List<GcProfileDefinition> availableGcProfiles = null;

  /**
   * Identifier for the runtime environment. Use this value when creating a pipeline template.
   *
   * @return id
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "batch-x.y.z",
      value =
          "Identifier for the runtime environment.  Use this value when creating a pipeline template.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  /**
   * Identifiers for the resource profiles available for this runtime environment.
   *
   * @return availableResourceProfileIds
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Identifiers for the resource profiles available for this runtime environment.")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_RESOURCE_PROFILE_IDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAvailableResourceProfileIds() {
    // Returns the stored list itself, so a caller that mutates it changes this object's state, its
    // equality and its hash.
    return availableResourceProfileIds;
  }

  /**
   * Identifier for the default resource profile for workers in this runtime environment.
   *
   * @return defaultWorkerResourceProfileId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "HS1",
      value =
          "Identifier for the default resource profile for workers in this runtime environment.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_WORKER_RESOURCE_PROFILE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDefaultWorkerResourceProfileId() {
    return defaultWorkerResourceProfileId;
  }

  /**
   * Identifier for the default resource profile for supervisors in this runtime environment.
   *
   * @return defaultSupervisorResourceProfileId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "HS1",
      value =
          "Identifier for the default resource profile for supervisors in this runtime environment.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_SUPERVISOR_RESOURCE_PROFILE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDefaultSupervisorResourceProfileId() {
    return defaultSupervisorResourceProfileId;
  }

  // Chaining variant of setMaxWorkerUnits: it assigns and returns this, so new
  // RuntimeEnvironment().maxWorkerUnits(15).maxSupervisorUnits(15) sets both limits in one
  // expression.
  public RuntimeEnvironment maxWorkerUnits(Integer maxWorkerUnits) {

    this.maxWorkerUnits = maxWorkerUnits;
    return this;
  }

  /**
   * The maximum number of worker resource units available for this runtime environment.
   *
   * @return maxWorkerUnits
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "15",
      value = "The maximum number of worker resource units available for this runtime environment.")
  @JsonProperty(JSON_PROPERTY_MAX_WORKER_UNITS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getMaxWorkerUnits() {
    return maxWorkerUnits;
  }

  // Void setter for the same field, the form used by bean-style callers; no range check is
  // applied, so negative or null values are stored as given.
  public void setMaxWorkerUnits(Integer maxWorkerUnits) {
    this.maxWorkerUnits = maxWorkerUnits;
  }

  // Chaining variant of setMaxSupervisorUnits, returning this for further calls.
  public RuntimeEnvironment maxSupervisorUnits(Integer maxSupervisorUnits) {

    this.maxSupervisorUnits = maxSupervisorUnits;
    return this;
  }

  /**
   * The maximum number of supervisor resource units available for this runtime environment.
   *
   * @return maxSupervisorUnits
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "15",
      value = "The maximum number of supervisor resource units available for this runtime environment.")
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
   *
   * @return maxAdditionalOverheadMemory
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "0.05",
      value = "The maximum additional overhead memory available for supervisor and "
              + "worker for this runtime environment.")
  @JsonProperty(JSON_PROPERTY_MAX_ADDITIONAL_OVERHEAD_MEMORY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Float getMaxAdditionalOverheadMemory() {
    return maxAdditionalOverheadMemory;
  }

  /**
   * Description of this runtime environment.
   *
   * @return description
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "Spark x.y.z, Java x, Scala y",
      value = "Description of this runtime environment.")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDescription() {
    return description;
  }

  /**
   * Date this runtime environment was or will be deprecated. This is in ISO-8601 calendar system.
   *
   * @return deprecationPeriodAnnounced
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "2007-12-03T10:15:30+01:00",
      value =
          "Date this runtime environment was or will be deprecated. This is in ISO-8601 calendar system.")
  @JsonProperty(JSON_PROPERTY_DEPRECATION_PERIOD_ANNOUNCED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getDeprecationPeriodAnnounced() {
    return deprecationPeriodAnnounced;
  }

  /**
   * Date this runtime environment is subject to removal. This is in ISO-8601 calendar system.
   *
   * @return deprecationPeriodEnd
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "2007-12-03T10:15:30+01:00",
      value = "Date this runtime environment is subject to removal. This is in ISO-8601 calendar "
          + "system.")
  @JsonProperty(JSON_PROPERTY_DEPRECATION_PERIOD_END)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getDeprecationPeriodEnd() {
    return deprecationPeriodEnd;
  }

  /**
   * Display name of this runtime environment.
   *
   * @return displayName
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "Batch x.y.z", value = "Display name of this runtime environment.")
  @JsonProperty(JSON_PROPERTY_DISPLAY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDisplayName() {
    return displayName;
  }

  /**
   * Identifier of the default GC profile for this runtime environment.
   *
   * @return defaultGcProfile
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "g1gc",
      value = "Identifier of the default GC profile for this runtime environment.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_GC_PROFILE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDefaultGcProfile() {
    return defaultGcProfile;
  }

  /**
   * Identifiers for the GC profiles available for this runtime environment.
   *
   * @return availableGcProfiles
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Identifiers for the GC profiles available for this runtime environment.")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_GC_PROFILES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<GcProfileDefinition> getAvailableGcProfiles() {
    // Like the other list getter, it hands back the stored reference, which is null on a new
    // instance.
    return availableGcProfiles;
  }

  /**
   * Return true if this RuntimeEnvironment object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass equality instead of instanceof keeps a subclass from ever equaling a
    // RuntimeEnvironment, so equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RuntimeEnvironment runtimeEnvironment = (RuntimeEnvironment) o;
    // Compares field by field with Objects.equals: two nulls match, and lists match only when they
    // hold equal elements in the same order, so ["HS1","HS2"] differs from ["HS2","HS1"]; Float
    // fields use Float.equals, so NaN matches NaN.
    return Objects.equals(this.id, runtimeEnvironment.id)
        && Objects.equals(
            this.availableResourceProfileIds, runtimeEnvironment.availableResourceProfileIds)
        && Objects.equals(
            this.defaultWorkerResourceProfileId, runtimeEnvironment.defaultWorkerResourceProfileId)
        && Objects.equals(
            this.defaultSupervisorResourceProfileId,
            runtimeEnvironment.defaultSupervisorResourceProfileId)
        && Objects.equals(this.maxWorkerUnits, runtimeEnvironment.maxWorkerUnits)
        && Objects.equals(this.maxSupervisorUnits, runtimeEnvironment.maxSupervisorUnits)
        && Objects.equals(this.maxAdditionalOverheadMemory, runtimeEnvironment.maxAdditionalOverheadMemory)
        && Objects.equals(this.description, runtimeEnvironment.description)
        && Objects.equals(
            this.deprecationPeriodAnnounced, runtimeEnvironment.deprecationPeriodAnnounced)
        && Objects.equals(this.deprecationPeriodEnd, runtimeEnvironment.deprecationPeriodEnd)
        && Objects.equals(this.displayName, runtimeEnvironment.displayName)
        && Objects.equals(this.defaultGcProfile, runtimeEnvironment.defaultGcProfile)
        && Objects.equals(this.availableGcProfiles, runtimeEnvironment.availableGcProfiles);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects share a hash; since the
    // lists are returned by reference, mutating one after using the object as a HashSet element or
    // HashMap key leaves it filed under a stale hash.
    return Objects.hash(
        id,
        availableResourceProfileIds,
        defaultWorkerResourceProfileId,
        defaultSupervisorResourceProfileId,
        maxWorkerUnits,
        maxSupervisorUnits,
            maxAdditionalOverheadMemory,
        description,
        deprecationPeriodAnnounced,
        deprecationPeriodEnd,
        displayName,
        defaultGcProfile,
        availableGcProfiles);
  }

  @Override
  public String toString() {
    // Produces a debug text with one indented line per field, in the same order as the JSON
    // property order, passing every value through toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class RuntimeEnvironment {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    // List values print through their own toString, and any newline inside that text is indented
    // by toIndentedString.
    sb.append("    availableResourceProfileIds: ")
        .append(toIndentedString(availableResourceProfileIds))
        .append("\n");
    sb.append("    defaultWorkerResourceProfileId: ")
        .append(toIndentedString(defaultWorkerResourceProfileId))
        .append("\n");
    sb.append("    defaultSupervisorResourceProfileId: ")
        .append(toIndentedString(defaultSupervisorResourceProfileId))
        .append("\n");
    sb.append("    maxWorkerUnits: ").append(toIndentedString(maxWorkerUnits)).append("\n");
    sb.append("    maxSupervisorUnits: ").append(toIndentedString(maxSupervisorUnits)).append("\n");
    // The value prints through Float.toString, so 0.05f shows as 0.05 and an unset value shows as
    // null.
    sb.append("    maxAdditionalOverheadMemory: ").append(toIndentedString(maxAdditionalOverheadMemory)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    deprecationPeriodAnnounced: ")
        .append(toIndentedString(deprecationPeriodAnnounced))
        .append("\n");
    sb.append("    deprecationPeriodEnd: ")
        .append(toIndentedString(deprecationPeriodEnd))
        .append("\n");
    sb.append("    displayName: ").append(toIndentedString(displayName)).append("\n");
    sb.append("    defaultGcProfile: ").append(toIndentedString(defaultGcProfile)).append("\n");
    // Any newline in the printed GC profile list is indented the same way, keeping nested lines
    // under this field.
    sb.append("    availableGcProfiles: ")
        .append(toIndentedString(availableGcProfiles))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as the word null instead of throwing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so a nested value printing "x {\n  y\n}" appears as "x
    // {\n      y\n    }", indented under its field.
    return o.toString().replace("\n", "\n    ");
  }
}
