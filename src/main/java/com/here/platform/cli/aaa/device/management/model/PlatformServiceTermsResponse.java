/*
 * Holds three text values of a service-terms response and maps them to and from JSON with Jackson
 * annotations. Each can be set by chained fluent methods or plain setters, and equals, hashCode
 * and toString use all three fields.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/** PlatformServiceTermsResponse */
@JsonPropertyOrder({
    // Fixes the JSON key order to link, effectiveDate, acceptDueDate, whatever order the fields
    // are declared in.
    PlatformServiceTermsResponse.JSON_PROPERTY_LINK,
    PlatformServiceTermsResponse.JSON_PROPERTY_EFFECTIVE_DATE,
    PlatformServiceTermsResponse.JSON_PROPERTY_ACCEPT_DUE_DATE
})
@JsonTypeName("PlatformServiceTermsResponse")
public class PlatformServiceTermsResponse {
    public static final String JSON_PROPERTY_LINK = "link";
    private String link;

    public static final String JSON_PROPERTY_EFFECTIVE_DATE = "effectiveDate";
    // Both dates are kept as plain strings. No parsing or format check happens here, so any text,
    // including an empty string, is stored and compared as is.
    private String effectiveDate;

    public static final String JSON_PROPERTY_ACCEPT_DUE_DATE = "acceptDueDate";
    private String acceptDueDate;

    public PlatformServiceTermsResponse link(String link) {
        this.link = link;
        return this;
    }

    /**
     * URL of Platform Service Terms after redirections to a fully resolved URL.
     *
     * @return link
     */
    @ApiModelProperty(
            example = "https://legal.vendor.example/en-gb/terms-2015",
            required = true,
            value =
                    "URL of Platform Service Terms after redirections to a fully resolved URL.")
    @JsonProperty(JSON_PROPERTY_LINK)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getLink() {
        // ALWAYS makes Jackson write the link key even when it is null, and the same holds for
        // both date getters.
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    // Fluent setter returning this, so a response can be built in one chain.
    public PlatformServiceTermsResponse effectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    /**
     * Date Platform Service Terms goes live, in \"yyyy-MM-dd\" format.
     *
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
     *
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

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass() equality means subclasses never compare equal to this type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PlatformServiceTermsResponse platformServiceTermsResponse = (PlatformServiceTermsResponse) o;
        // Dates are compared as text, so two spellings of the same day are not equal.
        return Objects.equals(this.link, platformServiceTermsResponse.link)
                && Objects.equals(this.effectiveDate, platformServiceTermsResponse.effectiveDate)
                && Objects.equals(this.acceptDueDate, platformServiceTermsResponse.acceptDueDate);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping hashes consistent for equal objects.
        return Objects.hash(link, effectiveDate, acceptDueDate);
    }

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

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first
     * line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces so multi-line values nest under their
        // label. A null field prints as "null".
        return o.toString().replace("\n", "\n    ");
    }
}
