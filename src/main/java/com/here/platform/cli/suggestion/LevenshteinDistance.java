package com.here.platform.cli.suggestion;

import java.util.function.BiFunction;

/**
 * Edit distance between two strings: the fewest single-character insertions, deletions and
 * substitutions that turn one into the other.
 */
public class LevenshteinDistance implements BiFunction<String, String, Integer> {

  @Override
  public Integer apply(String left, String right) {
    int[] previous = new int[right.length() + 1];
    int[] current = new int[right.length() + 1];
    for (int j = 0; j <= right.length(); j++) {
      previous[j] = j;
    }
    for (int i = 1; i <= left.length(); i++) {
      current[0] = i;
      for (int j = 1; j <= right.length(); j++) {
        int cost = left.charAt(i - 1) == right.charAt(j - 1) ? 0 : 1;
        current[j] =
            Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
      }
      int[] swap = previous;
      previous = current;
      current = swap;
    }
    return previous[right.length()];
  }
}
