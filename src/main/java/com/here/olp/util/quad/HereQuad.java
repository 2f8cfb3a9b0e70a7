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
 * Implementation of {@link MapQuad} interface for
 * Here quads in integer and string representation.
 */
public class HereQuad implements MapQuad<HereQuad> {

    /**
     * Changing this value makes previously serialized HereQuad instances fail to deserialize.
     */
    private static final long serialVersionUID = 5015674170552504430L;

    public static final int MAX_LEVEL = HereKeyConverter.MAX_LEVEL;
    public static final int MIN_LEVEL = HereKeyConverter.MIN_LEVEL;

    /**
     * This is the only state. Equality, hashing and every derived value (level, x, y, key string)
     * are read from it.
     */
    private long longKey;

    /**
     * Creates new {@link HereQuad} from a long key.
     * @param longKey
     */
    public HereQuad(long longKey) {
        // The key is checked before it is stored, so a constructed HereQuad always holds a key
        // whose row is inside the HERE limit for its level.
        validateLongKey(longKey);
        this.longKey = longKey;
    }

    /**
     * Creates new {@link HereQuad} from a quadKey string.
     * @param quadKey
     */
    public HereQuad(String quadKey) {

        // Validate quadkey
        MapQuadValidationHelper.validateQuadKey(quadKey);

        // Check min and max level
        MapQuadValidationHelper.validateLevel(quadKey.length(), MIN_LEVEL, MAX_LEVEL);

        long key = HereKeyConverter.convertQuadKeyToLongKey(quadKey);
        // By libquadkey definition the most left digit of a longKey object is always present, so its
        // maximum value is 3. As a result a zoom level and a x, y can be extracted correctly or
        // HereQuad with a particular longKey does not exist.

        // Read quad zoom level
        int level = HereKeyConverter.getQuadZoomLevel(key);
        // Check if x, y is within limits for that zoom level
        MapQuadValidationHelper.validateX(HereKeyConverter.getQuadX(key), 0, getXMaxValue(level));
        // A string of valid digits can still encode a row in the upper half of the grid, which
        // HERE tiling does not have. For example, at level 3 rows stop at 3 while columns go to 7.
        MapQuadValidationHelper.validateY(HereKeyConverter.getQuadY(key), 0, getYMaxValue(level));

        this.longKey = key;
    }

    /**
     * Creates new {@link HereQuad} from quad's x, y and level.
     * @param x
     * @param y
     * @param zoomLevel
     */
    public HereQuad(int x, int y, int zoomLevel) {
        // Check min and max level
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);
        // Validate if x and y is within their limits of current level
        MapQuadValidationHelper.validateX(x, 0, getXMaxValue(zoomLevel));
        MapQuadValidationHelper.validateY(y, 0, getYMaxValue(zoomLevel));

