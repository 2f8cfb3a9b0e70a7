package com.here.olp.util.quad;

import com.here.olp.util.geo.BoundingBox;
import com.here.olp.util.geo.GeoCoordinate;
import com.here.olp.util.quad.common.MapQuadIterable;
import com.here.olp.util.quad.common.MapQuadNeighborsIterable;
import com.here.olp.util.quad.common.MapQuadValidationHelper;
import com.here.olp.util.quad.common.MortonCodeConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Defines a NDS Quad
 *
 */
public class NdsQuad implements MapQuad<NdsQuad> {
    private static final long serialVersionUID = 9071666363701513177L;

    /**
     * Maximum quad level that needs to support by this implementation
     */
    public static final int MAX_LEVEL = 15;
    /**
     * Minimum quad level that needs to support by this implementation
     */
    public static final int MIN_LEVEL = 0;

    /**
     * Underlying long key for the NDS tile: the level indicator bit at position 16 + level,
     * followed by the Morton-encoded XY location in the lower bits
     */
    private long longKey;

    /**
     * Constructs the NDS quad using 64bit encoded {@code longKey}
     *
     * @param longKey the level indicator bit followed by the Morton-encoded XY location
     */
    public NdsQuad(long longKey) {
        validateLongKey(longKey);
        this.longKey = longKey;
    }

    /**
     * Constructs the NDS quad using integer encoded {@code longKey}
     *
     * @see #NdsQuad(long)
     *
     * @param longKey the level indicator bit followed by the Morton-encoded XY location, read as
     *        an unsigned 32 bit value
     */
    public NdsQuad(int longKey) {
        // Masking reads the int as unsigned. Level 15 keys set bit 31, which makes the int
        // negative, and plain widening would sign-extend it and fail validation.
        this(longKey & 0xFFFFFFFFL);
    }

    /**
     * Constructs the NDS quad using the {@code quadKey}
     *
     * @param quadKey the quadkey that needs to be passed
     */
    public NdsQuad(String quadKey) {
        MapQuadValidationHelper.validateQuadKey(quadKey);
        if (quadKey.length() < 1) {
            throw new IllegalArgumentException("NdsQuad quadkey can not be empty.");
        }

        // NDS quadkeys have one more digit than the level: level 0 has one digit, level 15 has
        // sixteen.
        int level = quadKey.length() - 1;
        MapQuadValidationHelper.validateLevel(level, MIN_LEVEL, MAX_LEVEL);

        // The digits encode the stored NDS positions directly, so, unlike the (x, y) constructor,
        // no grid shift is applied here.
        long key = MortonCodeConverter.convertQuadKeyToLongKey(quadKey);

        // Each level has half as many rows as columns, so the decoded Y is checked against its
        // own, smaller limit.
        MapQuadValidationHelper.validateX( MortonCodeConverter.getX(key), MIN_LEVEL, getXMaxValue(level) );
        MapQuadValidationHelper.validateY(MortonCodeConverter.getY(key), MIN_LEVEL, getYMaxValue(level) );

        this.longKey = addLevelIndicator(key, level);
    }

    /**
     * Constructs the NDS quad using the {@code x} and {@code y} on the grid
     *
     * @param x x offset point relative the Y axis
     * @param y y offset point relative to the X axis
     * @param zoomLevel level of this tile
     */
    public NdsQuad(int x, int y, int zoomLevel) {
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);
        MapQuadValidationHelper.validateX(x, MIN_LEVEL, getXMaxValue(zoomLevel));
        MapQuadValidationHelper.validateY(y, MIN_LEVEL, getYMaxValue(zoomLevel));

