/*
 * Reports a batch delete of schema versions. It inherits artifacts and schema from
 * DeleteSchemaResponse and adds items, one DeletedSchemaData per removed version. Jackson's
 * deduction on the parent picks this class when a body carries items, and fills it through the
 * annotated getters and setters. equals, hashCode and toString fold in the parent's versions, so
 * artifacts and schema count alongside items.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Result of deleting several versions of a schema at once.
 */
@JsonPropertyOrder({
  DeleteMultipleSchemasResponse.JSON_PROPERTY_ITEMS
})
@JsonTypeName("DeleteMultipleSchemasResponse")
public class DeleteMultipleSchemasResponse extends DeleteSchemaResponse {
  public static final String JSON_PROPERTY_ITEMS = "items";
  private List<DeletedSchemaData> items;

  public DeleteMultipleSchemasResponse() {
  }

  public DeleteMultipleSchemasResponse items(List<DeletedSchemaData> items) {
    this.items = items;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<DeletedSchemaData> getItems() {
    return items;
  }

  public void setItems(List<DeletedSchemaData> items) {
    this.items = items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeleteMultipleSchemasResponse deleteMultipleSchemasResponse = (DeleteMultipleSchemasResponse) o;
    // The exact getClass test means a plain DeleteSchemaResponse never equals this subclass, even
    // with the same artifacts and schema; super.equals then passes its own class test and compares
    // those two fields.
    return Objects.equals(this.items, deleteMultipleSchemasResponse.items) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeleteMultipleSchemasResponse {\n");
    // With both parent fields null, super.toString gives four lines, the first being class
    // DeleteSchemaResponse {. Each line after the first gains four more spaces here, so the block
    // nests under this header.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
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
