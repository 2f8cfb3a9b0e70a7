/*
 * Describes one resource reference. The hrn, serviceUrl and demoUrl fields are wrapped in
 * JsonNullable, which lets a key sent with a null value be told apart from a key that is absent;
 * urls is a plain list that may be null. Jackson reads and writes the wrapped fields only through
 * the *_JsonNullable accessors, while the plain getters are @JsonIgnore and unwrap to a bare value
 * or null. The fluent methods and plain setters wrap their argument with JsonNullable.of, so they
 * always mark the value as present, even when it is null.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import org.openapitools.jackson.nullable.JsonNullable;

/**
 * Details of a resource
 */
@ApiModel(description = "Details of a resource")
@JsonPropertyOrder({
  ResourceReferenceValue.JSON_PROPERTY_HRN,
  ResourceReferenceValue.JSON_PROPERTY_SERVICE_URL,
  ResourceReferenceValue.JSON_PROPERTY_DEMO_URL,
  ResourceReferenceValue.JSON_PROPERTY_URLS
})
@JsonTypeName("ResourceReferenceValue")
public class ResourceReferenceValue {
  public static final String JSON_PROPERTY_HRN = "hrn";
  // Starts as a present wrapper holding null rather than an undefined one. getHrn on a fresh
  // instance therefore returns null, and the wrapper reports the value as set.
  private JsonNullable<Object> hrn = JsonNullable.of(null);

  public static final String JSON_PROPERTY_SERVICE_URL = "serviceUrl";
  private JsonNullable<Object> serviceUrl = JsonNullable.of(null);

  public static final String JSON_PROPERTY_DEMO_URL = "demoUrl";
  private JsonNullable<Object> demoUrl = JsonNullable.of(null);

  public static final String JSON_PROPERTY_URLS = "urls";
  // Stays null until urls, setUrls or the first addUrlsItem call supplies a list.
  private List<Object> urls = null;


  public ResourceReferenceValue hrn(Object hrn) {
    this.hrn = JsonNullable.of(hrn);
    return this;
  }

  /**
   * HRN of the resource
   * @return hrn
  */
  @Nullable
  @ApiModelProperty(example = "hrn:here:data::org2243312:private-map-qsdggrs", value = "HRN of the resource")
  @JsonIgnore

  public Object getHrn() {
    // orElse(null) yields null both when the wrapper is undefined and when it holds an explicit
    // null, so this getter cannot tell those two cases apart.
    return hrn.orElse(null);
  }

  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public JsonNullable<Object> getHrn_JsonNullable() {
    // This wrapper getter, not getHrn, is the one Jackson uses to write "hrn". Callers who need to
    // know whether the value was explicitly set should check the wrapper here.
    return hrn;
  }

  @JsonProperty(JSON_PROPERTY_HRN)

  public void setHrn_JsonNullable(JsonNullable<Object> hrn) {
    // Annotated as Jackson's setter for "hrn", so incoming JSON stores the wrapper directly rather
    // than going through setHrn.
    this.hrn = hrn;
  }

  public void setHrn(Object hrn) {
    // Always wraps with JsonNullable.of. Passing null therefore records an explicit null; it does
    // not reset the field to undefined.
    this.hrn = JsonNullable.of(hrn);
  }


  public ResourceReferenceValue serviceUrl(Object serviceUrl) {
    this.serviceUrl = JsonNullable.of(serviceUrl);
    return this;
  }

  /**
   * URL corresponding to the custom service resource
   * @return serviceUrl
  */
  @Nullable
  @ApiModelProperty(example = "https://e2e.routing.example", value = "URL corresponding to the custom service resource")
  @JsonIgnore

  public Object getServiceUrl() {
    return serviceUrl.orElse(null);
  }

