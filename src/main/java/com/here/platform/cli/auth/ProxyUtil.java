/*
 * Turns proxy settings from several sources into Proxy objects and Apache HttpClient credentials.
 * A proxy can come from the JVM's default ProxySelector, from an environment variable holding a
 * spec such as user:pass@host:port, or from a raw string passed to parseProxy.
 * getCredentialsProvider then limits any login to that proxy's host and port. The methods keep no
 * state between calls, but checkSystemProxy sets a JVM-wide system property.
 */
package com.here.platform.cli.auth;

import com.here.platform.cli.config.Proxy;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Optional;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;

/**
 * Utility class for some operations related to proxy configuration.
 */
public final class ProxyUtil {

  private ProxyUtil() {

  }

  /**
   * @param proxy object containing proxy configuration
   * @return CredentialsProvider with configured credentials if login and password to proxy exist in
   *     the passed proxy config object
   */
  public static CredentialsProvider getCredentialsProvider(Proxy proxy) {

    // Starts empty, so a proxy that lacks either a username or a password yields a provider with
    // no credentials at all.
    final CredentialsProvider credentialsProvider = new BasicCredentialsProvider();

    if (proxy.getUsername().isPresent() && proxy.getPassword().isPresent()) {
      final UsernamePasswordCredentials proxyCredentials = new UsernamePasswordCredentials(
          proxy.getUsername().get(), proxy.getPassword().get());
      // The AuthScope ties the login to the proxy's own host and port, so the credentials match
      // only that endpoint.
      credentialsProvider
          .setCredentials(new AuthScope(proxy.getHost(), proxy.getPort()), proxyCredentials);
    }
    return credentialsProvider;
  }

  /**
   * Checks env variables and properties for proxy configuration.
   *
   * @return object containing discovered proxy configuration - host and port
   */
  public static Optional<Proxy> checkSystemProxy() {
    // Tells the JDK to consult the operating system's proxy settings; the property applies to the
    // whole process, not just this call.
    System.setProperty("java.net.useSystemProxies", "true");
    List<java.net.Proxy> proxies = null;
    try {
      // Asks the selector which proxy it would use for a plain http URI, and only the first entry
      // of its answer is used.
      proxies = ProxySelector.getDefault().select(new URI("http://proxy.example"));
    } catch (URISyntaxException e) {
      System.err.println("error occurred when trying to configure proxy: " + e.getMessage());
    }
    if (proxies != null && proxies.size() != 0) {
      final java.net.Proxy proxy = proxies.get(0);
      // A DIRECT entry has a null address, which falls through to the empty result.
      final InetSocketAddress address = (InetSocketAddress) proxy.address();
      if (address != null) {
        Optional<Proxy> cliProxy = Optional
            .of(new Proxy.ProxyBuilder().withHost(address.getHostName()).withPort(address.getPort())
                .build());
        return cliProxy;
      }
    }
    return Optional.empty();
  }

  public static String removeExtraPart(String value) {
    value = value.replace("http://", "");
    value = value.replace("https://", "");
    return value;
  }

  public static Proxy parseProxy(String input) {
    // Without the prefix, "host:8080" would parse with "host" as the scheme; "//host:8080" is a
    // bare authority with host "host" and port 8080.
    if (!input.contains("//")) {
      input = "//" + input; // Workaround to treat whole input as authority
    }
    try {
      URI uri = new URI(input);
      // If the spec has no port, getPort returns -1 and that value is passed to the builder
      // unchanged.
      Proxy.ProxyBuilder pb = new Proxy.ProxyBuilder()
          .withHost(uri.getHost())
          .withPort(uri.getPort());
      if (uri.getUserInfo() != null) {
        // The limit of 2 splits only at the first colon, so a password may contain colons:
        // "u:a:b@h:1" gives user u and password a:b, while "u@h:1" sets no password.
        String[] userInfo = uri.getUserInfo().split(":", 2);
        pb.withUsername(userInfo[0]);
        if (userInfo.length > 1) {
          pb.withPassword(userInfo[1]);
        }
      }
      return pb.build();
    } catch (URISyntaxException e) {
      throw new RuntimeException("Cannot parse proxy specification: " + input, e);
    }
  }

  public static Optional<Proxy> getProxyFromEnv(String env) {
    String spec = System.getenv(env);
    // An unset variable gives an empty result; a parse failure is rethrown with the variable's
    // name in the message.
    if (spec != null) {
      try {
        return Optional.of(parseProxy(spec));
      } catch (RuntimeException e) {
        throw new RuntimeException(
            "Cannot parse proxy specification: " + spec + " from " + env + " variable");
      }
    }
    return Optional.empty();
  }
}
