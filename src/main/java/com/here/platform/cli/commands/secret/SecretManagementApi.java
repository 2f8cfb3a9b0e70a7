package com.here.platform.cli.commands.secret;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.CreateSecretRequest;
import com.here.platform.cli.aaa.authentication.model.Secret;
import com.here.platform.cli.aaa.authentication.model.SecretPageWToken;
import com.here.platform.cli.aaa.authentication.model.UpdateSecretRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for the secrets endpoints. AuthenticationClientFactory.build creates the instance.
 */
public interface SecretManagementApi extends ApiClient.Api {

    class CreateSecretQueryParams extends HashMap<String, Object> {
        /**
         * Returns this so that calls can be chained.
         */
        public CreateSecretQueryParams grantReadTo(String value) {
            put("grantReadTo", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Builder for list query values, encoded on put for the same reason as
     * CreateSecretQueryParams.
     */
    class ListSecretsQueryParams extends HashMap<String, Object> {
        public ListSecretsQueryParams pageToken(String value) {
            put("pageToken", EncodingUtils.encode(value));
            return this;
        }

        public ListSecretsQueryParams limit(Integer value) {
            put("limit", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * The grantReadTo argument fills the template variable. decodeSlash false keeps encoded
     * slashes as they are.
     */
    @RequestLine(value = "POST /secrets?grantReadTo={grantReadTo}", decodeSlash = false)
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    Secret createSecret(CreateSecretRequest body, @Param("grantReadTo") String grantReadTo);
    /**
     * Create a secret.
     * Create a new secret. To prevent from exposure of sensitive secret value, it must be encoded as
     * a URL-safe string.
     *
     * @param body CreateSecretRequest (required)
     * @param queryParams Query parameters (optional)
     * @return Secret
     */
    @RequestLine(value = "POST /secrets?grantReadTo={grantReadTo}", decodeSlash = false)
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    Secret createSecret(CreateSecretRequest body, @QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * Delete a secret.
     *
     * @param secret Secret id (e.g., &#39;olp-here-secret-edc-blob1&#39;) (required)
     */
    @RequestLine(value = "DELETE /secrets/{secret}", decodeSlash = false)
    @Headers("Accept: application/json")
    void deleteSecret(@Param("secret") String secret);
    /**
     * Disable a secret.
     *
     * @param secret Secret id (e.g., &#39;olp-here-secret-edc-blob1&#39;) (required)
     */
    @RequestLine(value = "POST /secrets/{secret}/disable", decodeSlash = false)
    @Headers("Accept: application/json")
    void disableSecret(@Param("secret") String secret);
    /**
     * Enable a secret.
     *
     * @param secret Secret id (e.g., &#39;olp-here-secret-edc-blob1&#39;) (required)
     */
    @RequestLine(value = "POST /secrets/{secret}/enable", decodeSlash = false)
    @Headers("Accept: application/json")
    void enableSecret(@Param("secret") String secret);
    /**
     * Get a secret.
     *
     * @param secret Secret id (e.g., &#39;olp-here-secret-edc-blob1&#39;) (required)
     * @return Secret
     */
    @RequestLine(value = "GET /secrets/{secret}", decodeSlash = false)
    @Headers("Accept: application/json")
    Secret getSecret(@Param("secret") String secret);

    /**
     * Both template variables are filled from the arguments. Either may be null.
     */
    @RequestLine(value = "GET /secrets?pageToken={pageToken}&limit={limit}", decodeSlash = false)
    @Headers("Accept: application/json")
    SecretPageWToken listSecrets(@Param("pageToken") String pageToken, @Param("limit") Integer limit);
    /**
     * List secrets.
     * List secrets accessible to the caller.
     *
     * @param queryParams Query parameters (optional)
     * @return SecretPageWToken
     */
    @RequestLine(value = "GET /secrets?pageToken={pageToken}&limit={limit}", decodeSlash = false)
    @Headers("Accept: application/json")
    SecretPageWToken listSecrets(@QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * Update secret props.
     *
     * @param secret Secret id (e.g., &#39;olp-here-secret-edc-blob1&#39;) (required)
     * @param body UpdateSecretRequest (required)
     * @return Secret
     */
    @RequestLine(value = "PATCH /secrets/{secret}", decodeSlash = false)
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    Secret updateSecret(@Param("secret") String secret, UpdateSecretRequest body);
}
