package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** The HRN and name of a role. */
@JsonPropertyOrder({
  RoleShort.JSON_PROPERTY_HRN,
  RoleShort.JSON_PROPERTY_NAME
})
@JsonTypeName("RoleShort")
public class RoleShort {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public RoleShort() {}

  public RoleShort hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * The HRN of the role.
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the role.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public RoleShort name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The name of the role.
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "The name of the role.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoleShort roleShort = (RoleShort) o;
    return Objects.equals(this.hrn, roleShort.hrn)
        && Objects.equals(this.name, roleShort.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hrn, name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoleShort {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
