/*
 * Updates the service whose HRN is the first argument, uploading the manifest and API spec files
 * named by the second and third arguments through the internal service API. The file reading and
 * error wrapping match Add, with the HRN passed as well. The returned service is rendered as a
 * short message showing its HRN, or in quiet mode as the bare HRN. The command reports itself as
 * hidden.
 */
package com.here.platform.cli.commands.service;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.OLSInternalClientFactory;
import com.here.platform.cli.ols.internal.api.ServiceApi;
import com.here.platform.cli.ols.internal.model.Service;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.util.UUIDUtil;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Updates a service")
public class Update extends JsonScopedCommand {
  /**
   * Positions in params, in the same order as the three positional arguments in the parameter
   * description.
   */
  private static final int SERVICE_HRN = 0;
  private static final int SERVICE_MANIFEST = 1;
  private static final int API_SPEC = 2;

  @Parameter(description = "<service HRN> <service manifest> <API spec>", arity = 3, required = true)
  private java.util.List<String> params;

  @Parameter(description = "Version description message", names = "--version-description")
  private String versionDescription = "";

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    byte[] manifestBytes;
    byte[] specBytes;
    // Both files are read before the client is built, so a read failure stops the command before
    // any request is made and is reported as a single RuntimeException.
    try {
      manifestBytes = FileUtils.readFileToByteArray(new File(params.get(SERVICE_MANIFEST)));
      specBytes = FileUtils.readFileToByteArray(new File(params.get(API_SPEC)));
    } catch (Exception e) {
      throw new RuntimeException("Cannot read bytes from the manifest or spec", e);
    }

    OLSInternalClientFactory olsInternalClientFactory = new OLSInternalClientFactory(context);
    ServiceApi serviceApi = olsInternalClientFactory.build(ServiceApi.class);

    // The HRN argument is passed through as given, and a new random UUID is generated for each
    // call.
    Service service =
        serviceApi.updateService(
            params.get(SERVICE_HRN),
            manifestBytes,
            specBytes,
            UUIDUtil.randomUUID(),
            versionDescription);
    return toJSON(olsInternalClientFactory.getObjectMapper(), service);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    // getString throws if the response lacks an hrn key, so this message needs that field to be
    // present.
    return String.format(
        "Service has been updated%s%s: %s",
        System.lineSeparator(),
        ServiceProperties.HRN.getTitle(),
        ConsoleFormatHelper.formatHrn(jsonObject.getString(ServiceProperties.HRN.toString())));
  }

  /**
   * Quiet output is only the HRN, and it throws when the field is missing.
   */
  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    return jsonObject.getString(ServiceProperties.HRN.toString());
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
