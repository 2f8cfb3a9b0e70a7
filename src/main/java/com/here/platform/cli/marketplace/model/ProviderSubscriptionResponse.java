/*
 * Holds one subscription record as seen from the provider side and maps it to and from JSON
 * through Jackson's @JsonProperty keys, which match the field names one for one. Each of the 29
 * fields has the same three accessors: a fluent method that assigns and returns this for chaining,
 * a getter, and a void setter. None of them validates or copies anything. equals, hashCode and
 * toString all walk the same 29 fields, so two instances agree on equality and hash exactly when
 * every field matches. The @ApiModelProperty annotations on the getters only describe the fields.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Plain mutable data holder with no constructor beyond the implicit no-argument one, so every
 * field starts null. Because equals and hashCode read mutable fields, an instance that changes
 * after it is put into a HashSet or used as a HashMap key is no longer found there. Nothing here
 * makes it safe to share between threads without external synchronization.
 */
public class ProviderSubscriptionResponse {

  /**
   * Held as BigDecimal, so scale takes part in equality: an id of 1 and an id of 1.0 make two
   * otherwise identical objects unequal and usually give them different hash codes.
   */
  @JsonProperty("id")
  private BigDecimal id;

  /**
   * Current subscription state. Marked required in the API annotation, but nothing in this class
   * rejects a null value.
   */
  @JsonProperty("state")
  private SubscriptionState state;

  /**
   * Identity strings for both parties are stored exactly as given. No format check is applied,
   * even though the annotation examples show a prefixed id.
   */
  @JsonProperty("providerUserId")
  private String providerUserId;

  @JsonProperty("consumerUserId")
  private String consumerUserId;

  @JsonProperty("providerRealm")
  private String providerRealm;

  @JsonProperty("consumerRealm")
  private String consumerRealm;

  @JsonProperty("consumerCompanyName")
  private String consumerCompanyName;

  @JsonProperty("providerCompanyName")
  private String providerCompanyName;

  /**
   * Wrapper type rather than primitive, so an absent JSON value stays null instead of becoming 0,
   * and equals can tell a missing option id from option 0.
   */
  @JsonProperty("subscriptionOptionId")
  private Long subscriptionOptionId;

  @JsonProperty("listingHrn")
  private String listingHrn;

  /**
   * Uses the ResourceType enum type, unlike type further down, which uses SubscriptionOptionType.
   */
  @JsonProperty("listingType")
  private ResourceType listingType;

  /**
   * Boolean wrapper with three possible values (true, false, null); equals treats null and false
   * as different.
   */
  @JsonProperty("confirmed")
  private Boolean confirmed;

  @JsonProperty("resourceHrn")
  private String resourceHrn;

  @JsonProperty("requestMessage")
  private String requestMessage;

  @JsonProperty("rejectMessage")
  private String rejectMessage;

  /**
   * Shares the SubscriptionState type with state but is held and compared separately. Setting one
   * never touches the other.
   */
  @JsonProperty("rejectOnState")
  private SubscriptionState rejectOnState;

  /**
   * Every timestamp field is an OffsetDateTime. Its equals compares the local date-time together
   * with the offset, so 12:00+00:00 and 13:00+01:00 name the same instant yet make two instances
   * of this class unequal.
   */
  @JsonProperty("dateCreated")
  private OffsetDateTime dateCreated;

  @JsonProperty("dateConsumerAccessReq")
  private OffsetDateTime dateConsumerAccessReq;

  @JsonProperty("dateProviderNegotiating")
  private OffsetDateTime dateProviderNegotiating;

  @JsonProperty("dateConsumerNegotiating")
  private OffsetDateTime dateConsumerNegotiating;

  @JsonProperty("dateProviderAck")
  private OffsetDateTime dateProviderAck;

  @JsonProperty("dateConsumerAck")
  private OffsetDateTime dateConsumerAck;

  @JsonProperty("dateRejected")
  private OffsetDateTime dateRejected;

  @JsonProperty("dateCancelled")
  private OffsetDateTime dateCancelled;

  @JsonProperty("dateAllowToRenew")
  private OffsetDateTime dateAllowToRenew;

  @JsonProperty("dateExpire")
  private OffsetDateTime dateExpire;

