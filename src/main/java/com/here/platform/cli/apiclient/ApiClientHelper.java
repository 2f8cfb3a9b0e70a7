package com.here.platform.cli.apiclient;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.CommandExecutor;
import com.here.platform.cli.LogLevel;
import com.here.platform.cli.apiclient.decoder.InputStreamDecoder;
import com.here.platform.cli.apiclient.encoder.ByteArrayEncoder;
import com.here.platform.cli.apiclient.encoder.PipelineV3CustomEncoder;
import com.here.platform.cli.config.Proxy;

import feign.Feign;
import feign.Logger;
import feign.Retryer;
import feign.codec.CliErrorDecoder;
import feign.codec.Decoder;
import feign.form.FormEncoder;
import feign.jackson.JacksonDecoder;
import feign.jackson.JacksonEncoder;
import feign.okhttp.OkHttpClient;

import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Protocol;

/** The more common class for building the Feign clients. */
public class ApiClientHelper {

  private String basePath;

  private AuthorizationTokenInterceptor authorizationTokenInterceptor;
  private UserAgentInterceptor userAgentInterceptor;
  private Optional<Proxy> proxy;

  /**
   * At most 5 attempts in total. The wait starts at 250 ms and grows with each retry, but never
   * exceeds 3000 ms.
   */
  public static Retryer getDefaultRetryer() {
    return new Retryer.Default(250L, TimeUnit.SECONDS.toMillis(3), 5);
  }

  public ApiClientHelper(String basePath, String token, Optional<Proxy> proxy) {
    // This replaces the JVM-wide map that URLConnection uses, so it affects every caller in the
    // process. Each new helper wraps the map that is current at that moment, including one set by
    // an earlier helper.
    URLConnection.setFileNameMap(new CustomFileNameMap(URLConnection.getFileNameMap()));
    this.basePath = basePath;
    authorizationTokenInterceptor = new AuthorizationTokenInterceptor(token);
    userAgentInterceptor = new UserAgentInterceptor();
    this.proxy = proxy;
  }

  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  /**
   * Build the client for the interface represented by the ApiClient.Api (Interface extended from
   * ApiClient.Api, see artifact ApiClient.Api)
   *
   * @param builder - Feign builder. This builder should be with registred default encoder and
   *     decoder.
   * @param clientClass class of client
   * @param <T> this type should be extended from ApiClient.Api
   * @return Feign client object for using in the program
   */
  public <T> T buildClient(
      Feign.Builder builder, Class<T> clientClass, LogLevel logLevel, ObjectMapper objectMapper) {
    // A new OkHttp client, with its own proxy and timeout settings, is built for each client that
    // is created.
    builder.client(new OkHttpClient(buildOkHttpClient()));

    builder.decoder(new InputStreamDecoder(new JacksonDecoder(objectMapper)));
    // Streams that the decoder hands over unread are closed by their readers.
    builder.doNotCloseAfterDecode();
    // The encoder is chosen by package name, so moving or renaming the pipeline v3 interfaces
    // changes which encoder they get.
    if (clientClass.getName().contains("pipeline.v3")) {
      builder.encoder(
          new ByteArrayEncoder(new PipelineV3CustomEncoder(new JacksonEncoder(objectMapper), objectMapper)));
    } else {
      builder.encoder(new ByteArrayEncoder(new FormEncoder(new JacksonEncoder(objectMapper))));
    }
    builder.errorDecoder(new CliErrorDecoder(CommandExecutor.COMMAND_OUTPUT_FORMAT));
    // Feign applies interceptors in registration order, so Authorization and User-Agent are set
    // after the content-type filter has run.
    builder.requestInterceptor(new EmptyContentTypeFilter());
    builder.requestInterceptor(authorizationTokenInterceptor);
    builder.requestInterceptor(userAgentInterceptor);
    builder.retryer(getDefaultRetryer());

    // Any other log level leaves the builder's logger and level as they already were.
    switch (logLevel) {
      case STARTUP:
      case BODY:
        builder.logger(new HttpRequestLogger());
        builder.logLevel(Logger.Level.FULL);
        break;
      case HEADERS:
        builder.logger(new HttpRequestLogger());
        builder.logLevel(Logger.Level.HEADERS);
        break;
    }

    // Uses basePath as it is now, so setBasePath must be called before this to take effect.
    return builder.target(clientClass, basePath);
  }

  /**
   * Build the client for the interface represented by the ApiClient.Api (Interface extended from
   * ApiClient.Api, see artifact ApiClient.Api)
   *
   * @param builder - Feign builder. This builder should be with registred default encoder and
   *     decoder.
   * @param clientClass class of client
   * @param <T> this type should be extended from ApiClient.Api
   * @return Feign client object for using in the program
   */
  public <T> T buildClient(
      Feign.Builder builder,
      Class<T> clientClass,
      LogLevel logLevel,
      ObjectMapper objectMapper,
      Decoder decoder) {
    // This call configures the builder and targets a client that is then discarded. Only its
    // builder setup is kept, and the decoder set next replaces the default one.
    buildClient(builder, clientClass, logLevel, objectMapper);
    builder.decoder(decoder);

    return builder.target(clientClass, basePath);
  }

  private okhttp3.OkHttpClient buildOkHttpClient() {
    okhttp3.OkHttpClient.Builder okHttpClientBuilder = new okhttp3.OkHttpClient.Builder();

    if (proxy.isPresent()) {
      Proxy proxyObj = proxy.get();
      okHttpClientBuilder.proxy(
          new java.net.Proxy(
              java.net.Proxy.Type.HTTP,
              new InetSocketAddress(proxyObj.getHost(), proxyObj.getPort())));

      // Proxy authentication is set up only when both username and password are present; a single
      // one is ignored.
      if (proxyObj.getUsername().isPresent() && proxyObj.getPassword().isPresent()) {
        Authenticator proxyAuthenticator =
            (route, response) -> {
              String credential =
                  Credentials.basic(proxyObj.getUsername().get(), proxyObj.getPassword().get());
              return response.request().newBuilder().header("Proxy-Authorization", credential).build();
            };

        okHttpClientBuilder.proxyAuthenticator(proxyAuthenticator);
      }
    }

    // Writes may take up to 60 minutes, while each read waits at most 120 seconds.
    okHttpClientBuilder.writeTimeout(60, TimeUnit.MINUTES);
    okHttpClientBuilder.readTimeout(120, TimeUnit.SECONDS);
    // Only HTTP/1.1 is offered. OkHttp requires HTTP_1_1 in this list, so it cannot be removed.
    okHttpClientBuilder.protocols(Arrays.asList(Protocol.HTTP_1_1));
    okHttpClientBuilder.addInterceptor(new RedirectInterceptor());
    return okHttpClientBuilder.build();
  }
}
