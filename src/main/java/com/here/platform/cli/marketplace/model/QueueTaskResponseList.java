/*
 * Carries the result of a queue task query: a total, a help text and seven lists of
 * QueueTaskResponse, one for all tasks and six split by kind, each bound to a JSON key of the same
 * name through Jackson. Each list starts as an empty ArrayList. Its fluent method or setter can
 * replace it whole, and its add...Item method grows it one element at a time, first creating a new
 * ArrayList if the field was set to null. Equality, hash code and text form read all nine fields,
 * so a field added later must be added to each.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class QueueTaskResponseList {
  /**
   * Numeric count kept as a BigDecimal. equals uses BigDecimal.equals, so a total of 2 and a total
   * of 2.00 make two lists unequal. The code here does not tie this value to the sizes of the
   * lists.
   */
  @JsonProperty("total")
  private BigDecimal total = null;

  @JsonProperty("help")
  private String help = null;

  /**
   * Starts as an empty list rather than null, so a new instance accepts addAllTasksItem at once
   * and prints [] rather than null; the six lists below follow the same rule.
   */
  @JsonProperty("allTasks")
  private List<QueueTaskResponse> allTasks = new ArrayList<>();

  @JsonProperty("catalogTasks")
  private List<QueueTaskResponse> catalogTasks = new ArrayList<>();

  @JsonProperty("listingTasks")
  private List<QueueTaskResponse> listingTasks = new ArrayList<>();

  @JsonProperty("subscriptionTasks")
  private List<QueueTaskResponse> subscriptionTasks = new ArrayList<>();

  @JsonProperty("workspaceTasks")
  private List<QueueTaskResponse> workspaceTasks = new ArrayList<>();

  @JsonProperty("cleanupTasks")
  private List<QueueTaskResponse> cleanupTasks = new ArrayList<>();

  @JsonProperty("otherTasks")
  private List<QueueTaskResponse> otherTasks = new ArrayList<>();

  /**
   * Returns this, so calls chain with the list methods, e.g. new
   * QueueTaskResponseList().total(BigDecimal.ONE).addAllTasksItem(t).
   */
  public QueueTaskResponseList total(BigDecimal total) {
    this.total = total;
    return this;
  }

  /**
   * Number of queue tasks
   * @return total
   **/
  @ApiModelProperty(value = "Number of queue tasks")
  public BigDecimal getTotal() {
    return total;
  }

  public void setTotal(BigDecimal total) {
    this.total = total;
  }

  public QueueTaskResponseList help(String help) {
    this.help = help;
    return this;
  }

  /**
   * Little FAQ to perform queries.
   * @return help
   **/
  @ApiModelProperty(value = "Little FAQ to perform queries.")
  public String getHelp() {
    return help;
  }

  public void setHelp(String help) {
    this.help = help;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list show through this
   * object. Passing null leaves the field null until the next addAllTasksItem call.
   */
  public QueueTaskResponseList allTasks(List<QueueTaskResponse> allTasks) {
    this.allTasks = allTasks;
    return this;
  }

  /**
   * The null check lets an add follow a set to null: setAllTasks(null) followed by
   * addAllTasksItem(t) leaves a new one-element ArrayList. Otherwise the element goes onto
   * whatever list the field holds, so a list that does not support add, such as an unmodifiable
   * one set earlier, throws UnsupportedOperationException here.
   */
  public QueueTaskResponseList addAllTasksItem(QueueTaskResponse allTasksItem) {
    if (this.allTasks == null) {
      this.allTasks = new ArrayList<QueueTaskResponse>();
    }
    this.allTasks.add(allTasksItem);
    return this;
  }

  /**
   * Get allTasks
   * @return allTasks
   **/
  @ApiModelProperty(value = "")
  public List<QueueTaskResponse> getAllTasks() {
    // Returns the held list itself, so adding to or clearing the returned list changes this
    // object.
    return allTasks;
  }

  public void setAllTasks(List<QueueTaskResponse> allTasks) {
    this.allTasks = allTasks;
  }

  public QueueTaskResponseList catalogTasks(List<QueueTaskResponse> catalogTasks) {
    this.catalogTasks = catalogTasks;
    return this;
  }

  /**
   * Follows the same null-then-create rule as addAllTasksItem but touches only catalogTasks; a
   * task added here is not also put into allTasks.
   */
  public QueueTaskResponseList addCatalogTasksItem(QueueTaskResponse catalogTasksItem) {
    if (this.catalogTasks == null) {
      this.catalogTasks = new ArrayList<QueueTaskResponse>();
    }
    this.catalogTasks.add(catalogTasksItem);
    return this;
  }

  /**
   * Get catalogTasks
   * @return catalogTasks
   **/
  @ApiModelProperty(value = "")
  public List<QueueTaskResponse> getCatalogTasks() {
    return catalogTasks;
  }

  public void setCatalogTasks(List<QueueTaskResponse> catalogTasks) {
    this.catalogTasks = catalogTasks;
  }

  public QueueTaskResponseList listingTasks(List<QueueTaskResponse> listingTasks) {
    this.listingTasks = listingTasks;
    return this;
  }

  public QueueTaskResponseList addListingTasksItem(QueueTaskResponse listingTasksItem) {
    if (this.listingTasks == null) {
      this.listingTasks = new ArrayList<QueueTaskResponse>();
    }
    this.listingTasks.add(listingTasksItem);
    return this;
  }

  /**
   * Get listingTasks
   * @return listingTasks
   **/
  @ApiModelProperty(value = "")
  public List<QueueTaskResponse> getListingTasks() {
    return listingTasks;
  }

  public void setListingTasks(List<QueueTaskResponse> listingTasks) {
    this.listingTasks = listingTasks;
  }

  public QueueTaskResponseList subscriptionTasks(List<QueueTaskResponse> subscriptionTasks) {
    this.subscriptionTasks = subscriptionTasks;
    return this;
  }

  public QueueTaskResponseList addSubscriptionTasksItem(QueueTaskResponse subscriptionTasksItem) {
    if (this.subscriptionTasks == null) {
      this.subscriptionTasks = new ArrayList<QueueTaskResponse>();
    }
    this.subscriptionTasks.add(subscriptionTasksItem);
    return this;
  }

  /**
   * Get subscriptionTasks
   * @return subscriptionTasks
   **/
  @ApiModelProperty(value = "")
  public List<QueueTaskResponse> getSubscriptionTasks() {
    return subscriptionTasks;
  }

  public void setSubscriptionTasks(List<QueueTaskResponse> subscriptionTasks) {
    this.subscriptionTasks = subscriptionTasks;
  }

  public QueueTaskResponseList workspaceTasks(List<QueueTaskResponse> workspaceTasks) {
    this.workspaceTasks = workspaceTasks;
    return this;
  }

  public QueueTaskResponseList addWorkspaceTasksItem(QueueTaskResponse workspaceTasksItem) {
    if (this.workspaceTasks == null) {
      this.workspaceTasks = new ArrayList<QueueTaskResponse>();
    }
    this.workspaceTasks.add(workspaceTasksItem);
    return this;
  }

  /**
   * Get workspaceTasks
   * @return workspaceTasks
   **/
  @ApiModelProperty(value = "")
  public List<QueueTaskResponse> getWorkspaceTasks() {
    return workspaceTasks;
  }

  public void setWorkspaceTasks(List<QueueTaskResponse> workspaceTasks) {
    this.workspaceTasks = workspaceTasks;
  }

  public QueueTaskResponseList cleanupTasks(List<QueueTaskResponse> cleanupTasks) {
    this.cleanupTasks = cleanupTasks;
    return this;
  }

  public QueueTaskResponseList addCleanupTasksItem(QueueTaskResponse cleanupTasksItem) {
    if (this.cleanupTasks == null) {
      this.cleanupTasks = new ArrayList<QueueTaskResponse>();
    }
    this.cleanupTasks.add(cleanupTasksItem);
    return this;
  }

  /**
   * Get cleanupTasks
   * @return cleanupTasks
   **/
  @ApiModelProperty(value = "")
  public List<QueueTaskResponse> getCleanupTasks() {
    return cleanupTasks;
  }

  public void setCleanupTasks(List<QueueTaskResponse> cleanupTasks) {
    this.cleanupTasks = cleanupTasks;
  }

  public QueueTaskResponseList otherTasks(List<QueueTaskResponse> otherTasks) {
    this.otherTasks = otherTasks;
    return this;
  }

  public QueueTaskResponseList addOtherTasksItem(QueueTaskResponse otherTasksItem) {
    if (this.otherTasks == null) {
      this.otherTasks = new ArrayList<QueueTaskResponse>();
    }
    this.otherTasks.add(otherTasksItem);
    return this;
  }

  /**
   * Get otherTasks
   * @return otherTasks
   **/
  @ApiModelProperty(value = "")
  public List<QueueTaskResponse> getOtherTasks() {
    return otherTasks;
  }

  public void setOtherTasks(List<QueueTaskResponse> otherTasks) {
    this.otherTasks = otherTasks;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    QueueTaskResponseList queueTaskResponseList = (QueueTaskResponseList) o;
    // Lists are compared with List.equals, which needs the same elements in the same order, and an
    // empty list never equals null: a fresh instance differs from one on which setOtherTasks(null)
    // was called.
    return Objects.equals(this.total, queueTaskResponseList.total) &&
        Objects.equals(this.help, queueTaskResponseList.help) &&
        Objects.equals(this.allTasks, queueTaskResponseList.allTasks) &&
        Objects.equals(this.catalogTasks, queueTaskResponseList.catalogTasks) &&
        Objects.equals(this.listingTasks, queueTaskResponseList.listingTasks) &&
        Objects.equals(this.subscriptionTasks, queueTaskResponseList.subscriptionTasks) &&
        Objects.equals(this.workspaceTasks, queueTaskResponseList.workspaceTasks) &&
        Objects.equals(this.cleanupTasks, queueTaskResponseList.cleanupTasks) &&
        Objects.equals(this.otherTasks, queueTaskResponseList.otherTasks);
  }

  @Override
  public int hashCode() {
    // Covers the same nine fields as equals, so equal objects get equal hashes; each list adds a
    // hash derived from its elements.
    return Objects.hash(total, help, allTasks, catalogTasks, listingTasks, subscriptionTasks, workspaceTasks, cleanupTasks, otherTasks);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class QueueTaskResponseList {\n");
    
    sb.append("    total: ").append(toIndentedString(total)).append("\n");
    sb.append("    help: ").append(toIndentedString(help)).append("\n");
    // A list prints through its own toString, e.g. [] when empty. Line breaks inside that text get
    // the four-space indent, so nested objects stay under their label.
    sb.append("    allTasks: ").append(toIndentedString(allTasks)).append("\n");
    sb.append("    catalogTasks: ").append(toIndentedString(catalogTasks)).append("\n");
    sb.append("    listingTasks: ").append(toIndentedString(listingTasks)).append("\n");
    sb.append("    subscriptionTasks: ").append(toIndentedString(subscriptionTasks)).append("\n");
    sb.append("    workspaceTasks: ").append(toIndentedString(workspaceTasks)).append("\n");
    sb.append("    cleanupTasks: ").append(toIndentedString(cleanupTasks)).append("\n");
    sb.append("    otherTasks: ").append(toIndentedString(otherTasks)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Same indenting rule as in QueueCriteriaRequest; a null field prints as the word null rather
    // than causing an exception.
    return o.toString().replace("\n", "\n    ");
  }
}
