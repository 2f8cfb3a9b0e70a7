/*
 * Holds one marketplace listing as the consumer API returns it, with each field bound to a JSON
 * key through @JsonProperty so Jackson can fill and write it. Every field has three accessors: a
 * fluent method that sets it and returns this for chaining, a getter, and a void setter. The list
 * fields start as empty ArrayLists, and most have an add method that appends one element. equals
 * and hashCode compare all 22 fields, and toString prints them one per line, using
 * toIndentedString so nested objects keep their indentation.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Listing model object for the Listings in the Consumer API.
 */
public class ConsumerListingResponse {
  /**
   * Identifier string of the listing; the API model marks it as required, but nothing here rejects
   * a null value.
   */
  @JsonProperty("hrn")
  private String hrn;

  @JsonProperty("type")
  private ResourceType type;

  @JsonProperty("state")
  private ListingState state;

  @JsonProperty("providerUserId")
  private String providerUserId;

  @JsonProperty("visibility")
  private ListingVisibility visibility;

  @JsonProperty("title")
  private String title;

  @JsonProperty("description")
  private String description;

  @JsonProperty("suggestedUse")
  private String suggestedUse;

  @JsonProperty("additionalReference")
  private String additionalReference;

  @JsonProperty("topic")
  private ListingTopic topic;

  /**
   * Starts as an empty list so addTagsItem can append on a freshly built object; deserialization,
   * tags(...) or setTags(...) may later replace it, including with null.
   */
  @JsonProperty("tags")
  private List<String> tags = new ArrayList<>();

  @JsonProperty("dateCreated")
  private OffsetDateTime dateCreated;

  /**
   * Boxed Boolean, so it stays null when the key is absent from the JSON instead of defaulting to
   * false.
   */
  @JsonProperty("visibleCoverageMap")
  private Boolean visibleCoverageMap;

  /**
   * Nested provider user object; it stays null unless the JSON carries a providerUser value or a
   * setter assigns one.
   */
  @JsonProperty("providerUser")
  private UserResponse providerUser = null;

  @JsonProperty("providerCompanyName")
  private String providerCompanyName;

  /**
   * Like the other list fields, this starts empty so that a new instance reports an empty list
   * rather than null until something replaces it.
   */
  @JsonProperty("listItems")
  private List<ConsumerListItemResponse> listItems = new ArrayList<>();

  @JsonProperty("subscriptions")
  private List<ConsumerSubscriptionResponse> subscriptions = new ArrayList<>();

  @JsonProperty("consentRequests")
  private List<ConsentRequestResponse> consentRequests = new ArrayList<>();

  @JsonProperty("attachments")
  private List<AttachmentResponse> attachments = new ArrayList<>();

  @JsonProperty("subscriptionOptions")
  private List<SubscriptionOptionResponse> subscriptionOptions = new ArrayList<>();

  @JsonProperty("catalogs")
  private List<HereDataCatalog> catalogs = new ArrayList<>();

  /**
   * Nested EDD object, left null unless supplied.
   */
  @JsonProperty("edd")
  private EDD edd = null;

  /**
   * Fluent setters return this so calls can chain, for example new
   * ConsumerListingResponse().hrn("h").title("t") yields one object with both fields set.
   */
  public ConsumerListingResponse hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Listing&#39;s Hrn
   * @return hrn
   **/
  @ApiModelProperty(example = "hrn:here:mplisting:::123456789", required = true, value = "Listing's Hrn")
  public String getHrn() {
    return hrn;
  }

