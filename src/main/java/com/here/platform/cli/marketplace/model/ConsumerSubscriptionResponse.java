/*
 * Holds one subscription record from the consumer's point of view, serialized to and from JSON by
 * Jackson under the keys in each @JsonProperty annotation. Each of the 29 fields has three
 * accessors: a fluent method that assigns and returns this for chaining, a getter carrying Swagger
 * @ApiModelProperty metadata, and a plain setter. None of them validates, so every field can be
 * null and no call order is required. equals, hashCode and toString each cover all 29 fields, so
 * the three must be edited together whenever a field is added or removed.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * consumer subscription response
 */
public class ConsumerSubscriptionResponse {
  /**
   * Jackson maps the JSON key "id" here; because the type is BigDecimal, equals and hashCode are
   * scale-sensitive, so an id read as 1 and one read as 1.0 make two otherwise identical responses
   * unequal.
   */
  @JsonProperty("id")
  private BigDecimal id;

  /**
   * state and rejectOnState share the SubscriptionState type but are separate fields; setting one
   * never changes the other.
   */
  @JsonProperty("state")
  private SubscriptionState state;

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
   * A Long wrapper, so a missing key leaves null; unboxing it into a long without a null check
   * throws NullPointerException.
   */
  @JsonProperty("subscriptionOptionId")
  private Long subscriptionOptionId;

  @JsonProperty("listingHrn")
  private String listingHrn;

  /**
   * listingType is a ResourceType, while the last field, type, is a SubscriptionOptionType; they
   * are distinct fields serialized under different keys.
   */
  @JsonProperty("listingType")
  private ResourceType listingType;

  /**
   * A Boolean wrapper rather than boolean: a missing key leaves null, which Objects.equals and
   * Objects.hash handle, but a bare if (getConfirmed()) unboxes it and throws on null.
   */
  @JsonProperty("confirmed")
  private Boolean confirmed;

  @JsonProperty("resourceHrn")
  private String resourceHrn;

  @JsonProperty("requestMessage")
  private String requestMessage;

  @JsonProperty("rejectMessage")
  private String rejectMessage;

  @JsonProperty("rejectOnState")
  private SubscriptionState rejectOnState;

  /**
   * All date fields are OffsetDateTime, whose equals compares both instant and offset: 10:00Z and
   * 12:00+02:00 are the same moment yet compare unequal, and so do the responses holding them.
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
   * The explicit null matches the default that every other object field gets, so a new instance
   * starts with all 29 fields null.
   */
  @JsonProperty("termsAttachment")
  private AttachmentResponse termsAttachment = null;

  @JsonProperty("type")
  private SubscriptionOptionType type;

  /**
   * Each fluent method like this one stores its argument and returns this, so one expression can
   * fill an object, e.g. new ConsumerSubscriptionResponse().id(BigDecimal.ONE).state(s); the
   * effect is the same as the matching set method.
   */
  public ConsumerSubscriptionResponse id(BigDecimal id) {
    this.id = id;
    return this;
  }

   /**
   * Subscription unique id.
   * @return id
  **/
  @ApiModelProperty(example = "1", required = true, value = "Subscription unique id.")
  public BigDecimal getId() {
    // Returns the stored reference itself; BigDecimal is immutable, so a caller cannot change this
    // object through the returned value.
    return id;
  }

  /**
   * No validation: null or any BigDecimal is stored as given, replacing the previous value.
   */
  public void setId(BigDecimal id) {
    this.id = id;
  }

  public ConsumerSubscriptionResponse state(SubscriptionState state) {
    this.state = state;
    return this;
  }

   /**
   * Get state
   * @return state
  **/
  @ApiModelProperty(required = true, value = "")
  public SubscriptionState getState() {
    // Can return null even though the annotation says required = true; that flag only feeds
    // Swagger documentation and is not enforced anywhere in this class.
    return state;
  }

  public void setState(SubscriptionState state) {
    this.state = state;
  }

  /**
   * Stored as given; nothing here ties providerUserId to providerRealm or checks the format shown
   * in the annotation's example.
   */
  public ConsumerSubscriptionResponse providerUserId(String providerUserId) {
    this.providerUserId = providerUserId;
    return this;
  }

   /**
   * User id of a provider who is the owner of this subscription. Depending on a current subscription state - this field might not be visible.
   * @return providerUserId
  **/
  @ApiModelProperty(example = "HERE-00000000-0000-4000-8000-000000000001", value = "User id of a provider who is the owner of this subscription. Depending on a current subscription state - this field might not be visible.")
  public String getProviderUserId() {
    return providerUserId;
  }

