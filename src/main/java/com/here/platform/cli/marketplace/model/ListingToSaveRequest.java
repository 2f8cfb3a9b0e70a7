/*
 * Holds the fields of a listing save request as a mutable Java bean that Jackson reads and writes
 * under the JSON keys given in each @JsonProperty. Each field has three ways to set it: a fluent
 * method that returns this for chaining, a plain setter, and a getter. The four list fields also
 * get an add-one-item method. Every field takes part in equals, hashCode and toString, and
 * toString nests child objects through the shared toIndentedString helper. Nothing here checks
 * values or the "required" marks, so any field can still be null when the object is sent.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Listing.
 */
public class ListingToSaveRequest {
    @JsonProperty("type")
    private ResourceType type;

    @JsonProperty("state")
    private ListingState state;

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
     * Starts as an empty mutable list so addTagsItem and JSON output work on a fresh object, but
     * tags(null) or setTags(null) can still put null here.
     */
    @JsonProperty("tags")
    private List<String> tags = new ArrayList<>();

    /**
     * The four visibility flags are Boolean wrappers rather than boolean primitives, so null
     * (never set) stays distinct from an explicit false.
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
     * Unlike the list fields, the object-valued fields notifications and edd start as null, so a
     * fresh instance carries no value for them.
     */
    @JsonProperty("notifications")
    private NotificationRequest notifications = null;

    @JsonProperty("subscriptionOptions")
    private List<SubscriptionOptionRequest> subscriptionOptions = new ArrayList<>();

    @JsonProperty("artifactIds")
    private List<String> artifactIds = new ArrayList<>();

    @JsonProperty("listItems")
    private List<ListItemToSaveRequest> listItems = new ArrayList<>();

    @JsonProperty("comment")
    private String comment;

    @JsonProperty("edd")
    private EDD edd = null;

    /**
     * Each fluent method assigns the field and returns this, so calls can be chained, for example
     * new ListingToSaveRequest().title("T").addTagsItem("A"); the matching setX method does the
     * same assignment without returning.
     */
    public ListingToSaveRequest type(ResourceType type) {
        this.type = type;
        return this;
    }


    /**
     * required = true is Swagger documentation metadata only; neither the getter nor the setters
     * reject null.
     */
    @ApiModelProperty(required = true, value = "")
    public ResourceType getType() {
        return type;
    }

    public void setType(ResourceType type) {
        this.type = type;
    }

    public ListingToSaveRequest state(ListingState state) {
        this.state = state;
        return this;
    }


    @ApiModelProperty(required = true, value = "")
    public ListingState getState() {
        return state;
    }

    public void setState(ListingState state) {
        this.state = state;
    }

    public ListingToSaveRequest visibility(ListingVisibility visibility) {
        this.visibility = visibility;
        return this;
    }


    @ApiModelProperty(value = "")
    public ListingVisibility getVisibility() {
        return visibility;
    }

    public void setVisibility(ListingVisibility visibility) {
        this.visibility = visibility;
    }

    public ListingToSaveRequest title(String title) {
        this.title = title;
        return this;
    }


    @ApiModelProperty(example = "Traffic near me", required = true, value = "Listing title.")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ListingToSaveRequest description(String description) {
        this.description = description;
        return this;
    }


    @ApiModelProperty(example = "Know the traffic near your location", required = true, value = "Short description.")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ListingToSaveRequest suggestedUse(String suggestedUse) {
        this.suggestedUse = suggestedUse;
        return this;
    }


    @ApiModelProperty(example = "Mobile apps", value = "Suggested use.")
    public String getSuggestedUse() {
        return suggestedUse;
    }

    public void setSuggestedUse(String suggestedUse) {
        this.suggestedUse = suggestedUse;
    }

    public ListingToSaveRequest additionalReference(String additionalReference) {
        this.additionalReference = additionalReference;
        return this;
    }


    @ApiModelProperty(example = "HERE WeGo demo", value = "Additional reference.")
    public String getAdditionalReference() {
        return additionalReference;
    }

    public void setAdditionalReference(String additionalReference) {
        this.additionalReference = additionalReference;
    }

    public ListingToSaveRequest topic(ListingTopic topic) {
        this.topic = topic;
        return this;
    }


    @ApiModelProperty(required = true, value = "")
    public ListingTopic getTopic() {
        return topic;
    }

    public void setTopic(ListingTopic topic) {
        this.topic = topic;
    }

    /**
     * The caller's list is stored by reference, not copied. Later changes to that list show up in
     * this request, and addTagsItem adds to that same list.
     */
    public ListingToSaveRequest tags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    /**
     * Rebuilds an empty list first when tags was set to null, so adding one item after tags(null)
     * gives a list of exactly that item rather than a NullPointerException.
     */
    public ListingToSaveRequest addTagsItem(String tagsItem) {
        if (this.tags == null) {
            this.tags = new ArrayList<>();
        }
        this.tags.add(tagsItem);
        return this;
    }


