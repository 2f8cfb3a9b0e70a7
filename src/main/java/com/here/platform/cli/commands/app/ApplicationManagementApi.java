package com.here.platform.cli.commands.app;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.App;
import com.here.platform.cli.aaa.authentication.model.AppDefaultScope;
import com.here.platform.cli.aaa.authentication.model.AppPageWithToken;
import com.here.platform.cli.aaa.authentication.model.CreateAppRequest;
import com.here.platform.cli.aaa.authentication.model.PatchAppRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for the application endpoints. Every path that takes {app} sets decodeSlash =
 * false, so Feign keeps encoded slashes as %2F and an identifier with slashes stays one path
 * segment. The first listApplications overload always sends both limit and action.
 */
public interface ApplicationManagementApi extends ApiClient.Api {

    /**
     * Create an Application
     * Create an application for the account of the authenticated user.
     */
    @RequestLine("POST /apps")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    App createApplication(CreateAppRequest createAppRequest);

    /**
     * Delete an Application
     * Delete an application.
     */
    @RequestLine(
            value = "DELETE /apps/{app}",
            decodeSlash = false)
    @Headers("Accept: application/json")
    void deleteApplication(@Param("app") String app);

    /**
     * Delete the Application defaultScope
     * Delete the Application default scope.
     */
    @RequestLine(
            value = "DELETE /apps/{app}/defaultScope",
            decodeSlash = false)
    @Headers("Accept: application/json")
    void deleteApplicationDefaultScope(@Param("app") String app);

    /**
     * Disable an Application app creation toggle
     * Disable application app creation toggle
     */
    @RequestLine(
            value = "DELETE /apps/{app}/appCreationEnabled",
            decodeSlash = false)
    @Headers("Accept: application/json")
    void disableAppCreation(@Param("app") String app);

    /**
     * Enable an Application app creation toggle
     * Enable application app creation toggle
     */
    @RequestLine(
            value = "PUT /apps/{app}/appCreationEnabled",
            decodeSlash = false)
    @Headers("Accept: application/json")
    void enableAppCreation(@Param("app") String app);

    /**
     * Verify an Application app creation toggle
     */
    @RequestLine(
            value = "GET /apps/{app}/appCreationEnabled",
            decodeSlash = false)
    @Headers("Accept: application/json")
    void getAppCreationEnabled(@Param("app") String app);

    /**
     * Get an Application
     * Get an application.
     */
    @RequestLine(
            value = "GET /apps/{app}",
            decodeSlash = false)
    @Headers("Accept: application/json")
    App getApplication(@Param("app") String app);

    /**
     * Get the Application defaultScope
     * Get the Application default scope.
     */
    @RequestLine(
            value = "GET /apps/{app}/defaultScope",
            decodeSlash = false)
    @Headers("Accept: application/json")
    AppDefaultScope getApplicationDefaultScope(@Param("app") String app);

    /**
     * List Applications
     * List account applications.
     */
    @RequestLine("GET /apps?limit={limit}&action={action}")
    @Headers("Accept: application/json")
    AppPageWithToken listApplications(
            @Param("limit") Integer limit,
            @Param("action") String action
    );

    /**
     * List Applications
     * List account applications.
     */
    @RequestLine("GET /apps?limit={limit}&pageToken={pageToken}&action={action}")
    @Headers("Accept: application/json")
    AppPageWithToken listApplications(@QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * Query parameters for listing applications.
     */
    class ListApplicationsQueryParams extends HashMap<String, Object> {
        /**
         * Values are encoded here because the query map is declared encoded = true, so Feign sends
         * them without encoding them again. Calling a setter twice replaces the earlier value.
         */
        public ListApplicationsQueryParams limit(final Integer value) {
            put("limit", EncodingUtils.encode(value));
            return this;
        }

        public ListApplicationsQueryParams pageToken(final String value) {
            put("pageToken", EncodingUtils.encode(value));
            return this;
        }

        public ListApplicationsQueryParams action(final String value) {
            put("action", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Set the Application defaultScope
     * Set the Application default scope.
     */
    @RequestLine(
            value = "PUT /apps/{app}/defaultScope",
            decodeSlash = false)
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    AppDefaultScope setApplicationDefaultScope(@Param("app") String app, AppDefaultScope appDefaultScope);

    /**
     * Update an Application
     * Update partially an application.
     */
    @RequestLine(
            value = "PATCH /apps/{app}",
            decodeSlash = false)
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    App updateApplication(@Param("app") String app, PatchAppRequest patchAppRequest);
}
