package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Represents a single link between two ports in the flow.  Used by the GoJS software.  The fields listed here in this type are the fields that are mandatory for the FlowService to operate properly.  The FlowUI can provide any additional data beyond this (such as `points[]`).  However these are required. * `from` - the from resource of the link * `to` - the to resource of the link
 */
@ApiModel(description = "Represents a single link between two ports in the flow.  Used by the GoJS software.  The fields listed here in this type are the fields that are mandatory for the FlowService to operate properly.  The FlowUI can provide any additional data beyond this (such as `points[]`).  However these are required. * `from` - the from resource of the link * `to` - the to resource of the link")
@JsonPropertyOrder({
        // Serialized JSON writes the keys in this order: from, to, fromPort, toPort.
        UILinkElement.JSON_PROPERTY_FROM,
        UILinkElement.JSON_PROPERTY_TO,
        UILinkElement.JSON_PROPERTY_FROM_PORT,
        UILinkElement.JSON_PROPERTY_TO_PORT
})
@JsonTypeName("UILinkElement")

public class UILinkElement {
    // The getters use Include.ALWAYS, so all four keys are written even when a field is null, for
    // example "from": null.
    public static final String JSON_PROPERTY_FROM = "from";
    // Holds a resourceId from the flow's own resources list, not a physical ID, so the link can be
    // mapped back to flow resources.
    private String from;

    public static final String JSON_PROPERTY_TO = "to";
    private String to;

    public static final String JSON_PROPERTY_FROM_PORT = "fromPort";
    private String fromPort;

    public static final String JSON_PROPERTY_TO_PORT = "toPort";
    private String toPort;

    // Jackson needs this no-argument constructor to create the object before filling in the fields
    // through the setters.
    public UILinkElement() {
    }

    // Nothing here rejects null or empty values. The required flag on the getters only describes
    // the schema.
    public UILinkElement from(String from) {

        this.from = from;
        return this;
    }

     /**
     * The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: `resources[].resourceId` from within in the Flow).  This allows the physical ID to be mapped back to the `flow` resources.
     *
     * @return from
     */
    @ApiModelProperty(example = "resource-data-workflowdemo", required = true, value = "The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: `resources[].resourceId` from within in the Flow).  This allows the physical ID to be mapped back to the `flow` resources.")
    @JsonProperty(JSON_PROPERTY_FROM)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public String getFrom() {
        return from;
    }


    public void setFrom(String from) {
        this.from = from;
    }


    public UILinkElement to(String to) {

        this.to = to;
        return this;
    }

     /**
     * The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: `resources[].resourceId` from within in the Flow).  This allows the physical ID to be mapped back to the `flow` resources.
     *
     * @return to
     */
    @ApiModelProperty(example = "resource-data-workflowdemo", required = true, value = "The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: `resources[].resourceId` from within in the Flow).  This allows the physical ID to be mapped back to the `flow` resources.")
    @JsonProperty(JSON_PROPERTY_TO)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public String getTo() {
        return to;
    }


    public void setTo(String to) {
        this.to = to;
    }


    // fromPort and toPort name ports inside the resources referenced by from and to, on the source
    // and target side.
    public UILinkElement fromPort(String fromPort) {

        this.fromPort = fromPort;
        return this;
    }

     /**
     * The HRN of the port in the resource that is considered the source side of the link.
     *
     * @return fromPort
     */
    @ApiModelProperty(example = "inputLayer1", required = true, value = "The HRN of the port in the resource that is considered the source side of the link.")
    @JsonProperty(JSON_PROPERTY_FROM_PORT)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public String getFromPort() {
        return fromPort;
    }


    public void setFromPort(String fromPort) {
        this.fromPort = fromPort;
    }


    public UILinkElement toPort(String toPort) {

        this.toPort = toPort;
        return this;
    }

     /**
     * The HRN of the port in the resource that is considered the target side of the link.
     *
     * @return toPort
     */
    @ApiModelProperty(example = "map-data", required = true, value = "The HRN of the port in the resource that is considered the target side of the link.")
    @JsonProperty(JSON_PROPERTY_TO_PORT)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public String getToPort() {
        return toPort;
    }


    public void setToPort(String toPort) {
        this.toPort = toPort;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass() means an instance of a subclass is never equal to a plain
        // UILinkElement.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UILinkElement uiLinkElement = (UILinkElement) o;
        // All four fields are compared, so two links between the same resources that differ only
        // in their ports are different elements.
        return Objects.equals(this.from, uiLinkElement.from) &&
                Objects.equals(this.to, uiLinkElement.to) &&
                Objects.equals(this.fromPort, uiLinkElement.fromPort) &&
                Objects.equals(this.toPort, uiLinkElement.toPort);
    }

    @Override
    public int hashCode() {
        // This must hash the same four fields that equals compares, so links behave correctly as
        // keys in sets and maps.
        return Objects.hash(from, to, fromPort, toPort);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UILinkElement {\n");
        sb.append("    from: ").append(toIndentedString(from)).append("\n");
        sb.append("    to: ").append(toIndentedString(to)).append("\n");
        sb.append("    fromPort: ").append(toIndentedString(fromPort)).append("\n");
        sb.append("    toPort: ").append(toIndentedString(toPort)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text "null" instead of throwing.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }


}
