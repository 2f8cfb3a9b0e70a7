/*
 * Decides once, on first call, whether the loaded credentials target a staging environment,
 * caching false if loading throws.
 */
package com.here.platform.cli.config;

import com.here.platform.cli.CredentialsProvider;

public class FeatureToggle {

  /**
   * Provide realm information as a static
   */
  private static Boolean sit;

  public static boolean isStaging() {
    if (sit != null) {
      return sit;
    }
    try {
      sit = CredentialsProvider.load(null, null).getEnvironment().isStaging();
    } catch (Exception e) {
      sit = false;
    }

    return sit;
  }
}
