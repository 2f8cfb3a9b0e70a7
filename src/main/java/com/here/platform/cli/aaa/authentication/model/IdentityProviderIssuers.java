/*
 * Wraps one issuer string in a JSON-mapped object keyed "issuer", with value equality over that
 * string and a labelled text form.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** An issuer of an identity provider that an app accepts. */
@JsonPropertyOrder({
  IdentityProviderIssuers.JSON_PROPERTY_ISSUER
})
@JsonTypeName("IdentityProviderIssuers")
public class IdentityProviderIssuers {
  public static final String JSON_PROPERTY_ISSUER = "issuer";
  // Null until it is set or read from JSON; equals treats two unset instances as equal.
  private String issuer;

  public IdentityProviderIssuers issuer(String issuer) {
    this.issuer = issuer;
    return this;
  }

  /**
   * Get issuer
   *
   * @return issuer
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ISSUER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getIssuer() {
    return issuer;
  }

  public void setIssuer(String issuer) {
    this.issuer = issuer;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IdentityProviderIssuers identityProviderIssuers = (IdentityProviderIssuers) o;
    return Objects.equals(this.issuer, identityProviderIssuers.issuer);
  }

  @Override
  public int hashCode() {
    // Objects.hash on one field gives 31 plus the string's hash, or 31 when the string is null.
    return Objects.hash(issuer);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IdentityProviderIssuers {\n");
    // The label and value sit on their own indented line between the class header and the closing
    // brace, for example "class IdentityProviderIssuers {\n    issuer: x\n}".
    sb.append("    issuer: ").append(toIndentedString(issuer)).append("\n");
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