  @JsonProperty("termsLink")
  private String termsLink;

  /**
   * Starts null like every other field; the explicit initializer does not change the default.
   */
  @JsonProperty("termsAttachment")
  private AttachmentResponse termsAttachment = null;

  @JsonProperty("type")
  private SubscriptionOptionType type;

  /**
   * Fluent form of setId: assigns the field and returns this, so calls can chain, as in new
   * ProviderSubscriptionResponse().id(BigDecimal.ONE).state(s). Passing null clears the field.
   */
  public ProviderSubscriptionResponse id(BigDecimal id) {
    this.id = id;
    return this;
  }

  /**
   * Subscription unique id.
   *
   * @return id
   */
  @ApiModelProperty(example = "1", required = true, value = "Subscription unique id.")
  public BigDecimal getId() {
    return this.id;
  }

  /**
   * Same effect as the fluent id method but returns nothing, which fits bean-style callers that
   * look for void setters.
   */
  public void setId(BigDecimal id) {
    this.id = id;
  }

  public ProviderSubscriptionResponse state(SubscriptionState state) {
    this.state = state;
    return this;
  }

  /**
   * Get state.
   *
   * @return state
   */
  @ApiModelProperty(required = true, value = "")
  public SubscriptionState getState() {
    return this.state;
  }

  public void setState(SubscriptionState state) {
    this.state = state;
  }

  public ProviderSubscriptionResponse providerUserId(String providerUserId) {
    this.providerUserId = providerUserId;
    return this;
  }

  /**
   * User id of a provider who is the owner of this subscription.
   *
   * @return providerUserId
   */
  @ApiModelProperty(
      example = "HERE-d70d84c2-dfc9-4952-a49d-7e7365f35db0",
      required = true,
      value = "User id of a provider who is the owner of this subscription.")
  public String getProviderUserId() {
    return this.providerUserId;
  }

  public void setProviderUserId(String providerUserId) {
    this.providerUserId = providerUserId;
  }

  public ProviderSubscriptionResponse consumerUserId(String consumerUserId) {
    this.consumerUserId = consumerUserId;
    return this;
  }

  /**
   * User id of a consumer of subscription.
   *
   * @return consumerUserId
   */
  @ApiModelProperty(
      example = "HERE-4d4f8faf-9481-4c5d-8a7b-9836d28d4a8d",
      required = true,
      value = "User id of a consumer of subscription.")
  public String getConsumerUserId() {
    return this.consumerUserId;
  }

  public void setConsumerUserId(String consumerUserId) {
    this.consumerUserId = consumerUserId;
  }

  public ProviderSubscriptionResponse providerRealm(String providerRealm) {
    this.providerRealm = providerRealm;
    return this;
  }

  /**
   * Provider realm
   *
   * @return providerRealm
   */
  @ApiModelProperty(example = "olp-here-provider", required = true, value = "Provider realm")
  public String getProviderRealm() {
    return this.providerRealm;
  }

  public void setProviderRealm(String providerRealm) {
    this.providerRealm = providerRealm;
  }

  public ProviderSubscriptionResponse consumerRealm(String consumerRealm) {
    this.consumerRealm = consumerRealm;
    return this;
  }

  /**
   * Consumer realm
   *
   * @return consumerRealm
   */
  @ApiModelProperty(example = "olp-here-consumer", required = true, value = "Consumer realm")
  public String getConsumerRealm() {
    return this.consumerRealm;
  }

  public void setConsumerRealm(String consumerRealm) {
    this.consumerRealm = consumerRealm;
  }

  public ProviderSubscriptionResponse consumerCompanyName(String consumerCompanyName) {
    this.consumerCompanyName = consumerCompanyName;
    return this;
  }

  /**
   * Consumer company name
   *
   * @return consumerCompanyName
   */
  @ApiModelProperty(example = "HERE", required = true, value = "Consumer company name")
  public String getConsumerCompanyName() {
    return this.consumerCompanyName;
  }

  public void setConsumerCompanyName(String consumerCompanyName) {
    this.consumerCompanyName = consumerCompanyName;
  }

