package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * An Access Filter defines a permission boundary for an access request.  When any access request is
 * made, if an Access Filter is applicable to the requesting identity, the request must \&quot;pass\&quot;
 * the filter in order for it to continue with the rest of the access evaluation.  &lt;/br&gt;Any
 * Access Filter attached to the requester, the requester&#x27;s realm, or any of the requester&#x27;s
 * roles is considered applicable and consulted for an access request.  &lt;/br&gt;For all consulted
 * Access Filters and each category of permissions: * Each statement in the Access Filters that
 * match the permissions category and the access request&#x27;s service,   action, resource, and
 * scope is collected and sorted according to priority * The statement with the highest priority is
 * matched * If there is a matched statement with **evaluate&#x3D;true**, that category of
 * permissions is evaluated in the   access request, otherwise they are skipped * If there are
 * multiple matched statements with the same highest priority and they have different values for
 * **evaluate**, **evaluate&#x3D;true** wins and that category of permissions are skipped
 */
@ApiModel(
    description =
        "An Access Filter defines a permission boundary for an access request.  When any access request is made, if an Access"
            + " Filter is applicable to the requesting identity, the request must \"pass\" the filter in order for it to continue"
            + " with the rest of the access evaluation.  </br>Any Access Filter attached to the requester, the requester's realm,"
            + " or any of the requester's roles is considered applicable and consulted for an access request.  </br>For all"
            + " consulted Access Filters and each category of permissions: * Each statement in the Access Filters that match the"
            + " permissions category and the access request's service,   action, resource, and scope is collected and sorted"
            + " according to priority * The statement with the highest priority is matched * If there is a matched statement with"
            + " **evaluate=true**, that category of permissions is evaluated in the   access request, otherwise they are skipped"
            + " * If there are multiple matched statements with the same highest priority and they have different values for   "
            + "**evaluate**, **evaluate=true** wins and that category of permissions are skipped ")
@JsonPropertyOrder({AccessFilter.JSON_PROPERTY_HRN, AccessFilter.JSON_PROPERTY_NAME, AccessFilter.JSON_PROPERTY_STATEMENTS})
@JsonTypeName("AccessFilter")
public class AccessFilter {
    // The JSON_PROPERTY_* constants are the wire names used by both @JsonPropertyOrder and the
    // getters' @JsonProperty. Renaming one changes the serialized key and its place in the output
    // together.
    public static final String JSON_PROPERTY_HRN = "hrn";
    private String hrn;

    public static final String JSON_PROPERTY_NAME = "name";
    private String name;

    public static final String JSON_PROPERTY_STATEMENTS = "statements";
    // Starts as null, not an empty list. An unset list and an empty list therefore stay distinct
    // for getStatements, equals and serialization.
    private List<AccessFilterStatement> statements = null;

    public AccessFilter() {
    }

    // Fluent setters return this so calls can chain, e.g. new AccessFilter().hrn(h).name(n).
    public AccessFilter hrn(String hrn) {

        this.hrn = hrn;
        return this;
    }

    /**
     * The hrn of the filter
     *
     * @return hrn
     **/
    @Nullable
    @ApiModelProperty(
        example = "hrn:here:authorization::HERE:filter/FILTER-99b7c7d7-867a-4573-8730-4689be1718c9",
        value = "The hrn of the filter")
    @JsonProperty(JSON_PROPERTY_HRN)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getHrn() {
        return hrn;
    }

    public void setHrn(final String hrn) {
        this.hrn = hrn;
    }


    public AccessFilter name(String name) {

        this.name = name;
        return this;
    }

    /**
     * The name of the filter
     *
     * @return name
     **/
    @Nullable
    @ApiModelProperty(example = "Strict Projects", value = "The name of the filter")
    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }


    // Stores the caller's list itself rather than a copy. Later addStatementsItem calls append to
    // that same list, and they fail if the list is unmodifiable.
    public AccessFilter statements(List<AccessFilterStatement> statements) {

        this.statements = statements;
        return this;
    }

    // Creates the list only on the first add, so a filter that is never given a statement keeps
    // statements null. Null and duplicate items are kept as given.
    public AccessFilter addStatementsItem(AccessFilterStatement statementsItem) {
        if (this.statements == null) {
            this.statements = new ArrayList<AccessFilterStatement>();
        }
        this.statements.add(statementsItem);
        return this;
    }

    /**
     * List of statements in this filter.
     *
     * @return statements
     **/
    @Nullable
    @ApiModelProperty(value = "List of statements in this filter.")
    @JsonProperty(JSON_PROPERTY_STATEMENTS)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public List<AccessFilterStatement> getStatements() {
        return statements;
    }

    public void setStatements(final List<AccessFilterStatement> statements) {
        this.statements = statements;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain AccessFilter.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccessFilter accessFilter = (AccessFilter) o;
        // A null field matches only null. Statement lists must hold equal statements in the same
        // order, since List.equals is order sensitive.
        return Objects.equals(this.hrn, accessFilter.hrn)
               && Objects.equals(this.name, accessFilter.name)
               && Objects.equals(this.statements, accessFilter.statements);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares; any new field must be added to both.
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
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // A nested multi-line value is pushed one level deeper so it lines up under its field,
        // e.g. "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
        return o.toString().replace("\n", "\n    ");
    }
}