  public void setProviderUserId(String providerUserId) {
    this.providerUserId = providerUserId;
  }

  public ConsumerSubscriptionResponse consumerUserId(String consumerUserId) {
    this.consumerUserId = consumerUserId;
    return this;
  }

   /**
   * User id of a consumer of subscription.
   * @return consumerUserId
  **/
  @ApiModelProperty(example = "HERE-00000000-0000-4000-8000-000000000002", required = true, value = "User id of a consumer of subscription.")
  public String getConsumerUserId() {
    // Returns the raw string, possibly null, with no trimming or normalization.
    return consumerUserId;
  }

  public void setConsumerUserId(String consumerUserId) {
    this.consumerUserId = consumerUserId;
  }

  /**
   * Realms, user ids and company names are all independent strings; setting a provider value
   * leaves the matching consumer value untouched.
   */
  public ConsumerSubscriptionResponse providerRealm(String providerRealm) {
    this.providerRealm = providerRealm;
    return this;
  }

   /**
   * Provider realm
   * @return providerRealm
  **/
  @ApiModelProperty(example = "olp-here-provider", value = "Provider realm")
  public String getProviderRealm() {
    return providerRealm;
  }

  public void setProviderRealm(String providerRealm) {
    this.providerRealm = providerRealm;
  }

  public ConsumerSubscriptionResponse consumerRealm(String consumerRealm) {
    this.consumerRealm = consumerRealm;
    return this;
  }

   /**
   * Consumer realm
   * @return consumerRealm
  **/
  @ApiModelProperty(example = "olp-here-consumer", required = true, value = "Consumer realm")
  public String getConsumerRealm() {
    return consumerRealm;
  }

  public void setConsumerRealm(String consumerRealm) {
    this.consumerRealm = consumerRealm;
  }

  public ConsumerSubscriptionResponse consumerCompanyName(String consumerCompanyName) {
    this.consumerCompanyName = consumerCompanyName;
    return this;
  }

   /**
   * Consumer company name
   * @return consumerCompanyName
  **/
  @ApiModelProperty(example = "HERE", required = true, value = "Consumer company name")
  public String getConsumerCompanyName() {
    return consumerCompanyName;
  }

  public void setConsumerCompanyName(String consumerCompanyName) {
    this.consumerCompanyName = consumerCompanyName;
  }

  public ConsumerSubscriptionResponse providerCompanyName(String providerCompanyName) {
    this.providerCompanyName = providerCompanyName;
    return this;
  }

   /**
   * Provider company name
   * @return providerCompanyName
  **/
  @ApiModelProperty(example = "HERE", required = true, value = "Provider company name")
  public String getProviderCompanyName() {
    return providerCompanyName;
  }

  public void setProviderCompanyName(String providerCompanyName) {
    this.providerCompanyName = providerCompanyName;
  }

  /**
   * Accepts null, which clears any previously stored option id.
   */
  public ConsumerSubscriptionResponse subscriptionOptionId(Long subscriptionOptionId) {
    this.subscriptionOptionId = subscriptionOptionId;
    return this;
  }

   /**
   * Subscribed subscription option ID
   * @return subscriptionOptionId
  **/
  @ApiModelProperty(example = "5", value = "Subscribed subscription option ID")
  public Long getSubscriptionOptionId() {
    // Returns the Long wrapper; compare with equals, not ==, because == on two Long objects
    // compares references.
    return subscriptionOptionId;
  }

  public void setSubscriptionOptionId(Long subscriptionOptionId) {
    this.subscriptionOptionId = subscriptionOptionId;
  }

  public ConsumerSubscriptionResponse listingHrn(String listingHrn) {
    this.listingHrn = listingHrn;
    return this;
  }

   /**
   * Listing Hrn.
   * @return listingHrn
  **/
  @ApiModelProperty(example = "hrn:here:mplisting:::123456789", value = "Listing Hrn.")
  public String getListingHrn() {
    return listingHrn;
  }

  public void setListingHrn(String listingHrn) {
    this.listingHrn = listingHrn;
  }

  /**
   * Chains like the other fluent methods; passing null clears the listing type.
   */
  public ConsumerSubscriptionResponse listingType(ResourceType listingType) {
    this.listingType = listingType;
    return this;
  }

