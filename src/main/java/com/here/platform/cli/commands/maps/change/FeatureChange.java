/*
 * One flat row of the feature change table, built by fromFeature from a GeoJSON feature plus the
 * changeset version and change type. Timestamps come from the namespaced "@ns:com:here:xyz" map
 * inside the feature properties and are stored already formatted as text.
 */
package com.here.platform.cli.commands.maps.change;

import com.here.platform.data.client.model.geojson.Feature;

import java.text.SimpleDateFormat;
import java.util.Map;

public class FeatureChange {

  /**
   * Key of the changeset this row came from; rows are sorted on it in descending order.
   */
  private Long changeVersion;
  private String changeType;
  private String featureId;
  private String geometryType;
  private String updatedAt;
  private String createdAt;

  /**
   * Requires a feature with geometry and with the namespaced properties map; if either is missing,
   * a NullPointerException is thrown here.
   */
  public static FeatureChange fromFeature(
      Long changeVersion, FeatureChangeType changeType, Feature feature) {
    FeatureChange featureChange = new FeatureChange();
    featureChange.setChangeVersion(changeVersion);
    featureChange.setChangeType(changeType.value());
    featureChange.setFeatureId(feature.getId());
    featureChange.setGeometryType(feature.getGeometry().getType());
    featureChange.setCreatedAt(formatDate(feature, "createdAt"));
    featureChange.setUpdatedAt(formatDate(feature, "updatedAt"));
    return featureChange;
  }

  /**
   * SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds and rejects other
   * types with IllegalArgumentException. The output uses the JVM default time zone, e.g.
   * "05/03/2021 14:07". Each call makes its own formatter, so no formatter instance is shared.
   */
  private static String formatDate(Feature feature, String fieldName) {
    return new SimpleDateFormat("dd/MM/yyyy HH:mm")
        .format(
            ((Map<String, Object>) feature.getProperties().get("@ns:com:here:xyz")).get(fieldName));
  }

  public Long getChangeVersion() {
    return changeVersion;
  }

  public void setChangeVersion(Long changeVersion) {
    this.changeVersion = changeVersion;
  }

  public String getChangeType() {
    return changeType;
  }

  public void setChangeType(String changeType) {
    this.changeType = changeType;
  }

  public String getFeatureId() {
    return featureId;
  }

  public void setFeatureId(String featureId) {
    this.featureId = featureId;
  }

  public String getGeometryType() {
    return geometryType;
  }

  public void setGeometryType(String geometryType) {
    this.geometryType = geometryType;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }
}
