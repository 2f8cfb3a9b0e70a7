/*
 * Carries one subscription invite as a JSON-mapped data object: its id, the provider's id and
 * realm, the listing, the delivery method, the consumer's email, a callback URL, a creation time
 * and a sent flag. Jackson binds each private field by the name in its @JsonProperty annotation,
 * and every field starts as null until a fluent method, a setter or deserialization fills it. Each
 * fluent method sets one field and returns this, so a caller can build a full invite in one
 * chained expression. equals, hashCode and toString cover all nine fields in the same order.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * SubscriptionInvite
 */
public class SubscriptionInvite {
  /**
   * All fields start null; the required flags on the getter annotations only document the API
   * model, and no code in this class enforces them.
   */
  @JsonProperty("id")
  private String id = null;

  @JsonProperty("providerUserId")
  private String providerUserId = null;

  @JsonProperty("providerUserRealm")
  private String providerUserRealm = null;

  @JsonProperty("listingHrn")
  private String listingHrn = null;

  @JsonProperty("deliveryMethod")
  private String deliveryMethod = null;

  @JsonProperty("email")
  private String email = null;

  /**
   * Stored exactly as given; this class does not check that the text is a well-formed URL.
   */
  @JsonProperty("callbackUrl")
  private String callbackUrl = null;

  /**
   * Held as an OffsetDateTime so the offset from the JSON timestamp is kept; OffsetDateTime.equals
   * treats the same instant at two different offsets as unequal, and equals here inherits that.
   */
  @JsonProperty("dateCreated")
  private OffsetDateTime dateCreated = null;

  /**
   * Typed as a String, so equals compares the exact text of the value.
   */
  @JsonProperty("emailSuccessfullySent")
  private String emailSuccessfullySent = null;

  /**
   * Fluent setter: stores the id and returns this so further setters can be chained.
   */
  public SubscriptionInvite id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Subscription invite unique id. This is the same id that will be passed via mpInviteId query param in a link sent to consumer.
   * @return id
  **/
  @ApiModelProperty(example = "1", required = true, value = "Subscription invite unique id. This is the same id that will be passed via mpInviteId query param in a link sent to consumer.")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public SubscriptionInvite providerUserId(String providerUserId) {
    this.providerUserId = providerUserId;
    return this;
  }

   /**
   * Id of a provider who initiated an invite.
   * @return providerUserId
  **/
  @ApiModelProperty(required = true, value = "Id of a provider who initiated an invite.")
  public String getProviderUserId() {
    return providerUserId;
  }

  public void setProviderUserId(String providerUserId) {
    this.providerUserId = providerUserId;
  }

  public SubscriptionInvite providerUserRealm(String providerUserRealm) {
    this.providerUserRealm = providerUserRealm;
    return this;
  }

   /**
   * Provider user realm.
   * @return providerUserRealm
  **/
  @ApiModelProperty(required = true, value = "Provider user realm.")
  public String getProviderUserRealm() {
    return providerUserRealm;
  }

  public void setProviderUserRealm(String providerUserRealm) {
    this.providerUserRealm = providerUserRealm;
  }

  public SubscriptionInvite listingHrn(String listingHrn) {
    this.listingHrn = listingHrn;
    return this;
  }

   /**
   * Listing Hrn.
   * @return listingHrn
  **/
  @ApiModelProperty(required = true, value = "Listing Hrn.")
  public String getListingHrn() {
    return listingHrn;
  }

  public void setListingHrn(String listingHrn) {
    this.listingHrn = listingHrn;
  }

  public SubscriptionInvite deliveryMethod(String deliveryMethod) {
    this.deliveryMethod = deliveryMethod;
    return this;
  }

   /**
   * Delivery method. Only EMAIL method is supported as of now.
   * @return deliveryMethod
  **/
  @ApiModelProperty(required = true, value = "Delivery method. Only EMAIL method is supported as of now.")
  public String getDeliveryMethod() {
    return deliveryMethod;
  }

  public void setDeliveryMethod(String deliveryMethod) {
    this.deliveryMethod = deliveryMethod;
  }

  /**
   * Unlike most fields here, email has no required flag in its annotation, so it can stay null.
   */
  public SubscriptionInvite email(String email) {
    this.email = email;
    return this;
  }

