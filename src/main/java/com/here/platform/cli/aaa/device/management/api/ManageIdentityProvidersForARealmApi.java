package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.EncodingUtils;
import com.here.platform.cli.aaa.device.management.model.AddIdentityProviderRequest;
import com.here.platform.cli.aaa.device.management.model.CreateIdentityProviderIssuerAttachment;
import com.here.platform.cli.aaa.device.management.model.IdentityProvider;
import com.here.platform.cli.aaa.device.management.model.IdentityProviderIssuerAttachment;
import com.here.platform.cli.aaa.device.management.model.IdentityProviderIssuerAttachmentList;
import com.here.platform.cli.aaa.device.management.model.IdentityProviderList;
import com.here.platform.cli.aaa.device.management.model.UpdateIdentityProviderIssuerAttachmentRequest;
import com.here.platform.cli.aaa.device.management.model.UpdateIdentityProviderRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ManageIdentityProvidersForARealmApi extends ApiClient.Api {

  /**
   * Add an identity provider to a Realm
   * Attach the specified identity provider to the realm.
   *
   * @param realm Realm ID (required)
   * @param addIdentityProviderRequest IdentityProviderRequest (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @return IdentityProvider
   */
  @RequestLine(value = "POST /realms/{realm}/identityProviders", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  IdentityProvider addIdentityProvider(
      @Param("realm") String realm,
      AddIdentityProviderRequest addIdentityProviderRequest,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);


  /**
   * Create an issuer attachment
   * Creates an attachment to an issuer.
   *
   * @param realm Realm ID (required)
   * @param identityProvider Identity provider ID (required)
   * @param issuer URI of the Issuer (required)
   * @param createIdentityProviderIssuerAttachment IdentityProviderIssuerAttachment (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @return IdentityProviderIssuerAttachment
   */
  @RequestLine(value = "POST /realms/{realm}/identityProviders/{identityProvider}/issuers/{issuer}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  IdentityProviderIssuerAttachment createIdentityProviderIssuerAttachment(
      @Param("realm") String realm,
      @Param("identityProvider") String identityProvider,
      @Param("issuer") String issuer,
      CreateIdentityProviderIssuerAttachment createIdentityProviderIssuerAttachment,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);


  /**
   * Delete a Realm Identity Provider
   * Removes the identity provider from the realm.
   *
   * @param realm Realm ID (required)
   * @param identityProvider Identity provider ID (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   */
  @RequestLine(value = "DELETE /realms/{realm}/identityProviders/{identityProvider}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  void deleteIdentityProvider(
      @Param("realm") String realm,
      @Param("identityProvider") String identityProvider,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);


  /**
   * Delete an issuer attachment
   * Deletes the issuer attachment.
   *
   * @param realm Realm ID (required)
   * @param identityProvider Identity provider ID (required)
   * @param issuer URI of the Issuer (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   */
  @RequestLine(value = "DELETE /realms/{realm}/identityProviders/{identityProvider}/issuers/{issuer}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  void deleteIdentityProviderIssuerAttachment(
      @Param("realm") String realm,
      @Param("identityProvider") String identityProvider,
      @Param("issuer") String issuer,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);


  /**
   * Get an identity provider
   * Returns an identity provider attached to a realm.
   *
   * @param realm Realm ID (required)
   * @param identityProvider Identity provider ID (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @return IdentityProvider
   */
  @RequestLine(value = "GET /realms/{realm}/identityProviders/{identityProvider}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  IdentityProvider getIdentityProvider(
      @Param("realm") String realm,
      @Param("identityProvider") String identityProvider,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);


  /**
   * Retrieve an issuer attachment
   * Returns the meta info of the issuer attachment.
   *
   * @param realm Realm ID (required)
   * @param identityProvider Identity provider ID (required)
   * @param issuer URI of the Issuer (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @return IdentityProviderIssuerAttachment
   */
  @RequestLine(value = "GET /realms/{realm}/identityProviders/{identityProvider}/issuers/{issuer}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  IdentityProviderIssuerAttachment getIdentityProviderIssuerAttachment(
      @Param("realm") String realm,
      @Param("identityProvider") String identityProvider,
      @Param("issuer") String issuer,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);


  /**
   * List all issuer attachments of an identity provider
   * Retrieves a list of issuer attachments.
   *
   * @param realm Realm ID (required)
   * @param identityProvider Identity provider ID (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param pageToken Continuation Token
   * @param limit Limits the number of records per page
   * @return IdentityProviderIssuerAttachmentList
   */
  @RequestLine(value = "GET /realms/{realm}/identityProviders/{identityProvider}/issuers?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  IdentityProviderIssuerAttachmentList listIdentityProviderIssuerAttachments(
      @Param("realm") String realm,
      @Param("identityProvider") String identityProvider,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("pageToken") String pageToken,
      @Param("limit") Integer limit);

  /**
   * List all issuer attachments of an identity provider
   * Retrieves a list of issuer attachments.
   *
   * Note, this is equivalent to <code>listIdentityProviderIssuerAttachments</code> with <code>ListIdentityProviderIssuerAttachmentsQueryParams</code>. See the other <code>listIdentityProviderIssuerAttachments</code> method for more documentation.
   *
   * @param realm Realm ID (required)
   * @param identityProvider Identity provider ID (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param queryParams Map of already encoded query parameters
   */
  @RequestLine(value = "GET /realms/{realm}/identityProviders/{identityProvider}/issuers?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  IdentityProviderIssuerAttachmentList listIdentityProviderIssuerAttachments(
      @Param("realm") String realm,
      @Param("identityProvider") String identityProvider,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * List all identity providers attached to a Realm
   * Retrieves the list of attached identity providers.
   *
   * @param realm Realm ID (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param pageToken Continuation Token
   * @param limit Limits the number of records per page
   * @return IdentityProviderList
   */
  @RequestLine(value = "GET /realms/{realm}/identityProviders?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  IdentityProviderList listIdentityProviders(
      @Param("realm") String realm,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("pageToken") String pageToken,
      @Param("limit") Integer limit);

  /**
   * List all identity providers attached to a Realm
   * Retrieves the list of attached identity providers.
   *
   * Note, this is equivalent to <code>listIdentityProviders</code> with <code>ListIdentityProvidersQueryParams</code>. See the other <code>listIdentityProviders</code> method for more documentation.
   *
   * @param realm Realm ID (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param queryParams Map of already encoded query parameters
   */
  @RequestLine(value = "GET /realms/{realm}/identityProviders?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  IdentityProviderList listIdentityProviders(
      @Param("realm") String realm,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Update fields on an identity provider
   * Updates specified field(s) of an identity provider.
   *
   * @param realm Realm ID (required)
   * @param identityProvider Identity provider ID (required)
   * @param updateIdentityProviderRequest  (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @return IdentityProvider
   */
  @RequestLine(value = "PATCH /realms/{realm}/identityProviders/{identityProvider}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  IdentityProvider updateIdentityProvider(
      @Param("realm") String realm,
      @Param("identityProvider") String identityProvider,
      UpdateIdentityProviderRequest updateIdentityProviderRequest,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);


  /**
   * Update fields on an issuer attachment
   * Updates specified field(s) on an issuer attachment.
   *
   * @param realm Realm ID (required)
   * @param identityProvider Identity provider ID (required)
   * @param issuer URI of the Issuer (required)
   * @param updateIdentityProviderIssuerAttachmentRequest  (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @return IdentityProviderIssuerAttachment
   */
  @RequestLine(value = "PATCH /realms/{realm}/identityProviders/{identityProvider}/issuers/{issuer}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  IdentityProviderIssuerAttachment updateIdentityProviderIssuerAttachment(
      @Param("realm") String realm,
      @Param("identityProvider") String identityProvider,
      @Param("issuer") String issuer,
      UpdateIdentityProviderIssuerAttachmentRequest updateIdentityProviderIssuerAttachmentRequest,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);


  @SuppressWarnings("serial")
  static class ListIdentityProviderIssuerAttachmentsQueryParams extends HashMap<String, Object> {
    public ListIdentityProviderIssuerAttachmentsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }public ListIdentityProviderIssuerAttachmentsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  @SuppressWarnings("serial")
  static class ListIdentityProvidersQueryParams extends HashMap<String, Object> {
    public ListIdentityProvidersQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }public ListIdentityProvidersQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
