/*
 * Models a provisioning configuration as JSON, with an optional list of notification email
 * addresses and an optional approval-bot object. Jackson writes the two fields in the order
 * approvalEmails, then approvalBot. The fluent methods return this so calls can be chained, while
 * the getters and setters serve Jackson. equals, hashCode and toString each cover both fields, so
 * a new field must be added to all three.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** ProvisioningConfig */

@JsonPropertyOrder({ProvisioningConfig.JSON_PROPERTY_APPROVAL_EMAILS, ProvisioningConfig.JSON_PROPERTY_APPROVAL_BOT})
@JsonTypeName("ProvisioningConfig")
public class ProvisioningConfig {
  public static final String JSON_PROPERTY_APPROVAL_EMAILS = "approvalEmails";
  // Starts as null rather than empty, so an absent list stays distinct from an empty one;
  // addApprovalEmailsItem creates the list on first use.
  private List<String> approvalEmails = null;

  public static final String JSON_PROPERTY_APPROVAL_BOT = "approvalBot";
  private ProvisioningConfigApprovalBot approvalBot;

  // Keeps a reference to the caller's list, so later changes to that list show through this
  // object.
  public ProvisioningConfig approvalEmails(List<String> approvalEmails) {
    this.approvalEmails = approvalEmails;
    return this;
  }

  public ProvisioningConfig addApprovalEmailsItem(String approvalEmailsItem) {
    if (this.approvalEmails == null) {
      this.approvalEmails = new ArrayList<>();
    }
    this.approvalEmails.add(approvalEmailsItem);
    return this;
  }

  /**
   * A list of email addresses to send provisioning request notifications to
   *
   * @return approvalEmails
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "[\"handlers123@example.com\",\"handlers456@example.com\"]",
      value = "A list of email addresses to send provisioning request notifications to")
  @JsonProperty(JSON_PROPERTY_APPROVAL_EMAILS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getApprovalEmails() {
    return approvalEmails;
  }

  public void setApprovalEmails(List<String> approvalEmails) {
    this.approvalEmails = approvalEmails;
  }

  public ProvisioningConfig approvalBot(ProvisioningConfigApprovalBot approvalBot) {
    this.approvalBot = approvalBot;
    return this;
  }

  /**
   * Get approvalBot
   *
   * @return approvalBot
   */
  @javax.annotation.Nullable
  @ApiModelProperty
  @JsonProperty(JSON_PROPERTY_APPROVAL_BOT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ProvisioningConfigApprovalBot getApprovalBot() {
    return approvalBot;
  }

  public void setApprovalBot(ProvisioningConfigApprovalBot approvalBot) {
    this.approvalBot = approvalBot;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means an instance of a subclass never equals a plain ProvisioningConfig.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProvisioningConfig provisioningConfig = (ProvisioningConfig) o;
    // Objects.equals treats two null fields as equal, and list equality compares element by
    // element in order.
    return Objects.equals(this.approvalEmails, provisioningConfig.approvalEmails)
        && Objects.equals(this.approvalBot, provisioningConfig.approvalBot);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, keeping the two methods consistent.
    return Objects.hash(approvalEmails, approvalBot);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProvisioningConfig {\n");
    sb.append("    approvalEmails: ").append(toIndentedString(approvalEmails)).append("\n");
    sb.append("    approvalBot: ").append(toIndentedString(approvalBot)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so a multi-line nested toString, such as
    // the approval bot's, lines up under its field label.
    return o.toString().replace("\n", "\n    ");
  }
}
