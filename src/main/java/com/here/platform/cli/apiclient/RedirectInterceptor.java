/*
 * An OkHttp interceptor that handles one redirect itself. It passes the request on, and if the
 * answer is a redirect it rebuilds the request for the Location target. The rebuilt request keeps
 * the method, body, headers and cache control, and drops Authorization when the origin changes. It
 * then logs the new request at debug level and returns the response to that single follow-up.
 */
package com.here.platform.cli.apiclient;

import java.io.IOException;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RedirectInterceptor implements Interceptor {

  private static final Logger LOGGER = LogManager.getLogger(RedirectInterceptor.class);

  @Override
  public Response intercept(final Chain chain) throws IOException {

    Request request = chain.request();
    // The original request goes out unchanged; only its response decides whether a follow-up is
    // needed.
    Response response = chain.proceed(request);

    // OkHttp's isRedirect is true for 300, 301, 302, 303, 307 and 308; any other status is
    // returned untouched.
    if (response.isRedirect()) {
      String requestMethod = request.method();
      Headers requestHeaders = request.headers();
      RequestBody requestBody = request.body();
      CacheControl cacheControl = request.cacheControl();

      // When the Location header appears more than once, only its last value is used.
      Optional<String> location = Optional.ofNullable(response.headers().get("Location"));

      // Built up front, but only thrown when Location is missing.
      String errorMessage = String.format(
          "No Location header found during redirect handling for the following request: %s %s",
          System.lineSeparator(), request.toString());

      // A missing Location throws RuntimeException with the request text. A relative Location
      // is resolved against the request URL. Method and body are kept, so a POST stays a
      // POST with the same body.
      Request redirect = new Request.Builder().url(Objects.requireNonNull(request.url().resolve(
          location.orElseThrow(() -> new RuntimeException(errorMessage))), "Invalid Location header"))
          .method(requestMethod, requestBody)
          .headers(requestHeaders)
          .cacheControl(cacheControl)
          .build();

      // credentials are only forwarded to the origin they were issued for
      if (!isSameOrigin(request.url(), redirect.url())) {
        redirect = redirect.newBuilder().removeHeader("Authorization").build();
      }

      // Logging happens after the Authorization header may have been removed, so the logged
      // headers match what is actually sent.
      writeLogs(response, redirect);

      // Frees the first response's body and connection before the follow-up is sent.
      response.close();
      // The follow-up only passes through the interceptors after this one, so a second redirect is
      // returned to the caller without being handled here.
      return chain.proceed(redirect);

    } else {
      return response;
    }
  }

  private static boolean isSameOrigin(final HttpUrl original, final HttpUrl target) {
    return original.scheme().equals(target.scheme())
        && original.host().equals(target.host())
        && original.port() == target.port();
  }

  private static void writeLogs(final Response response, final Request redirect)
      throws IOException {
    // The status line of the redirect response is logged first.
    LOGGER.debug(response.toString());
    LOGGER.debug("Redirection has been initiated");
    LOGGER.debug(String.format("---> %s %s", redirect.method(), redirect.url()));

    // redirect.header(name) returns only the last value of a repeated header, so headers with
    // several values are logged with one value.
    Set<String> names = redirect.headers().names();
    // credentials are masked so they do not end up in the log
    names.forEach(name -> LOGGER.debug(String.format("%s: %s", name,
        "Authorization".equalsIgnoreCase(name) ? "***" : redirect.header(name))));

    if (Objects.nonNull(redirect.body())) {
      // The body is written into an in-memory buffer just for logging; chain.proceed then writes
      // it again when it sends the request.
      Buffer buffer = new Buffer();
      redirect.body().writeTo(buffer);
      LOGGER.debug("Request body: " + buffer.toString());
    }
  }
}
