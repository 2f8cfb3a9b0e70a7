/*
 * Feign interface with a single request, GET /app/me, whose JSON response is decoded into
 * AdditionalResponseAttrs.
 */
package com.here.platform.cli.commands.group.member;

import com.here.platform.cli.aaa.selfservice.ApiClient;
import com.here.platform.cli.aaa.selfservice.model.AdditionalResponseAttrs;

import feign.Headers;
import feign.RequestLine;

public interface AppRegistrationApi extends ApiClient.Api {

  /**
   * Sends only an Accept header, with no body or parameters.
   */
  @RequestLine("GET /app/me")
  @Headers({
    "Accept: application/json",
  })
  AdditionalResponseAttrs introspectApp();
}
