/*
 * Stand-in for the sign-in library's HttpProvider (the maker's library is not used): the HTTP
 * transport through which a token endpoint is called.
 */
package com.here.account.http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface HttpProvider extends Closeable {

  HttpRequest getRequest(HttpRequestAuthorizer httpRequestAuthorizer, String method, String url,
      String requestBodyJson);

  HttpRequest getRequest(HttpRequestAuthorizer httpRequestAuthorizer, String method, String url,
      Map<String, List<String>> formParams);

  HttpResponse execute(HttpRequest httpRequest) throws HttpException, IOException;

  interface HttpRequest {
    void addAuthorizationHeader(String value);
  }

  interface HttpResponse {
    int getStatusCode();

    long getContentLength();

    InputStream getResponseBody() throws IOException;
  }

  /** Adds the Authorization header of a request, e.g. an OAuth 1.0 signature. */
  interface HttpRequestAuthorizer {
    void authorize(HttpRequest httpRequest, String method, String url,
        Map<String, List<String>> formParams);
  }
}
