package com.here.platform.cli.commands.project.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of ResourceProjectResponses and the token of the next page, null on the last page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResourceProjectListWithPageToken {

  @JsonProperty("items")
  private List<ResourceProjectResponse> items;

  @JsonProperty("pageToken")
  private String pageToken;

  public List<ResourceProjectResponse> getItems() {
    return items;
  }

  public String getPageToken() {
    return pageToken;
  }
}
