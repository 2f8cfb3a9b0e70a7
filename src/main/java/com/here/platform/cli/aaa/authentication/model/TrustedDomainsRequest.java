/*
 * Carries the domains to add to an app as a mutable Jackson bean with a single list property under
 * the domains key. The list starts null, is created on first use by addDomainsItem and is replaced
 * by the caller's list through domains or setDomains.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** Request to add trusted domains to an app. */
@JsonPropertyOrder({
  TrustedDomainsRequest.JSON_PROPERTY_DOMAINS
})
@JsonTypeName("TrustedDomainsRequest")
public class TrustedDomainsRequest {
  public static final String JSON_PROPERTY_DOMAINS = "domains";
  // Null and empty differ: an empty list is written as [], while null is written or left out
  // according to the mapper's inclusion settings.
  private List<String> domains = null;

  public TrustedDomainsRequest domains(List<String> domains) {
    this.domains = domains;
    return this;
  }

  // Appends without filtering, so adding the same domain twice sends it twice; the first call
  // creates the ArrayList.
  public TrustedDomainsRequest addDomainsItem(String domainsItem) {
    if (this.domains == null) {
      this.domains = new ArrayList<>();
    }
    this.domains.add(domainsItem);
    return this;
  }

  /**
   * Get domains
   *
   * @return domains
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DOMAINS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getDomains() {
    return domains;
  }

  public void setDomains(List<String> domains) {
    this.domains = domains;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrustedDomainsRequest trustedDomainsRequest = (TrustedDomainsRequest) o;
    // Equal only when both lists hold the same strings in the same order, or both are null.
    return Objects.equals(this.domains, trustedDomainsRequest.domains);
  }

  @Override
  public int hashCode() {
    return Objects.hash(domains);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrustedDomainsRequest {\n");
    sb.append("    domains: ").append(toIndentedString(domains)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
