/*
 * Fetches the OpenAPI document of the service whose HRN is the single required positional argument
 * and returns the response as verbose text.
 */
package com.here.platform.cli.commands.service.openapi;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.OLSClientFactory;
import com.here.platform.cli.ols.api.ServiceApi;
import com.here.platform.cli.parameters.ScopedCommand;

import feign.codec.Decoder;

import java.util.List;
import java.util.UUID;

@Parameters(separators = "=", commandDescription = "Shows the details of a service")
public class Show extends ScopedCommand {
  private static final int SERVICE_HRN = 0;

  @Parameter(description = "<service HRN>", arity = 1, required = true)
  private List<String> params;

  @Override
  protected String executeVerbose(final ExecutionContext context) throws RuntimeException {
    OLSClientFactory olsClientFactory = new OLSClientFactory(context);

    // Feign's Decoder.Default is used here instead of StringDecoder; it decodes String-typed
    // responses directly from the response body.
    ServiceApi serviceApi = olsClientFactory.build(ServiceApi.class, new Decoder.Default());

    // Each call sends a freshly generated random UUID alongside the HRN.
    return serviceApi.getServiceOpenApi(params.get(SERVICE_HRN), UUID.randomUUID().toString());
  }
}
