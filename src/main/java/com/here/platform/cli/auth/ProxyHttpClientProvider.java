/*
 * Adapts the Apache HttpClient to the HttpProvider interface and can route each request through a
 * configured proxy. Callers obtain an instance through builder(), which fixes the timeouts and
 * creates a client owned by the provider. They then call getRequest to build a request and pass
 * that same request object to execute. getRequest creates the Apache request from the method name,
 * applies the proxy, lets the supplied authorizer act on it, and then attaches a form or JSON
 * body. close releases the client only when the provider owns it.
 */
package com.here.platform.cli.auth;

import com.here.account.http.HttpConstants;
import com.here.account.http.HttpException;
import com.here.account.http.HttpProvider;
import com.here.platform.cli.config.Proxy;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.Configurable;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpOptions;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpTrace;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HttpContext;

public class ProxyHttpClientProvider implements HttpProvider {

  /**
   * Shared by every request this provider executes; doCloseHttpClient records whether the provider
   * owns the client and closes it.
   */
  private final CloseableHttpClient httpClient;
  private final boolean doCloseHttpClient;
  /**
   * When null, requests use the client's default routing; otherwise every request built by
   * getRequest is sent through this host and port.
   */
  private Proxy proxy;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the appropriate org.apache.http request object (GET, POST, ...) for the URL.
   *
   * @param method the HttpMethod name
   * @param url the URL
   * @param requestBodyJson JSON request body (not used here)
   * @return the request
   */
  private HttpRequestBase getRequestNoAuth(
      final String method,
      final String url,
      final String requestBodyJson,
      final Map<String, List<String>> formParams) {
    // Syntax errors in the URL become IllegalArgumentException, with the URISyntaxException as the
    // cause.
    final URI uri;
    try {
      uri = new URI(url);
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException("Malformed URL: " + e, e);
    }

    final HttpRequestBase apacheRequest;
    // Method names are matched exactly and case-sensitively, so 'get' or any verb outside these
    // eight throws IllegalArgumentException. Only the request line is built here; the callers add
    // the proxy, headers and body.
    if (method.equals("GET")) {
      apacheRequest = new HttpGet(uri);
    } else if (method.equals("POST")) {
      apacheRequest = new HttpPost(uri);
    } else if (method.equals("PUT")) {
      apacheRequest = new HttpPut(uri);
    } else if (method.equals("DELETE")) {
      apacheRequest = new HttpDelete(uri);
    } else if (method.equals("HEAD")) {
      apacheRequest = new HttpHead(uri);
    } else if (method.equals("OPTIONS")) {
      apacheRequest = new HttpOptions(uri);
    } else if (method.equals("TRACE")) {
      apacheRequest = new HttpTrace(uri);
    } else if (method.equals("PATCH")) {
      apacheRequest = new HttpPatch(uri);
    } else {
      throw new IllegalArgumentException("No support for request method=" + method);
    }
    return apacheRequest;
  }

  /**
   * Adds an appropriately formatted payload to apacheRequest if necessary.
   *
   * @param requestBodyJson JSON request body, used when no form parameters are given
   * @param method the HttpMethod name
   * @param apacheRequest the request to which to add a payload
   */
  private void addApacheRequestEntity(
      final HttpRequestBase apacheRequest,
      final String method,
      final String requestBodyJson,
      final Map<String, List<String>> formParams) {
    // Only entity-enclosing requests (POST, PUT and PATCH among the types built here) can carry a
    // body; for other methods this stays null, and any supplied form or JSON body triggers
    // IllegalArgumentException.
    final HttpEntityEnclosingRequestBase apacheRequestSupportsEntity =
        apacheRequest instanceof HttpEntityEnclosingRequestBase
            ? (HttpEntityEnclosingRequestBase) apacheRequest
            : null;
    // format request entity to add to request
    if (null != formParams && formParams.size() > 0) {
      if (null == apacheRequestSupportsEntity) {
        throw new IllegalArgumentException("No formParams permitted for method " + method);
      }
      apacheRequestSupportsEntity.addHeader(
          "Content-Type", "application/x-www-form-urlencoded");
      final List<NameValuePair> parameters = new ArrayList<>();
      for (Iterator<Map.Entry<String, List<String>>> iterator = formParams.entrySet().iterator();
          iterator.hasNext();
          ) {
        Map.Entry<String, List<String>> entry = iterator.next();
        String key = entry.getKey();
        List<String> valueList = entry.getValue();
        // Only the first value of each key is sent, and entries with a null key, a null or empty
        // value list, or a null first value are skipped; e.g. {a=[1, 2], b=[]} encodes as a=1.
        if (null != key && null != valueList && valueList.size() > 0) {
          String value = valueList.get(0);
          if (null != value) {
            NameValuePair nameValuePair = new BasicNameValuePair(key, value);
            parameters.add(nameValuePair);
          }
        }
      }

      // The collected pairs are URL-encoded with the charset defined by the library's
      // HttpConstants.
      final HttpEntity entity =
          new UrlEncodedFormEntity(parameters, HttpConstants.ENCODING_CHARSET);
      apacheRequestSupportsEntity.setEntity(entity);
    } else if (null != requestBodyJson) {
      if (null == apacheRequestSupportsEntity) {
        throw new IllegalArgumentException("No JSON request body permitted for method " + method);
      }
      apacheRequestSupportsEntity.addHeader(
          "Content-Type", "application/json");

      // Content length comes from the encoded byte count, not the string length, so multi-byte
      // characters are counted correctly.
      byte[] bodyBytes = requestBodyJson.getBytes(HttpConstants.ENCODING_CHARSET);
      if (null != bodyBytes) {
        final BasicHttpEntity entity = new BasicHttpEntity();
        entity.setContent(new ByteArrayInputStream(bodyBytes));
        entity.setContentLength(bodyBytes.length);
        apacheRequestSupportsEntity.setEntity(entity);
      }
    }
  }

