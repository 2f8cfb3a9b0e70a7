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
 * Implementation of {@link MapQuad} interface for Mercator quads in integer and string
 * representation.
 */
public class MercatorQuad implements MapQuad<MercatorQuad> {

    /**
     * Changing this value makes previously serialized MercatorQuad instances fail to deserialize.
     */
    private static final long serialVersionUID = 1113285119877109797L;

    public static int MAX_LEVEL = HereKeyConverter.MAX_LEVEL;
    public static int MIN_LEVEL = HereKeyConverter.MIN_LEVEL;

    private long longKey;

    /**
     * Creates new {@link MercatorQuad} from a long key.
     * @param longKey
     */
    public MercatorQuad(long longKey) {
         // Validate the long key format.
        if (!HereKeyConverter.isValidLongKey(longKey)) {
            // Only the format is checked. The Mercator grid is square with 2^level tiles per axis,
            // so every well-formed key names an existing tile.
            throw new IllegalArgumentException(
                String.format("MercatorQuad quad longKey has incorrect format: [%d]", longKey));

        }
        this.longKey = longKey;
    }

    /**
     * Creates new {@link MercatorQuad} from a quadKey string.
     * @param quadKey
     */
    public MercatorQuad(String quadKey) {

        // Validate quadkey
        MapQuadValidationHelper.validateQuadKey(quadKey);
        // Check min and max level
        MapQuadValidationHelper.validateLevel(quadKey.length(), MIN_LEVEL, MAX_LEVEL);
        // By libquadkey definition the most left digit of a longKey object is always present, so its
        // maximum value is 3. As a result a zoom level and a x, y can be extracted correctly or
        // MercatorQuad with a particular longKey does not exist.
        this.longKey = HereKeyConverter.convertQuadKeyToLongKey(quadKey);
    }

    /**
     * Creates new {@link MercatorQuad} from quad's x, y and level.
     * @param x
     * @param y
     * @param zoomLevel
     */
    public MercatorQuad(int x, int y, int zoomLevel) {

        // Check min and max level
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);
        // Validate if x and y are within their limits of current level
        MapQuadValidationHelper.validateX(x, 0, getTileMaxValue(zoomLevel));
        // x and y share one limit because the grid is square. For example, level 3 allows 0..7 on
        // both axes.
        MapQuadValidationHelper.validateY(y, 0, getTileMaxValue(zoomLevel));

