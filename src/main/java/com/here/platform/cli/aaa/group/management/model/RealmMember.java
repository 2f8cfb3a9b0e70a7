package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A member of the realm: a user or an app. */
@JsonPropertyOrder({
  RealmMember.JSON_PROPERTY_ENTITY_HRN,
  RealmMember.JSON_PROPERTY_ENTITY_TYPE,
  RealmMember.JSON_PROPERTY_INFO
})
@JsonTypeName("RealmMember")
public class RealmMember {
  public static final String JSON_PROPERTY_ENTITY_HRN = "entityHrn";
  private String entityHrn;

  public static final String JSON_PROPERTY_ENTITY_TYPE = "entityType";
  private String entityType;

  public static final String JSON_PROPERTY_INFO = "info";
  private RealmMemberInfo info;

  public RealmMember() {}

  public RealmMember entityHrn(String entityHrn) {
    this.entityHrn = entityHrn;
    return this;
  }

  /**
   * The HRN of the member.
   *
   * @return entityHrn
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the member.")
  @JsonProperty(JSON_PROPERTY_ENTITY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getEntityHrn() {
    return entityHrn;
  }

  public void setEntityHrn(String entityHrn) {
    this.entityHrn = entityHrn;
  }

  public RealmMember entityType(String entityType) {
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

  public RealmMember info(RealmMemberInfo info) {
    this.info = info;
    return this;
  }

  /**
   * Details of the member.
   *
   * @return info
   */
  @Nullable
  @ApiModelProperty(value = "Details of the member.")
  @JsonProperty(JSON_PROPERTY_INFO)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RealmMemberInfo getInfo() {
    return info;
  }

  public void setInfo(RealmMemberInfo info) {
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
    RealmMember realmMember = (RealmMember) o;
    return Objects.equals(this.entityHrn, realmMember.entityHrn)
        && Objects.equals(this.entityType, realmMember.entityType)
        && Objects.equals(this.info, realmMember.info);
  }

  @Override
  public int hashCode() {
    return Objects.hash(entityHrn, entityType, info);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RealmMember {\n");
    sb.append("    entityHrn: ").append(toIndentedString(entityHrn)).append("\n");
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
