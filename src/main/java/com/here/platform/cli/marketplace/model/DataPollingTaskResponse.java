/*
 * Carries the result of one polling task in JSON: four fields each hold a different payload type,
 * and a String field holds text for a parse failure. Nothing in the class ties these fields
 * together or requires any one of them to be filled, so a caller must check each one for null. The
 * fluent methods set a field and return this for chaining, and equals, hashCode and toString cover
 * all five fields.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class DataPollingTaskResponse {
  /**
   * The explicit null initialisers match Java's default for object fields; a JSON body without
   * this key leaves the field null.
   */
  @JsonProperty("marketplaceCatalogResponse")
  private MarketplaceCatalogResponse marketplaceCatalogResponse = null;

  @JsonProperty("providerListingResponse")
  private ProviderListingResponse providerListingResponse = null;

  @JsonProperty("listingToSaveRequest")
  private ListingToSaveRequest listingToSaveRequest = null;

  @JsonProperty("consumerSubscriptionResponse")
  private ConsumerSubscriptionResponse consumerSubscriptionResponse = null;

  /**
   * Plain String, so it holds raw text rather than a typed model; it is the only field here that
   * is not another model class.
   */
  @JsonProperty("serializationError")
  private String serializationError = null;

  /**
   * Sets the field and returns this, so several payloads can be set in one chained expression.
   */
  public DataPollingTaskResponse marketplaceCatalogResponse(MarketplaceCatalogResponse marketplaceCatalogResponse) {
    this.marketplaceCatalogResponse = marketplaceCatalogResponse;
    return this;
  }

  /**
   * Get marketplaceCatalogResponse
   *
   * @return marketplaceCatalogResponse
   */
  @ApiModelProperty("")
  public MarketplaceCatalogResponse getMarketplaceCatalogResponse() {
    return marketplaceCatalogResponse;
  }

  public void setMarketplaceCatalogResponse(MarketplaceCatalogResponse marketplaceCatalogResponse) {
    this.marketplaceCatalogResponse = marketplaceCatalogResponse;
  }

  public DataPollingTaskResponse providerListingResponse(ProviderListingResponse providerListingResponse) {
    this.providerListingResponse = providerListingResponse;
    return this;
  }

  /**
   * Get providerListingResponse
   *
   * @return providerListingResponse
   */
  @ApiModelProperty("")
  public ProviderListingResponse getProviderListingResponse() {
    return providerListingResponse;
  }

  public void setProviderListingResponse(ProviderListingResponse providerListingResponse) {
    this.providerListingResponse = providerListingResponse;
  }

  public DataPollingTaskResponse listingToSaveRequest(ListingToSaveRequest listingToSaveRequest) {
    this.listingToSaveRequest = listingToSaveRequest;
    return this;
  }

  /**
   * Get listingToSaveRequest
   *
   * @return listingToSaveRequest
   */
  @ApiModelProperty("")
  public ListingToSaveRequest getListingToSaveRequest() {
    return listingToSaveRequest;
  }

  public void setListingToSaveRequest(ListingToSaveRequest listingToSaveRequest) {
    this.listingToSaveRequest = listingToSaveRequest;
  }

  public DataPollingTaskResponse consumerSubscriptionResponse(ConsumerSubscriptionResponse consumerSubscriptionResponse) {
    this.consumerSubscriptionResponse = consumerSubscriptionResponse;
    return this;
  }

  /**
   * Get consumerSubscriptionResponse
   *
   * @return consumerSubscriptionResponse
   */
  @ApiModelProperty("")
  public ConsumerSubscriptionResponse getConsumerSubscriptionResponse() {
    return consumerSubscriptionResponse;
  }

  public void setConsumerSubscriptionResponse(ConsumerSubscriptionResponse consumerSubscriptionResponse) {
    this.consumerSubscriptionResponse = consumerSubscriptionResponse;
  }

  public DataPollingTaskResponse serializationError(String serializationError) {
    this.serializationError = serializationError;
    return this;
  }

  /**
   * This contains the object when it couldn't be parsed by any issue.
   *
   * @return serializationError
   */
  @ApiModelProperty("This contains the object when it couldn't be parsed by any issue.")
  public String getSerializationError() {
    return serializationError;
  }

  public void setSerializationError(String serializationError) {
    this.serializationError = serializationError;
  }

  /**
   * Two tasks are equal only when all five fields match, nulls included; the nested types' own
   * equals decide whether two payloads match.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    DataPollingTaskResponse dataPollingTaskResponse = (DataPollingTaskResponse) o;
    return Objects.equals(this.marketplaceCatalogResponse, dataPollingTaskResponse.marketplaceCatalogResponse) &&
            Objects.equals(this.providerListingResponse, dataPollingTaskResponse.providerListingResponse) &&
            Objects.equals(this.listingToSaveRequest, dataPollingTaskResponse.listingToSaveRequest) &&
            Objects.equals(this.consumerSubscriptionResponse, dataPollingTaskResponse.consumerSubscriptionResponse) &&
            Objects.equals(this.serializationError, dataPollingTaskResponse.serializationError);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same five fields keeps hashCode consistent with equals; each null
    // field adds 0 to the combined hash.
    return Objects.hash(marketplaceCatalogResponse, providerListingResponse, listingToSaveRequest, consumerSubscriptionResponse, serializationError);
  }

  /**
   * Each nested payload prints through its own toString; if that output spans several lines,
   * toIndentedString moves the inner lines four spaces right so the block nests under its field
   * name.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DataPollingTaskResponse {\n");

    sb.append("    marketplaceCatalogResponse: ").append(toIndentedString(marketplaceCatalogResponse)).append("\n");
    sb.append("    providerListingResponse: ").append(toIndentedString(providerListingResponse)).append("\n");
    sb.append("    listingToSaveRequest: ").append(toIndentedString(listingToSaveRequest)).append("\n");
    sb.append("    consumerSubscriptionResponse: ").append(toIndentedString(consumerSubscriptionResponse)).append("\n");
    sb.append("    serializationError: ").append(toIndentedString(serializationError)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first
   * line).
   */
  private String toIndentedString(java.lang.Object o) {
    // An unset payload field prints as the word null.
    if (o == null) {
      return "null";
    }
    // replace acts on every newline, not just the first; e.g. "class X {\n    a: 1\n}" becomes
    // "class X {\n        a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}
