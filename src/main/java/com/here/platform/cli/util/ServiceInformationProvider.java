/*
 * Fetches service information from the project management services API, by service ID or by
 * service ID alias, and returns it as an org.json JSONObject. The constructor builds one client
 * factory from the execution context and keeps it together with the ServicesApi client made from
 * it. The client is used for requests and the factory's ObjectMapper for serialization. Each
 * lookup checks its argument, sends one request with a fresh random UUID, and throws
 * RuntimeException when nothing comes back.
 */
package com.here.platform.cli.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.api.ServicesApi;
import com.here.platform.cli.aaa.project.management.model.ServiceInformation;
import com.here.platform.cli.aaa.project.management.model.ServiceInformationWithPageToken;
import com.here.platform.cli.apiclient.ProjectsClientFactory;

import org.json.JSONObject;

public class ServiceInformationProvider {

  private final ProjectsClientFactory projectsClientFactory;
  private final ServicesApi serviceInformationApi;

  public ServiceInformationProvider(ExecutionContext context) {
    projectsClientFactory = new ProjectsClientFactory(context);
    serviceInformationApi = projectsClientFactory.build(ServicesApi.class);
  }

  /**
   * A null ID fails on isEmpty with NullPointerException. An empty ID throws
   * IllegalArgumentException, while a blank one such as " " is sent as is.
   */
  public JSONObject getServiceInfoByServiceId(String serviceId) throws RuntimeException {
    if (serviceId.isEmpty()) {
      throw new IllegalArgumentException("Service ID cannot be empty.");
    }

    ServiceInformation serviceInfo =
        serviceInformationApi.getServiceInfoById(serviceId, UUIDUtil.randomUUID());
    if (serviceInfo == null) {
      throw new RuntimeException(
          "No service information available for the given service ID: " + serviceId);
    }
    return toJSON(projectsClientFactory.getObjectMapper(), serviceInfo);
  }

  public JSONObject getServiceInfoByServiceIdAlias(String serviceIdAlias) throws RuntimeException {
    if (serviceIdAlias.isEmpty()) {
      throw new IllegalArgumentException("Service ID Alias cannot be empty.");
    }

    ServicesApi.GetServiceInfoQueryParams queryParam =
        new ServicesApi.GetServiceInfoQueryParams().serviceIdAlias(serviceIdAlias);
    // The alias query returns a page of results. Only the first item is converted, even if more
    // match, and the page token is not followed.
    ServiceInformationWithPageToken paginatedServiceInfo =
        serviceInformationApi.getServiceInfo(UUIDUtil.randomUUID(), queryParam);
    if (paginatedServiceInfo == null
        || paginatedServiceInfo.getItems() == null
        || paginatedServiceInfo.getItems().isEmpty()) {
      throw new RuntimeException(
          "No service information available for the given Service ID Alias: "
              + serviceIdAlias);
    }

    return toJSON(projectsClientFactory.getObjectMapper(), paginatedServiceInfo.getItems().get(0));
  }

  /**
   * Serializes with the object's runtime class and the factory's mapper settings, then parses that
   * text into a JSONObject. A Jackson failure becomes a RuntimeException naming the class.
   */
  private <T> JSONObject toJSON(ObjectMapper mapper, T object) {
    JavaType javaType = mapper.getTypeFactory().constructType(object.getClass());
    ObjectWriter objectWriter = mapper.writerFor(javaType);
    String serialized;
    try {
      serialized = objectWriter.writeValueAsString(object);
    } catch (JsonProcessingException e) {
      throw new RuntimeException(
          "Failed to serialize JSON object " + object.getClass().getCanonicalName());
    }
    return new JSONObject(serialized);
  }
}
