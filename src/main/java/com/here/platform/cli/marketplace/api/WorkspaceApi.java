/*
 * Binds three Feign HTTP calls on the same /workspace/{realm} path: a GET, a PUT and a DELETE.
 * Each puts the realm argument into the path and asks for JSON. All three return void, so callers
 * receive no response data.
 */
package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface WorkspaceApi extends ApiClient.Api {

    @RequestLine("GET /workspace/{realm}")
    @Headers({"Accept: application/json"})
    void getWorkspaceRealmStatus(@Param("realm") String realm);

    @RequestLine("PUT /workspace/{realm}")
    @Headers({"Accept: application/json"})
    void subscribeRealm(@Param("realm") String realm);

    @RequestLine("DELETE /workspace/{realm}")
    @Headers({"Accept: application/json"})
    void unsubscribeRealm(@Param("realm") String realm);
}
