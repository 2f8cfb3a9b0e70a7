package com.here.olp.util.quad.factory;

import com.here.olp.util.geo.BoundingBox;
import com.here.olp.util.geo.GeoCoordinate;
import com.here.olp.util.quad.MapQuad;

import java.util.Collection;
import java.util.List;

/**
 * Interface to define the map quad factory methods.
 */
public interface MapQuadFactory<T extends MapQuad> {

    /**
     * Creates the MapQuad instance using the quad key identifier.
     *
     * @param hereQuadKey the quad key identifier which is used to create the MapQuad instance.
     * @return MapQuad instance created from the key
     */
    T getMapQuadByLongKey(long hereQuadKey);

    /**
     * Creates the MapQuad instance using the quad key identifier.
     *
     * @param strHereQuadKey the quad key identifier which is used to create the MapQuad instance.
     * @return MapQuad instance created from the string key
     */
    T getMapQuadByQuadKey(String strHereQuadKey);

    /**
     * Creates the MapQuad instance using given MapQuad tile coordinates.
     *
     * @param x     the x coordinate of the MapQuad tile. (Should be within the correct
     *              boundaries).
     * @param y     the y coordinate of the MapQuad tile. (Should be within the correct
     *              boundaries).
     * @param level The level of the MapQuad.
     * @return MapQuad instance created using given map quad tile coordinates.
     */
    T getMapQuadByXYLevel(int x, int y, int level);

    /**
     * Creates the MapQuad instance using the geo coordinate of the quad.
     *
     * @param latitude  the latitude of the geo location.
     * @param longitude the longitude of the geo location.
     * @param level     the level of the MapQuad instance.
     * @return MapQuad instance created using given coordinates.
     */
    T getMapQuadByLocation(double latitude, double longitude, int level);

    /**
     * Creates the MapQuad instance using the geo-coordinate of the quad.
     *
     * @param geoCoordinate the geo coordinates that the quad will contain.
     * @param level the level of the MapQuad instance.
     * @return MapQuad instance created at given geo coordinate
     */
    T getMapQuadByLocation(GeoCoordinate geoCoordinate, int level);

    /**
     * Creates the collection of MapQuad instances using bounding box and level of the
     * quads that will cover the area of bounding box.
     *
     * @param boundingBox The bounding box to be converted to MapQuad set.
     * @param level       The level of the MapQuad tiles to cover the bounding box.
     * @return list of MapQuad instances covering the bounding box area
     */
    List<T> boundingBoxToMapQuad(BoundingBox boundingBox, int level);

    /**
     * Creates the collection of MapQuad instances using bounding box and level of the quads that
     * will cover the area of bounding box.
     *
     * @param boundingBox The bounding box to be converted to MapQuad set.
     * @param level       The level of the MapQuad tiles to cover the bounding box.
     * @return the iterable that iterates over MapQuad tiles in the bounding
     *     box.
     */
    Iterable<T> iterableBoundingBoxToMapQuad(BoundingBox boundingBox, int level);

    /**
     * Calculates the total MapQuad tile count can be contained in the bounding box.
     *
     * @param boundingBox The bounding box area to fill with MapQuad tiles.
     * @param level       The level of the quads to place on the map.
     * @return total MapQuad tile count that can be contained in the bounding box as long
     */
    long getQuadCountInBoundingBox(BoundingBox boundingBox, int level);

    /**
     * Reduces the given MapQuad tile list to the tiles in upper levels. If there are MapQuad tiles
     * in the list from multiple levels or representing different areas on map, the algorithm creates
     * the tile names from the up most parent that can represent if all of its children tiles are in
     * the list.
     *
     * @param minLevel The level to minimize the count of final MapQuad tiles list.
     * @param quadTiles the MapQuad tiles list.
     * @return reduced MapQuad tile list
     */
    List<T> reduceQuads(final Collection<T> quadTiles, final int minLevel);
}
