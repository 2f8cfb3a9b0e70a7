package com.here.platform.cli.commands.project.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of RoleEntitys and the token of the next page, null on the last page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoleEntityPageWToken {

  @JsonProperty("data")
  private List<RoleEntity> data;

  @JsonProperty("pageToken")
  private String pageToken;

  public List<RoleEntity> getData() {
    return data;
  }

  public String getPageToken() {
    return pageToken;
  }
}
