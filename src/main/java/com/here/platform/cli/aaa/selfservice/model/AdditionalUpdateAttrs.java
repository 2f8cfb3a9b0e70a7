package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An update carries only responseTypes; no other field of the app is sent through this object.
 */
@JsonPropertyOrder({AdditionalUpdateAttrs.JSON_PROPERTY_RESPONSE_TYPES})
@JsonTypeName("AdditionalUpdateAttrs")
public class AdditionalUpdateAttrs {
  public static final String JSON_PROPERTY_RESPONSE_TYPES = "responseTypes";
  /** Gets or Sets responseTypes */
  public enum ResponseTypesEnum {
    CODE("code"),
    TOKEN("token"),
    ID_TOKEN("id_token");

    private String value;

    ResponseTypesEnum(String value) {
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
     * Matching is exact and case-sensitive. An unknown or null value throws
     * IllegalArgumentException, which fails deserialization of the whole object.
     */
    @JsonCreator
    public static ResponseTypesEnum fromValue(String value) {
      for (ResponseTypesEnum b : ResponseTypesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  // Null means "leave the app's current value unchanged", as the property description states; an
  // empty list is a different request. Whether null is left out of the JSON or sent as null
  // depends on the ObjectMapper's inclusion setting, because the getter uses USE_DEFAULTS.
  private List<ResponseTypesEnum> responseTypes = null;

  public AdditionalUpdateAttrs() {}

  public AdditionalUpdateAttrs responseTypes(List<ResponseTypesEnum> responseTypes) {

    this.responseTypes = responseTypes;
    return this;
  }

  // Creates the list on first use. A list passed in earlier is stored without copying, so this
  // adds to the caller's list and throws if that list is unmodifiable.
  public AdditionalUpdateAttrs addResponseTypesItem(ResponseTypesEnum responseTypesItem) {
    if (this.responseTypes == null) {
      this.responseTypes = new ArrayList<>();
    }
    this.responseTypes.add(responseTypesItem);
    return this;
  }

  /**
   * * If the parameter is not present, the current value(s) are unchanged. If no value was
   * specified when created, or specified on previous update(s), the default value is \&quot;code\&quot;.
   * * If the app value currently is`:`   * No value, the responseTypes criteria in Register App
   * apply.   * \&quot;code\&quot; or \&quot;token\&quot;, the value cannot be changed.   *
   * \&quot;id_token\&quot; or [\&quot;token\&quot;, \&quot;id_token\&quot;] (aka
   * \&quot;implicit\&quot; values), the update values may be any \&quot;implicit\&quot; value. For
   * more details re: \&quot;implicit\&quot; values see [here](http://openid.net/specs/openid-
   * connect-core-1_0.html#Authentication).   * [\&quot;code\&quot;, \&quot;token\&quot;], the
   * supported values are: the same value, \&quot;code\&quot; or \&quot;token\&quot;.   *
   * [\&quot;code\&quot;, \&quot;id_token\&quot;], the supported values are: \&quot;code\&quot; or
   * one of the \&quot;implicit\&quot; values.   * [\&quot;code\&quot;, \&quot;token\&quot;,
   * \&quot;id_token\&quot;], the supported values are`:` \&quot;code\&quot;, \&quot;token\&quot; or
   * one of the \&quot;implicit\&quot; values.
   *
   * @return responseTypes
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "[\"code\"]",
      value =
          "* If the parameter is not present, the current value(s) are unchanged. If no value "
              + "was specified when created, or specified on previous update(s), the default value"
              + " is \"code\". * If the app value currently is`:`   * No value, the responseTypes "
              + "criteria in Register App apply.   * \"code\" or \"token\", the value cannot be "
              + "changed.   * \"id_token\" or [\"token\", \"id_token\"] (aka \"implicit\" values),"
              + " the update values may be any \"implicit\" value. For more details re: \"implicit"
              + "\" values see [here](http://openid.net/specs/openid-connect-core-1_0.html"
              + "#Authentication).   * [\"code\", \"token\"], the supported values are: "
              + "the same value, \"code\" or \"token\".   * [\"code\", \"id_token\"], the "
              + "supported values are: \"code\" or one of the \"implicit\" values.   * [\"code\", "
              + "\"token\", \"id_token\"], the supported values are`:` \"code\", \"token\" or one "
              + "of the \"implicit\" values. ")
  @JsonProperty(JSON_PROPERTY_RESPONSE_TYPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResponseTypesEnum> getResponseTypes() {
    return responseTypes;
  }

  public void setResponseTypes(List<ResponseTypesEnum> responseTypes) {
    this.responseTypes = responseTypes;
  }

  // Two instances are equal only when both lists are null, or both hold the same items in the same
  // order.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdditionalUpdateAttrs additionalUpdateAttrs = (AdditionalUpdateAttrs) o;
    return Objects.equals(this.responseTypes, additionalUpdateAttrs.responseTypes);
  }

  @Override
  public int hashCode() {
    return Objects.hash(responseTypes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AdditionalUpdateAttrs {\n");
    sb.append("    responseTypes: ").append(toIndentedString(responseTypes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so nested output lines up under its field
    // label.
    return o.toString().replace("\n", "\n    ");
  }
}
