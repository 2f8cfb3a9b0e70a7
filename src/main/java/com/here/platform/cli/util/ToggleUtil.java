/*
 * Reads a named on/off feature switch from the classpath resource toggle.properties and returns it
 * as a boolean. The resource is opened and parsed again on every call. A missing resource, missing
 * property, read error, or value other than on/off raises RuntimeException.
 */
package com.here.platform.cli.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import java.util.Properties;

public class ToggleUtil {
  private ToggleUtil() {}

  public static boolean isActive(String propertyName) {
    try (InputStream input =
        ToggleUtil.class.getClassLoader().getResourceAsStream("toggle.properties")) {
      Properties properties = new Properties();

      // A null stream is allowed by try-with-resources, so the missing-resource case reaches this
      // check instead of failing on close.
      if (input == null) {
        throw new RuntimeException("The toggle.properties file does not exist");
      }

      properties.load(input);
      String propertyValue =
          Optional.ofNullable(properties.getProperty(propertyName))
              .orElseThrow(
                  () -> new RuntimeException("The property `" + propertyName + "` does not exist"));
      return Toggle.fromValue(propertyValue);

    } catch (IOException ex) {
      throw new RuntimeException("Can not load the toggle.properties file");
    }
  }

  private enum Toggle {
    ON("on", true),
    OFF("off", false);

    private final String switcher;
    private final boolean value;

    Toggle(String switcher, boolean value) {
      this.switcher = switcher;
      this.value = value;
    }

    /**
     * Matching ignores case, so "ON" and "Off" are accepted. Properties.load strips leading
     * whitespace from values but keeps trailing whitespace, so "on " is rejected.
     */
    public static boolean fromValue(String propertyValue) {
      if (propertyValue.equalsIgnoreCase(ON.switcher)) {
        return ON.value;
      } else if (propertyValue.equalsIgnoreCase(OFF.switcher)) {
        return OFF.value;
      }

      throw new RuntimeException("Unsupported property value: " + propertyValue);
    }
  }
}
