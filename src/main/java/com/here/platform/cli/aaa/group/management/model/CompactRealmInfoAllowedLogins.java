package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A way of signing in that the realm allows. */
@JsonPropertyOrder({
  CompactRealmInfoAllowedLogins.JSON_PROPERTY_TYPE,
  CompactRealmInfoAllowedLogins.JSON_PROPERTY_IDENTITY_PROVIDER
})
@JsonTypeName("CompactRealmInfoAllowedLogins")
public class CompactRealmInfoAllowedLogins {
  public static final String JSON_PROPERTY_TYPE = "type";
  private String type;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER = "identityProvider";
  private String identityProvider;

  public CompactRealmInfoAllowedLogins() {}

  public CompactRealmInfoAllowedLogins type(String type) {
    this.type = type;
    return this;
  }

  /**
   * The login type.
   *
   * @return type
   */
  @Nullable
  @ApiModelProperty(value = "The login type.")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public CompactRealmInfoAllowedLogins identityProvider(String identityProvider) {
    this.identityProvider = identityProvider;
    return this;
  }

  /**
   * The identity provider used for this login type.
   *
   * @return identityProvider
   */
  @Nullable
  @ApiModelProperty(value = "The identity provider used for this login type.")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getIdentityProvider() {
    return identityProvider;
  }

  public void setIdentityProvider(String identityProvider) {
    this.identityProvider = identityProvider;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CompactRealmInfoAllowedLogins compactRealmInfoAllowedLogins = (CompactRealmInfoAllowedLogins) o;
    return Objects.equals(this.type, compactRealmInfoAllowedLogins.type)
        && Objects.equals(this.identityProvider, compactRealmInfoAllowedLogins.identityProvider);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, identityProvider);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CompactRealmInfoAllowedLogins {\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    identityProvider: ").append(toIndentedString(identityProvider)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