  public ProviderSubscriptionResponse providerCompanyName(String providerCompanyName) {
    this.providerCompanyName = providerCompanyName;
    return this;
  }

  /**
   * Provider company name
   *
   * @return providerCompanyName
   */
  @ApiModelProperty(example = "HERE", required = true, value = "Provider company name")
  public String getProviderCompanyName() {
    return this.providerCompanyName;
  }

  public void setProviderCompanyName(String providerCompanyName) {
    this.providerCompanyName = providerCompanyName;
  }

  /**
   * Accepts null, which leaves the option id absent rather than zero.
   */
  public ProviderSubscriptionResponse subscriptionOptionId(Long subscriptionOptionId) {
    this.subscriptionOptionId = subscriptionOptionId;
    return this;
  }

  /**
   * Subscribed subscription option ID
   *
   * @return subscriptionOptionId
   */
  @ApiModelProperty(example = "5", value = "Subscribed subscription option ID")
  public Long getSubscriptionOptionId() {
    return this.subscriptionOptionId;
  }

  public void setSubscriptionOptionId(Long subscriptionOptionId) {
    this.subscriptionOptionId = subscriptionOptionId;
  }

  public ProviderSubscriptionResponse listingHrn(String listingHrn) {
    this.listingHrn = listingHrn;
    return this;
  }

  /**
   * Listing Hrn.
   *
   * @return listingHrn
   */
  @ApiModelProperty(example = "hrn:here:mplisting:::123456789", value = "Listing Hrn.")
  public String getListingHrn() {
    return this.listingHrn;
  }

  public void setListingHrn(String listingHrn) {
    this.listingHrn = listingHrn;
  }

  public ProviderSubscriptionResponse listingType(ResourceType listingType) {
    this.listingType = listingType;
    return this;
  }

  /**
   * Get listingType.
   *
   * @return listingType
   */
  @ApiModelProperty(required = true, value = "")
  public ResourceType getListingType() {
    return this.listingType;
  }

  public void setListingType(ResourceType listingType) {
    this.listingType = listingType;
  }

  public ProviderSubscriptionResponse confirmed(Boolean confirmed) {
    this.confirmed = confirmed;
    return this;
  }

  /**
   * This flag is TRUE when we verified that DS has proper plans for subscriptions
   *
   * @return confirmed
   */
  @ApiModelProperty(
      example = "true",
      required = true,
      value =
          "This flag is TRUE when we verified that DS has proper plans for subscriptions")
  public Boolean getConfirmed() {
    // Returns the wrapper as stored. A caller that unboxes it into a primitive boolean gets a
    // NullPointerException when the value is null.
    return this.confirmed;
  }

  public void setConfirmed(Boolean confirmed) {
    this.confirmed = confirmed;
  }

  public ProviderSubscriptionResponse resourceHrn(String resourceHrn) {
    this.resourceHrn = resourceHrn;
    return this;
  }

  /**
   * Resource Hrn attached to this subscription.
   *
   * @return resourceHrn
   */
  @ApiModelProperty(
      example = "hrn:here:data::providerRealm:advertisement-catalog",
      value = "Resource Hrn attached to this subscription.")
  public String getResourceHrn() {
    return this.resourceHrn;
  }

  public void setResourceHrn(String resourceHrn) {
    this.resourceHrn = resourceHrn;
  }

  public ProviderSubscriptionResponse requestMessage(String requestMessage) {
    this.requestMessage = requestMessage;
    return this;
  }

  /**
   * Request message consumer has sent to provider to ask for resource details.
   *
   * @return requestMessage
   */
  @ApiModelProperty(
      value = "Request message consumer has sent to provider to ask for resource details.")
  public String getRequestMessage() {
    return this.requestMessage;
  }

  public void setRequestMessage(String requestMessage) {
    this.requestMessage = requestMessage;
  }

  public ProviderSubscriptionResponse rejectMessage(String rejectMessage) {
    this.rejectMessage = rejectMessage;
    return this;
  }

  /**
   * Reject message in case when subscription is in rejected case.
   *
   * @return rejectMessage
   */
  @ApiModelProperty(
      value = "Reject message in case when subscription is in rejected case.")
  public String getRejectMessage() {
    return this.rejectMessage;
  }

