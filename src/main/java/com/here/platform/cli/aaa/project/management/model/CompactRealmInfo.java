/*
 * Holds a compact description of one realm as a plain data object that Jackson maps to and from
 * JSON. The wire names are kept in the JSON_PROPERTY_* constants and reused by both the
 * annotations and the fixed property order. The nested enum converts the realm type between its
 * lowercase wire string and a constant, and rejects anything else. Optional values are held in
 * wrapper types and a nullable list, so an absent field stays null instead of taking a default.
 * The fluent methods return the same instance so calls can be chained, and equals, hashCode and
 * toString all cover the same seven fields.
 */
package com.here.platform.cli.aaa.project.management.model;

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
 * CompactRealmInfo
 */
@JsonPropertyOrder({CompactRealmInfo.JSON_PROPERTY_REALM_ID, CompactRealmInfo.JSON_PROPERTY_REALM,
    CompactRealmInfo.JSON_PROPERTY_NAME, CompactRealmInfo.JSON_PROPERTY_REALM_TYPE,
    CompactRealmInfo.JSON_PROPERTY_INVITE_ONLY, CompactRealmInfo.JSON_PROPERTY_ENABLED,
    CompactRealmInfo.JSON_PROPERTY_ALLOWED_LOGINS})
@JsonTypeName("CompactRealmInfo")

public class CompactRealmInfo {
  // The constant supplies the JSON key to both the property-order annotation and the getter's
  // @JsonProperty, so renaming it changes the wire name in both places at once.
  public static final String JSON_PROPERTY_REALM_ID = "realmId";
  private String realmId;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  /**
   * Realm type of the realm.
   */
  public enum RealmTypeEnum {
    OLP("olp"),

    AUTO("auto"),

    CONSUMER("consumer");

    private String value;

    RealmTypeEnum(String value) {
      this.value = value;
    }

    /**
     * Makes Jackson write the constant as its wire string, so OLP is written as "olp" rather than
     * as the constant name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this when reading realmType. It scans the constants in declaration order and
     * returns the first whose value equals the input exactly, so "auto" gives AUTO while "Auto" or
     * "AUTO" matches nothing.
     */
    @JsonCreator
    public static RealmTypeEnum fromValue(String value) {
      for (RealmTypeEnum b : RealmTypeEnum.values()) {
        // The comparison runs on the constant's value, so a null input never matches and falls
        // through to the exception.
        if (b.value.equals(value)) {
          return b;
        }
      }
      // An unknown string fails here instead of mapping to null; for example, "xyz" raises an
      // IllegalArgumentException with the message Unexpected value 'xyz'.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_REALM_TYPE = "realmType";
  private RealmTypeEnum realmType;

  public static final String JSON_PROPERTY_INVITE_ONLY = "inviteOnly";
  // It is held as Boolean rather than boolean, so a missing value stays null instead of reading as
  // false.
  private Boolean inviteOnly;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  private Boolean enabled;

  public static final String JSON_PROPERTY_ALLOWED_LOGINS = "allowedLogins";
  // The list stays null until one is set or the first item is added, so an absent list and an
  // empty list remain distinct and compare unequal in equals.
  private List<CompactRealmInfoAllowedLogins> allowedLogins = null;

  // Leaves every field null, including allowedLogins.
  public CompactRealmInfo() {
  }

  /**
   * The unique identifier of the realm.
   * @return realmId
   *
   */
  @ApiModelProperty(example = "myrealm", required = true, value = "The unique identifier of the realm.")
  @JsonProperty(JSON_PROPERTY_REALM_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRealmId() {
    return realmId;
  }

  /**
   * HRN for the realm.
   * @return realm
   *
   */
  @ApiModelProperty(example = "hrn:here:account::myrealm:realm/myrealm", required = true, value = "HRN for the realm.")
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRealm() {
    return realm;
  }

  /**
   * HERE realm for OLP.
   * @return name
   *
   */
  @ApiModelProperty(required = true, value = "HERE realm for OLP.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }

  // This fluent setter stores the value and returns this same instance, so several fields can be
  // set in one chained expression; setRealmType stores the value without returning anything.
  public CompactRealmInfo realmType(RealmTypeEnum realmType) {
    this.realmType = realmType;
    return this;
  }

  /**
   * Realm type of the realm.
   * @return realmType
   *
   */
  @Nullable
  @ApiModelProperty(example = "olp", value = "Realm type of the realm.")
  @JsonProperty(JSON_PROPERTY_REALM_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public RealmTypeEnum getRealmType() {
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
   *
   */
  @ApiModelProperty(example = "false", required = true, value = "Whether the realm can be joined with an invitation only.")
  @JsonProperty(JSON_PROPERTY_INVITE_ONLY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getInviteOnly() {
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
   *
   */
  @ApiModelProperty(example = "true", required = true, value = "The realm status.")
  @JsonProperty(JSON_PROPERTY_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  // Stores the caller's list reference itself, so later addAllowedLoginsItem calls append to that
  // same list. If the caller passed an unmodifiable list, appending throws
  // UnsupportedOperationException.
  public CompactRealmInfo allowedLogins(List<CompactRealmInfoAllowedLogins> allowedLogins) {
    this.allowedLogins = allowedLogins;
    return this;
  }

  public CompactRealmInfo addAllowedLoginsItem(CompactRealmInfoAllowedLogins allowedLoginsItem) {
    // Creates the list on first use, so items can be added to a new instance without first
    // supplying a list; two calls on a new object leave a two-element ArrayList in call order.
    if (this.allowedLogins == null) {
      this.allowedLogins = new ArrayList<>();
    }

    this.allowedLogins.add(allowedLoginsItem);
    return this;
  }

  /**
   * allowed authentication methods for this realm
   * @return allowedLogins
   *
   */
  @Nullable
  @ApiModelProperty(value = "allowed authentication methods for this realm")
  @JsonProperty(JSON_PROPERTY_ALLOWED_LOGINS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<CompactRealmInfoAllowedLogins> getAllowedLogins() {
    return allowedLogins;
  }

  public void setAllowedLogins(List<CompactRealmInfoAllowedLogins> allowedLogins) {
    this.allowedLogins = allowedLogins;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes rather than using instanceof, so an instance of a subclass is
    // never equal to a plain CompactRealmInfo.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CompactRealmInfo compactRealmInfo = (CompactRealmInfo) o;
    // Objects.equals treats two nulls as equal, and List equality goes element by element in
    // order, so the same logins in a different order make the objects unequal.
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
    // Hashes the same seven fields that equals compares, so equal objects get equal hash codes
    // when used as map keys or set members.
    return Objects.hash(realmId, realm, name, realmType, inviteOnly, enabled, allowedLogins);
  }

  @Override
  public String toString() {

    // Builds a multi-line block with one indented line per field, passing each value through
    // toIndentedString so that nested objects stay aligned.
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
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Four spaces are added after every line break in the nested text, so a value whose own
    // toString spans three lines has its second and third lines indented under the enclosing
    // block.
    return o.toString().replace("\n", "\n    ");
  }

}
