/*
 * Holds one audit metric record that Jackson reads from and writes to JSON: when and in which
 * environment an event was counted, the provider and consumer realms, the resource and layer it
 * concerns, and the metric name and value. Five nested enums limit the coded fields, and each maps
 * a Java constant to its wire text, through getValue on the way out and fromValue on the way in.
 * Fields are filled by Jackson, by plain setters, or by fluent methods that return this so calls
 * can be chained. equals, hashCode and toString all cover the same fourteen fields.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.util.Objects;

/**
 * Every field starts null. The required flags in the getter metadata only describe the schema;
 * nothing in this class checks them.
 */
public class AuditMetricsResponse {
	/**
	 * Environment
	 */
	public enum EnvEnum {
		/**
		 * Here each wire text is spelled like its constant name, and fromValue compares exactly,
		 * so "prod" is rejected while "PROD" is accepted.
		 */
		PROD("PROD"), SIT("SIT"), DEV("DEV");

		/**
		 * Set only by the constructor. It is the text Jackson writes and the text fromValue
		 * compares against.
		 */
		private String value;

		EnvEnum(String value) {
			this.value = value;
		}

		@JsonValue
		public String getValue() {
			return value;
		}

		/**
		 * Returns the wire text, which is also what the outer toString prints for this field.
		 */
		@Override
		public String toString() {
			return String.valueOf(value);
		}

		/**
		 * Jackson calls this to turn incoming text into a constant. It scans values() in
		 * declaration order and compares with equals, so matching is exact and case-sensitive.
		 * Null or unknown text finds no match and ends in IllegalArgumentException, for example
		 * "Unexpected value 'null'", so reading the record fails.
		 */
		@JsonCreator
		public static EnvEnum fromValue(String text) {
			for (EnvEnum b : EnvEnum.values()) {
				if (b.value.equals(text)) {
					return b;
				}
			}
			throw new IllegalArgumentException("Unexpected value '" + text + "'");
		}
	}

	@JsonProperty("eventDate")
	private LocalDate eventDate;

	@JsonProperty("env")
	private EnvEnum env;

	/**
	 * Metric source
	 */
	public enum MetricSourceEnum {
		/**
		 * Only one constant exists, so fromValue rejects any incoming metricSource other than
		 * exactly "VIEW".
		 */
		VIEW("VIEW");

		private String value;

		MetricSourceEnum(String value) {
			this.value = value;
		}

		@JsonValue
		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		/**
		 * Same exact linear lookup as EnvEnum.fromValue; null text also throws.
		 */
		@JsonCreator
		public static MetricSourceEnum fromValue(String text) {
			for (MetricSourceEnum b : MetricSourceEnum.values()) {
				if (b.value.equals(text)) {
					return b;
				}
			}
			throw new IllegalArgumentException("Unexpected value '" + text + "'");
		}
	}

	@JsonProperty("metricSource")
	private MetricSourceEnum metricSource;

	@JsonProperty("providerRealm")
	private String providerRealm;

	@JsonProperty("consumerRealm")
	private String consumerRealm;

	@JsonProperty("providerId")
	private String providerId;

	@JsonProperty("resourcePrimary")
	private String resourcePrimary;

	/**
	 * Resource primary type
	 */
	public enum ResourcePrimaryTypeEnum {
		/**
		 * Constant names are upper case but the wire text is lower case: CATALOG is written and
		 * read as "catalog", and an input of "CATALOG" is rejected.
		 */
		CATALOG("catalog"), CONTAINER("container");

		private String value;

		ResourcePrimaryTypeEnum(String value) {
			this.value = value;
		}

		@JsonValue
		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		/**
		 * Matches against the lower-case wire text, not name(), so input spelled like the constant
		 * names fails here.
		 */
		@JsonCreator
		public static ResourcePrimaryTypeEnum fromValue(String text) {
			for (ResourcePrimaryTypeEnum b : ResourcePrimaryTypeEnum.values()) {
				if (b.value.equals(text)) {
					return b;
				}
			}
			throw new IllegalArgumentException("Unexpected value '" + text + "'");
		}
	}

	@JsonProperty("resourcePrimaryType")
	private ResourcePrimaryTypeEnum resourcePrimaryType;

	@JsonProperty("resourceDetail")
	private String resourceDetail;