  public void setRejectMessage(String rejectMessage) {
    this.rejectMessage = rejectMessage;
  }

  /**
   * Only assigns rejectOnState. Nothing here checks that it is consistent with state,
   * rejectMessage or dateRejected.
   */
  public ProviderSubscriptionResponse rejectOnState(SubscriptionState rejectOnState) {
    this.rejectOnState = rejectOnState;
    return this;
  }

  /**
   * Get rejectOnState.
   *
   * @return rejectOnState
   */
  @ApiModelProperty(value = "")
  public SubscriptionState getRejectOnState() {
    return this.rejectOnState;
  }

  public void setRejectOnState(SubscriptionState rejectOnState) {
    this.rejectOnState = rejectOnState;
  }

  /**
   * Each date fluent method stores the OffsetDateTime exactly as given, keeping its offset. That
   * offset later affects equals and hashCode.
   */
  public ProviderSubscriptionResponse dateCreated(OffsetDateTime dateCreated) {
    this.dateCreated = dateCreated;
    return this;
  }

  /**
   * Date when subscription was created (link between provider and consumer is established).
   *
   * @return dateCreated
   */
  @ApiModelProperty(
      value =
          "Date when subscription was created (link between provider and consumer is established).")
  public OffsetDateTime getDateCreated() {
    return this.dateCreated;
  }

  public void setDateCreated(OffsetDateTime dateCreated) {
    this.dateCreated = dateCreated;
  }

  public ProviderSubscriptionResponse dateConsumerAccessReq(OffsetDateTime dateConsumerAccessReq) {
    this.dateConsumerAccessReq = dateConsumerAccessReq;
    return this;
  }

  /**
   * UTC timestamp when consumer has requested data access to the resource.
   *
   * @return dateConsumerAccessReq
   */
  @ApiModelProperty(
      value = "UTC timestamp when consumer has requested data access to the resource.")
  public OffsetDateTime getDateConsumerAccessReq() {
    return this.dateConsumerAccessReq;
  }

  public void setDateConsumerAccessReq(OffsetDateTime dateConsumerAccessReq) {
    this.dateConsumerAccessReq = dateConsumerAccessReq;
  }

  public ProviderSubscriptionResponse dateProviderNegotiating(
      OffsetDateTime dateProviderNegotiating) {
    this.dateProviderNegotiating = dateProviderNegotiating;
    return this;
  }

  /**
   * UTC timestamp when provider entered offline negotiation state.
   *
   * @return dateProviderNegotiating
   */
  @ApiModelProperty(
      value = "UTC timestamp when provider entered offline negotiation state.")
  public OffsetDateTime getDateProviderNegotiating() {
    return this.dateProviderNegotiating;
  }

  public void setDateProviderNegotiating(OffsetDateTime dateProviderNegotiating) {
    this.dateProviderNegotiating = dateProviderNegotiating;
  }

  public ProviderSubscriptionResponse dateConsumerNegotiating(
      OffsetDateTime dateConsumerNegotiating) {
    this.dateConsumerNegotiating = dateConsumerNegotiating;
    return this;
  }

  /**
   * UTC timestamp when consumer entered offline negotiation state.
   *
   * @return dateConsumerNegotiating
   */
  @ApiModelProperty(
      value = "UTC timestamp when consumer entered offline negotiation state.")
  public OffsetDateTime getDateConsumerNegotiating() {
    return this.dateConsumerNegotiating;
  }

  public void setDateConsumerNegotiating(OffsetDateTime dateConsumerNegotiating) {
    this.dateConsumerNegotiating = dateConsumerNegotiating;
  }

  public ProviderSubscriptionResponse dateProviderAck(OffsetDateTime dateProviderAck) {
    this.dateProviderAck = dateProviderAck;
    return this;
  }

  /**
   * UTC timestamp when provider acknowledged a deal.
   *
   * @return dateProviderAck
   */
  @ApiModelProperty(value = "UTC timestamp when provider acknowledged a deal.")
  public OffsetDateTime getDateProviderAck() {
    return this.dateProviderAck;
  }

  public void setDateProviderAck(OffsetDateTime dateProviderAck) {
    this.dateProviderAck = dateProviderAck;
  }

