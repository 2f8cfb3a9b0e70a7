/*
 * Holds one access filter as a Jackson-mapped value object made of an hrn, a name and a list of
 * AccessFilterStatement entries. Values go in through plain setters or through chainable methods
 * that return this, and come out through getters whose @JsonProperty annotations fix the JSON
 * keys. The statement list starts null and is created only when the first item is appended, so an
 * absent list and an empty list stay distinct. equals, hashCode and toString all read the same
 * three fields.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@ApiModel(description = "An Access Filter defines a permission boundary for an access request.  When any access request is made, if an Access Filter is applicable to the requesting identity, the request must \"pass\" the filter in order for it to continue with the rest of the access evaluation.  </br>Any Access Filter attached to the requester, the requester's realm, or any of the requester's roles is considered applicable and consulted for an access request.  </br>For all consulted Access Filters and each category of permissions: * Each statement in the Access Filters that match the permissions category and the access request's service,   action, resource, and scope is collected and sorted according to priority * The statement with the highest priority is matched * If there is a matched statement with **evaluate=true**, that category of permissions is evaluated in the   access request, otherwise they are skipped * If there are multiple matched statements with the same highest priority and they have different values for   **evaluate**, **evaluate=true** wins and that category of permissions are skipped ")
@JsonPropertyOrder({
  // Keys are written in this order on output, whatever the order of the fields or methods in the
  // class.
  AccessFilter.JSON_PROPERTY_HRN,
  AccessFilter.JSON_PROPERTY_NAME,
  AccessFilter.JSON_PROPERTY_STATEMENTS
})
@JsonTypeName("AccessFilter")
public class AccessFilter {
  // Each key constant is used both by @JsonPropertyOrder and by the getter's @JsonProperty, so
  // changing a constant renames the key in both places at once.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_STATEMENTS = "statements";
  // Stays null until statements, setStatements or addStatementsItem sets it, and a null list is
  // not equal to an empty list under equals, so an object read without a statements key differs
  // from one holding an empty list.
  private List<AccessFilterStatement> statements = null;

  public AccessFilter hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

   /**
   * The hrn of the filter
   * @return hrn
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "hrn:here:authorization::HERE:filter/FILTER-99b7c7d7-867a-4573-8730-4689be1718c9", value = "The hrn of the filter")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    return hrn;
  }


  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  public AccessFilter name(String name) {
    this.name = name;
    return this;
  }

   /**
   * The name of the filter
   * @return name
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "Strict Projects", value = "The name of the filter")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  // Stores the caller's list reference, not a copy, so later changes the caller makes to that list
  // show up here, and addStatementsItem appends into that same list.
  public AccessFilter statements(List<AccessFilterStatement> statements) {
    this.statements = statements;
    return this;
  }

  // Appends one statement, first creating an ArrayList if the field is still null; duplicates and
  // null items go in as given. For example, new
  // AccessFilter().name("x").addStatementsItem(s1).addStatementsItem(s2) ends with a two-element
  // list. If the stored list came from statements or setStatements and does not support add, the
  // add call throws.
  public AccessFilter addStatementsItem(AccessFilterStatement statementsItem) {
    if (this.statements == null) {
      this.statements = new ArrayList<>();
    }

    this.statements.add(statementsItem);
    return this;
  }

   /**
   * List of statements in this filter.
   * @return statements
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "List of statements in this filter.")
  @JsonProperty(JSON_PROPERTY_STATEMENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<AccessFilterStatement> getStatements() {
    return statements;
  }


  public void setStatements(List<AccessFilterStatement> statements) {
    this.statements = statements;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares with getClass rather than instanceof, so a subclass instance never equals an
    // AccessFilter, even when all three fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AccessFilter accessFilter = (AccessFilter) o;
    return Objects.equals(this.hrn, accessFilter.hrn) &&
        Objects.equals(this.name, accessFilter.name) &&
        Objects.equals(this.statements, accessFilter.statements);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects always get equal hash
    // codes.
    return Objects.hash(hrn, name, statements);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AccessFilter {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    statements: ").append(toIndentedString(statements)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Shifts every embedded newline right by four spaces so that a multi-line value, such as a
    // statement's own toString, nests under its key: "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