   /**
   * Get listingType
   * @return listingType
  **/
  @ApiModelProperty(required = true, value = "")
  public ResourceType getListingType() {
    return listingType;
  }

  public void setListingType(ResourceType listingType) {
    this.listingType = listingType;
  }

  public ConsumerSubscriptionResponse confirmed(Boolean confirmed) {
    this.confirmed = confirmed;
    return this;
  }

   /**
   * This flag is TRUE when we verified that DS has proper plans for subscriptions
   * @return confirmed
  **/
  @ApiModelProperty(example = "true", required = true, value = "This flag is TRUE when we verified that DS has proper plans for subscriptions")
  public Boolean getConfirmed() {
    // Returns the wrapper as stored; Boolean.TRUE.equals(getConfirmed()) yields false for null
    // instead of throwing.
    return confirmed;
  }

  public void setConfirmed(Boolean confirmed) {
    this.confirmed = confirmed;
  }

  public ConsumerSubscriptionResponse resourceHrn(String resourceHrn) {
    this.resourceHrn = resourceHrn;
    return this;
  }

   /**
   * Resource Hrn attached to this subscription. Depending on a current subscription state - this field might not be visible.
   * @return resourceHrn
  **/
  @ApiModelProperty(value = "Resource Hrn attached to this subscription. Depending on a current subscription state - this field might not be visible.")
  public String getResourceHrn() {
    // Returns whatever was deserialized or set; this class does not hide the value based on state.
    return resourceHrn;
  }

  public void setResourceHrn(String resourceHrn) {
    this.resourceHrn = resourceHrn;
  }

  /**
   * Stored as given; an empty string and null are kept distinct and compare unequal in equals.
   */
  public ConsumerSubscriptionResponse requestMessage(String requestMessage) {
    this.requestMessage = requestMessage;
    return this;
  }

   /**
   * Request message consumer has sent to provider to ask for resource details.
   * @return requestMessage
  **/
  @ApiModelProperty(value = "Request message consumer has sent to provider to ask for resource details.")
  public String getRequestMessage() {
    return requestMessage;
  }

  public void setRequestMessage(String requestMessage) {
    this.requestMessage = requestMessage;
  }

  /**
   * rejectMessage, rejectOnState and dateRejected are set independently; nothing here clears or
   * fills them when state changes.
   */
  public ConsumerSubscriptionResponse rejectMessage(String rejectMessage) {
    this.rejectMessage = rejectMessage;
    return this;
  }

   /**
   * Reject message in case when subscription is in rejected case.
   * @return rejectMessage
  **/
  @ApiModelProperty(value = "Reject message in case when subscription is in rejected case.")
  public String getRejectMessage() {
    return rejectMessage;
  }

  public void setRejectMessage(String rejectMessage) {
    this.rejectMessage = rejectMessage;
  }

  public ConsumerSubscriptionResponse rejectOnState(SubscriptionState rejectOnState) {
    this.rejectOnState = rejectOnState;
    return this;
  }

   /**
   * Get rejectOnState
   * @return rejectOnState
  **/
  @ApiModelProperty(value = "")
  public SubscriptionState getRejectOnState() {
    return rejectOnState;
  }

  public void setRejectOnState(SubscriptionState rejectOnState) {
    this.rejectOnState = rejectOnState;
  }

  /**
   * No ordering is checked between the date fields, so dateExpire may precede dateCreated and this
   * class still accepts it.
   */
  public ConsumerSubscriptionResponse dateCreated(OffsetDateTime dateCreated) {
    this.dateCreated = dateCreated;
    return this;
  }

   /**
   * Date when subscription was created (link between provider and consumer is established).
   * @return dateCreated
  **/
  @ApiModelProperty(value = "Date when subscription was created (link between provider and consumer is established).")
  public OffsetDateTime getDateCreated() {
    // Returns the stored OffsetDateTime; it is immutable, so the returned value cannot be used to
    // change this object.
    return dateCreated;
  }

  public void setDateCreated(OffsetDateTime dateCreated) {
    this.dateCreated = dateCreated;
  }

  public ConsumerSubscriptionResponse dateConsumerAccessReq(OffsetDateTime dateConsumerAccessReq) {
    this.dateConsumerAccessReq = dateConsumerAccessReq;
    return this;
  }

   /**
   * UTC timestamp when consumer has requested data access to the resource.
   * @return dateConsumerAccessReq
  **/
  @ApiModelProperty(value = "UTC timestamp when consumer has requested data access to the resource.")
  public OffsetDateTime getDateConsumerAccessReq() {
    return dateConsumerAccessReq;
  }

