/*
 * A mutable Jackson request body for creating a secret, with six nullable fields written in the
 * order id, name, type, secret, filename, expires. The type is limited to the nested TypeEnum,
 * which writes and reads the strings "custom" and "aws". Each field has a fluent method that
 * returns this for chaining, plus a getter and setter for Jackson. No field is validated or
 * transformed here: every value, including the secret and the expiry, is stored exactly as given.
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

/** Request to create a secret. secret holds the base64url-encoded value. */
@JsonPropertyOrder({
  CreateSecretRequest.JSON_PROPERTY_ID,
  CreateSecretRequest.JSON_PROPERTY_NAME,
  CreateSecretRequest.JSON_PROPERTY_TYPE,
  CreateSecretRequest.JSON_PROPERTY_SECRET,
  CreateSecretRequest.JSON_PROPERTY_FILENAME,
  CreateSecretRequest.JSON_PROPERTY_EXPIRES
})
@JsonTypeName("CreateSecretRequest")
public class CreateSecretRequest {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  // Limits type to the two values whose JSON forms are "custom" and "aws"; getValue writes them
  // and fromValue reads them.
  public enum TypeEnum {
    CUSTOM("custom"),

    AWS("aws");

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static TypeEnum fromValue(String value) {
      // Checks the constants in declaration order and compares strings exactly, so "AWS" or null
      // never match.
      for (TypeEnum b : TypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Reached for any string not listed above, which makes Jackson fail the whole read of the
      // request.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_TYPE = "type";
  // Null when unset, and then written out or left out according to the USE_DEFAULTS setting on its
  // getter.
  private TypeEnum type;

  public static final String JSON_PROPERTY_SECRET = "secret";
  // Stored as given, with no encoding or check done here.
  private String secret;

  public static final String JSON_PROPERTY_FILENAME = "filename";
  private String filename;

  public static final String JSON_PROPERTY_EXPIRES = "expires";
  // A plain String that is not parsed here, so its format is up to whoever sets it.
  private String expires;

  public CreateSecretRequest id(String id) {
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
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public CreateSecretRequest name(String name) {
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

  // Accepts only TypeEnum values, so a raw string must first go through TypeEnum.fromValue.
  public CreateSecretRequest type(TypeEnum type) {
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

  public CreateSecretRequest secret(String secret) {
    this.secret = secret;
    return this;
  }

  /**
   * Get secret
   *
   * @return secret
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SECRET)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSecret() {
    // Returns exactly the stored string, with nothing decoded.
    return secret;
  }

  public void setSecret(String secret) {
    this.secret = secret;
  }

  public CreateSecretRequest filename(String filename) {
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

  public CreateSecretRequest expires(String expires) {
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

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateSecretRequest createSecretRequest = (CreateSecretRequest) o;
    // All six fields must match; enum constants compare by identity, and a null field equals only
    // another null.
    return Objects.equals(this.id, createSecretRequest.id)
        && Objects.equals(this.name, createSecretRequest.name)
        && Objects.equals(this.type, createSecretRequest.type)
        && Objects.equals(this.secret, createSecretRequest.secret)
        && Objects.equals(this.filename, createSecretRequest.filename)
        && Objects.equals(this.expires, createSecretRequest.expires);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals uses, which keeps the contract for use in hash
    // collections.
    return Objects.hash(id, name, type, secret, filename, expires);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateSecretRequest {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    // type prints through TypeEnum.toString, so it shows the JSON string such as "aws" and not the
    // constant name.
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    secret: ").append(toIndentedString(secret)).append("\n");
    sb.append("    filename: ").append(toIndentedString(filename)).append("\n");
    sb.append("    expires: ").append(toIndentedString(expires)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents each line after the first by four spaces so nested output lines up, for example
    // "m\nn" becomes "m\n    n".
    return o.toString().replace("\n", "\n    ");
  }
}
