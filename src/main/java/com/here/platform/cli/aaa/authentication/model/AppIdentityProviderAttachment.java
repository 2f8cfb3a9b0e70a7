/*
 * Holds one link between an app and an identity provider as a mutable bean that Jackson turns to
 * and from JSON, with keys named by the JSON_PROPERTY_* constants and written in the order the
 * class annotation lists. Each value can be set either through a chaining method that returns this
 * or through a plain setter, and both write the same private field that the annotated getter
 * reads. Account type starts as DEVICE and enabled starts as true, while every other field starts
 * null. equals, hashCode and toString all cover the same nine fields, so two objects built with
 * the same values compare equal and hash alike.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the key order in serialized JSON; each entry names a JSON_PROPERTY_* constant, so a new
 * property needs adding here too, or Jackson writes it after the listed ones.
 */
@JsonPropertyOrder({
        AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_ID,
        AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_HRN,
        AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_NAME,
        AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_DESCRIPTION,
        AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_ACCOUNT_TYPE,
        AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_REALM,
        AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_ISSUERS,
        AppIdentityProviderAttachment.JSON_PROPERTY_APP_HRN,
        AppIdentityProviderAttachment.JSON_PROPERTY_ENABLED
})
@JsonTypeName("AppIdentityProviderAttachment")

public class AppIdentityProviderAttachment {
    // Key constants like this one are used both by the ordering annotation and by the getter's
    // @JsonProperty, so a JSON name is changed in one place.
    public static final String JSON_PROPERTY_IDENTITY_PROVIDER_ID = "identityProviderId";
    private String identityProviderId;

    public static final String JSON_PROPERTY_IDENTITY_PROVIDER_HRN = "identityProviderHrn";
    private String identityProviderHrn;

    public static final String JSON_PROPERTY_IDENTITY_PROVIDER_NAME = "identityProviderName";
    private String identityProviderName;

    public static final String JSON_PROPERTY_IDENTITY_PROVIDER_DESCRIPTION = "identityProviderDescription";
    private String identityProviderDescription;

    /**
     * Always \"device\" for now.  Reserved for future use, new account types may be added in the future.
     */
    public enum IdentityProviderAccountTypeEnum {
        /**
         * The only constant; its wire form is the lowercase string held in value, not the constant
         * name DEVICE.
         */
        DEVICE("device");

        private String value;

        IdentityProviderAccountTypeEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Returns the wire string, so the outer class's toString output shows device rather
            // than DEVICE.
            return String.valueOf(value);
        }

        /**
         * Jackson calls this to read the JSON value; it scans the constants for an exact,
         * case-sensitive match, so "Device" or null ends in IllegalArgumentException rather than a
         * null result.
         */
        @JsonCreator
        public static IdentityProviderAccountTypeEnum fromValue(String value) {
            for (IdentityProviderAccountTypeEnum b : IdentityProviderAccountTypeEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    public static final String JSON_PROPERTY_IDENTITY_PROVIDER_ACCOUNT_TYPE = "identityProviderAccountType";
    // Defaults to DEVICE, so an object built in code, or read from JSON that omits this key, still
    // reports device; it becomes null only when null is passed in.
    private IdentityProviderAccountTypeEnum identityProviderAccountType = IdentityProviderAccountTypeEnum.DEVICE;

    public static final String JSON_PROPERTY_IDENTITY_PROVIDER_REALM = "identityProviderRealm";
    private String identityProviderRealm;

    public static final String JSON_PROPERTY_IDENTITY_PROVIDER_ISSUERS = "identityProviderIssuers";
    // Starts null rather than empty, so getIdentityProviderIssuers returns null until a list is
    // set or an item is added.
    private List<IdentityProviderIssuers> identityProviderIssuers = null;

    public static final String JSON_PROPERTY_APP_HRN = "appHrn";
    private String appHrn;

    public static final String JSON_PROPERTY_ENABLED = "enabled";
    // Boxed Boolean defaulting to true: a fresh object counts as enabled, but a null passed in is
    // kept, and callers that unbox it must check for that.
    private Boolean enabled = true;


    // Chaining form of the setter: same assignment, but returns this, so new
    // AppIdentityProviderAttachment().identityProviderId("x").enabled(false) sets two values in
    // one expression.
    public AppIdentityProviderAttachment identityProviderId(String identityProviderId) {

        this.identityProviderId = identityProviderId;
        return this;
    }

    /**
     * Unique identifier the OpenID Connect Provider within the Realm.
     *
     * @return identityProviderId
     **/
    @Nullable
    @ApiModelProperty(example = "example-op", value = "Unique identifier the OpenID Connect Provider within the Realm.")
    @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getIdentityProviderId() {
        return identityProviderId;
    }


    // Plain bean setter paired with the annotated getter; it takes any value, null included,
    // without checks.
    public void setIdentityProviderId(String identityProviderId) {
        this.identityProviderId = identityProviderId;
    }


    public AppIdentityProviderAttachment identityProviderHrn(String identityProviderHrn) {

        this.identityProviderHrn = identityProviderHrn;
        return this;
    }

    /**
     * HRN for the Realm Provider
     *
     * @return identityProviderHrn
     **/
    @Nullable
    @ApiModelProperty(example = "hrn:here:account::org123456789:identityProviders/example-op", value = "HRN for the Realm Provider")
    @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_HRN)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getIdentityProviderHrn() {
        return identityProviderHrn;
    }


    public void setIdentityProviderHrn(String identityProviderHrn) {
        this.identityProviderHrn = identityProviderHrn;
    }


    public AppIdentityProviderAttachment identityProviderName(String identityProviderName) {

        this.identityProviderName = identityProviderName;
        return this;
    }

    /**
     * User-friendly name for the OpenID Connect Provider
     *
     * @return identityProviderName
     **/
    @Nullable
    @ApiModelProperty(example = "Example OP", value = "User-friendly name for the OpenID Connect Provider")
    @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_NAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getIdentityProviderName() {
        return identityProviderName;
    }


    public void setIdentityProviderName(String identityProviderName) {
        this.identityProviderName = identityProviderName;
    }


    public AppIdentityProviderAttachment identityProviderDescription(String identityProviderDescription) {

        this.identityProviderDescription = identityProviderDescription;
        return this;
    }

    /**
     * Detailed text description of the Identity Provider
     *
     * @return identityProviderDescription
     **/
    @Nullable
    @ApiModelProperty(example = "The Widgets Provider is used with vehicles shipped in the Whatzit market.", value = "Detailed text description of the Identity Provider")
    @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_DESCRIPTION)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getIdentityProviderDescription() {
        return identityProviderDescription;
    }


