/*
 * Holds the outcome of schema validation checks for one module as a Jackson-mapped bean: seven
 * nullable Boolean flags, one per named check, plus a required module kind. Each property has a
 * fluent method that sets it and returns the same instance for chaining, a plain bean setter, and
 * an annotated getter that drives JSON output. Equality, hashing and the multi-line text form all
 * cover the same eight fields. The nested ModuleEnum converts between its lowercase wire strings
 * and its constants in both directions.
 */
package com.here.platform.cli.artifact.model;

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

/**
 * Describes a list of validators that applied to a specific schema module. For &#39;proto&#39;
 * module applicable validators are: &#39;googleStyle&#39;, &#39;fileExtension&#39;,
 * &#39;backwardsCompatibility&#39;, &#39;majorVersionInPackage&#39;. For &#39;ds&#39;:
 * &#39;packageConsistency&#39;. For &#39;json&#39;: &#39;jsonSchema&#39;, &#39;jsonSyntax&#39;
 */
@ApiModel(
    description =
        "Describes a list of validators that applied to a specific schema module. For 'proto' module applicable validators are: 'googleStyle', 'fileExtension', 'backwardsCompatibility', 'majorVersionInPackage'. For 'ds': 'packageConsistency'. For 'json': 'jsonSchema', 'jsonSyntax'"
)
@JsonPropertyOrder({
  // Serialized JSON lists the properties in this order; Jackson writes any property missing from
  // this list after the listed ones.
  SchemaValidationResults.JSON_PROPERTY_BACKWARDS_COMPATIBILITY,
  SchemaValidationResults.JSON_PROPERTY_FILE_EXTENSION,
  SchemaValidationResults.JSON_PROPERTY_GOOGLE_STYLE,
  SchemaValidationResults.JSON_PROPERTY_MAJOR_VERSION_IN_PACKAGE,
  SchemaValidationResults.JSON_PROPERTY_JSON_SCHEMA,
  SchemaValidationResults.JSON_PROPERTY_JSON_SYNTAX,
  SchemaValidationResults.JSON_PROPERTY_MODULE,
  SchemaValidationResults.JSON_PROPERTY_PACKAGE_CONSISTENCY
})
@JsonTypeName("SchemaValidationResults")
public class SchemaValidationResults {
  // Each JSON_PROPERTY_* constant is the wire name used by both the property order list and the
  // getter's JsonProperty, so changing a JSON key means changing only this string. A null Boolean
  // field means the flag was not set or not sent, which is distinct from false.
  public static final String JSON_PROPERTY_BACKWARDS_COMPATIBILITY = "backwardsCompatibility";
  private Boolean backwardsCompatibility;

  public static final String JSON_PROPERTY_FILE_EXTENSION = "fileExtension";
  private Boolean fileExtension;

  public static final String JSON_PROPERTY_GOOGLE_STYLE = "googleStyle";
  private Boolean googleStyle;

  public static final String JSON_PROPERTY_MAJOR_VERSION_IN_PACKAGE = "majorVersionInPackage";
  private Boolean majorVersionInPackage;

  public static final String JSON_PROPERTY_JSON_SCHEMA = "jsonSchema";
  private Boolean jsonSchema;

  public static final String JSON_PROPERTY_JSON_SYNTAX = "jsonSyntax";
  private Boolean jsonSyntax;

  public static final String JSON_PROPERTY_MODULE = "module";
  // The only property whose getter uses Include.ALWAYS, so a null module is still written as an
  // explicit null, while every Boolean getter uses USE_DEFAULTS and follows whatever inclusion the
  // ObjectMapper or class configuration sets.
  private ModuleEnum module;

  public static final String JSON_PROPERTY_PACKAGE_CONSISTENCY = "packageConsistency";
  private Boolean packageConsistency;

  // Fluent variant of the setter: assigns and returns this, so calls can be chained, e.g. new
  // SchemaValidationResults().module(ModuleEnum.PROTO).googleStyle(true).
  public SchemaValidationResults backwardsCompatibility(Boolean backwardsCompatibility) {

    this.backwardsCompatibility = backwardsCompatibility;
    return this;
  }

  /**
   * Get backwardsCompatibility
   *
   * @return backwardsCompatibility
   */
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_BACKWARDS_COMPATIBILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getBackwardsCompatibility() {
    return backwardsCompatibility;
  }

  // Plain bean setter with the same effect as the fluent method but no return value.
  public void setBackwardsCompatibility(Boolean backwardsCompatibility) {
    this.backwardsCompatibility = backwardsCompatibility;
  }

  public SchemaValidationResults fileExtension(Boolean fileExtension) {

    this.fileExtension = fileExtension;
    return this;
  }

  /**
   * Get fileExtension
   *
   * @return fileExtension
   */
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_FILE_EXTENSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getFileExtension() {
    return fileExtension;
  }

  public void setFileExtension(Boolean fileExtension) {
    this.fileExtension = fileExtension;
  }

  public SchemaValidationResults googleStyle(Boolean googleStyle) {

    this.googleStyle = googleStyle;
    return this;
  }

  /**
   * Get googleStyle
   *
   * @return googleStyle
   */
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_GOOGLE_STYLE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getGoogleStyle() {
    return googleStyle;
  }

  public void setGoogleStyle(Boolean googleStyle) {
    this.googleStyle = googleStyle;
  }

  public SchemaValidationResults majorVersionInPackage(Boolean majorVersionInPackage) {

    this.majorVersionInPackage = majorVersionInPackage;
    return this;
  }

  /**
   * Get majorVersionInPackage
   *
   * @return majorVersionInPackage
   */
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_MAJOR_VERSION_IN_PACKAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getMajorVersionInPackage() {
    return majorVersionInPackage;
  }

