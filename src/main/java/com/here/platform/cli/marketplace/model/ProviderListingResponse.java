/*
 * Holds one marketplace listing as its provider sees it, and Jackson maps it to and from JSON
 * through the @JsonProperty name on each field. Every field has a fluent method that stores the
 * value and returns this for chaining, plus a plain getter and setter. Each list field also has an
 * add method that appends one element. Values are stored by reference, so a list passed in or read
 * out is the same object the instance holds. equals, hashCode and toString all walk the same set
 * of fields, so a new field must be added to all three to keep them in step.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Mutable and without any synchronization, so an instance shared between threads needs
 * coordination from its callers.
 */
public class ProviderListingResponse {

  /**
   * The annotation value, not the Java field name, sets the JSON key, so renaming a field leaves
   * the wire format alone while changing the annotation string does not.
   */
  @JsonProperty("hrn")
  private String hrn;

  @JsonProperty("type")
  private ResourceType type;

  @JsonProperty("state")
  private ListingStateResponse state;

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
   * Starts as an empty list rather than null, so addTagsItem can append at once and a fresh
   * instance reports no tags instead of null; Jackson replaces the list when it reads a tags
   * value, including with null if the JSON gives null.
   */
  @JsonProperty("tags")
  private List<String> tags = new ArrayList<String>();

  @JsonProperty("dateCreated")
  private OffsetDateTime dateCreated;

  /**
   * Boxed Boolean so that a value absent from the JSON stays null instead of defaulting to false;
   * the same holds for the other visible flags.
   */
  @JsonProperty("visibleCompanyName")
  private Boolean visibleCompanyName;

  @JsonProperty("visibleCoverageMap")
  private Boolean visibleCoverageMap;

  @JsonProperty("visibleResourceFiles")
  private Boolean visibleResourceFiles;

  @JsonProperty("visibleDataProps")
  private Boolean visibleDataProps;

  /**
   * Integer rather than int for the same reason: a missing count reads as null, not 0, and this
   * also holds for numInvites.
   */
  @JsonProperty("numSubscribers")
  private Integer numSubscribers;

  @JsonProperty("numInvites")
  private Integer numInvites;

  @JsonProperty("providerCompanyName")
  private String providerCompanyName;

  /**
   * Like the other list fields it starts empty, but addListItemsItem still recreates it if
   * something has since set it to null.
   */
  @JsonProperty("listItems")
  private List<ProviderListItemResponse> listItems = new ArrayList<ProviderListItemResponse>();

  @JsonProperty("subscriptions")
  private List<ProviderSubscriptionResponse> subscriptions =
      new ArrayList<ProviderSubscriptionResponse>();

  @JsonProperty("attachments")
  private List<AttachmentResponse> attachments = new ArrayList<AttachmentResponse>();

  @JsonProperty("subscriptionOptions")
  private List<SubscriptionOptionResponse> subscriptionOptions =
      new ArrayList<SubscriptionOptionResponse>();

  @JsonProperty("catalogs")
  private List<HereDataCatalog> catalogs = new ArrayList<HereDataCatalog>();

  @JsonProperty("dateUpdated")
  private OffsetDateTime dateUpdated;

  @JsonProperty("comment")
  private String comment;

  /**
   * Unlike the list fields this starts as null, so getEdd returns null until a value is set or
   * read from JSON.
   */
  @JsonProperty("edd")
  private EDD edd = null;