    public void setIdentityProviderDescription(String identityProviderDescription) {
        this.identityProviderDescription = identityProviderDescription;
    }


    // Accepts null, which replaces the DEVICE default; equals then treats the object as different
    // from one still holding DEVICE.
    public AppIdentityProviderAttachment identityProviderAccountType(IdentityProviderAccountTypeEnum identityProviderAccountType) {

        this.identityProviderAccountType = identityProviderAccountType;
        return this;
    }

    /**
     * Always \&quot;device\&quot; for now.  Reserved for future use, new account types may be added in the future.
     *
     * @return identityProviderAccountType
     **/
    @Nullable
    @ApiModelProperty(example = "device", value = "Always \"device\" for now.  Reserved for future use, new account types may be added in the future.")
    @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_ACCOUNT_TYPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public IdentityProviderAccountTypeEnum getIdentityProviderAccountType() {
        return identityProviderAccountType;
    }


    public void setIdentityProviderAccountType(IdentityProviderAccountTypeEnum identityProviderAccountType) {
        this.identityProviderAccountType = identityProviderAccountType;
    }


    public AppIdentityProviderAttachment identityProviderRealm(String identityProviderRealm) {

        this.identityProviderRealm = identityProviderRealm;
        return this;
    }

    /**
     * HRN of the Realm within which the OpenID Connect Provider is trusted.
     *
     * @return identityProviderRealm
     **/
    @Nullable
    @ApiModelProperty(value = "HRN of the Realm within which the OpenID Connect Provider is trusted.")
    @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_REALM)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getIdentityProviderRealm() {
        return identityProviderRealm;
    }


    public void setIdentityProviderRealm(String identityProviderRealm) {
        this.identityProviderRealm = identityProviderRealm;
    }


    // Stores the caller's list itself, not a copy, so later changes to that list, including
    // appends through addIdentityProviderIssuersItem, show up in this object and in its equals and
    // hashCode results.
    public AppIdentityProviderAttachment identityProviderIssuers(List<IdentityProviderIssuers> identityProviderIssuers) {

        this.identityProviderIssuers = identityProviderIssuers;
        return this;
    }

    // Creates an ArrayList first when the field is still null, so two calls on a fresh object
    // leave a two-element list; after a list was set, items go into that same list, which must
    // accept add.
    public AppIdentityProviderAttachment addIdentityProviderIssuersItem(IdentityProviderIssuers identityProviderIssuersItem) {
        if (this.identityProviderIssuers == null) {
            this.identityProviderIssuers = new ArrayList<>();
        }
        // No null check here, so a null item is stored as an element wherever the list allows it.
        this.identityProviderIssuers.add(identityProviderIssuersItem);
        return this;
    }

    /**
     * Get identityProviderIssuers
     *
     * @return identityProviderIssuers
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_ISSUERS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public List<IdentityProviderIssuers> getIdentityProviderIssuers() {
        // Returns the live list, so a caller that modifies it changes this object.
        return identityProviderIssuers;
    }


    public void setIdentityProviderIssuers(List<IdentityProviderIssuers> identityProviderIssuers) {
        this.identityProviderIssuers = identityProviderIssuers;
    }


    public AppIdentityProviderAttachment appHrn(String appHrn) {

        this.appHrn = appHrn;
        return this;
    }

    /**
     * HRN for the App
     *
     * @return appHrn
     **/
    @Nullable
    @ApiModelProperty(example = "hrn:here:account::org123456789:app/uIkGzYShLKtQQAimXzvV", value = "HRN for the App")
    @JsonProperty(JSON_PROPERTY_APP_HRN)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getAppHrn() {
        return appHrn;
    }


    public void setAppHrn(String appHrn) {
        this.appHrn = appHrn;
    }


    // Passing null here or to setEnabled clears the true default, and getEnabled then returns
    // null.
    public AppIdentityProviderAttachment enabled(Boolean enabled) {

        this.enabled = enabled;
        return this;
    }

    /**
     * Indicates whether or not this AppIdentityProviderAttachment is enabled.
     *
     * @return enabled
     **/
    @Nullable
    @ApiModelProperty(example = "true", value = "Indicates whether or not this AppIdentityProviderAttachment is enabled.")
    @JsonProperty(JSON_PROPERTY_ENABLED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Boolean getEnabled() {
        return enabled;
    }


    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance is never equal to an instance of
        // this class, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppIdentityProviderAttachment appIdentityProviderAttachment = (AppIdentityProviderAttachment) o;
        // Objects.equals makes each comparison null-safe; the issuer lists compare element by
        // element in order, so the same issuers in another order make the objects unequal.
        return Objects.equals(this.identityProviderId, appIdentityProviderAttachment.identityProviderId) &&
                Objects.equals(this.identityProviderHrn, appIdentityProviderAttachment.identityProviderHrn) &&
                Objects.equals(this.identityProviderName, appIdentityProviderAttachment.identityProviderName) &&
                Objects.equals(this.identityProviderDescription, appIdentityProviderAttachment.identityProviderDescription) &&
                Objects.equals(this.identityProviderAccountType, appIdentityProviderAttachment.identityProviderAccountType) &&
                Objects.equals(this.identityProviderRealm, appIdentityProviderAttachment.identityProviderRealm) &&
                Objects.equals(this.identityProviderIssuers, appIdentityProviderAttachment.identityProviderIssuers) &&
                Objects.equals(this.appHrn, appIdentityProviderAttachment.appHrn) &&
                Objects.equals(this.enabled, appIdentityProviderAttachment.enabled);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects hash alike; because
        // every field can change, an object should not be modified while it is a key in a
        // hash-based collection.
        return Objects.hash(identityProviderId, identityProviderHrn, identityProviderName, identityProviderDescription, identityProviderAccountType, identityProviderRealm, identityProviderIssuers, appHrn, enabled);
    }


    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // Builds a multi-line dump with one indented "name: value" line per field, in the same
        // order as the JSON key ordering.
        sb.append("class AppIdentityProviderAttachment {\n");

        sb.append("    identityProviderId: ").append(toIndentedString(identityProviderId)).append("\n");
        sb.append("    identityProviderHrn: ").append(toIndentedString(identityProviderHrn)).append("\n");
        sb.append("    identityProviderName: ").append(toIndentedString(identityProviderName)).append("\n");
        sb.append("    identityProviderDescription: ").append(toIndentedString(identityProviderDescription)).append("\n");
        sb.append("    identityProviderAccountType: ").append(toIndentedString(identityProviderAccountType)).append("\n");
        sb.append("    identityProviderRealm: ").append(toIndentedString(identityProviderRealm)).append("\n");
        // The list prints through its own toString; any line breaks inside that text get the extra
        // indent from toIndentedString.
        sb.append("    identityProviderIssuers: ").append(toIndentedString(identityProviderIssuers)).append("\n");
        sb.append("    appHrn: ").append(toIndentedString(appHrn)).append("\n");
        sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null instead of failing on the toString call.
        if (o == null) {
            return "null";
        }
        // Each newline gains four spaces after it, so "a\nb" becomes "a\n    b" and nested lines
        // sit under their label; the first line gets no indent because the caller has already
        // written the label before it.
        return o.toString().replace("\n", "\n    ");
    }

}
