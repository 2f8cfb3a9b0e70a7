/*
 * Checks edit distance: kitten to sitting takes two substitutions and an insertion, and empty to
 * list takes four insertions.
 */
package com.here.platform.cli.suggestion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LevenshteinDistanceTest {

  @Test
  void countsInsertionsDeletionsAndSubstitutions() {
    assertEquals(3, new LevenshteinDistance().apply("kitten", "sitting"));
    assertEquals(4, new LevenshteinDistance().apply("", "list"));
  }
}