  /**
   * Fluent form of setHrn: it assigns the value and returns this so calls can chain, as in new
   * ProviderListingResponse().hrn(h).title(t); every other field follows the same pattern.
   */
  public ProviderListingResponse hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Listing's Hrn
   *
   * @return hrn
   */
  @ApiModelProperty(example = "hrn:here:mplisting:::123456789", required = true, value = "Listing's Hrn")
  public String getHrn() {
    // Nothing in this class enforces the required flag on the annotation above, so a listing built
    // or read without this value simply returns null here.
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public ProviderListingResponse type(ResourceType type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   *
   * @return type
   */
  @ApiModelProperty(required = true, value = "")
  public ResourceType getType() {
    return type;
  }

  public void setType(ResourceType type) {
    this.type = type;
  }

  public ProviderListingResponse state(ListingStateResponse state) {
    this.state = state;
    return this;
  }

  /**
   * Get state
   *
   * @return state
   */
  @ApiModelProperty(required = true, value = "")
  public ListingStateResponse getState() {
    return state;
  }

  public void setState(ListingStateResponse state) {
    this.state = state;
  }

  public ProviderListingResponse providerUserId(String providerUserId) {
    this.providerUserId = providerUserId;
    return this;
  }

  /**
   * AAA user id, representing provider of this listing.
   *
   * @return providerUserId
   */
  @ApiModelProperty(example = "HERE-d70d84c2-dfc9-4952-a49d-7e7365f35db0", required = true, value = "AAA user id, representing provider of this listing.")
  public String getProviderUserId() {
    return providerUserId;
  }

  public void setProviderUserId(String providerUserId) {
    this.providerUserId = providerUserId;
  }

  public ProviderListingResponse visibility(ListingVisibility visibility) {
    this.visibility = visibility;
    return this;
  }

  /**
   * Get visibility
   *
   * @return visibility
   */
  @ApiModelProperty(value = "")
  public ListingVisibility getVisibility() {
    // This annotation has no required flag, unlike type and state, so null is an expected result.
    return visibility;
  }

  public void setVisibility(ListingVisibility visibility) {
    this.visibility = visibility;
  }

  public ProviderListingResponse title(String title) {
    this.title = title;
    return this;
  }

  /**
   * Title.
   *
   * @return title
   */
  @ApiModelProperty(example = "My first listing", required = true, value = "Title.")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public ProviderListingResponse description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Description.
   *
   * @return description
   */
  @ApiModelProperty(example = "This is my first listing", required = true, value = "Description.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ProviderListingResponse suggestedUse(String suggestedUse) {
    this.suggestedUse = suggestedUse;
    return this;
  }

  /**
   * Suggested use.
   *
   * @return suggestedUse
   */
  @ApiModelProperty(example = "For something", value = "Suggested use.")
  public String getSuggestedUse() {
    return suggestedUse;
  }

  public void setSuggestedUse(String suggestedUse) {
    this.suggestedUse = suggestedUse;
  }

  public ProviderListingResponse additionalReference(String additionalReference) {
    this.additionalReference = additionalReference;
    return this;
  }

  /**
   * Additional reference
   *
   * @return additionalReference
   */
  @ApiModelProperty(example = "http://one-more.com", value = "Additional reference")
  public String getAdditionalReference() {
    return additionalReference;
  }

  public void setAdditionalReference(String additionalReference) {
    this.additionalReference = additionalReference;
  }

  public ProviderListingResponse topic(ListingTopic topic) {
    this.topic = topic;
    return this;
  }

  /**
   * Get topic
   *
   * @return topic
   */
  @ApiModelProperty(required = true, value = "")
  public ListingTopic getTopic() {
    return topic;
  }

  public void setTopic(ListingTopic topic) {
    this.topic = topic;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list show through
   * getTags and affect equals and hashCode.
   */
  public ProviderListingResponse tags(List<String> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Appends to whatever list tags currently holds and does not create one first, so it relies on
   * tags holding a list, as the field initializer supplies.
   */
  public ProviderListingResponse addTagsItem(String tagsItem) {
    this.tags.add(tagsItem);
    return this;
  }

  /**
   * Get tags
   *
   * @return tags
   */
  @ApiModelProperty(required = true, value = "")
  public List<String> getTags() {
    // Returns the held list, so callers can add or remove tags through it directly and the change
    // lands in this instance.
    return tags;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  public ProviderListingResponse dateCreated(OffsetDateTime dateCreated) {
    this.dateCreated = dateCreated;
    return this;
  }

  /**
   * UTC timestamp of when listing was created (in ISO 8601 format).
   *
   * @return dateCreated
   */
  @ApiModelProperty(required = true, value = "UTC timestamp of when listing was created (in ISO 8601 format).")
  public OffsetDateTime getDateCreated() {
    return dateCreated;
  }

  public void setDateCreated(OffsetDateTime dateCreated) {
    this.dateCreated = dateCreated;
  }

  public ProviderListingResponse visibleCompanyName(Boolean visibleCompanyName) {
    this.visibleCompanyName = visibleCompanyName;
    return this;
  }

  /**
   * true, if company name is visible; false, otherwise.
   *
   * @return visibleCompanyName
   */
  @ApiModelProperty(required = true, value = "true, if company name is visible; false, otherwise.")
  public Boolean getVisibleCompanyName() {
    // Returns the boxed value, which is null when unset; auto-unboxing it into a boolean at the
    // call site would throw NullPointerException in that case, and the other Boolean and Integer
    // getters behave the same way.
    return visibleCompanyName;
  }

  public void setVisibleCompanyName(Boolean visibleCompanyName) {
    this.visibleCompanyName = visibleCompanyName;
  }

  public ProviderListingResponse visibleCoverageMap(Boolean visibleCoverageMap) {
    this.visibleCoverageMap = visibleCoverageMap;
    return this;
  }

  /**
   * true, if coverage map is visible; false, otherwise.
   *
   * @return visibleCoverageMap
   */
  @ApiModelProperty(required = true, value = "true, if coverage map is visible; false, otherwise.")
  public Boolean getVisibleCoverageMap() {
    return visibleCoverageMap;
  }

  public void setVisibleCoverageMap(Boolean visibleCoverageMap) {
    this.visibleCoverageMap = visibleCoverageMap;
  }

  public ProviderListingResponse visibleResourceFiles(Boolean visibleResourceFiles) {
    this.visibleResourceFiles = visibleResourceFiles;
    return this;
  }

  /**
   * true, if resource files are visible; false, otherwise.
   *
   * @return visibleResourceFiles
   */
  @ApiModelProperty(required = true, value = "true, if resource files are visible; false, otherwise.")
  public Boolean getVisibleResourceFiles() {
    return visibleResourceFiles;
  }

  public void setVisibleResourceFiles(Boolean visibleResourceFiles) {
    this.visibleResourceFiles = visibleResourceFiles;
  }

  public ProviderListingResponse visibleDataProps(Boolean visibleDataProps) {
    this.visibleDataProps = visibleDataProps;
    return this;
  }

  /**
   * true, if data properties are visible; false, otherwise.
   *
   * @return visibleDataProps
   */
  @ApiModelProperty(required = true, value = "true, if data properties are visible; false, otherwise.")
  public Boolean getVisibleDataProps() {
    return visibleDataProps;
  }

  public void setVisibleDataProps(Boolean visibleDataProps) {
    this.visibleDataProps = visibleDataProps;
  }

  public ProviderListingResponse numSubscribers(Integer numSubscribers) {
    this.numSubscribers = numSubscribers;
    return this;
  }

  /**
   * Number of subscribers to this listing
   *
   * @return numSubscribers
   */
  @ApiModelProperty(example = "1", required = true, value = "Number of subscribers to this listing")
  public Integer getNumSubscribers() {
    return numSubscribers;
  }

  public void setNumSubscribers(Integer numSubscribers) {
    this.numSubscribers = numSubscribers;
  }

  public ProviderListingResponse numInvites(Integer numInvites) {
    this.numInvites = numInvites;
    return this;
  }

  /**
   * Number of invites sent for this listing
   *
   * @return numInvites
   */
  @ApiModelProperty(example = "5", required = true, value = "Number of invites sent for this listing")
  public Integer getNumInvites() {
    return numInvites;
  }

  public void setNumInvites(Integer numInvites) {
    this.numInvites = numInvites;
  }

  public ProviderListingResponse providerCompanyName(String providerCompanyName) {
    this.providerCompanyName = providerCompanyName;
    return this;
  }

  /**
   * Provider company name
   *
   * @return providerCompanyName
   */
  @ApiModelProperty(example = "Some company", required = true, value = "Provider company name")
  public String getProviderCompanyName() {
    return providerCompanyName;
  }

  public void setProviderCompanyName(String providerCompanyName) {
    this.providerCompanyName = providerCompanyName;
  }

  /**
   * Passing null leaves the field null, so getListItems then returns null, while addListItemsItem
   * recovers by creating a fresh list.
   */
  public ProviderListingResponse listItems(List<ProviderListItemResponse> listItems) {
    this.listItems = listItems;
    return this;
  }

  /**
   * Creates the list on first use if listItems was set to null, for example by listItems(null) or
   * a JSON null, then appends; with the default empty list the check is skipped and the element is
   * simply added. Duplicates and null elements are accepted as given.
   */
  public ProviderListingResponse addListItemsItem(ProviderListItemResponse listItemsItem) {
    if (this.listItems == null) {
      this.listItems = new ArrayList<ProviderListItemResponse>();
    }
    this.listItems.add(listItemsItem);
    return this;
  }

  /**
   * Get listItems
   *
   * @return listItems
   */
  @ApiModelProperty(value = "")
  public List<ProviderListItemResponse> getListItems() {
    return listItems;
  }

  public void setListItems(List<ProviderListItemResponse> listItems) {
    this.listItems = listItems;
  }

  public ProviderListingResponse subscriptions(
      List<ProviderSubscriptionResponse> subscriptions) {
    this.subscriptions = subscriptions;
    return this;
  }

  /**
   * Same lazy pattern as addListItemsItem: a null subscriptions field becomes a new ArrayList
   * before the append.
   */
  public ProviderListingResponse addSubscriptionsItem(
      ProviderSubscriptionResponse subscriptionsItem) {
    if (this.subscriptions == null) {
      this.subscriptions = new ArrayList<ProviderSubscriptionResponse>();
    }
    this.subscriptions.add(subscriptionsItem);
    return this;
  }

  /**
   * List of subscriptions attached to this listing.
   *
   * @return subscriptions
   */
  @ApiModelProperty(value = "List of subscriptions attached to this listing.")
  public List<ProviderSubscriptionResponse> getSubscriptions() {
    return subscriptions;
  }

  public void setSubscriptions(
      List<ProviderSubscriptionResponse> subscriptions) {
    this.subscriptions = subscriptions;
  }

  public ProviderListingResponse attachments(List<AttachmentResponse> attachments) {
    this.attachments = attachments;
    return this;
  }

  /**
   * Recreates attachments when it is null, then appends the element unchecked.
   */
  public ProviderListingResponse addAttachmentsItem(AttachmentResponse attachmentsItem) {
    if (this.attachments == null) {
      this.attachments = new ArrayList<AttachmentResponse>();
    }
    this.attachments.add(attachmentsItem);
    return this;
  }

  /**
   * Get attachments
   *
   * @return attachments
   */
  @ApiModelProperty(value = "")
  public List<AttachmentResponse> getAttachments() {
    return attachments;
  }

  public void setAttachments(List<AttachmentResponse> attachments) {
    this.attachments = attachments;
  }

  public ProviderListingResponse subscriptionOptions(
      List<SubscriptionOptionResponse> subscriptionOptions) {
    this.subscriptionOptions = subscriptionOptions;
    return this;
  }

  /**
   * Recreates subscriptionOptions when it is null, then appends; element order is insertion order
   * and is significant to equals.
   */
  public ProviderListingResponse addSubscriptionOptionsItem(
      SubscriptionOptionResponse subscriptionOptionsItem) {
    if (this.subscriptionOptions == null) {
      this.subscriptionOptions = new ArrayList<SubscriptionOptionResponse>();
    }
    this.subscriptionOptions.add(subscriptionOptionsItem);
    return this;
  }

  /**
   * Array of Subscription Options attached to Listing.
   *
   * @return subscriptionOptions
   */
  @ApiModelProperty(value = "Array of Subscription Options attached to Listing.")
  public List<SubscriptionOptionResponse> getSubscriptionOptions() {
    return subscriptionOptions;
  }

  public void setSubscriptionOptions(
      List<SubscriptionOptionResponse> subscriptionOptions) {
    this.subscriptionOptions = subscriptionOptions;
  }

  /**
   * Nothing here ties catalogs to the type field, so any list can be stored whatever the listing's
   * type is.
   */
  public ProviderListingResponse catalogs(List<HereDataCatalog> catalogs) {
    this.catalogs = catalogs;
    return this;
  }

  /**
   * Recreates catalogs when it is null, then appends the element as given.
   */
  public ProviderListingResponse addCatalogsItem(HereDataCatalog catalogsItem) {
    if (this.catalogs == null) {
      this.catalogs = new ArrayList<HereDataCatalog>();
    }
    this.catalogs.add(catalogsItem);
    return this;
  }

  /**
   * If the listing's ResourceType is DATA_CATALOG_BASED, then this will contain the catalogs associated
   * with this listing.
   *
   * @return catalogs
   */
  @ApiModelProperty(value = "If the listing's ResourceType is DATA_CATALOG_BASED, then this will contain the catalogs associated with this listing.")
  public List<HereDataCatalog> getCatalogs() {
    return catalogs;
  }

  public void setCatalogs(List<HereDataCatalog> catalogs) {
    this.catalogs = catalogs;
  }

  public ProviderListingResponse dateUpdated(OffsetDateTime dateUpdated) {
    this.dateUpdated = dateUpdated;
    return this;
  }

  /**
   * UTC timestamp of when listing was updated (in ISO 8601 format).
   *
   * @return dateUpdated
   */
  @ApiModelProperty(value = "UTC timestamp of when listing was updated (in ISO 8601 format).")
  public OffsetDateTime getDateUpdated() {
    // Not marked required, unlike dateCreated, so callers should expect null.
    return dateUpdated;
  }

  public void setDateUpdated(OffsetDateTime dateUpdated) {
    this.dateUpdated = dateUpdated;
  }

  public ProviderListingResponse comment(String comment) {
    this.comment = comment;
    return this;
  }

  /**
   * Comment
   *
   * @return comment
   */
  @ApiModelProperty(value = "Comment")
  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public ProviderListingResponse edd(EDD edd) {
    this.edd = edd;
    return this;
  }

  /**
   * Get edd
   *
   * @return edd
   */
  @ApiModelProperty(value = "")
  public EDD getEdd() {
    // Returns null by default because the field is initialised to null.
    return edd;
  }

  public void setEdd(EDD edd) {
    this.edd = edd;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // The identity check returns early when both references are the same object, skipping every
    // field comparison.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // ProviderListingResponse, even with identical fields, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProviderListingResponse providerListingResponse = (ProviderListingResponse) o;
    // Compares every field with Objects.equals, so two nulls count as equal. Lists compare element
    // by element in order, so [a, b] differs from [b, a], and an empty list differs from null.
    // OffsetDateTime compares instant and offset together, so 10:00Z and 12:00+02:00 are the same
    // moment yet unequal here.
    return Objects.equals(this.hrn, providerListingResponse.hrn)
        && Objects.equals(this.type, providerListingResponse.type)
        && Objects.equals(this.state, providerListingResponse.state)
        && Objects.equals(this.providerUserId, providerListingResponse.providerUserId)
        && Objects.equals(this.visibility, providerListingResponse.visibility)
        && Objects.equals(this.title, providerListingResponse.title)
        && Objects.equals(this.description, providerListingResponse.description)
        && Objects.equals(this.suggestedUse, providerListingResponse.suggestedUse)
        && Objects.equals(this.additionalReference, providerListingResponse.additionalReference)
        && Objects.equals(this.topic, providerListingResponse.topic)
        && Objects.equals(this.tags, providerListingResponse.tags)
        && Objects.equals(this.dateCreated, providerListingResponse.dateCreated)
        && Objects.equals(this.visibleCompanyName, providerListingResponse.visibleCompanyName)
        && Objects.equals(this.visibleCoverageMap, providerListingResponse.visibleCoverageMap)
        && Objects.equals(this.visibleResourceFiles, providerListingResponse.visibleResourceFiles)
        && Objects.equals(this.visibleDataProps, providerListingResponse.visibleDataProps)
        && Objects.equals(this.numSubscribers, providerListingResponse.numSubscribers)
        && Objects.equals(this.numInvites, providerListingResponse.numInvites)
        && Objects.equals(this.providerCompanyName, providerListingResponse.providerCompanyName)
        && Objects.equals(this.listItems, providerListingResponse.listItems)
        && Objects.equals(this.subscriptions, providerListingResponse.subscriptions)
        && Objects.equals(this.attachments, providerListingResponse.attachments)
        && Objects.equals(this.subscriptionOptions, providerListingResponse.subscriptionOptions)
        && Objects.equals(this.catalogs, providerListingResponse.catalogs)
        && Objects.equals(this.dateUpdated, providerListingResponse.dateUpdated)
        && Objects.equals(this.comment, providerListingResponse.comment)
        && Objects.equals(this.edd, providerListingResponse.edd);
  }

  @Override
  public int hashCode() {
    // Hashes the same 27 fields that equals compares, so equal objects get equal hashes. Because
    // the fields are mutable, changing one after the instance is placed in a HashSet or used as a
    // HashMap key changes its hash, and the entry can no longer be found.
    return Objects.hash(
        hrn,
        type,
        state,
        providerUserId,
        visibility,
        title,
        description,
        suggestedUse,
        additionalReference,
        topic,
        tags,
        dateCreated,
        visibleCompanyName,
        visibleCoverageMap,
        visibleResourceFiles,
        visibleDataProps,
        numSubscribers,
        numInvites,
        providerCompanyName,
        listItems,
        subscriptions,
        attachments,
        subscriptionOptions,
        catalogs,
        dateUpdated,
        comment,
        edd);
  }

  @Override
  public String toString() {
    // Builds a block that opens with the class name and a brace, gives one line per field indented
    // four spaces, and ends with a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class ProviderListingResponse {\n");

    // Each value goes through toIndentedString, so a nested model whose own toString spans several
    // lines stays indented under its field name.
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    providerUserId: ").append(toIndentedString(providerUserId)).append("\n");
    sb.append("    visibility: ").append(toIndentedString(visibility)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    suggestedUse: ").append(toIndentedString(suggestedUse)).append("\n");
    sb.append("    additionalReference: ")
        .append(toIndentedString(additionalReference))
        .append("\n");
    sb.append("    topic: ").append(toIndentedString(topic)).append("\n");
    // Lists print through their own toString, for example [a, b], and any multi-line element has
    // its continuation lines shifted by the same helper.
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    dateCreated: ").append(toIndentedString(dateCreated)).append("\n");
    sb.append("    visibleCompanyName: ").append(toIndentedString(visibleCompanyName))
        .append("\n");
    sb.append("    visibleCoverageMap: ").append(toIndentedString(visibleCoverageMap))
        .append("\n");
    sb.append("    visibleResourceFiles: ").append(toIndentedString(visibleResourceFiles))
        .append("\n");
    sb.append("    visibleDataProps: ").append(toIndentedString(visibleDataProps)).append("\n");
    sb.append("    numSubscribers: ").append(toIndentedString(numSubscribers)).append("\n");
    sb.append("    numInvites: ").append(toIndentedString(numInvites)).append("\n");
    sb.append("    providerCompanyName: ").append(toIndentedString(providerCompanyName))
        .append("\n");
    sb.append("    listItems: ").append(toIndentedString(listItems)).append("\n");
    sb.append("    subscriptions: ").append(toIndentedString(subscriptions)).append("\n");
    sb.append("    attachments: ").append(toIndentedString(attachments)).append("\n");
    sb.append("    subscriptionOptions: ").append(toIndentedString(subscriptionOptions))
        .append("\n");
    sb.append("    catalogs: ").append(toIndentedString(catalogs)).append("\n");
    sb.append("    dateUpdated: ").append(toIndentedString(dateUpdated)).append("\n");
    sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
    sb.append("    edd: ").append(toIndentedString(edd)).append("\n");
    // No newline follows the closing brace, so when this object is nested inside another, the
    // parent's own appended newline ends the line.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the literal text null instead of calling toString, which would throw on a null
    // reference.
    if (o == null) {
      return "null";
    }
    // Worked example: a nested value whose toString is "class A {\n    x: 1\n}" becomes "class A
    // {\n        x: 1\n    }", so its fields sit eight spaces in and its closing brace lines up
    // with the parent's field name. Only "\n" is matched, so a carriage return before it is left
    // in place.
    return o.toString().replace("\n", "\n    ");
  }
}
