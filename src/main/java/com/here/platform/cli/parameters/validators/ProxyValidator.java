/*
 * Validates a proxy option by parsing it with ProxyUtil after removing any extra part, then
 * checking the host and the port.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;
import com.here.platform.cli.auth.ProxyUtil;
import com.here.platform.cli.config.Proxy;

/**
 * Accepts [user:password@]hostname:port, read the way proxy setup reads it, with a port from 1 to
 * 65535.
 */
public class ProxyValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    final Proxy proxy;
    try {
      proxy = ProxyUtil.parseProxy(ProxyUtil.removeExtraPart(value));
    } catch (RuntimeException e) {
      throw new ParameterException(e.getMessage());
    }
    if (proxy.getHost() == null || proxy.getPort() < 1 || proxy.getPort() > 65535) {
      throw new ParameterException(
          "Proxy should have the format <hostname:port>. Found: " + value);
    }
  }
}
