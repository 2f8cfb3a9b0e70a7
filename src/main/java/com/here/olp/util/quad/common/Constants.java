package com.here.olp.util.quad.common;

/**
 * Collection of constants used across the implementations of Map quad specific behavior to support
 * maps
 */
public class Constants {

    /**
     * Minimum supported latitude: -90° (90° south)
     */
    public static final double MAP_MIN_LAT_DEG = -90;

    /**
     * Maximum supported latitude: 90° (90° north)
     */
    public static final double MAP_MAX_LAT_DEG = 90;

    /**
     * Minimum supported longitude: -180° (180° west)
     */
    public static final double MAP_MIN_LON_DEG = -180;

    /**
     * Maximum supported longitude: 180° (180° east)
     */
    public static final double MAP_MAX_LON_DEG = 180;

    /**
     * Symmetric latitude bounds for grids that stop short of the poles. NdsQuad uses the full -90
     * to 90 range instead.
     */
    public static final double MIN_LAT_EXCLUDING_POLES = -85.05112878;
    public static final double MAX_LAT_EXCLUDING_POLES = 85.05112878;
}
