package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.AppIdentityProviderAttachment;
import com.here.platform.cli.aaa.authentication.model.AppIdentityProviderAttachmentList;
import com.here.platform.cli.aaa.authentication.model.CreateAppIdentityProviderAttachmentRequest;
import com.here.platform.cli.aaa.authentication.model.UpdateAppIdentityProviderAttachmentRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for identity providers attached to an app. Unlike the realm client, create, get,
 * list and update all take a fields query value. Each of them has an overload in which a query map
 * replaces the positional fields, pageToken and limit values. decodeSlash = false keeps an encoded
 * slash inside app or identityProvider from becoming a path separator. The header IDs are plain
 * Strings in the order xRequestID, then xCorrelationID, so a swap would not be caught by the
 * compiler.
 */
public interface ManageIdentityProvidersForAnAppApi extends ApiClient.Api {

  /**
   * Add an identity provider to an app Adds an identity provider to an app.
   */
  @RequestLine(
      value =
          "POST /apps/{app}/identityProviders/{identityProvider}?fields={fields}",
      decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachment createAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      CreateAppIdentityProviderAttachmentRequest createAppIdentityProviderAttachmentRequest,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("fields") String fields);

  /** Note, this is equivalent to the other <code>createAppIdentityProviderAttachment</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link CreateAppIdentityProviderAttachmentQueryParams} class that allows for
   * building up this map in a fluent style.
   */
  @RequestLine(
      value =
          "POST /apps/{app}/identityProviders/{identityProvider}?fields={fields}",
      decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachment createAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      CreateAppIdentityProviderAttachmentRequest createAppIdentityProviderAttachmentRequest,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Delete an identity provider from an App Removes an identity provider from an app.
   */
  @RequestLine(
      value = "DELETE /apps/{app}/identityProviders/{identityProvider}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  void deleteAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get configuration specific to an identity provider and app entity Gets details of a specific
   * Identity Provider entity on an App.
   */
  @RequestLine(
      value = "GET /apps/{app}/identityProviders/{identityProvider}?fields={fields}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachment getAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("fields") String fields);

  /** Note, this is equivalent to the other <code>getAppIdentityProviderAttachment</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetAppIdentityProviderAttachmentQueryParams} class that allows for
   * building up this map in a fluent style.
   */
  @RequestLine(
      value = "GET /apps/{app}/identityProviders/{identityProvider}?fields={fields}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachment getAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * List the identity providers of an app List the identity providers of an app.
   */
  @RequestLine(
      value =
          "GET /apps/{app}/identityProviders?pageToken={pageToken}&limit={limit}&fields={fields}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachmentList listAppIdentityProviders(
      @Param("app") String app,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("pageToken") String pageToken,
      @Param("limit") Integer limit,
      @Param("fields") String fields);

  /** Note, this is equivalent to the other <code>listAppIdentityProviders</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListAppIdentityProvidersQueryParams} class that allows for
   * building up this map in a fluent style.
   */
  @RequestLine(
      value =
          "GET /apps/{app}/identityProviders?pageToken={pageToken}&limit={limit}&fields={fields}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachmentList listAppIdentityProviders(
      @Param("app") String app,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Update configuration specific to an identity provider and App Updates configuration specific to
   * an Identity Provider attachment on the App.
   */
  @RequestLine(
      value = "PATCH /apps/{app}/identityProviders/{identityProvider}?fields={fields}",
      decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachment updateAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      UpdateAppIdentityProviderAttachmentRequest updateAppIdentityProviderAttachmentRequest,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("fields") String fields);

  /** Note, this is equivalent to the other <code>updateAppIdentityProviderAttachment</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link UpdateAppIdentityProviderAttachmentQueryParams} class that allows for
   * building up this map in a fluent style.
   */
  @RequestLine(
      value = "PATCH /apps/{app}/identityProviders/{identityProvider}?fields={fields}",
      decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachment updateAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      UpdateAppIdentityProviderAttachmentRequest updateAppIdentityProviderAttachmentRequest,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);


  /**
   * Query map for createAppIdentityProviderAttachment, which supports only fields. The map
   * overload is declared encoded = true, so the value is encoded here before storage and Feign
   * adds no second round of encoding.
   */
  @SuppressWarnings("serial")
  class CreateAppIdentityProviderAttachmentQueryParams extends HashMap<String, Object> {

    /**
     * Returns this for chaining. Repeated calls keep only the last value.
     */
    public CreateAppIdentityProviderAttachmentQueryParams fields(final String value) {
      put("fields", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for getAppIdentityProviderAttachment. Like the create map it carries only fields,
   * encoded on insertion because the overload is declared encoded = true.
   */
  @SuppressWarnings("serial")
  class GetAppIdentityProviderAttachmentQueryParams extends HashMap<String, Object> {

    /**
     * A later call replaces an earlier fields value, since the map holds one entry per key.
     */
    public GetAppIdentityProviderAttachmentQueryParams fields(final String value) {
      put("fields", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for listAppIdentityProviders, with pageToken, limit and fields. Each key is stored
   * once, so the last call for a key wins. Keys left unset are absent rather than empty.
   */
  @SuppressWarnings("serial")
  class ListAppIdentityProvidersQueryParams extends HashMap<String, Object> {

    /**
     * Encoded on insertion, because the map overload sends values as they are stored.
     */
    public ListAppIdentityProvidersQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    public ListAppIdentityProvidersQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Uses the same fields key as the create, get and update maps, matching the fields placeholder
     * in the list template.
     */
    public ListAppIdentityProvidersQueryParams fields(final String value) {
      put("fields", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for updateAppIdentityProviderAttachment, which carries only fields. The value is
   * encoded before storage for the same encoded = true reason as the other maps.
   */
  @SuppressWarnings("serial")
  class UpdateAppIdentityProviderAttachmentQueryParams extends HashMap<String, Object> {

    public UpdateAppIdentityProviderAttachmentQueryParams fields(final String value) {
      put("fields", EncodingUtils.encode(value));
      return this;
    }
  }
}