  public ProviderSubscriptionResponse dateConsumerAck(OffsetDateTime dateConsumerAck) {
    this.dateConsumerAck = dateConsumerAck;
    return this;
  }

  /**
   * UTC timestamp when consumer acknowledged a deal.
   *
   * @return dateConsumerAck
   */
  @ApiModelProperty(value = "UTC timestamp when consumer acknowledged a deal.")
  public OffsetDateTime getDateConsumerAck() {
    return this.dateConsumerAck;
  }

  public void setDateConsumerAck(OffsetDateTime dateConsumerAck) {
    this.dateConsumerAck = dateConsumerAck;
  }

  public ProviderSubscriptionResponse dateRejected(OffsetDateTime dateRejected) {
    this.dateRejected = dateRejected;
    return this;
  }

  /**
   * UTC timestamp when subscription was rejected.
   *
   * @return dateRejected
   */
  @ApiModelProperty(value = "UTC timestamp when subscription was rejected.")
  public OffsetDateTime getDateRejected() {
    return this.dateRejected;
  }

  public void setDateRejected(OffsetDateTime dateRejected) {
    this.dateRejected = dateRejected;
  }

  public ProviderSubscriptionResponse dateCancelled(OffsetDateTime dateCancelled) {
    this.dateCancelled = dateCancelled;
    return this;
  }

  /**
   * UTC timestamp when subscription was cancelled.
   *
   * @return dateCancelled
   */
  @ApiModelProperty(value = "UTC timestamp when subscription was cancelled.")
  public OffsetDateTime getDateCancelled() {
    return this.dateCancelled;
  }

  public void setDateCancelled(OffsetDateTime dateCancelled) {
    this.dateCancelled = dateCancelled;
  }

  public ProviderSubscriptionResponse dateAllowToRenew(OffsetDateTime dateAllowToRenew) {
    this.dateAllowToRenew = dateAllowToRenew;
    return this;
  }

  /**
   * UTC timestamp when subscription will be able to be renewed.
   *
   * @return dateAllowToRenew
   */
  @ApiModelProperty(
      value = "UTC timestamp when subscription will be able to be renewed.")
  public OffsetDateTime getDateAllowToRenew() {
    return this.dateAllowToRenew;
  }

  public void setDateAllowToRenew(OffsetDateTime dateAllowToRenew) {
    this.dateAllowToRenew = dateAllowToRenew;
  }

  public ProviderSubscriptionResponse dateExpire(OffsetDateTime dateExpire) {
    this.dateExpire = dateExpire;
    return this;
  }

  /**
   * UTC timestamp when subscription will be cancelled.
   *
   * @return dateExpire
   */
  @ApiModelProperty(value = "UTC timestamp when subscription will be cancelled.")
  public OffsetDateTime getDateExpire() {
    return this.dateExpire;
  }

  public void setDateExpire(OffsetDateTime dateExpire) {
    this.dateExpire = dateExpire;
  }

  public ProviderSubscriptionResponse termsLink(String termsLink) {
    this.termsLink = termsLink;
    return this;
  }

  /**
   * Link to terms
   *
   * @return termsLink
   */
  @ApiModelProperty(value = "Link to terms")
  public String getTermsLink() {
    return this.termsLink;
  }

  public void setTermsLink(String termsLink) {
    this.termsLink = termsLink;
  }

  /**
   * Stores the reference as passed, so this object and the caller hold the same AttachmentResponse
   * instance.
   */
  public ProviderSubscriptionResponse termsAttachment(AttachmentResponse termsAttachment) {
    this.termsAttachment = termsAttachment;
    return this;
  }

  /**
   * Get termsAttachment.
   *
   * @return termsAttachment
   */
  @ApiModelProperty(value = "")
  public AttachmentResponse getTermsAttachment() {
    // Returns the stored reference itself, not a copy.
    return this.termsAttachment;
  }

  public void setTermsAttachment(AttachmentResponse termsAttachment) {
    this.termsAttachment = termsAttachment;
  }

  /**
   * Sets the subscription option type, which is separate from the listingType field.
   */
  public ProviderSubscriptionResponse type(SubscriptionOptionType type) {
    this.type = type;
    return this;
  }

