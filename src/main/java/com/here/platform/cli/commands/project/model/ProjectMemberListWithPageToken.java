package com.here.platform.cli.commands.project.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of ProjectMembers and the token of the next page, null on the last page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectMemberListWithPageToken {

  @JsonProperty("items")
  private List<ProjectMember> items;

  @JsonProperty("pageToken")
  private String pageToken;

  public List<ProjectMember> getItems() {
    return items;
  }

  public String getPageToken() {
    return pageToken;
  }
}
