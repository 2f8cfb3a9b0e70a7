/*
 * Holds one resource profile as a JSON-mapped data object: an id, two display strings and three
 * per-unit sizes for CPU, memory in GiB and disk in GiB. Jackson maps the fields through the
 * annotated getters, using the property names held in the JSON_PROPERTY constants. Java callers
 * fill an instance with either the chaining methods, which return this, or the plain setters.
 * Every field may be null, and equals, hashCode and toString each cover all six fields in the same
 * order.
 */
package com.here.platform.cli.pipeline.v3.model;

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
  // Fixes the order in which Jackson writes the properties, so serialized output lists id first
  // and diskInGiBPerUnit last whatever the order of the getters.
  ResourceProfile.JSON_PROPERTY_ID,
  ResourceProfile.JSON_PROPERTY_LABEL,
  ResourceProfile.JSON_PROPERTY_NAME,
  ResourceProfile.JSON_PROPERTY_CPU_PER_UNIT,
  ResourceProfile.JSON_PROPERTY_MEMORY_IN_GI_B_PER_UNIT,
  ResourceProfile.JSON_PROPERTY_DISK_IN_GI_B_PER_UNIT
})
@JsonTypeName("ResourceProfile")
public class ResourceProfile {
  // Each JSON_PROPERTY constant is the key used both in @JsonPropertyOrder and in the matching
  // getter's @JsonProperty, so changing a constant renames that JSON key in both places at once.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_LABEL = "label";
  private String label;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_CPU_PER_UNIT = "cpuPerUnit";
  // The three sizes are boxed Float rather than float, so a value that was never set stays null
  // instead of reading as 0; callers that unbox them must check for null first.
  private Float cpuPerUnit;

  public static final String JSON_PROPERTY_MEMORY_IN_GI_B_PER_UNIT = "memoryInGiBPerUnit";
  private Float memoryInGiBPerUnit;

  public static final String JSON_PROPERTY_DISK_IN_GI_B_PER_UNIT = "diskInGiBPerUnit";
  private Float diskInGiBPerUnit;

  public ResourceProfile() {}

  /**
   * Identifier for the resource profile.  Use this value when creating a pipeline template.
   * @return id
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "profileId", value = "Identifier for the resource profile.  Use this value when creating a pipeline template.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getId() {
    // id has no setter or chaining method in this class, so Java callers can read it but not
    // assign it.
    return id;
  }


  // Chaining setter: new ResourceProfile().label("a").name("b") yields one object with both fields
  // set, because each call returns the same instance.
  public ResourceProfile label(String label) {
    this.label = label;
    return this;
  }

  /**
   * Label for the resource profile.
   * @return label
   **/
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
   * @return name
   **/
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
   * @return cpuPerUnit
   **/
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
   * @return memoryInGiBPerUnit
   **/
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
   * @return diskInGiBPerUnit
   **/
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


  // Two profiles are equal only when they are the same class and all six fields match, with two
  // nulls counting as equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceProfile resourceProfile = (ResourceProfile) o;
    // Float fields compare through Float.equals, so NaN equals NaN while 0.0f and -0.0f are
    // unequal, unlike with the == operator.
    return Objects.equals(this.id, resourceProfile.id) &&
        Objects.equals(this.label, resourceProfile.label) &&
        Objects.equals(this.name, resourceProfile.name) &&
        Objects.equals(this.cpuPerUnit, resourceProfile.cpuPerUnit) &&
        Objects.equals(this.memoryInGiBPerUnit, resourceProfile.memoryInGiBPerUnit) &&
        Objects.equals(this.diskInGiBPerUnit, resourceProfile.diskInGiBPerUnit);
  }

  // Hashes the same six fields that equals compares, so equal profiles get equal hash codes; the
  // two field lists must change together for profiles to work as map keys.
  @Override
  public int hashCode() {
    return Objects.hash(id, label, name, cpuPerUnit, memoryInGiBPerUnit, diskInGiBPerUnit);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceProfile {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    label: ").append(toIndentedString(label)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    // Null fields print as the text null through toIndentedString instead of throwing, so toString
    // works on a partly filled profile.
    sb.append("    cpuPerUnit: ").append(toIndentedString(cpuPerUnit)).append("\n");
    sb.append("    memoryInGiBPerUnit: ").append(toIndentedString(memoryInGiBPerUnit)).append("\n");
    sb.append("    diskInGiBPerUnit: ").append(toIndentedString(diskInGiBPerUnit)).append("\n");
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
    // For "a\nb" the result is "a\n    b", which lines the second line up with the field inside
    // the printed braces.
    return o.toString().replace("\n", "\n    ");
  }

}
