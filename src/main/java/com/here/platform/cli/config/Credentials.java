package com.here.platform.cli.config;

import static com.here.platform.cli.enums.CredentialProperties.ACCESS_KEY_PROPERTY;
import static com.here.platform.cli.enums.CredentialProperties.CLIENT_ID_PROPERTY;
import static com.here.platform.cli.enums.CredentialProperties.ENDPOINT_URL_PROPERTY;
import static com.here.platform.cli.enums.CredentialProperties.SCOPE_KEY_PROPERTY;
import static com.here.platform.cli.enums.CredentialProperties.SECRET_KEY_PROPERTY;
import static com.here.platform.cli.enums.CredentialProperties.USER_ID;

import com.here.platform.cli.CredentialsProvider;
import com.here.platform.cli.enums.CredentialProperties;
import com.here.platform.cli.enums.Environment;
import com.here.platform.cli.exception.ConfigFileException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.ini4j.Wini;

/**
 * App credentials: the access key, the token endpoint and the ids and scope that come with them,
 * read from a credentials.properties file or from a profile of the configuration file. The
 * environment and the API lookup URL follow from the token endpoint URL.
 */
public class Credentials {

  /** Token endpoints of the platform's own hosts, with their API lookup URL and environment. */
  private static final Map<String, String> LOOKUP_URL_BY_TOKEN_URL = Map.of(
      "https://account.api.here.com/oauth2/token",
      "https://api-lookup.data.api.platform.here.com/lookup/v1",
      "https://stg.account.api.here.com/oauth2/token",
      "https://api-lookup.data.api.platform.sit.here.com/lookup/v1",
      "https://elb.cn-northwest-1.account.hereapi.cn/oauth2/token",
      "https://api-lookup.data.api.platform.hereolp.cn/lookup/v1",
      "https://elb.cn-northwest-1.account.sit.hereapi.cn/oauth2/token",
      "https://api-lookup.data.api.platform.in.hereolp.cn/lookup/v1");

  private static final Map<String, Environment> ENVIRONMENT_BY_TOKEN_URL = Map.of(
      "https://account.api.here.com/oauth2/token", Environment.PRODUCTION,
      "https://stg.account.api.here.com/oauth2/token", Environment.STAGING,
      "https://elb.cn-northwest-1.account.hereapi.cn/oauth2/token", Environment.PRODUCTION_CN,
      "https://elb.cn-northwest-1.account.sit.hereapi.cn/oauth2/token", Environment.STAGING_CN);

  /** Properties that a credentials file or profile must hold. */
  private static final CredentialProperties[] REQUIRED_PROPERTIES = {
      USER_ID, CLIENT_ID_PROPERTY, ACCESS_KEY_PROPERTY, SECRET_KEY_PROPERTY, ENDPOINT_URL_PROPERTY};

  private final String accessKey;
  private final String secretKey;
  private final String clientId;
  private final String userId;
  private final String endpointUrl;
  private final String scope;
  private final Environment environment;
  private final String apiLookupUrl;

  private Credentials(CredentialsBuilder builder) {
    this.accessKey = builder.accessKey;
    this.secretKey = builder.secretKey;
    this.clientId = builder.clientId;
    this.userId = builder.userId;
    this.endpointUrl = builder.endpointUrl;
    this.scope = builder.scope;
    this.environment = builder.environment;
    this.apiLookupUrl = builder.apiLookupUrl;
  }

  /**
   * Reads a header-less key=value credentials.properties file.
   *
   * @throws FileNotFoundException when the file does not exist or cannot be opened
   */
  public static Credentials fromCredentialsFile(Path credentialsFile) throws FileNotFoundException {
    Properties properties = new Properties();
    try (InputStream in = new FileInputStream(credentialsFile.toFile())) {
      properties.load(in);
    } catch (FileNotFoundException e) {
      throw new FileNotFoundException(
          String.format("%s can not be found or accessed", credentialsFile));
    } catch (IOException e) {
      throw new ConfigFileException("Cannot read credentials file " + credentialsFile, e);
    }
    return fromValues(properties::getProperty, "the credentials file " + credentialsFile);
  }

  /**
   * Reads the section [profile &lt;profile&gt;] of the configuration file.
   */
  public static Credentials fromConfigFile(Path configFile, String profile) {
    Wini ini = ConfigLoader.load(configFile);
    String section = getSectionName(profile);
    if (ini.get(section) == null) {
      throw new ConfigFileException(String.format(
          "Credentials section [%s] in the configuration file %s does not exist", section, configFile));
    }
    return fromValues(key -> ini.get(section, key),
        String.format("the [%s] section of the configuration file %s", section, configFile));
  }

  private static Credentials fromValues(Function<String, String> values, String source) {
    for (CredentialProperties property : REQUIRED_PROPERTIES) {
      if (StringUtils.isBlank(values.apply(property.toString()))) {
        throw new ConfigFileException(String.format(
            "Invalid entry in the configuration file: the \"%s\" property is missing in %s",
            property, source));
      }
    }
    String endpointUrl = values.apply(ENDPOINT_URL_PROPERTY.toString()).trim();
    return new CredentialsBuilder()
        .withUserId(values.apply(USER_ID.toString()).trim())
        .withClientId(values.apply(CLIENT_ID_PROPERTY.toString()).trim())
        .withAccessKey(values.apply(ACCESS_KEY_PROPERTY.toString()).trim())
        .withSecretKey(values.apply(SECRET_KEY_PROPERTY.toString()).trim())
        .withEndpointUrl(endpointUrl)
        .withScope(StringUtils.trimToNull(values.apply(SCOPE_KEY_PROPERTY.toString())))
        .withEnvironment(getEnvironment(endpointUrl))
        .withApiLookupUrl(getApiLookupUrl(endpointUrl))
        .build();
  }

