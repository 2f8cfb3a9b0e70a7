/*
 * A Jackson serializer that writes a Feature as one JSON object. "type" is always written, while
 * id, bbox, geometry and properties are written only when present, each read through its getter.
 * Every custom member then becomes a separate top-level field of the same object.
 */
package com.here.platform.cli.commands.catalog.layer.feature;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.here.platform.data.client.model.geojson.Feature;

import java.io.IOException;

public class FeatureSerializer extends StdSerializer<Feature> {

  public FeatureSerializer() {
    // Passes null as the handled type.
    this(null);
  }

  public FeatureSerializer(Class<Feature> t) {
    super(t);
  }

  @Override
  public void serialize(
      Feature feature, JsonGenerator gen, SerializerProvider serializers) throws IOException {

    gen.writeStartObject();
    gen.writeStringField("type", feature.getType());
    if (feature.id().nonEmpty()) {
      gen.writeStringField("id", feature.getId());
    }
    if (feature.bbox().nonEmpty()) {
      gen.writeObjectField("bbox", feature.getBbox());
    }

    if (feature.geometry().nonEmpty()) {
      gen.writeObjectField("geometry", feature.getGeometry());
    }
    if (feature.properties().nonEmpty()) {
      gen.writeObjectField("properties", feature.getProperties());
    }

    if (feature.customMembers().nonEmpty()) {
      // The lambda cannot throw the checked IOException, so any write failure is wrapped in a
      // RuntimeException, which ends the serialization.
      feature.getCustomMembers().forEach((key, value) -> {
        try {
          gen.writeObjectField(key, value);
        } catch (IOException e) {
          throw new RuntimeException("Can not serialize the Feature object", e);
        }
      });
    }

    gen.writeEndObject();
  }
}
