/*
 * Holds up to three port groups (catalog, pipeline and service), each of which may be null, as a
 * model that Jackson reads and writes as JSON. A field is set either through a fluent method that
 * returns this, so calls can chain, or through a plain setter. Jackson reads each field through
 * its annotated getter. equals and hashCode both use all three fields, and toString nests each
 * child's own text with indentation.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Ports
 */
@ApiModel(description = "Ports")
@JsonPropertyOrder({
        // Fixes the JSON key order to catalog, pipeline, service when this object is written.
        Ports.JSON_PROPERTY_CATALOG_PORTS,
        Ports.JSON_PROPERTY_PIPELINE_PORTS,
        Ports.JSON_PROPERTY_SERVICE_PORTS
})
@JsonTypeName("Ports")
public class Ports {
    public static final String JSON_PROPERTY_CATALOG_PORTS = "catalogPorts";
    private CatalogPorts catalogPorts;

    public static final String JSON_PROPERTY_PIPELINE_PORTS = "pipelinePorts";
    private PipelinePorts pipelinePorts;

    public static final String JSON_PROPERTY_SERVICE_PORTS = "servicePorts";
    private ServicePorts servicePorts;

    public Ports() {
    }

    // Stores the given reference as is, with null allowed, and returns the same instance, e.g. new
    // Ports().catalogPorts(c).servicePorts(s).
    public Ports catalogPorts(CatalogPorts catalogPorts) {

        this.catalogPorts = catalogPorts;
        return this;
    }

     /**
     * Get catalogPorts
     *
     * @return catalogPorts
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_CATALOG_PORTS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public CatalogPorts getCatalogPorts() {
        return catalogPorts;
    }


    public void setCatalogPorts(CatalogPorts catalogPorts) {
        this.catalogPorts = catalogPorts;
    }


    public Ports pipelinePorts(PipelinePorts pipelinePorts) {

        this.pipelinePorts = pipelinePorts;
        return this;
    }

     /**
     * Get pipelinePorts
     *
     * @return pipelinePorts
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PIPELINE_PORTS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public PipelinePorts getPipelinePorts() {
        return pipelinePorts;
    }


    public void setPipelinePorts(PipelinePorts pipelinePorts) {
        this.pipelinePorts = pipelinePorts;
    }


    public Ports servicePorts(ServicePorts servicePorts) {

        this.servicePorts = servicePorts;
        return this;
    }

     /**
     * Get servicePorts
     *
     * @return servicePorts
     */
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SERVICE_PORTS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public ServicePorts getServicePorts() {
        return servicePorts;
    }


    public void setServicePorts(ServicePorts servicePorts) {
        this.servicePorts = servicePorts;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a Ports
        // even when all its fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Ports ports = (Ports) o;
        // Objects.equals counts two nulls as equal, so two freshly built Ports compare equal.
        return Objects.equals(this.catalogPorts, ports.catalogPorts) &&
                Objects.equals(this.pipelinePorts, ports.pipelinePorts) &&
                Objects.equals(this.servicePorts, ports.servicePorts);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(catalogPorts, pipelinePorts, servicePorts);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Ports {\n");
        sb.append("    catalogPorts: ").append(toIndentedString(catalogPorts)).append("\n");
        sb.append("    pipelinePorts: ").append(toIndentedString(pipelinePorts)).append("\n");
        sb.append("    servicePorts: ").append(toIndentedString(servicePorts)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Prints a missing field as the text null instead of calling toString on it and throwing.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after each newline, so a child printing "class X {\n    a: 1\n}" shows
        // its inner lines and closing brace one level deeper, under the field label.
        return o.toString().replace("\n", "\n    ");
    }


}
