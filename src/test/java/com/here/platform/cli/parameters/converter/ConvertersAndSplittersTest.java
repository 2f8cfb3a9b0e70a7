/*
 * Checks the command-line parameter converters and splitters by giving each one a literal string
 * and comparing its result with a hand-built expected value. Each assertion creates a fresh
 * converter or splitter, so no state passes between cases.
 */
package com.here.platform.cli.parameters.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.beust.jcommander.ParameterException;
import com.here.hrn.HRN;
import com.here.platform.cli.parameters.splitter.NonAlteringSplitter;
import com.here.platform.cli.parameters.splitter.SemiColonSplitter;
import com.here.platform.data.client.model.VersionDependency;
import com.here.platform.data.client.model.geojson.BoundingBox;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class ConvertersAndSplittersTest {

  @Test
  void boundingBoxReadsWestSouthEastNorth() {
    assertEquals(new BoundingBox(13.0, 52.4, 13.6, 52.6),
        new BoundingBoxConverter().convert("13.0,52.4,13.6,52.6"));
  }

  @Test
  void dateTimeToMillis() {
    // 1577836800000 ms is 2020-01-01T00:00:00 UTC, so a bare year reads as its first instant in
    // UTC. The next value adds 33 days plus 4:05:06 (2851200 + 14706 s) to reach 1580702706000.
    assertEquals(1577836800000L, new DateTimeToMillisConverter().convert("2020"));
    assertEquals(1580702706000L, new DateTimeToMillisConverter().convert("2020-02-03T04:05:06"));
    // Month 13 makes the converter throw JCommander's ParameterException instead of returning a
    // value.
    assertThrows(ParameterException.class, () -> new DateTimeToMillisConverter().convert("2020-13"));
    // The keyword None gives -1 instead of a time, while one second past the epoch gives 1000.
    assertEquals(-1L, new DateTimeToMillisWithNoneConverter().convert("None"));
    assertEquals(1000L, new DateTimeToMillisWithNoneConverter().convert("1970-01-01T00:00:01"));
  }

  @Test
  void versionDependencyKeepsACatalogIdThatAlsoStandsEarlierInTheHrn() {
    // The catalog id data also appears as the service segment, and the expected HRN keeps both,
    // while only the trailing 3 becomes the version.
    assertEquals(new VersionDependency(HRN.fromString("hrn:local:data:::data"), 3L, true),
        new VersionDependencyConverter().convert("hrn:local:data:::data:3"));
  }

  @Test
  void splitters() {
    // The trailing semicolon yields no empty element, and the comma inside the second piece is
    // kept.
    assertEquals(Arrays.asList("p.a>1", "p.b=2,3"), new SemiColonSplitter().split("p.a>1;p.b=2,3;"));
    assertEquals(Collections.singletonList("a=1,b=2"), new NonAlteringSplitter().split("a=1,b=2"));
  }
}
