package com.here.olp.util.quad.common;

/**
 * Conversions between a Morton code (x bits at even positions, y bits at odd positions), its
 * quadkey form (one base 4 digit, 2 * y bit + x bit, per level, most significant first) and the
 * {X, Y} pair. The level indicator bit is handled by the callers.
 */
public class MortonCodeConverter {

    /**
     * Convert a validated quadKey to its Morton code.
     *
     * @param quadKey Quad key of digits 0 to 3
     * @return Morton code without level indicator
     */
    public static long convertQuadKeyToLongKey(String quadKey) {
        long key = 0;
        for (int i = 0; i < quadKey.length(); i++) {
            key = (key << 2) | (quadKey.charAt(i) - '0');
        }
        return key;
    }

    /**
     * Convert a Morton code to a quadKey string of the given number of digits.
     *
     * @param longKey Morton code without level indicator
     * @param digits number of quadkey digits
     * @return Quad key value
     */
    public static String convertLongKeyToQuadKey(long longKey, int digits) {
        char[] quadKey = new char[digits];
        for (int i = digits - 1; i >= 0; i--) {
            quadKey[i] = (char) ('0' + (longKey & 3));
            longKey >>>= 2;
        }
        return new String(quadKey);
    }

    public static long convertXYToLongKey(int x, int y) {
        return spread(x) | (spread(y) << 1);
    }

    public static int getX(long longKey) {
        return compact(longKey);
    }

    public static int getY(long longKey) {
        return compact(longKey >>> 1);
    }

    /** Puts the 32 bits of value at the even positions of a long. */
    private static long spread(int value) {
        long v = value & 0xFFFFFFFFL;
        v = (v | (v << 16)) & 0x0000FFFF0000FFFFL;
        v = (v | (v << 8)) & 0x00FF00FF00FF00FFL;
        v = (v | (v << 4)) & 0x0F0F0F0F0F0F0F0FL;
        v = (v | (v << 2)) & 0x3333333333333333L;
        v = (v | (v << 1)) & 0x5555555555555555L;
        return v;
    }

    /** Gathers the bits at the even positions of a long into an int. */
    private static int compact(long value) {
        long v = value & 0x5555555555555555L;
        v = (v | (v >>> 1)) & 0x3333333333333333L;
        v = (v | (v >>> 2)) & 0x0F0F0F0F0F0F0F0FL;
        v = (v | (v >>> 4)) & 0x00FF00FF00FF00FFL;
        v = (v | (v >>> 8)) & 0x0000FFFF0000FFFFL;
        v = (v | (v >>> 16)) & 0x00000000FFFFFFFFL;
        return (int) v;
    }
}
