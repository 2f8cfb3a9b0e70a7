/*
 * Lists the SAML identity provider templates from the authentication service and prints them.
 * executeJson makes one listOfIdpTemplates request capped by --limit and wraps the returned items
 * as a JSON array under the IDP_TEMPLATES_ROOT key. formatJson and formatJsonAsQuiet both read the
 * array back from that same key, so the key written and the key read must stay the same. The
 * normal output is a two-column ID and name table; the quiet output is the bare IDs.
 */
package com.here.platform.cli.commands.identity.provider.template;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.SamlIdentityProviderTemplatesApi;
import com.here.platform.cli.aaa.authentication.model.IdentityProviderTemplate;
import com.here.platform.cli.aaa.authentication.model.IdpTemplateResponseWithPageToken;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.commands.identity.provider.IdentityProviderProperties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.HereAccountUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists all supported SAML identity provider templates")
public class List extends NullScopedJsonCommand {

  private static final int DEFAULT_LIMIT = 100;

  @Parameter(
      names = "--limit",
      description =
          "Specifies the maximum number of identity provider templates returned, the "
              + "default value is 100")
  private int limit = DEFAULT_LIMIT;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    final AuthenticationClientFactory authenticationClientFactory =
        new AuthenticationClientFactory(context);
    final SamlIdentityProviderTemplatesApi templatesApi =
        authenticationClientFactory.build(SamlIdentityProviderTemplatesApi.class);
    final JSONArray templatesJson = new JSONArray();
    final SamlIdentityProviderTemplatesApi.ListOfIdpTemplatesQueryParams queryParams =
        new SamlIdentityProviderTemplatesApi.ListOfIdpTemplatesQueryParams();
    // The limit is passed as given and only this one request is made, so the output holds at most
    // this many templates and no further page is asked for.
    queryParams.limit(limit);

    final IdpTemplateResponseWithPageToken samlIdpTemplatesResponse =
        templatesApi.listOfIdpTemplates(
            HereAccountUtil.getCorrelationId(), HereAccountUtil.getRequestId(), queryParams);

    for (IdentityProviderTemplate idpTemplate : samlIdpTemplatesResponse.getItems()) {
      // Each model object is turned into JSON by toJSON, using the object mapper of the same
      // client factory that built the API.
      templatesJson.put(toJSON(authenticationClientFactory.getObjectMapper(), idpTemplate));
    }

    return new JSONObject().put(IdentityProviderProperties.IDP_TEMPLATES_ROOT.toString(), templatesJson);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    final StringBuilder response = new StringBuilder();
    int defaultPadFactor = 10;
    JSONArray templates = jsonObject.getJSONArray(IdentityProviderProperties.IDP_TEMPLATES_ROOT.toString());
    // The width is derived from the ID values and pads the ID column, so every name starts at
    // the same offset.
    int maxLength = ConsoleFormatHelper.getFieldLength(templates, IdentityProviderProperties.ID.toString(), defaultPadFactor);
    response
            .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(IdentityProviderProperties.ID.getTitle(), maxLength)))
            .append(ConsoleFormatHelper.bold(IdentityProviderProperties.NAME.getTitle()));
    // Each template adds one line below the header. A missing ID or name prints as an empty string
    // because optString returns "" for an absent key. With no templates, the result is just the
    // bold header line.
    templates.forEach(template -> {
      JSONObject json = (JSONObject) template;
      response
              .append(System.lineSeparator())
              .append(ConsoleFormatHelper.padRight(json.optString(IdentityProviderProperties.ID.toString()), maxLength))
              .append(json.optString(IdentityProviderProperties.NAME.toString()));
    });
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    // Quiet output is one ID per line, with no header and no trailing separator. A template
    // without an ID contributes an empty line, and an empty template list yields an empty string.
    result.getJSONArray(IdentityProviderProperties.IDP_TEMPLATES_ROOT.toString()).forEach(jsonObject -> response.add(((JSONObject) jsonObject).optString(IdentityProviderProperties.ID.toString())));
    return String.join(System.lineSeparator(), response);
  }
}
