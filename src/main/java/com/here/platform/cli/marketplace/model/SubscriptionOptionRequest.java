/*
 * Describes one subscription option in a request as a JSON-mapped data object. It holds the
 * option's identity, type, linked resource and listing, lifecycle state, text fields, key terms,
 * terms link and artifact, renewal flag, pricing type, a list of pricing entries and a business
 * scope. Jackson binds each private field by its @JsonProperty name. Scalar fields start null,
 * while keyTerms and pricing start as empty ArrayLists that the add...Item methods append to.
 * Fluent methods set a field and return this for chaining, and equals, hashCode and toString cover
 * all fourteen fields, with the two lists compared element by element in order.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SubscriptionOptionRequest
 */
public class SubscriptionOptionRequest {
  /**
   * BigDecimal equality takes scale into account, so ids of 1 and 1.0 make two otherwise identical
   * requests unequal under equals.
   */
  @JsonProperty("id")
  private BigDecimal id = null;

  @JsonProperty("type")
  private SubscriptionOptionType type = null;

  @JsonProperty("resourceHrn")
  private String resourceHrn = null;

  @JsonProperty("listingHrn")
  private String listingHrn = null;

  @JsonProperty("lifecycleState")
  private SubscriptionOptionLifecycleState lifecycleState = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("description")
  private String description = null;

  /**
   * Starts as an empty list rather than null, so addKeyTermsItem works on a freshly built object.
   */
  @JsonProperty("keyTerms")
  private List<String> keyTerms = new ArrayList<String>();

  @JsonProperty("termsLink")
  private String termsLink = null;

  /**
   * A plain String, stored as given with no format check in this class.
   */
  @JsonProperty("artifactId")
  private String artifactId = null;

  /**
   * A boxed Boolean that stays null until a caller or the JSON sets it.
   */
  @JsonProperty("renewable")
  private Boolean renewable = null;

  @JsonProperty("pricingType")
  private PricingType pricingType = null;

  /**
   * Also starts empty, and addPricingItem creates a new list if this one has been set to null.
   */
  @JsonProperty("pricing")
  private List<PricingRequest> pricing = new ArrayList<PricingRequest>();

  @JsonProperty("businessScopeType")
  private BusinessScopeType businessScopeType = null;

