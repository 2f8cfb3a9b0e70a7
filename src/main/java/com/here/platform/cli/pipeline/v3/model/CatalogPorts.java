/*
 * Pairs two optional lists of strings, inputs and outputs, in a Jackson-bound model. Each list can
 * be set fluently for chaining or through its bean setter, and equality, hashing and toString all
 * use both lists together.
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
  CatalogPorts.JSON_PROPERTY_INPUTS,
  CatalogPorts.JSON_PROPERTY_OUTPUTS
})
@JsonTypeName("CatalogPorts")
public class CatalogPorts {
  public static final String JSON_PROPERTY_INPUTS = "inputs";
  // Both lists default to null, so an absent JSON property stays distinct from an empty array. The
  // setters keep the caller's list reference, so later changes to that list show through this
  // object.
  private List<String> inputs = null;

  public static final String JSON_PROPERTY_OUTPUTS = "outputs";
  private List<String> outputs = null;

  public CatalogPorts() {
  }

  public CatalogPorts inputs(List<String> inputs) {
    this.inputs = inputs;
    return this;
  }

  /**
   * Get inputs
   * @return inputs
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_INPUTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getInputs() {
    return inputs;
  }


  public void setInputs(List<String> inputs) {
    this.inputs = inputs;
  }


  public CatalogPorts outputs(List<String> outputs) {
    this.outputs = outputs;
    return this;
  }

  /**
   * Get outputs
   * @return outputs
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_OUTPUTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getOutputs() {
    return outputs;
  }


  public void setOutputs(List<String> outputs) {
    this.outputs = outputs;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CatalogPorts catalogPorts = (CatalogPorts) o;
    // Lists compare element by element and in order, so the same names in another order make two
    // objects unequal; two null lists count as equal.
    return Objects.equals(this.inputs, catalogPorts.inputs) &&
        Objects.equals(this.outputs, catalogPorts.outputs);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields that equals compares, so equal objects always get equal hash
    // codes.
    return Objects.hash(inputs, outputs);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CatalogPorts {\n");
    sb.append("    inputs: ").append(toIndentedString(inputs)).append("\n");
    sb.append("    outputs: ").append(toIndentedString(outputs)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the literal text null instead of throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
