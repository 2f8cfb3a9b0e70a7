/*
 * Pairs a name with a url string as a Jackson bean. Both fields are plain strings stored as given,
 * filled either by the setters Jackson uses or by the chained fluent methods. Equality, hashing
 * and printing cover exactly these two fields.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  UIActionElement.JSON_PROPERTY_NAME,
  UIActionElement.JSON_PROPERTY_URL
})
@JsonTypeName("UIActionElement")
public class UIActionElement {
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_URL = "url";
  // Kept as raw text; nothing here parses or checks its format, so any string or null is accepted.
  private String url;

  public UIActionElement() {
  }

  public UIActionElement name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  // Like name, returns the same instance so both fields can be set in one chain.
  public UIActionElement url(String url) {
    this.url = url;
    return this;
  }

  /**
   * Get url
   * @return url
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUrl() {
    return url;
  }


  public void setUrl(String url) {
    this.url = url;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UIActionElement uIActionElement = (UIActionElement) o;
    // String comparison is exact and case-sensitive, so two elements whose urls differ only in
    // letter case are unequal.
    return Objects.equals(this.name, uIActionElement.name) &&
        Objects.equals(this.url, uIActionElement.url);
  }

  @Override
  public int hashCode() {
    // Uses both fields, matching equals, so equal elements hash alike.
    return Objects.hash(name, url);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UIActionElement {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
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
    // Strings with embedded line breaks print with their continuation lines indented four spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
