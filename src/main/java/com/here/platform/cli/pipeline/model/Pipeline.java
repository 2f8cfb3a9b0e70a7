/*
 * Represents a pipeline as a flat JSON object of nine keys, written in this order: id, name,
 * description, contactEmail, groupId, hrn, realm, created and updated. Seven are strings and the
 * last two are timestamps with offsets. Each field has a getter that Jackson binds to its key, a
 * plain setter, and a chainable method returning this, as in new Pipeline().name("n").realm("r").
 * Equality, hashing and the debug string all walk the same nine fields.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * A pipeline, the container of its versions.
 */
@ApiModel(description = "A pipeline, the container of its versions.")
@JsonPropertyOrder({
  Pipeline.JSON_PROPERTY_ID,
  Pipeline.JSON_PROPERTY_NAME,
  Pipeline.JSON_PROPERTY_DESCRIPTION,
  Pipeline.JSON_PROPERTY_CONTACT_EMAIL,
  Pipeline.JSON_PROPERTY_GROUP_ID,
  Pipeline.JSON_PROPERTY_HRN,
  Pipeline.JSON_PROPERTY_REALM,
  Pipeline.JSON_PROPERTY_CREATED,
  Pipeline.JSON_PROPERTY_UPDATED
})
@JsonTypeName("Pipeline")
public class Pipeline {
  public static final String JSON_PROPERTY_ID = "id";
  // All fields start null and nothing here checks them, so an instance can hold any mix of set and
  // unset values. A key missing from the JSON leaves its field null.
  private String id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_CONTACT_EMAIL = "contactEmail";
  private String contactEmail;

  public static final String JSON_PROPERTY_GROUP_ID = "groupId";
  private String groupId;

  public static final String JSON_PROPERTY_HRN = "hrn";
  // hrn is kept as an opaque string; nothing here parses or checks it.
  private String hrn;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  public static final String JSON_PROPERTY_CREATED = "created";
  // created and updated keep their zone offset, so the same moment written with different offsets
  // counts as a different value in equals and hashCode.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_UPDATED = "updated";
  private OffsetDateTime updated;

  public Pipeline() {
  }

  // Chainable counterpart of setId. Every fluent method in this class assigns its field and
  // returns this same instance.
  public Pipeline id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getId() {
    return id;
  }


  public void setId(String id) {
    this.id = id;
  }


  public Pipeline name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public Pipeline description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Get description
   * @return description
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDescription() {
    return description;
  }


  public void setDescription(String description) {
    this.description = description;
  }


  public Pipeline contactEmail(String contactEmail) {
    this.contactEmail = contactEmail;
    return this;
  }

  /**
   * Get contactEmail
   * @return contactEmail
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONTACT_EMAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getContactEmail() {
    return contactEmail;
  }


  public void setContactEmail(String contactEmail) {
    this.contactEmail = contactEmail;
  }


  public Pipeline groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

  /**
   * Get groupId
   * @return groupId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_GROUP_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getGroupId() {
    return groupId;
  }


  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }


  public Pipeline hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Get hrn
   * @return hrn
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    return hrn;
  }


  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  public Pipeline realm(String realm) {
    this.realm = realm;
    return this;
  }

  /**
   * Get realm
   * @return realm
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRealm() {
    return realm;
  }


  public void setRealm(String realm) {
    this.realm = realm;
  }


  public Pipeline created(OffsetDateTime created) {
    this.created = created;
    return this;
  }

  /**
   * Get created
   * @return created
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getCreated() {
    return created;
  }


  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }


  public Pipeline updated(OffsetDateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * Get updated
   * @return updated
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_UPDATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getUpdated() {
    return updated;
  }


  public void setUpdated(OffsetDateTime updated) {
    this.updated = updated;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof keeps equality symmetric: a subclass
    // instance never equals a plain Pipeline, and the reverse also holds.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Pipeline pipeline = (Pipeline) o;
    // Two pipelines are equal only when all nine fields match null-safely. A single differing
    // description makes them unequal even when the id is the same.
    return Objects.equals(this.id, pipeline.id) &&
        Objects.equals(this.name, pipeline.name) &&
        Objects.equals(this.description, pipeline.description) &&
        Objects.equals(this.contactEmail, pipeline.contactEmail) &&
        Objects.equals(this.groupId, pipeline.groupId) &&
        Objects.equals(this.hrn, pipeline.hrn) &&
        Objects.equals(this.realm, pipeline.realm) &&
        Objects.equals(this.created, pipeline.created) &&
        Objects.equals(this.updated, pipeline.updated);
  }

  @Override
  public int hashCode() {
    // Uses the same nine fields as equals, so equal pipelines share a hash code. Every field is
    // mutable, so a pipeline used as a map key must not change while it is stored.
    return Objects.hash(id, name, description, contactEmail, groupId, hrn, realm, created, updated);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces a block with one labelled line per field, and unset fields print as null.
    sb.append("class Pipeline {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    contactEmail: ").append(toIndentedString(contactEmail)).append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    updated: ").append(toIndentedString(updated)).append("\n");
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
    // A multi-line description such as "line1\nline2" becomes "line1\n    line2", so its second
    // line stays indented beneath the description label.
    return o.toString().replace("\n", "\n    ");
  }

}
