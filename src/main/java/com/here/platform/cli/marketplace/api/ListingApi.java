package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.EncodingUtils;
import com.here.platform.cli.marketplace.model.ConsumerListingResponse;
import com.here.platform.cli.marketplace.model.CreateInviteRequest;
import com.here.platform.cli.marketplace.model.ListingToSaveRequest;
import com.here.platform.cli.marketplace.model.PaginatedConsumerListingResponse;
import com.here.platform.cli.marketplace.model.PaginatedProviderListingResponse;
import com.here.platform.cli.marketplace.model.ProviderListingResponse;
import com.here.platform.cli.marketplace.model.ShareListingDetailsWithConsumerRequest;
import com.here.platform.cli.marketplace.model.SingleTaskResponse;
import com.here.platform.cli.marketplace.model.SubscriptionInvite;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ListingApi extends ApiClient.Api {


  /**
   * 
   * Allow consumer to have the provider publish their full subscription details.
   * The consumer needs to publish own details and provider needs to grant access such that the consumer and provider have access
to their subscription id&#39;s to identify the subscription.

   * @param listingHrn  (required)
   * @param shareListingDetailsWithConsumerRequest ShareListingDetailsWithConsumerRequest (required)
   * @return SingleTaskResponse
   */
  @RequestLine("POST /listings/{listingHrn}/access")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  SingleTaskResponse accessRequestedByConsumerToCreateSubscription(@Param("listingHrn") String listingHrn, ShareListingDetailsWithConsumerRequest shareListingDetailsWithConsumerRequest);
  
  /**
   * 
   * Create Listing
   * Create Listing
   * @param listingToSaveRequest ListingToSaveRequest (required)
   * @return SingleTaskResponse
   */
  @RequestLine("POST /listings")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  SingleTaskResponse createListing(ListingToSaveRequest listingToSaveRequest);
  
  /**
   * 
   * Invite consumers to subscribe to a listing
   * Invite consumers to subscribe to a listing without access entitlement of HRN or id needed.
   * @param createInviteRequest CreateInviteRequest (required)
   * @return List&lt;SubscriptionInvite&gt;
   */
  @RequestLine("POST /listings/invites")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  List<SubscriptionInvite> createSubscriptionInvite(CreateInviteRequest createInviteRequest);
  
  /**
   * 
   * Delete Listing
   * Delete Listing
   * @param listingHrn  (required)
   */
  @RequestLine("DELETE /listings/{listingHrn}")
  @Headers({
    "Accept: application/json",
  })
  void deleteListing(@Param("listingHrn") String listingHrn);
  
  /**
   * 
   * Delete a pending invite
   * Delete a pending invitation
   * @param inviteId  (required)
   */
  @RequestLine("DELETE /listings/invites/{inviteId}")
  @Headers({
    "Accept: application/json",
  })
  void deleteSubscriptionInvite(@Param("inviteId") String inviteId);
  
  /**
   * 
   * Get listing as Consumer
   * Get publicly available Listing details to Consumers
   * @param listingHrn  (required)
   * @return ConsumerListingResponse
   */
  @RequestLine("GET /listings/{listingHrn}/asConsumer")
  @Headers({
    "Accept: application/json",
  })
  ConsumerListingResponse getListingAsConsumer(@Param("listingHrn") String listingHrn);
  
  /**
   * 
   * Get listing as Provider
   * Get listing as Provider
   * @param listingHrn  (required)
   * @return ProviderListingResponse
   */
  @RequestLine("GET /listings/{listingHrn}/asProvider")
  @Headers({
    "Accept: application/json",
  })
  ProviderListingResponse getListingAsProvider(@Param("listingHrn") String listingHrn);

  /**
   * 
   * Get a list of all Listings as Consumer with search and pagination functionality
   * Get a paged list of all Listings as consumer
   * @param offset Offset of the search page. (optional)
   * @param limit Number of items on the search result page. (optional)
   * @param details Level of details for search objects. (optional)
   * @param q Search query (optional)
   * @param keyTerms Search criteria for key terms (optional)
   * @param resources Resources the user has access to (optional)
   * @return PaginatedConsumerListingResponse
   */
  @RequestLine("GET /listings/asConsumer?offset={offset}&limit={limit}&details={details}&q={q}&keyTerms={keyTerms}&resources={resources}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedConsumerListingResponse getListingsAsConsumer(@Param("offset") Integer offset, @Param("limit") Integer limit, @Param("details") String details, @Param("q") Object q, @Param("keyTerms") List<String> keyTerms, @Param("resources") String resources);

  /**
   * 
   * Get a list of all Listings as Consumer
   * Get a paged list of all Listings as consumer
   * Note, this is equivalent to the other <code>getListingsAsConsumer</code> method,
   * but with the query parameters collected into a single <code>Map</code> parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListingApi.GetListingsAsConsumerQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param offset Offset of the search page. (optional)
   * @param limit Number of items on the search result page. (optional)
   * @param details Level of details for search objects. (optional)
   * @param q Search query (optional)
   * @param keyTerms Search criteria for key terms (optional)
   * @param resources Resources the user has access to (optional)
   * @return PaginatedConsumerListingResponse
   */
  @RequestLine("GET /listings/asConsumer?offset={offset}&limit={limit}&details={details}&q={q}&keyTerms={keyTerms}&resources={resources}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedConsumerListingResponse getListingsAsConsumer(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * 
   * Get a list of all Listings as Provider
   * Get a list of all Listings as provider where all user or group provider access is granted for HRN
   * @param offset Offset of the search page. (optional)
   * @param limit Number of items on the search result page. (optional)
   * @param details Level of details for search objects. (optional)
   * @param q Search query (optional)
   * @param states Search state of listing (optional)
   * @param resources Resources the user has access to (optional)
   * @param types Type of listing. (optional)
   * @return PaginatedProviderListingResponse
   */
  @RequestLine("GET /listings/asProvider?offset={offset}&limit={limit}&details={details}&q={q}&states={states}&resources={resources}&types={types}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedProviderListingResponse getListingsAsProvider(@Param("offset") Integer offset, @Param("limit") Integer limit, @Param("details") String details, @Param("q") Object q, @Param("states") String states, @Param("resources") String resources, @Param("types") String types);

  /**
   * 
   * Get a list of all Listings as Provider
   * Get a list of all Listings as provider where all user or group provider access is granted for HRN
   * Note, this is equivalent to the other <code>getListingsAsProvider</code> method,
   * but with the query parameters collected into a single <code>Map</code> parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListingApi.GetListingsAsProviderQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param offset Offset of the search page. (optional)
   * @param limit Number of items on the search result page. (optional)
   * @param details Level of details for search objects. (optional)
   * @param q Search query (optional)
   * @param states Search state of listing (optional)
   * @param resources Resources the user has access to (optional)
   * @param types Type of listing. (optional)
   * @return PaginatedProviderListingResponse
   */
  @RequestLine("GET /listings/asProvider?offset={offset}&limit={limit}&details={details}&q={q}&states={states}&resources={resources}&types={types}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedProviderListingResponse getListingsAsProvider(@QueryMap(encoded=true) Map<String, Object> queryParams);
  
  /**
   * 
   * Used by Consumer to indicate Listing invite has been clicked.
   * Used by Consumer to indicate Listing invite has been clicked.
   * @param inviteId  (required)
   * @return ConsumerListingResponse
   */
  @RequestLine("POST /listings/invites/{inviteId}/clicked")
  @Headers({
    "Accept: application/json",
  })
  ConsumerListingResponse subscriptionInviteClicked(@Param("inviteId") String inviteId);
  
  /**
   * 
   * Update Listing
   * Update Listing
   * @param listingHrn  (required)
   * @param listingToSaveRequest ListingToSaveRequest (required)
   * @return SingleTaskResponse
   */
  @RequestLine("PUT /listings/{listingHrn}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  SingleTaskResponse updateListing(@Param("listingHrn") String listingHrn, ListingToSaveRequest listingToSaveRequest);
  
  /**
   * Builds the query map for the map form of getListingsAsConsumer. Keys equal the query names in
   * the request line. The map is declared encoded=true, so Feign does not encode these values
   * again, and every setter must store the encoded form. A repeated call to a setter replaces the
   * earlier value, because HashMap.put overwrites. Setters that are never called leave their key
   * out entirely.
   */
  @SuppressWarnings("serial")
  static class GetListingsAsConsumerQueryParams extends HashMap<String, Object> {
    /**
     * Offset and limit are both optional and independent; setting one does not set the other.
     */
    public GetListingsAsConsumerQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }
    
    public GetListingsAsConsumerQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    
    public GetListingsAsConsumerQueryParams details(final String value) {
      put("details", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * q accepts any Object, matching the Object type of q in the typed form, and is encoded like
     * the single values.
     */
    public GetListingsAsConsumerQueryParams q(final Object value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * keyTerms is the only list-valued parameter in this class.
     */
    public GetListingsAsConsumerQueryParams keyTerms(final List<String> value) {
      // It goes through encodeCollection with the "multi" format instead of encode. A second call
      // replaces the whole list rather than adding to it.
      put("keyTerms", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
    
    public GetListingsAsConsumerQueryParams resources(final String value) {
      put("resources", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builds the query map for the map form of getListingsAsProvider. It follows the same rules as
   * the consumer builder: the keys are the wire names, values are stored encoded, and the last
   * call wins. Here states and types stand where the consumer search has keyTerms. Both are single
   * strings, so no collection format applies.
   */
  @SuppressWarnings("serial")
  static class GetListingsAsProviderQueryParams extends HashMap<String, Object> {
    public GetListingsAsProviderQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }
    
    public GetListingsAsProviderQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    
    public GetListingsAsProviderQueryParams details(final String value) {
      put("details", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * q is typed Object here as well, so it matches the typed getListingsAsProvider signature.
     */
    public GetListingsAsProviderQueryParams q(final Object value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }
    
    public GetListingsAsProviderQueryParams states(final String value) {
      put("states", EncodingUtils.encode(value));
      return this;
    }
    
    public GetListingsAsProviderQueryParams resources(final String value) {
      put("resources", EncodingUtils.encode(value));
      return this;
    }
    
    public GetListingsAsProviderQueryParams types(final String value) {
      put("types", EncodingUtils.encode(value));
      return this;
    }
  }
}
