/*
 * Describes one downloadable entitlement file as it is exchanged in JSON: its id, size, two
 * checksums, download url, a loaded flag, a description, and account and product fields. The class
 * only stores values: it does not fetch the url, compute or compare checksums, or check size
 * against anything. Fluent methods allow chained setup, and equals, hashCode and toString cover
 * all ten fields in the order they are declared.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class FlexeraFileData {
  /**
   * Kept as received; nothing here checks its format or uniqueness.
   */
  @JsonProperty("fileId")
  private String fileId;

  /**
   * An Integer holds at most 2,147,483,647, and null means the key was missing or explicitly null.
   */
  @JsonProperty("size")
  private Integer size;

  /**
   * Both checksums are stored as received and are not normalised, so equals treats two strings
   * that differ only in letter case as different.
   */
  @JsonProperty("md5Checksum")
  private String md5Checksum;

  @JsonProperty("sha256Checksum")
  private String sha256Checksum;

  /**
   * Stored as a plain String, not a java.net.URL or URI, so setting it runs no syntax check.
   */
  @JsonProperty("url")
  private String url;

  /**
   * A boxed Boolean gives three states: true, false, and null when unset.
   */
  @JsonProperty("fileLoaded")
  private Boolean fileLoaded;

  @JsonProperty("fileDescription")
  private String fileDescription;

  /**
   * accountId and accountName are independent fields; setting one never updates the other.
   */
  @JsonProperty("accountId")
  private String accountId;

  @JsonProperty("accountName")
  private String accountName;

  @JsonProperty("productId")
  private String productId;

  /**
   * Returns this for chaining, e.g. new
   * FlexeraFileData().fileId("f1").size(1024).fileLoaded(true).
   */
  public FlexeraFileData fileId(String fileId) {
    this.fileId = fileId;
    return this;
  }

  /**
   * Entitlement file name
   *
   * @return fileId
   */
  @ApiModelProperty(example = "NAAM171F0NNA000DMGG", value = "Entitlement file name")
  public String getFileId() {
    return fileId;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public FlexeraFileData size(Integer size) {
    this.size = size;
    return this;
  }

  /**
   * Size of the entitlement file
   *
   * @return size
   */
  @ApiModelProperty(example = "901120", value = "Size of the entitlement file")
  public Integer getSize() {
    return size;
  }

  public void setSize(Integer size) {
    this.size = size;
  }

  public FlexeraFileData md5Checksum(String md5Checksum) {
    this.md5Checksum = md5Checksum;
    return this;
  }

  /**
   * Checksum
   *
   * @return md5Checksum
   */
  @ApiModelProperty(example = "string", value = "Checksum")
  public String getMd5Checksum() {
    return md5Checksum;
  }

  public void setMd5Checksum(String md5Checksum) {
    this.md5Checksum = md5Checksum;
  }

  public FlexeraFileData sha256Checksum(String sha256Checksum) {
    this.sha256Checksum = sha256Checksum;
    return this;
  }

  /**
   * Checksum
   *
   * @return sha256Checksum
   */
  @ApiModelProperty(example = "string", value = "Checksum")
  public String getSha256Checksum() {
    return sha256Checksum;
  }

  public void setSha256Checksum(String sha256Checksum) {
    this.sha256Checksum = sha256Checksum;
  }

  public FlexeraFileData url(String url) {
    this.url = url;
    return this;
  }

  /**
   * Url to download flexnet entitlements
   *
   * @return url
   */
  @ApiModelProperty(example = "https://download/flexnet.tar", value = "Url to download flexnet entitlements")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Only records the flag; calling this loads nothing.
   */
  public FlexeraFileData fileLoaded(Boolean fileLoaded) {
    this.fileLoaded = fileLoaded;
    return this;
  }

  /**
   * true, if entitlement file loaded; false, otherwise.
   *
   * @return fileLoaded
   */
  @ApiModelProperty("true, if entitlement file loaded; false, otherwise.")
  public Boolean getFileLoaded() {
    return fileLoaded;
  }

  public void setFileLoaded(Boolean fileLoaded) {
    this.fileLoaded = fileLoaded;
  }

  public FlexeraFileData fileDescription(String fileDescription) {
    this.fileDescription = fileDescription;
    return this;
  }

  /**
   * Entitlement file description
   *
   * @return fileDescription
   */
  @ApiModelProperty("Entitlement file description")
  public String getFileDescription() {
    return fileDescription;
  }

  public void setFileDescription(String fileDescription) {
    this.fileDescription = fileDescription;
  }

  public FlexeraFileData accountId(String accountId) {
    this.accountId = accountId;
    return this;
  }

  /**
   * Flexera&#39;s account id
   *
   * @return accountId
   */
  @ApiModelProperty(example = "string", value = "Flexera's account id")
  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public FlexeraFileData accountName(String accountName) {
    this.accountName = accountName;
    return this;
  }

  /**
   * Flexera&#39;s account name
   *
   * @return accountName
   */
  @ApiModelProperty(example = "string", value = "Flexera's account name")
  public String getAccountName() {
    return accountName;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  /**
   * Like the other fluent methods, accepts null and stores it unchanged.
   */
  public FlexeraFileData productId(String productId) {
    this.productId = productId;
    return this;
  }

  /**
   * Flexera&#39;s product id
   *
   * @return productId
   */
  @ApiModelProperty(example = "ProductId", value = "Flexera's product id")
  public String getProductId() {
    return productId;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  /**
   * Compares all ten fields, so two records with the same fileId still differ if, for example,
   * fileLoaded changed from false to true.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    FlexeraFileData flexeraFileData = (FlexeraFileData) o;
    return Objects.equals(this.fileId, flexeraFileData.fileId) &&
            Objects.equals(this.size, flexeraFileData.size) &&
            Objects.equals(this.md5Checksum, flexeraFileData.md5Checksum) &&
            Objects.equals(this.sha256Checksum, flexeraFileData.sha256Checksum) &&
            Objects.equals(this.url, flexeraFileData.url) &&
            Objects.equals(this.fileLoaded, flexeraFileData.fileLoaded) &&
            Objects.equals(this.fileDescription, flexeraFileData.fileDescription) &&
            Objects.equals(this.accountId, flexeraFileData.accountId) &&
            Objects.equals(this.accountName, flexeraFileData.accountName) &&
            Objects.equals(this.productId, flexeraFileData.productId);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same ten fields keeps hashCode consistent with equals; each null field
    // adds 0.
    return Objects.hash(fileId, size, md5Checksum, sha256Checksum, url, fileLoaded, fileDescription, accountId, accountName, productId);
  }

  /**
   * The url, checksums and ids print in full, so logging this object writes them out word for
   * word.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlexeraFileData {\n");

    sb.append("    fileId: ").append(toIndentedString(fileId)).append("\n");
    sb.append("    size: ").append(toIndentedString(size)).append("\n");
    sb.append("    md5Checksum: ").append(toIndentedString(md5Checksum)).append("\n");
    sb.append("    sha256Checksum: ").append(toIndentedString(sha256Checksum)).append("\n");
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
    sb.append("    fileLoaded: ").append(toIndentedString(fileLoaded)).append("\n");
    sb.append("    fileDescription: ").append(toIndentedString(fileDescription)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("    accountName: ").append(toIndentedString(accountName)).append("\n");
    sb.append("    productId: ").append(toIndentedString(productId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first
   * line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as null rather than failing.
    if (o == null) {
      return "null";
    }
    // Every newline in a nested value gets four extra spaces after it, so multi-line values stay
    // inside this object's block.
    return o.toString().replace("\n", "\n    ");
  }
}