    /**
     * Returns the stored list itself, so changes made through the returned list change this
     * request and its equals and hashCode results.
     */
    @ApiModelProperty(example = "[\"TRAFFIC\",\"HERE WEGO\"]", value = "Tags")
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public ListingToSaveRequest visibleCompanyName(Boolean visibleCompanyName) {
        this.visibleCompanyName = visibleCompanyName;
        return this;
    }


    @ApiModelProperty(value = "Show company name for semiprivate listings (true by default).")
    public Boolean getVisibleCompanyName() {
        return visibleCompanyName;
    }

    public void setVisibleCompanyName(Boolean visibleCompanyName) {
        this.visibleCompanyName = visibleCompanyName;
    }

    public ListingToSaveRequest visibleCoverageMap(Boolean visibleCoverageMap) {
        this.visibleCoverageMap = visibleCoverageMap;
        return this;
    }


    @ApiModelProperty(value = "Show coverage map for semiprivate listings (true by default).")
    public Boolean getVisibleCoverageMap() {
        return visibleCoverageMap;
    }

    public void setVisibleCoverageMap(Boolean visibleCoverageMap) {
        this.visibleCoverageMap = visibleCoverageMap;
    }

    public ListingToSaveRequest visibleResourceFiles(Boolean visibleResourceFiles) {
        this.visibleResourceFiles = visibleResourceFiles;
        return this;
    }


    @ApiModelProperty(value = "Show resource files for semiprivate listings (true by default).")
    public Boolean getVisibleResourceFiles() {
        return visibleResourceFiles;
    }

    public void setVisibleResourceFiles(Boolean visibleResourceFiles) {
        this.visibleResourceFiles = visibleResourceFiles;
    }

    public ListingToSaveRequest visibleDataProps(Boolean visibleDataProps) {
        this.visibleDataProps = visibleDataProps;
        return this;
    }


    @ApiModelProperty(value = "Show data properties for semiprivate listings (true by default).")
    public Boolean getVisibleDataProps() {
        return visibleDataProps;
    }

    public void setVisibleDataProps(Boolean visibleDataProps) {
        this.visibleDataProps = visibleDataProps;
    }

    public ListingToSaveRequest notifications(NotificationRequest notifications) {
        this.notifications = notifications;
        return this;
    }


    @ApiModelProperty(value = "")
    public NotificationRequest getNotifications() {
        return notifications;
    }

    public void setNotifications(NotificationRequest notifications) {
        this.notifications = notifications;
    }

    public ListingToSaveRequest subscriptionOptions(List<SubscriptionOptionRequest> subscriptionOptions) {
        this.subscriptionOptions = subscriptionOptions;
        return this;
    }

    /**
     * Uses the same lazy null-to-empty-list step as addTagsItem. Items are appended in call order,
     * and that order is kept in the list.
     */
    public ListingToSaveRequest addSubscriptionOptionsItem(SubscriptionOptionRequest subscriptionOptionsItem) {
        if (this.subscriptionOptions == null) {
            this.subscriptionOptions = new ArrayList<>();
        }
        this.subscriptionOptions.add(subscriptionOptionsItem);
        return this;
    }


    @ApiModelProperty(value = "Array of Subscription Options to attach to the Listing.")
    public List<SubscriptionOptionRequest> getSubscriptionOptions() {
        return subscriptionOptions;
    }

    public void setSubscriptionOptions(List<SubscriptionOptionRequest> subscriptionOptions) {
        this.subscriptionOptions = subscriptionOptions;
    }

    public ListingToSaveRequest artifactIds(List<String> artifactIds) {
        this.artifactIds = artifactIds;
        return this;
    }

    /**
     * Appends to whatever list artifactIds currently refers to. It first creates an empty list
     * only when the field is null.
     */
    public ListingToSaveRequest addArtifactIdsItem(String artifactIdsItem) {
        if (this.artifactIds == null) {
            this.artifactIds = new ArrayList<>();
        }
        this.artifactIds.add(artifactIdsItem);
        return this;
    }


    @ApiModelProperty(example = "[\"5f8457ef-3567-4b02-b77e-21e1b9fceac3\"]",
        value = "List of artifact ids to attach to this listing.")
    public List<String> getArtifactIds() {
        return artifactIds;
    }

    public void setArtifactIds(List<String> artifactIds) {
        this.artifactIds = artifactIds;
    }

    public ListingToSaveRequest listItems(List<ListItemToSaveRequest> listItems) {
        this.listItems = listItems;
        return this;
    }

    /**
     * Appends in call order. The field is rebuilt as an empty list only after it was set to null.
     */
    public ListingToSaveRequest addListItemsItem(ListItemToSaveRequest listItemsItem) {
        if (this.listItems == null) {
            this.listItems = new ArrayList<>();
        }
        this.listItems.add(listItemsItem);
        return this;
    }


    @ApiModelProperty(value = "Array of List Items to attach to the Listing.")
    public List<ListItemToSaveRequest> getListItems() {
        return listItems;
    }

