package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A resource policy. */
@JsonPropertyOrder({
  ResourcePolicy.JSON_PROPERTY_HRN,
  ResourcePolicy.JSON_PROPERTY_ID,
  ResourcePolicy.JSON_PROPERTY_NAME,
  ResourcePolicy.JSON_PROPERTY_DESCRIPTION
})
@JsonTypeName("ResourcePolicy")
public class ResourcePolicy {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public ResourcePolicy() {}

  public ResourcePolicy hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * The HRN of the resource policy.
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the resource policy.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public ResourcePolicy id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The identifier of the resource policy.
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the resource policy.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ResourcePolicy name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The name of the resource policy.
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "The name of the resource policy.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ResourcePolicy description(String description) {
    this.description = description;
    return this;
  }

  /**
   * The description of the resource policy.
   *
   * @return description
   */
  @Nullable
  @ApiModelProperty(value = "The description of the resource policy.")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourcePolicy resourcePolicy = (ResourcePolicy) o;
    return Objects.equals(this.hrn, resourcePolicy.hrn)
        && Objects.equals(this.id, resourcePolicy.id)
        && Objects.equals(this.name, resourcePolicy.name)
        && Objects.equals(this.description, resourcePolicy.description);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hrn, id, name, description);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourcePolicy {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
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
