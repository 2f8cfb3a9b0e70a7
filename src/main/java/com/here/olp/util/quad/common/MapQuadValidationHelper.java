/*
 * Static range checks that throw IllegalArgumentException when a quadkey holds anything but the
 * digits 0 to 3, or when a zoom level, X or Y lies outside an inclusive range.
 */
package com.here.olp.util.quad.common;

/**
 * <p>Utility class to allow for generic reuse of number range validation implementations for
 * classes in the <code>quad</code> package.</p>
 */
public class MapQuadValidationHelper {
    public static void validateQuadKey(String quadKey) {
        if (quadKey == null) {
            throw new IllegalArgumentException("Quadkey can not be null.");
        }

        // An empty key passes because the loop never runs; only null is rejected above.
        for (int i = 0; i < quadKey.length(); i++) {
            // quadKey characters are limited to the range 0->3
            if (quadKey.charAt(i) < '0' || quadKey.charAt(i) > '3') {
                throw new IllegalArgumentException(String.format("Invalid digit in quadkey %s.", quadKey));
            }
        }
    }

    public static void validateLevel(int zoomLevel, int minLevel, int maxLevel) {
        validateNumber("Quad zoom level", zoomLevel, minLevel, maxLevel);
    }

    public static void validateX(int x, int minValue, int maxValue) {
        validateNumber("X", x, minValue, maxValue);
    }

    public static void validateY(int y, int minValue, int maxValue) {
        validateNumber("Y", y, minValue, maxValue);
    }

    /**
     * Both bounds are inclusive, so with min 0 and max 3 the value 3 passes and 4 fails; int
     * arguments widen to long without loss.
     */
    public static void validateNumber(String name, long value, long min, long max) {
        boolean isOk = (value >= min && value <= max);

        if (!isOk) {
            throw new IllegalArgumentException(
                    String.format("%s is out of bounds. Must be [%d..%d], but given [%d].", name, min, max, value));
        }
    }
}
