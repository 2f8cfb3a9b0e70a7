/*
 * Splits "type:key:value" into a Triple of IndexType, key and value.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.here.platform.data.client.model.IndexType;

import org.apache.commons.lang3.tuple.Triple;

public class IndexFieldsConverter implements IStringConverter<Triple> {
  @Override
  public Triple<IndexType, String, String> convert(String value) {
    // The limit of 3 keeps colons inside the value, so a type followed by "k:a:b" gives the value
    // "a:b"; with fewer than three parts, values[2] throws.
    String[] values = value.split(":", 3);

    IndexType indexType = IndexType.valueOfIgnoreCase(values[0]);
    String indexFieldKey = values[1];
    String indexFieldValue = values[2];

    return Triple.of(indexType, indexFieldKey, indexFieldValue);
  }
}