   /**
   * Email of a consumer.
   * @return email
  **/
  @ApiModelProperty(value = "Email of a consumer.")
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public SubscriptionInvite callbackUrl(String callbackUrl) {
    this.callbackUrl = callbackUrl;
    return this;
  }

   /**
   * Frontend callback. Backend appends mpInviteId with invite as a query parameter to this URL when email with invitation is sent.
   * @return callbackUrl
  **/
  @ApiModelProperty(required = true, value = "Frontend callback. Backend appends mpInviteId with invite as a query parameter to this URL when email with invitation is sent.")
  public String getCallbackUrl() {
    return callbackUrl;
  }

  public void setCallbackUrl(String callbackUrl) {
    this.callbackUrl = callbackUrl;
  }

  /**
   * No creation time is filled in automatically; the field stays null unless a caller or the JSON
   * supplies it.
   */
  public SubscriptionInvite dateCreated(OffsetDateTime dateCreated) {
    this.dateCreated = dateCreated;
    return this;
  }

   /**
   * Timestamp when invite was created.
   * @return dateCreated
  **/
  @ApiModelProperty(value = "Timestamp when invite was created.")
  public OffsetDateTime getDateCreated() {
    return dateCreated;
  }

  public void setDateCreated(OffsetDateTime dateCreated) {
    this.dateCreated = dateCreated;
  }

  public SubscriptionInvite emailSuccessfullySent(String emailSuccessfullySent) {
    this.emailSuccessfullySent = emailSuccessfullySent;
    return this;
  }

   /**
   * If true means the email was successfully sent to consumer.
   * @return emailSuccessfullySent
  **/
  @ApiModelProperty(required = true, value = "If true means the email was successfully sent to consumer.")
  public String getEmailSuccessfullySent() {
    return emailSuccessfullySent;
  }

  public void setEmailSuccessfullySent(String emailSuccessfullySent) {
    this.emailSuccessfullySent = emailSuccessfullySent;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The exact class comparison keeps equals symmetric: a subclass instance never equals a
    // SubscriptionInvite, even when all of its fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SubscriptionInvite subscriptionInvite = (SubscriptionInvite) o;
    // Objects.equals treats two nulls as equal, so two freshly built invites with no fields set
    // compare equal.
    return Objects.equals(this.id, subscriptionInvite.id)
    && Objects.equals(this.providerUserId, subscriptionInvite.providerUserId)
    && Objects.equals(this.providerUserRealm, subscriptionInvite.providerUserRealm)
    && Objects.equals(this.listingHrn, subscriptionInvite.listingHrn)
    && Objects.equals(this.deliveryMethod, subscriptionInvite.deliveryMethod)
    && Objects.equals(this.email, subscriptionInvite.email)
    && Objects.equals(this.callbackUrl, subscriptionInvite.callbackUrl)
    && Objects.equals(this.dateCreated, subscriptionInvite.dateCreated)
    && Objects.equals(this.emailSuccessfullySent, subscriptionInvite.emailSuccessfullySent);
  }

  @Override
  public int hashCode() {
    // Uses the same nine fields as equals, so equal invites hash alike. Changing a field after the
    // invite is used as a HashSet element or HashMap key changes its hash and can hide it from
    // lookups.
    return Objects.hash(id, providerUserId, providerUserRealm, listingHrn, deliveryMethod, email, callbackUrl, dateCreated, emailSuccessfullySent);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubscriptionInvite {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    providerUserId: ").append(toIndentedString(providerUserId)).append("\n");
    sb.append("    providerUserRealm: ").append(toIndentedString(providerUserRealm)).append("\n");
    sb.append("    listingHrn: ").append(toIndentedString(listingHrn)).append("\n");
    sb.append("    deliveryMethod: ").append(toIndentedString(deliveryMethod)).append("\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    callbackUrl: ").append(toIndentedString(callbackUrl)).append("\n");
    // dateCreated prints through OffsetDateTime.toString, in ISO-8601 form with its offset.
    sb.append("    dateCreated: ").append(toIndentedString(dateCreated)).append("\n");
    sb.append("    emailSuccessfullySent: ").append(toIndentedString(emailSuccessfullySent)).append("\n");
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
    // Shifts each line after the first right by four spaces, so multi-line values stay inside the
    // braces; a null value prints as the word null.
    return o.toString().replace("\n", "\n    ");
  }

}
