/*
 * Groups a subscription with its option, its listing and the provider and consumer users into one
 * mutable bean that Jackson fills from JSON by the @JsonProperty keys. Each of the five parts is
 * another model object and starts out null until a setter or a chaining fluent method assigns it.
 * equals and hashCode defer to the parts' own equals and hashCode through Objects, and toString
 * nests each part's own toString output, shifted right four spaces by toIndentedString.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Detailed listing Subscription response POJO
 */
public class ProviderDetailedSubscriptionResponse
{
  /**
   * The explicit null matches the default value; only subscription is flagged required in its
   * annotation, and nothing here enforces that.
   */
  @JsonProperty("subscription")
  private ProviderSubscriptionResponse subscription = null;

  @JsonProperty("subscriptionOption")
  private SubscriptionOptionResponse subscriptionOption = null;

  @JsonProperty("listing")
  private ProviderListingResponse listing = null;

  /**
   * Both user fields have the UserResponse type, so swapping the provider and consumer setters
   * compiles without any warning.
   */
  @JsonProperty("providerUser")
  private UserResponse providerUser = null;

  @JsonProperty("consumerUser")
  private UserResponse consumerUser = null;

  /**
   * Fluent form of setSubscription: it assigns the value and returns this so all five parts can be
   * set in one chained expression.
   */
  public ProviderDetailedSubscriptionResponse subscription(ProviderSubscriptionResponse subscription)
  {
    this.subscription = subscription;
    return this;
  }

  /**
   * Get subscription
   * @return subscription
   **/
  @ApiModelProperty(required = true, value = "")
  public ProviderSubscriptionResponse getSubscription()
  {
    return subscription;
  }

  public void setSubscription(ProviderSubscriptionResponse subscription)
  {
    this.subscription = subscription;
  }

  public ProviderDetailedSubscriptionResponse subscriptionOption(SubscriptionOptionResponse subscriptionOption)
  {
    this.subscriptionOption = subscriptionOption;
    return this;
  }

  /**
   * Get subscriptionOption
   * @return subscriptionOption
   **/
  @ApiModelProperty(value = "")
  public SubscriptionOptionResponse getSubscriptionOption()
  {
    return subscriptionOption;
  }

  public void setSubscriptionOption(SubscriptionOptionResponse subscriptionOption)
  {
    this.subscriptionOption = subscriptionOption;
  }

  public ProviderDetailedSubscriptionResponse listing(ProviderListingResponse listing)
  {
    this.listing = listing;
    return this;
  }

  /**
   * Get listing
   * @return listing
   **/
  @ApiModelProperty(value = "")
  public ProviderListingResponse getListing()
  {
    return listing;
  }

  public void setListing(ProviderListingResponse listing)
  {
    this.listing = listing;
  }

  public ProviderDetailedSubscriptionResponse providerUser(UserResponse providerUser)
  {
    this.providerUser = providerUser;
    return this;
  }

  /**
   * Get providerUser
   * @return providerUser
   **/
  @ApiModelProperty(value = "")
  public UserResponse getProviderUser()
  {
    return providerUser;
  }

  public void setProviderUser(UserResponse providerUser)
  {
    this.providerUser = providerUser;
  }

  public ProviderDetailedSubscriptionResponse consumerUser(UserResponse consumerUser)
  {
    this.consumerUser = consumerUser;
    return this;
  }

  /**
   * Get consumerUser
   * @return consumerUser
   **/
  @ApiModelProperty(value = "")
  public UserResponse getConsumerUser()
  {
    return consumerUser;
  }

  public void setConsumerUser(UserResponse consumerUser)
  {
    this.consumerUser = consumerUser;
  }


  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    // The exact class check means instances of a subclass never compare equal to this class,
    // keeping equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProviderDetailedSubscriptionResponse providerDetailedSubscriptionResponse = (ProviderDetailedSubscriptionResponse) o;
    // Equality only goes as deep as each part's own equals; if a part type relies on identity, two
    // separately deserialized copies compare unequal here.
    return Objects.equals(this.subscription, providerDetailedSubscriptionResponse.subscription) &&
        Objects.equals(this.subscriptionOption, providerDetailedSubscriptionResponse.subscriptionOption) &&
        Objects.equals(this.listing, providerDetailedSubscriptionResponse.listing) &&
        Objects.equals(this.providerUser, providerDetailedSubscriptionResponse.providerUser) &&
        Objects.equals(this.consumerUser, providerDetailedSubscriptionResponse.consumerUser);
  }

  @Override
  public int hashCode()
  {
    // Combines the hashes of the same five parts that equals compares, so equal objects hash alike
    // as long as the parts' hash codes agree with their equals.
    return Objects.hash(subscription, subscriptionOption, listing, providerUser, consumerUser);
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProviderDetailedSubscriptionResponse {\n");

    // A part whose toString prints "class X {\n    a: 1\n}" appears here with its body at eight
    // spaces and its closing brace at four, because toIndentedString shifts every inner line.
    sb.append("    subscription: ").append(toIndentedString(subscription)).append("\n");
    sb.append("    subscriptionOption: ").append(toIndentedString(subscriptionOption)).append("\n");
    sb.append("    listing: ").append(toIndentedString(listing)).append("\n");
    sb.append("    providerUser: ").append(toIndentedString(providerUser)).append("\n");
    sb.append("    consumerUser: ").append(toIndentedString(consumerUser)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o)
  {
    // Parts that were never set print as null instead of throwing on the toString call.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