  /**
   * Get type.
   *
   * @return type
   */
  @ApiModelProperty(value = "")
  public SubscriptionOptionType getType() {
    return this.type;
  }

  public void setType(SubscriptionOptionType type) {
    this.type = type;
  }

  /**
   * Value equality over all 29 fields. Any field added to the class must be added here and in
   * hashCode in the same way, or equal objects could hash differently.
   */
  @Override
  public boolean equals(Object o) {
    // Shortcut for the same reference, which skips the field-by-field comparison.
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes rather than using instanceof, so an instance of a subclass
    // never equals an instance of this class, even with identical fields. That keeps the relation
    // symmetric.
    if (null == o || getClass() != o.getClass()) {
      return false;
    }
    // Safe cast, because the check above has already confirmed the exact class.
    ProviderSubscriptionResponse providerSubscriptionResponse =
        (ProviderSubscriptionResponse) o;
    // Objects.equals treats two nulls as equal and a null against a non-null value as unequal, so
    // unset fields on both sides still match. The && chain stops at the first field that differs.
    return Objects.equals(this.id, providerSubscriptionResponse.id) &&
        Objects.equals(this.state, providerSubscriptionResponse.state) &&
        Objects.equals(this.providerUserId, providerSubscriptionResponse.providerUserId) &&
        Objects.equals(this.consumerUserId, providerSubscriptionResponse.consumerUserId) &&
        Objects.equals(this.providerRealm, providerSubscriptionResponse.providerRealm) &&
        Objects.equals(this.consumerRealm, providerSubscriptionResponse.consumerRealm) &&
        Objects.equals(this.consumerCompanyName, providerSubscriptionResponse.consumerCompanyName) &&
        Objects.equals(this.providerCompanyName, providerSubscriptionResponse.providerCompanyName) &&
        Objects.equals(this.subscriptionOptionId, providerSubscriptionResponse.subscriptionOptionId) &&
        Objects.equals(this.listingHrn, providerSubscriptionResponse.listingHrn) &&
        Objects.equals(this.listingType, providerSubscriptionResponse.listingType) &&
        Objects.equals(this.confirmed, providerSubscriptionResponse.confirmed) &&
        Objects.equals(this.resourceHrn, providerSubscriptionResponse.resourceHrn) &&
        Objects.equals(this.requestMessage, providerSubscriptionResponse.requestMessage) &&
        Objects.equals(this.rejectMessage, providerSubscriptionResponse.rejectMessage) &&
        Objects.equals(this.rejectOnState, providerSubscriptionResponse.rejectOnState) &&
        Objects.equals(this.dateCreated, providerSubscriptionResponse.dateCreated) &&
        Objects.equals(this.dateConsumerAccessReq,
            providerSubscriptionResponse.dateConsumerAccessReq) &&
        Objects.equals(this.dateProviderNegotiating,
            providerSubscriptionResponse.dateProviderNegotiating) &&
        Objects.equals(this.dateConsumerNegotiating,
            providerSubscriptionResponse.dateConsumerNegotiating) &&
        Objects.equals(this.dateProviderAck, providerSubscriptionResponse.dateProviderAck) &&
        Objects.equals(this.dateConsumerAck, providerSubscriptionResponse.dateConsumerAck) &&
        Objects.equals(this.dateRejected, providerSubscriptionResponse.dateRejected) &&
        Objects.equals(this.dateCancelled, providerSubscriptionResponse.dateCancelled) &&
        Objects.equals(this.dateAllowToRenew, providerSubscriptionResponse.dateAllowToRenew) &&
        Objects.equals(this.dateExpire, providerSubscriptionResponse.dateExpire) &&
        Objects.equals(this.termsLink, providerSubscriptionResponse.termsLink) &&
        Objects.equals(this.termsAttachment, providerSubscriptionResponse.termsAttachment) &&
        Objects.equals(this.type, providerSubscriptionResponse.type);
  }

