package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.AddIdentityProviderRequest;
import com.here.platform.cli.aaa.authentication.model.CreateIdentityProviderIssuerAttachment;
import com.here.platform.cli.aaa.authentication.model.IdentityProvider;
import com.here.platform.cli.aaa.authentication.model.IdentityProviderIssuerAttachment;
import com.here.platform.cli.aaa.authentication.model.IdentityProviderIssuerAttachmentList;
import com.here.platform.cli.aaa.authentication.model.IdentityProviderList;
import com.here.platform.cli.aaa.authentication.model.UpdateIdentityProviderIssuerAttachmentRequest;
import com.here.platform.cli.aaa.authentication.model.UpdateIdentityProviderRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for identity providers in a realm and for their issuer attachments. Every path uses
 * decodeSlash = false, so an encoded slash inside realm, identityProvider or issuer stays encoded
 * and remains one path segment instead of splitting the URL. The request and correlation IDs are
 * positional String parameters, with xRequestID before xCorrelationID. Swapping the two arguments
 * still compiles but silently swaps the headers. The unannotated model parameter is the JSON body.
 */
public interface ManageIdentityProvidersForARealmApi extends ApiClient.Api {

  /**
   * Add an identity provider to a realm Adds an identity provider to a realm. The response is the
   * same as {@code GET /realms/{realm}/identityProviders/{identityProvider}} for the new identity
   * provider.
   */
  @RequestLine(
      value = "POST /realms/{realm}/identityProviders",
      decodeSlash = false)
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
   * Create an identity provider issuer entity Creates a configuration attachment between an
   * identity provider and an issuer.
   */
  @RequestLine(
      value = "POST /realms/{realm}/identityProviders/{identityProvider}/issuers/{issuer}",
      decodeSlash = false)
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
      CreateIdentityProviderIssuerAttachment createIdentityProviderIssuerAttachmentRequest,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Delete an identity provider from a realm Removes an identity provider from a realm.
   */
  @RequestLine(
      value = "DELETE /realms/{realm}/identityProviders/{identityProvider}",
      decodeSlash = false)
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
   * Removes an identity provider issuer entity Removes the attachment between an identity provider
   * and an issuer.
   */
  @RequestLine(
      value = "DELETE /realms/{realm}/identityProviders/{identityProvider}/issuers/{issuer}",
      decodeSlash = false)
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
   * Get details of an identity provider Gets details of a specific identity provider.
   */
  @RequestLine(
      value = "GET /realms/{realm}/identityProviders/{identityProvider}",
      decodeSlash = false)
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
   * Get details of an identity provider issuer entity Gets details of a specific identity provider
   * issuer attachment.
   */
  @RequestLine(
      value = "GET /realms/{realm}/identityProviders/{identityProvider}/issuers/{issuer}",
      decodeSlash = false)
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
   * List the identity provider issuer attachments Lists the issuer attachments of an identity
   * provider in a realm.
   */
  @RequestLine(
      value =
          "GET /realms/{realm}/identityProviders/{identityProvider}/issuers?pageToken={pageToken}&limit={limit}",
      decodeSlash = false)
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

  /** Note, this is equivalent to the other <code>listIdentityProviderIssuerAttachments</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListIdentityProviderIssuerAttachmentsQueryParams} class that allows for
   * building up this map in a fluent style.
   */
  @RequestLine(
      value =
          "GET /realms/{realm}/identityProviders/{identityProvider}/issuers?pageToken={pageToken}&limit={limit}",
      decodeSlash = false)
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
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * List the identity providers List the identity providers in a realm.
   */
  @RequestLine(
      value = "GET /realms/{realm}/identityProviders?pageToken={pageToken}&limit={limit}",
      decodeSlash = false)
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

  /** Note, this is equivalent to the other <code>listIdentityProviders</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListIdentityProvidersQueryParams} class that allows for
   * building up this map in a fluent style.
   */
  @RequestLine(
      value = "GET /realms/{realm}/identityProviders?pageToken={pageToken}&limit={limit}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  IdentityProviderList listIdentityProviders(
      @Param("realm") String realm,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Update an identity provider Partially updates an identity provider.
   */
  @RequestLine(
      value = "PATCH /realms/{realm}/identityProviders/{identityProvider}",
      decodeSlash = false)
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
   * Update an identity provider issuer attachment Updates configuration specific to an identity
   * provider and an issuer attachment.
   */
  @RequestLine(
      value = "PATCH /realms/{realm}/identityProviders/{identityProvider}/issuers/{issuer}",
      decodeSlash = false)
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

  /**
   * Fluent builder for the query map of listIdentityProviderIssuerAttachments. The map overload is
   * declared encoded = true, so Feign sends the stored values without encoding them again. Each
   * setter therefore passes its value through EncodingUtils.encode before storing it, and a value
   * added with a plain put skips that step. Keys must match the template names pageToken and limit
   * exactly. The serial warning is suppressed because HashMap is Serializable and this subclass
   * declares no serialVersionUID.
   */
  @SuppressWarnings("serial")
  class ListIdentityProviderIssuerAttachmentsQueryParams extends HashMap<String, Object> {

    /**
     * Returns this so calls can be chained. Calling it again replaces the earlier token, since the
     * map keeps one value per key.
     */
    public ListIdentityProviderIssuerAttachmentsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * A limit that is never set is simply absent from the map, and no default is filled in here.
     */
    public ListIdentityProviderIssuerAttachmentsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Same builder pattern for listIdentityProviders. Values are encoded on insertion because the
   * map overload is marked encoded = true, and the keys mirror the template's pageToken and limit.
   */
  @SuppressWarnings("serial")
  class ListIdentityProvidersQueryParams extends HashMap<String, Object> {

    /**
     * A second call overwrites the token set earlier on this map.
     */
    public ListIdentityProvidersQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Stored under the same name as the limit placeholder in the request template, so a renamed
     * key would not fill that slot.
     */
    public ListIdentityProvidersQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
