/*
 * Carries one progress snapshot as Jackson reads or writes it: the kind of item counted, how many
 * are done out of how many, a rate, when it last changed and free-text details. Every field is
 * nullable and starts null. The class derives nothing from them, such as a percentage, and checks
 * no relation between them. Each field has a fluent method returning this and a plain setter, and
 * equals, hashCode and toString cover the same six fields.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Progress of a map project or operation.
 */
@JsonPropertyOrder({
  ProgressBase.JSON_PROPERTY_ITEM_TYPE,
  ProgressBase.JSON_PROPERTY_ITEMS_PER_MINUTE,
  ProgressBase.JSON_PROPERTY_MODIFIED,
  ProgressBase.JSON_PROPERTY_ITEMS_PROCESSED,
  ProgressBase.JSON_PROPERTY_ITEMS_TOTAL,
  ProgressBase.JSON_PROPERTY_DETAILS
})
@JsonTypeName("ProgressBase")
public class ProgressBase {
  public static final String JSON_PROPERTY_ITEM_TYPE = "itemType";
  private String itemType;

  public static final String JSON_PROPERTY_ITEMS_PER_MINUTE = "itemsPerMinute";
  // BigDecimal equals is scale sensitive, so rates of 12.5 and 12.50 make two otherwise identical
  // progress objects unequal; compareTo treats them as the same.
  private BigDecimal itemsPerMinute;

  public static final String JSON_PROPERTY_MODIFIED = "modified";
  // An OffsetDateTime, so equals compares the offset as well as the instant.
  private OffsetDateTime modified;

  public static final String JSON_PROPERTY_ITEMS_PROCESSED = "itemsProcessed";
  // Long rather than long, so a missing count is null, not 0. For example, 250 processed of 1000
  // total is 25 percent. Unboxing a null total throws NullPointerException, and integer division
  // by a zero total throws ArithmeticException. Nothing here keeps itemsProcessed at or below
  // itemsTotal.
  private Long itemsProcessed;

  public static final String JSON_PROPERTY_ITEMS_TOTAL = "itemsTotal";
  private Long itemsTotal;

  public static final String JSON_PROPERTY_DETAILS = "details";
  private String details;

  public ProgressBase() {
  }

  // Returns this, so new ProgressBase().itemsProcessed(250L).itemsTotal(1000L) builds a snapshot
  // in one expression.
  public ProgressBase itemType(String itemType) {
    this.itemType = itemType;
    return this;
  }

  // @JsonProperty on the getter names the key for both reading and writing. USE_DEFAULTS leaves
  // the handling of nulls to the mapper's inclusion setting.
  @Nullable
  @JsonProperty(JSON_PROPERTY_ITEM_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getItemType() {
    return itemType;
  }

  public void setItemType(String itemType) {
    this.itemType = itemType;
  }

  public ProgressBase itemsPerMinute(BigDecimal itemsPerMinute) {
    this.itemsPerMinute = itemsPerMinute;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ITEMS_PER_MINUTE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public BigDecimal getItemsPerMinute() {
    return itemsPerMinute;
  }

  public void setItemsPerMinute(BigDecimal itemsPerMinute) {
    this.itemsPerMinute = itemsPerMinute;
  }

  public ProgressBase modified(OffsetDateTime modified) {
    this.modified = modified;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_MODIFIED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getModified() {
    return modified;
  }

  public void setModified(OffsetDateTime modified) {
    this.modified = modified;
  }

  public ProgressBase itemsProcessed(Long itemsProcessed) {
    this.itemsProcessed = itemsProcessed;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ITEMS_PROCESSED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getItemsProcessed() {
    return itemsProcessed;
  }

  public void setItemsProcessed(Long itemsProcessed) {
    this.itemsProcessed = itemsProcessed;
  }

  public ProgressBase itemsTotal(Long itemsTotal) {
    this.itemsTotal = itemsTotal;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ITEMS_TOTAL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getItemsTotal() {
    return itemsTotal;
  }

  public void setItemsTotal(Long itemsTotal) {
    this.itemsTotal = itemsTotal;
  }

  public ProgressBase details(String details) {
    this.details = details;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_DETAILS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDetails() {
    return details;
  }

  public void setDetails(String details) {
    this.details = details;
  }

  // Requires exactly the same class, so an instance of a subclass never equals a ProgressBase. The
  // six fields are then compared with Objects.equals, where two nulls match.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgressBase progressBase = (ProgressBase) o;
    return Objects.equals(this.itemType, progressBase.itemType) &&
        Objects.equals(this.itemsPerMinute, progressBase.itemsPerMinute) &&
        Objects.equals(this.modified, progressBase.modified) &&
        Objects.equals(this.itemsProcessed, progressBase.itemsProcessed) &&
        Objects.equals(this.itemsTotal, progressBase.itemsTotal) &&
        Objects.equals(this.details, progressBase.details);
  }

  // Uses the same six fields as equals, so two snapshots that are equal always hash alike.
  @Override
  public int hashCode() {
    return Objects.hash(itemType, itemsPerMinute, modified, itemsProcessed, itemsTotal, details);
  }

  // Gives one line per field. For example, counts of 250 and 1000 print as lines "
  // itemsProcessed: 250" and "    itemsTotal: 1000", and unset fields print null.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgressBase {\n");
    sb.append("    itemType: ").append(toIndentedString(itemType)).append("\n");
    sb.append("    itemsPerMinute: ").append(toIndentedString(itemsPerMinute)).append("\n");
    sb.append("    modified: ").append(toIndentedString(modified)).append("\n");
    sb.append("    itemsProcessed: ").append(toIndentedString(itemsProcessed)).append("\n");
    sb.append("    itemsTotal: ").append(toIndentedString(itemsTotal)).append("\n");
    sb.append("    details: ").append(toIndentedString(details)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Turns a null value into the text null instead of throwing. Indenting the lines after the
    // first keeps a multi-line value aligned under its key.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
