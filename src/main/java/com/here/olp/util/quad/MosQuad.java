package com.here.olp.util.quad;

import com.here.olp.util.geo.BoundingBox;
import com.here.olp.util.geo.GeoCoordinate;
import com.here.olp.util.quad.common.MapQuadIterable;
import com.here.olp.util.quad.common.MapQuadNeighborsIterable;
import com.here.olp.util.quad.common.MapQuadValidationHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of the {@link MapQuad} interface for the MOS indexing system.
 */
public class MosQuad implements MapQuad<MosQuad> {

    private static final long serialVersionUID = 3279294087596275658L;

    /**
     * At 31 the marker bit sits at position 62, so every key stays positive within a long, and x
     * and y still fit in an int.
     */
    public static final int MAX_LEVEL = 31;
    public static final int MIN_LEVEL = 0;

    /**
     * The key packs a marker bit at position 2*level, then y in the level bits above x, then x in
     * the lowest level bits. For level 2, x=3, y=1 this gives (1<<4)|(1<<2)|3 = 23. Each tile has
     * exactly one key, which equals and hashCode rely on.
     */
    private long longKey;

    /**
     * Creates tile object for specified longKey.
     * @param longKey the tile unique key.
     * @throws IllegalArgumentException if specified longKey is not valid.
     * @see #getLongKey()
     */
    public MosQuad(long longKey) {
        validateLongKey(longKey);
        this.longKey = longKey;
    }

    /**
     * Creates tile object for specified quadKey.
     * @param quadKey the tile quadkey.
     * @throws IllegalArgumentException if quadKey is not valid or its length is not in range 0..31.
     * @see #getQuadKey()
     */
    public MosQuad(String quadKey) {
        MapQuadValidationHelper.validateQuadKey(quadKey);

        MapQuadValidationHelper.validateLevel(quadKey.length(), MIN_LEVEL, MAX_LEVEL);

        int level = quadKey.length();
        int x = 0;
        int y = 0;

        for (int i = 0; i < level; i++) {
            // Each digit holds one y bit (weight 2) and one x bit (weight 1), most significant
            // first. For example, "13" gives x=3, y=1.
            int digit = Integer.parseInt(quadKey.substring(i, i + 1));

            x = x * 2 + (digit % 2);
            y = y * 2 + (digit / 2);
        }

        // Any digit string yields x within range, but y can reach xMax, which is past the last
        // row, so the y check is what rejects such keys.
        MapQuadValidationHelper.validateX(x, 0, getXMaxValue(level));
        MapQuadValidationHelper.validateY(y, 0, getYMaxValue(level));

        this.longKey = convertXYLevelToLongKey(x, y, quadKey.length());
    }

    /**
     * Creates tile object for specified parameters.
     *
     * @param x          the x coordinate in the MOS indexing system for the tile.
     * @param y          the y coordinate in the MOS indexing system for the tile.
     * @param zoomLevel  the zoom level for the tile.
     *
     * @throws IllegalArgumentException If zoom level is not in range 0..31
     *                                  If x is less than 0 of x is more than number of tiles on level
     *                                  If y is less than 0 of y is more than number of tiles on level
     */
    public MosQuad(int x, int y, int zoomLevel) {
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);
        MapQuadValidationHelper.validateX(x, 0, getXMaxValue(zoomLevel));
        MapQuadValidationHelper.validateY(y, 0, getYMaxValue(zoomLevel));

