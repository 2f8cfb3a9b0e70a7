/*
 * Describes one API entry by four optional values, the api name, its version, a baseURL and a map
 * of string parameters, which Jackson maps to the JSON keys api, version, baseURL and parameters.
 * Instances begin empty and are filled through setters or through chaining methods that each set
 * one field and return this. equals and hashCode span all four fields, so two entries with the
 * same api and version but different base URLs or parameters are distinct. toString prints every
 * field on its own line.
 */
package com.here.platform.cli.lookup.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * One endpoint of an API: its name, version, base URL and extra parameters.
 */
@JsonPropertyOrder({
  API.JSON_PROPERTY_API,
  API.JSON_PROPERTY_VERSION,
  API.JSON_PROPERTY_BASE_URL,
  API.JSON_PROPERTY_PARAMETERS
})
@JsonTypeName("API")
public class API {
  public static final String JSON_PROPERTY_API = "api";
  private String api;

  public static final String JSON_PROPERTY_VERSION = "version";
  private String version;

  public static final String JSON_PROPERTY_BASE_URL = "baseURL";
  private String baseURL;

  public static final String JSON_PROPERTY_PARAMETERS = "parameters";
  // Parameter values are typed String, unlike the Object-valued maps of other models, so callers
  // read them without casting.
  private Map<String, String> parameters;

  public API() {
  }

  public API api(String api) {
    this.api = api;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_API)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getApi() {
    return api;
  }

  public void setApi(String api) {
    this.api = api;
  }

  public API version(String version) {
    this.version = version;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  // Chaining form of setBaseURL: new API().api("a").version("v1").baseURL("u") sets three fields
  // in one expression.
  public API baseURL(String baseURL) {
    this.baseURL = baseURL;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_BASE_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getBaseURL() {
    return baseURL;
  }

  public void setBaseURL(String baseURL) {
    this.baseURL = baseURL;
  }

  public API parameters(Map<String, String> parameters) {
    this.parameters = parameters;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_PARAMETERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, String> getParameters() {
    return parameters;
  }

  public void setParameters(Map<String, String> parameters) {
    this.parameters = parameters;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    API aPI = (API) o;
    // Every field must match through Objects.equals, with two nulls counting as equal. The
    // parameters compare as maps, so entry order does not matter.
    return Objects.equals(this.api, aPI.api) &&
        Objects.equals(this.version, aPI.version) &&
        Objects.equals(this.baseURL, aPI.baseURL) &&
        Objects.equals(this.parameters, aPI.parameters);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal entries hash alike and collapse to one in a
    // HashSet.
    return Objects.hash(api, version, baseURL, parameters);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class API {\n");
    sb.append("    api: ").append(toIndentedString(api)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    baseURL: ").append(toIndentedString(baseURL)).append("\n");
    // A parameters map of {k=v} prints as parameters: {k=v}, and a null map prints as parameters:
    // null.
    sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
