package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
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

import org.openapitools.jackson.nullable.JsonNullable;

/**
 * Map project Branch information
 */
@ApiModel(description = "Map project Branch information")
@JsonPropertyOrder({BranchProjectConfiguration.JSON_PROPERTY_NAME, BranchProjectConfiguration.JSON_PROPERTY_DESCRIPTION, BranchProjectConfiguration.JSON_PROPERTY_BILLING_TAGS, BranchProjectConfiguration.JSON_PROPERTY_TAGS, BranchProjectConfiguration.JSON_PROPERTY_ROOT_PROJECT_HRN, BranchProjectConfiguration.JSON_PROPERTY_VERSION_REF})
@JsonTypeName("BranchProjectConfiguration")
public class BranchProjectConfiguration {
    public static final String JSON_PROPERTY_NAME = "name";
    // Name is typed Object and its getter uses ALWAYS, so a null name is still written as "name":
    // null.
    private Object name;

    public static final String JSON_PROPERTY_DESCRIPTION = "description";
    // The field starts as undefined, not a present-but-null value, so a fresh object carries no
    // description entry. With the JsonNullable Jackson module registered, an undefined value can be
    // left out when written.
    private JsonNullable<Object> description = JsonNullable.<Object>undefined();

    public static final String JSON_PROPERTY_BILLING_TAGS = "billingTags";
    // Both tag lists start null rather than empty. With USE_DEFAULTS, whether an unset list is
    // written depends on mapper settings.
    private List<String> billingTags = null;

    public static final String JSON_PROPERTY_TAGS = "tags";
    private List<String> tags = null;

    public static final String JSON_PROPERTY_ROOT_PROJECT_HRN = "rootProjectHrn";
    private String rootProjectHrn;

    public static final String JSON_PROPERTY_VERSION_REF = "versionRef";
    private String versionRef;

    public BranchProjectConfiguration() {
    }