	/**
	 * Layer type
	 */
	public enum ResourceDetailTypeEnum {
		/**
		 * Wire text has mixed casing: the four layer types are lower case while VID stays "VID".
		 * Input must match each one exactly, so "vid" throws in fromValue.
		 */
		VERSIONED("versioned"), VOLATILE("volatile"), STREAM("stream"), INDEX("index"), VID("VID");

		private String value;

		ResourceDetailTypeEnum(String value) {
			this.value = value;
		}

		@JsonValue
		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		/**
		 * Each wire text is distinct, so at most one constant can match and declaration order does
		 * not change the result.
		 */
		@JsonCreator
		public static ResourceDetailTypeEnum fromValue(String text) {
			for (ResourceDetailTypeEnum b : ResourceDetailTypeEnum.values()) {
				if (b.value.equals(text)) {
					return b;
				}
			}
			throw new IllegalArgumentException("Unexpected value '" + text + "'");
		}
	}

	@JsonProperty("resourceDetailType")
	private ResourceDetailTypeEnum resourceDetailType;

	@JsonProperty("etlVersion")
	private String etlVersion;

	/**
	 * Gets or Sets metricName
	 */
	public enum MetricNameEnum {
		/**
		 * Each constant's wire text is its name in lower case; for example API_CALLS_OUT travels
		 * as "api_calls_out".
		 */
		BYTES_IN("bytes_in"), BYTES_OUT("bytes_out"), MESSAGES_IN("messages_in"), MESSAGES_OUT("messages_out"),
		API_CALLS_IN("api_calls_in"), API_CALLS_OUT("api_calls_out");

		private String value;

		MetricNameEnum(String value) {
			this.value = value;
		}

		@JsonValue
		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		/**
		 * Same exact lookup as the other enums; input such as "BYTES_IN" in upper case is rejected
		 * with IllegalArgumentException.
		 */
		@JsonCreator
		public static MetricNameEnum fromValue(String text) {
			for (MetricNameEnum b : MetricNameEnum.values()) {
				if (b.value.equals(text)) {
					return b;
				}
			}
			throw new IllegalArgumentException("Unexpected value '" + text + "'");
		}
	}

	/**
	 * The getter carries an empty description. The only allowed values are the six in
	 * MetricNameEnum.
	 */
	@JsonProperty("metricName")
	private MetricNameEnum metricName;

	/**
	 * A boxed Long, so an absent value stays null instead of defaulting to 0. equals and hashCode
	 * treat two nulls as equal.
	 */
	@JsonProperty("metricValue")
	private Long metricValue;

	@JsonProperty("billingTag")
	private String billingTag;

	/**
	 * Fluent setter that assigns and returns this, so a record can be built in one chain such as
	 * new AuditMetricsResponse().env(EnvEnum.PROD).metricValue(5L). The other fluent methods below
	 * follow the same pattern.
	 */
	public AuditMetricsResponse eventDate(LocalDate eventDate) {
		this.eventDate = eventDate;
		return this;
	}

	/**
	 * Event date (UTC)
	 *
	 * @return eventDate
	 **/
	@ApiModelProperty(required = true, value = "Event date (UTC)")
	public LocalDate getEventDate() {
		return eventDate;
	}

	public void setEventDate(LocalDate eventDate) {
		this.eventDate = eventDate;
	}

	public AuditMetricsResponse env(EnvEnum env) {
		this.env = env;
		return this;
	}

	/**
	 * Environment
	 *
	 * @return env
	 **/
	@ApiModelProperty(required = true, value = "Environment")
	public EnvEnum getEnv() {
		return env;
	}

	public void setEnv(EnvEnum env) {
		this.env = env;
	}

	public AuditMetricsResponse metricSource(MetricSourceEnum metricSource) {
		this.metricSource = metricSource;
		return this;
	}

	/**
	 * Metric source
	 *
	 * @return metricSource
	 **/
	@ApiModelProperty(value = "Metric source")
	public MetricSourceEnum getMetricSource() {
		return metricSource;
	}

	public void setMetricSource(MetricSourceEnum metricSource) {
		this.metricSource = metricSource;
	}

	public AuditMetricsResponse providerRealm(String providerRealm) {
		this.providerRealm = providerRealm;
		return this;
	}

	/**
	 * Provider realm
	 *
	 * @return providerRealm
	 **/
	@ApiModelProperty(example = "olp-here-provider", required = true, value = "Provider realm")
	public String getProviderRealm() {
		return providerRealm;
	}

	public void setProviderRealm(String providerRealm) {
		this.providerRealm = providerRealm;
	}

	public AuditMetricsResponse consumerRealm(String consumerRealm) {
		this.consumerRealm = consumerRealm;
		return this;
	}

