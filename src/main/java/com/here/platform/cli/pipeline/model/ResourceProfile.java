/*
 * Holds one resource profile as a mutable JSON data object: an id, a label, a name and three
 * per-unit amounts for cpu, memory and disk. Jackson annotations on the getters bind each field to
 * the JSON key kept in its matching constant, and the class-level order annotation fixes the key
 * order on output. Callers fill an instance either with the chaining methods, which return the
 * same instance, or with the void setters, while id has only a getter. equals, hashCode and
 * toString all read the same six fields.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Model representing details about a resource profile.
 */
@ApiModel(description = "Model representing details about a resource profile.")
@JsonPropertyOrder({
    ResourceProfile.JSON_PROPERTY_ID,
    ResourceProfile.JSON_PROPERTY_LABEL,
    ResourceProfile.JSON_PROPERTY_NAME,
    ResourceProfile.JSON_PROPERTY_CPU_PER_UNIT,
    ResourceProfile.JSON_PROPERTY_MEMORY_IN_GI_B_PER_UNIT,
    ResourceProfile.JSON_PROPERTY_DISK_IN_GI_B_PER_UNIT
})
@JsonTypeName("ResourceProfile")
public class ResourceProfile {
  // Each JSON_PROPERTY constant is used by both the class-level property order and the getter's
  // JsonProperty annotation, so changing the string here renames the key in both places at once.
  public static final String JSON_PROPERTY_ID = "id";
  // No setter or chaining method in this class writes id, so code using this API can read it but
  // not assign it.
  private String id;

  public static final String JSON_PROPERTY_LABEL = "label";
  private String label;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_CPU_PER_UNIT = "cpuPerUnit";
  // The three amounts are boxed Float rather than float, so null stands for an amount that was
  // never set, which is distinct from 0.0.
  private Float cpuPerUnit;

  public static final String JSON_PROPERTY_MEMORY_IN_GI_B_PER_UNIT = "memoryInGiBPerUnit";
  private Float memoryInGiBPerUnit;

  public static final String JSON_PROPERTY_DISK_IN_GI_B_PER_UNIT = "diskInGiBPerUnit";
  private Float diskInGiBPerUnit;

  /**
   * Identifier for the resource profile. Use this value when creating a pipeline template.
   *
   * @return id
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "profileId",
      value =
          "Identifier for the resource profile.  Use this value when creating a pipeline template.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  // Chaining variant of setLabel: it assigns and returns this, so calls such as new
  // ResourceProfile().label("a").name("b") build one object in a single expression.
  public ResourceProfile label(String label) {

    this.label = label;
    return this;
  }

  /**
   * Label for the resource profile.
   *
   * @return label
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "User-friendly label for display", value = "Label for the resource profile.")
  @JsonProperty(JSON_PROPERTY_LABEL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public ResourceProfile name(String name) {

    this.name = name;
    return this;
  }

  /**
   * Name for the resource profile.
   *
   * @return name
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "Description of the profile", value = "Name for the resource profile.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ResourceProfile cpuPerUnit(Float cpuPerUnit) {

    this.cpuPerUnit = cpuPerUnit;
    return this;
  }

  /**
   * The number of cpus per resource unit.
   *
   * @return cpuPerUnit
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "1", value = "The number of cpus per resource unit.")
  @JsonProperty(JSON_PROPERTY_CPU_PER_UNIT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Float getCpuPerUnit() {
    return cpuPerUnit;
  }

  public void setCpuPerUnit(Float cpuPerUnit) {
    this.cpuPerUnit = cpuPerUnit;
  }

  public ResourceProfile memoryInGiBPerUnit(Float memoryInGiBPerUnit) {

    this.memoryInGiBPerUnit = memoryInGiBPerUnit;
    return this;
  }

  /**
   * The amount of memory (in GiB) per resource unit.
   *
   * @return memoryInGiBPerUnit
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "3.5", value = "The amount of memory (in GiB) per resource unit.")
  @JsonProperty(JSON_PROPERTY_MEMORY_IN_GI_B_PER_UNIT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Float getMemoryInGiBPerUnit() {
    return memoryInGiBPerUnit;
  }

  public void setMemoryInGiBPerUnit(Float memoryInGiBPerUnit) {
    this.memoryInGiBPerUnit = memoryInGiBPerUnit;
  }

  public ResourceProfile diskInGiBPerUnit(Float diskInGiBPerUnit) {

    this.diskInGiBPerUnit = diskInGiBPerUnit;
    return this;
  }

  /**
   * The amount of disk (in GiB) per resource unit.
   *
   * @return diskInGiBPerUnit
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "3.5", value = "The amount of disk (in GiB) per resource unit.")
  @JsonProperty(JSON_PROPERTY_DISK_IN_GI_B_PER_UNIT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Float getDiskInGiBPerUnit() {
    return diskInGiBPerUnit;
  }

  public void setDiskInGiBPerUnit(Float diskInGiBPerUnit) {
    this.diskInGiBPerUnit = diskInGiBPerUnit;
  }

  /**
   * Return true if this ResourceProfile object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // a plain ResourceProfile, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceProfile resourceProfile = (ResourceProfile) o;
    // Objects.equals treats two nulls as equal, and for the Float fields it uses Float.equals, so
    // NaN equals NaN while 0.0f and -0.0f count as different.
    return Objects.equals(this.id, resourceProfile.id)
        && Objects.equals(this.label, resourceProfile.label)
        && Objects.equals(this.name, resourceProfile.name)
        && Objects.equals(this.cpuPerUnit, resourceProfile.cpuPerUnit)
        && Objects.equals(this.memoryInGiBPerUnit, resourceProfile.memoryInGiBPerUnit)
        && Objects.equals(this.diskInGiBPerUnit, resourceProfile.diskInGiBPerUnit);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects get equal hashes; because
    // every field is mutable, changing one after the object is placed in a hash-based collection
    // leaves it filed under its old hash.
    return Objects.hash(id, label, name, cpuPerUnit, memoryInGiBPerUnit, diskInGiBPerUnit);
  }

  @Override
  public String toString() {
    // Builds a multi-line debug text with one indented "field: value" line per field, in the same
    // order as the JSON property order.
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceProfile {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    label: ").append(toIndentedString(label)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    cpuPerUnit: ").append(toIndentedString(cpuPerUnit)).append("\n");
    sb.append("    memoryInGiBPerUnit: ").append(toIndentedString(memoryInGiBPerUnit)).append("\n");
    sb.append("    diskInGiBPerUnit: ").append(toIndentedString(diskInGiBPerUnit)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of causing a NullPointerException in toString.
    if (o == null) {
      return "null";
    }
    // Each newline inside the value gets four spaces after it, so a value "a\nb" prints as "a"
    // followed by "    b", aligned under the field line it belongs to.
    return o.toString().replace("\n", "\n    ");
  }
}
