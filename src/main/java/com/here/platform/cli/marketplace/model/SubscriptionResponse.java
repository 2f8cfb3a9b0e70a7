/*
 * Holds one subscription record as a mutable data object that Jackson reads from and writes to
 * JSON, with each field bound to the JSON property of the same name through @JsonProperty. Every
 * field has three accessors: a fluent method that assigns and returns this so calls can be
 * chained, a getter that carries the Swagger @ApiModelProperty text, and a plain setter. equals
 * and hashCode both cover all 29 fields in the same order, so two instances match only when every
 * field matches. toString prints one line per field and uses toIndentedString to push nested
 * multi-line values one level in. Nothing in the class validates input, and the "required" flags
 * in the annotations are only documentation that no code here checks.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * The class has no explicit constructor, so Jackson and callers start from the implicit
 * no-argument one with every field null. Callers then fill the fields through the fluent methods
 * or the setters, which may run in any order.
 */
public class SubscriptionResponse {
  /**
   * BigDecimal equality compares scale as well as value, so an id of 1 and an id of 1.0 make
   * equals return false. Because hashCode also goes through BigDecimal, those two ids can also
   * hash differently.
   */
  @JsonProperty("id")
  private BigDecimal id;

  /**
   * Uses the same SubscriptionState type as rejectOnState, so both fields accept the same set of
   * values.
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
   * Boxed Long rather than long, so a missing JSON property leaves it null instead of 0. Callers
   * that unbox it must check for null first.
   */
  @JsonProperty("subscriptionOptionId")
  private Long subscriptionOptionId;

  @JsonProperty("listingHrn")
  private String listingHrn;

  @JsonProperty("listingType")
  private ResourceType listingType;

  /**
   * Boxed Boolean, so it can be null when the property is absent. Writing if (getConfirmed())
   * would then throw NullPointerException during unboxing, so test against Boolean.TRUE instead.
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
   * Holds a second state value next to state, so a rejected record can carry both its current
   * state and the state saved here.
   */
  @JsonProperty("rejectOnState")
  private SubscriptionState rejectOnState;

  /**
   * OffsetDateTime.equals compares both the local date-time and the offset, so 10:00Z and
   * 12:00+02:00 are the same instant yet make equals return false. Jackson can only bind this type
   * and the other date fields when the java.time module is registered on the mapper.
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
   * The explicit null is the same as the default. The nested object takes part in equals and
   * hashCode through its own methods, and its toString output is indented by toIndentedString.
   */
  @JsonProperty("termsAttachment")
  private AttachmentResponse termsAttachment = null;

  @JsonProperty("type")
  private SubscriptionOptionType type;

  /**
   * Performs the same assignment as setId but returns this, so a value can be built in one
   * expression such as new SubscriptionResponse().id(x).state(s). Every other fluent method in the
   * class follows this pattern.
   */
  public SubscriptionResponse id(BigDecimal id) {
    this.id = id;
    return this;
  }

  @ApiModelProperty(example = "1", required = true, value = "Subscription unique id.")
  public BigDecimal getId() {
    return id;
  }

  /**
   * A void bean-style setter that does the same assignment as the fluent method. Keep the two in
   * step if either one ever gains logic.
   */
  public void setId(BigDecimal id) {
    this.id = id;
  }

