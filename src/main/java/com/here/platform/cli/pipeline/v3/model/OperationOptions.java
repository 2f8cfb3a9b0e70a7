/*
 * Mutable data model for the options sent with a pipeline operation, bound to JSON by Jackson and
 * described for Swagger. Each of the five properties has a JSON name constant, a private field, a
 * fluent setter that returns this, an annotated getter and a bean setter. The input catalog map
 * also has putInputCatalogsItem for adding one entry at a time. equals, hashCode and toString all
 * use the same five fields.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/** PipelineOperation specific options that were passed when the PipelineOperation submitted. */
@ApiModel(
        description = "PipelineOperation specific options that were passed when the PipelineOperation submitted.")
@JsonPropertyOrder({
        OperationOptions.JSON_PROPERTY_HIGH_AVAILABILITY,
        OperationOptions.JSON_PROPERTY_RUN_AS_ID,
        OperationOptions.JSON_PROPERTY_INPUT_CATALOGS,
        OperationOptions.JSON_PROPERTY_OUTPUT_CATALOG,
        OperationOptions.JSON_PROPERTY_TO_VERSION_ID
})
@JsonTypeName("OperationOptions")
public class OperationOptions {
    public static final String JSON_PROPERTY_HIGH_AVAILABILITY = "highAvailability";
    // Starts as false, so a new instance writes highAvailability as false unless a caller changes
    // it. Setting null makes the getter return null.
    private Boolean highAvailability = false;

    public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
    private String runAsId;

    public static final String JSON_PROPERTY_INPUT_CATALOGS = "inputCatalogs";
    // Stays null until a map is assigned or the first putInputCatalogsItem call creates one. So
    // getInputCatalogs returns null, not an empty map, when no catalog was added.
    private Map<String, InputCatalogVersion> inputCatalogs = null;

    public static final String JSON_PROPERTY_OUTPUT_CATALOG = "outputCatalog";
    private OperationOptionsOutputCatalog outputCatalog;

    public static final String JSON_PROPERTY_TO_VERSION_ID = "toVersionId";
    private String toVersionId;

    public OperationOptions highAvailability(Boolean highAvailability) {

        this.highAvailability = highAvailability;
        return this;
    }

    /** Defines if the pipeline is highly available using a standby master */
    @Nullable
    @ApiModelProperty(
            example = "true",
            value = "Defines if the pipeline is highly available using a standby master")
    @JsonProperty(JSON_PROPERTY_HIGH_AVAILABILITY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getHighAvailability() {
        return highAvailability;
    }

    public void setHighAvailability(Boolean highAvailability) {
        this.highAvailability = highAvailability;
    }

    public OperationOptions runAsId(String runAsId) {

        this.runAsId = runAsId;
        return this;
    }

    /** RunAsId to run the pipeline. */
    @Nullable
    @ApiModelProperty(
            example = "hrn:here:account::olp-here:app/test-runas-id",
            value = "RunAsId to run the pipeline.")
    @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getRunAsId() {
        return runAsId;
    }

    public void setRunAsId(String runAsId) {
        this.runAsId = runAsId;
    }

    // Stores the caller's map reference without copying it. Later changes to that map show through
    // here, and later putInputCatalogsItem calls write into it.
    public OperationOptions inputCatalogs(Map<String, InputCatalogVersion> inputCatalogs) {

        this.inputCatalogs = inputCatalogs;
        return this;
    }

    // Adds one catalog under its symbolic name, and the null check creates a HashMap on first use.
    // If a map was already assigned, entries go into that map, and when it is unmodifiable the put
    // throws UnsupportedOperationException. A repeated key replaces the earlier entry, so putting
    // "catalog1" twice keeps only the second value.
    public OperationOptions putInputCatalogsItem(String key, InputCatalogVersion inputCatalogsItem) {
        if (this.inputCatalogs == null) {
            this.inputCatalogs = new HashMap<>();
        }
        this.inputCatalogs.put(key, inputCatalogsItem);
        return this;
    }

    /** Versions of the input catalogs the Job processes, identified by symbolic catalog name. Populated for Activate. */
    @Nullable
    @ApiModelProperty(value = "Versions of the input catalogs the Job processes, identified by symbolic "
            + "catalog name. Populated for Activate.")
    @JsonProperty(JSON_PROPERTY_INPUT_CATALOGS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Map<String, InputCatalogVersion> getInputCatalogs() {
        return inputCatalogs;
    }

    public void setInputCatalogs(Map<String, InputCatalogVersion> inputCatalogs) {
        this.inputCatalogs = inputCatalogs;
    }

    public OperationOptions outputCatalog(OperationOptionsOutputCatalog outputCatalog) {

        this.outputCatalog = outputCatalog;
        return this;
    }

    // Carries an empty Swagger description. Returns the object stored by outputCatalog or
    // setOutputCatalog as it is.
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_OUTPUT_CATALOG)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public OperationOptionsOutputCatalog getOutputCatalog() {
        return outputCatalog;
    }

    public void setOutputCatalog(OperationOptionsOutputCatalog outputCatalog) {
        this.outputCatalog = outputCatalog;
    }

    // Stores the target version id as a string, such as "12". Nothing here checks that it is
    // numeric.
    public OperationOptions toVersionId(String toVersionId) {

        this.toVersionId = toVersionId;
        return this;
    }

    /** System generated identifier for the PipelineVersion to upgrade to. This id refers to a PipelineVersion within the same pipeline, i.e. the same `pipelineHrn`. Populated for Upgrade. */
    @Nullable
    @ApiModelProperty(
            example = "12",
            value = "System generated identifier for the PipelineVersion to upgrade to. This id refers to a "
                    + "PipelineVersion within the same pipeline, i.e. the same `pipelineHrn`. Populated for "
                    + "Upgrade.")
    @JsonProperty(JSON_PROPERTY_TO_VERSION_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getToVersionId() {
        return toVersionId;
    }

    public void setToVersionId(String toVersionId) {
        this.toVersionId = toVersionId;
    }

    // Compares by exact class and all five fields. The input catalog maps compare entry by entry,
    // so a null map and an empty map are not equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OperationOptions operationOptions = (OperationOptions)o;
        return Objects.equals(this.highAvailability, operationOptions.highAvailability) &&
                Objects.equals(this.runAsId, operationOptions.runAsId) &&
                Objects.equals(this.inputCatalogs, operationOptions.inputCatalogs) &&
                Objects.equals(this.outputCatalog, operationOptions.outputCatalog) &&
                Objects.equals(this.toVersionId, operationOptions.toVersionId);
    }

    // Hashes the five fields used by equals. Every setter and putInputCatalogsItem changes state,
    // so an instance used as a hash key must not be changed afterwards.
    @Override
    public int hashCode() {
        return Objects.hash(highAvailability, runAsId, inputCatalogs, outputCatalog, toVersionId);
    }

    // Lists the five fields one per line, with nested values, including the map and the output
    // catalog, indented by toIndentedString.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OperationOptions {\n");
        sb.append("    highAvailability: ").append(toIndentedString(highAvailability)).append("\n");
        sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
        sb.append("    inputCatalogs: ").append(toIndentedString(inputCatalogs)).append("\n");
        sb.append("    outputCatalog: ").append(toIndentedString(outputCatalog)).append("\n");
        sb.append("    toVersionId: ").append(toIndentedString(toVersionId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        // Prints unset fields as null. Otherwise each line break in a nested value gets four extra
        // spaces so the value nests under its label.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
