/*
 * Holds one container record as a mutable bean that Jackson maps to and from JSON through the
 * @JsonProperty keys on its seven fields. Each field can be set either with a plain setter or with
 * a fluent method of the same name that returns this, so calls chain in any order. No method
 * validates input, so any field may be null despite the required flags in the Swagger annotations.
 * equals and hashCode both cover all seven fields, and toString prints them one per line through
 * toIndentedString.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Object for Neutral Server container response
 */
public class NSContainerResponse
{
  @JsonProperty("id")
  private String id;

  @JsonProperty("name")
  private String name;

  @JsonProperty("dataProviderName")
  private String dataProviderName;

  @JsonProperty("description")
  private String description;

  /**
   * Kept as one string rather than a list; nothing here splits or trims it, so callers that need
   * individual resource names must split on commas themselves.
   */
  @JsonProperty("resourceNames")
  private String resourceNames;

  /**
   * A boxed Boolean, so a value missing from the JSON stays null instead of defaulting to false;
   * callers that unbox it must handle null first.
   */
  @JsonProperty("consentRequired")
  private Boolean consentRequired;

  /**
   * Stored exactly as given; nothing here builds it from dataProviderName and name or checks it
   * against them, so the values can disagree.
   */
  @JsonProperty("hrn")
  private String hrn;

  /**
   * Fluent form of setId: it assigns the value and returns this so construction chains, e.g. new
   * NSContainerResponse().id("a").name("b").
   */
  public NSContainerResponse id(String id)
  {
    this.id = id;
    return this;
  }

  /**
   * Neutral Server container Id
   * @return id
   **/
  @ApiModelProperty(example = "payasyoudrive", required = true, value = "Neutral Server container Id")
  public String getId()
  {
    return id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public NSContainerResponse name(String name)
  {
    this.name = name;
    return this;
  }

  /**
   * Neutral Server container name
   * @return name
   **/
  @ApiModelProperty(example = "payasyoudrive", value = "Neutral Server container name")
  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public NSContainerResponse dataProviderName(String dataProviderName)
  {
    this.dataProviderName = dataProviderName;
    return this;
  }

  /**
   * OEM provider name
   * @return dataProviderName
   **/
  @ApiModelProperty(example = "acmemotors", required = true, value = "OEM provider name")
  public String getDataProviderName()
  {
    return dataProviderName;
  }

  public void setDataProviderName(String dataProviderName)
  {
    this.dataProviderName = dataProviderName;
  }

  public NSContainerResponse description(String description)
  {
    this.description = description;
    return this;
  }

  /**
   * Neutral Server container description
   * @return description
   **/
  @ApiModelProperty(example = "Container for payasyoudrive campaign", required = true, value = "Neutral Server container description")
  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public NSContainerResponse resourceNames(String resourceNames)
  {
    this.resourceNames = resourceNames;
    return this;
  }

  /**
   * Comma-separated resources for the Neutral Server container
   * @return resourceNames
   **/
  @ApiModelProperty(example = "odometer, ...", required = true, value = "Comma-separated resources for the Neutral Server container")
  public String getResourceNames()
  {
    return resourceNames;
  }

  public void setResourceNames(String resourceNames)
  {
    this.resourceNames = resourceNames;
  }

  public NSContainerResponse consentRequired(Boolean consentRequired)
  {
    this.consentRequired = consentRequired;
    return this;
  }

  /**
   * Whether or not the container requirest consent from Consent Management service
   * @return consentRequired
   **/
  @ApiModelProperty(example = "true", required = true, value = "Whether or not the container requirest consent from Consent Management service")
  public Boolean getConsentRequired()
  {
    return consentRequired;
  }

  public void setConsentRequired(Boolean consentRequired)
  {
    this.consentRequired = consentRequired;
  }

  public NSContainerResponse hrn(String hrn)
  {
    this.hrn = hrn;
    return this;
  }

  /**
   * The Neutral Server Container HRN formatted to hrn:&lt;here|here-dev&gt;:neutral::&lt;realm&gt;:{dataProviderName}/containers/{name}
   * @return hrn
   **/
  @ApiModelProperty(example = "hrn:here:neutral::olp-here-ns:acmemotors/containers/payasyoudrive", required = true, value = "The Neutral Server Container HRN formatted to hrn:<here|here-dev>:neutral::<realm>:{dataProviderName}/containers/{name}")
  public String getHrn()
  {
    return hrn;
  }

  public void setHrn(String hrn)
  {
    this.hrn = hrn;
  }


  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    // Comparing exact runtime classes rather than using instanceof means a subclass instance never
    // equals a plain NSContainerResponse, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NSContainerResponse nsContainerResponse = (NSContainerResponse) o;
    // Objects.equals treats two nulls as equal, so two freshly constructed instances with no
    // fields set compare equal.
    return Objects.equals(this.id, nsContainerResponse.id) &&
        Objects.equals(this.name, nsContainerResponse.name) &&
        Objects.equals(this.dataProviderName, nsContainerResponse.dataProviderName) &&
        Objects.equals(this.description, nsContainerResponse.description) &&
        Objects.equals(this.resourceNames, nsContainerResponse.resourceNames) &&
        Objects.equals(this.consentRequired, nsContainerResponse.consentRequired) &&
        Objects.equals(this.hrn, nsContainerResponse.hrn);
  }

  @Override
  public int hashCode()
  {
    // Hashes the same seven fields that equals compares, so equal objects share a hash code;
    // changing any field after storing the object in a hash set or map changes its hash and loses
    // it there.
    return Objects.hash(id, name, dataProviderName, description, resourceNames, consentRequired, hrn);
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NSContainerResponse {\n");

    // Every value goes through toIndentedString, so null fields print as null and multi-line
    // values stay indented under their label.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    dataProviderName: ").append(toIndentedString(dataProviderName)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    resourceNames: ").append(toIndentedString(resourceNames)).append("\n");
    sb.append("    consentRequired: ").append(toIndentedString(consentRequired)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o)
  {
    // Returns the word null instead of calling toString on null, which would throw.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first so multi-line output lines up under its field, e.g.
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