        this.longKey = convertXYLevelToLongKey(x, y, zoomLevel);
    }

    /**
     * Creates tile object for specified parameters.
     *
     * @param latitude  the latitude of the tile location.
     * @param longitude the longitude of the tile location.
     * @param zoomLevel the zoom level for the tile.
     *
     * @throws IllegalArgumentException If zoom level is not in range 0..31
     *                                  If latitude or longitude is not a valid coordinate
     */
    public MosQuad(double latitude, double longitude, int zoomLevel) {
        this(new GeoCoordinate(latitude, longitude), zoomLevel);
    }

    /**
     * Creates tile object for specified location.
     * @param location the location coordinates.
     * @param zoomLevel the tile zoom level.
     * @throws IllegalArgumentException if location is null.
     *                                  if zoom level is not in range 0..31.
     */
    public MosQuad(GeoCoordinate location, int zoomLevel) {
        if (location == null) {
            throw new IllegalArgumentException("Quad location can not be null.");
        }
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // longitude
        // a longitude of exactly 180 or -180 maps to column 0
        int x = 0;
        // Without this branch, longitude 180 would be clamped into the last column instead of
        // going to column 0 like -180.
        if (Math.abs(longitude) != 180.0) {
            double angularWidth = getQuadAngularWidth(zoomLevel);
            double column = ((longitude + 180.0) / angularWidth);
            // If the division lands exactly on a column boundary while the longitude is still
            // below that boundary, rounding pushed it up, so the previous column is used.
            // Otherwise truncation picks the column whose left edge is at or below the longitude.
            if (column % 1 == 0.0 && longitude < angularWidth * column - 180.0) {
                x = (int) column - 1;
            } else {
                x = (int) column;
            }

            // x can not exceed the last column
            x = Math.min(getXMaxValue(zoomLevel), x);
        }

        int y = 0;
        // Rows count from the south pole. Latitude 90 gives a row one past the last and is clamped
        // by the min below; at level 1 the height is 180, so latitude 90 gives row 1 and ends in
        // row 0.
        double angularHeight = getQuadAngularHeight(zoomLevel);
        double row = ((latitude + 90.0) / angularHeight);
        // Same boundary correction as for longitude.
        if (row % 1 == 0.0 && latitude < angularHeight * row - 90.0) {
            y = (int) row - 1;
        } else {
            y = (int) row;
        }

        // y can not exceed the last row
        y = Math.min(getYMaxValue(zoomLevel), y);

        this.longKey = convertXYLevelToLongKey(x, y, zoomLevel);
    }

    @Override
    public long getLongKey() {
        return longKey;
    }

    @Override
    public String getQuadKey() {
        int level = getZoomLevel();
        int x = getX();
        int y = getY();

        // At level 0 the loop body never runs, so the mask's negative shift count has no effect.
        int mask = 1 << (level - 1);
        StringBuilder sb = new StringBuilder(level);

        for (int i = 0; i < level; i++) {
            int digit = 0;
            if ((y & mask) != 0) {
                digit += 2;
            }
            if ((x & mask) != 0) {
                digit += 1;
            }
            sb.append(digit);
            mask >>>= 1;
        }

        return sb.toString();
    }

    @Override
    public int getZoomLevel() {
        return getZoomLevel(longKey);
    }

    @Override
    public int getMaxZoomLevel() {
        return MAX_LEVEL;
    }

    @Override
    public int getX() {
        int level = getZoomLevel();
        return getKeyRightBits(longKey, level);
    }

    @Override
    public int getY() {
        int level = getZoomLevel();
        // The y bits sit directly above the x bits, so shifting right by level brings them to the
        // bottom.
        return getKeyRightBits(longKey >> level, level);
    }

    @Override
    public int getXMaxValue(int zoomLevel) {
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);
        // Computed in long so the shift does not wrap at level 31; the result 2^31-1 still fits in
        // an int.
        return (int) ((1L << zoomLevel) - 1);
    }

    @Override
    public int getYMaxValue(int zoomLevel) {
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);
        // There are half as many rows as columns because tile height equals width from level 1 on.
        // Levels 0 and 1 give 0, and level 2 gives 1.
        return (int) (((1L << zoomLevel) - 1) / 2);
    }

    @Override
    public BoundingBox getBoundingBox() {
        int zoomLevel = getZoomLevel();
        double angularWidth = getQuadAngularWidth(zoomLevel);
        double angularHeight = getQuadAngularHeight(zoomLevel);
        int x = getX();
        int y = getY();

        // y grows northward from -90, so row 0 is the southernmost band.
        double leftLongitude = x * angularWidth - 180.0;
        double rightLongitude = leftLongitude + angularWidth;
        double bottomLatitude = y * angularHeight - 90.0;
        double topLatitude = bottomLatitude + angularHeight;

        return new BoundingBox(topLatitude, bottomLatitude, rightLongitude, leftLongitude);
    }

    @Override
    public MosQuad getAncestor(int ancestorLevel) {
        MapQuadValidationHelper.validateLevel(ancestorLevel, MIN_LEVEL, MAX_LEVEL);

        int currentLevel = getZoomLevel();
        int upLevel = currentLevel - ancestorLevel;

        if (upLevel < 0) {
            throw new IllegalArgumentException(
                    String.format("The ancestor level [%d] can't be more detailed than the quad level [%d]",
                            ancestorLevel, currentLevel));
        }

        // Integer division drops upLevel low bits of x and y. For example, level 3 with x=5, y=2
        // gives x=1, y=0 at level 1.
        return new MosQuad(
                getX() / (1 << upLevel),
                getY() / (1 << upLevel),
                ancestorLevel);
    }

    @Override
    public List<MosQuad> getDescendants(int descendantsLevel) {
        Iterator<MosQuad> iterator = getIterableDescendants(descendantsLevel).iterator();
        List<MosQuad> quads = new ArrayList<>();

        while (iterator.hasNext()) {
            quads.add(iterator.next());
        }

        return quads;
    }

    @Override
    public Iterable<MosQuad> getIterableDescendants(int descendantsLevel) {
        MapQuadValidationHelper.validateLevel(descendantsLevel, MIN_LEVEL, MAX_LEVEL);
        // An equal level is allowed.
        if (descendantsLevel < getZoomLevel()) {
            throw new IllegalArgumentException(String.format("Descendants level [%d] can't be less than quad level [%d]",
                    descendantsLevel, getZoomLevel()));
        }

        // The iterable gets this tile's bounding box and the target level, and creates MosQuad
        // instances through these two factories.
        return new MapQuadIterable<MosQuad>(getBoundingBox(), descendantsLevel) {

            @Override
            public MosQuad createQuadByXYLevel(int x, int y, int zoomLevel) {
                return new MosQuad(x, y, zoomLevel);
            }

            @Override
            public MosQuad createQuadByLocation(double latitude, double longitude, int zoomLevel) {
                return new MosQuad(latitude, longitude, zoomLevel);
            }

        };
    }

    @Override
    public List<MosQuad> getNeighbors(int neighborsLevel) {
        Iterator<MosQuad> iterator = getIterableNeighbors(neighborsLevel).iterator();
        List<MosQuad> quads = new ArrayList<>();

        while (iterator.hasNext()) {
            quads.add(iterator.next());
        }

        return quads;
    }

    @Override
    public Iterable<MosQuad> getIterableNeighbors(int neighborsLevel) {
        MapQuadValidationHelper.validateLevel(neighborsLevel, MIN_LEVEL, MAX_LEVEL);
        if (neighborsLevel < getZoomLevel()) {
            throw new IllegalArgumentException(String.format("Neighbors level [%d] can't be less than quad level [%d]",
                    neighborsLevel, getZoomLevel()));
        }

        return new MapQuadNeighborsIterable<MosQuad>(this, neighborsLevel) {
            @Override
            public MosQuad createQuadByXYLevel(int x, int y, int zoomLevel) {
                return new MosQuad(x, y, zoomLevel);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MosQuad)) {
            return false;
        }

        MosQuad mosQuad = (MosQuad) o;
        return this.longKey == mosQuad.longKey;
    }

    @Override
    public int hashCode() {
        // Same folding as Long.hashCode, so it agrees with equals on longKey.
        return (int) (longKey ^ (longKey >>> 32));
    }

    @Override
    public String toString() {
        return String.format("MosQuad [quadKey=%s, longKey=%d, x=%d, y=%d, zoomLevel=%d]",
                getQuadKey(),
                getLongKey(),
                getX(),
                getY(),
                getZoomLevel());
    }

    private void validateLongKey(long key) {
        if (key < 1) {
            throw new IllegalArgumentException(String.format("MosQuad longKey can't be less than 1: [%d]", key));
        }

        // The highest set bit must be the marker at an even position 2*level; an odd position
        // matches no level. Key 23 has it at position 4, so level 2.
        if ((63 - Long.numberOfLeadingZeros(key)) % 2 == 1) {
            throw new IllegalArgumentException(String.format("MosQuad longKey has incorrect format: [%d]", key));
        }

        // x needs no check because its level bits can only hold 0..xMax. y has the same width, but
        // only half of its values are valid rows.
        int zoomLevel = getZoomLevel(key);
        MapQuadValidationHelper.validateY(getKeyRightBits(key >> zoomLevel, zoomLevel),
                0, getYMaxValue(zoomLevel));
    }

    private int getZoomLevel(long key) {
        // This is the marker position halved: key 1 gives level 0, and key 23 gives level 2.
        return (63 - Long.numberOfLeadingZeros(key)) / 2;
    }

    private int getKeyRightBits(long key, int rightBitsNum) {
        return (int) ((key) & ((1L << rightBitsNum) - 1));
    }

    private long convertXYLevelToLongKey(int x, int y, int level) {
        // Multiplication binds tighter than the shift, so this is 1L << (2*level). y is widened to
        // long before shifting so that level 31 does not overflow an int.
        return (1L << level * 2) | (long) y << level  | x;
    }

    private double getQuadAngularWidth(int level) {
        return 360.0 / (1L << level);
    }

    private double getQuadAngularHeight(int level) {
        // The single level-0 tile spans pole to pole. From level 1 on, height equals width, so
        // tiles are square in degrees.
        if (level == 0) {
            return 180.0;
        }

        return 360.0 / (1L << level);
    }

}
