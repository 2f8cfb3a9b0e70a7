/*
 * Wraps an optional list of runtime environments for Jackson under the availableRuntimes key. Both
 * setters keep the list reference as passed, and the getter returns it as is, so this object and
 * its callers share one list. equals, hashCode and toString all read through that shared list.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({
  RuntimeEnvironments.JSON_PROPERTY_AVAILABLE_RUNTIMES
})
@JsonTypeName("RuntimeEnvironments")
public class RuntimeEnvironments {
  public static final String JSON_PROPERTY_AVAILABLE_RUNTIMES = "availableRuntimes";
  // Stays null, not empty, until set. toString then prints "availableRuntimes: null", and a null
  // list never equals an empty one.
  private List<RuntimeEnvironment> availableRuntimes = null;

  public RuntimeEnvironments() {
  }

  public RuntimeEnvironments availableRuntimes(List<RuntimeEnvironment> availableRuntimes) {
    this.availableRuntimes = availableRuntimes;
    return this;
  }

  /**
   * Get availableRuntimes
   * @return availableRuntimes
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_AVAILABLE_RUNTIMES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<RuntimeEnvironment> getAvailableRuntimes() {
    return availableRuntimes;
  }


  public void setAvailableRuntimes(List<RuntimeEnvironment> availableRuntimes) {
    this.availableRuntimes = availableRuntimes;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RuntimeEnvironments runtimeEnvironments = (RuntimeEnvironments) o;
    // Delegates to List.equals, so two lists match only when they hold equal elements in the same
    // order.
    return Objects.equals(this.availableRuntimes, runtimeEnvironments.availableRuntimes);
  }

  @Override
  public int hashCode() {
    // Computed from the list's current contents, so changing the shared list while this object
    // sits in a hash-based set or map key breaks its lookup there.
    return Objects.hash(availableRuntimes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RuntimeEnvironments {\n");
    sb.append("    availableRuntimes: ").append(toIndentedString(availableRuntimes)).append("\n");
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