        this.longKey = HereKeyConverter.convertXYLevelToLongKey(x, y, zoomLevel);
    }

    /**
     * Creates new {@link HereQuad} from quad's location coordinates and level.
     * @param latitude
     * @param longitude
     * @param zoomLevel
     */
    public HereQuad(double latitude, double longitude, int zoomLevel) {
        // Level and coordinate checks happen inside getLongKey, so this constructor adds none of
        // its own.
        this.longKey = getLongKey(latitude, longitude, zoomLevel);
    }

    /**
     * Creates new {@link HereQuad} from geo coordinate and level.
     * @param location
     * @param zoomLevel
     */
    public HereQuad(GeoCoordinate location, int zoomLevel) {
        // Checked here because the location is dereferenced before any other validation runs.
        if (location == null) {
            throw new IllegalArgumentException("Quad location can not be null.");
        }

        this.longKey = getLongKey(location.getLatitude(), location.getLongitude(), zoomLevel);
    }

    /**
     * @inherit.doc
     */
    @Override
    public long getLongKey() {
        return longKey;
    }

    /**
     * @inherit.doc
     */
    @Override
    public String getQuadKey() {
        return HereKeyConverter.convertLongKeyToQuadKey(longKey);
    }

    /**
     * @inherit.doc
     */
    @Override
    public int getZoomLevel() {
        return HereKeyConverter.getQuadZoomLevel(longKey);
    }

    /**
     * @inherit.doc
     */
    @Override
    public int getMaxZoomLevel() {
        return MAX_LEVEL;
    }

    /**
     * @inherit.doc
     */
    @Override
    public int getX() {
        return HereKeyConverter.getQuadX(longKey);
    }

    /**
     * @inherit.doc
     */
    @Override
    public int getY() {
        return HereKeyConverter.getQuadY(longKey);
    }

    /**
     * @inherit.doc
     */
    @Override
    public int getXMaxValue(int zoomLevel) {
        return getXMax(zoomLevel);
    }

    /**
     * @inherit.doc
     */
    @Override
    public int getYMaxValue(int zoomLevel) {
        return getYMax(zoomLevel);
    }

    /**
     * @inherit.doc
     */
    @Override
    public BoundingBox getBoundingBox() {

        // Quad level.
        int quadLevel = getZoomLevel();
        // Angular section of quad on longitude axis.
        double quadDx = getQuadAngularWidth(quadLevel);
        // Angular section of quad on latitude axis.
        double quadDy = getQuadAngularHeight(quadLevel);

        // Columns count eastward from -180 and rows count northward from -90. For example, level
        // 2, x=1, y=0 gives longitude -90..0 and latitude -90..0.
        int quadX = getX();
        int quadY = getY();

        // Longitude coordinate of left-down border.
        double quadMinLongitude = quadDx * quadX - 180;
        // Longitude coordinate of right-up border.
        double quadMaxLongitude = quadMinLongitude + quadDx;
        // Latitude coordinate of left-down border.
        double quadMinLatitude = quadDy * quadY - 90;
        // Latitude coordinate of right-up border.
        double quadMaxLatitude = quadMinLatitude + quadDy;

        // The arguments go in the order max latitude, min latitude, max longitude, min longitude.
        return new BoundingBox(quadMaxLatitude, quadMinLatitude, quadMaxLongitude, quadMinLongitude);
    }

    /**
     * @inherit.doc
     */
    @Override
    public HereQuad getAncestor(int ancestorLevel) {
        // The shifted key goes back through HereQuad(long), so it is validated again.
        return new HereQuad(getAncestor(longKey, ancestorLevel));
    }

    /**
     * @inherit.doc
     */
    @Override
    public List<HereQuad> getDescendants(int descendantsLevel) {
        // This drains the iterator into a list. The size is 4 to the power of (descendantsLevel
        // minus own level), so large level gaps cost a lot of memory.
        Iterator<HereQuad> i = getIterableDescendants(descendantsLevel).iterator();
        List<HereQuad> quads = new ArrayList<>();

        while (i.hasNext()) {
            quads.add(i.next());
        }

        return quads;
    }

    /**
     * @inherit.doc
     */
    @Override
    public Iterable<HereQuad> getIterableDescendants(int descendantsLevel) {
        // Check min and max level
        MapQuadValidationHelper.validateLevel(descendantsLevel, MIN_LEVEL, MAX_LEVEL);

        // Descendants only exist at the same or a deeper level. At the same level the only
        // descendant is this quad.
        if (descendantsLevel < getZoomLevel()) {
            throw new IllegalArgumentException(
                String.format("Descendants level [%d] can't be less than quad level [%d]",
                    descendantsLevel, getZoomLevel()));
        }

        // The iterable walks this quad's bounding box and builds HereQuad instances through the
        // two factory methods below.
        return new MapQuadIterable<HereQuad>(getBoundingBox(), descendantsLevel) {

            @Override
            public HereQuad createQuadByXYLevel(int x, int y, int zoomLevel) {
                return new HereQuad(x, y, zoomLevel);
            }

            @Override
            public HereQuad createQuadByLocation(double latitude, double longitude, int zoomLevel) {
                return new HereQuad(latitude, longitude, zoomLevel);
            }
        };
    }

    /**
     * @inherit.doc
     */
    @Override
    public List<HereQuad> getNeighbors(int neighborsLevel) {
        Iterator<HereQuad> i = getIterableNeighbors(neighborsLevel).iterator();
        List<HereQuad> quads = new ArrayList<>();

        while (i.hasNext()) {
            quads.add(i.next());
        }

        return quads;
    }

    /**
     * @inherit.doc
     */
    @Override
    public Iterable<HereQuad> getIterableNeighbors(int neighborsLevel) {
        // Check min and max level
        MapQuadValidationHelper.validateLevel(neighborsLevel, MIN_LEVEL, MAX_LEVEL);

        // Neighbours are only produced at the same or a deeper level than this quad.
        if (neighborsLevel < getZoomLevel()) {
            throw new IllegalArgumentException(
                String.format("Neighbors level [%d] can't be less than quad level [%d]",
                    neighborsLevel, getZoomLevel()));
        }

        return new MapQuadNeighborsIterable<HereQuad>(this, neighborsLevel) {

            @Override
            public HereQuad createQuadByXYLevel(int x, int y, int zoomLevel) {
                return new HereQuad(x, y, zoomLevel);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends on the long key alone, which fully determines level, x and y.
        if (this == o) return true;
        if (!(o instanceof HereQuad)) return false;
        HereQuad hereQuad = (HereQuad) o;
        return longKey == hereQuad.longKey;
    }

    @Override
    public int hashCode() {
        // This folds the high and low 32 bits together, the same way Long.hashCode does.
        return (int) (longKey ^ (longKey >>> 32));
    }

    @Override
    public String toString() {
        return String.format("HereQuad [quadKey=%s, longKey=%d, x=%d, y=%d, zoomLevel=%d]",
            getQuadKey(), getLongKey(), getX(), getY(), getZoomLevel());
    }

    /**
     * Validates the long key.
     * <p>
     * All checks defined in {@link #HereQuad(long)} apply to this method.
     *
     * @param key
     */
    private void validateLongKey(long key) {
        // By libquadkey definition the most left digit of a longKey object is always present, so its
        // maximum value is 3. As a result a zoom level and a x, y can be extracted correctly or
        // HereQuad with a particular longKey does not exist.
        if (!HereKeyConverter.isValidLongKey(key)) {
            throw new IllegalArgumentException(
                String.format("HereQuad longKey has incorrect format: [%d]", key));

        }

        // Check if y is within limits for that zoom level
        int zoomLevel = HereKeyConverter.getQuadZoomLevel(key);
        // Only the row is range-checked here. HERE rows stop at half the column count, so the key
        // format alone does not bound them.
        MapQuadValidationHelper.validateY(HereKeyConverter.getQuadY(key), 0, getYMaxValue(zoomLevel));

    }

    // Get quad angular width regarding it's level.
    private static double getQuadAngularWidth(int quadLevel) {
        // The long shift avoids the int overflow a plain 1 << level would hit from level 31 on.
        // For example, level 2 gives 90 degrees.
        return 360.0 / (1L << quadLevel);
    }

    // Get quad angular height regarding it's level.
    private static double getQuadAngularHeight(int quadLevel) {
        // At level 0 the single tile spans the whole latitude range of 180 degrees. At deeper
        // levels there are half as many rows as columns over half the angle, so height equals
        // width.
        return quadLevel == 0 ? 180.0 : 360.0 / (1L << quadLevel);
    }

    /**
     * Returns the long key for given location and level.
     * This method is used by {@link #HereQuad(double, double, int)} and {@link #HereQuad(GeoCoordinate, int)}.
     *
     * @param latitude
     * @param longitude
     * @param zoomLevel
     *
     * @see #HereQuad(GeoCoordinate, int)
     * @see #HereQuad(double, double, int)
     *
     * @return the long key
     */
    public static long getLongKey(double latitude, double longitude, int zoomLevel) {
        GeoCoordinate.isPointValid(latitude, longitude);
        // Check min and max level
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);
        int x = 0;
        // Both -180 and +180 map to column 0, so the antimeridian has a single column.
        if (Math.abs(longitude) != 180.0) {
            final double dx = getQuadAngularWidth(zoomLevel);
            double fx = (longitude + 180.0) / dx;
            // When the division lands on a whole number but the boundary rebuilt from it lies
            // above the longitude, the division rounded up, so the point belongs to the previous
            // column.
            if (fx % 1.0 == 0.0 && longitude < (fx * dx - 180.0)) {
                x = ((int) fx) - 1;
            } else {
                x = (int) fx;
            }
            // This clamps a result of 2^level, which would be one column past the last, back to
            // the last column.
            x = Math.min(getXMax(zoomLevel), x);
        }

        int y = 0;
        final double dy = getQuadAngularHeight(zoomLevel);
        double fy = (latitude + 90.0) / dy;
        // This applies the same rounding correction as for longitude, against the -90 origin.
        if (fy % 1.0 == 0.0 && latitude < (fy * dy - 90.0)) {
            y = ((int) fy) - 1;
        } else {
            y = (int) fy;
        }
        // Latitude 90 gives fy = 2^level / 2. For example, level 2 gives 2, which is clamped to
        // the top row 1.
        y = Math.min(getYMax(zoomLevel), y);

        return HereKeyConverter.convertXYLevelToLongKey(x, y, zoomLevel);
    }

    /**
     * Returns the ancestor of a descendant for given long key and level.
     * Used by {@link #getAncestor(int)}.
     * @param descendant
     * @param ancestorLevel is the parent level for which quad should be returned
     *
     * @see #getAncestor(int)
     *
     * @return parent quad as a long key
     */
    public static long getAncestor(long descendant, int ancestorLevel) {
        // Check min and max level
        MapQuadValidationHelper.validateLevel(ancestorLevel, MIN_LEVEL, MAX_LEVEL);

        // Number of 2 bits needed to be moved
        int descendantLevel = HereKeyConverter.getQuadZoomLevel(descendant);
        // Each level occupies two bits of the key. Going from level 5 to level 3 drops 4 low bits,
        // while the leading level marker stays in place.
        int shift = descendantLevel - ancestorLevel;
        if (shift < 0) {
            throw new IllegalArgumentException(
                String.format("The ancestor level [%d] can't be more detailed than the quad level [%d]",
                    ancestorLevel, descendantLevel));
        }
        // This is an arithmetic shift. When the levels are equal, the key is returned unchanged.
        return descendant >> (shift * 2);
    }

    // Calculate max quad column value for the given zoom level.
    private static int getXMax(int level) {
        // Check min and max level
        MapQuadValidationHelper.validateLevel(level, MIN_LEVEL, MAX_LEVEL);
        // For example, level 3 gives 7, which means 8 columns.
        return (int) ((1L << level) - 1L);
    }

    // Calculate max quad row value for the given zoom level.
    private static int getYMax(int level) {
        // Check min and max level
        MapQuadValidationHelper.validateLevel(level, MIN_LEVEL, MAX_LEVEL);
        // Rows are half the columns, rounded down. For example, level 3 gives (8 - 1) / 2 = 3,
        // which means 4 rows, and level 0 gives 0.
        return (int) (((1L << level) - 1L) / 2L);
    }

}
