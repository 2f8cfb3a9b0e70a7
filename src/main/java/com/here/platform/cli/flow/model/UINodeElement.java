/*
 * Holds four optional values of a flow UI node, the strings id and resourceId and the Integer
 * values x and y, which Jackson reads from and writes to JSON under the keys named by the
 * JSON_PROPERTY constants. An instance starts empty from the no-argument constructor and is filled
 * either through the plain setters or through the fluent methods, which return this so calls can
 * be chained. Jackson reads the annotated getters when writing. equals, hashCode and toString all
 * cover the same four fields, so two instances with equal values compare equal and hash alike.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Fixes the key order of written JSON to id, resourceId, x, y.
 */
@JsonPropertyOrder({
  UINodeElement.JSON_PROPERTY_ID,
  UINodeElement.JSON_PROPERTY_RESOURCE_ID,
  UINodeElement.JSON_PROPERTY_X,
  UINodeElement.JSON_PROPERTY_Y
})
@JsonTypeName("UINodeElement")
public class UINodeElement {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  private String resourceId;

  public static final String JSON_PROPERTY_X = "x";
  // Boxed Integer rather than int, so an absent key leaves the field null instead of 0; the same
  // holds for y.
  private Integer x;

  public static final String JSON_PROPERTY_Y = "y";
  private Integer y;

  public UINodeElement() {
  }

  // Fluent form of setId: sets the field and returns this, so new UINodeElement().id("a").x(1)
  // builds an instance in one expression.
  public UINodeElement id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getId() {
    return id;
  }


  public void setId(String id) {
    this.id = id;
  }


  public UINodeElement resourceId(String resourceId) {
    this.resourceId = resourceId;
    return this;
  }

  /**
   * Get resourceId
   * @return resourceId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RESOURCE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getResourceId() {
    return resourceId;
  }


  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }


  public UINodeElement x(Integer x) {
    this.x = x;
    return this;
  }

  /**
   * Get x
   * @return x
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_X)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getX() {
    return x;
  }


  public void setX(Integer x) {
    this.x = x;
  }


  public UINodeElement y(Integer y) {
    this.y = y;
    return this;
  }

  /**
   * Get y
   * @return y
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_Y)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getY() {
    return y;
  }


  public void setY(Integer y) {
    this.y = y;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UINodeElement uINodeElement = (UINodeElement) o;
    // Objects.equals counts two nulls as equal and compares the Integer fields by value, so x
    // values of 1000 in both objects match even though == on two separately boxed 1000s need not.
    return Objects.equals(this.id, uINodeElement.id) &&
        Objects.equals(this.resourceId, uINodeElement.resourceId) &&
        Objects.equals(this.x, uINodeElement.x) &&
        Objects.equals(this.y, uINodeElement.y);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, keeping the equals/hashCode contract.
    // Every field can change through a setter, so changing one while the object is in a HashSet or
    // is a HashMap key leaves it under its old hash.
    return Objects.hash(id, resourceId, x, y);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UINodeElement {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    x: ").append(toIndentedString(x)).append("\n");
    sb.append("    y: ").append(toIndentedString(y)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of throwing from toString.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
