package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A member of a group: a user, an app or an invite. */
@JsonPropertyOrder({
  GroupMember.JSON_PROPERTY_MEMBER_HRN,
  GroupMember.JSON_PROPERTY_ENTITY_TYPE,
  GroupMember.JSON_PROPERTY_INFO
})
@JsonTypeName("GroupMember")
public class GroupMember {
  public static final String JSON_PROPERTY_MEMBER_HRN = "memberHrn";
  private String memberHrn;

  public static final String JSON_PROPERTY_ENTITY_TYPE = "entityType";
  private String entityType;

  public static final String JSON_PROPERTY_INFO = "info";
  private Object info;

  public GroupMember() {}

  public GroupMember memberHrn(String memberHrn) {
    this.memberHrn = memberHrn;
    return this;
  }

  /**
   * The HRN of the member.
   *
   * @return memberHrn
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the member.")
  @JsonProperty(JSON_PROPERTY_MEMBER_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getMemberHrn() {
    return memberHrn;
  }

  public void setMemberHrn(String memberHrn) {
    this.memberHrn = memberHrn;
  }

  public GroupMember entityType(String entityType) {
    this.entityType = entityType;
    return this;
  }

  /**
   * The type of the member.
   *
   * @return entityType
   */
  @Nullable
  @ApiModelProperty(value = "The type of the member.")
  @JsonProperty(JSON_PROPERTY_ENTITY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getEntityType() {
    return entityType;
  }

  public void setEntityType(String entityType) {
    this.entityType = entityType;
  }

  public GroupMember info(Object info) {
    this.info = info;
    return this;
  }

  /**
   * Details of the member, by its type.
   *
   * @return info
   */
  @Nullable
  @ApiModelProperty(value = "Details of the member, by its type.")
  @JsonProperty(JSON_PROPERTY_INFO)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Object getInfo() {
    return info;
  }

  public void setInfo(Object info) {
    this.info = info;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GroupMember groupMember = (GroupMember) o;
    return Objects.equals(this.memberHrn, groupMember.memberHrn)
        && Objects.equals(this.entityType, groupMember.entityType)
        && Objects.equals(this.info, groupMember.info);
  }

  @Override
  public int hashCode() {
    return Objects.hash(memberHrn, entityType, info);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GroupMember {\n");
    sb.append("    memberHrn: ").append(toIndentedString(memberHrn)).append("\n");
    sb.append("    entityType: ").append(toIndentedString(entityType)).append("\n");
    sb.append("    info: ").append(toIndentedString(info)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