    public void setListItems(List<ListItemToSaveRequest> listItems) {
        this.listItems = listItems;
    }

    public ListingToSaveRequest comment(String comment) {
        this.comment = comment;
        return this;
    }


    @ApiModelProperty(example = "Addressed typo on the listing description and updated the catalog.",
        value = "Comment on the listing activity.")
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ListingToSaveRequest edd(EDD edd) {
        this.edd = edd;
        return this;
    }


    @ApiModelProperty(value = "")
    public EDD getEdd() {
        return edd;
    }

    public void setEdd(EDD edd) {
        this.edd = edd;
    }


    /**
     * Compares all nineteen fields with Objects.equals, so two null fields count as equal, and the
     * list fields match only when they hold equal elements in the same order.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof means an instance of a subclass never equals a plain
        // ListingToSaveRequest, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ListingToSaveRequest listingToSaveRequest = (ListingToSaveRequest) o;
        return Objects.equals(this.type, listingToSaveRequest.type)
            && Objects.equals(this.state, listingToSaveRequest.state)
            && Objects.equals(this.visibility, listingToSaveRequest.visibility)
            && Objects.equals(this.title, listingToSaveRequest.title)
            && Objects.equals(this.description, listingToSaveRequest.description)
            && Objects.equals(this.suggestedUse, listingToSaveRequest.suggestedUse)
            && Objects.equals(this.additionalReference, listingToSaveRequest.additionalReference)
            && Objects.equals(this.topic, listingToSaveRequest.topic)
            && Objects.equals(this.tags, listingToSaveRequest.tags)
            && Objects.equals(this.visibleCompanyName, listingToSaveRequest.visibleCompanyName)
            && Objects.equals(this.visibleCoverageMap, listingToSaveRequest.visibleCoverageMap)
            && Objects.equals(this.visibleResourceFiles, listingToSaveRequest.visibleResourceFiles)
            && Objects.equals(this.visibleDataProps, listingToSaveRequest.visibleDataProps)
            && Objects.equals(this.notifications, listingToSaveRequest.notifications)
            && Objects.equals(this.subscriptionOptions, listingToSaveRequest.subscriptionOptions)
            && Objects.equals(this.artifactIds, listingToSaveRequest.artifactIds)
            && Objects.equals(this.listItems, listingToSaveRequest.listItems)
            && Objects.equals(this.comment, listingToSaveRequest.comment)
            && Objects.equals(this.edd, listingToSaveRequest.edd);
    }

    /**
     * Hashes the same nineteen fields that equals compares, which keeps equal objects on equal
     * hash codes. Because the fields are mutable, changing one after the object is placed in a
     * hash-based set or map changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects
            .hash(type, state, visibility, title, description, suggestedUse, additionalReference, topic, tags,
                visibleCompanyName, visibleCoverageMap, visibleResourceFiles, visibleDataProps, notifications,
                subscriptionOptions,
                artifactIds, listItems, comment, edd);
    }


    /**
     * Prints one "    name: value" line per field between "class ListingToSaveRequest {" and "}",
     * for example "    title: Traffic near me". Unset fields print as "    title: null".
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class ListingToSaveRequest {\n");

        // Each value passes through toIndentedString, so a nested model whose own toString spans
        // several lines stays indented under its field name instead of breaking the outer layout.
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    state: ").append(toIndentedString(state)).append("\n");
        sb.append("    visibility: ").append(toIndentedString(visibility)).append("\n");
        sb.append("    title: ").append(toIndentedString(title)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    suggestedUse: ").append(toIndentedString(suggestedUse)).append("\n");
        sb.append("    additionalReference: ").append(toIndentedString(additionalReference)).append("\n");
        sb.append("    topic: ").append(toIndentedString(topic)).append("\n");
        sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
        sb.append("    visibleCompanyName: ").append(toIndentedString(visibleCompanyName)).append("\n");
        sb.append("    visibleCoverageMap: ").append(toIndentedString(visibleCoverageMap)).append("\n");
        sb.append("    visibleResourceFiles: ").append(toIndentedString(visibleResourceFiles)).append("\n");
        sb.append("    visibleDataProps: ").append(toIndentedString(visibleDataProps)).append("\n");
        sb.append("    notifications: ").append(toIndentedString(notifications)).append("\n");
        sb.append("    subscriptionOptions: ").append(toIndentedString(subscriptionOptions)).append("\n");
        sb.append("    artifactIds: ").append(toIndentedString(artifactIds)).append("\n");
        sb.append("    listItems: ").append(toIndentedString(listItems)).append("\n");
        sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
        sb.append("    edd: ").append(toIndentedString(edd)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the text "null" instead of throwing a NullPointerException on
        // o.toString().
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every newline, so "a\nb" becomes "a\n    b". The first line gets
        // no added indent because it follows the field label on the same line.
        return o.toString().replace("\n", "\n    ");
    }

}