  @JsonProperty(JSON_PROPERTY_SERVICE_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public JsonNullable<Object> getServiceUrl_JsonNullable() {
    // Jackson writes "serviceUrl" through this wrapper. The plain getServiceUrl is ignored during
    // serialization.
    return serviceUrl;
  }

  @JsonProperty(JSON_PROPERTY_SERVICE_URL)

  public void setServiceUrl_JsonNullable(JsonNullable<Object> serviceUrl) {
    this.serviceUrl = serviceUrl;
  }

  public void setServiceUrl(Object serviceUrl) {
    // Like setHrn, this wraps its argument, so null is stored as a present null value.
    this.serviceUrl = JsonNullable.of(serviceUrl);
  }


  public ResourceReferenceValue demoUrl(Object demoUrl) {
    this.demoUrl = JsonNullable.of(demoUrl);
    return this;
  }

  /**
   * URL correspoinding to the reference service resource
   * @return demoUrl
  */
  @Nullable
  @ApiModelProperty(example = "https://routing.example", value = "URL correspoinding to the reference service resource")
  @JsonIgnore

  public Object getDemoUrl() {
    return demoUrl.orElse(null);
  }

  @JsonProperty(JSON_PROPERTY_DEMO_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public JsonNullable<Object> getDemoUrl_JsonNullable() {
    // Jackson writes "demoUrl" through this wrapper, following the same pattern as hrn and
    // serviceUrl.
    return demoUrl;
  }

  @JsonProperty(JSON_PROPERTY_DEMO_URL)

  public void setDemoUrl_JsonNullable(JsonNullable<Object> demoUrl) {
    this.demoUrl = demoUrl;
  }

  public void setDemoUrl(Object demoUrl) {
    // Wraps the argument with JsonNullable.of, so null is stored as an explicitly set null.
    this.demoUrl = JsonNullable.of(demoUrl);
  }


  public ResourceReferenceValue urls(List<Object> urls) {
    this.urls = urls;
    return this;
  }

  // Creates the list the first time it is needed. On a fresh instance, one call leaves urls as a
  // new list of size 1 holding urlsItem.
  public ResourceReferenceValue addUrlsItem(Object urlsItem) {
    if (this.urls == null) {
      this.urls = new ArrayList<>();
    }
    this.urls.add(urlsItem);
    return this;
  }

  /**
   * Downloadable URL correspoinding to the file location
   * @return urls
  */
  @Nullable
  @ApiModelProperty(example = "downloadurl.com", value = "Downloadable URL correspoinding to the file location")
  @JsonProperty(JSON_PROPERTY_URLS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<Object> getUrls() {
    // May return null when no list has been set or added to, so callers must check for null before
    // iterating.
    return urls;
  }


  public void setUrls(List<Object> urls) {
    this.urls = urls;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceReferenceValue resourceReferenceValue = (ResourceReferenceValue) o;
    // Compares the JsonNullable wrappers themselves, so an undefined field and a field holding an
    // explicit null make two instances unequal.
    return Objects.equals(this.hrn, resourceReferenceValue.hrn) &&
        Objects.equals(this.serviceUrl, resourceReferenceValue.serviceUrl) &&
        Objects.equals(this.demoUrl, resourceReferenceValue.demoUrl) &&
        Objects.equals(this.urls, resourceReferenceValue.urls);
  }

  @Override
  public int hashCode() {
    // Hashes the wrappers and the list, matching the fields that equals compares.
    return Objects.hash(hrn, serviceUrl, demoUrl, urls);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceReferenceValue {\n");
    // Prints each wrapper through its own toString rather than the unwrapped value.
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    serviceUrl: ").append(toIndentedString(serviceUrl)).append("\n");
    sb.append("    demoUrl: ").append(toIndentedString(demoUrl)).append("\n");
    sb.append("    urls: ").append(toIndentedString(urls)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the word null for a null argument, which covers urls when it has never been set.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so nested multi-line values stay aligned
    // under their labels.
    return o.toString().replace("\n", "\n    ");
  }

}
