/*
 * Holds a list of per-domain results for a partial delete as a mutable Jackson bean. The elements
 * are typed only as Object, so this class sets no shape for them. The list starts null, is created
 * on first use by addTrustedDomainsItem and is replaced by the caller's list through
 * trustedDomains or setTrustedDomains. Equality, hashing and the text form use only this list.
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

/** The outcome per domain when only some domains were deleted. */
@JsonPropertyOrder({
  TrustedDomainPartialSuccessResponse.JSON_PROPERTY_TRUSTED_DOMAINS
})
@JsonTypeName("TrustedDomainPartialSuccessResponse")
public class TrustedDomainPartialSuccessResponse {
  public static final String JSON_PROPERTY_TRUSTED_DOMAINS = "trustedDomains";
  // Because the element type is Object, Jackson reads JSON objects into maps, arrays into lists
  // and scalars into strings, numbers or booleans, so callers must inspect or cast each item. The
  // field is null until set.
  private List<Object> trustedDomains = null;

  public TrustedDomainPartialSuccessResponse trustedDomains(List<Object> trustedDomains) {
    this.trustedDomains = trustedDomains;
    return this;
  }

  // Creates an ArrayList on the first add; after that, items are appended to whatever list is
  // stored, including one passed in by a caller.
  public TrustedDomainPartialSuccessResponse addTrustedDomainsItem(Object trustedDomainsItem) {
    if (this.trustedDomains == null) {
      this.trustedDomains = new ArrayList<>();
    }
    this.trustedDomains.add(trustedDomainsItem);
    return this;
  }

  /**
   * Get trustedDomains
   *
   * @return trustedDomains
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TRUSTED_DOMAINS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<Object> getTrustedDomains() {
    return trustedDomains;
  }

  public void setTrustedDomains(List<Object> trustedDomains) {
    this.trustedDomains = trustedDomains;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrustedDomainPartialSuccessResponse trustedDomainPartialSuccessResponse = (TrustedDomainPartialSuccessResponse) o;
    // Compares the lists element by element in order; maps read from JSON compare by their
    // contents.
    return Objects.equals(this.trustedDomains, trustedDomainPartialSuccessResponse.trustedDomains);
  }

  @Override
  public int hashCode() {
    return Objects.hash(trustedDomains);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrustedDomainPartialSuccessResponse {\n");
    sb.append("    trustedDomains: ").append(toIndentedString(trustedDomains)).append("\n");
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
