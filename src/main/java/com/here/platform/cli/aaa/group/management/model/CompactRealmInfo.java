/*
 * Holds a compact description of a realm as a Jackson model of seven fields, each tied to its JSON
 * key through a JSON_PROPERTY constant and written in the order the class annotation fixes. The
 * realm id, realm HRN and name have getters only: this class offers no setter or fluent method for
 * them. The other four fields each have a fluent method that returns this for chaining and a plain
 * setter. The realm type goes to and from JSON as a lowercase string through its nested enum.
 * Equality, hashing and the multi-line toString all cover the same seven fields.
 */
package com.here.platform.cli.aaa.group.management.model;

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
 * Jackson writes the keys in this order, realmId first and allowedLogins last, whatever order the
 * fields or getters are declared in.
 */
@JsonPropertyOrder({
  CompactRealmInfo.JSON_PROPERTY_REALM_ID,
  CompactRealmInfo.JSON_PROPERTY_REALM,
  CompactRealmInfo.JSON_PROPERTY_NAME,
  CompactRealmInfo.JSON_PROPERTY_REALM_TYPE,
  CompactRealmInfo.JSON_PROPERTY_INVITE_ONLY,
  CompactRealmInfo.JSON_PROPERTY_ENABLED,
  CompactRealmInfo.JSON_PROPERTY_ALLOWED_LOGINS
})
@JsonTypeName("CompactRealmInfo")
public class CompactRealmInfo {

  // The same constant feeds the property order above and the getter's @JsonProperty, so each JSON
  // key is spelled only once.
  public static final String JSON_PROPERTY_REALM_ID = "realmId";
  private String realmId;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  /** Realm type of the realm. */
  public enum RealmTypeEnum {
    OLP("olp"),

    AUTO("auto"),

    CONSUMER("consumer");

    /**
     * The wire string for each constant, for example CONSUMER pairs with "consumer".
     */
    private String value;