        this.longKey = convertXYLevelToLongKey(x, y, zoomLevel);
    }

    /**
     * Constructs the NDS quad which is the identifier of the tile, which is containing the location
     * represented by given {@code latitude}, {@code longitude} and {@code zoomLevel}
     *
     * @param latitude the latitude component of location
     * @param longitude the longitude component of location
     * @param zoomLevel desired tile zoom level
     */
    public NdsQuad(double latitude, double longitude, int zoomLevel) {
        this(new GeoCoordinate(latitude, longitude), zoomLevel);
    }

    /**
     * Constructs the NDS quad which is the identifier of the tile, which is containing the location
     * represented by given {@code geoCoordinate} and {@code zoomLevel}
     *
     * @param location the location
     * @param zoomLevel desired tile zoom level
     */
    public NdsQuad(GeoCoordinate location, int zoomLevel) {
        if (location == null) {
            throw new IllegalArgumentException("Quad location can not be null.");
        }
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);

        // Level L has 2^(L+1) columns and 2^L rows; for example, level 1 has X 0..3 and Y 0..1.
        int maxX = getXMaxValue(zoomLevel);
        int maxY = getYMaxValue(zoomLevel);
        // longitude +/-180 always maps to column 0
        int x = 0;
        if (Math.abs(location.getLongitude()) != 180) {
            // Columns are 360 / 2^(L+1) degrees wide. At level 1, longitude 10 gives (10 + 180) /
            // 90 = column 2.
            x = (int) ((location.getLongitude() + 180) / getQuadAngularWidth(zoomLevel));
            // at that point x value still can be MAX_X_VALUE (for zoomlevel = 0)
            x = Math.min(maxX, x);
        }

        // OLP tiles numbers from south to north and 0 is possible value at South only
        int y = (int) ((location.getLatitude() + 90) / getQuadAngularHeight(zoomLevel));
        // Latitude 90 gives the row count, one past the last row. At level 1 that is 180 / 90 = 2,
        // clamped to 1.
        y = Math.min(maxY, y); // at max latitude value y==MAX_Y_VALUE

        // adjust XY to the grid with X and Y start counting NE part,
        // but the actual NDS grid corner is SW, which is (0,0)
        int ndsX = offsetGridPosition(x, maxX);
        int ndsY = offsetGridPosition(y, maxY);

        // The Morton key holds the shifted positions; getX and getY shift them back with the same
        // function.
        long mortonKey = MortonCodeConverter.convertXYToLongKey(ndsX, ndsY);
        this.longKey = addLevelIndicator(mortonKey, zoomLevel);
    }

    /**
     * Returns quad key that represents the current quad
     */
    @Override
    public String getQuadKey() {
        long mortonKey = removeLevelIndicator(this.longKey);
        // A level L quadkey has L + 1 digits.
        return MortonCodeConverter.convertLongKeyToQuadKey(mortonKey, getZoomLevel(this.longKey) + 1);
    }

    /**
     * Returns long key that represents the current quad
     */
    @Override
    public long getLongKey() {
        return this.longKey;
    }

    /**
     * Retrieve the zoom level associated with the current quad
     */
    @Override
    public int getZoomLevel() {
        return getZoomLevel(this.longKey);
    }

    /**
     * Returns maximum allowed tile level for this quad implementation
     */
    @Override
    public int getMaxZoomLevel() {
        return MAX_LEVEL;
    }

    /**
     * Retrieve the X of the current quad
     */
    @Override
    public int getX() {
        // zero based offset of the specific grid position
        int originalX = MortonCodeConverter.getX(removeLevelIndicator(this.longKey));

        //adjust X to the grid which start counting NE part,
        //but the actual NDS grid corner is SW, which is (0,0)
        int zoomLevel = getZoomLevel();
        int xMaxValue = getXMaxValue(zoomLevel);
        // offsetGridPosition is its own inverse, so this undoes the shift applied when the key was
        // built.
        return offsetGridPosition(originalX, xMaxValue);
    }

    /**
     * Retrieve the Y of the current quad
     */
    @Override
    public int getY() {
        // zero based offset of the specific grid position
        int originalY = MortonCodeConverter.getY(removeLevelIndicator(this.longKey));

        int zoomLevel = getZoomLevel();
        int yMaxValue = getYMaxValue(zoomLevel);
        return offsetGridPosition(originalY, yMaxValue);
    }

    /**
     * Retrieve the maximum value of X range for the current quad on the particular zoomLevel.
     *
     * @param zoomLevel the zoom level callers want to know max X value for
     * @return maximum value of X range
     */
    @Override
    public int getXMaxValue(int zoomLevel) {
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);
        // Max X is 2^(L+1) - 1: 1 at level 0 and 65535 at level 15. The shift is done in long,
        // then narrowed.
        return (int) (1L << (zoomLevel + 1)) - 1;
    }

    /**
     * Retrieve the maximum value of Y range for the current quad on the particular zoomLevel.
     *
     * @param zoomLevel the zoom level callers want to know max Y value for
     * @return maximum value of Y range
     */
    @Override
    public int getYMaxValue(int zoomLevel) {
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);
        // Integer division rounds (2^(L+1) - 1) / 2 down to 2^L - 1, i.e. 0 at level 0 and 32767
        // at level 15.
        return (int) (((1L << (zoomLevel + 1)) - 1) / 2);
    }

    /**
     * Retrieve the bounding box that covers the area that is represented by the quad
     */
    @Override
    public BoundingBox getBoundingBox() {
        int level = getZoomLevel();
        double angularWidth = getQuadAngularWidth(level);
        double angularHeight = getQuadAngularHeight(level);

        int x = getX();
        int y = getY();

        // X counts from the west edge at -180 and Y from the south edge at -90. Level 1, x = 2, y
        // = 1: 90 degree cells, so longitude 0..90 and latitude 0..90.
        double leftLongitude = angularWidth * x - 180;
        double rightLongitude = leftLongitude + angularWidth;
        double bottomLatitude = angularHeight * y - 90;
        double topLatitude = bottomLatitude + angularHeight;

        // Argument order is north, south, east, west.
        return new BoundingBox(topLatitude, bottomLatitude, rightLongitude, leftLongitude);
    }

    /**
     * Retrieve a tile if on the required level from the current quad tree down to the child if the
     * ancestor level is more detailed than the current quad tree level, the exception will be
     * thrown
     *
     * @param ancestorLevel the required ancestor level
     * @return quad of the requested ancestorLevel
     */
    @Override
    public NdsQuad getAncestor(int ancestorLevel) {
        MapQuadValidationHelper.validateLevel(ancestorLevel, MIN_LEVEL, MAX_LEVEL);
        int currentLevel = getZoomLevel();
        int upLevel = currentLevel - ancestorLevel;

        // Passed ancestor level is too detailed
        if (upLevel < 0) {
            throw new IllegalArgumentException(
                    String.format("The ancestor level [%d] can't be more detailed than the quad level [%d]", ancestorLevel, currentLevel));
        }

        // Each level adds one X bit and one Y bit, so going up upLevel levels drops 2 * upLevel
        // bits. The grid shift only flips the top bit of each coordinate, so the result stays
        // consistent with it.
        long mortonKey = removeLevelIndicator(this.longKey);
        // Shift by the number of interleaved bits
        mortonKey >>= (upLevel * 2);

        // Put the level indicator bit for the ancestor level above the morton key
        long ancestorKey = addLevelIndicator(mortonKey, ancestorLevel);
        // The long constructor validates the new key again; an equal level gives a quad equal to
        // this one.
        return new NdsQuad(ancestorKey);
    }

    /**
     * Returns list of all descendants of the current quad with provided descendantsLevel
     *
     * @param descendantsLevel the required descendants level
     * @return list that contains all descendants of the current quad
     */
    @Override
    public List<NdsQuad> getDescendants(int descendantsLevel) {
        // The whole list is built in memory: a level 0 quad has 4^15 = 2^30 descendants at level
        // 15.
        Iterator<NdsQuad> iterator = getIterableDescendants(descendantsLevel).iterator();

        List<NdsQuad> quads = new ArrayList<>();
        while (iterator.hasNext()) {
            quads.add(iterator.next());
        }
        return quads;
    }

    /**
     * Returns iterator over the all descendants of the current quad with provided descendantsLevel
     *
     * @param descendantsLevel the required descendants level
     * @return iterator that contains all descendants of the current quad
     */
    @Override
    public Iterable<NdsQuad> getIterableDescendants(int descendantsLevel) {
        MapQuadValidationHelper.validateLevel(descendantsLevel, MIN_LEVEL, MAX_LEVEL);

        if (descendantsLevel < getZoomLevel()) {
            throw new IllegalArgumentException(
                    String.format("Descendants level [%d] can't be less than quad level [%d]", descendantsLevel, getZoomLevel()));
        }
        //@formatter:off
        Iterable<NdsQuad> quads = new MapQuadIterable<NdsQuad>(getBoundingBox(), descendantsLevel) {
            // Descendants are found geometrically, as all target-level quads covering this quad's
            // bounding box.
            @Override
            public NdsQuad createQuadByXYLevel(int x, int y, int zoomLevel) {
                return new NdsQuad(x, y, zoomLevel);
            }

            @Override
            public NdsQuad createQuadByLocation(double latitude, double longitude, int zoomLevel) {
                return new NdsQuad(latitude, longitude, zoomLevel);
            }
        };
        //@formatter:on
        return quads;
    }

    /**
     * Returns list of all neighbors of the current quad with provided neighborsLevel
     *
     * @param neighborsLevel the required neighbors level
     * @return list that contains all neighbors of the current quad
     */
    @Override
    public List<NdsQuad> getNeighbors(int neighborsLevel) {
        Iterator<NdsQuad> iterator = getIterableNeighbors(neighborsLevel).iterator();

        List<NdsQuad> quads = new ArrayList<>();
        while (iterator.hasNext()) {
            quads.add(iterator.next());
        }
        return quads;
    }

    /**
     * Returns iterator over the all neighbors of the current quad with provided neighborsLevel
     *
     * @param neighborsLevel the required neighbors level
     * @return iterator that contains all neighbors of the current quad
     */
    @Override
    public Iterable<NdsQuad> getIterableNeighbors(int neighborsLevel) {
        MapQuadValidationHelper.validateLevel(neighborsLevel, MIN_LEVEL, MAX_LEVEL);

        if (neighborsLevel < getZoomLevel()) {
            throw new IllegalArgumentException(
                    String.format("Neighbors level [%d] can't be less than quad level [%d]", neighborsLevel, getZoomLevel()));
        }
        //@formatter:off
        Iterable<NdsQuad> quads = new MapQuadNeighborsIterable<NdsQuad>(this, neighborsLevel) {
            @Override
            public NdsQuad createQuadByXYLevel(int x, int y, int zoomLevel) {
                return new NdsQuad(x, y, zoomLevel);
            }
        };
        //@formatter:on
        return quads;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NdsQuad)) {
            return false;
        }

        NdsQuad ndsQuad = (NdsQuad) o;

        // Level, X and Y are all encoded in the key, so equal keys mean equal quads.
        return this.longKey == ndsQuad.longKey;
    }

    @Override
    public int hashCode() {
        // Same folding as Long.hashCode, so it agrees with equals.
        return (int) (this.longKey ^ (this.longKey >>> 32));
    }

    @Override
    public String toString() {
        return String.format("NdsQuad [quadKey=%s, longKey=%d, x=%d, y=%d, zoomLevel=%d]",
                this.getQuadKey(), this.getLongKey(), this.getX(), this.getY(), this.getZoomLevel());
    }

    private void validateLongKey(long key) {
        // 65536 is the level 0 indicator bit (1 << 16) and 0xFFFFFFFF is the largest level 15 key,
        // so any key in range decodes to a level in 0..15.
        MapQuadValidationHelper.validateNumber("NdsQuad long key", key, 65536L, 0xFFFFFFFFL);

        // verify whether validate Y, X values in case we pass correct level indicator bit value
        int zoomLevel = getZoomLevel(key);
        key = removeLevelIndicator(key);
        MapQuadValidationHelper.validateX(MortonCodeConverter.getX(key), MIN_LEVEL, getXMaxValue(zoomLevel));
        MapQuadValidationHelper.validateY(MortonCodeConverter.getY(key), MIN_LEVEL, getYMaxValue(zoomLevel));
    }

    private long addLevelIndicator(long key, int level) {
        // The indicator sits at bit 16 + level, above the 2 * level + 1 Morton bits; level 2 sets
        // bit 18, and level 15 sets bit 31 above Morton bits 0..30.
        return key | (1L << (16 + level));
    }

    private long removeLevelIndicator(long key) {
        // The level is read from the key before its indicator bit is cleared; only bits below the
        // indicator are kept.
        return key & ((1L << (16 + getZoomLevel(key))) - 1);
    }

    /**
     * Level 0 key 65536 has 47 leading zeros, so 15 - (47 - 32) = 0. A key with bit 31 set gives
     * 15. Keys outside 65536..0xFFFFFFFF give levels outside 0..15.
     */
    private int getZoomLevel(long key) {
        // 64 signed long minus 32 higher bits which represent NDS tile
        // the top bit is the level indicator bit
        return MAX_LEVEL - (Long.numberOfLeadingZeros(key) - 32);
    }

    private long convertXYLevelToLongKey(int x, int y, int level) {
        //adjust X to the grid with X and Y start counting NE part,
        //but the actual NDS grid corner is SW, which is (0,0)
        int ndsX = offsetGridPosition(x, getXMaxValue(level));
        int ndsY = offsetGridPosition(y, getYMaxValue(level));

        return addLevelIndicator(MortonCodeConverter.convertXYToLongKey(ndsX, ndsY), level);
    }

    /**
     * Rotates the position by half the range with wrap-around. Since the half is a power of two,
     * only the top bit flips, and applying it twice returns the input. Level 1 X (max 3): 0 and 2
     * swap, 1 and 3 swap. At level 0 the Y max is 0, so the half is 0 and Y is unchanged.
     */
    private int offsetGridPosition(int position, int maxPosition) {
        if (position > maxPosition / 2) {
            return position - (maxPosition + 1) / 2;
        } else {
            return position + (maxPosition + 1) / 2;
        }
    }

    private double getQuadAngularWidth(int level) {
        // 360 / 2^(L+1) degrees: 180 at level 0, 90 at level 1.
        return 360.d / (1L << (level + 1));
    }

    private double getQuadAngularHeight(int level) {
        // Rows are 180 / 2^L degrees high, the same as the column width; level 0 has a single row
        // spanning all 180 degrees.
        if (level == 0) {
            return 180;
        }

        return 360.d / (1L << (level + 1));
    }
}
