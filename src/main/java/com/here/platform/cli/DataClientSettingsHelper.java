/*
 * Builds the Data Client settings for a CLI run from an ExecutionContext. getSettings starts from
 * the client's default settings, swaps in the request signer that getSignerSettings picks, and
 * adds proxy settings when the context reports a proxy. The signer depends first on the
 * configuration mode, then on the HERE_TOKEN environment variable, and last on the context's
 * credentials and scope.
 */
package com.here.platform.cli;

import com.here.platform.cli.config.Credentials;
import com.here.platform.cli.config.Proxy;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.data.client.http.ProxyCredentials;
import com.here.platform.data.client.http.ProxySettings;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.settings.HereAccountRequestSignerSettings;
import com.here.platform.data.client.settings.HereTokenRequestSignerSettings;
import com.here.platform.data.client.settings.RequestSignerSettings;
import com.here.platform.data.client.settings.Settings;

import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

public class DataClientSettingsHelper {

  /**
   * All members are static, so the class is never instantiated.
   */
  private DataClientSettingsHelper() {
    // Empty private constructor
  }

  /**
   * Builds the request signer settings: a dummy token in local offline mode, the token from the
   * HERE_TOKEN environment variable if set, otherwise the HERE account credentials.
   */
  private static RequestSignerSettings getSignerSettings(ExecutionContext context) {
    // Read on every call. A blank value such as "  " fails isNotBlank below and counts as unset.
    final String providedHereApiToken = System.getenv("HERE_TOKEN");

    // The offline check comes first, so local offline mode needs neither HERE_TOKEN nor
    // credentials.
    if (context.getClientConfigurationMode() == ClientConfigurationMode.LOCAL_OFFLINE) {
      return new HereTokenRequestSignerSettings("dummy-local-token");
    } else if (StringUtils.isNotBlank(providedHereApiToken)) {
      return new HereTokenRequestSignerSettings(providedHereApiToken);
    } else {
      // context.getCredentials() may load credentials from disk on its first call.
      Credentials credentials = context.getCredentials();
      HereAccountRequestSignerSettings.Builder builder =
          new HereAccountRequestSignerSettings.Builder()
              .withHereAccessKeyId(credentials.getAccessKey())
              .withHereClientId(credentials.getClientId())
              .withHereAccessKeySecret(credentials.getSecretKey())
              .withHereTokenEndpointUrl(credentials.getEndpointUrl());

      // The context scope wins over the credentials scope. When neither is set, no scope is given
      // to the builder.
      if (context.getScope() != null) {
        builder.withHereTokenScope(context.getScope());
      } else if (credentials.getScope() != null) {
        builder.withHereTokenScope(credentials.getScope());
      }
      return builder.build();
    }
  }

  public static Settings getSettings(ExecutionContext context, DataClient dc) {
    // The default signer is replaced here, before any proxy is added.
    Settings settings = dc.defaultSettings().withRequestSignerSettings(getSignerSettings(context));

    // getProxy resolves the proxy again on each call, from the config file, then environment
    // variables, then system settings.
    Optional<Proxy> optProxy = context.getProxy();

    if (optProxy.isPresent()) {
      Proxy proxy = optProxy.get();
      ProxySettings.Builder ps =
          new ProxySettings.Builder().withHost(proxy.getHost()).withPort(proxy.getPort());
      // check if credentials are available as they are optional
      if (proxy.getUsername().isPresent() && proxy.getPassword().isPresent()) {
        ps.withCredentials(new ProxyCredentials(proxy.getUsername().get(), proxy.getPassword().get()));
      }
      // The returned Settings is reassigned, so the result carries both the signer and the proxy.
      settings = settings.withProxySettings(ps.build());
    }
    return settings;
  }
}
