/*
 * Jackson model that carries a list of Pipeline objects under "results" and a string under "next",
 * in that key order. Jackson fills it through the no-argument constructor and the setters, while
 * callers can chain results(...) and next(...), which return this. Nothing is validated or
 * defaulted, and equals, hashCode and toString all read the same two fields.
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
  PipelinesList.JSON_PROPERTY_RESULTS,
  PipelinesList.JSON_PROPERTY_NEXT
})
@JsonTypeName("PipelinesList")
public class PipelinesList {
  public static final String JSON_PROPERTY_RESULTS = "results";
  // Left null until set, so getResults() returns null, not an empty list, when the JSON had no
  // "results" key.
  private List<Pipeline> results = null;

  public static final String JSON_PROPERTY_NEXT = "next";
  private String next;

  public PipelinesList() {
  }

  public PipelinesList results(List<Pipeline> results) {
    // The passed list is kept by reference; changes made to it later are visible through this
    // object.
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

  public List<Pipeline> getResults() {
    return results;
  }


  public void setResults(List<Pipeline> results) {
    this.results = results;
  }


  public PipelinesList next(String next) {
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
    // Requires the exact same runtime class, so a subclass instance never equals a base instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PipelinesList pipelinesList = (PipelinesList) o;
    // Element-by-element List.equals plus a string match on next; two nulls compare equal for
    // either field.
    return Objects.equals(this.results, pipelinesList.results) &&
        Objects.equals(this.next, pipelinesList.next);
  }

  @Override
  public int hashCode() {
    return Objects.hash(results, next);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PipelinesList {\n");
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
    // Nested multi-line text is indented four spaces after each newline, so "a\nb" becomes "a\n
    // b".
    return o.toString().replace("\n", "\n    ");
  }

}
