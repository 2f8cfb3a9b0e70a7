/*
 * Carries one audit record that Jackson reads from and writes to JSON: an id, a kind, a call
 * request id, when it was recorded, the users, subscription, invite, listing and resource
 * involved, a raw JSON payload and the service build. Values pass through unchanged; nothing here
 * parses dates, identifiers or the payload. Each field has a plain getter and setter plus a fluent
 * method that returns this for chaining. equals, hashCode and toString all use the same fourteen
 * fields.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Every field starts null. The required flags in the getter metadata only describe the schema, and
 * this class never checks them.
 */
public class AuditRecordsResponse {
	/**
	 * A boxed Integer, so a missing id stays null rather than becoming 0.
	 */
	@JsonProperty("id")
	private Integer id;

	/**
	 * Typed as AuditKind, so that type's own mapping decides its JSON form, not this class.
	 */
	@JsonProperty("kind")
	private AuditKind kind;

	@JsonProperty("callReqId")
	private String callReqId;

	/**
	 * Kept as a String. No date parsing happens here, and equals compares it as plain text.
	 */
	@JsonProperty("dateRecorded")
	private String dateRecorded;

	@JsonProperty("providerUserId")
	private String providerUserId;

	@JsonProperty("consumerUserId")
	private String consumerUserId;

	/**
	 * Long rather than long, so null can stand for a record with no subscription.
	 */
	@JsonProperty("subscriptionId")
	private Long subscriptionId;

	/**
	 * Free text with no enum check; any state string is stored as given.
	 */
	@JsonProperty("subscriptionState")
	private String subscriptionState;

	@JsonProperty("subscriptionType")
	private String subscriptionType;

	@JsonProperty("inviteId")
	private String inviteId;

	/**
	 * Held as plain text; no HRN syntax check happens on set or read.
	 */
	@JsonProperty("listingHrn")
	private String listingHrn;

	@JsonProperty("resourceHrn")
	private String resourceHrn;

	/**
	 * Stored as an opaque String that this class neither parses nor validates. equals compares it
	 * character by character, so two payloads that differ only in whitespace or key order are
	 * unequal.
	 */
	@JsonProperty("jsonPayload")
	private String jsonPayload;

	@JsonProperty("serviceBuild")
	private String serviceBuild;

	/**
	 * Fluent setter that assigns and returns this so calls chain, for example new
	 * AuditRecordsResponse().id(1).serviceBuild(build). The fluent methods below work the same
	 * way.
	 */
	public AuditRecordsResponse id(Integer id) {
		this.id = id;
		return this;
	}

	/**
	 * ID for the current audit record (auto-generated).
	 *
	 * @return id
	 **/
	@ApiModelProperty(example = "1", required = true, value = "ID for the current audit record (auto-generated).")
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public AuditRecordsResponse kind(AuditKind kind) {
		this.kind = kind;
		return this;
	}

	/**
	 * Get kind
	 *
	 * @return kind
	 **/
	@ApiModelProperty(required = true, value = "")
	public AuditKind getKind() {
		return kind;
	}

	public void setKind(AuditKind kind) {
		this.kind = kind;
	}

	public AuditRecordsResponse callReqId(String callReqId) {
		this.callReqId = callReqId;
		return this;
	}

	/**
	 * Call Request ID recorded.
	 *
	 * @return callReqId
	 **/
	@ApiModelProperty(example = "CALLREQ-644e286c-9b35-459b-999f-1b1a3d01421a", required = true, value = "Call Request ID recorded.")
	public String getCallReqId() {
		return callReqId;
	}

	public void setCallReqId(String callReqId) {
		this.callReqId = callReqId;
	}

	/**
	 * Accepts any text, including an empty or non-numeric string.
	 */
	public AuditRecordsResponse dateRecorded(String dateRecorded) {
		this.dateRecorded = dateRecorded;
		return this;
	}

	/**
	 * Audit record timestamp.
	 *
	 * @return dateRecorded
	 **/
	@ApiModelProperty(example = "1553480621935", required = true, value = "Audit record timestamp.")
	public String getDateRecorded() {
		return dateRecorded;
	}

	public void setDateRecorded(String dateRecorded) {
		this.dateRecorded = dateRecorded;
	}

	public AuditRecordsResponse providerUserId(String providerUserId) {
		this.providerUserId = providerUserId;
		return this;
	}

	/**
	 * Provider ID in the recorded transaction.
	 *
	 * @return providerUserId
	 **/
	@ApiModelProperty(example = "HERE-f10f0897-0eef-4cb9-8b35-812043943158", value = "Provider ID in the recorded transaction.")
	public String getProviderUserId() {
		return providerUserId;
	}