  public void setDateConsumerAccessReq(OffsetDateTime dateConsumerAccessReq) {
    this.dateConsumerAccessReq = dateConsumerAccessReq;
  }

  /**
   * Both negotiating timestamps are independent fields; setting one for the provider leaves the
   * consumer's untouched.
   */
  public ConsumerSubscriptionResponse dateProviderNegotiating(OffsetDateTime dateProviderNegotiating) {
    this.dateProviderNegotiating = dateProviderNegotiating;
    return this;
  }

   /**
   * UTC timestamp when provider entered offline negotiation state.
   * @return dateProviderNegotiating
  **/
  @ApiModelProperty(value = "UTC timestamp when provider entered offline negotiation state.")
  public OffsetDateTime getDateProviderNegotiating() {
    return dateProviderNegotiating;
  }

  public void setDateProviderNegotiating(OffsetDateTime dateProviderNegotiating) {
    this.dateProviderNegotiating = dateProviderNegotiating;
  }

  public ConsumerSubscriptionResponse dateConsumerNegotiating(OffsetDateTime dateConsumerNegotiating) {
    this.dateConsumerNegotiating = dateConsumerNegotiating;
    return this;
  }

   /**
   * UTC timestamp when consumer entered offline negotiation state.
   * @return dateConsumerNegotiating
  **/
  @ApiModelProperty(value = "UTC timestamp when consumer entered offline negotiation state.")
  public OffsetDateTime getDateConsumerNegotiating() {
    return dateConsumerNegotiating;
  }

  public void setDateConsumerNegotiating(OffsetDateTime dateConsumerNegotiating) {
    this.dateConsumerNegotiating = dateConsumerNegotiating;
  }

  /**
   * Same pattern as the other date setters: the value is stored as given and this is returned.
   */
  public ConsumerSubscriptionResponse dateProviderAck(OffsetDateTime dateProviderAck) {
    this.dateProviderAck = dateProviderAck;
    return this;
  }

   /**
   * UTC timestamp when provider acknowledged a deal.
   * @return dateProviderAck
  **/
  @ApiModelProperty(value = "UTC timestamp when provider acknowledged a deal.")
  public OffsetDateTime getDateProviderAck() {
    return dateProviderAck;
  }

  public void setDateProviderAck(OffsetDateTime dateProviderAck) {
    this.dateProviderAck = dateProviderAck;
  }

  public ConsumerSubscriptionResponse dateConsumerAck(OffsetDateTime dateConsumerAck) {
    this.dateConsumerAck = dateConsumerAck;
    return this;
  }

   /**
   * UTC timestamp when consumer acknowledged a deal.
   * @return dateConsumerAck
  **/
  @ApiModelProperty(value = "UTC timestamp when consumer acknowledged a deal.")
  public OffsetDateTime getDateConsumerAck() {
    return dateConsumerAck;
  }

  public void setDateConsumerAck(OffsetDateTime dateConsumerAck) {
    this.dateConsumerAck = dateConsumerAck;
  }

  /**
   * A null argument clears any previously stored rejection time.
   */
  public ConsumerSubscriptionResponse dateRejected(OffsetDateTime dateRejected) {
    this.dateRejected = dateRejected;
    return this;
  }

   /**
   * UTC timestamp when subscription was rejected.
   * @return dateRejected
  **/
  @ApiModelProperty(value = "UTC timestamp when subscription was rejected.")
  public OffsetDateTime getDateRejected() {
    return dateRejected;
  }

  public void setDateRejected(OffsetDateTime dateRejected) {
    this.dateRejected = dateRejected;
  }

  public ConsumerSubscriptionResponse dateCancelled(OffsetDateTime dateCancelled) {
    this.dateCancelled = dateCancelled;
    return this;
  }

   /**
   * UTC timestamp when subscription was cancelled.
   * @return dateCancelled
  **/
  @ApiModelProperty(value = "UTC timestamp when subscription was cancelled.")
  public OffsetDateTime getDateCancelled() {
    return dateCancelled;
  }

  public void setDateCancelled(OffsetDateTime dateCancelled) {
    this.dateCancelled = dateCancelled;
  }

  /**
   * No comparison with dateExpire or any other date is made here.
   */
  public ConsumerSubscriptionResponse dateAllowToRenew(OffsetDateTime dateAllowToRenew) {
    this.dateAllowToRenew = dateAllowToRenew;
    return this;
  }

