/*
 * Holds optional search criteria for queue tasks: a numeric id and five string arguments, each
 * bound to a JSON key of the same name through Jackson and null until set. Each value can be set
 * by a fluent method, which returns this instance so calls chain, or by a plain setter; both write
 * the same field. Equality, hash code and text form each read all six fields, so a field added
 * later has to be added to each of them to keep them in step.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Additional criteria for queue search
 */
public class QueueCriteriaRequest {
  /**
   * Like every field here it starts as null, so a new instance carries no criteria until a fluent
   * method, a setter or Jackson fills it.
   */
  @JsonProperty("id")
  private BigDecimal id = null;

  @JsonProperty("arg1")
  private String arg1 = null;

  @JsonProperty("arg2")
  private String arg2 = null;

  @JsonProperty("arg3")
  private String arg3 = null;

  @JsonProperty("arg4")
  private String arg4 = null;

  @JsonProperty("arg5")
  private String arg5 = null;

  /**
   * Assigns and returns this same instance, e.g. new
   * QueueCriteriaRequest().id(BigDecimal.ONE).arg1("a") sets two fields on one object.
   */
  public QueueCriteriaRequest id(BigDecimal id) {
    this.id = id;
    return this;
  }

  /**
   * search by queue task id
   * @return id
   **/
  @ApiModelProperty(value = "search by queue task id")
  public BigDecimal getId() {
    return id;
  }

  public void setId(BigDecimal id) {
    this.id = id;
  }

  public QueueCriteriaRequest arg1(String arg1) {
    this.arg1 = arg1;
    return this;
  }

  /**
   * search by 1st argument
   * @return arg1
   **/
  @ApiModelProperty(value = "search by 1st argument")
  public String getArg1() {
    return arg1;
  }

  public void setArg1(String arg1) {
    this.arg1 = arg1;
  }

  public QueueCriteriaRequest arg2(String arg2) {
    this.arg2 = arg2;
    return this;
  }

  /**
   * search by 2nd argument
   * @return arg2
   **/
  @ApiModelProperty(value = "search by 2nd argument")
  public String getArg2() {
    return arg2;
  }

  public void setArg2(String arg2) {
    this.arg2 = arg2;
  }

  public QueueCriteriaRequest arg3(String arg3) {
    this.arg3 = arg3;
    return this;
  }

  /**
   * search by 3th argument
   * @return arg3
   **/
  @ApiModelProperty(value = "search by 3th argument")
  public String getArg3() {
    return arg3;
  }

  public void setArg3(String arg3) {
    this.arg3 = arg3;
  }

  public QueueCriteriaRequest arg4(String arg4) {
    this.arg4 = arg4;
    return this;
  }

  /**
   * search by 4th argument
   * @return arg4
   **/
  @ApiModelProperty(value = "search by 4th argument")
  public String getArg4() {
    return arg4;
  }

  public void setArg4(String arg4) {
    this.arg4 = arg4;
  }

  public QueueCriteriaRequest arg5(String arg5) {
    this.arg5 = arg5;
    return this;
  }

  /**
   * search by 5th argument
   * @return arg5
   **/
  @ApiModelProperty(value = "search by 5th argument")
  public String getArg5() {
    return arg5;
  }

  public void setArg5(String arg5) {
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
    QueueCriteriaRequest queueCriteriaRequest = (QueueCriteriaRequest) o;
    // Compares field by field, and two nulls count as equal. BigDecimal.equals also compares
    // scale, so an id of 1 and an id of 1.0 make two requests unequal.
    return Objects.equals(this.id, queueCriteriaRequest.id) &&
        Objects.equals(this.arg1, queueCriteriaRequest.arg1) &&
        Objects.equals(this.arg2, queueCriteriaRequest.arg2) &&
        Objects.equals(this.arg3, queueCriteriaRequest.arg3) &&
        Objects.equals(this.arg4, queueCriteriaRequest.arg4) &&
        Objects.equals(this.arg5, queueCriteriaRequest.arg5);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal requests get equal hashes;
    // Objects.hash accepts null fields.
    return Objects.hash(id, arg1, arg2, arg3, arg4, arg5);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class QueueCriteriaRequest {\n");
    
    // Each value goes through toIndentedString, so a null prints as null and nested multi-line
    // text stays indented under its label.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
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
    // Inserts four spaces after each line break, e.g. "a\nb" becomes "a\n    b"; the first line
    // gets no indent because the caller has already written its label.
    return o.toString().replace("\n", "\n    ");
  }
}
