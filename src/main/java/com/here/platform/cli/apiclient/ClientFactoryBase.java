package com.here.platform.cli.apiclient;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.LogLevel;
import com.here.platform.cli.LoggerUtils;
import com.here.platform.cli.enums.Environment;

import feign.Feign;
import feign.codec.Decoder;

/** This class allows to build a feign client for ApiType */
public abstract class ClientFactoryBase<ApiType> {

  /**
   * Protected so that subclasses can reach the helper directly after construction.
   */
  protected ApiClientHelper apiClientHelper;

  private LogLevel logLevel;

  private Environment environment;

  public Environment getEnvironment() {
    return environment;
  }

  private ObjectMapper objectMapper;

  /**
   * init still runs, but this URL, not getEndpoint, becomes the helper's base path.
   */
  public ClientFactoryBase(String endpointUrl, ExecutionContext context) {
    // init and isScopeSupported are overridable and are called here, before subclass field
    // initializers run. Overrides must not rely on subclass fields that have initializers, such as
    // apiClient.
    init(context);
    logLevel = LoggerUtils.getLogLevelBySystemEnv();
    environment = context.getEnvironment();
    String token = context.getToken(isScopeSupported()).getTokenString();
    apiClientHelper = new ApiClientHelper(endpointUrl, token, context.getProxy());
  }

  public ClientFactoryBase(ExecutionContext context) {
    init(context);
    logLevel = LoggerUtils.getLogLevelBySystemEnv();
    environment = context.getEnvironment();
    String token = context.getToken(isScopeSupported()).getTokenString();
    apiClientHelper = new ApiClientHelper(getEndpoint(), token, context.getProxy());
  }

  /**
   * isScoped overrides whatever isScopeSupported returns.
   */
  public ClientFactoryBase(ExecutionContext context, boolean isScoped) {
    init(context);
    logLevel = LoggerUtils.getLogLevelBySystemEnv();
    environment = context.getEnvironment();
    String token = context.getToken(isScoped).getTokenString();
    apiClientHelper = new ApiClientHelper(getEndpoint(), token, context.getProxy());
  }

  /**
   * The given token is used as is; context.getToken is never called.
   */
  public ClientFactoryBase(ExecutionContext context, String token) {
    init(context);
    logLevel = LoggerUtils.getLogLevelBySystemEnv();
    environment = context.getEnvironment();
    apiClientHelper = new ApiClientHelper(getEndpoint(), token, context.getProxy());
  }

  /**
   * This constructor calls only the two-argument init, so a subclass using it must override that
   * one to set its endpoint.
   */
  public ClientFactoryBase(ExecutionContext context, HRN resourceHrn) {
    init(context, resourceHrn);
    logLevel = LoggerUtils.getLogLevelBySystemEnv();
    environment = context.getEnvironment();
    String token = context.getToken(isScopeSupported()).getTokenString();
    apiClientHelper = new ApiClientHelper(getEndpoint(), token, context.getProxy());
  }

  /**
   * This method is called before ClientFactoryBase sets URL and actual token for ApiType.
   *
   * <p>Override this method if need to init endpoint variable before it
   *
   * @param context execution context
   */
  public void init(ExecutionContext context) {}

  /**
   * This method is called before ClientFactoryBase sets URL and actual token for ApiType WITH a
   * specific resource HRN
   *
   * @param context execution context
   * @param resourceHrn resource HRN
   */
  public void init(ExecutionContext context, HRN resourceHrn) {}

  /**
   * This method return a feign client for ApiType with the default decoder
   *
   * @param clientClass - client public class
   * @param <T> - feign client extended ApiType
   * @return Feign client for ApiType
   */
  public <T extends ApiType> T build(Class<T> clientClass) {
    // objectMapper stays null unless the subclass called setObjectMapper in its constructor.
    return apiClientHelper.buildClient(getFeignBuilder(), clientClass, logLevel, objectMapper);
  }

  /**
   * This method return a feign client for ApiType with decoder
   *
   * @param clientClass - client public class
   * @param decoder - it will be used instead of default decoder
   * @param <T> - feign client extended ApiType
   * @return Feign client for ApiType
   */
  public <T extends ApiType> T build(Class<T> clientClass, Decoder decoder) {
    return apiClientHelper.buildClient(
        getFeignBuilder(), clientClass, logLevel, objectMapper, decoder);
  }

  /**
   * This method should return feign builder for a concrete service ApiType
   *
   * @return preconfigured client only for ApiType
   */
  protected abstract Feign.Builder getFeignBuilder();

  /**
   * By default an unscoped token is requested; subclasses return true to get a scoped one.
   */
  protected boolean isScopeSupported() {
    return false;
  }

  public abstract String getEndpoint();

  /**
   * Mutates the given mapper in place, so the change also applies to the mapper owned by the
   * subclass's ApiClient. Null and empty Optional fields are omitted on write, and unknown enum
   * values are read as null instead of failing.
   */
  public void setObjectMapper(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
    this.getObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_ABSENT);
    this.getObjectMapper().enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL);
  }

  public ObjectMapper getObjectMapper() {
    return objectMapper;
  }
}
