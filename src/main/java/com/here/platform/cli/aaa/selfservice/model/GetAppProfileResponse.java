package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the key order when written as JSON: type, tier, then privileges.
 */
@JsonPropertyOrder({GetAppProfileResponse.JSON_PROPERTY_TYPE, GetAppProfileResponse.JSON_PROPERTY_TIER, GetAppProfileResponse.JSON_PROPERTY_PRIVILEGES})  @JsonTypeName("GetAppProfileResponse")
public class GetAppProfileResponse {
  public static final String JSON_PROPERTY_TYPE = "type";
  private TypeEnum type;

  /**
   * The type of the application, one of \&quot;application\&quot; or \&quot;service\&quot;.  An app of type &#39;application&#39; will
   */
  public enum TypeEnum {
    APPLICATION("application"),
    
    SERVICE("service");

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    /**
     * Writes the constant as its lowercase wire string, e.g. APPLICATION is written as
     * "application", not as the constant name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this to read the wire string. Matching is exact and case-sensitive, so
     * "Application" or null does not match. Any string not listed here throws, and that makes the
     * whole response fail to deserialize.
     */
    @JsonCreator
    public static TypeEnum fromValue(String value) {
      for (TypeEnum b : TypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_TIER = "tier";
  private TierEnum tier;

  /**
   * The rate limit tier assigned to the application.  One of \&quot;evaluation\&quot; or \&quot;internal\&quot;.  The rate limit applies to API calls that this app makes against HERE Account APIs.
   */
  public enum TierEnum {
    EVALUATION("evaluation"),
    
    INTERNAL("internal");

    private String value;

    TierEnum(String value) {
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
     * Same rule as TypeEnum.fromValue: only "evaluation" or "internal" match exactly, and any
     * other string, or null, throws.
     */
    @JsonCreator
    public static TierEnum fromValue(String value) {
      for (TierEnum b : TierEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_PRIVILEGES = "privileges";
  // Left untyped. The JSON object of privilege groups is bound to whatever the mapper picks for
  // Object, usually nested maps and lists, so callers must cast and check its shape themselves.
  private Object privileges;

  // Jackson needs this no-argument constructor; every field starts null until set.
  public GetAppProfileResponse() {
  }

  // Fluent form of setType; returns this so calls can be chained.
  public GetAppProfileResponse type(TypeEnum type) {
    this.type = type;
    return this;
  }

  /**
   * The type of the application, one of \&quot;application\&quot; or \&quot;service\&quot;.  An app of type &#39;application&#39; will
   * @return type
  **/
  @Nullable
  @ApiModelProperty(example = "application", value = "The type of the application, one of \"application\" or \"service\".  An app of type 'application' will")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }


  public GetAppProfileResponse tier(TierEnum tier) {
    this.tier = tier;
    return this;
  }

  /**
   * The rate limit tier assigned to the application.  One of \&quot;evaluation\&quot; or \&quot;internal\&quot;.  The rate limit applies to API calls that this app makes against HERE Account APIs.
   * @return tier
  **/
  @Nullable
  @ApiModelProperty(example = "evaluation", value = "The rate limit tier assigned to the application.  One of \"evaluation\" or \"internal\".  The rate limit applies to API calls that this app makes against HERE Account APIs.")
  @JsonProperty(JSON_PROPERTY_TIER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public TierEnum getTier() {
    return tier;
  }

  public void setTier(TierEnum tier) {
    this.tier = tier;
  }


  public GetAppProfileResponse privileges(Object privileges) {
    this.privileges = privileges;
    return this;
  }

  /**
   * A collection of privilege groups that each describe a set of API endpoints in HERE Account and the access that this app has to those endpoints.  Each key in the JSON object represents the privilege group name and each value is a JSON object with the following attributes: - access:  One of the following values:     - full - If the app has full access to all endpoints in the API set     - partial - If the app has partial access to some of the endpoints in the API set     - none - If the app has no access to any endpoint in the API set - description:  A prose description of the API endpoints included in the API set - endpoints: An itemized list of all API endpoints included in the API set 
   * @return privileges
  **/
  @Nullable
  @ApiModelProperty(example = "{\"generalHealthCheck\":{\"access\":\"none\",\"description\":\"General - Health Check\",\"endpoints\":[\"GET,/\",\"GET,/version\",\"GET,/instance\",\"GET,/healthcheck\",\"POST,/oauth2/token:password\",\"POST,/user\",\"POST,/terms\"]},\"authenticationLoginClientCredentials\":{\"access\":\"full\",\"description\":\"Authentication - Sign in with Client Credentials\",\"details\":[\"POST,/oauth2/token:client_credentials\"]},\"authorizationDecision\":{\"access\":\"full\",\"description\":\"Authorization Decision\",\"details\":[\"POST,/decision/authorize\",\"GET,/decision/service/:id\"]}}", value = "A collection of privilege groups that each describe a set of API endpoints in HERE Account and the access that this app has to those endpoints.  Each key in the JSON object represents the privilege group name and each value is a JSON object with the following attributes: - access:  One of the following values:     - full - If the app has full access to all endpoints in the API set     - partial - If the app has partial access to some of the endpoints in the API set     - none - If the app has no access to any endpoint in the API set - description:  A prose description of the API endpoints included in the API set - endpoints: An itemized list of all API endpoints included in the API set ")
  @JsonProperty(JSON_PROPERTY_PRIVILEGES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Object getPrivileges() {
    return privileges;
  }

  public void setPrivileges(Object privileges) {
    this.privileges = privileges;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes keeps equals symmetric: an instance of a subclass never equals a
    // plain instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetAppProfileResponse getAppProfileResponse = (GetAppProfileResponse) o;
    return Objects.equals(this.type, getAppProfileResponse.type) &&
        Objects.equals(this.tier, getAppProfileResponse.tier) &&
        Objects.equals(this.privileges, getAppProfileResponse.privileges);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal objects hash alike. The fields are mutable,
    // so changing one after the object is put in a hash set or map loses it there.
    return Objects.hash(type, tier, privileges);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetAppProfileResponse {\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    tier: ").append(toIndentedString(tier)).append("\n");
    sb.append("    privileges: ").append(toIndentedString(privileges)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by 4 spaces so a nested multi-line value lines up under
    // its label; for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