        this.longKey = HereKeyConverter.convertXYLevelToLongKey(x, y, zoomLevel);
    }

    /**
     * Creates new {@link MercatorQuad} from quad's latitude, longitude and level.
     * @param latitude in degrees ranging [85.05112878, -85.05112878]
     * @param longitude in degrees
     * @param zoomLevel
     */
    public MercatorQuad(double latitude, double longitude, int zoomLevel) {
        this(new GeoCoordinate(latitude, longitude), zoomLevel);

    }

    /**
     * Creates new {@link MercatorQuad} from geo coordinate and level.
     * @param location
     * @param zoomLevel
     */
    public MercatorQuad(GeoCoordinate location, int zoomLevel) {
        if (location == null) {
            throw new IllegalArgumentException("Quad location can not be null.");
        }

        // Check min and max level
        MapQuadValidationHelper.validateLevel(zoomLevel, MIN_LEVEL, MAX_LEVEL);

        double latitude = location.getLatitude();
        // The allowed range matches the one given in the constructor doc. Latitudes beyond it
        // would project outside rows 0..max.
        if (latitude > 85.05112878 || latitude < -85.05112878) {
            throw new IllegalArgumentException(String.format(
                "Latitude %f is out of bounds. Mercator projection only allows latitude in [%f, %f].",
                    latitude, -85.05112878, 85.05112878));
        }

        // The cast truncates toward zero. Longitude -180 gives column 0, and +180 gives 2^level,
        // which the next line clamps.
        int x = (int) ((location.getLongitude()  + 180) / getQuadAngularWidth(zoomLevel));
        x = Math.min(getTileMaxValue(zoomLevel), x);

        int y = latitudeToQuadY(location.getLatitude(), zoomLevel);

        this.longKey = HereKeyConverter.convertXYLevelToLongKey(x, y, zoomLevel);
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
        return getTileMaxValue(zoomLevel);
    }

    /**
     * @inherit.doc
     */
    @Override
    public int getYMaxValue(int zoomLevel) {
        return getTileMaxValue(zoomLevel);
    }

    /**
     * @inherit.doc
     */
    @Override
    public BoundingBox getBoundingBox() {
        return getBoundingBox(longKey);
    }

    /**
     * @inherit.doc
     */
    @Override
    public MercatorQuad getAncestor(int ancestorLevel) {
        // Check min and max level
        MapQuadValidationHelper.validateLevel(ancestorLevel, MIN_LEVEL, MAX_LEVEL);

        int currentLevel = getZoomLevel();

        // Number of 2 bits needed to be moved
        int shift = currentLevel - ancestorLevel;
        if (shift < 0) {
            throw new IllegalArgumentException(
                String.format("The ancestor level [%d] can't be more detailed than the quad level [%d]",
                    ancestorLevel, currentLevel));
        }
        // This drops two bits per level. The result goes through MercatorQuad(long) again, so its
        // format is checked.
        return new MercatorQuad(longKey >> (shift * 2));
    }

    /**
     * @inherit.doc
     */
    @Override
    public List<MercatorQuad> getDescendants(int descendantsLevel) {
        Iterator<MercatorQuad> i = getIterableDescendants(descendantsLevel).iterator();
        List<MercatorQuad> quads = new ArrayList<>();

        while (i.hasNext()) {
            quads.add(i.next());
        }

        return quads;
    }

    /**
     * @inherit.doc
     */
    @Override
    public Iterable<MercatorQuad> getIterableDescendants(int descendantsLevel) {

        // Check min and max level
        MapQuadValidationHelper.validateLevel(descendantsLevel, MIN_LEVEL, MAX_LEVEL);

        if (descendantsLevel < getZoomLevel()) {
            throw new IllegalArgumentException(
                    String.format("Descendants level [%d] can't be less than quad level [%d]",
                            descendantsLevel, getZoomLevel()));
        }

        // The iterable walks the Mercator bounding box and builds MercatorQuad instances through
        // the factory methods below.
        return new MapQuadIterable<MercatorQuad>(getBoundingBox(), descendantsLevel) {

            @Override
            public MercatorQuad createQuadByXYLevel(int x, int y, int zoomLevel) {
                return new MercatorQuad(x, y, zoomLevel);
            }

            @Override
            public MercatorQuad createQuadByLocation(double latitude, double longitude, int zoomLevel) {
                return new MercatorQuad(latitude, longitude, zoomLevel);
            }
        };
    }

    /**
     * @inherit.doc
     */
    @Override
    public List<MercatorQuad> getNeighbors(int neighborsLevel) {
        Iterator<MercatorQuad> i = getIterableNeighbors(neighborsLevel).iterator();
        List<MercatorQuad> quads = new ArrayList<>();

        while (i.hasNext()) {
            quads.add(i.next());
        }

        return quads;
    }

    /**
     * @inherit.doc
     */
    @Override
    public Iterable<MercatorQuad> getIterableNeighbors(int neighborsLevel) {

        // Check min and max level
        MapQuadValidationHelper.validateLevel(neighborsLevel, MIN_LEVEL, MAX_LEVEL);

        if (neighborsLevel < getZoomLevel()) {
            throw new IllegalArgumentException(
                String.format("Neighbors level [%d] can't be less than quad level [%d]",
                    neighborsLevel, getZoomLevel()));
        }

        // Neighbours are built with MercatorQuad(x, y, level), so their coordinates are checked
        // against the square grid.
        return new MapQuadNeighborsIterable<MercatorQuad>(this, neighborsLevel) {

            @Override
            public MercatorQuad createQuadByXYLevel(int x, int y, int zoomLevel) {
                return new MercatorQuad(x, y, zoomLevel);
            }
        };
    }

    /**
     * @inherit.doc
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MercatorQuad)) return false;
        MercatorQuad that = (MercatorQuad) o;
        // Equality depends on the long key alone.
        return longKey == that.longKey;
    }

    /**
     * @inherit.doc
     */
    @Override
    public int hashCode() {
        return (int) (longKey ^ (longKey >>> 32));
    }

    /**
     * @inherit.doc
     */
    @Override
    public String toString() {
        return String.format("MercatorQuad [quadKey=%s, longKey=%d, x=%d, y=%d, zoomLevel=%d]",
                getQuadKey(), getLongKey(), getX(), getY(), getZoomLevel());
    }

    /**
     * Calculates the bounding box for a given long key.
     * Used by {@link #getBoundingBox()}
     * @param longKey
     *
     * @return the quad bounding box
     */
    public static BoundingBox getBoundingBox(long longKey) {
        // Parse long key
        int level = HereKeyConverter.getQuadZoomLevel(longKey);
        int x = HereKeyConverter.getQuadX(longKey);
        int y = HereKeyConverter.getQuadY(longKey);

        double quadDx = getQuadAngularWidth(level);

        // Longitude is linear in x, exactly as in HereQuad.
        double quadMinLongitude =  ((double) (quadDx * x)) - 180.0d;
        double quadMaxLongitude = quadMinLongitude + quadDx;


        // Rows count southward, so row y gives the northern edge and row y + 1 gives the southern
        // edge. At level 0 this spans about 85.05 down to -85.05.
        double quadMaxLatitude = quadYToLatitude(y, level);
        // y + 1 is computed as a long to match the parameter of quadYToLatitude.
        double quadMinLatitude = quadYToLatitude(y + 1L, level);

        return new BoundingBox(quadMaxLatitude, quadMinLatitude, quadMaxLongitude, quadMinLongitude);
    }

    // Convert latitude to quad row value for the given zoom level.
    private int latitudeToQuadY(double latitude, int zoomLevel) {

        double sinLatitude = Math.sin(latitude * Math.PI / 180.0d);
        double aprox = (1.0d+sinLatitude) / (1.0d-sinLatitude);
        // This maps latitude to 0 at the northern edge and 1 at the southern edge. The equator
        // maps to 0.5.
        double y = 0.5 - (Math.log(aprox) / (4.0d * Math.PI));
        // This scales by the tile count. For example, at level 1 the equator gives 0.5 * 2 = 1,
        // which is the southern row.
        int quadY = (int) (y * (1 + (double) getTileMaxValue(zoomLevel)));

        // The southern limit gives y = 1.0, one row past the last, so it is clamped. A slightly
        // negative y near the northern limit truncates to 0.
        quadY = Math.min(getTileMaxValue(zoomLevel), quadY);
        return quadY;
    }


    // Convert quad row value for the given zoom level to latitude.
    private static double quadYToLatitude(long quadY, int zoomLevel) {
        int maxQuadRow = getTileMaxValue(zoomLevel);
        // This is the inverse of latitudeToQuadY, turning a row index into a normalised distance
        // from the map centre.
        double y = (0.5 - (quadY / (1.0d + maxQuadRow)));
        double latitude = 90.0d - 360.0d * Math.atan(Math.exp(-y * 2.0d * Math.PI)) / Math.PI;
        return latitude;
    }


    // Get quad angular width regarding it's level. Note: NOT height
    private static double getQuadAngularWidth(int quadLevel) {
        return 360.0 / (1L << quadLevel);
    }

    // Get max tile index for the given level, used for tile positioning.
    private static int getTileMaxValue(int level) {

        MapQuadValidationHelper.validateLevel(level, MIN_LEVEL, MAX_LEVEL);
        // This value is the maximum for both x and y. For example, level 3 gives 7.
        return (int) ((1L << level) - 1L);
    }

}
