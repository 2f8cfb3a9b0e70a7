/*
 * Carries an app's id and name as a JSON-mapped value object. Jackson maps the two fields through
 * the annotated getters and setters and writes id before name. The fluent id and name methods set
 * a field and return this so a caller can chain them.
 */
package com.here.platform.cli.share.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** The app an authorization is for. */
@JsonPropertyOrder({
  App.JSON_PROPERTY_ID,
  App.JSON_PROPERTY_NAME
})
@JsonTypeName("App")
public class App {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  // Jackson needs this no-argument constructor to create the object before it fills the fields
  // through the setters.
  public App() {}

  public App id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The identifier of the app.
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the app.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public App name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The name of the app.
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "The name of the app.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because of the getClass comparison, this equals never accepts a subclass instance, even one
    // with the same id and name.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    App app = (App) o;
    return Objects.equals(this.id, app.id)
        && Objects.equals(this.name, app.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class App {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    // A null field prints as null rather than throwing, so toString works on a partly filled
    // instance.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
