/*
 * Stand-in for the sign-in library's ApacheHttpClientProvider: an HttpProvider over Apache
 * HttpClient, without a proxy.
 */
package com.here.account.http.apache;

import com.here.account.http.HttpConstants;
import com.here.account.http.HttpException;
import com.here.account.http.HttpProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;

public class ApacheHttpClientProvider implements HttpProvider {

  private final CloseableHttpClient httpClient;

  private ApacheHttpClientProvider(CloseableHttpClient httpClient) {
    this.httpClient = httpClient;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public HttpRequest getRequest(HttpRequestAuthorizer httpRequestAuthorizer, String method,
      String url, String requestBodyJson) {
    RequestBuilder builder = RequestBuilder.create(method).setUri(url);
    if (requestBodyJson != null) {
      builder.setEntity(new StringEntity(requestBodyJson, ContentType.APPLICATION_JSON));
    }
    return authorized(httpRequestAuthorizer, builder, method, url, null);
  }

  @Override
  public HttpRequest getRequest(HttpRequestAuthorizer httpRequestAuthorizer, String method,
      String url, Map<String, List<String>> formParams) {
    List<NameValuePair> pairs = new ArrayList<>();
    formParams.forEach((name, values) -> values.forEach(v -> pairs.add(new BasicNameValuePair(name, v))));
    RequestBuilder builder = RequestBuilder.create(method).setUri(url)
        .setEntity(new UrlEncodedFormEntity(pairs, HttpConstants.ENCODING_CHARSET));
    return authorized(httpRequestAuthorizer, builder, method, url, formParams);
  }

  private HttpRequest authorized(HttpRequestAuthorizer authorizer, RequestBuilder builder,
      String method, String url, Map<String, List<String>> formParams) {
    ApacheRequest request = new ApacheRequest(builder);
    authorizer.authorize(request, method, url, formParams);
    return request;
  }

  @Override
  public HttpResponse execute(HttpRequest httpRequest) throws HttpException, IOException {
    HttpUriRequest request = ((ApacheRequest) httpRequest).builder.build();
    final org.apache.http.HttpResponse response;
    try {
      response = httpClient.execute(request);
    } catch (ClientProtocolException e) {
      throw new HttpException("HTTP call to " + request.getURI() + " failed: " + e, e);
    }
    return new HttpResponse() {
      @Override
      public int getStatusCode() {
        return response.getStatusLine().getStatusCode();
      }

      @Override
      public long getContentLength() {
        HttpEntity entity = response.getEntity();
        return entity != null ? entity.getContentLength() : 0L;
      }

      @Override
      public InputStream getResponseBody() throws IOException {
        HttpEntity entity = response.getEntity();
        return entity != null ? entity.getContent() : null;
      }
    };
  }

  @Override
  public void close() throws IOException {
    httpClient.close();
  }

  private static class ApacheRequest implements HttpRequest {
    private final RequestBuilder builder;

    private ApacheRequest(RequestBuilder builder) {
      this.builder = builder;
    }

    @Override
    public void addAuthorizationHeader(String value) {
      builder.addHeader("Authorization", value);
    }
  }

  public static class Builder {
    private int requestTimeoutInMs = 5000;

    private Builder() {
    }

    public Builder setRequestTimeoutInMs(int requestTimeoutInMs) {
      this.requestTimeoutInMs = requestTimeoutInMs;
      return this;
    }

    public HttpProvider build() {
      RequestConfig config = RequestConfig.custom()
          .setConnectTimeout(requestTimeoutInMs)
          .setSocketTimeout(requestTimeoutInMs)
          .build();
      return new ApacheHttpClientProvider(
          HttpClients.custom().setDefaultRequestConfig(config).build());
    }
  }
}
