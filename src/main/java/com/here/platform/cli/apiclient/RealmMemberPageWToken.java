package com.here.platform.cli.apiclient;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** One page of realm members, with the total and the token of the next page. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealmMemberPageWToken {

  @JsonProperty("data")
  private List<RealmMember> data;

  @JsonProperty("pageToken")
  private String pageToken;

  @JsonProperty("total")
  private Integer total;

  public List<RealmMember> getData() {
    return data;
  }

  public String getPageToken() {
    return pageToken;
  }

  public Integer getTotal() {
    return total;
  }
}