  /**
   * Fluent form of setId: stores the value and returns this, e.g. new
   * SubscriptionOptionRequest().id(BigDecimal.ONE).name(n).
   */
  public SubscriptionOptionRequest id(BigDecimal id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(value = "")
  public BigDecimal getId() {
    return id;
  }

  public void setId(BigDecimal id) {
    this.id = id;
  }

  public SubscriptionOptionRequest type(SubscriptionOptionType type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(required = true, value = "")
  public SubscriptionOptionType getType() {
    return type;
  }

  public void setType(SubscriptionOptionType type) {
    this.type = type;
  }

  /**
   * Stores the HRN text as given; no format check happens here.
   */
  public SubscriptionOptionRequest resourceHrn(String resourceHrn) {
    this.resourceHrn = resourceHrn;
    return this;
  }

   /**
   * Resource Hrn attached to this subscription option.
   * @return resourceHrn
  **/
  @ApiModelProperty(example = "hrn:here:data::providerRealm:advertisement-catalog", value = "Resource Hrn attached to this subscription option.")
  public String getResourceHrn() {
    return resourceHrn;
  }

  public void setResourceHrn(String resourceHrn) {
    this.resourceHrn = resourceHrn;
  }

  public SubscriptionOptionRequest listingHrn(String listingHrn) {
    this.listingHrn = listingHrn;
    return this;
  }

   /**
   * Listing for the listing associated to this subscription option.
   * @return listingHrn
  **/
  @ApiModelProperty(value = "Listing for the listing associated to this subscription option.")
  public String getListingHrn() {
    return listingHrn;
  }

  public void setListingHrn(String listingHrn) {
    this.listingHrn = listingHrn;
  }

  public SubscriptionOptionRequest lifecycleState(SubscriptionOptionLifecycleState lifecycleState) {
    this.lifecycleState = lifecycleState;
    return this;
  }

   /**
   * Get lifecycleState
   * @return lifecycleState
  **/
  @ApiModelProperty(required = true, value = "")
  public SubscriptionOptionLifecycleState getLifecycleState() {
    return lifecycleState;
  }

  public void setLifecycleState(SubscriptionOptionLifecycleState lifecycleState) {
    this.lifecycleState = lifecycleState;
  }

  public SubscriptionOptionRequest name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Name.
   * @return name
  **/
  @ApiModelProperty(example = "Swagger commercial subscription optionn", required = true, value = "Name.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public SubscriptionOptionRequest description(String description) {
    this.description = description;
    return this;
  }

   /**
   * Description.
   * @return description
  **/
  @ApiModelProperty(example = "Description of Swagger commercial subscription optionn", required = true, value = "Description.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Keeps the caller's list object itself rather than a copy, so later changes to that list show
   * up here and in equals and hashCode.
   */
  public SubscriptionOptionRequest keyTerms(List<String> keyTerms) {
    this.keyTerms = keyTerms;
    return this;
  }

  /**
   * Appends to the list in place. The list must be non-null: if keyTerms or setKeyTerms has set it
   * to null, this call throws NullPointerException.
   */
  public SubscriptionOptionRequest addKeyTermsItem(String keyTermsItem) {
    this.keyTerms.add(keyTermsItem);
    return this;
  }

   /**
   * Key terms in searches.
   * @return keyTerms
  **/
  @ApiModelProperty(example = "TRAFFIC, HERE WEGO", required = true, value = "Key terms in searches.")
  public List<String> getKeyTerms() {
    // Returns the live list, so adding to the returned list changes this object.
    return keyTerms;
  }

  public void setKeyTerms(List<String> keyTerms) {
    this.keyTerms = keyTerms;
  }

  public SubscriptionOptionRequest termsLink(String termsLink) {
    this.termsLink = termsLink;
    return this;
  }

   /**
   * Link to terms and conditions.
   * @return termsLink
  **/
  @ApiModelProperty(example = "www.link.com/tac/accept.html", value = "Link to terms and conditions.")
  public String getTermsLink() {
    return termsLink;
  }

  public void setTermsLink(String termsLink) {
    this.termsLink = termsLink;
  }

  public SubscriptionOptionRequest artifactId(String artifactId) {
    this.artifactId = artifactId;
    return this;
  }

   /**
   * artifactId related to terms and conditions file.
   * @return artifactId
  **/
  @ApiModelProperty(example = "e1262caa-461b-462f-8952-f4034680dd7f", value = "artifactId related to terms and conditions file.")
  public String getArtifactId() {
    return artifactId;
  }

  public void setArtifactId(String artifactId) {
    this.artifactId = artifactId;
  }

  public SubscriptionOptionRequest renewable(Boolean renewable) {
    this.renewable = renewable;
    return this;
  }

   /**
   * mark if the subscription can be renewed (false by default).
   * @return renewable
  **/
  @ApiModelProperty(required = true, value = "mark if the subscription can be renewed (false by default).")
  public Boolean getRenewable() {
    return renewable;
  }

  public void setRenewable(Boolean renewable) {
    this.renewable = renewable;
  }

  /**
   * The pricing type and the pricing list are set separately, and this class does not check that
   * they agree.
   */
  public SubscriptionOptionRequest pricingType(PricingType pricingType) {
    this.pricingType = pricingType;
    return this;
  }

   /**
   * Get pricingType
   * @return pricingType
  **/
  @ApiModelProperty(required = true, value = "")
  public PricingType getPricingType() {
    return pricingType;
  }

  public void setPricingType(PricingType pricingType) {
    this.pricingType = pricingType;
  }

  /**
   * Replaces the list by reference. Null is accepted, and a later addPricingItem then starts a new
   * list.
   */
  public SubscriptionOptionRequest pricing(List<PricingRequest> pricing) {
    this.pricing = pricing;
    return this;
  }

  /**
   * Creates the list lazily when it is null, so e.g. pricing(null).addPricingItem(p) leaves a
   * one-element list holding p.
   */
  public SubscriptionOptionRequest addPricingItem(PricingRequest pricingItem) {
    if (this.pricing == null) {
      this.pricing = new ArrayList<PricingRequest>();
    }
    this.pricing.add(pricingItem);
    return this;
  }

   /**
   * Get pricing
   * @return pricing
  **/
  @ApiModelProperty(value = "")
  public List<PricingRequest> getPricing() {
    return pricing;
  }

  public void setPricing(List<PricingRequest> pricing) {
    this.pricing = pricing;
  }

  public SubscriptionOptionRequest businessScopeType(BusinessScopeType businessScopeType) {
    this.businessScopeType = businessScopeType;
    return this;
  }

   /**
   * Get businessScopeType
   * @return businessScopeType
  **/
  @ApiModelProperty(required = true, value = "")
  public BusinessScopeType getBusinessScopeType() {
    return businessScopeType;
  }

  public void setBusinessScopeType(BusinessScopeType businessScopeType) {
    this.businessScopeType = businessScopeType;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match: instances of a subclass never compare equal, which keeps equals
    // symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SubscriptionOptionRequest subscriptionOptionRequest = (SubscriptionOptionRequest) o;
    // The list fields use List.equals, so keyTerms [A, B] and [B, A] differ, and an empty list
    // never equals null.
    return Objects.equals(this.id, subscriptionOptionRequest.id)
    && Objects.equals(this.type, subscriptionOptionRequest.type)
    && Objects.equals(this.resourceHrn, subscriptionOptionRequest.resourceHrn)
    && Objects.equals(this.listingHrn, subscriptionOptionRequest.listingHrn)
    && Objects.equals(this.lifecycleState, subscriptionOptionRequest.lifecycleState)
    && Objects.equals(this.name, subscriptionOptionRequest.name)
    && Objects.equals(this.description, subscriptionOptionRequest.description)
    && Objects.equals(this.keyTerms, subscriptionOptionRequest.keyTerms)
    && Objects.equals(this.termsLink, subscriptionOptionRequest.termsLink)
    && Objects.equals(this.artifactId, subscriptionOptionRequest.artifactId)
    && Objects.equals(this.renewable, subscriptionOptionRequest.renewable)
    && Objects.equals(this.pricingType, subscriptionOptionRequest.pricingType)
    && Objects.equals(this.pricing, subscriptionOptionRequest.pricing)
    && Objects.equals(this.businessScopeType, subscriptionOptionRequest.businessScopeType);
  }

  @Override
  public int hashCode() {
    // Hashes the same fourteen fields as equals. Because the lists are live, mutating one after
    // this object is used as a map key or set element changes its hash.
    return Objects.hash(id, type, resourceHrn, listingHrn, lifecycleState, name, description, keyTerms, termsLink, artifactId, renewable, pricingType, pricing, businessScopeType);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubscriptionOptionRequest {\n");
    
    // Fields print in declaration order, one per line, each line starting with four spaces.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    resourceHrn: ").append(toIndentedString(resourceHrn)).append("\n");
    sb.append("    listingHrn: ").append(toIndentedString(listingHrn)).append("\n");
    sb.append("    lifecycleState: ").append(toIndentedString(lifecycleState)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    // A list prints through its own toString, e.g. [A, B] for keyTerms; pricing entries that span
    // several lines get their later lines indented by toIndentedString.
    sb.append("    keyTerms: ").append(toIndentedString(keyTerms)).append("\n");
    sb.append("    termsLink: ").append(toIndentedString(termsLink)).append("\n");
    sb.append("    artifactId: ").append(toIndentedString(artifactId)).append("\n");
    sb.append("    renewable: ").append(toIndentedString(renewable)).append("\n");
    sb.append("    pricingType: ").append(toIndentedString(pricingType)).append("\n");
    sb.append("    pricing: ").append(toIndentedString(pricing)).append("\n");
    sb.append("    businessScopeType: ").append(toIndentedString(businessScopeType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Turns each newline into a newline plus four spaces, so a nested object printed as two lines
    // has its second line indented to sit inside this object's braces.
    return o.toString().replace("\n", "\n    ");
  }

}
