/*
 * Holds one app's details as a Jackson-mapped bean whose JSON keys appear in the order given by
 * the annotation below. Seven properties (id, hrn, realm, name, description, status and
 * createdTime) have only getters here. The other four (appCreationEnabled,
 * deviceTokenCreationEnabled, deviceApiCallRateLimitPer15Minutes and applicationType) each have a
 * fluent method that returns this and a plain setter, both writing the same field. No field has a
 * default, so each starts null until set. Equality, hashing and the text form all use the same
 * eleven fields.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
  AppInfo.JSON_PROPERTY_ID,
  AppInfo.JSON_PROPERTY_HRN,
  AppInfo.JSON_PROPERTY_REALM,
  AppInfo.JSON_PROPERTY_NAME,
  AppInfo.JSON_PROPERTY_DESCRIPTION,
  AppInfo.JSON_PROPERTY_STATUS,
  AppInfo.JSON_PROPERTY_APP_CREATION_ENABLED,
  AppInfo.JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED,
  AppInfo.JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES,
  AppInfo.JSON_PROPERTY_APPLICATION_TYPE,
  AppInfo.JSON_PROPERTY_CREATED_TIME
})
@JsonTypeName("AppInfo")
public class AppInfo {
  // id has a getter but no setter or fluent method in this class, so callers cannot change it
  // through the class's own methods; the same holds for hrn, realm, name, description, status and
  // createdTime.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_STATUS = "status";
  private String status;

  public static final String JSON_PROPERTY_APP_CREATION_ENABLED = "appCreationEnabled";
  // A boxed Boolean rather than boolean lets null stand for "not given", separate from false.
  // Since getAppCreationEnabled can return null, unboxing its result into a boolean without a
  // check throws NullPointerException.
  private Boolean appCreationEnabled;

  public static final String JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED = "deviceTokenCreationEnabled";
  private Boolean deviceTokenCreationEnabled;

  public static final String JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES = "deviceApiCallRateLimitPer15Minutes";
  // Integer, so that null can mean no value has been set. The class does not check the range, so
  // zero or a negative number is stored and serialized as given.
  private Integer deviceApiCallRateLimitPer15Minutes;

  public static final String JSON_PROPERTY_APPLICATION_TYPE = "applicationType";
  // This class only stores and compares the value, and its text form comes from that type's own
  // toString through toIndentedString.
  private ApplicationType applicationType;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  // A boxed Long keeps an absent timestamp as null instead of reading as 0, which would be the
  // epoch itself.
  private Long createdTime;


  /**
   * Identifier for the client/application.
   * @return id
   */
  @Nullable
  @ApiModelProperty(example = "0123456789ABCDEFGHHIJKLM", value = "Identifier for the client/application.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public String getId() {
    return id;
  }


  /**
   * HRN for the client/application.
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:app/0123456789ABCDEFGHHIJKLM", value = "HRN for the client/application.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    return hrn;
  }


  /**
   * The realm to which the app belongs.
   * @return realm
   */
  @Nullable
  @ApiModelProperty(example = "myrealm", value = "The realm to which the app belongs.")
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public String getRealm() {
    return realm;
  }


  /**
   * Human readable name of the client.
   * @return name
   */
  @Nullable
  @ApiModelProperty(example = "Some Application", value = "Human readable name of the client.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  /**
   * Prose description of the client.
   * @return description
   */
  @Nullable
  @ApiModelProperty(example = "Application for doing something.", value = "Prose description of the client.")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public String getDescription() {
    return description;
  }


  /**
   * Status of the client.
   * @return status
   */
  @Nullable
  @ApiModelProperty(example = "active", value = "Status of the client.")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public String getStatus() {
    return status;
  }


  // Fluent setter that assigns the field and returns this, so a caller can write new
  // AppInfo().appCreationEnabled(true).deviceApiCallRateLimitPer15Minutes(10) in one expression.
  public AppInfo appCreationEnabled(Boolean appCreationEnabled) {
    this.appCreationEnabled = appCreationEnabled;
    return this;
  }

  /**
   * If the application is allowed to create an App.
   * @return appCreationEnabled
   */
  @Nullable
  @ApiModelProperty(example = "true", value = "If the application is allowed to create an App.")
  @JsonProperty(JSON_PROPERTY_APP_CREATION_ENABLED)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public Boolean getAppCreationEnabled() {
    return appCreationEnabled;
  }


  public void setAppCreationEnabled(Boolean appCreationEnabled) {
    this.appCreationEnabled = appCreationEnabled;
  }


  // Setting this flag does not touch deviceApiCallRateLimitPer15Minutes; in this class the two are
  // independent fields, each set on its own.
  public AppInfo deviceTokenCreationEnabled(Boolean deviceTokenCreationEnabled) {
    this.deviceTokenCreationEnabled = deviceTokenCreationEnabled;
    return this;
  }

  /**
   * If the application allows token creation for linked anonymous devices.
   * @return deviceTokenCreationEnabled
   */
  @Nullable
  @ApiModelProperty(example = "false", value = "If the application allows token creation for linked anonymous devices.")
  @JsonProperty(JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDeviceTokenCreationEnabled() {
    return deviceTokenCreationEnabled;
  }


  public void setDeviceTokenCreationEnabled(Boolean deviceTokenCreationEnabled) {
    this.deviceTokenCreationEnabled = deviceTokenCreationEnabled;
  }


  public AppInfo deviceApiCallRateLimitPer15Minutes(Integer deviceApiCallRateLimitPer15Minutes) {
    this.deviceApiCallRateLimitPer15Minutes = deviceApiCallRateLimitPer15Minutes;
    return this;
  }

  /**
   * The rate limit per 15 minutes for linked anonymous devices. Property deviceTokenCreationEnabled needs to be true and a value needs to be set for property deviceApiCallRateLimitPer15Minutes to enable this rate limit. Otherwise the rate limit defaults to the client level rate limit.
   * @return deviceApiCallRateLimitPer15Minutes
   */
  @Nullable
  @ApiModelProperty(example = "10", value = "The rate limit per 15 minutes for linked anonymous devices. Property deviceTokenCreationEnabled needs to be true and a value needs to be set for property deviceApiCallRateLimitPer15Minutes to enable this rate limit. Otherwise the rate limit defaults to the client level rate limit.")
  @JsonProperty(JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public Integer getDeviceApiCallRateLimitPer15Minutes() {
    return deviceApiCallRateLimitPer15Minutes;
  }


  public void setDeviceApiCallRateLimitPer15Minutes(Integer deviceApiCallRateLimitPer15Minutes) {
    this.deviceApiCallRateLimitPer15Minutes = deviceApiCallRateLimitPer15Minutes;
  }


  public AppInfo applicationType(ApplicationType applicationType) {
    this.applicationType = applicationType;
    return this;
  }

  /**
   * Get applicationType
   * @return applicationType
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_APPLICATION_TYPE)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public ApplicationType getApplicationType() {
    return applicationType;
  }


  public void setApplicationType(ApplicationType applicationType) {
    this.applicationType = applicationType;
  }


  /**
   * Timestamp (milliseconds since the Unix epoch) of when the app was created.
   * @return createdTime
   */
  @Nullable
  @ApiModelProperty(example = "1432216394712", value = "Timestamp (milliseconds since the Unix epoch) of when the app was created.")
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public Long getCreatedTime() {
    return createdTime;
  }



  // Two objects are equal only when they are the same runtime class and all eleven fields match
  // under Objects.equals, where two nulls match. The getter-only fields count too, so two objects
  // that differ only in id are unequal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppInfo appInfo = (AppInfo) o;
    return Objects.equals(this.id, appInfo.id) &&
        Objects.equals(this.hrn, appInfo.hrn) &&
        Objects.equals(this.realm, appInfo.realm) &&
        Objects.equals(this.name, appInfo.name) &&
        Objects.equals(this.description, appInfo.description) &&
        Objects.equals(this.status, appInfo.status) &&
        Objects.equals(this.appCreationEnabled, appInfo.appCreationEnabled) &&
        Objects.equals(this.deviceTokenCreationEnabled, appInfo.deviceTokenCreationEnabled) &&
        Objects.equals(this.deviceApiCallRateLimitPer15Minutes, appInfo.deviceApiCallRateLimitPer15Minutes) &&
        Objects.equals(this.applicationType, appInfo.applicationType) &&
        Objects.equals(this.createdTime, appInfo.createdTime);
  }

  @Override
  public int hashCode() {
    // Covers the same eleven fields as equals, so equal objects hash alike. Changing a settable
    // field after using the object as a hash key changes its hash and leaves it in the wrong
    // bucket.
    return Objects.hash(id, hrn, realm, name, description, status, appCreationEnabled, deviceTokenCreationEnabled, deviceApiCallRateLimitPer15Minutes, applicationType, createdTime);
  }

  @Override
  public String toString() {
    // Produces a multi-line debug string with one field per line; a null field prints as null, and
    // toIndentedString indents a multi-line value.
    StringBuilder sb = new StringBuilder();
    sb.append("class AppInfo {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    appCreationEnabled: ").append(toIndentedString(appCreationEnabled)).append("\n");
    sb.append("    deviceTokenCreationEnabled: ").append(toIndentedString(deviceTokenCreationEnabled)).append("\n");
    sb.append("    deviceApiCallRateLimitPer15Minutes: ").append(toIndentedString(deviceApiCallRateLimitPer15Minutes)).append("\n");
    sb.append("    applicationType: ").append(toIndentedString(applicationType)).append("\n");
    sb.append("    createdTime: ").append(toIndentedString(createdTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // This guard returns the text null, so toString never calls a method on a missing field.
    if (o == null) {
      return "null";
    }
    // Every newline in the value's text is followed by four added spaces, so a nested value that
    // prints as "a\nb" appears as "a\n    b" under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
