package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * A Package is JAR file that contains the implementation code of a Pipeline and is used in one or more PipelineTemplates.
 */

@ApiModel(description = "A Package is JAR file that contains the implementation code of a Pipeline and is used in one or more PipelineTemplates.")
@JsonPropertyOrder({
  // Fixes the order of keys in JSON output only.
  ModelPackage.JSON_PROPERTY_ID,
  ModelPackage.JSON_PROPERTY_FILE_NAME,
  ModelPackage.JSON_PROPERTY_MAIN_CLASS,
  ModelPackage.JSON_PROPERTY_ENTRY_POINTS
})
@JsonTypeName("ModelPackage")
public class ModelPackage {
  public static final String JSON_PROPERTY_ID = "id";
  // There is no setter or fluent method for id, mainClass or entryPoints, so an instance built in
  // Java keeps them null. Only fileName can be assigned here.
  private UUID id;

  public static final String JSON_PROPERTY_FILE_NAME = "fileName";
  private String fileName;

  public static final String JSON_PROPERTY_MAIN_CLASS = "mainClass";
  private String mainClass;

  public static final String JSON_PROPERTY_ENTRY_POINTS = "entryPoints";
  // Null until set, which keeps it apart from an empty list.
  private List<String> entryPoints = null;


  /**
   * System generated identifier (UUID) for the Package.
   * @return id
  **/
  
  @Nullable
  @ApiModelProperty(example = "00112233-4455-6677-8899-aabbccddeeff", value = "System generated identifier (UUID) for the Package.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getId() {
    return id;
  }

  // The value is stored as given. Nothing in this class checks its length or suffix.
  public ModelPackage fileName(String fileName) {
    this.fileName = fileName;
    return this;
  }

   /**
   * Name of the uploaded .jar file (200 character max length)
   * @return fileName
  **/
  
  @ApiModelProperty(example = "streaming_traffic_analyzer.jar", required = true, value = "Name of the uploaded .jar file (200 character max length)")
  @JsonProperty(JSON_PROPERTY_FILE_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getFileName() {
    // Unlike the other getters this one uses ALWAYS, so fileName is written even when it is null,
    // matching its required flag.
    return fileName;
  }


  public void setFileName(String fileName) {
    this.fileName = fileName;
  }



   /**
   * Main class found in the Manifest file of the Package jar file. This is optional and can be utilized by a client to indicate a default main class, for example. To set this in the Manifest file, the conventional label of 'Main-Class' is expected.
   * @return mainClass
  **/
  
  @Nullable
  @ApiModelProperty(example = "com.here.Pipeline", value = "Main class found in the Manifest file of the Package jar file. This is optional and can be utilized by a client to indicate a default main class, for example. To set this in the Manifest file, the conventional label of 'Main-Class' is expected.")
  @JsonProperty(JSON_PROPERTY_MAIN_CLASS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getMainClass() {
    return mainClass;
  }


   /**
   * Entry points Entry points found in the Manifest file of the Package jar file. This is optional and can be utilized by a client to recommend possible main class choices, for example. To set this in the Manifest file, the label of 'Entry-Point' (singular) is expected. Note: although the label 'Entry-Point' is singular, this will provide a list of one or more fully-qualified classnames  (separated by spaces) in the Manifest file.
   * @return entryPoints
  **/
  
  @Nullable
  @ApiModelProperty(example = "com.here.Pipeline1, com.here.Pipeline2", value = "Entry points Entry points found in the Manifest file of the Package jar file. This is optional and can be utilized by a client to recommend possible main class choices, for example. To set this in the Manifest file, the label of 'Entry-Point' (singular) is expected. Note: although the label 'Entry-Point' is singular, this will provide a list of one or more fully-qualified classnames  (separated by spaces) in the Manifest file.")
  @JsonProperty(JSON_PROPERTY_ENTRY_POINTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getEntryPoints() {
    // Returns the stored list itself, not a copy. Changes made through it alter this object's
    // equals and hashCode.
    return entryPoints;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Uses getClass, so an instance of a subclass is never equal to this.
      return false;
    }
    ModelPackage modelPackage = (ModelPackage) o;
    // Compares id as well, so two packages with the same file name but different ids are not
    // equal.
    return Objects.equals(this.id, modelPackage.id) &&
        Objects.equals(this.fileName, modelPackage.fileName) &&
        Objects.equals(this.mainClass, modelPackage.mainClass) &&
        Objects.equals(this.entryPoints, modelPackage.entryPoints);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, and the hash changes whenever the
    // entryPoints list is modified.
    return Objects.hash(id, fileName, mainClass, entryPoints);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ModelPackage {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    fileName: ").append(toIndentedString(fileName)).append("\n");
    sb.append("    mainClass: ").append(toIndentedString(mainClass)).append("\n");
    sb.append("    entryPoints: ").append(toIndentedString(entryPoints)).append("\n");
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
    // Nested multi-line text gets four more spaces after each line break, and null prints as the
    // text null.
    return o.toString().replace("\n", "\n    ");
  }

}
