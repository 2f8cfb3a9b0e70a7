package com.here.platform.cli.ingestion.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the JSON key order so that parentId is written before generatedIds.
 */
@JsonPropertyOrder({
  ResponseOkTraceId.JSON_PROPERTY_PARENT_ID,
  ResponseOkTraceId.JSON_PROPERTY_GENERATED_IDS
})
@JsonTypeName("ResponseOk_traceId")

public class ResponseOkTraceId {
  public static final String JSON_PROPERTY_PARENT_ID = "parentId";
  private String parentId;

  public static final String JSON_PROPERTY_GENERATED_IDS = "generatedIds";
  // Starts as null rather than an empty list. Null and empty are not equal in equals, and under
  // USE_DEFAULTS the mapper's inclusion setting decides whether a null list is written at all.
  private List<String> generatedIds = null;


  public ResponseOkTraceId() {
  }

  public ResponseOkTraceId parentId(String parentId) {
    this.parentId = parentId;
    return this;
  }

   /**
   * A unique ID for the messages list. This can be a user-defined trace ID included in the request. If a trace ID was not included in the request, one is generated during ingestion and included in the response. You can use this ID to track your request and identify the message in the catalog.
   * @return parentId
  **/
  @Nullable
  @ApiModelProperty(example = "dafb1f57-23e4-4fbc-9f07-2affe86533b3", value = "A unique ID for the messages list. This can be a user-defined trace ID included in the request. If a trace ID was not included in the request, one is generated during ingestion and included in the response. You can use this ID to track your request and identify the message in the catalog.")
  @JsonProperty(JSON_PROPERTY_PARENT_ID)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)
  public String getParentId() {
    return parentId;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }


  public ResponseOkTraceId generatedIds(List<String> generatedIds) {
    // Keeps the caller's list as given. A later addGeneratedIdsItem appends to that same list, and
    // it throws UnsupportedOperationException if the list is unmodifiable.
    this.generatedIds = generatedIds;
    return this;
  }

  public ResponseOkTraceId addGeneratedIdsItem(String generatedIdsItem) {
    // Creates the list only on the first add, so an object that never has an id added keeps
    // generatedIds null.
    if (this.generatedIds == null) {
      this.generatedIds = new ArrayList<>();
    }
    this.generatedIds.add(generatedIdsItem);
    return this;
  }

   /**
   * Get generatedIds
   * @return generatedIds
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_GENERATED_IDS)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)
  public List<String> getGeneratedIds() {
    return generatedIds;
  }

  public void setGeneratedIds(List<String> generatedIds) {
    this.generatedIds = generatedIds;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseOkTraceId responseOkTraceId = (ResponseOkTraceId) o;
    // List equality is element by element and in order, so the same ids in a different order are
    // not equal, and a null list never equals an empty one.
    return Objects.equals(this.parentId, responseOkTraceId.parentId) &&
        Objects.equals(this.generatedIds, responseOkTraceId.generatedIds);
  }

  @Override
  public int hashCode() {
    return Objects.hash(parentId, generatedIds);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseOkTraceId {\n");
    sb.append("    parentId: ").append(toIndentedString(parentId)).append("\n");
    sb.append("    generatedIds: ").append(toIndentedString(generatedIds)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
