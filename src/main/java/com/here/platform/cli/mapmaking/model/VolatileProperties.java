/*
 * Holds the scale of a volatile layer as a mutable bean of two fields, a redundancy mode and a
 * storage capacity in megabytes, which Jackson reads and writes in the order dataRedundancy then
 * storageCapacityMb. Values come in through chaining setters that return this or through plain
 * setters, and nothing here checks the documented range or multiples of 100. equals, hashCode and
 * toString all cover both fields, so two instances with the same mode and capacity compare equal.
 */
package com.here.platform.cli.mapmaking.model;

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

/** Properties that define the scale of the volatile layer. */
@ApiModel(description = "Properties that define the scale of the volatile layer.")
@JsonPropertyOrder({
  // This order fixes the key order of the written JSON, so reordering it changes the serialized
  // text.
  VolatileProperties.JSON_PROPERTY_DATA_REDUNDANCY,
  VolatileProperties.JSON_PROPERTY_STORAGE_CAPACITY_MB
})
@JsonTypeName("VolatileProperties")
public class VolatileProperties {
  /**
   * Volatile storage provision mode.
   */
  public enum DataRedundancyEnum {
    /**
     * Each constant carries the string used on the wire, so the constant names themselves never
     * appear in JSON.
     */
    SINGLE_INSTANCE("single-instance"),
    MULTI_INSTANCE("multi-instance");

    private String value;

    DataRedundancyEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes the enum through this getter, so MULTI_INSTANCE is written as
     * "multi-instance".
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson reads the enum through this method, so a JSON value that matches no constant fails
     * deserialization with the exception below.
     */
    @JsonCreator
    public static DataRedundancyEnum fromValue(String value) {
      // Case-sensitive scan over both constants: "single-instance" gives SINGLE_INSTANCE, while
      // "SINGLE_INSTANCE" or null matches nothing, since b.value.equals(null) is false.
      for (DataRedundancyEnum b : DataRedundancyEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_DATA_REDUNDANCY = "dataRedundancy";
  private DataRedundancyEnum dataRedundancy;

  public static final String JSON_PROPERTY_STORAGE_CAPACITY_MB = "storageCapacityMb";
  private Integer storageCapacityMb;

  // Chaining form, e.g. new
  // VolatileProperties().dataRedundancy(DataRedundancyEnum.SINGLE_INSTANCE).storageCapacityMb(500).
  public VolatileProperties dataRedundancy(DataRedundancyEnum dataRedundancy) {
    this.dataRedundancy = dataRedundancy;
    return this;
  }

  /**
   * Volatile storage provision mode.
   *
   * @return dataRedundancy
   */
  @Nullable
  @ApiModelProperty(example = "volatile", value = "Volatile storage provision mode.")
  @JsonProperty(JSON_PROPERTY_DATA_REDUNDANCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public DataRedundancyEnum getDataRedundancy() {
    return dataRedundancy;
  }

  public void setDataRedundancy(DataRedundancyEnum dataRedundancy) {
    this.dataRedundancy = dataRedundancy;
  }

  public VolatileProperties storageCapacityMb(Integer storageCapacityMb) {
    this.storageCapacityMb = storageCapacityMb;
    return this;
  }

  /**
   * Capacity of volatile storage in MB. Value should be divisible by 100. The minimum is 100, the
   * maximum is 21000 MB.
   *
   * @return storageCapacityMb
   */
  @ApiModelProperty(
      example = "100",
      required = true,
      value =
          "Capacity of volatile storage in MB. Value should be divisible by 100."
              + " The minimum is 100, the maximum is 21000 MB.")
  @JsonProperty(JSON_PROPERTY_STORAGE_CAPACITY_MB)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Integer getStorageCapacityMb() {
    // With ALWAYS on this getter a null capacity is still written as "storageCapacityMb": null,
    // whereas dataRedundancy uses USE_DEFAULTS and follows the mapper's own inclusion setting.
    return storageCapacityMb;
  }

  public void setStorageCapacityMb(Integer storageCapacityMb) {
    this.storageCapacityMb = storageCapacityMb;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes rather than using instanceof means an instance of a subclass never equals
    // a VolatileProperties.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VolatileProperties volatileProperties = (VolatileProperties) o;
    return Objects.equals(this.dataRedundancy, volatileProperties.dataRedundancy)
        && Objects.equals(this.storageCapacityMb, volatileProperties.storageCapacityMb);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal objects get equal hash codes even
    // when fields are null.
    return Objects.hash(dataRedundancy, storageCapacityMb);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VolatileProperties {\n");
    sb.append("    dataRedundancy: ").append(toIndentedString(dataRedundancy)).append("\n");
    sb.append("    storageCapacityMb: ").append(toIndentedString(storageCapacityMb)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the literal "null"; otherwise each newline in nested output gains
    // four spaces of indent.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
