/*
 * Holds a task's id and status as read from JSON under "taskId" and "status"; both start as null.
 * Equality, hashing and toString cover both fields, so two responses are equal only when the id
 * and the status both match.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;
import java.util.UUID;

/**
 * State of an asynchronous marketplace task.
 */
public class PollingTaskResponse {
    @JsonProperty("taskId")
    private UUID taskId;

    /**
     * Decoded through PollingTaskStatus, whose fromValue throws IllegalArgumentException for any
     * string other than the ones it lists.
     */
    @JsonProperty("status")
    private PollingTaskStatus status;

    public PollingTaskResponse() {
    }

    public PollingTaskResponse taskId(UUID taskId) {
        this.taskId = taskId;
        return this;
    }

    public UUID getTaskId() {
        return taskId;
    }

    public void setTaskId(UUID taskId) {
        this.taskId = taskId;
    }

    public PollingTaskResponse status(PollingTaskStatus status) {
        this.status = status;
        return this;
    }

    /**
     * Null when the body had no status or the object was built without one.
     */
    public PollingTaskStatus getStatus() {
        return status;
    }

    public void setStatus(PollingTaskStatus status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PollingTaskResponse pollingTaskResponse = (PollingTaskResponse) o;
        // Both fields must match, so a response with SUCCESS and one with a null status for the
        // same task id are not equal.
        return Objects.equals(this.taskId, pollingTaskResponse.taskId) &&
                Objects.equals(this.status, pollingTaskResponse.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId, status);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PollingTaskResponse {\n");
        sb.append("    taskId: ").append(toIndentedString(taskId)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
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
