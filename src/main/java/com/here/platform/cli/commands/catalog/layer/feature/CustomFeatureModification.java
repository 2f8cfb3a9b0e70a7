/*
 * A mutable bean for one feature modification: a type, the feature data, and the two strings for
 * the "exists" and "not exists" cases. convertToFeatureModification turns it into the data
 * client's FeatureModification and converts the nested CustomFeatureCollection along the way.
 */
package com.here.platform.cli.commands.catalog.layer.feature;

import com.here.platform.data.client.model.geojson.FeatureModification;

public class CustomFeatureModification {

  private String type;

  private CustomFeatureCollection featureData;

  private String onFeatureNotExists;

  private String onFeatureExists;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public CustomFeatureCollection getFeatureData() {
    return featureData;
  }

  public void setFeatureData(CustomFeatureCollection featureData) {
    this.featureData = featureData;
  }

  public String getOnFeatureNotExists() {
    return onFeatureNotExists;
  }

  public void setOnFeatureNotExists(String onFeatureNotExists) {
    this.onFeatureNotExists = onFeatureNotExists;
  }

  public String getOnFeatureExists() {
    return onFeatureExists;
  }

  public void setOnFeatureExists(String onFeatureExists) {
    this.onFeatureExists = onFeatureExists;
  }

  /**
   * featureData must be set before this call, because convertToFeatureCollection is called on it
   * directly and a null value would throw a NullPointerException.
   */
  public FeatureModification convertToFeatureModification() {
    return new FeatureModification(
        this.getType(),
        this.getFeatureData().convertToFeatureCollection(),
        this.getOnFeatureNotExists(),
        this.getOnFeatureExists());
  }
}