   /**
   * UTC timestamp when subscription will be able to be renewed.
   * @return dateAllowToRenew
  **/
  @ApiModelProperty(value = "UTC timestamp when subscription will be able to be renewed.")
  public OffsetDateTime getDateAllowToRenew() {
    return dateAllowToRenew;
  }

  public void setDateAllowToRenew(OffsetDateTime dateAllowToRenew) {
    this.dateAllowToRenew = dateAllowToRenew;
  }

  public ConsumerSubscriptionResponse dateExpire(OffsetDateTime dateExpire) {
    this.dateExpire = dateExpire;
    return this;
  }

   /**
   * UTC timestamp when subscription will be cancelled.
   * @return dateExpire
  **/
  @ApiModelProperty(value = "UTC timestamp when subscription will be cancelled.")
  public OffsetDateTime getDateExpire() {
    return dateExpire;
  }

  public void setDateExpire(OffsetDateTime dateExpire) {
    this.dateExpire = dateExpire;
  }

  /**
   * Stored as a plain string; this class does not parse or check it as a link.
   */
  public ConsumerSubscriptionResponse termsLink(String termsLink) {
    this.termsLink = termsLink;
    return this;
  }

   /**
   * Link to terms
   * @return termsLink
  **/
  @ApiModelProperty(value = "Link to terms")
  public String getTermsLink() {
    return termsLink;
  }

  public void setTermsLink(String termsLink) {
    this.termsLink = termsLink;
  }

  /**
   * Stores the reference without copying, so this object and the caller share one
   * AttachmentResponse instance.
   */
  public ConsumerSubscriptionResponse termsAttachment(AttachmentResponse termsAttachment) {
    this.termsAttachment = termsAttachment;
    return this;
  }

   /**
   * Get termsAttachment
   * @return termsAttachment
  **/
  @ApiModelProperty(value = "")
  public AttachmentResponse getTermsAttachment() {
    // The nested object's toString may span several lines; toIndentedString indents those lines
    // when this object is printed.
    return termsAttachment;
  }

  public void setTermsAttachment(AttachmentResponse termsAttachment) {
    this.termsAttachment = termsAttachment;
  }

