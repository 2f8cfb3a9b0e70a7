/*
 * Creates NdsQuad tiles for code using MapQuadFactory, plus one extra entry point taking an int
 * key, all served by a single enum constant without fields. The key, coordinate and location
 * methods pass their inputs straight to NdsQuad constructors. Area coverage, its list copy and the
 * tile count each build a new private MapQuadIterable subclass that emits NdsQuad objects.
 * Reduction wraps the tiles and this factory in a MapQuadNode, runs the reduction, and returns its
 * tiles.
 */
package com.here.olp.util.quad.factory;

import com.here.olp.util.geo.BoundingBox;
import com.here.olp.util.geo.GeoCoordinate;
import com.here.olp.util.quad.NdsQuad;
import com.here.olp.util.quad.common.MapQuadIterable;
import com.here.olp.util.quad.common.MapQuadNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * NdsQuad factory to create NdsQuad instances using different methods.
 *
 */
public enum NdsQuadFactory implements MapQuadFactory<NdsQuad> {

    /**
     * Singleton instance.
     */
    INSTANCE;

    /**
     * @see MapQuadFactory#getMapQuadByLongKey(long)
     */
    @Override
    public NdsQuad getMapQuadByLongKey(final long key) {
        // This long-key method is the interface method; the int variant below is reachable only
        // through NdsQuadFactory itself.
        return new NdsQuad(key);
    }

    /**
     * Creates the 32-bit MapQuad instance using the quad key identifier.
     *
     * @param ndsQuadKey the quad key identifier which is used to create the NdsQuad instance.
     *
     * @return Created {@link NdsQuad} instance.
     */
    public NdsQuad getMapQuadByIntKey(final int ndsQuadKey) {
        // This is not declared by MapQuadFactory, so code holding only the interface type cannot
        // call it. A separate method name keeps it from being confused with the long overload when
        // an int is passed.
        return new NdsQuad(ndsQuadKey);
    }

    /**
     * @see MapQuadFactory#getMapQuadByQuadKey(String)
     */
    @Override
    public NdsQuad getMapQuadByQuadKey(final String key) {
        // The string is handed over unchanged; any parsing or validation belongs to the NdsQuad
        // constructor.
        return new NdsQuad(key);
    }

    /**
     * @see MapQuadFactory#getMapQuadByXYLevel(int, int, int)
     */
    @Override
    public NdsQuad getMapQuadByXYLevel(final int x, final int y, final int level) {
        return new NdsQuad(x, y, level);
    }

    /**
     * @see MapQuadFactory#getMapQuadByLocation(double, double, int)
     */
    @Override
    public NdsQuad getMapQuadByLocation(final double latitude, final double longitude,
                                        final int level) {
        // Latitude comes before longitude; both are doubles, so swapped values compile without
        // error.
        return new NdsQuad(latitude, longitude, level);
    }

    /**
     * @see MapQuadFactory#getMapQuadByLocation(GeoCoordinate, int)
     */
    @Override
    public NdsQuad getMapQuadByLocation(final GeoCoordinate location,
                                        final int level) {
        return new NdsQuad(location, level);
    }

    /**
     * @see MapQuadFactory#boundingBoxToMapQuad(BoundingBox, int)
     */
    @Override
    public List<NdsQuad> boundingBoxToMapQuad(final BoundingBox boundingBox,
                                              final int level) {
        // The list is built from this factory's own iterable, so both forms cover the same tiles.
        final Iterator<NdsQuad> it = this
                .iterableBoundingBoxToMapQuad(boundingBox, level).iterator();

        // This keeps the iteration order and holds all tiles at once; a box with no tiles gives an
        // empty list.
        final List<NdsQuad> returnList = new ArrayList<>();
        while (it.hasNext()) {
            returnList.add(it.next());
        }
        return returnList;

    }

    /**
     * @see MapQuadFactory#iterableBoundingBoxToMapQuad(BoundingBox, int)
     */
    @Override
    public Iterable<NdsQuad> iterableBoundingBoxToMapQuad(
            final BoundingBox boundingBox,
            final int level) {
        // Each call creates its own iterable, so separate loops do not interfere.
        return new NdsQuadIterable(boundingBox, level);
    }

    /**
     * @see MapQuadFactory#getQuadCountInBoundingBox(BoundingBox, int)
     */
    @Override
    public long getQuadCountInBoundingBox(final BoundingBox boundingBox,
                                          final int level) {
        // The count uses the same box and level as the covering methods, so it describes the same
        // tiles without building a list here.
        final NdsQuadIterable it = new NdsQuadIterable(boundingBox, level);
        return it.calculateSize();
    }

    /**
     * @see MapQuadFactory#reduceQuads(Collection, int)
     */
    @Override
    public List<NdsQuad> reduceQuads(
            final Collection<NdsQuad> quads, final int minLevel) {
        // Passing this factory types the node to NdsQuad construction.
        final MapQuadNode<NdsQuad> node = new MapQuadNode<>(this, quads);
        node.reduceQuads(minLevel);
        // The tiles are read after reduceQuads, so the result reflects the minLevel reduction.
        return node.getQuads();
    }

    /**
     * Private and static: no link to INSTANCE, and it is used only by the area methods above.
     */
    private static class NdsQuadIterable extends MapQuadIterable<NdsQuad> {

        NdsQuadIterable(final BoundingBox boundingBox,
                        final int level) {
            super(boundingBox, level);
        }

        @Override
        public NdsQuad createQuadByXYLevel(final int x, final int y, final int level) {
            // Builds iteration tiles the same way getMapQuadByXYLevel builds them for direct
            // calls.
            return new NdsQuad(x, y, level);
        }

        @Override
        public NdsQuad createQuadByLocation(
                final double latitude,
                final double longitude,
                final int level) {
            // Builds iteration tiles from positions the same way the double-based location method
            // does.
            return new NdsQuad(latitude, longitude, level);
        }
    }

}
