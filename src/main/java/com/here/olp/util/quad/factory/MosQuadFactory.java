/*
 * Creates MosQuad tiles for code written against MapQuadFactory, served by a single enum constant
 * with no fields. The key, tile coordinate and location methods each pass their input unchanged to
 * a MosQuad constructor. The area covering, its list form and the tile count all build a fresh
 * private MapQuadIterable subclass that produces MosQuad objects, and the list form drains it in
 * iteration order. Reduction constructs a MapQuadNode from the tiles and this factory, reduces it,
 * then reads its tiles.
 */
package com.here.olp.util.quad.factory;

import com.here.olp.util.geo.BoundingBox;
import com.here.olp.util.geo.GeoCoordinate;
import com.here.olp.util.quad.MosQuad;
import com.here.olp.util.quad.common.MapQuadIterable;
import com.here.olp.util.quad.common.MapQuadNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * MosQuad factory to create MosQuad instances using different methods.
 *
 */
public enum MosQuadFactory implements MapQuadFactory<MosQuad> {

    /**
     * Singleton instance.
     */
    INSTANCE;

    /**
     * @see MapQuadFactory#getMapQuadByLongKey(long)
     */
    @Override
    public MosQuad getMapQuadByLongKey(final long key) {
        // This method performs no validation itself; the MosQuad constructor receives the key as
        // given.
        return new MosQuad(key);
    }

    /**
     * @see MapQuadFactory#getMapQuadByQuadKey(String)
     */
    @Override
    public MosQuad getMapQuadByQuadKey(final String key) {
        return new MosQuad(key);
    }

    /**
     * @see MapQuadFactory#getMapQuadByXYLevel(int, int, int)
     */
    @Override
    public MosQuad getMapQuadByXYLevel(final int x, final int y, final int level) {
        return new MosQuad(x, y, level);
    }

    /**
     * @see MapQuadFactory#getMapQuadByLocation(double, double, int)
     */
    @Override
    public MosQuad getMapQuadByLocation(final double latitude, final double longitude,
                                        final int level) {
        // The argument order is latitude, then longitude; both are doubles, so a swap is not
        // caught at compile time.
        return new MosQuad(latitude, longitude, level);
    }

    /**
     * @see MapQuadFactory#getMapQuadByLocation(GeoCoordinate, int)
     */
    @Override
    public MosQuad getMapQuadByLocation(final GeoCoordinate location,
                                        final int level) {
        return new MosQuad(location, level);
    }

    /**
     * @see MapQuadFactory#boundingBoxToMapQuad(BoundingBox, int)
     */
    @Override
    public List<MosQuad> boundingBoxToMapQuad(final BoundingBox boundingBox,
                                              final int level) {
        // The iterable is obtained through this factory's own method, so the list and the iterable
        // form cover exactly the same tiles.
        final Iterator<MosQuad> it = this
                .iterableBoundingBoxToMapQuad(boundingBox, level).iterator();

        // An ArrayList keeps the iteration order, and a box with no tiles returns an empty list.
        final List<MosQuad> returnList = new ArrayList<>();
        while (it.hasNext()) {
            returnList.add(it.next());
        }
        return returnList;

    }

    /**
     * @see MapQuadFactory#iterableBoundingBoxToMapQuad(BoundingBox, int)
     */
    @Override
    public Iterable<MosQuad> iterableBoundingBoxToMapQuad(
            final BoundingBox boundingBox,
            final int level) {
        // A new MosQuadIterable per call means callers can iterate independently of one another.
        return new MosQuadIterable(boundingBox, level);
    }

    /**
     * @see MapQuadFactory#getQuadCountInBoundingBox(BoundingBox, int)
     */
    @Override
    public long getQuadCountInBoundingBox(final BoundingBox boundingBox,
                                          final int level) {
        // The count uses the same iterable type as the covering methods, so it refers to the same
        // tiles without building a list here.
        final MosQuadIterable it = new MosQuadIterable(boundingBox, level);
        return it.calculateSize();
    }

    /**
     * @see MapQuadFactory#reduceQuads(Collection, int)
     */
    @Override
    public List<MosQuad> reduceQuads(
            final Collection<MosQuad> quads, final int minLevel) {
        // The node is typed to MosQuad by receiving this factory as its MapQuadFactory.
        final MapQuadNode<MosQuad> node = new MapQuadNode<>(this, quads);
        node.reduceQuads(minLevel);
        // This is read after the reduction step; reading first would skip the minLevel merge.
        return node.getQuads();
    }

    /**
     * Private and static, it is created only by the three bounding-box methods of this factory.
     */
    private static class MosQuadIterable extends MapQuadIterable<MosQuad> {

        MosQuadIterable(final BoundingBox boundingBox,
                        final int level) {
            super(boundingBox, level);
        }

        @Override
        public MosQuad createQuadByXYLevel(final int x, final int y, final int level) {
            // Builds tiles during iteration exactly as getMapQuadByXYLevel does for direct
            // callers.
            return new MosQuad(x, y, level);
        }

        @Override
        public MosQuad createQuadByLocation(
                final double latitude,
                final double longitude,
                final int level) {
            // Builds tiles from positions during iteration, matching the factory's double-based
            // location method.
            return new MosQuad(latitude, longitude, level);
        }
    }

}