    public BranchProjectConfiguration name(Object name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the private map project branch
     *
     * @return name
     **/
    @Nullable
    @ApiModelProperty(example = "My Map Branch", required = true, value = "The name of the private map project branch")
    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public BranchProjectConfiguration description(Object description) {
        // Wrapping with of() means passing null still gives a present null, never undefined. Only
        // setDescription_JsonNullable can make the field undefined.
        this.description = JsonNullable.of(description);
        return this;
    }

    /**
     * The description of the private map project branch
     *
     * @return description
     **/
    @Nullable
    @ApiModelProperty(example = "My map April Branch", value = "The description of the private map project branch")
    @JsonIgnore
    public Object getDescription() {
        // This returns null both when the description is undefined and when it is present-null, so
        // callers cannot tell the two apart here. Jackson ignores this getter and reads and writes
        // through the JsonNullable accessors instead.
        return description.orElse(null);
    }

    @JsonProperty(JSON_PROPERTY_DESCRIPTION)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public JsonNullable<Object> getDescription_JsonNullable() {
        return description;
    }

    // Jackson calls this setter when reading. If the key is absent, the setter is not called and
    // the initial undefined value stays in place.
    @JsonProperty(JSON_PROPERTY_DESCRIPTION)
    public void setDescription_JsonNullable(JsonNullable<Object> description) {
        this.description = description;
    }

    public void setDescription(Object description) {
        this.description = JsonNullable.of(description);
    }

    public BranchProjectConfiguration billingTags(List<String> billingTags) {
        // The caller's list is stored as is. Later addBillingTagsItem calls add to that same list,
        // and they throw if the list is unmodifiable.
        this.billingTags = billingTags;
        return this;
    }

    public BranchProjectConfiguration addBillingTagsItem(String billingTagsItem) {
        // The list is created on the first add. Starting from null, addBillingTagsItem("CC31415")
        // gives a one-element list.
        if (this.billingTags == null) {
            this.billingTags = new ArrayList<>();
        }
        this.billingTags.add(billingTagsItem);
        return this;
    }

    /**
     * List of billing tags a free-form tag which is used for grouping billing records together. If supplied, it must be between 4 - 16 characters, contain only alphanumeric ASCII characters [A-Za-z0-9].
     *
     * @return billingTags
     **/
    @Nullable
    @ApiModelProperty(example = "[\"CC31415\"]", value = "List of billing tags a free-form tag which is used for grouping billing records together. If supplied, it must be between 4 - 16 characters, contain only alphanumeric ASCII characters [A-Za-z0-9].")
    @JsonProperty(JSON_PROPERTY_BILLING_TAGS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<String> getBillingTags() {
        return billingTags;
    }

    public void setBillingTags(List<String> billingTags) {
        this.billingTags = billingTags;
    }

    public BranchProjectConfiguration tags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public BranchProjectConfiguration addTagsItem(String tagsItem) {
        // The tags list is created lazily here too, just as the billing tags list is.
        if (this.tags == null) {
            this.tags = new ArrayList<>();
        }
        this.tags.add(tagsItem);
        return this;
    }

    /**
     * Keywords that help to locate the map catalog when searching.
     *
     * @return tags
     **/
    @Nullable
    @ApiModelProperty(example = "[\"dev\"]", value = "Keywords that help to locate the map catalog when searching.")
    @JsonProperty(JSON_PROPERTY_TAGS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public BranchProjectConfiguration rootProjectHrn(String rootProjectHrn) {
        this.rootProjectHrn = rootProjectHrn;
        return this;
    }

    /**
     * Project HRN of the root project to be branched from
     *
     * @return rootProjectHrn
     **/
    @Nullable
    @ApiModelProperty(example = "hrn:here:authorization::org1234567:project/my-map-sample-root", value = "Project HRN of the root project to be branched from")
    @JsonProperty(JSON_PROPERTY_ROOT_PROJECT_HRN)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getRootProjectHrn() {
        return rootProjectHrn;
    }

    public void setRootProjectHrn(String rootProjectHrn) {
        this.rootProjectHrn = rootProjectHrn;
    }

    public BranchProjectConfiguration versionRef(String versionRef) {
        this.versionRef = versionRef;
        return this;
    }

    /**
     * Version reference tag on live map of root project which will be used to copy data during creation of branch project.
     *
     * @return versionRef
     **/
    @Nullable
    @ApiModelProperty(example = "YOUR_TAG", value = "Version reference tag on live map of root project which will be used to copy data during creation of branch project.")
    @JsonProperty(JSON_PROPERTY_VERSION_REF)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getVersionRef() {
        return versionRef;
    }

    public void setVersionRef(String versionRef) {
        this.versionRef = versionRef;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BranchProjectConfiguration branchProjectConfiguration = (BranchProjectConfiguration) o;
        // The description wrappers are compared, so undefined and present-null descriptions are
        // unequal even though getDescription returns null for both.
        return Objects.equals(this.name, branchProjectConfiguration.name) &&
                Objects.equals(this.description, branchProjectConfiguration.description) &&
                Objects.equals(this.billingTags, branchProjectConfiguration.billingTags) &&
                Objects.equals(this.tags, branchProjectConfiguration.tags) &&
                Objects.equals(this.rootProjectHrn, branchProjectConfiguration.rootProjectHrn) &&
                Objects.equals(this.versionRef, branchProjectConfiguration.versionRef);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, description, billingTags, tags, rootProjectHrn, versionRef);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BranchProjectConfiguration {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        // This prints the JsonNullable wrapper's own text, not the bare description value.
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    billingTags: ").append(toIndentedString(billingTags)).append("\n");
        sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
        sb.append("    rootProjectHrn: ").append(toIndentedString(rootProjectHrn)).append("\n");
        sb.append("    versionRef: ").append(toIndentedString(versionRef)).append("\n");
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
