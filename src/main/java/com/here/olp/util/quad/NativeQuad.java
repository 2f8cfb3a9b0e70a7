package com.here.olp.util.quad;

import com.here.olp.util.geo.BoundingBox;
import com.here.olp.util.geo.GeoCoordinate;
import com.here.olp.util.quad.common.HereKeyConverter;
import com.here.olp.util.quad.common.MapQuadIterable;
import com.here.olp.util.quad.common.MapQuadNeighborsIterable;
import com.here.olp.util.quad.common.MapQuadValidationHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of the {@link MapQuad} interface for the HERE native indexing system.
 */
public class NativeQuad implements MapQuad<NativeQuad> {

    private static final long serialVersionUID = -3358798056855200007L;

    /**
     * Taken from HereKeyConverter so that level checks here match the keys the converter handles.
     */
    public static int MAX_LEVEL = HereKeyConverter.MAX_LEVEL;
    public static int MIN_LEVEL = HereKeyConverter.MIN_LEVEL;

    /**
     * The key layout belongs to HereKeyConverter; every read of x, y and level goes through it.
     */
    private long longKey;

    /**
     * Creates tile object for specified longKey.
     * @param longKey the tile unique key.
     * @throws IllegalArgumentException if specified longKey is not valid. Key validity is checked by {@link HereKeyConverter#isValidLongKey(long)}
     * @see #getLongKey()
     * @see HereKeyConverter#isValidLongKey(long)
     */
    public NativeQuad(long longKey) {
        if (!HereKeyConverter.isValidLongKey(longKey)) {
            throw new IllegalArgumentException(String.format("NativeQuad longKey has incorrect format: [%d]", longKey));
        }

        this.longKey = longKey;
    }

    /**
     * Creates tile object for specified quadKey.
     * @param quadKey the tile quadkey.
     * @throws IllegalArgumentException if quadKey is not valid or its length is not in range MIN_LEVEL..MAX_LEVEL.
     * @see #getQuadKey()
     */
    public NativeQuad(String quadKey) {
        MapQuadValidationHelper.validateQuadKey(quadKey);
        MapQuadValidationHelper.validateLevel(quadKey.length(), MIN_LEVEL, MAX_LEVEL);

        this.longKey = HereKeyConverter.convertQuadKeyToLongKey(quadKey);
    }

    /**
     * Creates tile object for specified parameters.
     *
     * @param x          the x coordinate in the HERE native indexing system for the tile.
     * @param y          the y coordinate in the HERE native indexing system for the tile.
     * @param zoomLevel  the zoom level for the tile.
     *
     * @throws IllegalArgumentException If zoom level is not in range MIN_LEVEL..MAX_LEVEL
     *                                  If x is less than 0 of x is more than number of tiles on level
     *                                  If y is less than 0 of y is more than number of tiles on level
     */
    public NativeQuad(int x, int y, int zoomLevel) {
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);
        MapQuadValidationHelper.validateX(x, 0, getXMaxValue(zoomLevel));
        MapQuadValidationHelper.validateY(y, 0, getYMaxValue(zoomLevel));