  @Override
  public HttpRequest getRequest(
      final HttpRequestAuthorizer httpRequestAuthorizer,
      final String method,
      final String url,
      final String requestBodyJson) {
    // Builds the bare request; the JSON body is attached only after authorization below.
    final HttpRequestBase apacheRequest = getRequestNoAuth(method, url, requestBodyJson, null);
    // Configure the request
    if (proxy != null) {

      // A per-request config replaces the client's default, so the client's own config is copied
      // first when the client exposes one, keeping its timeouts, and only the proxy is added;
      // otherwise the library defaults are the base.
      final RequestConfig requestConfig =
          RequestConfig.copy(httpClient instanceof Configurable
                  ? ((Configurable) httpClient).getConfig() : RequestConfig.DEFAULT)
              .setProxy(new HttpHost(proxy.getHost(), proxy.getPort()))
              .build();
      apacheRequest.setConfig(requestConfig);
    }

    final ApacheHttpClientRequest request = new ApacheHttpClientRequest(apacheRequest);
    final Map<String, List<String>> formParams = null;
    // Authorization runs before the body is attached; the authorizer receives the method, URL and
    // form parameters as arguments and can set a header through addAuthorizationHeader.
    httpRequestAuthorizer.authorize(request, method, url, formParams);
    addApacheRequestEntity(apacheRequest, method, requestBodyJson, null);
    return request;
  }

  @Override
  public HttpRequest getRequest(
      final HttpRequestAuthorizer httpRequestAuthorizer,
      final String method,
      final String url,
      final Map<String, List<String>> formParams) {
    // Same flow as the JSON variant, but the form parameters go both to the authorizer and into
    // the URL-encoded body.
    final HttpRequestBase apacheRequest = getRequestNoAuth(method, url, null, formParams);
    // Configure the request
    if (proxy != null) {
      final RequestConfig requestConfig =
          RequestConfig.copy(httpClient instanceof Configurable
                  ? ((Configurable) httpClient).getConfig() : RequestConfig.DEFAULT)
              .setProxy(new HttpHost(proxy.getHost(), proxy.getPort()))
              .build();
      apacheRequest.setConfig(requestConfig);
    }

    final ApacheHttpClientRequest request = new ApacheHttpClientRequest(apacheRequest);
    httpRequestAuthorizer.authorize(request, method, url, formParams);
    addApacheRequestEntity(apacheRequest, method, null, formParams);
    return request;
  }

  /**
   * Constructs a ProxyHttpClientProvider with the specified CloseableHttpClient object.
   *
   * <p>If doCloseHttpClient is true, then this ProxyHttpClientProvider will close the
   * CloseableHttpClient.
   *
   * @param httpClient The CloseableHttpClient object
   * @param doCloseHttpClient indicates if the httpClient should be closed
   */
  private ProxyHttpClientProvider(
      final CloseableHttpClient httpClient,
      final boolean doCloseHttpClient,
      final Proxy proxy) {
    this.httpClient = httpClient;
    this.doCloseHttpClient = doCloseHttpClient;
    this.proxy = proxy;
  }

  @Override
  public void close() throws IOException {
    // Closes the client only when the provider owns it; build always creates owned clients.
    if (doCloseHttpClient && null != httpClient) {
      httpClient.close();
    }
  }

  @Override
  public HttpResponse execute(HttpRequest httpRequest) throws HttpException, IOException {
    // Only requests from this provider's getRequest wrap the Apache request that this method
    // sends, so any other HttpRequest is rejected.
    if (!(httpRequest instanceof ApacheHttpClientRequest)) {
      throw new IllegalArgumentException(
          "httpRequest is not of expected type; use "
              + getClass()
              + ".getRequest(..) to get a request of the expected type");
    }
    final HttpRequestBase httpRequestBase = ((ApacheHttpClientRequest) httpRequest).getHttpRequestBase();
    final org.apache.http.client.methods.CloseableHttpResponse apacheHttpResponse;
    HttpContext httpContext = null;
    try {
      // ClientProtocolException is rewrapped as HttpException, while other IOExceptions propagate
      // unchanged; the wrapper returned below reads status and body from the Apache response on
      // demand.
      apacheHttpResponse = httpClient.execute(httpRequestBase, httpContext);
    } catch (ClientProtocolException e) {
      throw new HttpException("trouble: " + e, e);
    }
    return new ApacheHttpClientResponse(apacheHttpResponse);
  }