  @Override
  public int hashCode() {
    // Objects.hash packs the 29 fields into an array and combines them with the 31-based
    // polynomial of Arrays.hashCode, counting null as 0. The order of the arguments changes the
    // result, and the set of fields matches the ones equals compares.
    return Objects.hash(id, state, providerUserId, consumerUserId, providerRealm, consumerRealm,
        consumerCompanyName, providerCompanyName, subscriptionOptionId, listingHrn, listingType,
        confirmed, resourceHrn, requestMessage, rejectMessage, rejectOnState, dateCreated,
        dateConsumerAccessReq, dateProviderNegotiating, dateConsumerNegotiating, dateProviderAck,
        dateConsumerAck, dateRejected, dateCancelled, dateAllowToRenew, dateExpire, termsLink,
        termsAttachment, type);
  }

  @Override
  public String toString() {

    // Builds a multi-line, human-readable dump with one field per line, each indented four spaces
    // inside a block that opens with "class ProviderSubscriptionResponse {".
    final StringBuilder sb = new StringBuilder();
    sb.append("class ProviderSubscriptionResponse {\n");

    // Every field value goes through toIndentedString, so a null prints as the text null and a
    // value whose own toString spans several lines stays indented under its field name.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    providerUserId: ").append(toIndentedString(providerUserId)).append("\n");
    sb.append("    consumerUserId: ").append(toIndentedString(consumerUserId)).append("\n");
    sb.append("    providerRealm: ").append(toIndentedString(providerRealm)).append("\n");
    sb.append("    consumerRealm: ").append(toIndentedString(consumerRealm)).append("\n");
    sb.append("    consumerCompanyName: ").append(toIndentedString(consumerCompanyName)).append("\n");
    sb.append("    providerCompanyName: ").append(toIndentedString(providerCompanyName)).append("\n");
    sb.append("    subscriptionOptionId: ").append(toIndentedString(subscriptionOptionId)).append("\n");
    sb.append("    listingHrn: ").append(toIndentedString(listingHrn)).append("\n");
    sb.append("    listingType: ").append(toIndentedString(listingType)).append("\n");
    sb.append("    confirmed: ").append(toIndentedString(confirmed)).append("\n");
    sb.append("    resourceHrn: ").append(toIndentedString(resourceHrn)).append("\n");
    sb.append("    requestMessage: ").append(toIndentedString(requestMessage)).append("\n");
    sb.append("    rejectMessage: ").append(toIndentedString(rejectMessage)).append("\n");
    sb.append("    rejectOnState: ").append(toIndentedString(rejectOnState)).append("\n");
    sb.append("    dateCreated: ").append(toIndentedString(dateCreated)).append("\n");
    // Same pattern as the lines around it, only wrapped because the field name is long.
    sb.append("    dateConsumerAccessReq: ").append(toIndentedString(dateConsumerAccessReq))
        .append("\n");
    sb.append("    dateProviderNegotiating: ").append(toIndentedString(dateProviderNegotiating))
        .append("\n");
    sb.append("    dateConsumerNegotiating: ").append(toIndentedString(dateConsumerNegotiating))
        .append("\n");
    sb.append("    dateProviderAck: ").append(toIndentedString(dateProviderAck)).append("\n");
    sb.append("    dateConsumerAck: ").append(toIndentedString(dateConsumerAck)).append("\n");
    sb.append("    dateRejected: ").append(toIndentedString(dateRejected)).append("\n");
    sb.append("    dateCancelled: ").append(toIndentedString(dateCancelled)).append("\n");
    sb.append("    dateAllowToRenew: ").append(toIndentedString(dateAllowToRenew)).append("\n");
    sb.append("    dateExpire: ").append(toIndentedString(dateExpire)).append("\n");
    sb.append("    termsLink: ").append(toIndentedString(termsLink)).append("\n");
    // termsAttachment is the nested object most likely to print several lines; toIndentedString
    // shifts its inner lines four more spaces to the right.
    sb.append("    termsAttachment: ").append(toIndentedString(termsAttachment)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    // Closes the block without a trailing newline, so the result can be embedded in another
    // object's dump.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {

    // Returns the literal four-letter text for null instead of calling toString on it, which would
    // throw a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline but not before the first line, because that line
    // already follows the field label. For example, "a\nb" becomes "a\n    b", and a nested block
    // dumped by another object with this same pattern lines up one level deeper.
    return o.toString().replace("\n", "\n    ");
  }
}
