/*
 * Produces NativeQuad tiles through the MapQuadFactory interface, backed by one enum constant that
 * carries no fields. The five single-tile methods forward each argument to the matching NativeQuad
 * constructor without checks. Bounding-box coverage, its list copy and its count all rely on a
 * private MapQuadIterable subclass whose overrides make the shared iteration yield NativeQuad
 * objects. Reducing a tile set builds a MapQuadNode around the tiles and this factory, runs its
 * reduction, and returns its tiles.
 */
package com.here.olp.util.quad.factory;

import com.here.olp.util.geo.BoundingBox;
import com.here.olp.util.geo.GeoCoordinate;
import com.here.olp.util.quad.NativeQuad;
import com.here.olp.util.quad.common.MapQuadIterable;
import com.here.olp.util.quad.common.MapQuadNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * NativeQuad factory to create NativeQuad instances using different methods.
 *
 */
public enum NativeQuadFactory implements MapQuadFactory<NativeQuad> {

    /**
     * Singleton instance.
     */
    INSTANCE;

    /**
     * @see MapQuadFactory#getMapQuadByLongKey(long)
     */
    @Override
    public NativeQuad getMapQuadByLongKey(final long key) {
        // The key is used unchanged; any rejection of a malformed key happens in the NativeQuad
        // constructor.
        return new NativeQuad(key);
    }

    /**
     * @see MapQuadFactory#getMapQuadByQuadKey(String)
     */
    @Override
    public NativeQuad getMapQuadByQuadKey(final String key) {
        return new NativeQuad(key);
    }

    /**
     * @see MapQuadFactory#getMapQuadByXYLevel(int, int, int)
     */
    @Override
    public NativeQuad getMapQuadByXYLevel(final int x, final int y, final int level) {
        return new NativeQuad(x, y, level);
    }

    /**
     * @see MapQuadFactory#getMapQuadByLocation(double, double, int)
     */
    @Override
    public NativeQuad getMapQuadByLocation(final double latitude, final double longitude,
                                        final int level) {
        // Latitude precedes longitude; since both are doubles, reversed arguments compile without
        // complaint.
        return new NativeQuad(latitude, longitude, level);
    }

    /**
     * @see MapQuadFactory#getMapQuadByLocation(GeoCoordinate, int)
     */
    @Override
    public NativeQuad getMapQuadByLocation(final GeoCoordinate location,
                                        final int level) {
        return new NativeQuad(location, level);
    }

    /**
     * @see MapQuadFactory#boundingBoxToMapQuad(BoundingBox, int)
     */
    @Override
    public List<NativeQuad> boundingBoxToMapQuad(final BoundingBox boundingBox,
                                              final int level) {
        // The list is derived from this factory's own iterable, so both forms always agree on
        // which tiles cover the box.
        final Iterator<NativeQuad> it = this
                .iterableBoundingBoxToMapQuad(boundingBox, level).iterator();

        // This holds every tile of the covering in memory; an empty covering gives an empty list
        // rather than null.
        final List<NativeQuad> returnList = new ArrayList<>();
        while (it.hasNext()) {
            returnList.add(it.next());
        }
        return returnList;

    }

    /**
     * @see MapQuadFactory#iterableBoundingBoxToMapQuad(BoundingBox, int)
     */
    @Override
    public Iterable<NativeQuad> iterableBoundingBoxToMapQuad(
            final BoundingBox boundingBox,
            final int level) {
        // Each call returns a separate iterable, so parallel consumers do not share a cursor.
        return new NativeQuadIterable(boundingBox, level);
    }

    /**
     * @see MapQuadFactory#getQuadCountInBoundingBox(BoundingBox, int)
     */
    @Override
    public long getQuadCountInBoundingBox(final BoundingBox boundingBox,
                                          final int level) {
        // Constructed with the same box and level as the covering methods, so the count describes
        // the same tiles without building a list.
        final NativeQuadIterable it = new NativeQuadIterable(boundingBox, level);
        return it.calculateSize();
    }

    /**
     * @see MapQuadFactory#reduceQuads(Collection, int)
     */
    @Override
    public List<NativeQuad> reduceQuads(
            final Collection<NativeQuad> quads, final int minLevel) {
        // Giving the node this factory binds its construction to NativeQuad.
        final MapQuadNode<NativeQuad> node = new MapQuadNode<>(this, quads);
        node.reduceQuads(minLevel);
        // The node is read after reduceQuads, so the returned tiles reflect the minLevel
        // reduction.
        return node.getQuads();
    }

    /**
     * A static nested class, so it holds no reference to INSTANCE, and it is private to this
     * factory's area methods.
     */
    private static class NativeQuadIterable extends MapQuadIterable<NativeQuad> {

        NativeQuadIterable(final BoundingBox boundingBox,
                        final int level) {
            super(boundingBox, level);
        }

        @Override
        public NativeQuad createQuadByXYLevel(final int x, final int y, final int level) {
            // Keeps tiles from iteration consistent with those from getMapQuadByXYLevel.
            return new NativeQuad(x, y, level);
        }

        @Override
        public NativeQuad createQuadByLocation(
                final double latitude,
                final double longitude,
                final int level) {
            // Keeps position-based tiles from iteration consistent with
            // getMapQuadByLocation(double, double, int).
            return new NativeQuad(latitude, longitude, level);
        }
    }

}