  /** Simple structure for implementing HttpResponse. */
  private static class ApacheHttpClientResponse implements HttpResponse {

    private final org.apache.http.HttpResponse apacheHttpResponse;

    private ApacheHttpClientResponse(final org.apache.http.HttpResponse apacheHttpResponse) {
      this.apacheHttpResponse = apacheHttpResponse;
    }

    @Override
    public int getStatusCode() {
      return apacheHttpResponse.getStatusLine().getStatusCode();
    }

    @Override
    public InputStream getResponseBody() throws IOException {
      // Returns null when the response has no entity, such as a body-less status.
      final HttpEntity httpEntity = apacheHttpResponse.getEntity();
      return null != httpEntity ? httpEntity.getContent() : null;
    }

    @Override
    public long getContentLength() {
      final HttpEntity httpEntity = apacheHttpResponse.getEntity();
      // Reports 0 when there is no entity; with an entity, Apache returns a negative value when
      // the length is unknown, as with chunked responses.
      return null != httpEntity ? httpEntity.getContentLength() : 0L;
    }
  }

  /** Simple structure for implementing httpRequest. */
  private static class ApacheHttpClientRequest implements HttpRequest {

    private final HttpRequestBase httpRequestBase;

    private ApacheHttpClientRequest(final HttpRequestBase httpRequestBase) {
      this.httpRequestBase = httpRequestBase;
    }

    private HttpRequestBase getHttpRequestBase() {
      return httpRequestBase;
    }

    @Override
    public void addAuthorizationHeader(final String value) {
      // Adds rather than replaces, so calling this twice leaves two Authorization headers on the
      // request.
      httpRequestBase.addHeader("Authorization", value);
    }
  }

  /** A Builder object for constructing an ProxyHttpClientProvider object. */
  public static class Builder {

    /**
     * Accumulates timeout settings; each build call snapshots them into an immutable
     * RequestConfig, so later setter calls do not affect providers already built.
     */
    private RequestConfig.Builder apacheConfigBuilder = RequestConfig.custom();

    /*
     * Constructs a Builder with 5 second default connection and request timeouts.
     */
    private Builder() {
      // Sets both limits to 5000 ms by default; the setters can override them before build.
      setConnectionTimeoutInMs(5000);
      setRequestTimeoutInMs(5000);
    }

    /**
     * Sets the connection timeout for new connections.
     *
     * @param connectionTimeoutInMs
     * @return this Builder, after being configured
     */
    public Builder setConnectionTimeoutInMs(final int connectionTimeoutInMs) {
      // The same value limits both establishing the connection and waiting to lease a connection
      // from the client's pool.
      apacheConfigBuilder
          .setConnectTimeout(connectionTimeoutInMs)
          .setConnectionRequestTimeout(connectionTimeoutInMs);
      return this;
    }

    /**
     * Sets the default request timeout for new connections.
     *
     * @param requestTimeoutInMs
     * @return this Builder, after being configured
     */
    public Builder setRequestTimeoutInMs(final int requestTimeoutInMs) {
      // Socket timeout: the maximum idle time between data packets while waiting for a response,
      // not a bound on the total request duration.
      apacheConfigBuilder.setSocketTimeout(requestTimeoutInMs);
      return this;
    }

    /**
     * Creates and returns an ProxyHttpClientProvider object configured with this Builder.
     *
     * <p>The new CloseableHttpClient uses the timeouts set with {@link
     * #setConnectionTimeoutInMs(int)} and {@link #setRequestTimeoutInMs(int)}, uses the given
     * credentials provider if setProxyCredentials is true, and is closed with the provider.
     *
     * @return the configured ProxyHttpClientProvider object
     */
    public HttpProvider build(
        boolean setProxyCredentials,
        CredentialsProvider credentialsProvider,
        final Proxy proxy) {
      final RequestConfig requestConfig = apacheConfigBuilder.build();

      final HttpClientBuilder httpClientBuilder = HttpClientBuilder.create();
      // With setProxyCredentials false the credentials provider is ignored; either way the client
      // gets the builder's timeouts, and the proxy is applied per request in getRequest rather
      // than on the client.
      if (setProxyCredentials) {
        httpClientBuilder.setDefaultCredentialsProvider(credentialsProvider);
        httpClientBuilder.setDefaultRequestConfig(requestConfig);
        return new ProxyHttpClientProvider(httpClientBuilder.build(), true, proxy);
      }
      httpClientBuilder.setDefaultRequestConfig(requestConfig);

      return new ProxyHttpClientProvider(httpClientBuilder.build(), true, proxy);
    }
  }
}
