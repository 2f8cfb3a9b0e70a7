/*
 * Holds one secret record as a mutable bean that Jackson reads from and writes to JSON, with one
 * string constant naming the JSON key of each of its ten properties. Callers fill it through the
 * chaining methods, which return the same instance, or through the void setters. Both kinds write
 * the same field, so the last write wins. Equality, hashing and the text form all cover the same
 * ten fields, and the text form indents nested lines through one private helper.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A secret. Its value is never returned. */
@JsonPropertyOrder({
  // Fixes the key order Jackson uses when writing a Secret, so id comes first and expires last
  // whatever the order of the fields or getters; reading JSON still accepts the keys in any order.
  Secret.JSON_PROPERTY_ID,
  Secret.JSON_PROPERTY_HRN,
  Secret.JSON_PROPERTY_NAME,
  Secret.JSON_PROPERTY_TYPE,
  Secret.JSON_PROPERTY_FILENAME,
  Secret.JSON_PROPERTY_SHA256,
  Secret.JSON_PROPERTY_ENABLED,
  Secret.JSON_PROPERTY_CREATED,
  Secret.JSON_PROPERTY_MODIFIED,
  Secret.JSON_PROPERTY_EXPIRES
})
@JsonTypeName("Secret")
public class Secret {
  // Each key constant is used both in the order list above and in its getter's JsonProperty
  // annotation, so renaming a JSON key means changing only its constant.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public enum TypeEnum {
    CUSTOM("custom"),

    AWS("aws");

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes a constant as this string, so AWS appears as "aws" in output.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * Returns the lowercase string instead of the constant name, which is why Secret.toString
     * shows type: custom and not CUSTOM.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this to read a type. It scans the constants for an exact, case-sensitive
     * match, so "aws" gives AWS, while "AWS" or any unknown string throws and makes reading the
     * enclosing Secret fail. A direct call with null also throws, since equals(null) is false for
     * every constant.
     */
    @JsonCreator
    public static TypeEnum fromValue(String value) {
      for (TypeEnum b : TypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_TYPE = "type";
  // Has no default: it stays null unless set or read from JSON, so callers must not assume CUSTOM.
  private TypeEnum type;

  public static final String JSON_PROPERTY_FILENAME = "filename";
  private String filename;

  public static final String JSON_PROPERTY_SHA256 = "sha256";
  private String sha256;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // A Boolean rather than a boolean, so null is a third state, separate from false, for a flag
  // that was never set or was null or absent in the JSON.
  private Boolean enabled;

  public static final String JSON_PROPERTY_CREATED = "created";
  private String created;

  public static final String JSON_PROPERTY_MODIFIED = "modified";
  private String modified;

  public static final String JSON_PROPERTY_EXPIRES = "expires";
  private String expires;

  // Chaining form of setId: it assigns the field and returns this, so calls can be strung together
  // as new Secret().id(a).name(b). Every other chaining method here follows the same pattern.
  public Secret id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    // USE_DEFAULTS adds no rule of its own, so whether a null value is written or left out is
    // decided by the class and ObjectMapper inclusion settings; the same holds for every getter
    // here.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Secret hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Get hrn
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public Secret name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Secret type(TypeEnum type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   *
   * @return type
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  public Secret filename(String filename) {
    this.filename = filename;
    return this;
  }

  /**
   * Get filename
   *
   * @return filename
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_FILENAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getFilename() {
    return filename;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  public Secret sha256(String sha256) {
    this.sha256 = sha256;
    return this;
  }

  /**
   * Get sha256
   *
   * @return sha256
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SHA256)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSha256() {
    return sha256;
  }

  public void setSha256(String sha256) {
    this.sha256 = sha256;
  }

  public Secret enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /**
   * Get enabled
   *
   * @return enabled
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public Secret created(String created) {
    this.created = created;
    return this;
  }

  /**
   * Get created
   *
   * @return created
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getCreated() {
    return created;
  }

  public void setCreated(String created) {
    this.created = created;
  }

  public Secret modified(String modified) {
    this.modified = modified;
    return this;
  }

  /**
   * Get modified
   *
   * @return modified
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_MODIFIED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getModified() {
    return modified;
  }

  public void setModified(String modified) {
    this.modified = modified;
  }

  public Secret expires(String expires) {
    this.expires = expires;
    return this;
  }

  /**
   * Get expires
   *
   * @return expires
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_EXPIRES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getExpires() {
    return expires;
  }

  public void setExpires(String expires) {
    this.expires = expires;
  }

  // Two Secrets are equal only when their classes are identical and all ten fields match.
  // Objects.equals treats two nulls as equal, and the getClass check means an instance of a
  // subclass never equals a plain Secret.
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Secret secret = (Secret) o;
    return Objects.equals(this.id, secret.id)
        && Objects.equals(this.hrn, secret.hrn)
        && Objects.equals(this.name, secret.name)
        && Objects.equals(this.type, secret.type)
        && Objects.equals(this.filename, secret.filename)
        && Objects.equals(this.sha256, secret.sha256)
        && Objects.equals(this.enabled, secret.enabled)
        && Objects.equals(this.created, secret.created)
        && Objects.equals(this.modified, secret.modified)
        && Objects.equals(this.expires, secret.expires);
  }

  // Hashes the same ten fields that equals compares, so equal objects share a hash. Every field
  // has a setter, so changing one after a Secret is stored in a HashSet or used as a HashMap key
  // changes its hash.
  @Override
  public int hashCode() {
    return Objects.hash(id, hrn, name, type, filename, sha256, enabled, created, modified, expires);
  }

  // Builds one indented line per field, in the same order as the JSON keys.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Secret {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    filename: ").append(toIndentedString(filename)).append("\n");
    sb.append("    sha256: ").append(toIndentedString(sha256)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    modified: ").append(toIndentedString(modified)).append("\n");
    sb.append("    expires: ").append(toIndentedString(expires)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline so a nested value's later lines stay indented. For
    // example, text a, newline, b becomes a, newline, four spaces, b.
    return o.toString().replace("\n", "\n    ");
  }
}
