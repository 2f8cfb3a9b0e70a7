/*
 * Builds HereQuad tiles for callers that work through the generic MapQuadFactory interface, using
 * one enum constant with no fields, so every result depends only on the arguments. The single-tile
 * methods pass their arguments straight to a HereQuad constructor. The bounding-box methods all go
 * through a private MapQuadIterable subclass that supplies HereQuad construction, and the list
 * form just drains that iterable. Reduction hands the tiles and this factory to a MapQuadNode,
 * which does the merging.
 */
package com.here.olp.util.quad.factory;

import com.here.olp.util.geo.BoundingBox;
import com.here.olp.util.geo.GeoCoordinate;
import com.here.olp.util.quad.HereQuad;
import com.here.olp.util.quad.common.MapQuadIterable;
import com.here.olp.util.quad.common.MapQuadNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * HereQuad factory to create HereQuad instances using different methods.
 *
 */
public enum HereQuadFactory implements MapQuadFactory<HereQuad> {

    /**
     * Singleton instance.
     */
    INSTANCE;

    /**
     * @see MapQuadFactory#getMapQuadByLongKey(long)
     */
    @Override
    public HereQuad getMapQuadByLongKey(final long key) {
        // No checks happen here; whatever validation a key gets is done by the HereQuad
        // constructor.
        return new HereQuad(key);
    }

    /**
     * @see MapQuadFactory#getMapQuadByQuadKey(String)
     */
    @Override
    public HereQuad getMapQuadByQuadKey(final String key) {
        return new HereQuad(key);
    }

    /**
     * @see MapQuadFactory#getMapQuadByXYLevel(int, int, int)
     */
    @Override
    public HereQuad getMapQuadByXYLevel(final int x, final int y, final int level) {
        return new HereQuad(x, y, level);
    }

    /**
     * @see MapQuadFactory#getMapQuadByLocation(double, double, int)
     */
    @Override
    public HereQuad getMapQuadByLocation(final double latitude, final double longitude,
            final int level) {
        return new HereQuad(latitude, longitude, level);
    }

    /**
     * @see MapQuadFactory#getMapQuadByLocation(GeoCoordinate, int)
     */
    @Override
    public HereQuad getMapQuadByLocation(final GeoCoordinate location,
            final int level) {
        return new HereQuad(location, level);
    }

    /**
     * @see MapQuadFactory#boundingBoxToMapQuad(BoundingBox, int)
     */
    @Override
    public List<HereQuad> boundingBoxToMapQuad(final BoundingBox boundingBox,
            final int level) {
        // A new iterable is built on each call, so repeated calls never share iteration state.
        final Iterator<HereQuad> it = this
                .iterableBoundingBoxToMapQuad(boundingBox, level).iterator();

        // Tiles are added in the order the iterator yields them; a box that yields nothing gives
        // an empty list, not null.
        final List<HereQuad> returnList = new ArrayList<>();
        while (it.hasNext()) {
            returnList.add(it.next());
        }
        return returnList;

    }

    /**
     * @see MapQuadFactory#iterableBoundingBoxToMapQuad(BoundingBox, int)
     */
    @Override
    public Iterable<HereQuad> iterableBoundingBoxToMapQuad(
            final BoundingBox boundingBox,
            final int level) {
        // Returns the HereQuad-specific subclass so the inherited iteration produces HereQuad
        // objects.
        return new HereQuadIterable(boundingBox, level);
    }

    /**
     * @see MapQuadFactory#getQuadCountInBoundingBox(BoundingBox, int)
     */
    @Override
    public long getQuadCountInBoundingBox(final BoundingBox boundingBox,
            final int level) {
        // The tiles are not walked here; the count is what calculateSize reports for the same box
        // and level that boundingBoxToMapQuad would iterate.
        final HereQuadIterable it = new HereQuadIterable(boundingBox, level);
        return it.calculateSize();
    }

    /**
     * @see MapQuadFactory#reduceQuads(Collection, int)
     */
    @Override
    public List<HereQuad> reduceQuads(
            final Collection<HereQuad> quads, final int minLevel) {
        // This factory is passed as the node's MapQuadFactory<HereQuad>, which ties the node to
        // HereQuad construction.
        final MapQuadNode<HereQuad> node = new MapQuadNode<>(this, quads);
        node.reduceQuads(minLevel);
        // The list is read only after reduceQuads has run, so it reflects the minLevel reduction.
        return node.getQuads();
    }

    /**
     * Private and static, it keeps no reference to the enum constant and is reachable only through
     * this factory's bounding-box methods.
     */
    private static class HereQuadIterable extends MapQuadIterable<HereQuad> {

        HereQuadIterable(final BoundingBox boundingBox,
                final int level) {
            super(boundingBox, level);
        }

        /**
         * This override makes the inherited iteration turn tile coordinates into HereQuad
         * instances.
         */
        @Override
        public HereQuad createQuadByXYLevel(final int x, final int y, final int level) {
            return new HereQuad(x, y, level);
        }

        /**
         * The same hook for geographic positions, matching getMapQuadByLocation(double, double,
         * int) on the factory.
         */
        @Override
        public HereQuad createQuadByLocation(
                final double latitude,
                final double longitude,
                final int level) {
            return new HereQuad(latitude, longitude, level);
        }
    }

}
