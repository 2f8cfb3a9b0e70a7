/*
 * Parses "name:type[:param]" into an IndexDefinition, with the type matched regardless of letter
 * case; fewer than two fields makes values[1] throw.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.here.platform.data.client.model.IndexDefinition;
import com.here.platform.data.client.model.IndexType;

public class IndexDefinitionsConverter implements IStringConverter<IndexDefinition> {
  @Override
  public IndexDefinition convert(String value) {
    String[] values = value.split(":");
    IndexType indexType = IndexType.valueOfIgnoreCase(values[1]);

    IndexDefinition.Builder indexDefBuilder = new IndexDefinition.Builder();
    indexDefBuilder.withName(values[0]).withIndexType(indexType);
    // A third field is used only for TimeWindow, as a Long duration, or for HereTile, as an
    // Integer zoom level; for example "ts:TimeWindow:3600" sets the duration to 3600, while other
    // types ignore the field.
    if (values.length == 3) {
      String val = values[2];
      switch (indexType) {
        case TimeWindow:
          indexDefBuilder.withDuration(Long.valueOf(val));
          break;
        case HereTile:
          indexDefBuilder.withZoomLevel(Integer.valueOf(val));
          break;
        default:
          // no-op
          break;
      }
    }

    return indexDefBuilder.build();
  }
}
