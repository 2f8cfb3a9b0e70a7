/*
 * Fetches a service's manifest for the HRN given as the only positional argument and returns it as
 * the command's verbose text output.
 */
package com.here.platform.cli.commands.service.manifest;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.OLSClientFactory;
import com.here.platform.cli.ols.api.ServiceApi;
import com.here.platform.cli.parameters.ScopedCommand;

import feign.codec.StringDecoder;

import java.util.List;
import java.util.UUID;

@Parameters(separators = "=", commandDescription = "Shows manifest file for a service")
public class Show extends ScopedCommand {
  private static final int SERVICE_HRN = 0;

  @Parameter(description = "<service HRN>", arity = 1, required = true)
  private List<String> params;

  @Override
  protected String executeVerbose(final ExecutionContext context) throws RuntimeException {
    OLSClientFactory olsClientFactory = new OLSClientFactory(context);

    // StringDecoder makes the client hand back the response body as a raw String rather than a
    // deserialized model.
    ServiceApi serviceApi = olsClientFactory.build(ServiceApi.class, new StringDecoder());

    // A new random UUID is generated for each invocation and passed as the second argument
    // alongside the HRN.
    return serviceApi.getServiceManifest(params.get(SERVICE_HRN), UUID.randomUUID().toString());
  }
}
