/*
 * Lists platform services as pairs of a lookup key and a version string, and the client factories
 * pass both parts to LookupUtils.lookup to resolve an endpoint. Some keys appear with more than
 * one version, such as pipelines v2 and v3. So the constant, not the key alone, decides which
 * endpoint is used.
 */
package com.here.platform.cli.apiclient;

/**
 * Platform service APIs with their lookup keys and versions.
 *
 * <p>Constant names follow the format "{SERVICE_NAME}_V{MAJOR_VERSION}_{MINOR_VERSION}".
 */
public enum Api {
  ARTIFACT_V1("artifact", "v1"),
  PIPELINE_V2("pipelines", "v2"),
  PIPELINE_V3("pipelines", "v3"),
  ACCOUNT_V1("account", "v1"),
  LOCATION_SERVICE_REGISTRY_V1("location-service-registry", "v1"),
  ACCOUNT_V1_1("account", "v1.1"),
  AUTHENTICATION_V1_1("authentication", "v1.1"),
  AUTHORIZATION_V1_1("authorization", "v1.1"),
  MARKETPLACE_V2("marketplace", "v2"),
  INGEST_V1("ingest", "v1"),
  NOTIFICATION_V2("notification", "v2"),
  FLOW_V0("flow", "v0"),
  INTERACTIVE_MAP_CLIENT_V1("interactive", "v1");

  private String apiKey;
  private String apiVersion;

  Api(String apiKey, String apiVersion) {
    this.apiKey = apiKey;
    this.apiVersion = apiVersion;
  }

  public String getApiKey() {
    return apiKey;
  }

  public String getApiVersion() {
    return apiVersion;
  }
}
