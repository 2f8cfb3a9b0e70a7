package com.here.olp.util.quad;

import com.here.olp.util.geo.BoundingBox;

import java.io.Serializable;
import java.util.List;

/**
 * Interface for handling map quads.
 * @param <T> Type of the map quad that is implementing this interface.
 */
public interface MapQuad<T extends MapQuad> extends Serializable {

    /**
     * @return the quad key as a string.
     */
    String getQuadKey();

    /**
     * @return long key representing the quad.
     */
    long getLongKey();

    /**
     * @return quad zoomLevel
     */
    int getZoomLevel();

    /**
     * @return quad max zoomLevel
     */
    int getMaxZoomLevel();

    /**
     * @return the x coordinate of this quad on its zoom level.
     */
    int getX();

    /**
     * @return the y coordinate of this quad on its zoom level.
     */
    int getY();

    /**
     * @param zoomLevel to calculate maximum value for.
     * @return the maximum value for coordinate x for given level.
     */
    int getXMaxValue(int zoomLevel);

    /**
     * @param zoomLevel to calculate maximum value for.
     * @return the maximum value for coordinate y for given level.
     */
    int getYMaxValue(int zoomLevel);

    /**
     * @return bounding box of the quad.
     */
    BoundingBox getBoundingBox();

    /**
     * @param ancestorLevel level for which ancestor quad should be calculated.
     * @return the parent quad of this quad for the given level.
     */
    T getAncestor(int ancestorLevel);

    /**
     * @param descendantsLevel is the level for which list of descendants should be calculated.
     * @return the list of the descendants of this quad for the given level.
     */
    List<T> getDescendants(int descendantsLevel);

    /**
     * @param neighborsLevel is the level for which list of neighbors should be calculated.
     * @return the list of the neighbors of this quad for the given level.
     */
    List<T> getNeighbors(int neighborsLevel);

    /**
     * @param neighborsLevel is the level for which list of neighbors should be calculated.
     * @return the iterable of the neighbors of this quad for the given level.
     */
    Iterable<T> getIterableNeighbors(int neighborsLevel);

    /**
     * @param descendantsLevel is the level for which list of descendants should be calculated.
     * @return the iterable of the descendants of this quad for the given level.
     */
    Iterable<T> getIterableDescendants(int descendantsLevel);
}
