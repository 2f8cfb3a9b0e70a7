/*
 * A mutable bean that holds the parts of a GeoJSON feature collection. The features are kept in a
 * Java List, and every other field uses the Scala Option and Seq types. convertToFeatureCollection
 * builds the data client's FeatureCollection from these values. Jackson fills the bean through its
 * setters, which is why each field has a getter and a setter.
 */
package com.here.platform.cli.commands.catalog.layer.feature;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.here.platform.data.client.model.geojson.Feature;
import com.here.platform.data.client.model.geojson.FeatureCollection;

import java.util.List;

import scala.Option;
import scala.collection.JavaConverters;
import scala.collection.immutable.Seq;

public class CustomFeatureCollection {

  private String type;

  private Option<Seq<Object>> bbox;

  private List<Feature> features;

  private Option<String> nextPageToken;

  private Option<Seq<String>> inserted;

  private Option<Seq<String>> updated;

  private Option<Seq<String>> deleted;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Option<Seq<Object>> getBbox() {
    return bbox;
  }

  public void setBbox(Option<Seq<Object>> bbox) {
    this.bbox = bbox;
  }

  @JsonIgnore
  public List<Feature> getFeatures() {
    return features;
  }

  public void setFeatures(List<Feature> features) {
    this.features = features;
  }

  public Option<String> getNextPageToken() {
    return nextPageToken;
  }

  public void setNextPageToken(Option<String> nextPageToken) {
    this.nextPageToken = nextPageToken;
  }

  public Option<Seq<String>> getInserted() {
    return inserted;
  }

  public void setInserted(Option<Seq<String>> inserted) {
    this.inserted = inserted;
  }

  public Option<Seq<String>> getUpdated() {
    return updated;
  }

  public void setUpdated(Option<Seq<String>> updated) {
    this.updated = updated;
  }

  public Option<Seq<String>> getDeleted() {
    return deleted;
  }

  public void setDeleted(Option<Seq<String>> deleted) {
    this.deleted = deleted;
  }

  /**
   * Only the features change form: the Java List is wrapped with asScalaBuffer and copied into an
   * immutable Scala List. Every other field goes in unchanged. The arguments must stay in the
   * order of the FeatureCollection constructor: type, bbox, features, nextPageToken, inserted,
   * updated, deleted.
   */
  public FeatureCollection convertToFeatureCollection() {
    return new FeatureCollection(
        this.getType(),
        this.getBbox(),
        JavaConverters.asScalaBuffer(this.getFeatures()).toList(),
        this.getNextPageToken(),
        this.getInserted(),
        this.getUpdated(),
        this.getDeleted());
  }
}
