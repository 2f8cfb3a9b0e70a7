/*
 * Wraps the single task id that Jackson reads from "taskId". It offers a fluent method, a setter,
 * a getter and value equality on that id.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;
import java.util.UUID;

/**
 * The task that carries out an asynchronous marketplace change.
 */
public class SingleTaskResponse {
    /**
     * Jackson converts the JSON string to a UUID, so a value that is not in UUID form fails while
     * the body is read.
     */
    @JsonProperty("taskId")
    private UUID taskId;

    public SingleTaskResponse() {
    }

    public SingleTaskResponse taskId(UUID taskId) {
        this.taskId = taskId;
        return this;
    }

    public UUID getTaskId() {
        // Null until it is set or read from a body that has the field.
        return taskId;
    }

    public void setTaskId(UUID taskId) {
        this.taskId = taskId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SingleTaskResponse singleTaskResponse = (SingleTaskResponse) o;
        return Objects.equals(this.taskId, singleTaskResponse.taskId);
    }

    @Override
    public int hashCode() {
        // Objects.hash over one field gives 31 plus the UUID's hash, or 31 when the id is null.
        return Objects.hash(taskId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SingleTaskResponse {\n");
        sb.append("    taskId: ").append(toIndentedString(taskId)).append("\n");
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
        return o.toString().replace("\n", "\n    ");
    }
}
