/*
 * Saves the proxy server given on the command line into the CLI config file. The hostname:port
 * argument is parsed first, and any credentials found there are used only as fallbacks for
 * --username and --password before the result is written.
 */
package com.here.platform.cli.commands.proxy;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.CredentialsProvider;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.auth.ProxyUtil;
import com.here.platform.cli.config.Proxy;
import com.here.platform.cli.parameters.Command;
import com.here.platform.cli.parameters.validators.ProxyValidator;

import java.io.IOException;
import java.util.List;

@Parameters(
  separators = "=",
  commandDescription = "Configures a proxy server to be used with the CLI")
public class Setup extends Command {

  @Parameter(
    description = "<hostname:port>",
    arity = 1,
    required = true,
    validateWith = ProxyValidator.class)
  private List<String> params;

  @Parameter(names = "--username", description = "Username used to authenticate with the proxy server")
  private String username;

  @Parameter(
    names = "--password",
    description = "Password used to authenticate with the proxy server",
    password = true)
  private String password;

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    // ProxyValidator has already checked the argument, and arity 1 means index 0 is the only
    // value.
    final Proxy proxyWithoutCredentials = ProxyUtil.parseProxy(params.get(0));

    // An explicit option takes precedence over credentials parsed from the argument; a username or
    // password absent from both stays null.
    final Proxy proxy =
        new Proxy.ProxyBuilder()
            .withHost(proxyWithoutCredentials.getHost())
            .withPort(proxyWithoutCredentials.getPort())
            .withUsername(username != null ? username : proxyWithoutCredentials.getUsername().orElse(null))
            .withPassword(password != null ? password : proxyWithoutCredentials.getPassword().orElse(null))
            .build();

    // Success is reported only after the file is written. An IOException becomes a
    // RuntimeException that names the config file path and carries the I/O message, not the cause.
    try {
      proxy.toFile(CredentialsProvider.getConfigFile());
      return "Proxy has been configured";
    } catch (IOException e) {
      throw new RuntimeException(
          "Cannot write config file: "
              + CredentialsProvider.getConfigFile().toString()
              + " "
              + e.getMessage());
    }
  }
}
