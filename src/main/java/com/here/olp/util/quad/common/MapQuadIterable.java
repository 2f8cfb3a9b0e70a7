/*
 * Enumerates every quad at one zoom level that covers a bounding box, row by row from the lowest Y
 * to the highest, with X running from its minimum to its maximum within each row. Subclasses
 * supply two factories: one builds a quad from a location and is used to turn box corners into
 * tile ranges, the other builds each quad from X, Y and level. A box across the date line at a
 * non-zero level becomes a single column, a full-width band, or a west and an east part, each
 * walked by its own iterator and chained when there are two. calculateSize multiplies the range
 * sizes without building any quads.
 */
package com.here.olp.util.quad.common;

import com.here.olp.util.ChainedIterator;
import com.here.olp.util.geo.BoundingBox;
import com.here.olp.util.quad.MapQuad;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterable over all quads of a zoom level that cover a bounding box.
 */
public abstract class MapQuadIterable<T extends MapQuad> implements Iterable<T> {
    /**
     * A box edge lying exactly on a tile border is moved inward by this amount so the tile beyond
     * that border is not included.
     */
    private static final double EPSILON = 0.000000001;
    private BoundingBox boundingBox;
    private int zoomLevel;

    public MapQuadIterable(BoundingBox boundingBox, int zoomLevel) {
        this.boundingBox = boundingBox;
        this.zoomLevel = zoomLevel;
    }

    public abstract T createQuadByXYLevel(int x, int y, int zoomLevel);
    public abstract T createQuadByLocation(double latitude, double longitude, int zoomLevel);

    /**
     * Iterators are rebuilt on each call, so the result does not depend on earlier iteration; for
     * a split box the sizes of the two parts are added.
     */
    public long calculateSize() {
        List<MapQuadIterator> iterators = createIterators();
        long size = 0;
        for (MapQuadIterator iter : iterators) {
            size += iter.size();
        }
        return size;
    }

    @Override
    public Iterator<T> iterator() {
        // The copy widens List<MapQuadIterator> to List<Iterator<T>>; createIterators always adds
        // at least one iterator, so get(0) cannot fail.
        List<Iterator<T>> iterators = new ArrayList<>(createIterators());
        if (iterators.size() > 1) {
            return new ChainedIterator<>(iterators);
        } else {
            return iterators.get(0);
        }
    }

    private List<MapQuadIterator> createIterators() {
        List<MapQuadIterator> iterators = new ArrayList<>();

        // Crossing a Date Line == East < West
        if (boundingBox.isAcrossDateLine() && zoomLevel != 0) {
            // A single longitude across the line, such as west 180 and east -180, is walked as the
            // one column at -180.
            if (isVerticalLine(boundingBox)) {
                iterators.add(new MapQuadIterator(new BoundingBox(boundingBox.getNorth(), boundingBox.getSouth(), -180, -180), zoomLevel));
            } else if (isHorizontalBand(boundingBox, zoomLevel)) {
                // When the east edge falls inside the tile that holds the west edge, the box wraps
                // almost all the way round the globe, so the whole longitude range is walked
                // instead of two overlapping parts.
                iterators.add(new MapQuadIterator(new BoundingBox(boundingBox.getNorth(), boundingBox.getSouth(), 180, -180), zoomLevel));
            } else {
                // Otherwise the west part runs from the west edge to 180 and the east part from
                // -180 to the east edge.
                BoundingBox bb1 = new BoundingBox(boundingBox.getNorth(), boundingBox.getSouth(), 180, boundingBox.getWest());
                BoundingBox bb2 = new BoundingBox(boundingBox.getNorth(), boundingBox.getSouth(), boundingBox.getEast(), -180);
                iterators.add(new MapQuadIterator(bb1, zoomLevel));
                iterators.add(new MapQuadIterator(bb2, zoomLevel));
            }
        } else {
            iterators.add(new MapQuadIterator(boundingBox, zoomLevel));
        }
        return iterators;
    }

    // True if 'east' is equal to 'west', or west is 180 and east is -180 (a single longitude).
    private boolean isVerticalLine(BoundingBox boundingBox) {
        return boundingBox.getWest() == boundingBox.getEast() ||
                boundingBox.getWest() == 180 && boundingBox.getEast() == -180;
    }

    private boolean isHorizontalLine(BoundingBox boundingBox) {
        return boundingBox.getSouth() == boundingBox.getNorth();
    }

    /**
     * Only longitudes matter here, so the westmost tile is looked up at latitude 0.
     */
    private boolean isHorizontalBand(BoundingBox boundingBox, int zoomLevel) {
        // Select the west most point of the area. If the area starts at 180 longitude,
        // select a point slightly to the west of it.
        double adjustedWest = (boundingBox.getWest() == 180)
                ? boundingBox.getWest() - EPSILON : boundingBox.getWest();
        BoundingBox westMostQuadBbox = createQuadByLocation(0, adjustedWest, zoomLevel)
                .getBoundingBox();
        return boundingBox.getEast() >= westMostQuadBbox.getWest()
                && boundingBox.getEast() <= westMostQuadBbox.getEast();
    }