	/**
	 * Consumer realm
	 *
	 * @return consumerRealm
	 **/
	@ApiModelProperty(example = "olp-here-consumer", required = true, value = "Consumer realm")
	public String getConsumerRealm() {
		return consumerRealm;
	}

	public void setConsumerRealm(String consumerRealm) {
		this.consumerRealm = consumerRealm;
	}

	public AuditMetricsResponse providerId(String providerId) {
		this.providerId = providerId;
		return this;
	}

	/**
	 * Neutral Server provider ID. Null for the data based catalogs
	 *
	 * @return providerId
	 **/
	@ApiModelProperty(example = "example-provider", value = "Neutral Server provider ID. Null for the data based catalogs")
	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public AuditMetricsResponse resourcePrimary(String resourcePrimary) {
		this.resourcePrimary = resourcePrimary;
		return this;
	}

	/**
	 * Primiry resource Id, ex. catalogId for catalogs or container name for
	 * Neutral Server container
	 *
	 * @return resourcePrimary
	 **/
	@ApiModelProperty(example = "catalog-a01", required = true, value = "Primiry resource Id, ex. catalogId for catalogs or container name for Neutral Server container")
	public String getResourcePrimary() {
		return resourcePrimary;
	}

	public void setResourcePrimary(String resourcePrimary) {
		this.resourcePrimary = resourcePrimary;
	}

	public AuditMetricsResponse resourcePrimaryType(ResourcePrimaryTypeEnum resourcePrimaryType) {
		this.resourcePrimaryType = resourcePrimaryType;
		return this;
	}

	/**
	 * Resource primary type
	 *
	 * @return resourcePrimaryType
	 **/
	@ApiModelProperty(required = true, value = "Resource primary type")
	public ResourcePrimaryTypeEnum getResourcePrimaryType() {
		return resourcePrimaryType;
	}

	public void setResourcePrimaryType(ResourcePrimaryTypeEnum resourcePrimaryType) {
		this.resourcePrimaryType = resourcePrimaryType;
	}

	public AuditMetricsResponse resourceDetail(String resourceDetail) {
		this.resourceDetail = resourceDetail;
		return this;
	}

	/**
	 * Layer Id or VID number
	 *
	 * @return resourceDetail
	 **/
	@ApiModelProperty(example = "a01-layer-1", required = true, value = "Layer Id or VID number")
	public String getResourceDetail() {
		return resourceDetail;
	}

	public void setResourceDetail(String resourceDetail) {
		this.resourceDetail = resourceDetail;
	}

	public AuditMetricsResponse resourceDetailType(ResourceDetailTypeEnum resourceDetailType) {
		this.resourceDetailType = resourceDetailType;
		return this;
	}

	/**
	 * Layer type
	 *
	 * @return resourceDetailType
	 **/
	@ApiModelProperty(required = true, value = "Layer type")
	public ResourceDetailTypeEnum getResourceDetailType() {
		return resourceDetailType;
	}

	public void setResourceDetailType(ResourceDetailTypeEnum resourceDetailType) {
		this.resourceDetailType = resourceDetailType;
	}

	public AuditMetricsResponse etlVersion(String etlVersion) {
		this.etlVersion = etlVersion;
		return this;
	}

	/**
	 * ETL version
	 *
	 * @return etlVersion
	 **/
	@ApiModelProperty(example = "0.0.0.1", required = true, value = "ETL version")
	public String getEtlVersion() {
		return etlVersion;
	}

	public void setEtlVersion(String etlVersion) {
		this.etlVersion = etlVersion;
	}

	public AuditMetricsResponse metricName(MetricNameEnum metricName) {
		this.metricName = metricName;
		return this;
	}

	/**
	 * Get metricName
	 *
	 * @return metricName
	 **/
	@ApiModelProperty(required = true, value = "")
	public MetricNameEnum getMetricName() {
		return metricName;
	}

	public void setMetricName(MetricNameEnum metricName) {
		this.metricName = metricName;
	}

	/**
	 * Accepts null to clear the value; no sign or range check is made on the number.
	 */
	public AuditMetricsResponse metricValue(Long metricValue) {
		this.metricValue = metricValue;
		return this;
	}

	/**
	 * Optional metric value
	 *
	 * @return metricValue
	 **/
	@ApiModelProperty(value = "Optional metric value")
	public Long getMetricValue() {
		return metricValue;
	}

