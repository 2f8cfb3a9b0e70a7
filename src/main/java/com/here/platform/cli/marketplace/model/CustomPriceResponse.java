/*
 * Holds one custom price as it is read from or written to JSON. Jackson maps each field by the key
 * in its @JsonProperty, and the Swagger annotations only document the model. Each property has a
 * fluent method that sets it and returns this, plus a bean getter and setter. equals, hashCode and
 * toString all walk the same seven fields in the same order.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Custom price response
 */
@ApiModel(description = "Custom price response")
public class CustomPriceResponse {
  @JsonProperty("id")
  private Long id;

  @JsonProperty("cbr")
  private Long cbr;

  @JsonProperty("unitOfMeasure")
  private UnitOfMeasure unitOfMeasure;

  @JsonProperty("unitType")
  private UnitType unitType;

  @JsonProperty("rateType")
  private BillingRateType rateType;

  @JsonProperty("billableEntity")
  private String billableEntity;

  /**
   * Starts as an empty, mutable ArrayList, so addRatesItem works on a new instance without a call
   * to rates or setRates first; JSON with no rates key leaves this empty list in place rather than
   * null.
   */
  @JsonProperty("rates")
  private List<PriceRateResponse> rates = new ArrayList<>();

  /**
   * Assigns and returns this so calls can chain, e.g. new CustomPriceResponse().id(1L).cbr(2L);
   * the void setter below does the same for bean-style callers such as Jackson.
   */
  public CustomPriceResponse id(Long id) {
    this.id = id;
    return this;
  }

  /**
   * Id
   *
   * @return id
   */
  @ApiModelProperty(required = true, value = "Id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public CustomPriceResponse cbr(Long cbr) {
    this.cbr = cbr;
    return this;
  }

  /**
   * Id
   *
   * @return cbr
   */
  @ApiModelProperty("Id")
  public Long getCbr() {
    return cbr;
  }

  public void setCbr(Long cbr) {
    this.cbr = cbr;
  }

  public CustomPriceResponse unitOfMeasure(UnitOfMeasure unitOfMeasure) {
    this.unitOfMeasure = unitOfMeasure;
    return this;
  }

  /**
   * Get unitOfMeasure
   *
   * @return unitOfMeasure
   */
  @ApiModelProperty("")
  public UnitOfMeasure getUnitOfMeasure() {
    return unitOfMeasure;
  }

  public void setUnitOfMeasure(UnitOfMeasure unitOfMeasure) {
    this.unitOfMeasure = unitOfMeasure;
  }

  public CustomPriceResponse unitType(UnitType unitType) {
    this.unitType = unitType;
    return this;
  }

  /**
   * Get unitType
   *
   * @return unitType
   */
  @ApiModelProperty("")
  public UnitType getUnitType() {
    return unitType;
  }

  public void setUnitType(UnitType unitType) {
    this.unitType = unitType;
  }

  public CustomPriceResponse rateType(BillingRateType rateType) {
    this.rateType = rateType;
    return this;
  }

  /**
   * Get rateType
   *
   * @return rateType
   */
  @ApiModelProperty("")
  public BillingRateType getRateType() {
    return rateType;
  }

  public void setRateType(BillingRateType rateType) {
    this.rateType = rateType;
  }

  public CustomPriceResponse billableEntity(String billableEntity) {
    this.billableEntity = billableEntity;
    return this;
  }

  /**
   * Billable Entity
   *
   * @return billableEntity
   */
  @ApiModelProperty(required = true, value = "Billable Entity")
  public String getBillableEntity() {
    return billableEntity;
  }

  public void setBillableEntity(String billableEntity) {
    this.billableEntity = billableEntity;
  }

  /**
   * Keeps the caller's list object itself, not a copy, so later changes to that list show here;
   * after rates(null), addRatesItem throws NullPointerException.
   */
  public CustomPriceResponse rates(List<PriceRateResponse> rates) {
    this.rates = rates;
    return this;
  }

  /**
   * Appends to whatever list rates holds now; if that list was set from an unmodifiable list, add
   * throws UnsupportedOperationException.
   */
  public CustomPriceResponse addRatesItem(PriceRateResponse ratesItem) {
    this.rates.add(ratesItem);
    return this;
  }

  /**
   * Billing rates
   *
   * @return rates
   */
  @ApiModelProperty(required = true, value = "Billing rates")
  public List<PriceRateResponse> getRates() {
    // Returns the live list, so edits made through it change what equals and hashCode see.
    return rates;
  }

  public void setRates(List<PriceRateResponse> rates) {
    this.rates = rates;
  }

  /**
   * Uses getClass rather than instanceof, so a subclass instance never equals a plain
   * CustomPriceResponse. Objects.equals treats two nulls as equal, and rates is compared element
   * by element through List.equals.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    CustomPriceResponse customPriceResponse = (CustomPriceResponse) o;
    return Objects.equals(this.id, customPriceResponse.id)
            && Objects.equals(this.cbr, customPriceResponse.cbr)
            && Objects.equals(this.unitOfMeasure, customPriceResponse.unitOfMeasure)
            && Objects.equals(this.unitType, customPriceResponse.unitType)
            && Objects.equals(this.rateType, customPriceResponse.rateType)
            && Objects.equals(this.billableEntity, customPriceResponse.billableEntity)
            && Objects.equals(this.rates, customPriceResponse.rates);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects give equal hashes; changing a
    // field while the object is a HashMap key or in a HashSet changes its hash.
    return Objects.hash(id, cbr, unitOfMeasure, unitType, rateType, billableEntity, rates);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomPriceResponse {\n");

    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    cbr: ").append(toIndentedString(cbr)).append("\n");
    sb.append("    unitOfMeasure: ").append(toIndentedString(unitOfMeasure)).append("\n");
    sb.append("    unitType: ").append(toIndentedString(unitType)).append("\n");
    sb.append("    rateType: ").append(toIndentedString(rateType)).append("\n");
    sb.append("    billableEntity: ").append(toIndentedString(billableEntity)).append("\n");
    sb.append("    rates: ").append(toIndentedString(rates)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null fields print as the word null instead of calling toString on null.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline, so a nested object's lines sit under its field; e.g.
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
