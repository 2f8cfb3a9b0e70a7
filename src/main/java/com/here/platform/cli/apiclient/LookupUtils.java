/*
 * Maps an API key and version to a base URL. The resource-free overload first checks a short table
 * of fixed URLs, keyed on the execution context's lookup URL, and otherwise asks the lookup
 * service's platform API. The HRN overload always asks the resources API for the given resource.
 * Both take the first entry returned and throw RuntimeException when the list is empty.
 */
package com.here.platform.cli.apiclient;

import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.lookup.api.PlatformApi;
import com.here.platform.cli.lookup.api.ResourcesApi;
import com.here.platform.cli.lookup.model.API;

import java.util.Collections;
import java.util.List;

public class LookupUtils {
    /**
     * The lookup URL is matched by exact string equality, so a variant such as one with a trailing
     * slash does not match and falls through to the service call.
     */
    private static final String PRODUCTION_LOOKUP_URL = "https://api-lookup.data.api.platform.here.com/lookup/v1";
    private static final String STAGING_LOOKUP_URL = "https://api-lookup.data.api.platform.sit.here.com/lookup/v1";

    private LookupUtils() {
    }

    public static String lookup(final String apiKey, final String apiVersion, final ExecutionContext executionContext) throws RuntimeException {
        final ApiLookupClientFactory apiLookupClientFactory = new ApiLookupClientFactory(executionContext);
        PlatformApi platformApi = apiLookupClientFactory.build(PlatformApi.class);

        // fixed endpoints for some APIs of the platform's own lookup, bypassing the lookup service
        final String apiLookupUrl = executionContext.getApiLookupUrl();
        // The key and version are compared first, so apiLookupUrl is only dereferenced when they
        // match; a null key or version throws NullPointerException here.
        if (apiKey.equals("pipelines") && apiVersion.equals("v3") && apiLookupUrl.equals(PRODUCTION_LOOKUP_URL)) {
            return "https://pipelines.api.platform.here.com/pipeline-service/v3/";
        }

        if (apiKey.equals("pipelines") && apiVersion.equals("v3") && apiLookupUrl.equals(STAGING_LOOKUP_URL)) {
            return "https://pipelines.api.platform.sit.here.com/pipeline-service/v3/";
        }

        if (apiKey.equals("interactive") && apiVersion.equals("v1") && apiLookupUrl.equals(PRODUCTION_LOOKUP_URL)) {
            return "https://interactive.data.api.platform.here.com/interactive/v1";
        }

        if (apiKey.equals("interactive") && apiVersion.equals("v1") && apiLookupUrl.equals(STAGING_LOOKUP_URL)) {
            return "https://interactive.data.api.platform.sit.here.com/interactive/v1";
        }

        // Only reached when none of the four fixed cases match.
        final List<API> apis = platformApi.platformAPI(apiKey, apiVersion);
        if (apis.isEmpty()) {
            throw new RuntimeException(String.format("No API %s %s found", apiKey, apiVersion));
        }

        // When several entries are returned, the first one wins and the rest are ignored.
        return apis.get(0).getBaseURL();
    }

    public static String lookup(final String apiKey, final String apiVersion, final String resourceHrn, final ExecutionContext executionContext) throws RuntimeException {
        // The string sent to the service is hrn.toString(), not the raw argument, although the
        // error message below quotes the raw argument.
        HRN hrn = HRN.fromString(resourceHrn);

        final ApiLookupClientFactory apiLookupClientFactory = new ApiLookupClientFactory(executionContext, true);
        ResourcesApi resourcesApi = apiLookupClientFactory.build(ResourcesApi.class);
        // No extra query parameters are passed.
        final List<API> apis = resourcesApi.resourceAPI(hrn.toString(), apiKey, apiVersion, Collections.emptyMap());
        if (apis.isEmpty()) {
            throw new RuntimeException(String.format("No API %s %s found for the resource %s", apiKey, apiVersion, resourceHrn));
        }

        return apis.get(0).getBaseURL();
    }
}
