/*
 * Names who a permission change applies to: a type drawn from the nested TypeEnum, and a token
 * string. TypeEnum converts to and from JSON strings through its value field, while the outer
 * class is a plain Jackson bean with fluent methods, setters and annotated getters. The equals,
 * hashCode and toString methods cover type and token.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * The user, group or app that a permission change is for.
 */
@JsonPropertyOrder({
  Principal.JSON_PROPERTY_TYPE,
  Principal.JSON_PROPERTY_TOKEN
})
@JsonTypeName("Principal")
public class Principal {
  /**
   * Kind of principal.
   */
  public enum TypeEnum {
    USER("USER"),
    GROUP("GROUP"),
    APP("APP");

    /**
     * Set once by the constructor and never changed afterwards.
     */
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

    /**
     * Matching is exact and case-sensitive, so "USER" gives USER but "user" reaches the throw;
     * since Jackson calls this while reading JSON, any unknown string fails that read.
     */
    @JsonCreator
    public static TypeEnum fromValue(String value) {
      for (TypeEnum b : TypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // A null argument matches no constant, because b.value.equals(null) is false, and so it ends
      // up here as "Unexpected value 'null'".
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_TYPE = "type";
  private TypeEnum type;

  public static final String JSON_PROPERTY_TOKEN = "token";
  // Stored and printed as given; nothing here ties its content to the chosen type.
  private String token;

  public Principal() {
  }

  public Principal type(TypeEnum type) {
    this.type = type;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  public Principal token(String token) {
    this.token = token;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_TOKEN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Principal principal = (Principal) o;
    // Enum constants are singletons, so Objects.equals on type amounts to an identity check.
    return Objects.equals(this.type, principal.type) &&
        Objects.equals(this.token, principal.token);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, token);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Principal {\n");
    // An enum prints through its overridden toString, so USER appears as "type: USER".
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    token: ").append(toIndentedString(token)).append("\n");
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
