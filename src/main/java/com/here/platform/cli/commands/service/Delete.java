/*
 * Deletes the service whose HRN is the single positional argument, calling the internal service
 * API with a fresh random UUID. It returns a plain confirmation string rather than JSON, and the
 * command reports itself as hidden.
 */
package com.here.platform.cli.commands.service;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.OLSInternalClientFactory;
import com.here.platform.cli.ols.internal.api.ServiceApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.util.UUIDUtil;

@Parameters(separators = "=", commandDescription = "Deletes a service")
public class Delete extends ScopedCommand {
  private static final int SERVICE_HRN = 0;

  @Parameter(description = "<service HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    OLSInternalClientFactory olsInternalClientFactory = new OLSInternalClientFactory(context);
    ServiceApi serviceApi = olsInternalClientFactory.build(ServiceApi.class);

    // The call's result is not used. The message below is built from the argument itself and is
    // reached only if the call returns without throwing.
    serviceApi.deleteService(params.get(SERVICE_HRN), UUIDUtil.randomUUID());
    return String.format("Service %s has been deleted", ConsoleFormatHelper.formatHrn(params.get(SERVICE_HRN)));
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