  /** The configuration file's section of a profile, e.g. "profile default". */
  public static String getSectionName(String profile) {
    return "profile " + profile;
  }

  /** The environment of a platform token endpoint; any other endpoint counts as production. */
  public static Environment getEnvironment(String endpointUrl) {
    return ENVIRONMENT_BY_TOKEN_URL.getOrDefault(endpointUrl, Environment.PRODUCTION);
  }

  /**
   * The API lookup URL of a platform token endpoint; for any other endpoint, such as a server on
   * this machine, the lookup on the same origin: {@code <scheme>://<host:port>/lookup/v1}.
   */
  public static String getApiLookupUrl(String endpointUrl) {
    String lookupUrl = LOOKUP_URL_BY_TOKEN_URL.get(endpointUrl);
    if (lookupUrl != null) {
      return lookupUrl;
    }
    URI uri = URI.create(endpointUrl);
    return uri.getScheme() + "://" + uri.getRawAuthority() + "/lookup/v1";
  }

  /**
   * Adds these credentials to the configuration file as the given profile, and also as the
   * default profile when the file has none.
   *
   * @return true when the profile was also added as the default profile
   * @throws ConfigFileException when the profile exists and force is false
   */
  public boolean addToConfigFile(Path configFile, String profile, boolean force) throws IOException {
    Wini ini;
    if (Files.exists(configFile)) {
      ini = ConfigLoader.load(configFile);
    } else {
      Files.createDirectories(configFile.toAbsolutePath().getParent());
      ini = new Wini();
      ini.setFile(configFile.toFile());
    }
    String section = getSectionName(profile);
    if (ini.get(section) != null && !force) {
      throw new ConfigFileException(String.format("Credentials section [%s] already exists in the "
          + "configuration file %s. Use --force to replace it", section, configFile));
    }
    String defaultSection = getSectionName(CredentialsProvider.getDefaultProfile());
    boolean alsoAddedAsDefault = !section.equals(defaultSection) && ini.get(defaultSection) == null;
    ini.remove(section);
    toProperties().forEach((key, value) -> ini.put(section, key, value));
    if (alsoAddedAsDefault) {
      toProperties().forEach((key, value) -> ini.put(defaultSection, key, value));
    }
    ini.store();
    return alsoAddedAsDefault;
  }

  /** The credentials as the lines of a credentials.properties file. */
  public String toHereCredentialsString() {
    return toProperties().entrySet().stream()
        .map(entry -> entry.getKey() + "=" + entry.getValue())
        .collect(Collectors.joining("\n"));
  }

  private Map<String, String> toProperties() {
    Map<String, String> properties = new LinkedHashMap<>();
    properties.put(USER_ID.toString(), userId);
    properties.put(CLIENT_ID_PROPERTY.toString(), clientId);
    properties.put(ACCESS_KEY_PROPERTY.toString(), accessKey);
    properties.put(SECRET_KEY_PROPERTY.toString(), secretKey);
    properties.put(ENDPOINT_URL_PROPERTY.toString(), endpointUrl);
    properties.put(SCOPE_KEY_PROPERTY.toString(), scope);
    properties.values().removeIf(value -> value == null);
    return properties;
  }

  public String getAccessKey() {
    return accessKey;
  }

  public String getSecretKey() {
    return secretKey;
  }

  public String getClientId() {
    return clientId;
  }

  public String getUserId() {
    return userId;
  }

  public String getEndpointUrl() {
    return endpointUrl;
  }

  public String getScope() {
    return scope;
  }

  public Environment getEnvironment() {
    return environment;
  }

  public String getApiLookupUrl() {
    return apiLookupUrl;
  }

  public static class CredentialsBuilder {
    private String accessKey;
    private String secretKey;
    private String clientId;
    private String userId;
    private String endpointUrl;
    private String scope;
    private Environment environment;
    private String apiLookupUrl;

    public CredentialsBuilder withAccessKey(String accessKey) {
      this.accessKey = accessKey;
      return this;
    }

    public CredentialsBuilder withSecretKey(String secretKey) {
      this.secretKey = secretKey;
      return this;
    }

    public CredentialsBuilder withClientId(String clientId) {
      this.clientId = clientId;
      return this;
    }

    public CredentialsBuilder withUserId(String userId) {
      this.userId = userId;
      return this;
    }

    public CredentialsBuilder withEndpointUrl(String endpointUrl) {
      this.endpointUrl = endpointUrl;
      return this;
    }

    public CredentialsBuilder withScope(String scope) {
      this.scope = scope;
      return this;
    }

    public CredentialsBuilder withEnvironment(Environment environment) {
      this.environment = environment;
      return this;
    }

    public CredentialsBuilder withApiLookupUrl(String apiLookupUrl) {
      this.apiLookupUrl = apiLookupUrl;
      return this;
    }

    /** Copies every field of the credentials, with the given scope in place of theirs. */
    public CredentialsBuilder newCredentialsWithGivenScope(Credentials credentials, String scope) {
      return withAccessKey(credentials.accessKey)
          .withSecretKey(credentials.secretKey)
          .withClientId(credentials.clientId)
          .withUserId(credentials.userId)
          .withEndpointUrl(credentials.endpointUrl)
          .withEnvironment(credentials.environment)
          .withApiLookupUrl(credentials.apiLookupUrl)
          .withScope(scope);
    }

    public Credentials build() {
      return new Credentials(this);
    }
  }
}
