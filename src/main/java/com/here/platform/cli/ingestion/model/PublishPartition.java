package com.here.platform.cli.ingestion.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Metadata describing the partition being published.
 */
@ApiModel(description = "Metadata describing the partition being published.")
@JsonPropertyOrder({
  // Fixes the order of keys in serialized JSON. Each entry is the same constant the matching
  // getter's @JsonProperty uses, so changing a constant's string renames the key in both places at
  // once.
  PublishPartition.JSON_PROPERTY_PARTITION,
  PublishPartition.JSON_PROPERTY_CHECKSUM,
  PublishPartition.JSON_PROPERTY_COMPRESSED_DATA_SIZE,
  PublishPartition.JSON_PROPERTY_DATA_SIZE,
  PublishPartition.JSON_PROPERTY_DATA,
  PublishPartition.JSON_PROPERTY_DATA_HANDLE,
  PublishPartition.JSON_PROPERTY_TIMESTAMP,
  PublishPartition.JSON_PROPERTY_CRC
})
@JsonTypeName("PublishPartition")

public class PublishPartition {
  public static final String JSON_PROPERTY_PARTITION = "partition";
  private String partition;

  public static final String JSON_PROPERTY_CHECKSUM = "checksum";
  private String checksum;

  public static final String JSON_PROPERTY_COMPRESSED_DATA_SIZE = "compressedDataSize";
  // A boxed Long, so an unset size stays null rather than 0 and can be told apart from a real size
  // of zero.
  private Long compressedDataSize;

  public static final String JSON_PROPERTY_DATA_SIZE = "dataSize";
  private Long dataSize;

  public static final String JSON_PROPERTY_DATA = "data";
  // Stored and returned by reference and never copied. A caller that changes the array afterwards
  // changes this object, its equality and its hash. Jackson writes a byte[] as a base64 string and
  // reads it back from one.
  private byte[] data;

  public static final String JSON_PROPERTY_DATA_HANDLE = "dataHandle";
  // Nothing in this class requires that data or dataHandle be set. The setters and fluent methods
  // accept both, either or neither.
  private String dataHandle;

  public static final String JSON_PROPERTY_TIMESTAMP = "timestamp";
  private Long timestamp;

  public static final String JSON_PROPERTY_CRC = "crc";
  private String crc;


  // Jackson needs this no-argument constructor to deserialize. Every field starts null, including
  // the required partition.
  public PublishPartition() {
  }

  // Fluent form of setPartition that returns this for chaining. It does no validation, so neither
  // the required flag nor the 500-character limit is checked here.
  public PublishPartition partition(String partition) {
    this.partition = partition;
    return this;
  }

   /**
   * A key that specifies the partition that the content is related to. It is required. If the layer&#39;s partitioning scheme is set to &#x60;heretile&#x60;, the partition key is the tile key. The maximum length of the partition key is 500 characters. Partition field is used as a &#x60;key&#x60; field within Kafka message.
   * @return partition
  **/
  @ApiModelProperty(example = "314010583", required = true, value = "A key that specifies the partition that the content is related to. It is required. If the layer's partitioning scheme is set to `heretile`, the partition key is the tile key. The maximum length of the partition key is 500 characters. Partition field is used as a `key` field within Kafka message.")
  @JsonProperty(JSON_PROPERTY_PARTITION)
  @JsonInclude(value =  JsonInclude.Include.ALWAYS)
  public String getPartition() {
    // Include.ALWAYS means partition is written even when null. Every other field follows the
    // mapper's default inclusion and may be dropped when null.
    return partition;
  }

  public void setPartition(String partition) {
    this.partition = partition;
  }


  public PublishPartition checksum(String checksum) {
    this.checksum = checksum;
    return this;
  }

