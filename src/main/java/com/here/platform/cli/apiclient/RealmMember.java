package com.here.platform.cli.apiclient;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.here.platform.cli.aaa.group.management.model.RealmMemberInfo;

/** A member of a realm, as the realm member listing returns it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealmMember {

  /** Kinds of realm members, by the text the service uses. */
  public enum EntityTypeEnum {
    USER("user"),
    APP("app");

    private final String value;

    EntityTypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

  @JsonProperty("info")
  private RealmMemberInfo info;

  public RealmMemberInfo getInfo() {
    return info;
  }
}