    RealmTypeEnum(String value) {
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
     * Jackson calls this to turn a JSON string into a constant when it reads realmType.
     */
    @JsonCreator
    public static RealmTypeEnum fromValue(String value) {
      // Linear, case-sensitive scan over the three constants: "olp" gives OLP, but "OLP" matches
      // none of them.
      for (RealmTypeEnum b : RealmTypeEnum.values()) {
        // The receiver is the constant's own non-null value, so a null argument simply fails every
        // comparison instead of throwing NullPointerException.
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Any string that matches no constant ends here, so reading an unknown realm type fails
      // instead of leaving the field null.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_REALM_TYPE = "realmType";
  private RealmTypeEnum realmType;

  public static final String JSON_PROPERTY_INVITE_ONLY = "inviteOnly";
  private Boolean inviteOnly;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  private Boolean enabled;

  public static final String JSON_PROPERTY_ALLOWED_LOGINS = "allowedLogins";
  // Starts as null, not as an empty list, so "never set" and "set to empty" stay distinguishable
  // until a setter or the first add runs.
  private List<CompactRealmInfoAllowedLogins> allowedLogins = null;

  public CompactRealmInfo() {
  }

  /**
   * The unique identifier of the realm.
   * @return realmId
  */
  @ApiModelProperty(example = "myrealm", required = true, value = "The unique identifier of the realm.")
  @JsonProperty(JSON_PROPERTY_REALM_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getRealmId() {
    // With Include.ALWAYS the key is written even when the field is null, giving "realmId": null
    // in the output.
    return realmId;
  }

  /**
   * HRN for the realm.
   * @return realm
  */
  @ApiModelProperty(example = "hrn:here:account::myrealm:realm/myrealm", required = true, value = "HRN for the realm.")
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getRealm() {
    return realm;
  }

  /**
   * HERE realm for OLP.
   * @return name
  */
  @ApiModelProperty(required = true, value = "HERE realm for OLP.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getName() {
    return name;
  }

  // Fluent form of the setter, allowing chains such as new
  // CompactRealmInfo().realmType(RealmTypeEnum.OLP).enabled(true).
  public CompactRealmInfo realmType(RealmTypeEnum realmType) {
    this.realmType = realmType;
    return this;
  }

  /**
   * Realm type of the realm.
   * @return realmType
  */
  @Nullable
  @ApiModelProperty(example = "olp", value = "Realm type of the realm.")
  @JsonProperty(JSON_PROPERTY_REALM_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RealmTypeEnum getRealmType() {
    // USE_DEFAULTS defers to the ObjectMapper's inclusion setting, so a null realmType may be left
    // out or written as null depending on how the mapper is configured.
    return realmType;
  }

  public void setRealmType(RealmTypeEnum realmType) {
    this.realmType = realmType;
  }

  public CompactRealmInfo inviteOnly(Boolean inviteOnly) {
    this.inviteOnly = inviteOnly;
    return this;
  }

  /**
   * Whether the realm can be joined with an invitation only.
   * @return inviteOnly
  */
  @ApiModelProperty(example = "false", required = true, value = "Whether the realm can be joined with an invitation only.")
  @JsonProperty(JSON_PROPERTY_INVITE_ONLY)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Boolean getInviteOnly() {
    // Boxed Boolean, so null is a third state besides true and false; with Include.ALWAYS it is
    // written as null.
    return inviteOnly;
  }

  public void setInviteOnly(Boolean inviteOnly) {
    this.inviteOnly = inviteOnly;
  }

  public CompactRealmInfo enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /**
   * The realm status.
   * @return enabled
  */
  @ApiModelProperty(example = "true", required = true, value = "The realm status.")
  @JsonProperty(JSON_PROPERTY_ENABLED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  // Keeps the caller's list reference itself, so later changes through either reference are
  // shared, and a later addAllowedLoginsItem on an unmodifiable list throws.
  public CompactRealmInfo allowedLogins(List<CompactRealmInfoAllowedLogins> allowedLogins) {
    this.allowedLogins = allowedLogins;
    return this;
  }

  public CompactRealmInfo addAllowedLoginsItem(CompactRealmInfoAllowedLogins allowedLoginsItem) {
    // Lazy creation: on a fresh object, two adds produce a new ArrayList of size 2.
    if (this.allowedLogins == null) {
      this.allowedLogins = new ArrayList<>();
    }
    this.allowedLogins.add(allowedLoginsItem);
    return this;
  }

  /**
   * allowed authentication methods for this realm
   * @return allowedLogins
  */
  @Nullable
  @ApiModelProperty(value = "allowed authentication methods for this realm")
  @JsonProperty(JSON_PROPERTY_ALLOWED_LOGINS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<CompactRealmInfoAllowedLogins> getAllowedLogins() {
    // Returns the live internal list, so edits to the result change this object.
    return allowedLogins;
  }

  public void setAllowedLogins(List<CompactRealmInfoAllowedLogins> allowedLogins) {
    this.allowedLogins = allowedLogins;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means an instance of a subclass never equals a plain CompactRealmInfo,
    // even when all the fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CompactRealmInfo compactRealmInfo = (CompactRealmInfo) o;
    // Objects.equals treats two nulls as equal, and List.equals compares element by element, so
    // the same logins in a different order are unequal.
    return Objects.equals(this.realmId, compactRealmInfo.realmId) &&
        Objects.equals(this.realm, compactRealmInfo.realm) &&
        Objects.equals(this.name, compactRealmInfo.name) &&
        Objects.equals(this.realmType, compactRealmInfo.realmType) &&
        Objects.equals(this.inviteOnly, compactRealmInfo.inviteOnly) &&
        Objects.equals(this.enabled, compactRealmInfo.enabled) &&
        Objects.equals(this.allowedLogins, compactRealmInfo.allowedLogins);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, which keeps equal objects on equal hash
    // codes.
    return Objects.hash(realmId, realm, name, realmType, inviteOnly, enabled, allowedLogins);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CompactRealmInfo {\n");
    sb.append("    realmId: ").append(toIndentedString(realmId)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    realmType: ").append(toIndentedString(realmType)).append("\n");
    sb.append("    inviteOnly: ").append(toIndentedString(inviteOnly)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    allowedLogins: ").append(toIndentedString(allowedLogins)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text "null" instead of throwing when toString is called on it.
    if (o == null) {
      return "null";
    }
    // For example, a nested "class A {\n    x: 1\n}" becomes "class A {\n        x: 1\n    }", so
    // it lines up under its parent's field label.
    return o.toString().replace("\n", "\n    ");
  }

}
