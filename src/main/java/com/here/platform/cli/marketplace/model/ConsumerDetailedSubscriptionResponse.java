/*
 * Bundles the full view of one consumer subscription as seven nested response objects, each stored
 * under its own JSON key. Jackson fills the fields by property name, and code can also build an
 * instance by chaining the fluent methods, which return this, or by calling the setters. Only
 * subscription is marked required in the API model metadata, but nothing here checks that, so
 * every field, that one included, can be null. The equals, hashCode and toString methods all cover
 * the same seven fields and pass the work down to the nested types.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class ConsumerDetailedSubscriptionResponse {
  @JsonProperty("subscription")
  private ConsumerSubscriptionResponse subscription = null;

  @JsonProperty("consentRequest")
  private ConsentRequestResponse consentRequest = null;

  @JsonProperty("subscriptionOption")
  private SubscriptionOptionResponse subscriptionOption = null;

  @JsonProperty("listing")
  private ConsumerListingResponse listing = null;

  @JsonProperty("listItem")
  private ConsumerListItemResponse listItem = null;

  @JsonProperty("providerUser")
  private UserResponse providerUser = null;

  @JsonProperty("consumerUser")
  private UserResponse consumerUser = null;

  public ConsumerDetailedSubscriptionResponse subscription(ConsumerSubscriptionResponse subscription) {
    this.subscription = subscription;
    return this;
  }

  @ApiModelProperty(
      required = true,
      value = "")
  public ConsumerSubscriptionResponse getSubscription() {
    // Returns the stored reference itself, so changes to the nested object also show up in this
    // aggregate.
    return subscription;
  }

  public void setSubscription(ConsumerSubscriptionResponse subscription) {
    this.subscription = subscription;
  }

  public ConsumerDetailedSubscriptionResponse consentRequest(ConsentRequestResponse consentRequest) {
    this.consentRequest = consentRequest;
    return this;
  }

  @ApiModelProperty(
      value = "")
  public ConsentRequestResponse getConsentRequest() {
    return consentRequest;
  }

  public void setConsentRequest(ConsentRequestResponse consentRequest) {
    this.consentRequest = consentRequest;
  }

  public ConsumerDetailedSubscriptionResponse subscriptionOption(SubscriptionOptionResponse subscriptionOption) {
    this.subscriptionOption = subscriptionOption;
    return this;
  }

  @ApiModelProperty(
      value = "")
  public SubscriptionOptionResponse getSubscriptionOption() {
    return subscriptionOption;
  }

  public void setSubscriptionOption(SubscriptionOptionResponse subscriptionOption) {
    this.subscriptionOption = subscriptionOption;
  }

  public ConsumerDetailedSubscriptionResponse listing(ConsumerListingResponse listing) {
    this.listing = listing;
    return this;
  }

  @ApiModelProperty(
      value = "")
  public ConsumerListingResponse getListing() {
    return listing;
  }

  public void setListing(ConsumerListingResponse listing) {
    this.listing = listing;
  }

  public ConsumerDetailedSubscriptionResponse listItem(ConsumerListItemResponse listItem) {
    this.listItem = listItem;
    return this;
  }

  @ApiModelProperty(
      value = "")
  public ConsumerListItemResponse getListItem() {
    return listItem;
  }

  public void setListItem(ConsumerListItemResponse listItem) {
    this.listItem = listItem;
  }

  public ConsumerDetailedSubscriptionResponse providerUser(UserResponse providerUser) {
    this.providerUser = providerUser;
    return this;
  }

  @ApiModelProperty(
      value = "")
  public UserResponse getProviderUser() {
    return providerUser;
  }

  public void setProviderUser(UserResponse providerUser) {
    this.providerUser = providerUser;
  }

  public ConsumerDetailedSubscriptionResponse consumerUser(UserResponse consumerUser) {
    this.consumerUser = consumerUser;
    return this;
  }

  @ApiModelProperty(
      value = "")
  public UserResponse getConsumerUser() {
    return consumerUser;
  }

  public void setConsumerUser(UserResponse consumerUser) {
    this.consumerUser = consumerUser;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConsumerDetailedSubscriptionResponse consumerDetailedSubscriptionResponse = (ConsumerDetailedSubscriptionResponse) o;
    // Equality passes down to each nested type's own equals, so two aggregates match only if those
    // types define value equality and all seven parts match. Null fields count as equal only to
    // null.
    return Objects.equals(this.subscription, consumerDetailedSubscriptionResponse.subscription) &&
        Objects.equals(this.consentRequest, consumerDetailedSubscriptionResponse.consentRequest) &&
        Objects.equals(this.subscriptionOption, consumerDetailedSubscriptionResponse.subscriptionOption) &&
        Objects.equals(this.listing, consumerDetailedSubscriptionResponse.listing) &&
        Objects.equals(this.listItem, consumerDetailedSubscriptionResponse.listItem) &&
        Objects.equals(this.providerUser, consumerDetailedSubscriptionResponse.providerUser) &&
        Objects.equals(this.consumerUser, consumerDetailedSubscriptionResponse.consumerUser);
  }

  @Override
  public int hashCode() {
    // Uses the same seven fields as equals, so instances that are equal give equal hashes. The
    // result depends on the nested types' hashCode methods.
    return Objects.hash(subscription, consentRequest, subscriptionOption, listing, listItem, providerUser, consumerUser);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConsumerDetailedSubscriptionResponse {\n");
    // Each nested object prints its own toString, which can span several lines, and
    // toIndentedString shifts every line after the first so nested blocks stay lined up under
    // their label.
    sb.append("    subscription: ").append(toIndentedString(subscription)).append("\n");
    sb.append("    consentRequest: ").append(toIndentedString(consentRequest)).append("\n");
    sb.append("    subscriptionOption: ").append(toIndentedString(subscriptionOption)).append("\n");
    sb.append("    listing: ").append(toIndentedString(listing)).append("\n");
    sb.append("    listItem: ").append(toIndentedString(listItem)).append("\n");
    sb.append("    providerUser: ").append(toIndentedString(providerUser)).append("\n");
    sb.append("    consumerUser: ").append(toIndentedString(consumerUser)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      // Prints absent nested objects as the text null instead of throwing, so toString works on a
      // partly filled instance.
      return "null";
    }
    // For example, a nested "class X {\n    a: 1\n}" gains four more spaces before each line after
    // the first, so it appears as one deeper block.
    return o.toString().replace("\n", "\n    ");
  }

}