        this.longKey = HereKeyConverter.convertXYLevelToLongKey(x, y, zoomLevel);
    }

    /**
     * Creates tile object for specified parameters.
     *
     * @param latitude  the latitude of the tile location.
     * @param longitude the longitude of the tile location.
     * @param zoomLevel the zoom level for the tile.
     *
     * @throws IllegalArgumentException If zoom level is not in range MIN_LEVEL..MAX_LEVEL
     *                                  If latitude or longitude is not a valid coordinate
     */
    public NativeQuad(double latitude, double longitude, int zoomLevel) {
        this(new GeoCoordinate(latitude, longitude), zoomLevel);
    }

    /**
     * Creates tile object for specified location.
     * @param location the location coordinates.
     * @param zoomLevel the tile zoom level.
     * @throws IllegalArgumentException if location is null.
     *                                  if zoom level is not in range MIN_LEVEL..MAX_LEVEL.
     */
    public NativeQuad(GeoCoordinate location, int zoomLevel) {
        if (location == null) {
            throw new IllegalArgumentException("Quad location can not be null.");
        }

        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);

        double angularWidth = getQuadAngularWidth(zoomLevel);
        double angularHeight = getQuadAngularHeight(zoomLevel);
        int maxX = getXMaxValue(zoomLevel);
        int maxY = getYMaxValue(zoomLevel);

        // longitude
        int x = (int) ((location.getLongitude() + 180.0) / angularWidth);
        // Longitude 180 gives column 2^level, one past the last, so it is clamped into the last
        // column rather than wrapping to 0.
        x = Math.min(maxX, x);

        // latitude, rows counted from the north pole
        int y = (int) Math.abs((location.getLatitude() - 90.0) / angularHeight);
        // latitude - 90 is never positive for a valid latitude, so abs turns it into a distance
        // from the north pole. Latitude 90 gives row 0, and -90 gives 2^level, which is clamped to
        // the last row. At level 1, latitude 45 gives |-45/90| = 0.5, so row 0.
        y = Math.min(maxY, y);

        this.longKey = HereKeyConverter.convertXYLevelToLongKey(x, y, zoomLevel);
    }

    @Override
    public long getLongKey() {
        return longKey;
    }

    @Override
    public String getQuadKey() {
        return HereKeyConverter.convertLongKeyToQuadKey(longKey);
    }

    @Override
    public int getZoomLevel() {
        return HereKeyConverter.getQuadZoomLevel(longKey);
    }

    @Override
    public int getMaxZoomLevel() {
        return MAX_LEVEL;
    }

    @Override
    public int getX() {
        return HereKeyConverter.getQuadX(longKey);
    }

    @Override
    public int getY() {
        return HereKeyConverter.getQuadY(longKey);
    }

    @Override
    public int getXMaxValue(int zoomLevel) {
        // Rows and columns are equal in number because tile height is half the width at every
        // level.
        return getTileMaxValue(zoomLevel);
    }

    @Override
    public int getYMaxValue(int zoomLevel) {
        return getTileMaxValue(zoomLevel);
    }

    @Override
    public BoundingBox getBoundingBox() {
        int zoomLevel = getZoomLevel();
        double angularWidth = getQuadAngularWidth(zoomLevel);
        double angularHeight = getQuadAngularHeight(zoomLevel);
        int x = getX();
        int y = getY();

        double leftLongitude = x * angularWidth - 180.0;
        double rightLongitude = leftLongitude + angularWidth;
        // Rows count down from 90, so row 0 is the northernmost band.
        double topLatitude = 90.0 - y * angularHeight;
        double bottomLatitude = topLatitude - angularHeight;

        return new BoundingBox(topLatitude, bottomLatitude, rightLongitude, leftLongitude);
    }

    @Override
    public NativeQuad getAncestor(int ancestorLevel) {
        MapQuadValidationHelper.validateLevel(ancestorLevel, MIN_LEVEL, MAX_LEVEL);

        int currentLevel = getZoomLevel();
        int upLevel = currentLevel - ancestorLevel;

        if (upLevel < 0) {
            throw new IllegalArgumentException(
                    String.format("The ancestor level [%d] can't be more detailed than the quad level [%d]",
                            ancestorLevel, currentLevel));
        }

        // Drops two key bits per level removed to get the ancestor's key, which the long-key
        // constructor validates again.
        return new NativeQuad(longKey >> (upLevel * 2));
    }

    @Override
    public List<NativeQuad> getDescendants(int descendantsLevel) {
        Iterator<NativeQuad> iterator = getIterableDescendants(descendantsLevel).iterator();
        List<NativeQuad> quads = new ArrayList<>();
        while (iterator.hasNext()) {
            quads.add(iterator.next());
        }
        return quads;
    }

    @Override
    public Iterable<NativeQuad> getIterableDescendants(int descendantsLevel) {
        MapQuadValidationHelper.validateLevel(descendantsLevel, MIN_LEVEL, MAX_LEVEL);
        // An equal level is allowed.
        if (descendantsLevel < getZoomLevel()) {
            throw new IllegalArgumentException(String.format("Descendants level [%d] can't be less than quad level [%d]",
                    descendantsLevel, getZoomLevel()));
        }

        // The iterable gets this tile's bounding box and the target level, and creates NativeQuad
        // instances through these factories.
        return new MapQuadIterable<NativeQuad>(getBoundingBox(), descendantsLevel) {

            @Override
            public NativeQuad createQuadByXYLevel(int x, int y, int zoomLevel) {
                return new NativeQuad(x, y, zoomLevel);
            }

            @Override
            public NativeQuad createQuadByLocation(double latitude, double longitude, int zoomLevel) {
                return new NativeQuad(latitude, longitude, zoomLevel);
            }

        };

    }

    @Override
    public List<NativeQuad> getNeighbors(int neighborsLevel) {
        Iterator<NativeQuad> iterator = getIterableNeighbors(neighborsLevel).iterator();
        List<NativeQuad> quads = new ArrayList<>();
        while (iterator.hasNext()) {
            quads.add(iterator.next());
        }
        return quads;
    }

    @Override
    public Iterable<NativeQuad> getIterableNeighbors(int neighborsLevel) {
        MapQuadValidationHelper.validateLevel(neighborsLevel, MIN_LEVEL, MAX_LEVEL);
        if (neighborsLevel < getZoomLevel()) {
            throw new IllegalArgumentException(String.format("Neighbors level [%d] can't be less than quad level [%d]",
                    neighborsLevel, getZoomLevel()));
        }

        // The neighbor iterable starts from this tile and needs only an x/y factory.
        return new MapQuadNeighborsIterable<NativeQuad>(this, neighborsLevel) {
            @Override
            public NativeQuad createQuadByXYLevel(int x, int y, int zoomLevel) {
                return new NativeQuad(x, y, zoomLevel);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NativeQuad)) {
            return false;
        }

        NativeQuad that = (NativeQuad) o;
        return this.longKey == that.longKey;
    }

    @Override
    public int hashCode() {
        // Same folding as Long.hashCode, so it agrees with equals on longKey.
        return (int) (longKey ^ (longKey >>> 32));
    }

    @Override
    public String toString() {
        return String.format("NativeQuad [quadKey=%s, longKey=%d, x=%d, y=%d, zoomLevel=%d]",
                getQuadKey(),
                getLongKey(),
                getX(),
                getY(),
                getZoomLevel());
    }

    private double getQuadAngularWidth(int level) {
        return 360.0 / (1L << level);
    }

    private double getQuadAngularHeight(int level) {
        // Half the width at every level, so level 0 is a single 360 by 180 tile.
        return 180.0 / (1L << level);
    }

    private int getTileMaxValue(int zoomLevel) {
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);

        // Long arithmetic keeps the shift from wrapping to a negative value at high levels.
        return (int) ((1L << zoomLevel) - 1);
    }

}
