/*
 * Describes an app by its id, HRN and name as a plain mutable bean mapped by Jackson, with fluent
 * methods that return this for chaining and setters that return nothing. No constructor is
 * declared, so Jackson creates instances through the implicit no-argument one. All three fields
 * may be null, and equals, hashCode and toString each take all three into account.
 */
package com.here.platform.cli.aaa.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** The app that an authorization belongs to. */
@JsonPropertyOrder({
  App.JSON_PROPERTY_ID,
  App.JSON_PROPERTY_HRN,
  App.JSON_PROPERTY_NAME
})
@JsonTypeName("App")
public class App {
  // JSON names are held in constants so that @JsonPropertyOrder and @JsonProperty stay in step.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  // Fluent setter: assigns and returns this, e.g. new App().id(i).hrn(h).name(n).
  public App id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public App hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Get hrn
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public App name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Equal only for the same class with id, hrn and name all matching, null matching null; two
    // apps with the same HRN but different names are unequal.
    App app = (App) o;
    return Objects.equals(this.id, app.id)
        && Objects.equals(this.hrn, app.hrn)
        && Objects.equals(this.name, app.name);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares.
    return Objects.hash(id, hrn, name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class App {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents the later lines of a multi-line value: "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
