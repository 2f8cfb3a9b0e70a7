/*
 * Creates a service from two local files: it reads the service manifest and the API spec named on
 * the command line into byte arrays and sends both to the internal service API. The request also
 * carries a new random UUID and the optional version description. The returned service is turned
 * into JSON with the factory's object mapper. That JSON is then rendered either as a creation
 * message showing the HRN, followed by provisioning JSON blocks when the response has a billing
 * policy id, or in quiet mode as the bare HRN. The command reports itself as hidden.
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
import java.util.Optional;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Adds a service")
public class Add extends JsonScopedCommand {
  /**
   * Positions in params, in the same order as the two positional arguments in the parameter
   * description.
   */
  private static final int SERVICE_MANIFEST = 0;
  private static final int API_SPEC = 1;

  /**
   * The arity of 2 with required set means both paths must be given before executeJson runs.
   */
  @Parameter(description = "<service manifest> <API spec>", arity = 2, required = true)
  private java.util.List<String> params;

  /**
   * An empty default means a blank description is sent when the option is omitted.
   */
  @Parameter(description = "Version description message", names = "--version-description")
  private String versionDescription = "";

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    byte[] manifestBytes;
    byte[] specBytes;
    // Both files are read in full before any client is built. A missing or unreadable file
    // therefore fails with one wrapped RuntimeException, and no request is sent.
    try {
      manifestBytes = FileUtils.readFileToByteArray(new File(params.get(SERVICE_MANIFEST)));
      specBytes = FileUtils.readFileToByteArray(new File(params.get(API_SPEC)));
    } catch (Exception e) {
      throw new RuntimeException("Cannot read bytes from the manifest or spec", e);
    }

    OLSInternalClientFactory olsInternalClientFactory = new OLSInternalClientFactory(context);
    ServiceApi serviceApi = olsInternalClientFactory.build(ServiceApi.class);

    // A fresh UUID is generated for every call, so two runs never reuse the same value.
    Service service =
        serviceApi.addService(manifestBytes, specBytes, UUIDUtil.randomUUID(), versionDescription);
    return toJSON(olsInternalClientFactory.getObjectMapper(), service);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    // getString throws if the response has no hrn key, so the human-readable output needs that
    // field.
    StringBuilder result =
        new StringBuilder(
            String.format(
                "Service has been created%s%s: %s",
                System.lineSeparator(),
                ServiceProperties.HRN.getTitle(),
                ConsoleFormatHelper.formatHrn(jsonObject.getString(ServiceProperties.HRN.toString()))));
    provisioningInfo(jsonObject).ifPresent(result::append);
    return result.toString();
  }

  /**
   * Returns empty when billingPolicyId is missing or empty, because optString yields "" for a
   * missing key. A resourcePolicyHrn on its own produces no output at all; the resource policy
   * block is only added after a billing policy block.
   */
  private static Optional<String> provisioningInfo(final JSONObject jsonObject) {
    final String billingPolicyId = jsonObject.optString("billingPolicyId");
    if (!billingPolicyId.isEmpty()) {
      String result =
          System.lineSeparator()
              + "Please add the following provisioning to your service:"
              + System.lineSeparator()
              + billingPolicyProvisioning(billingPolicyId);
      String resourcePolicyHrn = jsonObject.optString("resourcePolicyHrn");
      if (!resourcePolicyHrn.isEmpty()) {
        result += System.lineSeparator() + resourcePolicyProvisioning(resourcePolicyHrn);
      }
      return Optional.of(result);
    }
    return Optional.empty();
  }

  /**
   * Builds the provisioning entry for the resource policy, pretty-printed with a two-space indent
   * to match the billing policy block.
   */
  private static String resourcePolicyProvisioning(String resourcePolicyHrn) {
    return new JSONObject()
        .put("provisioningType", "access")
        .put("provisioningResourceType", "resourcePolicy")
        .put("provisioningResourceId", resourcePolicyHrn)
        .toString(2);
  }

  private static String billingPolicyProvisioning(final String billingPolicyId) {
    return new JSONObject()
        .put("provisioningType", "access")
        .put("provisioningResourceType", "policy")
        .put("provisioningResourceId", billingPolicyId)
        .toString(2);
  }

  /**
   * Quiet output is only the HRN, and like formatJson it throws if the field is absent.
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