    private class MapQuadIterator implements Iterator<T> {
        private int zoomLevel;
        private long currentTileX;
        private long tileXMin;
        private long tileXMax;
        private long currentTileY;
        private long tileYMin;
        private long tileYMax;

        public MapQuadIterator(BoundingBox boundingBox, int zoomLevel) {
            this.zoomLevel = zoomLevel;
            // The NE and SW corners fix the X and Y ranges; the first lookup only checks whether
            // an edge sits exactly on a tile border.
            MapQuad neQuad = createQuadByLocation(boundingBox.getNorth(), boundingBox.getEast(), zoomLevel);
            MapQuad swQuad = createQuadByLocation(boundingBox.getSouth(), boundingBox.getWest(), zoomLevel);

            boolean isVerticalLine = isVerticalLine(boundingBox);
            boolean isHorizontalLine = isHorizontalLine(boundingBox);

            double adjustedEast = boundingBox.getEast();
            double adjustedNorth = boundingBox.getNorth();
            // If the east edge equals the west border of its tile, the box only touches that tile,
            // so the edge moves back one column; a line is skipped because it has no width to
            // shrink.
            if (!isVerticalLine && (neQuad.getBoundingBox().getWest() == boundingBox.getEast()
                                    || boundingBox.getEast() == 180
                                       && neQuad.getBoundingBox().getWest() == -180)) {
                adjustedEast -= EPSILON;
            }
            // The same border test applies to the north edge; a box of zero height keeps its edge
            // so its row is still found.
            if (!isHorizontalLine && neQuad.getBoundingBox().getSouth() == boundingBox.getNorth()) {
                adjustedNorth -= EPSILON;
            }
            neQuad = createQuadByLocation(adjustedNorth, adjustedEast, zoomLevel);
            double adjustedWest = boundingBox.getWest();
            double adjustedSouth = boundingBox.getSouth();
            if (!isVerticalLine && (swQuad.getBoundingBox().getEast() == boundingBox.getWest()
                                    || boundingBox.getWest() == -180
                                       && swQuad.getBoundingBox().getEast() == 180)) {
                adjustedWest += EPSILON;
            }
            if (!isHorizontalLine && swQuad.getBoundingBox().getNorth() == boundingBox.getSouth()) {
                adjustedSouth += EPSILON;
            }
            swQuad = createQuadByLocation(adjustedSouth, adjustedWest, zoomLevel);
            // Min and max keep the ranges correct whichever corner gets the larger index.
            this.tileXMin = Math.min(neQuad.getX(), swQuad.getX());
            this.tileXMax = Math.max(neQuad.getX(), swQuad.getX());
            this.currentTileX = tileXMin;

            this.tileYMin = Math.min(neQuad.getY(), swQuad.getY());
            this.tileYMax = Math.max(neQuad.getY(), swQuad.getY());
            this.currentTileY = tileYMin;
        }

        @Override
        public String toString() {
            return "MapQuadIterator{" +
                    "zoomLevel=" + zoomLevel +
                    ", currentTileX=" + currentTileX +
                    ", tileXMin=" + tileXMin +
                    ", tileXMax=" + tileXMax +
                    ", currentTileY=" + currentTileY +
                    ", tileYMin=" + tileYMin +
                    ", tileYMax=" + tileYMax +
                    '}';
        }

        @Override
        public boolean hasNext() {
            // Only Y is tested because next() resets X at the end of every row; an exhausted
            // iterator has currentTileY at tileYMax + 1.
            return currentTileY <= tileYMax;
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException("No quads remaining");
            }

            // The counters are longs and must fit in an int before the factory call.
            assert (currentTileX <= Integer.MAX_VALUE) : this.toString();
            assert (currentTileY <= Integer.MAX_VALUE) : this.toString();

            T quad = createQuadByXYLevel((int) currentTileX, (int) currentTileY, zoomLevel);

            // increase tile X
            currentTileX++;
            // if limit reached for X than reset X to minimal value
            if (currentTileX > tileXMax) {
                currentTileX = tileXMin;
                // increase tile Y
                currentTileY++;
            }
            return quad;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException(getClass() + " is a readonly collection.");
        }

        private long size() {
            // Both ranges are inclusive, so X 2..3 and Y 5..6 give 2 × 2 = 4 quads.
            final long x = this.tileXMax - this.tileXMin + 1;
            final long y = this.tileYMax - this.tileYMin + 1;
            return x * y;
        }
    }
}
