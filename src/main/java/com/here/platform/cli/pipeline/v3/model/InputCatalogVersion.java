/*
 * Describes one input catalog version for a job: a processing type drawn from a fixed set of three
 * JSON strings, plus two optional Long version numbers. Jackson writes the enum with getValue and
 * reads it back with fromValue, so the JSON text, not the constant name, is what goes over the
 * wire. The fluent setters return this for chaining, and equality, hashing and toString cover all
 * three fields together.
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

/**
 * Version of an input catalog that a job processes, and how it is processed.
 */
@ApiModel(description = "Version of an input catalog that a job processes, and how it is processed.")
@JsonPropertyOrder({
  InputCatalogVersion.JSON_PROPERTY_PROCESSING_TYPE,
  InputCatalogVersion.JSON_PROPERTY_VERSION,
  InputCatalogVersion.JSON_PROPERTY_SINCE_VERSION
})
@JsonTypeName("InputCatalogVersion")
public class InputCatalogVersion {
  /**
   * Gets or Sets processingType
   */
  public enum ProcessingTypeEnum {
    CHANGES("changes"),

    REPROCESS("reprocess"),

    NOCHANGES("noChanges");

    /**
     * Holds the JSON text for each constant, which differs in case from the constant name; for
     * example, NOCHANGES maps to "noChanges".
     */
    private String value;

    ProcessingTypeEnum(String value) {
      this.value = value;
    }

    /**
     * Makes getValue the serialized form, so writing REPROCESS produces "reprocess".
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static ProcessingTypeEnum fromValue(String value) {
      // Scans the three constants in turn and needs an exact, case-sensitive match: "noChanges"
      // yields NOCHANGES, while "nochanges" or "NOCHANGES" match nothing.
      for (ProcessingTypeEnum b : ProcessingTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Reached for any text that matches no constant, including null, because
      // b.value.equals(null) is false; the message then reads Unexpected value 'null'.
      // Deserializing an unknown processingType therefore fails instead of leaving the field null.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_PROCESSING_TYPE = "processingType";
  private ProcessingTypeEnum processingType;

  public static final String JSON_PROPERTY_VERSION = "version";
  // A boxed Long rather than a long, so an absent version stays null instead of becoming 0; the
  // same holds for sinceVersion.
  private Long version;

  public static final String JSON_PROPERTY_SINCE_VERSION = "sinceVersion";
  private Long sinceVersion;

  public InputCatalogVersion() {
  }

  public InputCatalogVersion processingType(ProcessingTypeEnum processingType) {
    this.processingType = processingType;
    return this;
  }

  /**
   * Get processingType
   * @return processingType
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PROCESSING_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public ProcessingTypeEnum getProcessingType() {
    return processingType;
  }


  public void setProcessingType(ProcessingTypeEnum processingType) {
    this.processingType = processingType;
  }


  public InputCatalogVersion version(Long version) {
    this.version = version;
    return this;
  }

  /**
   * Get version
   * @return version
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getVersion() {
    return version;
  }


  public void setVersion(Long version) {
    this.version = version;
  }


  public InputCatalogVersion sinceVersion(Long sinceVersion) {
    this.sinceVersion = sinceVersion;
    return this;
  }

  /**
   * Get sinceVersion
   * @return sinceVersion
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SINCE_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getSinceVersion() {
    return sinceVersion;
  }


  public void setSinceVersion(Long sinceVersion) {
    this.sinceVersion = sinceVersion;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InputCatalogVersion inputCatalogVersion = (InputCatalogVersion) o;
    // All three fields must match, so two objects with the same version but different processing
    // types are unequal.
    return Objects.equals(this.processingType, inputCatalogVersion.processingType) &&
        Objects.equals(this.version, inputCatalogVersion.version) &&
        Objects.equals(this.sinceVersion, inputCatalogVersion.sinceVersion);
  }

  @Override
  public int hashCode() {
    return Objects.hash(processingType, version, sinceVersion);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class InputCatalogVersion {\n");
    // The enum prints through its toString, which returns the JSON text, such as changes, rather
    // than the constant name CHANGES.
    sb.append("    processingType: ").append(toIndentedString(processingType)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    sinceVersion: ").append(toIndentedString(sinceVersion)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
