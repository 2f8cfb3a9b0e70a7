/*
 * Carries the id, hrn, version id and bindings of an extension resource as a mutable object that
 * Jackson maps to and from JSON under the names in its JSON_PROPERTY constants. Values go in
 * through chaining methods that return this or through plain setters, and come out through getters
 * annotated with each JSON name and inclusion rule. Only bindings is written even when null; the
 * other three follow the mapper's default inclusion. equals, hashCode and toString cover the same
 * four fields in the same order.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
    FlowResourceExtensionAllOf.JSON_PROPERTY_ID,
    FlowResourceExtensionAllOf.JSON_PROPERTY_HRN,
    FlowResourceExtensionAllOf.JSON_PROPERTY_VERSION_ID,
    FlowResourceExtensionAllOf.JSON_PROPERTY_BINDINGS
})
@JsonTypeName("FlowResourceExtension_allOf")
public class FlowResourceExtensionAllOf {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_BINDINGS = "bindings";
  private Bindings bindings;

  // Chaining setter that stores the value unchecked and returns this, so several calls can be
  // strung together in one expression.
  public FlowResourceExtensionAllOf id(String id) {

    this.id = id;
    return this;
  }

   /**
   * The &#x60;flow&#x60; or &#x60;pattern&#x60; ID.  If &#x60;id&#x60; is not provided in the request than a unique ID will be generated using the &#x60;name&#x60; field.
   * @return id
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "workflow-editor", value = "The `flow` or `pattern` ID.  If `id` is not provided in the request than a unique ID will be generated using the `name` field.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getId() {
    // USE_DEFAULTS lets a mapper configured to omit nulls leave out an unset id; with the stock
    // default it appears as null.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public FlowResourceExtensionAllOf hrn(String hrn) {

    this.hrn = hrn;
    return this;
  }

   /**
   * The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format  examples:    flow: hrn:here:flow::olp-here:workflow-editor-flow    flow-pattern: hrn:here:flow-pattern::olp-here:workflow-editor-flow-pattern    catalog: hrn:here:data::olp-here:olp-traffic    pipeline-template: hrn:here:pipeline-template::olp-here:f49b73bd-610d-4940-b690-1a93af1933a0    pipeline: hrn:here:pipeline::olp-here:25433dc7-3180-4699-8384-e05393a2da4a    service: hrn:here:service::olp-here:routing-8    artifact: hrn:here:artifact::olp-here:com.here.routing.schema:charging_stations_for_routing_partition_v1_scala_2.11.
   * @return hrn
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "hrn:here:flow::olp-here:workflow-editor", value = "The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format  examples:    flow: hrn:here:flow::olp-here:workflow-editor-flow    flow-pattern: hrn:here:flow-pattern::olp-here:workflow-editor-flow-pattern    catalog: hrn:here:data::olp-here:olp-traffic    pipeline-template: hrn:here:pipeline-template::olp-here:f49b73bd-610d-4940-b690-1a93af1933a0    pipeline: hrn:here:pipeline::olp-here:25433dc7-3180-4699-8384-e05393a2da4a    service: hrn:here:service::olp-here:routing-8    artifact: hrn:here:artifact::olp-here:com.here.routing.schema:charging_stations_for_routing_partition_v1_scala_2.11.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    // The hrn is held as an opaque string; nothing here splits or checks its colon-separated
    // parts.
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public FlowResourceExtensionAllOf versionId(String versionId) {

    this.versionId = versionId;
    return this;
  }

   /**
   * The version id is a non-negative integer whose value is greater than or equal to 0.  &#x60;latest&#x60; can be used to refer to the latest version id.
   * @return versionId
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "latest", value = "The version id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest version id.")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVersionId() {
    // Typed as String so it can carry a numeric id such as "3" as well as the word latest; no
    // range or format check happens here.
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  public FlowResourceExtensionAllOf bindings(Bindings bindings) {

    this.bindings = bindings;
    return this;
  }

   /**
   * Get bindings
   * @return bindings
  **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_BINDINGS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public Bindings getBindings() {
    // Include.ALWAYS: a null bindings is written as "bindings": null rather than skipped. The
    // stored reference is returned, so editing it changes this object.
    return bindings;
  }

  public void setBindings(Bindings bindings) {
    this.bindings = bindings;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() means an instance of a subclass is never equal to an instance of this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowResourceExtensionAllOf flowResourceExtensionAllOf = (FlowResourceExtensionAllOf) o;
    // Field-by-field comparison that tolerates nulls; bindings is compared through its own equals.
    return Objects.equals(this.id, flowResourceExtensionAllOf.id) &&
        Objects.equals(this.hrn, flowResourceExtensionAllOf.hrn) &&
        Objects.equals(this.versionId, flowResourceExtensionAllOf.versionId) &&
        Objects.equals(this.bindings, flowResourceExtensionAllOf.bindings);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal instances hash alike; mutating a field changes
    // the hash.
    return Objects.hash(id, hrn, versionId, bindings);
  }

  @Override
  public String toString() {
    // Writes one field per line; nested values such as bindings go through toIndentedString to
    // nest their own lines.
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowResourceExtensionAllOf {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    bindings: ").append(toIndentedString(bindings)).append("\n");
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
    // Every newline in the nested text gains four spaces after it, so a two-line value prints its
    // second line one level deeper than the label.
    return o.toString().replace("\n", "\n    ");
  }

}
