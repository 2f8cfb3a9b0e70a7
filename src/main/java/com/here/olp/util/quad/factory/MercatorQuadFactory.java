/*
 * Builds MercatorQuad tiles behind the generic MapQuadFactory interface, using one enum constant
 * that holds no fields, so results depend only on the arguments passed. The single-tile methods
 * forward keys, tile coordinates or positions directly to MercatorQuad constructors. The area
 * methods all use a private MapQuadIterable subclass whose overrides make the shared iteration
 * emit MercatorQuad objects; the list method copies that iteration into memory. Reduction
 * delegates to a MapQuadNode built from the input tiles and this factory.
 */
package com.here.olp.util.quad.factory;

import com.here.olp.util.geo.BoundingBox;
import com.here.olp.util.geo.GeoCoordinate;
import com.here.olp.util.quad.MercatorQuad;
import com.here.olp.util.quad.common.MapQuadIterable;
import com.here.olp.util.quad.common.MapQuadNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * MercatorQuad factory to create MercatorQuad instances using different methods.
 *
 */
public enum MercatorQuadFactory implements MapQuadFactory<MercatorQuad> {

    /**
     * Singleton instance.
     */
    INSTANCE;

    /**
     * @see MapQuadFactory#getMapQuadByLongKey(long)
     */
    @Override
    public MercatorQuad getMapQuadByLongKey(final long key) {
        // No range or format check is done here; any rejection of a bad key comes from the
        // MercatorQuad constructor.
        return new MercatorQuad(key);
    }

    /**
     * @see MapQuadFactory#getMapQuadByQuadKey(String)
     */
    @Override
    public MercatorQuad getMapQuadByQuadKey(final String key) {
        return new MercatorQuad(key);
    }

    /**
     * @see MapQuadFactory#getMapQuadByXYLevel(int, int, int)
     */
    @Override
    public MercatorQuad getMapQuadByXYLevel(final int x, final int y, final int level) {
        return new MercatorQuad(x, y, level);
    }

    /**
     * @see MapQuadFactory#getMapQuadByLocation(double, double, int)
     */
    @Override
    public MercatorQuad getMapQuadByLocation(final double latitude, final double longitude,
                                             final int level) {
        // The latitude comes first and the longitude second; swapping them compiles silently
        // because both are doubles.
        return new MercatorQuad(latitude, longitude, level);
    }

    /**
     * @see MapQuadFactory#getMapQuadByLocation(GeoCoordinate, int)
     */
    @Override
    public MercatorQuad getMapQuadByLocation(final GeoCoordinate location,
                                             final int level) {
        return new MercatorQuad(location, level);
    }

    /**
     * @see MapQuadFactory#boundingBoxToMapQuad(BoundingBox, int)
     */
    @Override
    public List<MercatorQuad> boundingBoxToMapQuad(final BoundingBox boundingBox,
                                                   final int level) {
        // Each call gets its own iterable, so this list and any iterable handed out earlier do not
        // share state.
        final Iterator<MercatorQuad> it = this
                .iterableBoundingBoxToMapQuad(boundingBox, level).iterator();

        // The whole covering is held at once, so large boxes at deep levels grow this list with
        // every tile; the iterable form avoids holding them all.
        final List<MercatorQuad> returnList = new ArrayList<>();
        while (it.hasNext()) {
            returnList.add(it.next());
        }
        return returnList;

    }

    /**
     * @see MapQuadFactory#iterableBoundingBoxToMapQuad(BoundingBox, int)
     */
    @Override
    public Iterable<MercatorQuad> iterableBoundingBoxToMapQuad(
            final BoundingBox boundingBox,
            final int level) {
        // Any tile the caller draws from this iterable is created by the MercatorQuadIterable
        // overrides below.
        return new MercatorQuadIterable(boundingBox, level);
    }

    /**
     * @see MapQuadFactory#getQuadCountInBoundingBox(BoundingBox, int)
     */
    @Override
    public long getQuadCountInBoundingBox(final BoundingBox boundingBox,
                                          final int level) {
        // This gives the count for the same box and level without collecting tiles into a list.
        final MercatorQuadIterable it = new MercatorQuadIterable(boundingBox, level);
        return it.calculateSize();
    }

    /**
     * @see MapQuadFactory#reduceQuads(Collection, int)
     */
    @Override
    public List<MercatorQuad> reduceQuads(
            final Collection<MercatorQuad> quads, final int minLevel) {
        // Passing this factory types the node to MercatorQuad construction.
        final MapQuadNode<MercatorQuad> node = new MapQuadNode<>(this, quads);
        node.reduceQuads(minLevel);
        // This is called after reduceQuads, so the result reflects merging down to minLevel.
        return node.getQuads();
    }

    /**
     * A static nested class, so it carries no link to INSTANCE, and its private access confines it
     * to this factory.
     */
    private static class MercatorQuadIterable extends MapQuadIterable<MercatorQuad> {

        MercatorQuadIterable(final BoundingBox boundingBox,
                             final int level) {
            super(boundingBox, level);
        }

        @Override
        public MercatorQuad createQuadByXYLevel(final int x, final int y, final int level) {
            // Mirrors getMapQuadByXYLevel so tiles from iteration and from direct calls are built
            // the same way.
            return new MercatorQuad(x, y, level);
        }

        @Override
        public MercatorQuad createQuadByLocation(
                final double latitude,
                final double longitude,
                final int level) {
            // Mirrors getMapQuadByLocation(double, double, int) for positions produced during
            // iteration.
            return new MercatorQuad(latitude, longitude, level);
        }
    }

}
