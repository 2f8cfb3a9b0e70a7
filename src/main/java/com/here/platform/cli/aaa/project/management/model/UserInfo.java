/*
 * Holds four optional text fields describing a user and maps them to and from JSON through
 * Jackson, using the keys in the JSON_PROPERTY constants. Fields are filled either by chaining
 * methods that return the same instance or by plain setters. They are read through getters that
 * carry the JSON names. equals, hashCode and toString each walk all four fields in the same order.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** The user an entity grant is for. */
@JsonPropertyOrder({
  UserInfo.JSON_PROPERTY_USER_ID,
  UserInfo.JSON_PROPERTY_FIRSTNAME,
  UserInfo.JSON_PROPERTY_LASTNAME,
  UserInfo.JSON_PROPERTY_EMAIL
})
@JsonTypeName("UserInfo")
public class UserInfo {
  // Each constant appears both in the property order above and in its getter's JsonProperty
  // annotation, so changing a key here changes it in both places.
  public static final String JSON_PROPERTY_USER_ID = "userId";
  private String userId;

  public static final String JSON_PROPERTY_FIRSTNAME = "firstname";
  private String firstname;

  public static final String JSON_PROPERTY_LASTNAME = "lastname";
  private String lastname;

  public static final String JSON_PROPERTY_EMAIL = "email";
  private String email;

  // Leaves every field null and lets Jackson create an instance before it calls the setters.
  public UserInfo() {}

  // Sets the field and returns this same instance, e.g. new UserInfo().userId("u1").lastname("x")
  // fills two fields and leaves firstname and email null.
  public UserInfo userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * The unique identifier of the user.
   *
   * @return userId
   */
  @Nullable
  @ApiModelProperty(value = "The unique identifier of the user.")
  @JsonProperty(JSON_PROPERTY_USER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUserId() {
    // USE_DEFAULTS defers to the class or mapper inclusion setting, so whether a null userId is
    // written as null or left out depends on that configuration.
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public UserInfo firstname(String firstname) {
    this.firstname = firstname;
    return this;
  }

  /**
   * The first name of the user.
   *
   * @return firstname
   */
  @Nullable
  @ApiModelProperty(value = "The first name of the user.")
  @JsonProperty(JSON_PROPERTY_FIRSTNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getFirstname() {
    return firstname;
  }

  public void setFirstname(String firstname) {
    this.firstname = firstname;
  }

  public UserInfo lastname(String lastname) {
    this.lastname = lastname;
    return this;
  }

  /**
   * The last name of the user.
   *
   * @return lastname
   */
  @Nullable
  @ApiModelProperty(value = "The last name of the user.")
  @JsonProperty(JSON_PROPERTY_LASTNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLastname() {
    return lastname;
  }

  public void setLastname(String lastname) {
    this.lastname = lastname;
  }

  public UserInfo email(String email) {
    this.email = email;
    return this;
  }

  /**
   * The email address of the user.
   *
   * @return email
   */
  @Nullable
  @ApiModelProperty(value = "The email address of the user.")
  @JsonProperty(JSON_PROPERTY_EMAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass is compared rather than instanceof, so a subclass instance never equals a plain
    // UserInfo even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserInfo userInfo = (UserInfo) o;
    return Objects.equals(this.userId, userInfo.userId)
        && Objects.equals(this.firstname, userInfo.firstname)
        && Objects.equals(this.lastname, userInfo.lastname)
        && Objects.equals(this.email, userInfo.email);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields equals compares, so equal instances share a hash code; two
    // instances with all fields null are equal and hash alike.
    return Objects.hash(userId, firstname, lastname, email);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserInfo {\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    firstname: ").append(toIndentedString(firstname)).append("\n");
    sb.append("    lastname: ").append(toIndentedString(lastname)).append("\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
