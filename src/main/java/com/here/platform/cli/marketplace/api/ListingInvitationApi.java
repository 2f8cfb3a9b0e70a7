/*
 * Declares a Feign client interface whose one call fetches the invites for a listing, turning the
 * given HRN into the request path.
 */
package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.InviteResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.List;

public interface ListingInvitationApi extends ApiClient.Api {


  /**
   * 
   * Get invites for HRN
   * Get invites.
   * @param listingHrn  (required)
   * @return List&lt;InviteResponse&gt;
   */
  @RequestLine("GET /listings/{listingHrn}/invites")
  @Headers({
    "Accept: application/json",
  })
  List<InviteResponse> getInvites(@Param("listingHrn") String listingHrn);
  
}
