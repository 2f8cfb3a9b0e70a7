package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Automatic version deletion
 */

@JsonPropertyOrder({AutomaticVersionDeletion.JSON_PROPERTY_NUMBER_OF_VERSIONS_TO_KEEP})
@JsonTypeName("AutomaticVersionDeletion")
public class AutomaticVersionDeletion {
  // The getter's ALWAYS inclusion makes Jackson write this key even when the value is null, giving
  // "numberOfVersionsToKeep": null rather than dropping the field.
  public static final String JSON_PROPERTY_NUMBER_OF_VERSIONS_TO_KEEP = "numberOfVersionsToKeep";
  private Long numberOfVersionsToKeep;

  public AutomaticVersionDeletion() {
  }

  // Fluent setter that returns this so calls can be chained. Null is accepted and stored as given.
  public AutomaticVersionDeletion numberOfVersionsToKeep(Long numberOfVersionsToKeep) {
    this.numberOfVersionsToKeep = numberOfVersionsToKeep;
    return this;
  }

   /**
   * Specifies how many versions to keep. To optimise storage costs, you can specify how many latest versions to keep. The minimum number of versions to keep is 1. The maximum number of versions to keep is 50,000.
   * @return numberOfVersionsToKeep
  **/
  @ApiModelProperty(example = "1", required = true, value = "Specifies how many versions to keep. To optimise storage costs, you can specify how many latest versions to keep. The minimum number of versions to keep is 1. The maximum number of versions to keep is 50,000.")
  @JsonProperty(JSON_PROPERTY_NUMBER_OF_VERSIONS_TO_KEEP)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Long getNumberOfVersionsToKeep() {
    return numberOfVersionsToKeep;
  }

  public void setNumberOfVersionsToKeep(Long numberOfVersionsToKeep) {
    this.numberOfVersionsToKeep = numberOfVersionsToKeep;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because classes are compared with getClass, a subclass instance is never equal to a plain
    // one, even with the same count.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AutomaticVersionDeletion automaticVersionDeletion = (AutomaticVersionDeletion) o;
    return Objects.equals(this.numberOfVersionsToKeep, automaticVersionDeletion.numberOfVersionsToKeep);
  }

  @Override
  public int hashCode() {
    return Objects.hash(numberOfVersionsToKeep);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AutomaticVersionDeletion {\n");
    sb.append("    numberOfVersionsToKeep: ").append(toIndentedString(numberOfVersionsToKeep)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null becomes the text "null". Otherwise each line break gets four spaces after it, so nested
    // output lines up under its field.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