  public void setMajorVersionInPackage(Boolean majorVersionInPackage) {
    this.majorVersionInPackage = majorVersionInPackage;
  }

  public SchemaValidationResults jsonSchema(Boolean jsonSchema) {

    this.jsonSchema = jsonSchema;
    return this;
  }

  /**
   * Get jsonSchema
   *
   * @return jsonSchema
   */
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_JSON_SCHEMA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getJsonSchema() {
    return jsonSchema;
  }

  public void setJsonSchema(Boolean jsonSchema) {
    this.jsonSchema = jsonSchema;
  }

  public SchemaValidationResults jsonSyntax(Boolean jsonSyntax) {

    this.jsonSyntax = jsonSyntax;
    return this;
  }

  /**
   * Get jsonSyntax
   *
   * @return jsonSyntax
   */
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_JSON_SYNTAX)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getJsonSyntax() {
    return jsonSyntax;
  }

  public void setJsonSyntax(Boolean jsonSyntax) {
    this.jsonSyntax = jsonSyntax;
  }

  // Accepts null; the required flag on the getter is API documentation metadata and nothing in
  // this class enforces it.
  public SchemaValidationResults module(ModuleEnum module) {

    this.module = module;
    return this;
  }

  /**
   * Get module
   *
   * @return module
   */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_MODULE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public ModuleEnum getModule() {
    return module;
  }

  public void setModule(ModuleEnum module) {
    this.module = module;
  }

  public SchemaValidationResults packageConsistency(Boolean packageConsistency) {

    this.packageConsistency = packageConsistency;
    return this;
  }

  /**
   * Get packageConsistency
   *
   * @return packageConsistency
   */
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_PACKAGE_CONSISTENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getPackageConsistency() {
    return packageConsistency;
  }

  public void setPackageConsistency(Boolean packageConsistency) {
    this.packageConsistency = packageConsistency;
  }

  /** Return true if this SchemaValidationResults object is equal to o. */
  @Override
  public boolean equals(Object o) {
    // The same instance short-circuits before any field comparison.
    if (this == o) {
      return true;
    }
    // Exact class comparison, so an instance of a subclass never equals an instance of this class,
    // even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SchemaValidationResults schemaValidationResults = (SchemaValidationResults) o;
    // Objects.equals treats two nulls as equal, so two objects with all flags unset and the same
    // module compare equal.
    return Objects.equals(this.backwardsCompatibility, schemaValidationResults.backwardsCompatibility)
        && Objects.equals(this.fileExtension, schemaValidationResults.fileExtension)
        && Objects.equals(this.googleStyle, schemaValidationResults.googleStyle)
        && Objects.equals(this.majorVersionInPackage, schemaValidationResults.majorVersionInPackage)
        && Objects.equals(this.jsonSchema, schemaValidationResults.jsonSchema)
        && Objects.equals(this.jsonSyntax, schemaValidationResults.jsonSyntax)
        && Objects.equals(this.module, schemaValidationResults.module)
        && Objects.equals(this.packageConsistency, schemaValidationResults.packageConsistency);
  }

  @Override
  public int hashCode() {
    // Uses exactly the fields compared in equals, so equal instances hash equally; adding a field
    // to one of the two methods requires adding it to the other.
    return Objects.hash(
        backwardsCompatibility,
        fileExtension,
        googleStyle,
        majorVersionInPackage,
        jsonSchema,
        jsonSyntax,
        module,
        packageConsistency);
  }

  @Override
  public String toString() {

    // Builds one line per property inside braces, e.g. the header line, then '    module: proto',
    // and so on; null values print as the word null.
    StringBuilder sb = new StringBuilder();
    sb.append("class SchemaValidationResults {\n");
    sb.append("    backwardsCompatibility: ")
        .append(toIndentedString(backwardsCompatibility))
        .append("\n");
    sb.append("    fileExtension: ").append(toIndentedString(fileExtension)).append("\n");
    sb.append("    googleStyle: ").append(toIndentedString(googleStyle)).append("\n");
    sb.append("    majorVersionInPackage: ")
        .append(toIndentedString(majorVersionInPackage))
        .append("\n");
    sb.append("    jsonSchema: ").append(toIndentedString(jsonSchema)).append("\n");
    sb.append("    jsonSyntax: ").append(toIndentedString(jsonSyntax)).append("\n");
    sb.append("    module: ").append(toIndentedString(module)).append("\n");
    sb.append("    packageConsistency: ")
        .append(toIndentedString(packageConsistency))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    // Null is rendered as text instead of calling toString on it.
    if (o == null) {
      return "null";
    }
    // Indents continuation lines of multi-line values by four spaces so nested objects line up
    // under their property; single-line values such as Booleans pass through unchanged.
    return o.toString().replace("\n", "\n    ");
  }

  /** Gets or Sets module */
  public enum ModuleEnum {
    /**
     * Each constant carries its lowercase wire string, which both getValue and toString return, so
     * PROTO serializes and prints as proto.
     */
    PROTO("proto"),

    DS("ds"),

    JSON("json");

    private String value;

    ModuleEnum(String value) {
      this.value = value;
    }

    /**
     * JsonValue makes Jackson write the constant as its string value rather than its constant
     * name.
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
     * Jackson uses this to read the module property. It is a linear scan for an exact,
     * case-sensitive match, so 'json' gives JSON, but 'JSON' or an unknown value throws
     * IllegalArgumentException; a null text matches nothing and also throws.
     */
    @JsonCreator
    public static ModuleEnum fromValue(String text) {
      for (ModuleEnum b : ModuleEnum.values()) {
        if (b.value.equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }
}