  /**
   * Bean-style setters return void; they assign the same field as the fluent method above.
   */
  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public ConsumerListingResponse type(ResourceType type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   * @return type
   **/
  @ApiModelProperty(required = true, value = "")
  public ResourceType getType() {
    return type;
  }

  public void setType(ResourceType type) {
    this.type = type;
  }

  public ConsumerListingResponse state(ListingState state) {
    this.state = state;
    return this;
  }

  /**
   * Get state
   * @return state
   **/
  @ApiModelProperty(required = true, value = "")
  public ListingState getState() {
    return state;
  }

  public void setState(ListingState state) {
    this.state = state;
  }

  public ConsumerListingResponse providerUserId(String providerUserId) {
    this.providerUserId = providerUserId;
    return this;
  }

  /**
   * AAA user id, representing provider of this listing.
   * @return providerUserId
   **/
  @ApiModelProperty(example = "HERE-d70d84c2-dfc9-4952-a49d-7e7365f35db0", required = true, value = "AAA user id, representing provider of this listing.")
  public String getProviderUserId() {
    return providerUserId;
  }

  public void setProviderUserId(String providerUserId) {
    this.providerUserId = providerUserId;
  }

  public ConsumerListingResponse visibility(ListingVisibility visibility) {
    this.visibility = visibility;
    return this;
  }

  /**
   * Get visibility
   * @return visibility
   **/
  @ApiModelProperty(value = "")
  public ListingVisibility getVisibility() {
    return visibility;
  }

  public void setVisibility(ListingVisibility visibility) {
    this.visibility = visibility;
  }

  public ConsumerListingResponse title(String title) {
    this.title = title;
    return this;
  }

  /**
   * Title.
   * @return title
   **/
  @ApiModelProperty(example = "My first listing", required = true, value = "Title.")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public ConsumerListingResponse description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Description.
   * @return description
   **/
  @ApiModelProperty(example = "This is my first listing", required = true, value = "Description.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ConsumerListingResponse suggestedUse(String suggestedUse) {
    this.suggestedUse = suggestedUse;
    return this;
  }

  /**
   * Suggested use.
   * @return suggestedUse
   **/
  @ApiModelProperty(example = "For something", value = "Suggested use.")
  public String getSuggestedUse() {
    return suggestedUse;
  }

  public void setSuggestedUse(String suggestedUse) {
    this.suggestedUse = suggestedUse;
  }

  public ConsumerListingResponse additionalReference(String additionalReference) {
    this.additionalReference = additionalReference;
    return this;
  }

  /**
   * Additional reference
   * @return additionalReference
   **/
  @ApiModelProperty(example = "http://one-more.com", value = "Additional reference")
  public String getAdditionalReference() {
    return additionalReference;
  }

  public void setAdditionalReference(String additionalReference) {
    this.additionalReference = additionalReference;
  }

  public ConsumerListingResponse topic(ListingTopic topic) {
    this.topic = topic;
    return this;
  }

  /**
   * Get topic
   * @return topic
   **/
  @ApiModelProperty(required = true, value = "")
  public ListingTopic getTopic() {
    return topic;
  }

  public void setTopic(ListingTopic topic) {
    this.topic = topic;
  }

  /**
   * Stores the caller's list reference without copying it, so later changes to that list are
   * visible through getTags and affect equals and hashCode.
   */
  public ConsumerListingResponse tags(List<String> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Appends to whatever list tags currently refers to and returns this, so repeated calls build
   * the list in call order.
   */
  public ConsumerListingResponse addTagsItem(String tagsItem) {
    this.tags.add(tagsItem);
    return this;
  }

  /**
   * Get tags
   * @return tags
   **/
  @ApiModelProperty(required = true, value = "")
  public List<String> getTags() {
    // Returns the live list, not a copy; callers that modify it change this object's state.
    return tags;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  public ConsumerListingResponse dateCreated(OffsetDateTime dateCreated) {
    this.dateCreated = dateCreated;
    return this;
  }

  /**
   * UTC timestamp of when listing was created (in ISO 8601 format).
   * @return dateCreated
   **/
  @ApiModelProperty(required = true, value = "UTC timestamp of when listing was created (in ISO 8601 format).")
  public OffsetDateTime getDateCreated() {
    return dateCreated;
  }

  public void setDateCreated(OffsetDateTime dateCreated) {
    this.dateCreated = dateCreated;
  }

  /**
   * Takes the boxed value, so null is accepted and stored as is.
   */
  public ConsumerListingResponse visibleCoverageMap(Boolean visibleCoverageMap) {
    this.visibleCoverageMap = visibleCoverageMap;
    return this;
  }

  /**
   * true, if coverage map is visible; false, otherwise.
   * @return visibleCoverageMap
   **/
  @ApiModelProperty(required = true, value = "true, if coverage map is visible; false, otherwise.")
  public Boolean getVisibleCoverageMap() {
    return visibleCoverageMap;
  }

  public void setVisibleCoverageMap(Boolean visibleCoverageMap) {
    this.visibleCoverageMap = visibleCoverageMap;
  }

  public ConsumerListingResponse providerUser(UserResponse providerUser) {
    this.providerUser = providerUser;
    return this;
  }

  /**
   * Get providerUser
   * @return providerUser
   **/
  @ApiModelProperty(value = "")
  public UserResponse getProviderUser() {
    return providerUser;
  }

  public void setProviderUser(UserResponse providerUser) {
    this.providerUser = providerUser;
  }

  public ConsumerListingResponse providerCompanyName(String providerCompanyName) {
    this.providerCompanyName = providerCompanyName;
    return this;
  }

  /**
   * Provider company name
   * @return providerCompanyName
   **/
  @ApiModelProperty(example = "Some company", value = "Provider company name")
  public String getProviderCompanyName() {
    return providerCompanyName;
  }

  public void setProviderCompanyName(String providerCompanyName) {
    this.providerCompanyName = providerCompanyName;
  }

  /**
   * Assigns the given reference directly; passing null leaves listItems null until
   * addListItemsItem or a setter replaces it.
   */
  public ConsumerListingResponse listItems(List<ConsumerListItemResponse> listItems) {
    this.listItems = listItems;
    return this;
  }

  public ConsumerListingResponse addListItemsItem(ConsumerListItemResponse listItemsItem) {
    // Guards against a null list left by listItems(null), setListItems(null) or a JSON null; for
    // example listItems(null) followed by addListItemsItem(a) gives a new list [a].
    if (this.listItems == null) {
      this.listItems = new ArrayList<>();
    }
    this.listItems.add(listItemsItem);
    return this;
  }

  /**
   * Get listItems
   * @return listItems
   **/
  @ApiModelProperty(value = "")
  public List<ConsumerListItemResponse> getListItems() {
    // Returns the stored list itself, which may be null if it was explicitly set to null.
    return listItems;
  }

  public void setListItems(List<ConsumerListItemResponse> listItems) {
    this.listItems = listItems;
  }

  public ConsumerListingResponse subscriptions(List<ConsumerSubscriptionResponse> subscriptions) {
    this.subscriptions = subscriptions;
    return this;
  }

  /**
   * Appends to the current subscriptions list and returns this for chaining.
   */
  public ConsumerListingResponse addSubscriptionsItem(ConsumerSubscriptionResponse subscriptionsItem) {
    this.subscriptions.add(subscriptionsItem);
    return this;
  }

  /**
   * List of subscriptions attached to this listing.
   * @return subscriptions
   **/
  @ApiModelProperty(required = true, value = "List of subscriptions attached to this listing.")
  public List<ConsumerSubscriptionResponse> getSubscriptions() {
    return subscriptions;
  }

  public void setSubscriptions(List<ConsumerSubscriptionResponse> subscriptions) {
    this.subscriptions = subscriptions;
  }

  public ConsumerListingResponse consentRequests(List<ConsentRequestResponse> consentRequests) {
    this.consentRequests = consentRequests;
    return this;
  }

  public ConsumerListingResponse addConsentRequestsItem(ConsentRequestResponse consentRequestsItem) {
    // Same lazy creation as for listItems: the first add after a null assignment makes a fresh
    // ArrayList.
    if (this.consentRequests == null) {
      this.consentRequests = new ArrayList<>();
    }
    this.consentRequests.add(consentRequestsItem);
    return this;
  }

  /**
   * Get consentRequests
   * @return consentRequests
   **/
  @ApiModelProperty(value = "")
  public List<ConsentRequestResponse> getConsentRequests() {
    return consentRequests;
  }

  public void setConsentRequests(List<ConsentRequestResponse> consentRequests) {
    this.consentRequests = consentRequests;
  }

  public ConsumerListingResponse attachments(List<AttachmentResponse> attachments) {
    this.attachments = attachments;
    return this;
  }

  public ConsumerListingResponse addAttachmentsItem(AttachmentResponse attachmentsItem) {
    // Creates the attachments list on demand if it was set to null, then appends the element.
    if (this.attachments == null) {
      this.attachments = new ArrayList<>();
    }
    this.attachments.add(attachmentsItem);
    return this;
  }

  /**
   * Get attachments
   * @return attachments
   **/
  @ApiModelProperty(value = "")
  public List<AttachmentResponse> getAttachments() {
    return attachments;
  }

  public void setAttachments(List<AttachmentResponse> attachments) {
    this.attachments = attachments;
  }

  public ConsumerListingResponse subscriptionOptions(List<SubscriptionOptionResponse> subscriptionOptions) {
    this.subscriptionOptions = subscriptionOptions;
    return this;
  }

  public ConsumerListingResponse addSubscriptionOptionsItem(SubscriptionOptionResponse subscriptionOptionsItem) {
    // Lazily recreates the list when null so the add that follows never runs on a null reference.
    if (this.subscriptionOptions == null) {
      this.subscriptionOptions = new ArrayList<>();
    }
    this.subscriptionOptions.add(subscriptionOptionsItem);
    return this;
  }

  /**
   * Array of Subscription Options attached to Listing.
   * @return subscriptionOptions
   **/
  @ApiModelProperty(value = "Array of Subscription Options attached to Listing.")
  public List<SubscriptionOptionResponse> getSubscriptionOptions() {
    return subscriptionOptions;
  }

  public void setSubscriptionOptions(List<SubscriptionOptionResponse> subscriptionOptions) {
    this.subscriptionOptions = subscriptionOptions;
  }

  public ConsumerListingResponse catalogs(List<HereDataCatalog> catalogs) {
    this.catalogs = catalogs;
    return this;
  }

  public ConsumerListingResponse addCatalogsItem(HereDataCatalog catalogsItem) {
    // If catalogs was nulled, a new ArrayList is created before the element is added;
    // catalogs(List.of()) with an immutable list would still reject the add.
    if (this.catalogs == null) {
      this.catalogs = new ArrayList<>();
    }
    this.catalogs.add(catalogsItem);
    return this;
  }

  /**
   * If the listing&#39;s ResourceType is DATA_CATALOG_BASED, then this will contain the catalogs
   * associated with this listing and available to consumer.
   * @return catalogs
   **/
  @ApiModelProperty(value = "If the listing's ResourceType is DATA_CATALOG_BASED, then this will contain the catalogs "
          + "associated with this listing and available to consumer.")
  public List<HereDataCatalog> getCatalogs() {
    // Returns the live catalogs list; the annotation ties its content to the listing's resource
    // type, but this class does not check that.
    return catalogs;
  }

  public void setCatalogs(List<HereDataCatalog> catalogs) {
    this.catalogs = catalogs;
  }

  public ConsumerListingResponse edd(EDD edd) {
    this.edd = edd;
    return this;
  }

  /**
   * Get edd
   * @return edd
   **/
  @ApiModelProperty(value = "")
  public EDD getEdd() {
    return edd;
  }

  public void setEdd(EDD edd) {
    this.edd = edd;
  }

  /**
   * Value equality over every field; since getClass must match exactly, a subclass instance is
   * never equal to a plain ConsumerListingResponse.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Handles null and foreign types before the cast below, so the cast cannot throw.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConsumerListingResponse consumerListingResponse = (ConsumerListingResponse) o;
    // Objects.equals treats two nulls as equal and delegates otherwise; list fields compare
    // element by element in order, so [a, b] and [b, a] differ.
    return Objects.equals(this.hrn, consumerListingResponse.hrn) &&
            Objects.equals(this.type, consumerListingResponse.type) &&
            Objects.equals(this.state, consumerListingResponse.state) &&
            Objects.equals(this.providerUserId, consumerListingResponse.providerUserId) &&
            Objects.equals(this.visibility, consumerListingResponse.visibility) &&
            Objects.equals(this.title, consumerListingResponse.title) &&
            Objects.equals(this.description, consumerListingResponse.description) &&
            Objects.equals(this.suggestedUse, consumerListingResponse.suggestedUse) &&
            Objects.equals(this.additionalReference, consumerListingResponse.additionalReference) &&
            Objects.equals(this.topic, consumerListingResponse.topic) &&
            Objects.equals(this.tags, consumerListingResponse.tags) &&
            Objects.equals(this.dateCreated, consumerListingResponse.dateCreated) &&
            Objects.equals(this.visibleCoverageMap, consumerListingResponse.visibleCoverageMap) &&
            Objects.equals(this.providerUser, consumerListingResponse.providerUser) &&
            Objects.equals(this.providerCompanyName, consumerListingResponse.providerCompanyName) &&
            Objects.equals(this.listItems, consumerListingResponse.listItems) &&
            Objects.equals(this.subscriptions, consumerListingResponse.subscriptions) &&
            Objects.equals(this.consentRequests, consumerListingResponse.consentRequests) &&
            Objects.equals(this.attachments, consumerListingResponse.attachments) &&
            Objects.equals(this.subscriptionOptions, consumerListingResponse.subscriptionOptions) &&
            Objects.equals(this.catalogs, consumerListingResponse.catalogs) &&
            Objects.equals(this.edd, consumerListingResponse.edd);
  }

  /**
   * Hashes the same 22 fields that equals compares, keeping equal objects at equal hash codes.
   */
  @Override
  public int hashCode() {
    // Because the hash covers mutable lists and fields, changing any of them after placing the
    // object in a HashSet or as a HashMap key makes it unreachable there.
    return Objects.hash(hrn, type, state, providerUserId, visibility, title, description, suggestedUse,
            additionalReference, topic, tags, dateCreated, visibleCoverageMap, providerUser, providerCompanyName,
            listItems, subscriptions, consentRequests, attachments, subscriptionOptions, catalogs, edd);
  }


  /**
   * Builds a multi-line description starting with the class name, one line per field in
   * declaration order, closed by a brace.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConsumerListingResponse {\n");

    // Each value passes through toIndentedString, so null fields print as the word null and nested
    // multi-line values stay aligned under this block.
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    providerUserId: ").append(toIndentedString(providerUserId)).append("\n");
    sb.append("    visibility: ").append(toIndentedString(visibility)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    suggestedUse: ").append(toIndentedString(suggestedUse)).append("\n");
    sb.append("    additionalReference: ").append(toIndentedString(additionalReference)).append("\n");
    sb.append("    topic: ").append(toIndentedString(topic)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    dateCreated: ").append(toIndentedString(dateCreated)).append("\n");
    sb.append("    visibleCoverageMap: ").append(toIndentedString(visibleCoverageMap)).append("\n");
    sb.append("    providerUser: ").append(toIndentedString(providerUser)).append("\n");
    sb.append("    providerCompanyName: ").append(toIndentedString(providerCompanyName)).append("\n");
    sb.append("    listItems: ").append(toIndentedString(listItems)).append("\n");
    sb.append("    subscriptions: ").append(toIndentedString(subscriptions)).append("\n");
    sb.append("    consentRequests: ").append(toIndentedString(consentRequests)).append("\n");
    sb.append("    attachments: ").append(toIndentedString(attachments)).append("\n");
    sb.append("    subscriptionOptions: ").append(toIndentedString(subscriptionOptions)).append("\n");
    sb.append("    catalogs: ").append(toIndentedString(catalogs)).append("\n");
    sb.append("    edd: ").append(toIndentedString(edd)).append("\n");
    // The closing brace carries no trailing newline, so a parent's toIndentedString only indents
    // the lines inside this block.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // The first line is left unindented because it follows the field label on the same line.
    return o.toString().replace("\n", "\n    ");
  }
}
