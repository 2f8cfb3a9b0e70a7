/*
 * Provides the CLI's fixed names and version strings; the version values come from the package
 * manifest's Specification-Version and Implementation-Version entries.
 */
package com.here.platform.cli;

public class AppInfo {

  public static String getAppName() {
    return "olp";
  }

  public static String getFullAppName() {
    return "OLP CLI";
  }

  public static String getVersion() {
    Package aPackage = Package.getPackage("com.here.platform.cli");
    String version = aPackage.getSpecificationVersion();
    String hash = aPackage.getImplementationVersion();
    // Joins both manifest values, so specification "1.2" and implementation "abc" give "1.2(abc)",
    // which getUserAgent then prefixes with the full name.
    return version + "(" + hash + ")";
  }

  public static String getVersionNumber() {
    return Package.getPackage("com.here.platform.cli").getSpecificationVersion();
  }

  public static String getUserAgent() {
    return getFullAppName() + " " + getVersion();
  }
}
