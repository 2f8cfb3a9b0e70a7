package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({AttachedResourcePlan.JSON_PROPERTY_HRN, AttachedResourcePlan.JSON_PROPERTY_EXTERNAL_ID,
                    AttachedResourcePlan.JSON_PROPERTY_SUBRESOURCES, AttachedResourcePlan.JSON_PROPERTY_EXPIRES_AT})
@JsonTypeName("AttachedResourcePlan")
public class AttachedResourcePlan {
    public static final String JSON_PROPERTY_HRN = "hrn";
    private String hrn;

    public static final String JSON_PROPERTY_EXTERNAL_ID = "externalId";
    private String externalId;

    public static final String JSON_PROPERTY_SUBRESOURCES = "subresources";
    // Null until set or first put, so getSubresources returns null rather than an empty map for a
    // plan without subresources.
    private Map<String, List<String>> subresources = null;

    public static final String JSON_PROPERTY_EXPIRES_AT = "expiresAt";
    private OffsetDateTime expiresAt;


    public AttachedResourcePlan() {
    }

    public AttachedResourcePlan hrn(String hrn) {

        this.hrn = hrn;
        return this;
    }

    /**
     * The hrn of the resource plan
     *
     * @return hrn
     **/
    @Nullable
    @ApiModelProperty(
        example = "hrn:here:authorization::myrealm:resourcePlan/my-plan-000",
        value = "The hrn of the resource plan ")
    @JsonProperty(JSON_PROPERTY_HRN)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getHrn() {
        return hrn;
    }

    public void setHrn(final String hrn) {
        this.hrn = hrn;
    }


    public AttachedResourcePlan externalId(String externalId) {

        this.externalId = externalId;
        return this;
    }

    /**
     * ID provided by an external system. For every resource in a target realm this must be unique. Typically, this holds the
     * subscription ID used to license the resource. You can have the same resource with different external IDs in a target
     * realm. The empty value is valid, and is the implicit value used for resource made explicitly linkable.
     *
     * @return externalId
     **/
    @Nullable
    @ApiModelProperty(
        example = "A-S0001234",
        value = "ID provided by an external system. For every resource in a target realm this must be unique. Typically,"
                + " this holds the subscription ID used to license the resource. You can have the same resource with different"
                + " external IDs in a target realm. The empty value is valid, and is the implicit value used for resource made "
                + "explicitly linkable. ")
    @JsonProperty(JSON_PROPERTY_EXTERNAL_ID)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(final String externalId) {
        this.externalId = externalId;
    }


    // Stores the caller's map itself; later putSubresourcesItem calls write into it.
    public AttachedResourcePlan subresources(Map<String, List<String>> subresources) {

        this.subresources = subresources;
        return this;
    }

    // Creates a HashMap on first use. Put replaces any list already under that key: putting the
    // same policy HRN twice keeps only the second list. Null keys and values are accepted.
    public AttachedResourcePlan putSubresourcesItem(String key, List<String> subresourcesItem) {
        if (this.subresources == null) {
            this.subresources = new HashMap<String, List<String>>();
        }
        this.subresources.put(key, subresourcesItem);
        return this;
    }

    /**
     * Provides the subresources per included Resource Policy (HRN as key). You can only set subresources with the attached
     * plan if the subresources are not set in the Resource Policy. This shows the effective setting, either from the Resource
     * Policy or as specified in the attachment. Setting it on attachment has a higher priority than setting it on the Resource
     * Policy and will override any values set at the Resource Policy.
     *
     * @return subresources
     **/
    @Nullable
    @ApiModelProperty(
        example =
            "{\"hrn:here:authorization::myrealm:resourcePolicy/my-policy-000\":[\"usa-il-chicago\",\"deu\"]}",
        value = "Provides the subresources per included Resource Policy (HRN as key). You can only set subresources with "
                + "the attached plan if the subresources are not set in the Resource Policy. This shows the effective setting, "
                + "either from the Resource Policy or as specified in the attachment. Setting it on attachment has a higher "
                + "priority than setting it on the Resource Policy and will override any values set at the Resource Policy. ")
    @JsonProperty(JSON_PROPERTY_SUBRESOURCES)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public Map<String, List<String>> getSubresources() {
        return subresources;
    }

    public void setSubresources(final Map<String, List<String>> subresources) {
        this.subresources = subresources;
    }


    public AttachedResourcePlan expiresAt(OffsetDateTime expiresAt) {

        this.expiresAt = expiresAt;
        return this;
    }

    /**
     * The UTC time when the resource plan attachment expires.
     *
     * @return expiresAt
     **/
    @Nullable
    @ApiModelProperty(
        example = "2030-05-26T19:30Z",
        value = "The UTC time when the resource plan attachment expires. ")
    @JsonProperty(JSON_PROPERTY_EXPIRES_AT)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public OffsetDateTime getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(final OffsetDateTime expiresAt) {
        this.expiresAt = expiresAt;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AttachedResourcePlan attachedResourcePlan = (AttachedResourcePlan) o;
        // Null and an empty externalId are different values here. Map entries may be in any order,
        // but each subresource list must match element by element in order. OffsetDateTime.equals
        // compares local time and offset, so 2030-05-26T19:30Z and 2030-05-26T21:30+02:00 are the
        // same instant yet unequal.
        return Objects.equals(this.hrn, attachedResourcePlan.hrn)
               && Objects.equals(this.externalId, attachedResourcePlan.externalId)
               && Objects.equals(this.subresources, attachedResourcePlan.subresources)
               && Objects.equals(this.expiresAt, attachedResourcePlan.expiresAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals. Because of the offset rule above, two plans
        // expiring at the same instant may still hash differently.
        return Objects.hash(hrn, externalId, subresources, expiresAt);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AttachedResourcePlan {\n");

        sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
        sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
        // HashMap iteration follows hashing, not insertion, so entries may print in a different
        // order from the one they were put in.
        sb.append("    subresources: ").append(toIndentedString(subresources)).append("\n");
        sb.append("    expiresAt: ").append(toIndentedString(expiresAt)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
