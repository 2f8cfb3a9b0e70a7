/*
 * Holds the three string values of a platform service-terms response as a Jackson-mapped bean.
 * Fluent setters assign a field and return this for chaining, plain setters and getters bind the
 * JSON names kept in the constants, and equals, hashCode and toString all cover the same three
 * fields.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Serialization order is fixed to link, effectiveDate, acceptDueDate through the constants, so a
 * renamed JSON name stays in step with this order.
 */
@JsonPropertyOrder({
    PlatformServiceTermsResponse.JSON_PROPERTY_LINK,
    PlatformServiceTermsResponse.JSON_PROPERTY_EFFECTIVE_DATE,
    PlatformServiceTermsResponse.JSON_PROPERTY_ACCEPT_DUE_DATE
})
@JsonTypeName("PlatformServiceTermsResponse")
public class PlatformServiceTermsResponse {
  // Shared by the property order above and by the getter's @JsonProperty, so the JSON name is
  // defined in one place.
  public static final String JSON_PROPERTY_LINK = "link";

  private String link;

  public static final String JSON_PROPERTY_EFFECTIVE_DATE = "effectiveDate";

  // Kept as raw text; nothing here parses or checks its format, so any string round-trips
  // unchanged.
  private String effectiveDate;

  public static final String JSON_PROPERTY_ACCEPT_DUE_DATE = "acceptDueDate";

  private String acceptDueDate;

  // Assigns and returns this so calls chain, as in new
  // PlatformServiceTermsResponse().link(a).effectiveDate(b).
  public PlatformServiceTermsResponse link(String link) {

    this.link = link;
    return this;
  }

  /**
   * URL of Platform Service Terms after redirections to a fully resolved URL. 
   * @return link
   */
  @ApiModelProperty(
      example = "https://legal.provider.example/en-gb/terms-2015",
      required = true,
      value =
          "URL of Platform Service Terms after redirections to a fully resolved URL.")
  @JsonProperty(JSON_PROPERTY_LINK)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getLink() {
    // The getter uses Include.ALWAYS, so a null link is still written as a JSON null instead of
    // being left out.
    return link;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public PlatformServiceTermsResponse effectiveDate(String effectiveDate) {

    this.effectiveDate = effectiveDate;
    return this;
  }

  /**
   * Date Platform Service Terms goes live, in \"yyyy-MM-dd\" format. 
   * @return effectiveDate
   */
  @ApiModelProperty(
      example = "2021-05-10",
      required = true,
      value = "Date Platform Service Terms goes live, in \"yyyy-MM-dd\" format.")
  @JsonProperty(JSON_PROPERTY_EFFECTIVE_DATE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getEffectiveDate() {
    return effectiveDate;
  }

  public void setEffectiveDate(String effectiveDate) {
    this.effectiveDate = effectiveDate;
  }

  public PlatformServiceTermsResponse acceptDueDate(String acceptDueDate) {

    this.acceptDueDate = acceptDueDate;
    return this;
  }

  /**
   * Data Platform Service Terms should be accepted by in \"yyyy-MM-dd\" format. 
   * @return acceptDueDate
   */
  @ApiModelProperty(
      example = "2021-06-10",
      required = true,
      value = "Data Platform Service Terms should be accepted by in \"yyyy-MM-dd\" format.")
  @JsonProperty(JSON_PROPERTY_ACCEPT_DUE_DATE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getAcceptDueDate() {
    return acceptDueDate;
  }

  public void setAcceptDueDate(String acceptDueDate) {
    this.acceptDueDate = acceptDueDate;
  }

  @java.lang.SuppressWarnings("all")
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals a base
    // instance, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlatformServiceTermsResponse platformServiceTermsResponse = (PlatformServiceTermsResponse) o;
    // Objects.equals counts two nulls as equal, so two objects with the same unset fields compare
    // equal.
    return Objects.equals(this.link, platformServiceTermsResponse.link) && Objects.equals(this.effectiveDate, platformServiceTermsResponse.effectiveDate) && Objects.equals(this.acceptDueDate, platformServiceTermsResponse.acceptDueDate);
  }

  @java.lang.SuppressWarnings("all")
  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects always get equal hash codes.
    return Objects.hash(link, effectiveDate, acceptDueDate);
  }

  @java.lang.SuppressWarnings("all")
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PlatformServiceTermsResponse {\n");

    sb.append("    link: ").append(toIndentedString(link)).append("\n");
    sb.append("    effectiveDate: ").append(toIndentedString(effectiveDate)).append("\n");
    sb.append("    acceptDueDate: ").append(toIndentedString(acceptDueDate)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  @java.lang.SuppressWarnings("all")
  private String toIndentedString(Object o) {
    // A null value prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so a value "a\nb" becomes "a\n    b" and
    // lines up under its field label.
    return o.toString().replace("\n", "\n    ");
  }

}