  /**
   * Named type in both Java and JSON; it is unrelated to listingType apart from sitting in the
   * same record.
   */
  public ConsumerSubscriptionResponse type(SubscriptionOptionType type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(value = "")
  public SubscriptionOptionType getType() {
    return type;
  }

  public void setType(SubscriptionOptionType type) {
    this.type = type;
  }


  /**
   * Value equality over all 29 fields; two instances are equal only when every pair of fields is
   * equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // Identity shortcut: comparing an object with itself returns true without checking any field.
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof means an instance of a subclass never equals a plain
    // ConsumerSubscriptionResponse, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConsumerSubscriptionResponse consumerSubscriptionResponse = (ConsumerSubscriptionResponse) o;
    // Objects.equals treats two nulls as equal, so two freshly built instances with every field
    // null compare equal; the && chain stops at the first differing field.
    return Objects.equals(this.id, consumerSubscriptionResponse.id) &&
        Objects.equals(this.state, consumerSubscriptionResponse.state) &&
        Objects.equals(this.providerUserId, consumerSubscriptionResponse.providerUserId) &&
        Objects.equals(this.consumerUserId, consumerSubscriptionResponse.consumerUserId) &&
        Objects.equals(this.providerRealm, consumerSubscriptionResponse.providerRealm) &&
        Objects.equals(this.consumerRealm, consumerSubscriptionResponse.consumerRealm) &&
        Objects.equals(this.consumerCompanyName, consumerSubscriptionResponse.consumerCompanyName) &&
        Objects.equals(this.providerCompanyName, consumerSubscriptionResponse.providerCompanyName) &&
        Objects.equals(this.subscriptionOptionId, consumerSubscriptionResponse.subscriptionOptionId) &&
        Objects.equals(this.listingHrn, consumerSubscriptionResponse.listingHrn) &&
        Objects.equals(this.listingType, consumerSubscriptionResponse.listingType) &&
        Objects.equals(this.confirmed, consumerSubscriptionResponse.confirmed) &&
        Objects.equals(this.resourceHrn, consumerSubscriptionResponse.resourceHrn) &&
        Objects.equals(this.requestMessage, consumerSubscriptionResponse.requestMessage) &&
        Objects.equals(this.rejectMessage, consumerSubscriptionResponse.rejectMessage) &&
        Objects.equals(this.rejectOnState, consumerSubscriptionResponse.rejectOnState) &&
        Objects.equals(this.dateCreated, consumerSubscriptionResponse.dateCreated) &&
        Objects.equals(this.dateConsumerAccessReq, consumerSubscriptionResponse.dateConsumerAccessReq) &&
        Objects.equals(this.dateProviderNegotiating, consumerSubscriptionResponse.dateProviderNegotiating) &&
        Objects.equals(this.dateConsumerNegotiating, consumerSubscriptionResponse.dateConsumerNegotiating) &&
        Objects.equals(this.dateProviderAck, consumerSubscriptionResponse.dateProviderAck) &&
        Objects.equals(this.dateConsumerAck, consumerSubscriptionResponse.dateConsumerAck) &&
        Objects.equals(this.dateRejected, consumerSubscriptionResponse.dateRejected) &&
        Objects.equals(this.dateCancelled, consumerSubscriptionResponse.dateCancelled) &&
        Objects.equals(this.dateAllowToRenew, consumerSubscriptionResponse.dateAllowToRenew) &&
        Objects.equals(this.dateExpire, consumerSubscriptionResponse.dateExpire) &&
        Objects.equals(this.termsLink, consumerSubscriptionResponse.termsLink) &&
        Objects.equals(this.termsAttachment, consumerSubscriptionResponse.termsAttachment) &&
        Objects.equals(this.type, consumerSubscriptionResponse.type);
  }

  /**
   * Must stay in step with equals: equal objects need equal hashes, so any field added to equals
   * must also be added here.
   */
  @Override
  public int hashCode() {
    // Objects.hash boxes the fields into an array and combines them in this order, with null
    // contributing 0; two instances with all fields null therefore share a hash.
    return Objects.hash(id, state, providerUserId, consumerUserId, providerRealm, consumerRealm, consumerCompanyName, providerCompanyName, subscriptionOptionId, listingHrn, listingType, confirmed, resourceHrn, requestMessage, rejectMessage, rejectOnState, dateCreated, dateConsumerAccessReq, dateProviderNegotiating, dateConsumerNegotiating, dateProviderAck, dateConsumerAck, dateRejected, dateCancelled, dateAllowToRenew, dateExpire, termsLink, termsAttachment, type);
  }

  /**
   * Builds a multi-line, human-readable dump for logs and debugging; it is not the JSON form.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The header names the class literally, so a subclass prints the same header.
    sb.append("class ConsumerSubscriptionResponse {\n");
    
    // Each field goes on its own line, indented four spaces, as "name: value", with null printed
    // as the word null.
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
    sb.append("    dateConsumerAccessReq: ").append(toIndentedString(dateConsumerAccessReq)).append("\n");
    sb.append("    dateProviderNegotiating: ").append(toIndentedString(dateProviderNegotiating)).append("\n");
    sb.append("    dateConsumerNegotiating: ").append(toIndentedString(dateConsumerNegotiating)).append("\n");
    sb.append("    dateProviderAck: ").append(toIndentedString(dateProviderAck)).append("\n");
    sb.append("    dateConsumerAck: ").append(toIndentedString(dateConsumerAck)).append("\n");
    sb.append("    dateRejected: ").append(toIndentedString(dateRejected)).append("\n");
    sb.append("    dateCancelled: ").append(toIndentedString(dateCancelled)).append("\n");
    sb.append("    dateAllowToRenew: ").append(toIndentedString(dateAllowToRenew)).append("\n");
    sb.append("    dateExpire: ").append(toIndentedString(dateExpire)).append("\n");
    sb.append("    termsLink: ").append(toIndentedString(termsLink)).append("\n");
    // A nested object's own multi-line output is re-indented by toIndentedString so its inner
    // lines sit under this label.
    sb.append("    termsAttachment: ").append(toIndentedString(termsAttachment)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    // The closing brace has no trailing newline, so an enclosing toString can append its own.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returning "null" here avoids calling toString on a null reference, which would throw
    // NullPointerException.
    if (o == null) {
      return "null";
    }
    // Each newline becomes a newline plus four spaces, so "a\nb" becomes "a\n    b": the first
    // line follows the field label, and the rest line up one level deeper.
    return o.toString().replace("\n", "\n    ");
  }
}
