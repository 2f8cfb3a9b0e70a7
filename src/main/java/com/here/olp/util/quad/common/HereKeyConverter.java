package com.here.olp.util.quad.common;

/**
 * Collection of low level method to perform conversion from the binary form of quad tile to
 * {X, Y, zoomLevel} presentation and vice versa.
 *
 */
public class HereKeyConverter {

    /**
     * Maximum quad level that needs to support by this implementation
     */
    public static int MAX_LEVEL = 31;
    /**
     * Minimum quad level that needs to support by this implementation
     */
    public static int MIN_LEVEL = 0;

    /**
     * Convert valid given quadKey to long key.
     *
     * @param quadKey Quad key object
     * @return Long key value
     */
    public static long convertQuadKeyToLongKey(String quadKey) {
        // The stop bit goes just above the 2 * digits Morton bits, so here the zoom level equals
        // the quadkey length.
        long mortonKey = MortonCodeConverter.convertQuadKeyToLongKey(quadKey);
        // add stop bit after morton key bits
        return mortonKey | (1L << (quadKey.length() * 2));
    }

    /**
     * Convert long key to quadKey string.
     *
     * @param longKey Long key value
     * @return Quad key value
     */
    public static String convertLongKeyToQuadKey(long longKey) {
        int zoomLevel = getQuadZoomLevel(longKey);
        longKey = removeLevelIndicator(longKey);

        return MortonCodeConverter.convertLongKeyToQuadKey(longKey, zoomLevel);
    }

    public static long convertXYLevelToLongKey(int x, int y, int zoomLevel) {
        long longKey = MortonCodeConverter.convertXYToLongKey(x, y);
        // add stop bit after morton code
        return longKey | (1L << (2 * zoomLevel));
    }

    public static int getQuadX(long longKey) {
        longKey = removeLevelIndicator(longKey);
        return MortonCodeConverter.getX(longKey);
    }

    public static int getQuadY(long longKey) {
        longKey = removeLevelIndicator(longKey);
        return MortonCodeConverter.getY(longKey);
    }

    /**
     * The stop bit sits at position 2 * level: level 0 is key 1, and a level 2 key has bit 4,
     * giving (63 - 59) / 2 = 2.
     */
    public static int getQuadZoomLevel(long longKey) {
        // position of the highest set bit (the level indicator) divided by two,
        // since each zoom level takes two bits of Morton code
        return (63 - Long.numberOfLeadingZeros(longKey)) / 2;
    }

    /**
     * Only checks that the key is positive and its highest set bit is at an even position, as
     * every stop bit is.
     */
    public static boolean isValidLongKey(long longKey) {
        if (longKey < 1) {
            return false;
        }

        // level indicator bit position should be an even number
        int levelIndicatorBitPosition = 63 - Long.numberOfLeadingZeros(longKey);
        if (levelIndicatorBitPosition % 2 == 1) {
            return false;
        }

        return true;
    }

    /**
     * Clears the level indicator bit, keeping only the Morton key bits of the zoom level.
     *
     * @param longKey Long key
     * @return Long key that represents just morton key by zoom level
     */
    private static long removeLevelIndicator(long longKey) {
        // The shift is by level * 2, because * binds tighter than <<.
        return longKey & ((1L << getQuadZoomLevel(longKey) * 2) - 1);
    }
}
