/*
 * Holds one subscription option as read from or written to JSON, with each field bound by Jackson
 * to the key named in its @JsonProperty annotation. Every field has three ways to change it: a
 * fluent method that assigns and returns this so calls can be chained, a plain setter, and a
 * getter carrying Swagger model metadata. The two list fields also have add methods that create
 * the list again if it was set to null. equals and hashCode use all eighteen fields, and toString
 * prints them one per line, indenting any multi-line nested values.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Instances are plain mutable objects with no synchronization, so one shared between threads needs
 * outside locking. The getters hand out the stored references, so a caller can change the lists
 * through them.
 */
public class SubscriptionOptionResponse {
  /**
   * Boxed Long rather than long, so an id the JSON leaves out stays null instead of becoming 0;
   * the required flag on the getter is only metadata and nothing here enforces it.
   */
  @JsonProperty("id")
  private Long id = null;

  @JsonProperty("dsPlan")
  private String dsPlan = null;

  @JsonProperty("wsPlan")
  private String wsPlan = null;

  @JsonProperty("resourceHrn")
  private String resourceHrn = null;

  @JsonProperty("type")
  private SubscriptionOptionType type = null;

  @JsonProperty("businessScopeType")
  private BusinessScopeType businessScopeType = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("description")
  private String description = null;

  /**
   * Starts as an empty list, so a freshly built instance or JSON that leaves out "keyTerms" yields
   * an empty list; an explicit JSON null, keyTerms(null) or setKeyTerms(null) leaves it null
   * instead.
   */
  @JsonProperty("keyTerms")
  private List<String> keyTerms = new ArrayList<String>();

  @JsonProperty("termsLink")
  private String termsLink = null;

  @JsonProperty("attachment")
  private AttachmentResponse attachment = null;

  @JsonProperty("lifecycleState")
  private SubscriptionOptionLifecycleState lifecycleState = null;

  /**
   * Both date fields are kept as raw strings; no parsing or format check happens in this class, so
   * comparing or sorting them is textual.
   */
  @JsonProperty("dateCreated")
  private String dateCreated = null;

  @JsonProperty("dateUpdated")
  private String dateUpdated = null;

  /**
   * Starts as null, not false, despite the "false by default" wording on the getter, so unboxing
   * getRenewable() into a boolean throws NullPointerException when the JSON omitted the key;
   * hasSubscriptions below behaves the same way.
   */
  @JsonProperty("renewable")
  private Boolean renewable = null;

  @JsonProperty("hasSubscriptions")
  private Boolean hasSubscriptions = null;

  @JsonProperty("pricingType")
  private PricingType pricingType = null;

  /**
   * Same lifecycle as keyTerms: empty on construction, null only if explicitly set so, which is
   * why addPricingItem checks for null.
   */
  @JsonProperty("pricing")
  private List<PricingResponse> pricing = new ArrayList<PricingResponse>();

  /**
   * Fluent form used for building, e.g. new SubscriptionOptionResponse().id(7L).name("Basic")
   * leaves id 7 and name "Basic" and returns the same instance; every other fluent method in the
   * class works the same way.
   */
  public SubscriptionOptionResponse id(Long id) {
    this.id = id;
    return this;
  }

  /**
   * subscription option identifier
   *
   * @return id
   */
  @ApiModelProperty(required = true, value = "subscription option identifier")
  public Long getId() {
    return id;
  }

  /**
   * Bean-style setter with the same effect as id(Long) but returning nothing, for code that
   * expects JavaBean setters.
   */
  public void setId(Long id) {
    this.id = id;
  }

  public SubscriptionOptionResponse dsPlan(String dsPlan) {
    this.dsPlan = dsPlan;
    return this;
  }

  /**
   * Data service plan
   *
   * @return dsPlan
   */
  @ApiModelProperty(value = "Data service plan")
  public String getDsPlan() {
    return dsPlan;
  }

  public void setDsPlan(String dsPlan) {
    this.dsPlan = dsPlan;
  }