  public SubscriptionResponse state(SubscriptionState state) {
    this.state = state;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  public SubscriptionState getState() {
    return state;
  }

  public void setState(SubscriptionState state) {
    this.state = state;
  }

  public SubscriptionResponse providerUserId(String providerUserId) {
    this.providerUserId = providerUserId;
    return this;
  }

  /**
   * As the annotation notes, the server may leave this field out in some states, so it can be null
   * even though it is marked required.
   */
  @ApiModelProperty(
      example = "HERE-00000000-0000-4000-8000-000000000001",
      required = true,
      value =
          "User id of a provider who is the owner of this subscription. Depending on a current subscription state - this field might not be visible.")
  public String getProviderUserId() {
    return providerUserId;
  }

  public void setProviderUserId(String providerUserId) {
    this.providerUserId = providerUserId;
  }

  public SubscriptionResponse consumerUserId(String consumerUserId) {
    this.consumerUserId = consumerUserId;
    return this;
  }

  @ApiModelProperty(
      example = "HERE-00000000-0000-4000-8000-000000000002",
      required = true,
      value = "User id of a consumer of subscription.")
  public String getConsumerUserId() {
    return consumerUserId;
  }

  public void setConsumerUserId(String consumerUserId) {
    this.consumerUserId = consumerUserId;
  }

  public SubscriptionResponse providerRealm(String providerRealm) {
    this.providerRealm = providerRealm;
    return this;
  }

  @ApiModelProperty(example = "olp-here-provider", required = true, value = "Provider realm")
  public String getProviderRealm() {
    return providerRealm;
  }

  public void setProviderRealm(String providerRealm) {
    this.providerRealm = providerRealm;
  }

  public SubscriptionResponse consumerRealm(String consumerRealm) {
    this.consumerRealm = consumerRealm;
    return this;
  }

  @ApiModelProperty(example = "olp-here-consumer", required = true, value = "Consumer realm")
  public String getConsumerRealm() {
    return consumerRealm;
  }

  public void setConsumerRealm(String consumerRealm) {
    this.consumerRealm = consumerRealm;
  }

  public SubscriptionResponse consumerCompanyName(String consumerCompanyName) {
    this.consumerCompanyName = consumerCompanyName;
    return this;
  }

  @ApiModelProperty(example = "HERE", required = true, value = "Consumer company name")
  public String getConsumerCompanyName() {
    return consumerCompanyName;
  }

  public void setConsumerCompanyName(String consumerCompanyName) {
    this.consumerCompanyName = consumerCompanyName;
  }

  public SubscriptionResponse providerCompanyName(String providerCompanyName) {
    this.providerCompanyName = providerCompanyName;
    return this;
  }

  @ApiModelProperty(example = "HERE", required = true, value = "Provider company name")
  public String getProviderCompanyName() {
    return providerCompanyName;
  }

  public void setProviderCompanyName(String providerCompanyName) {
    this.providerCompanyName = providerCompanyName;
  }

  public SubscriptionResponse subscriptionOptionId(Long subscriptionOptionId) {
    this.subscriptionOptionId = subscriptionOptionId;
    return this;
  }

  @ApiModelProperty(example = "5", value = "Subscribed subscription option ID")
  public Long getSubscriptionOptionId() {
    return subscriptionOptionId;
  }

  public void setSubscriptionOptionId(Long subscriptionOptionId) {
    this.subscriptionOptionId = subscriptionOptionId;
  }

  public SubscriptionResponse listingHrn(String listingHrn) {
    this.listingHrn = listingHrn;
    return this;
  }

  @ApiModelProperty(example = "hrn:here:mplisting:::123456789", value = "Listing Hrn.")
  public String getListingHrn() {
    return listingHrn;
  }

  public void setListingHrn(String listingHrn) {
    this.listingHrn = listingHrn;
  }

  public SubscriptionResponse listingType(ResourceType listingType) {
    this.listingType = listingType;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  public ResourceType getListingType() {
    return listingType;
  }

  public void setListingType(ResourceType listingType) {
    this.listingType = listingType;
  }

  public SubscriptionResponse confirmed(Boolean confirmed) {
    this.confirmed = confirmed;
    return this;
  }

  /**
   * The getter returns the boxed value unchanged, so it passes null through when the property was
   * absent, as described on the field.
   */
  @ApiModelProperty(
      example = "true",
      required = true,
      value =
          "This flag is TRUE when we verified that DS has proper plans for subscriptions")
  public Boolean getConfirmed() {
    return confirmed;
  }

  public void setConfirmed(Boolean confirmed) {
    this.confirmed = confirmed;
  }

  public SubscriptionResponse resourceHrn(String resourceHrn) {
    this.resourceHrn = resourceHrn;
    return this;
  }

  /**
   * May be left out depending on state, in which case this returns null.
   */
  @ApiModelProperty(
      value =
          "Resource Hrn attached to this subscription. Depending on a current subscription state - this field might not be visible.")
  public String getResourceHrn() {
    return resourceHrn;
  }

  public void setResourceHrn(String resourceHrn) {
    this.resourceHrn = resourceHrn;
  }

  public SubscriptionResponse requestMessage(String requestMessage) {
    this.requestMessage = requestMessage;
    return this;
  }

  @ApiModelProperty(
      value = "Request message consumer has sent to provider to ask for resource details.")
  public String getRequestMessage() {
    return requestMessage;
  }

  public void setRequestMessage(String requestMessage) {
    this.requestMessage = requestMessage;
  }

  public SubscriptionResponse rejectMessage(String rejectMessage) {
    this.rejectMessage = rejectMessage;
    return this;
  }

  @ApiModelProperty(value = "Reject message in case when subscription is in rejected case.")
  public String getRejectMessage() {
    return rejectMessage;
  }

  public void setRejectMessage(String rejectMessage) {
    this.rejectMessage = rejectMessage;
  }

  public SubscriptionResponse rejectOnState(SubscriptionState rejectOnState) {
    this.rejectOnState = rejectOnState;
    return this;
  }

  @ApiModelProperty(value = "")
  public SubscriptionState getRejectOnState() {
    return rejectOnState;
  }

  public void setRejectOnState(SubscriptionState rejectOnState) {
    this.rejectOnState = rejectOnState;
  }

  public SubscriptionResponse dateCreated(OffsetDateTime dateCreated) {
    this.dateCreated = dateCreated;
    return this;
  }

  @ApiModelProperty(
      value = "Date when subscription was created (link between provider and consumer is established).")
  public OffsetDateTime getDateCreated() {
    return dateCreated;
  }

  public void setDateCreated(OffsetDateTime dateCreated) {
    this.dateCreated = dateCreated;
  }

  public SubscriptionResponse dateConsumerAccessReq(OffsetDateTime dateConsumerAccessReq) {
    this.dateConsumerAccessReq = dateConsumerAccessReq;
    return this;
  }

  @ApiModelProperty(value = "UTC timestamp when consumer has requested data access to the resource.")
  public OffsetDateTime getDateConsumerAccessReq() {
    return dateConsumerAccessReq;
  }

  public void setDateConsumerAccessReq(OffsetDateTime dateConsumerAccessReq) {
    this.dateConsumerAccessReq = dateConsumerAccessReq;
  }

  public SubscriptionResponse dateProviderNegotiating(OffsetDateTime dateProviderNegotiating) {
    this.dateProviderNegotiating = dateProviderNegotiating;
    return this;
  }

  @ApiModelProperty(value = "UTC timestamp when provider entered offline negotiation state.")
  public OffsetDateTime getDateProviderNegotiating() {
    return dateProviderNegotiating;
  }

  public void setDateProviderNegotiating(OffsetDateTime dateProviderNegotiating) {
    this.dateProviderNegotiating = dateProviderNegotiating;
  }

  public SubscriptionResponse dateConsumerNegotiating(OffsetDateTime dateConsumerNegotiating) {
    this.dateConsumerNegotiating = dateConsumerNegotiating;
    return this;
  }

  @ApiModelProperty(value = "UTC timestamp when consumer entered offline negotiation state.")
  public OffsetDateTime getDateConsumerNegotiating() {
    return dateConsumerNegotiating;
  }

  public void setDateConsumerNegotiating(OffsetDateTime dateConsumerNegotiating) {
    this.dateConsumerNegotiating = dateConsumerNegotiating;
  }

  public SubscriptionResponse dateProviderAck(OffsetDateTime dateProviderAck) {
    this.dateProviderAck = dateProviderAck;
    return this;
  }

  @ApiModelProperty(value = "UTC timestamp when provider acknowledged a deal.")
  public OffsetDateTime getDateProviderAck() {
    return dateProviderAck;
  }

  public void setDateProviderAck(OffsetDateTime dateProviderAck) {
    this.dateProviderAck = dateProviderAck;
  }

  public SubscriptionResponse dateConsumerAck(OffsetDateTime dateConsumerAck) {
    this.dateConsumerAck = dateConsumerAck;
    return this;
  }

  @ApiModelProperty(value = "UTC timestamp when consumer acknowledged a deal.")
  public OffsetDateTime getDateConsumerAck() {
    return dateConsumerAck;
  }

  public void setDateConsumerAck(OffsetDateTime dateConsumerAck) {
    this.dateConsumerAck = dateConsumerAck;
  }

  public SubscriptionResponse dateRejected(OffsetDateTime dateRejected) {
    this.dateRejected = dateRejected;
    return this;
  }

  @ApiModelProperty(value = "UTC timestamp when subscription was rejected.")
  public OffsetDateTime getDateRejected() {
    return dateRejected;
  }

  public void setDateRejected(OffsetDateTime dateRejected) {
    this.dateRejected = dateRejected;
  }

  public SubscriptionResponse dateCancelled(OffsetDateTime dateCancelled) {
    this.dateCancelled = dateCancelled;
    return this;
  }

  @ApiModelProperty(value = "UTC timestamp when subscription was cancelled.")
  public OffsetDateTime getDateCancelled() {
    return dateCancelled;
  }

  public void setDateCancelled(OffsetDateTime dateCancelled) {
    this.dateCancelled = dateCancelled;
  }

  public SubscriptionResponse dateAllowToRenew(OffsetDateTime dateAllowToRenew) {
    this.dateAllowToRenew = dateAllowToRenew;
    return this;
  }

  @ApiModelProperty(value = "UTC timestamp when subscription will be able to be renewed.")
  public OffsetDateTime getDateAllowToRenew() {
    return dateAllowToRenew;
  }

  public void setDateAllowToRenew(OffsetDateTime dateAllowToRenew) {
    this.dateAllowToRenew = dateAllowToRenew;
  }

  public SubscriptionResponse dateExpire(OffsetDateTime dateExpire) {
    this.dateExpire = dateExpire;
    return this;
  }

  @ApiModelProperty(value = "UTC timestamp when subscription will be cancelled.")
  public OffsetDateTime getDateExpire() {
    return dateExpire;
  }

  public void setDateExpire(OffsetDateTime dateExpire) {
    this.dateExpire = dateExpire;
  }

  public SubscriptionResponse termsLink(String termsLink) {
    this.termsLink = termsLink;
    return this;
  }

  @ApiModelProperty("Link to terms")
  public String getTermsLink() {
    return termsLink;
  }

  public void setTermsLink(String termsLink) {
    this.termsLink = termsLink;
  }

  public SubscriptionResponse termsAttachment(AttachmentResponse termsAttachment) {
    this.termsAttachment = termsAttachment;
    return this;
  }

  @ApiModelProperty(value = "")
  public AttachmentResponse getTermsAttachment() {
    return termsAttachment;
  }

  public void setTermsAttachment(AttachmentResponse termsAttachment) {
    this.termsAttachment = termsAttachment;
  }

  public SubscriptionResponse type(SubscriptionOptionType type) {
    this.type = type;
    return this;
  }

  @ApiModelProperty(value = "")
  public SubscriptionOptionType getType() {
    return type;
  }

  public void setType(SubscriptionOptionType type) {
    this.type = type;
  }

  /**
   * Value equality over every field, which makes two records decoded from identical JSON equal.
   */
  @Override
  public boolean equals(Object o) {
    // Returning early on the same reference skips all 29 comparisons.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain SubscriptionResponse. This keeps the relation symmetric, and a null argument returns
    // false here.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SubscriptionResponse subscriptionResponse = (SubscriptionResponse) o;
    // Objects.equals treats two nulls as equal and never calls equals on a null field. As a
    // result, a field that is absent on both sides still matches, while null against any value
    // does not.
    return Objects.equals(this.id, subscriptionResponse.id)
        && Objects.equals(this.state, subscriptionResponse.state)
        && Objects.equals(this.providerUserId, subscriptionResponse.providerUserId)
        && Objects.equals(this.consumerUserId, subscriptionResponse.consumerUserId)
        && Objects.equals(this.providerRealm, subscriptionResponse.providerRealm)
        && Objects.equals(this.consumerRealm, subscriptionResponse.consumerRealm)
        && Objects.equals(this.consumerCompanyName, subscriptionResponse.consumerCompanyName)
        && Objects.equals(this.providerCompanyName, subscriptionResponse.providerCompanyName)
        && Objects.equals(this.subscriptionOptionId, subscriptionResponse.subscriptionOptionId)
        && Objects.equals(this.listingHrn, subscriptionResponse.listingHrn)
        && Objects.equals(this.listingType, subscriptionResponse.listingType)
        && Objects.equals(this.confirmed, subscriptionResponse.confirmed)
        && Objects.equals(this.resourceHrn, subscriptionResponse.resourceHrn)
        && Objects.equals(this.requestMessage, subscriptionResponse.requestMessage)
        && Objects.equals(this.rejectMessage, subscriptionResponse.rejectMessage)
        && Objects.equals(this.rejectOnState, subscriptionResponse.rejectOnState)
        && Objects.equals(this.dateCreated, subscriptionResponse.dateCreated)
        && Objects.equals(this.dateConsumerAccessReq, subscriptionResponse.dateConsumerAccessReq)
        && Objects.equals(this.dateProviderNegotiating, subscriptionResponse.dateProviderNegotiating)
        && Objects.equals(this.dateConsumerNegotiating, subscriptionResponse.dateConsumerNegotiating)
        && Objects.equals(this.dateProviderAck, subscriptionResponse.dateProviderAck)
        && Objects.equals(this.dateConsumerAck, subscriptionResponse.dateConsumerAck)
        && Objects.equals(this.dateRejected, subscriptionResponse.dateRejected)
        && Objects.equals(this.dateCancelled, subscriptionResponse.dateCancelled)
        && Objects.equals(this.dateAllowToRenew, subscriptionResponse.dateAllowToRenew)
        && Objects.equals(this.dateExpire, subscriptionResponse.dateExpire)
        && Objects.equals(this.termsLink, subscriptionResponse.termsLink)
        && Objects.equals(this.termsAttachment, subscriptionResponse.termsAttachment)
        && Objects.equals(this.type, subscriptionResponse.type);
  }

  /**
   * Built from the same fields as equals, so equal objects always produce equal hashes. All fields
   * are mutable, so changing one after the object is used as a HashMap key or stored in a HashSet
   * moves its hash and the entry can no longer be found.
   */
  @Override
  public int hashCode() {
    // Objects.hash wraps its arguments in a new array on each call and combines the element hashes
    // in order. Reordering the arguments therefore changes the resulting value but not its
    // consistency with equals.
    return Objects.hash(
        id,
        state,
        providerUserId,
        consumerUserId,
        providerRealm,
        consumerRealm,
        consumerCompanyName,
        providerCompanyName,
        subscriptionOptionId,
        listingHrn,
        listingType,
        confirmed,
        resourceHrn,
        requestMessage,
        rejectMessage,
        rejectOnState,
        dateCreated,
        dateConsumerAccessReq,
        dateProviderNegotiating,
        dateConsumerNegotiating,
        dateProviderAck,
        dateConsumerAck,
        dateRejected,
        dateCancelled,
        dateAllowToRenew,
        dateExpire,
        termsLink,
        termsAttachment,
        type);
  }

  /**
   * Produces a readable dump rather than JSON: a header, one line per field in declaration order,
   * and a closing brace. For example, an id of 1 becomes the line "    id: 1", and an unset field
   * shows "null".
   */
  @Override
  public String toString() {

    // Plain string concatenation across one expression, so no StringBuilder is needed despite the
    // variable name. Add a matching label and value here when a new field is added.
    String sb =
        "class SubscriptionResponse {\n"
            + "    id: "
            + toIndentedString(id)
            + "\n"
            + "    state: "
            + toIndentedString(state)
            + "\n"
            + "    providerUserId: "
            + toIndentedString(providerUserId)
            + "\n"
            + "    consumerUserId: "
            + toIndentedString(consumerUserId)
            + "\n"
            + "    providerRealm: "
            + toIndentedString(providerRealm)
            + "\n"
            + "    consumerRealm: "
            + toIndentedString(consumerRealm)
            + "\n"
            + "    consumerCompanyName: "
            + toIndentedString(consumerCompanyName)
            + "\n"
            + "    providerCompanyName: "
            + toIndentedString(providerCompanyName)
            + "\n"
            + "    subscriptionOptionId: "
            + toIndentedString(subscriptionOptionId)
            + "\n"
            + "    listingHrn: "
            + toIndentedString(listingHrn)
            + "\n"
            + "    listingType: "
            + toIndentedString(listingType)
            + "\n"
            + "    confirmed: "
            + toIndentedString(confirmed)
            + "\n"
            + "    resourceHrn: "
            + toIndentedString(resourceHrn)
            + "\n"
            + "    requestMessage: "
            + toIndentedString(requestMessage)
            + "\n"
            + "    rejectMessage: "
            + toIndentedString(rejectMessage)
            + "\n"
            + "    rejectOnState: "
            + toIndentedString(rejectOnState)
            + "\n"
            + "    dateCreated: "
            + toIndentedString(dateCreated)
            + "\n"
            + "    dateConsumerAccessReq: "
            + toIndentedString(dateConsumerAccessReq)
            + "\n"
            + "    dateProviderNegotiating: "
            + toIndentedString(dateProviderNegotiating)
            + "\n"
            + "    dateConsumerNegotiating: "
            + toIndentedString(dateConsumerNegotiating)
            + "\n"
            + "    dateProviderAck: "
            + toIndentedString(dateProviderAck)
            + "\n"
            + "    dateConsumerAck: "
            + toIndentedString(dateConsumerAck)
            + "\n"
            + "    dateRejected: "
            + toIndentedString(dateRejected)
            + "\n"
            + "    dateCancelled: "
            + toIndentedString(dateCancelled)
            + "\n"
            + "    dateAllowToRenew: "
            + toIndentedString(dateAllowToRenew)
            + "\n"
            + "    dateExpire: "
            + toIndentedString(dateExpire)
            + "\n"
            + "    termsLink: "
            + toIndentedString(termsLink)
            + "\n"
            + "    termsAttachment: "
            + toIndentedString(termsAttachment)
            + "\n"
            + "    type: "
            + toIndentedString(type)
            + "\n"
            + "}";
    return sb;
  }

  /**
   * Turns a field into text for toString and indents every line after the first by four more
   * spaces, so nested objects line up under their label. For example, "class A {\n    x: 1\n}"
   * becomes "class A {\n        x: 1\n    }". A value with no newline is returned unchanged.
   */
  private String toIndentedString(Object o) {
    // Without this check o.toString() would throw NullPointerException on any unset field, so null
    // is printed as the literal text.
    if (o == null) {
      return "null";
    }
    // Only "\n" is replaced, so a "\r" before each line break is left in place.
    return o.toString().replace("\n", "\n    ");
  }
}