	public void setProviderUserId(String providerUserId) {
		this.providerUserId = providerUserId;
	}

	public AuditRecordsResponse consumerUserId(String consumerUserId) {
		this.consumerUserId = consumerUserId;
		return this;
	}

	/**
	 * Consumer ID in the recorded transaction.
	 *
	 * @return consumerUserId
	 **/
	@ApiModelProperty(example = "HERE-f10f0897-0eef-4cb9-8b35-812043943158", value = "Consumer ID in the recorded transaction.")
	public String getConsumerUserId() {
		return consumerUserId;
	}

	public void setConsumerUserId(String consumerUserId) {
		this.consumerUserId = consumerUserId;
	}

	/**
	 * Passing null clears the subscription id; no range check is made.
	 */
	public AuditRecordsResponse subscriptionId(Long subscriptionId) {
		this.subscriptionId = subscriptionId;
		return this;
	}

	/**
	 * Subscription ID if there is a subscription involved in the recorded
	 * transaction.
	 *
	 * @return subscriptionId
	 **/
	@ApiModelProperty(example = "1", value = "Subscription ID if there is a subscription involved in the recorded transaction.")
	public Long getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(Long subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public AuditRecordsResponse subscriptionState(String subscriptionState) {
		this.subscriptionState = subscriptionState;
		return this;
	}

	/**
	 * Subcription state if there is a subscription involved in the recorded
	 * transaction.
	 *
	 * @return subscriptionState
	 **/
	@ApiModelProperty(example = "CONSUMER_NEGOTIATING", value = "Subcription state if there is a subscription involved in the recorded transaction.")
	public String getSubscriptionState() {
		return subscriptionState;
	}

	public void setSubscriptionState(String subscriptionState) {
		this.subscriptionState = subscriptionState;
	}

	public AuditRecordsResponse subscriptionType(String subscriptionType) {
		this.subscriptionType = subscriptionType;
		return this;
	}

	/**
	 * Subcription type if there is a subscription involved in the recorded
	 * transaction.
	 *
	 * @return subscriptionType
	 **/
	@ApiModelProperty(example = "COMMERCIAL", value = "Subcription type if there is a subscription involved in the recorded transaction.")
	public String getSubscriptionType() {
		return subscriptionType;
	}

	public void setSubscriptionType(String subscriptionType) {
		this.subscriptionType = subscriptionType;
	}

	public AuditRecordsResponse inviteId(String inviteId) {
		this.inviteId = inviteId;
		return this;
	}

	/**
	 * Invite ID if there is an invite involved in the recorded transaction.
	 *
	 * @return inviteId
	 **/
	@ApiModelProperty(example = "RWnxMRYKRqWbYaR5UOdrVQ", value = "Invite ID if there is an invite involved in the recorded transaction.")
	public String getInviteId() {
		return inviteId;
	}

	public void setInviteId(String inviteId) {
		this.inviteId = inviteId;
	}

	public AuditRecordsResponse listingHrn(String listingHrn) {
		this.listingHrn = listingHrn;
		return this;
	}

	/**
	 * Listing Hrn if there is a listing involved in the recorded transaction.
	 *
	 * @return listingHrn
	 **/
	@ApiModelProperty(example = "hrn:here-dev:mplisting:::483522703", value = "Listing Hrn if there is a listing involved in the recorded transaction.")
	public String getListingHrn() {
		return listingHrn;
	}

	public void setListingHrn(String listingHrn) {
		this.listingHrn = listingHrn;
	}

	public AuditRecordsResponse resourceHrn(String resourceHrn) {
		this.resourceHrn = resourceHrn;
		return this;
	}

	/**
	 * Resource Hrn if there is a catalog involved in the recorded transaction.
	 *
	 * @return resourceHrn
	 **/
	@ApiModelProperty(example = "hrn:here-dev:data::providerRealm:marketplace-catalog-id", value = "Resource Hrn if there is a catalog involved in the recorded transaction.")
	public String getResourceHrn() {
		return resourceHrn;
	}

	public void setResourceHrn(String resourceHrn) {
		this.resourceHrn = resourceHrn;
	}

	/**
	 * Accepts any string, including text that is not JSON.
	 */
	public AuditRecordsResponse jsonPayload(String jsonPayload) {
		this.jsonPayload = jsonPayload;
		return this;
	}

	/**
	 * JSON payload of the recorded transaction.
	 *
	 * @return jsonPayload
	 **/
	@ApiModelProperty(required = true, value = "JSON payload of the recorded transaction.")
	public String getJsonPayload() {
		return jsonPayload;
	}

	public void setJsonPayload(String jsonPayload) {
		this.jsonPayload = jsonPayload;
	}

	/**
	 * Free text; nothing checks the format shown in the getter's example.
	 */
	public AuditRecordsResponse serviceBuild(String serviceBuild) {
		this.serviceBuild = serviceBuild;
		return this;
	}

	/**
	 * Marketplace deployment version and Marketplace environment at the time the
	 * transaction was recorded.
	 *
	 * @return serviceBuild
	 **/
	@ApiModelProperty(example = "101/sit", required = true, value = "Marketplace deployment version and Marketplace environment at the time the transaction was recorded.")
	public String getServiceBuild() {
		return serviceBuild;
	}

	public void setServiceBuild(String serviceBuild) {
		this.serviceBuild = serviceBuild;
	}

	/**
	 * Compares all fourteen fields with Objects.equals, so null matches only null. The getClass()
	 * test means a subclass instance never equals a plain instance, which keeps equality
	 * symmetric.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AuditRecordsResponse auditRecordsResponse = (AuditRecordsResponse) o;
		return Objects.equals(this.id, auditRecordsResponse.id)
				&& Objects.equals(this.kind, auditRecordsResponse.kind)
				&& Objects.equals(this.callReqId, auditRecordsResponse.callReqId)
				&& Objects.equals(this.dateRecorded, auditRecordsResponse.dateRecorded)
				&& Objects.equals(this.providerUserId, auditRecordsResponse.providerUserId)
				&& Objects.equals(this.consumerUserId, auditRecordsResponse.consumerUserId)
				&& Objects.equals(this.subscriptionId, auditRecordsResponse.subscriptionId)
				&& Objects.equals(this.subscriptionState, auditRecordsResponse.subscriptionState)
				&& Objects.equals(this.subscriptionType, auditRecordsResponse.subscriptionType)
				&& Objects.equals(this.inviteId, auditRecordsResponse.inviteId)
				&& Objects.equals(this.listingHrn, auditRecordsResponse.listingHrn)
				&& Objects.equals(this.resourceHrn, auditRecordsResponse.resourceHrn)
				&& Objects.equals(this.jsonPayload, auditRecordsResponse.jsonPayload)
				&& Objects.equals(this.serviceBuild, auditRecordsResponse.serviceBuild);
	}

	/**
	 * Built from exactly the fields equals uses, so equal records always hash alike. A null field
	 * hashes as 0 inside Objects.hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(id, kind, callReqId, dateRecorded, providerUserId, consumerUserId, subscriptionId,
				subscriptionState, subscriptionType, inviteId, listingHrn, resourceHrn, jsonPayload, serviceBuild);
	}

	@Override
	public String toString() {
		// Writes one labelled line per field between a class header and a closing brace.
		// jsonPayload may hold newlines, and toIndentedString indents those by four spaces so the
		// dump keeps its shape.
		StringBuilder sb = new StringBuilder();
		sb.append("class AuditRecordsResponse {\n");

		sb.append("    id: ").append(toIndentedString(id)).append("\n");
		sb.append("    kind: ").append(toIndentedString(kind)).append("\n");
		sb.append("    callReqId: ").append(toIndentedString(callReqId)).append("\n");
		sb.append("    dateRecorded: ").append(toIndentedString(dateRecorded)).append("\n");
		sb.append("    providerUserId: ").append(toIndentedString(providerUserId)).append("\n");
		sb.append("    consumerUserId: ").append(toIndentedString(consumerUserId)).append("\n");
		sb.append("    subscriptionId: ").append(toIndentedString(subscriptionId)).append("\n");
		sb.append("    subscriptionState: ").append(toIndentedString(subscriptionState)).append("\n");
		sb.append("    subscriptionType: ").append(toIndentedString(subscriptionType)).append("\n");
		sb.append("    inviteId: ").append(toIndentedString(inviteId)).append("\n");
		sb.append("    listingHrn: ").append(toIndentedString(listingHrn)).append("\n");
		sb.append("    resourceHrn: ").append(toIndentedString(resourceHrn)).append("\n");
		sb.append("    jsonPayload: ").append(toIndentedString(jsonPayload)).append("\n");
		sb.append("    serviceBuild: ").append(toIndentedString(serviceBuild)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		// Returns the text null for unset fields, so a partly filled record prints instead of
		// throwing a NullPointerException.
		if (o == null) {
			return "null";
		}
		// Indents every line after the first: "x\ny" becomes "x\n    y". The first line needs no
		// indent because it follows its label on the same row.
		return o.toString().replace("\n", "\n    ");
	}
}
