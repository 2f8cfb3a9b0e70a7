/*
 * Holds the result of registering an app as read from JSON by Jackson: client id, client secret,
 * name and hrn, all optional strings. Jackson fills it through the setters, and the chaining
 * methods let code build one directly. equals and hashCode use all four fields, and toString
 * prints each field on its own line.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** The registered app with its client secret, which is returned only here. */
@JsonPropertyOrder({
  // Key order used when this object is written back out as JSON.
  CreateResponse.JSON_PROPERTY_CLIENT_ID,
  CreateResponse.JSON_PROPERTY_CLIENT_SECRET,
  CreateResponse.JSON_PROPERTY_NAME,
  CreateResponse.JSON_PROPERTY_HRN
})
@JsonTypeName("CreateResponse")
public class CreateResponse {
  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_CLIENT_SECRET = "clientSecret";
  private String clientSecret;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  // Sets the field and returns this instance, e.g. new CreateResponse().clientId("c1").name("n")
  // leaves clientSecret and hrn null.
  public CreateResponse clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  /**
   * Get clientId
   *
   * @return clientId
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientId() {
    // Null when the JSON lacked the key or held null for it; nothing here fills a default.
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public CreateResponse clientSecret(String clientSecret) {
    this.clientSecret = clientSecret;
    return this;
  }

  /**
   * Get clientSecret
   *
   * @return clientSecret
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLIENT_SECRET)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientSecret() {
    return clientSecret;
  }

  public void setClientSecret(String clientSecret) {
    this.clientSecret = clientSecret;
  }

  public CreateResponse name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public CreateResponse hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Get hrn
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares classes with getClass, so a subclass instance never equals a plain CreateResponse.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateResponse createResponse = (CreateResponse) o;
    // All four fields take part, so two responses for the same client id with different secrets
    // are unequal.
    return Objects.equals(this.clientId, createResponse.clientId)
        && Objects.equals(this.clientSecret, createResponse.clientSecret)
        && Objects.equals(this.name, createResponse.name)
        && Objects.equals(this.hrn, createResponse.hrn);
  }

  @Override
  public int hashCode() {
    // Hash over the same four fields, kept in step with equals.
    return Objects.hash(clientId, clientSecret, name, hrn);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateResponse {\n");
    // Each field prints through toIndentedString, so a null shows as the word null, e.g. "    hrn:
    // null".
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    clientSecret: ").append(toIndentedString(clientSecret)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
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
    // Only newline characters are rewritten; a one-line string comes back unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