  public SubscriptionOptionResponse wsPlan(String wsPlan) {
    this.wsPlan = wsPlan;
    return this;
  }

  /**
   * Workspace plan
   *
   * @return wsPlan
   */
  @ApiModelProperty(value = "Workspace plan")
  public String getWsPlan() {
    return wsPlan;
  }

  public void setWsPlan(String wsPlan) {
    this.wsPlan = wsPlan;
  }

  public SubscriptionOptionResponse resourceHrn(String resourceHrn) {
    this.resourceHrn = resourceHrn;
    return this;
  }

  /**
   * Resource Hrn attached to this subscription option.
   *
   * @return resourceHrn
   */
  @ApiModelProperty(
      example = "hrn:here:data::providerRealm:advertisement-catalog",
      value = "Resource Hrn attached to this subscription option.")
  public String getResourceHrn() {
    return resourceHrn;
  }

  public void setResourceHrn(String resourceHrn) {
    this.resourceHrn = resourceHrn;
  }

  public SubscriptionOptionResponse type(SubscriptionOptionType type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   *
   * @return type
   */
  @ApiModelProperty(required = true, value = "")
  public SubscriptionOptionType getType() {
    return type;
  }

  public void setType(SubscriptionOptionType type) {
    this.type = type;
  }

  public SubscriptionOptionResponse businessScopeType(BusinessScopeType businessScopeType) {
    this.businessScopeType = businessScopeType;
    return this;
  }

  /**
   * Get businessScopeType
   *
   * @return businessScopeType
   */
  @ApiModelProperty(required = true, value = "")
  public BusinessScopeType getBusinessScopeType() {
    return businessScopeType;
  }

  public void setBusinessScopeType(BusinessScopeType businessScopeType) {
    this.businessScopeType = businessScopeType;
  }

  public SubscriptionOptionResponse name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Name.
   *
   * @return name
   */
  @ApiModelProperty(required = true, value = "Name.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public SubscriptionOptionResponse description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Description.
   *
   * @return description
   */
  @ApiModelProperty(required = true, value = "Description.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Stores the caller's list reference as is, so later changes to that list show up here, and
   * addKeyTermsItem will add into it; if the caller passed an unmodifiable list, that add throws
   * UnsupportedOperationException.
   */
  public SubscriptionOptionResponse keyTerms(List<String> keyTerms) {
    this.keyTerms = keyTerms;
    return this;
  }

  /**
   * The null check covers the case where keyTerms(null) or a JSON null replaced the initial list;
   * without it the add would throw NullPointerException. Duplicates are kept, so adding "MAPS"
   * twice gives a list of size two.
   */
  public SubscriptionOptionResponse addKeyTermsItem(String keyTermsItem) {
    if (this.keyTerms == null) {
      this.keyTerms = new ArrayList<String>();
    }
    this.keyTerms.add(keyTermsItem);
    return this;
  }

  /**
   * Key terms in searches.
   *
   * @return keyTerms
   */
  @ApiModelProperty(example = "CUSTOMIZED, MAPS", value = "Key terms in searches.")
  public List<String> getKeyTerms() {
    // Returns the live list, not a copy, so changes made by the caller alter this object and its
    // hashCode.
    return keyTerms;
  }

  public void setKeyTerms(List<String> keyTerms) {
    this.keyTerms = keyTerms;
  }

  public SubscriptionOptionResponse termsLink(String termsLink) {
    this.termsLink = termsLink;
    return this;
  }

  /**
   * Link to terms and conditions.
   *
   * @return termsLink
   */
  @ApiModelProperty(value = "Link to terms and conditions.")
  public String getTermsLink() {
    return termsLink;
  }

  public void setTermsLink(String termsLink) {
    this.termsLink = termsLink;
  }

  public SubscriptionOptionResponse attachment(AttachmentResponse attachment) {
    this.attachment = attachment;
    return this;
  }

  /**
   * Get attachment
   *
   * @return attachment
   */
  @ApiModelProperty(value = "")
  public AttachmentResponse getAttachment() {
    return attachment;
  }

  public void setAttachment(AttachmentResponse attachment) {
    this.attachment = attachment;
  }

  public SubscriptionOptionResponse lifecycleState(SubscriptionOptionLifecycleState lifecycleState) {
    this.lifecycleState = lifecycleState;
    return this;
  }

  /**
   * Get lifecycleState
   *
   * @return lifecycleState
   */
  @ApiModelProperty(required = true, value = "")
  public SubscriptionOptionLifecycleState getLifecycleState() {
    return lifecycleState;
  }

  public void setLifecycleState(SubscriptionOptionLifecycleState lifecycleState) {
    this.lifecycleState = lifecycleState;
  }

  public SubscriptionOptionResponse dateCreated(String dateCreated) {
    this.dateCreated = dateCreated;
    return this;
  }

  /**
   * date created
   *
   * @return dateCreated
   */
  @ApiModelProperty(required = true, value = "date created")
  public String getDateCreated() {
    return dateCreated;
  }

  public void setDateCreated(String dateCreated) {
    this.dateCreated = dateCreated;
  }

  public SubscriptionOptionResponse dateUpdated(String dateUpdated) {
    this.dateUpdated = dateUpdated;
    return this;
  }

  /**
   * date updated
   *
   * @return dateUpdated
   */
  @ApiModelProperty(required = true, value = "date updated")
  public String getDateUpdated() {
    return dateUpdated;
  }

  public void setDateUpdated(String dateUpdated) {
    this.dateUpdated = dateUpdated;
  }

  public SubscriptionOptionResponse renewable(Boolean renewable) {
    this.renewable = renewable;
    return this;
  }

  /**
   * mark if the subscription can be renewed (false by default).
   *
   * @return renewable
   */
  @ApiModelProperty(
      required = true,
      value = "mark if the subscription can be renewed (false by default).")
  public Boolean getRenewable() {
    return renewable;
  }

  public void setRenewable(Boolean renewable) {
    this.renewable = renewable;
  }

  public SubscriptionOptionResponse hasSubscriptions(Boolean hasSubscriptions) {
    this.hasSubscriptions = hasSubscriptions;
    return this;
  }

  /**
   * true if the subscription option has associated subscriptions.
   *
   * @return hasSubscriptions
   */
  @ApiModelProperty(
      required = true,
      value = "true if the subscription option has associated subscriptions.")
  public Boolean getHasSubscriptions() {
    return hasSubscriptions;
  }

  public void setHasSubscriptions(Boolean hasSubscriptions) {
    this.hasSubscriptions = hasSubscriptions;
  }

  public SubscriptionOptionResponse pricingType(PricingType pricingType) {
    this.pricingType = pricingType;
    return this;
  }

  /**
   * Get pricingType
   *
   * @return pricingType
   */
  @ApiModelProperty(required = true, value = "")
  public PricingType getPricingType() {
    return pricingType;
  }

  public void setPricingType(PricingType pricingType) {
    this.pricingType = pricingType;
  }

  /**
   * Like keyTerms(List), keeps the caller's list reference rather than copying it.
   */
  public SubscriptionOptionResponse pricing(List<PricingResponse> pricing) {
    this.pricing = pricing;
    return this;
  }

  /**
   * Recreates the list when it is null, then appends; order of calls is the order of entries, and
   * that order matters to equals.
   */
  public SubscriptionOptionResponse addPricingItem(PricingResponse pricingItem) {
    if (this.pricing == null) {
      this.pricing = new ArrayList<PricingResponse>();
    }
    this.pricing.add(pricingItem);
    return this;
  }

  /**
   * Get pricing
   *
   * @return pricing
   */
  @ApiModelProperty(value = "")
  public List<PricingResponse> getPricing() {
    // Live reference to the stored list, possibly null if it was explicitly set so.
    return pricing;
  }

  public void setPricing(List<PricingResponse> pricing) {
    this.pricing = pricing;
  }

  /**
   * Requires the exact same runtime class, so an instance of a subclass never equals a base
   * instance even with identical fields. Fields are compared with Objects.equals, so two nulls
   * match, and lists match only with equal elements in the same order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SubscriptionOptionResponse subscriptionOptionResponse = (SubscriptionOptionResponse) o;
    return Objects.equals(this.id, subscriptionOptionResponse.id)
        && Objects.equals(this.dsPlan, subscriptionOptionResponse.dsPlan)
        && Objects.equals(this.wsPlan, subscriptionOptionResponse.wsPlan)
        && Objects.equals(this.resourceHrn, subscriptionOptionResponse.resourceHrn)
        && Objects.equals(this.type, subscriptionOptionResponse.type)
        && Objects.equals(this.businessScopeType, subscriptionOptionResponse.businessScopeType)
        && Objects.equals(this.name, subscriptionOptionResponse.name)
        && Objects.equals(this.description, subscriptionOptionResponse.description)
        && Objects.equals(this.keyTerms, subscriptionOptionResponse.keyTerms)
        && Objects.equals(this.termsLink, subscriptionOptionResponse.termsLink)
        && Objects.equals(this.attachment, subscriptionOptionResponse.attachment)
        && Objects.equals(this.lifecycleState, subscriptionOptionResponse.lifecycleState)
        && Objects.equals(this.dateCreated, subscriptionOptionResponse.dateCreated)
        && Objects.equals(this.dateUpdated, subscriptionOptionResponse.dateUpdated)
        && Objects.equals(this.renewable, subscriptionOptionResponse.renewable)
        && Objects.equals(this.hasSubscriptions, subscriptionOptionResponse.hasSubscriptions)
        && Objects.equals(this.pricingType, subscriptionOptionResponse.pricingType)
        && Objects.equals(this.pricing, subscriptionOptionResponse.pricing);
  }

  /**
   * Hashes the same eighteen fields that equals compares, which keeps equal objects at equal hash
   * codes. Because every field is mutable, changing one after the object is put in a HashSet or
   * used as a HashMap key makes later lookups miss it.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
        id,
        dsPlan,
        wsPlan,
        resourceHrn,
        type,
        businessScopeType,
        name,
        description,
        keyTerms,
        termsLink,
        attachment,
        lifecycleState,
        dateCreated,
        dateUpdated,
        renewable,
        hasSubscriptions,
        pricingType,
        pricing);
  }

  /**
   * Builds a readable multi-line dump, e.g. "class SubscriptionOptionResponse {\n    id: 7\n ...
   * }", with each field on its own line in declaration order; all values pass through
   * toIndentedString so nested objects keep their own lines aligned under the parent.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubscriptionOptionResponse {\n");

    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    dsPlan: ").append(toIndentedString(dsPlan)).append("\n");
    sb.append("    wsPlan: ").append(toIndentedString(wsPlan)).append("\n");
    sb.append("    resourceHrn: ").append(toIndentedString(resourceHrn)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    businessScopeType: ").append(toIndentedString(businessScopeType)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    keyTerms: ").append(toIndentedString(keyTerms)).append("\n");
    sb.append("    termsLink: ").append(toIndentedString(termsLink)).append("\n");
    sb.append("    attachment: ").append(toIndentedString(attachment)).append("\n");
    sb.append("    lifecycleState: ").append(toIndentedString(lifecycleState)).append("\n");
    sb.append("    dateCreated: ").append(toIndentedString(dateCreated)).append("\n");
    sb.append("    dateUpdated: ").append(toIndentedString(dateUpdated)).append("\n");
    sb.append("    renewable: ").append(toIndentedString(renewable)).append("\n");
    sb.append("    hasSubscriptions: ").append(toIndentedString(hasSubscriptions)).append("\n");
    sb.append("    pricingType: ").append(toIndentedString(pricingType)).append("\n");
    sb.append("    pricing: ").append(toIndentedString(pricing)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints null fields as the text "null" instead of calling toString on a null reference, which
    // would throw.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every line break in the value's own text, leaving the first line
    // alone, so a nested value whose toString is "a\nb" becomes "a\n    b" and lines up under its
    // field name.
    return o.toString().replace("\n", "\n    ");
  }
}
