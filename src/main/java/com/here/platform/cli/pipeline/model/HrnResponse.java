/*
 * Models a response that carries one optional hrn string, which Jackson reads and writes under the
 * JSON name "hrn" through the annotated getter. The fluent hrn method sets the field and returns
 * this; equals, hashCode and toString all rest on that single field.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  HrnResponse.JSON_PROPERTY_HRN
})
@JsonTypeName("HrnResponse")
public class HrnResponse {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public HrnResponse() {
  }

  public HrnResponse hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Get hrn
   * @return hrn
   **/
  @javax.annotation.Nullable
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
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, so a subclass instance never equals a plain HrnResponse.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HrnResponse hrnResponse = (HrnResponse) o;
    // Objects.equals treats two null hrn values as equal.
    return Objects.equals(this.hrn, hrnResponse.hrn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hrn);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HrnResponse {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null hrn prints as "null"; continuation lines of a multi-line value get four spaces of
    // indent.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
