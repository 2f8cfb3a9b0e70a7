/*
 * Groups five optional criteria objects of type QueueArgCriteriaResponse under the JSON keys arg1
 * to arg5, each bound through Jackson and null until set. Each slot has a fluent method that
 * returns this instance for chaining and a plain setter, and both write the same field. Equality,
 * hash code and text form read all five slots and hand the comparing, hashing and printing to the
 * objects they hold.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class SearchByArgsCriteriaResponse {
  @JsonProperty("arg1")
  private QueueArgCriteriaResponse arg1 = null;

  @JsonProperty("arg2")
  private QueueArgCriteriaResponse arg2 = null;

  @JsonProperty("arg3")
  private QueueArgCriteriaResponse arg3 = null;

  @JsonProperty("arg4")
  private QueueArgCriteriaResponse arg4 = null;

  @JsonProperty("arg5")
  private QueueArgCriteriaResponse arg5 = null;

  /**
   * Holds the given object itself, not a copy, and returns this; e.g. new
   * SearchByArgsCriteriaResponse().arg1(a).arg3(c) leaves arg2, arg4 and arg5 null.
   */
  public SearchByArgsCriteriaResponse arg1(QueueArgCriteriaResponse arg1) {
    this.arg1 = arg1;
    return this;
  }

  /**
   * Get arg1
   * @return arg1
   **/
  @ApiModelProperty(value = "")
  public QueueArgCriteriaResponse getArg1() {
    return arg1;
  }

  public void setArg1(QueueArgCriteriaResponse arg1) {
    this.arg1 = arg1;
  }

  public SearchByArgsCriteriaResponse arg2(QueueArgCriteriaResponse arg2) {
    this.arg2 = arg2;
    return this;
  }

  /**
   * Get arg2
   * @return arg2
   **/
  @ApiModelProperty(value = "")
  public QueueArgCriteriaResponse getArg2() {
    return arg2;
  }

  public void setArg2(QueueArgCriteriaResponse arg2) {
    this.arg2 = arg2;
  }

  public SearchByArgsCriteriaResponse arg3(QueueArgCriteriaResponse arg3) {
    this.arg3 = arg3;
    return this;
  }

  /**
   * Get arg3
   * @return arg3
   **/
  @ApiModelProperty(value = "")
  public QueueArgCriteriaResponse getArg3() {
    return arg3;
  }

  public void setArg3(QueueArgCriteriaResponse arg3) {
    this.arg3 = arg3;
  }

  public SearchByArgsCriteriaResponse arg4(QueueArgCriteriaResponse arg4) {
    this.arg4 = arg4;
    return this;
  }

  /**
   * Get arg4
   * @return arg4
   **/
  @ApiModelProperty(value = "")
  public QueueArgCriteriaResponse getArg4() {
    return arg4;
  }

  public void setArg4(QueueArgCriteriaResponse arg4) {
    this.arg4 = arg4;
  }

  public SearchByArgsCriteriaResponse arg5(QueueArgCriteriaResponse arg5) {
    this.arg5 = arg5;
    return this;
  }

  /**
   * Get arg5
   * @return arg5
   **/
  @ApiModelProperty(value = "")
  public QueueArgCriteriaResponse getArg5() {
    return arg5;
  }

  public void setArg5(QueueArgCriteriaResponse arg5) {
    this.arg5 = arg5;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SearchByArgsCriteriaResponse searchByArgsCriteriaResponse = (SearchByArgsCriteriaResponse) o;
    // Each slot is compared with QueueArgCriteriaResponse's own equals. A slot that is null on
    // both sides counts as equal; null on one side only counts as unequal.
    return Objects.equals(this.arg1, searchByArgsCriteriaResponse.arg1) &&
        Objects.equals(this.arg2, searchByArgsCriteriaResponse.arg2) &&
        Objects.equals(this.arg3, searchByArgsCriteriaResponse.arg3) &&
        Objects.equals(this.arg4, searchByArgsCriteriaResponse.arg4) &&
        Objects.equals(this.arg5, searchByArgsCriteriaResponse.arg5);
  }

  @Override
  public int hashCode() {
    // Hashes the same five slots that equals compares, so equal instances hash alike.
    return Objects.hash(arg1, arg2, arg3, arg4, arg5);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SearchByArgsCriteriaResponse {\n");
    
    // An unset slot prints as null. A held object's multi-line text is indented so it nests under
    // its label.
    sb.append("    arg1: ").append(toIndentedString(arg1)).append("\n");
    sb.append("    arg2: ").append(toIndentedString(arg2)).append("\n");
    sb.append("    arg3: ").append(toIndentedString(arg3)).append("\n");
    sb.append("    arg4: ").append(toIndentedString(arg4)).append("\n");
    sb.append("    arg5: ").append(toIndentedString(arg5)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Example: if a held object prints as "class X {\n  a: 1\n}", every line after the first gains
    // four spaces and so lines up inside this object's braces.
    return o.toString().replace("\n", "\n    ");
  }
}