	public void setMetricValue(Long metricValue) {
		this.metricValue = metricValue;
	}

	public AuditMetricsResponse billingTag(String billingTag) {
		this.billingTag = billingTag;
		return this;
	}

	/**
	 * Optional billing tag
	 *
	 * @return billingTag
	 **/
	@ApiModelProperty(example = "optional", value = "Optional billing tag")
	public String getBillingTag() {
		return billingTag;
	}

	public void setBillingTag(String billingTag) {
		this.billingTag = billingTag;
	}

	/**
	 * Value equality over all fourteen fields. Using getClass() rather than instanceof means an
	 * instance of a subclass never equals a plain AuditMetricsResponse, which keeps the relation
	 * symmetric. Objects.equals lets any field be null, and null matches only null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AuditMetricsResponse auditMetricsResponse = (AuditMetricsResponse) o;
		return Objects.equals(this.eventDate, auditMetricsResponse.eventDate)
				&& Objects.equals(this.env, auditMetricsResponse.env)
				&& Objects.equals(this.metricSource, auditMetricsResponse.metricSource)
				&& Objects.equals(this.providerRealm, auditMetricsResponse.providerRealm)
				&& Objects.equals(this.consumerRealm, auditMetricsResponse.consumerRealm)
				&& Objects.equals(this.providerId, auditMetricsResponse.providerId)
				&& Objects.equals(this.resourcePrimary, auditMetricsResponse.resourcePrimary)
				&& Objects.equals(this.resourcePrimaryType, auditMetricsResponse.resourcePrimaryType)
				&& Objects.equals(this.resourceDetail, auditMetricsResponse.resourceDetail)
				&& Objects.equals(this.resourceDetailType, auditMetricsResponse.resourceDetailType)
				&& Objects.equals(this.etlVersion, auditMetricsResponse.etlVersion)
				&& Objects.equals(this.metricName, auditMetricsResponse.metricName)
				&& Objects.equals(this.metricValue, auditMetricsResponse.metricValue)
				&& Objects.equals(this.billingTag, auditMetricsResponse.billingTag);
	}

	/**
	 * Hashes the same fields that equals compares, so equal records always get equal hashes and
	 * can serve as HashMap keys or Set members. Null fields add 0 inside Objects.hash. Changing a
	 * field after the record is placed in such a collection changes its hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(eventDate, env, metricSource, providerRealm, consumerRealm, providerId, resourcePrimary,
				resourcePrimaryType, resourceDetail, resourceDetailType, etlVersion, metricName, metricValue,
				billingTag);
	}

	@Override
	public String toString() {
		// Builds a multi-line dump inside a class header and a closing brace, one labelled field
		// per line indented by four spaces.
		StringBuilder sb = new StringBuilder();
		sb.append("class AuditMetricsResponse {\n");

		sb.append("    eventDate: ").append(toIndentedString(eventDate)).append("\n");
		// Enum fields print through their overridden toString, so the wire text appears; for
		// example resourcePrimaryType shows catalog rather than CATALOG.
		sb.append("    env: ").append(toIndentedString(env)).append("\n");
		sb.append("    metricSource: ").append(toIndentedString(metricSource)).append("\n");
		sb.append("    providerRealm: ").append(toIndentedString(providerRealm)).append("\n");
		sb.append("    consumerRealm: ").append(toIndentedString(consumerRealm)).append("\n");
		sb.append("    providerId: ").append(toIndentedString(providerId)).append("\n");
		sb.append("    resourcePrimary: ").append(toIndentedString(resourcePrimary)).append("\n");
		sb.append("    resourcePrimaryType: ").append(toIndentedString(resourcePrimaryType)).append("\n");
		sb.append("    resourceDetail: ").append(toIndentedString(resourceDetail)).append("\n");
		sb.append("    resourceDetailType: ").append(toIndentedString(resourceDetailType)).append("\n");
		sb.append("    etlVersion: ").append(toIndentedString(etlVersion)).append("\n");
		sb.append("    metricName: ").append(toIndentedString(metricName)).append("\n");
		sb.append("    metricValue: ").append(toIndentedString(metricValue)).append("\n");
		sb.append("    billingTag: ").append(toIndentedString(billingTag)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		// Null prints as the literal text null instead of throwing on toString().
		if (o == null) {
			return "null";
		}
		// Only lines after the first get the indent: "a\nb" becomes "a\n    b". The first line
		// needs none because the caller has already placed it after its label.
		return o.toString().replace("\n", "\n    ");
	}
}
