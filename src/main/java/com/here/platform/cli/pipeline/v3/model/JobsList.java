/*
 * Carries a list of Job results and an optional next string as a Jackson-bound model. Callers can
 * build it fluently or with setters, and equality, hashing and toString cover both fields.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({
  JobsList.JSON_PROPERTY_RESULTS,
  JobsList.JSON_PROPERTY_NEXT
})
@JsonTypeName("JobsList")
public class JobsList {
  public static final String JSON_PROPERTY_RESULTS = "results";
  // Defaults to null, so a response without a "results" property yields null rather than an empty
  // list; callers must check for null before iterating it.
  private List<Job> results = null;

  public static final String JSON_PROPERTY_NEXT = "next";
  // Kept as a plain string that stays null unless the JSON supplies a value or a setter assigns
  // one.
  private String next;

  public JobsList() {
  }

  public JobsList results(List<Job> results) {
    this.results = results;
    return this;
  }

  /**
   * Get results
   * @return results
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RESULTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<Job> getResults() {
    return results;
  }


  public void setResults(List<Job> results) {
    this.results = results;
  }


  public JobsList next(String next) {
    this.next = next;
    return this;
  }

  /**
   * Get next
   * @return next
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NEXT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getNext() {
    return next;
  }


  public void setNext(String next) {
    this.next = next;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JobsList jobsList = (JobsList) o;
    // Results compare in order, element by element, through each Job's equals, so the same jobs in
    // another order make two lists unequal.
    return Objects.equals(this.results, jobsList.results) &&
        Objects.equals(this.next, jobsList.next);
  }

  @Override
  public int hashCode() {
    return Objects.hash(results, next);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JobsList {\n");
    // Each job's multi-line toString output gains four extra spaces per line, so it nests under
    // the results label.
    sb.append("    results: ").append(toIndentedString(results)).append("\n");
    sb.append("    next: ").append(toIndentedString(next)).append("\n");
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
