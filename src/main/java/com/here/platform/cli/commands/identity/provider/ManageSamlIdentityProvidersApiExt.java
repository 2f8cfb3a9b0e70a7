/*
 * Declares a Feign client call that POSTs a SamlIdpConfigRequest as a JSON body to a realm's
 * samlIdentityProviders collection. The realm HRN goes into the path, while the correlation and
 * request IDs go into headers. The call returns the decoded SamlIdpConfigResponse.
 */
package com.here.platform.cli.commands.identity.provider;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigRequest;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface ManageSamlIdentityProvidersApiExt extends ApiClient.Api {
    @RequestLine(
        value = "POST /realms/{realm}/samlIdentityProviders",
        decodeSlash = false)
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
        "X-Request-ID: {xRequestID}"
    })
    SamlIdpConfigResponse createIdentityProvider(
        @Param("realm") String realm,
        SamlIdpConfigRequest samlIdpConfigRequest,
        @Param("xCorrelationID") String xCorrelationID,
        @Param("xRequestID") String xRequestID);
}
