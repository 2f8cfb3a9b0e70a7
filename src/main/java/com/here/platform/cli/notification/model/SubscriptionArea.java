/*
 * A polymorphic base model for Jackson. When JSON is read, the existing subscriptionType property
 * picks which concrete class to build. Because the property is visible, its value is also stored
 * in the field through the setter. The field is protected and shared with subclasses, and this
 * class's equality, hashing and text form cover only that field.
 */
package com.here.platform.cli.notification.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  SubscriptionArea.JSON_PROPERTY_SUBSCRIPTION_TYPE
})
@JsonTypeName("SubscriptionArea")
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME, 
  include = JsonTypeInfo.As.EXISTING_PROPERTY, 
  property = "subscriptionType", 
  visible = true)
@JsonSubTypes({
  // Each subtype is registered under two names, its class name and a short one, so both "wkt" and
  // "SubscriptionAreaInWKT" resolve to SubscriptionAreaInWKT.
  @JsonSubTypes.Type(value = SubscriptionAreaAll.class, name = "SubscriptionAreaAll"),
  @JsonSubTypes.Type(value = SubscriptionAreaInPartitions.class, name = "SubscriptionAreaInPartitions"),
  @JsonSubTypes.Type(value = SubscriptionAreaInWKT.class, name = "SubscriptionAreaInWKT"),
  @JsonSubTypes.Type(value = SubscriptionAreaAll.class, name = "all"),
  @JsonSubTypes.Type(value = SubscriptionAreaInPartitions.class, name = "partitions"),
  @JsonSubTypes.Type(value = SubscriptionAreaInWKT.class, name = "wkt")
})
public class SubscriptionArea {
  public static final String JSON_PROPERTY_SUBSCRIPTION_TYPE = "subscriptionType";
  protected String subscriptionType;

  public SubscriptionArea() { 
  }

  // Returns this so calls can be chained, for example new
  // SubscriptionArea().subscriptionType("wkt").
  public SubscriptionArea subscriptionType(String subscriptionType) {
    this.subscriptionType = subscriptionType;
    return this;
  }

   /**
   * Type discriminator used to select the subtype.
   * @return subscriptionType
  **/
  @ApiModelProperty(example = "WKT", required = true, value = "")
  @JsonProperty(JSON_PROPERTY_SUBSCRIPTION_TYPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getSubscriptionType() {
    return subscriptionType;
  }

  public void setSubscriptionType(String subscriptionType) {
    this.subscriptionType = subscriptionType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a base instance never equals a subtype
    // instance, even when both hold the same subscriptionType.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SubscriptionArea subscriptionArea = (SubscriptionArea) o;
    return Objects.equals(this.subscriptionType, subscriptionArea.subscriptionType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(subscriptionType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubscriptionArea {\n");
    sb.append("    subscriptionType: ").append(toIndentedString(subscriptionType)).append("\n");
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
    // Indents the continuation lines of a nested multi-line value so they line up with this
    // object's field lines, for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
