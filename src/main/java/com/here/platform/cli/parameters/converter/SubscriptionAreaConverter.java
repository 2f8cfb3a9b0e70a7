/*
 * Builds the SubscriptionArea for a notification subscription: the ALL value gives an "all" area,
 * the WKT type gives a WKT area, and any other type is read as a partition list. Unlike the other
 * converters it is a static helper, not an IStringConverter, and it signals bad input with
 * IllegalArgumentException.
 */
package com.here.platform.cli.parameters.converter;

import com.here.platform.cli.enums.SubscriptionAreaType;
import com.here.platform.cli.notification.model.SubscriptionArea;
import com.here.platform.cli.notification.model.SubscriptionAreaAll;
import com.here.platform.cli.notification.model.SubscriptionAreaInPartitions;
import com.here.platform.cli.notification.model.SubscriptionAreaInWKT;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class SubscriptionAreaConverter {
  public static SubscriptionArea convert(final String value) {
    if (SubscriptionAreaType.ALL.getValue().equals(value)) {
      return new SubscriptionAreaAll().subscriptionType("all");
    }

    // Splitting on every colon keeps only the second field as data, so WKT text or partition names
    // that contain a colon are cut at that point.
    final String[] splittedSubscriptionArea = value.split(":");
    if (splittedSubscriptionArea.length < 2) {
      throw new IllegalArgumentException("Invalid subscription area '" + value
          + "': expected '" + SubscriptionAreaType.ALL.getValue() + "' or the form type:data");
    }
    final String type = splittedSubscriptionArea[0];
    final String data = splittedSubscriptionArea[1];

    if (SubscriptionAreaType.WKT.getValue().equals(type)) {
      return new SubscriptionAreaInWKT().subscriptionType("wkt").wkt(data);
    } else {
      // Partition names are split on single spaces and placed in a LinkedHashSet, which drops
      // duplicates while keeping their order; for example the data "a b a" gives {a, b}.
      List<String> partitionsList = Arrays.asList(data.split(" "));
      return new SubscriptionAreaInPartitions()
          .subscriptionType("partitions")
          .partitions(new LinkedHashSet<>(partitionsList));
    }
  }
}
