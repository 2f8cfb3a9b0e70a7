/*
 * Feign interceptor that adds the User-Agent header from AppInfo to each outgoing request; the
 * value is read once per interceptor instance.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.AppInfo;

import feign.RequestInterceptor;
import feign.RequestTemplate;

class UserAgentInterceptor implements RequestInterceptor {

  private String userAgent = AppInfo.getUserAgent();

  @Override
  public void apply(final RequestTemplate requestTemplate) {
    requestTemplate.header("User-Agent", userAgent);
  }
}