   /**
   * The checksum of the content when published to Blob API. The algorithm used to calculate the checksum is user specific which is defined in catalog configuration for the layer. Algorithms that you can use are, for example, MD5 or SHA1. This is not a secure hash, so you should only use it to detect changes in content. Checksum is passed as &#x60;dsChecksum&#x60; kafka record header.
   * @return checksum
  **/
  @Nullable
  @ApiModelProperty(example = "ff7494d6f17da702862e550c907c0a91", value = "The checksum of the content when published to Blob API. The algorithm used to calculate the checksum is user specific which is defined in catalog configuration for the layer. Algorithms that you can use are, for example, MD5 or SHA1. This is not a secure hash, so you should only use it to detect changes in content. Checksum is passed as `dsChecksum` kafka record header.")
  @JsonProperty(JSON_PROPERTY_CHECKSUM)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)
  public String getChecksum() {
    return checksum;
  }

  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }


  public PublishPartition compressedDataSize(Long compressedDataSize) {
    this.compressedDataSize = compressedDataSize;
    return this;
  }

   /**
   * The compressed size in bytes of the content published to Blob API. Applicable when Content-Encoding is set to gzip when uploading and downloading data in the Blob API. CompressedDataSize is passed as &#x60;dsCompressedDataSize&#x60; kafka record header.
   * @return compressedDataSize
  **/
  @Nullable
  @ApiModelProperty(example = "152417", value = "The compressed size in bytes of the content published to Blob API. Applicable when Content-Encoding is set to gzip when uploading and downloading data in the Blob API. CompressedDataSize is passed as `dsCompressedDataSize` kafka record header.")
  @JsonProperty(JSON_PROPERTY_COMPRESSED_DATA_SIZE)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)
  public Long getCompressedDataSize() {
    return compressedDataSize;
  }

  public void setCompressedDataSize(Long compressedDataSize) {
    this.compressedDataSize = compressedDataSize;
  }


  public PublishPartition dataSize(Long dataSize) {
    this.dataSize = dataSize;
    return this;
  }

   /**
   * The nominal size in bytes of the content published to Blob API. When compression is enabled, this is the size of the uncompressed content. DataSize is passed as &#x60;dsDataSize&#x60; kafka record header.
   * @return dataSize
  **/
  @Nullable
  @ApiModelProperty(example = "250110", value = "The nominal size in bytes of the content published to Blob API. When compression is enabled, this is the size of the uncompressed content. DataSize is passed as `dsDataSize` kafka record header.")
  @JsonProperty(JSON_PROPERTY_DATA_SIZE)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)
  public Long getDataSize() {
    return dataSize;
  }

  public void setDataSize(Long dataSize) {
    this.dataSize = dataSize;
  }


  public PublishPartition data(byte[] data) {
    this.data = data;
    return this;
  }

   /**
   * The content published directly in the metadata and encoded in base64. The size of the content is limited to 1MB before base64 encryption. Either &#x60;data&#x60; or &#x60;dataHandle&#x60; must be present. Data is passed as &#x60;value&#x60; field kafka record.
   * @return data
  **/
  @Nullable
  @ApiModelProperty(value = "The content published directly in the metadata and encoded in base64. The size of the content is limited to 1MB before base64 encryption. Either `data` or `dataHandle` must be present. Data is passed as `value` field kafka record.")
  @JsonProperty(JSON_PROPERTY_DATA)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)
  public byte[] getData() {
    return data;
  }

  public void setData(byte[] data) {
    this.data = data;
  }


  public PublishPartition dataHandle(String dataHandle) {
    this.dataHandle = dataHandle;
    return this;
  }

   /**
   * The handle created when uploading the content to the Blob API, that is used to retrieve the content at a later stage. Either &#x60;data&#x60; or &#x60;dataHandle&#x60; must be present. DataHandle is passed as &#x60;dsDataHandle&#x60; kafka record header.
   * @return dataHandle
  **/
  @Nullable
  @ApiModelProperty(example = "1b2ca68f-d4a0-4379-8120-cd025640510c", value = "The handle created when uploading the content to the Blob API, that is used to retrieve the content at a later stage. Either `data` or `dataHandle` must be present. DataHandle is passed as `dsDataHandle` kafka record header.")
  @JsonProperty(JSON_PROPERTY_DATA_HANDLE)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)
  public String getDataHandle() {
    return dataHandle;
  }

  public void setDataHandle(String dataHandle) {
    this.dataHandle = dataHandle;
  }


  public PublishPartition timestamp(Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

   /**
   * The timestamp of the content, in milliseconds since the Unix epoch. The format of the timestamp is user specific. If the content contains multiple elements each having its own timestamp, we recommend setting the metadata timestamp to the earliest of them. This field if present is used as kafka record timestamp.
   * @return timestamp
  **/
  @Nullable
  @ApiModelProperty(example = "1648139982000", value = "The timestamp of the content, in milliseconds since the Unix epoch. The format of the timestamp is user specific. If the content contains multiple elements each having its own timestamp, we recommend setting the metadata timestamp to the earliest of them. This field if present is used as kafka record timestamp.")
  @JsonProperty(JSON_PROPERTY_TIMESTAMP)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)
  public Long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }


  public PublishPartition crc(String crc) {
    this.crc = crc;
    return this;
  }

   /**
   * User provided CRC of the partition data in bytes. Should be lowercase. Crc is passed as &#x60;dsCrc&#x60; kafka record header.
   * @return crc
  **/
  @Nullable
  @ApiModelProperty(example = "c3f276d7", value = "User provided CRC of the partition data in bytes. Should be lowercase. Crc is passed as `dsCrc` kafka record header.")
  @JsonProperty(JSON_PROPERTY_CRC)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)
  public String getCrc() {
    return crc;
  }

  public void setCrc(String crc) {
    this.crc = crc;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes, so an instance of a subclass never equals a PublishPartition even
    // when all fields match. This keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PublishPartition publishPartition = (PublishPartition) o;
    // Arrays.equals compares data by content. Objects.equals would compare array identity, so two
    // partitions holding equal bytes in separate arrays would never match. Two null arrays count
    // as equal.
    return Objects.equals(this.partition, publishPartition.partition) &&
        Objects.equals(this.checksum, publishPartition.checksum) &&
        Objects.equals(this.compressedDataSize, publishPartition.compressedDataSize) &&
        Objects.equals(this.dataSize, publishPartition.dataSize) &&
        Arrays.equals(this.data, publishPartition.data) &&
        Objects.equals(this.dataHandle, publishPartition.dataHandle) &&
        Objects.equals(this.timestamp, publishPartition.timestamp) &&
        Objects.equals(this.crc, publishPartition.crc);
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode keeps the hash consistent with the content-based equals above, and a null
    // data array hashes to 0. Because data is held by reference, changing the array after the
    // object is placed in a HashSet or HashMap changes its hash.
    return Objects.hash(partition, checksum, compressedDataSize, dataSize, Arrays.hashCode(data), dataHandle, timestamp, crc);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PublishPartition {\n");
    sb.append("    partition: ").append(toIndentedString(partition)).append("\n");
    sb.append("    checksum: ").append(toIndentedString(checksum)).append("\n");
    sb.append("    compressedDataSize: ").append(toIndentedString(compressedDataSize)).append("\n");
    sb.append("    dataSize: ").append(toIndentedString(dataSize)).append("\n");
    // A byte array has no content-based toString, so this prints the array type and identity hash
    // rather than the bytes. Two equal objects can therefore print differently here.
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
    sb.append("    dataHandle: ").append(toIndentedString(dataHandle)).append("\n");
    sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
    sb.append("    crc: ").append(toIndentedString(crc)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // An unset field prints as the literal text null, the same as a string whose value is "null".
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a multi-line value by four spaces so they sit under the
    // field label. For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }


}
