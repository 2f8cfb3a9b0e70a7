/*
 * Enumerates the quads that border a given quad at a chosen zoom level, building each one through
 * the abstract createQuadByXYLevel method. The iterator() method picks one of three paths from the
 * grid maxima the quad reports. If both maxima at the quad's level are zero, it returns an empty
 * iterator. If both levels share an X maximum below 2, it lists every quad of the level except the
 * quad itself. Otherwise it builds a one-quad-wide frame around the quad's area at the neighbor
 * level, from two rows and two columns. Columns wrap across the X edge, and rows outside the Y
 * range are dropped.
 */
package com.here.olp.util.quad.common;

import com.here.olp.util.ChainedIterator;
import com.here.olp.util.quad.MapQuad;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An {@link Iterable} yielding the neighbors of a {@link MapQuad} at a given zoom level.
 *
 * @param <T> the type of {@link MapQuad}s contained in the iterable.
 */
public abstract class MapQuadNeighborsIterable<T extends MapQuad> implements Iterable<T> {

    private int neighborsLevel;
    private T quad;

    public MapQuadNeighborsIterable(T quad, int neighborsLevel) {
        this.quad = quad;
        this.neighborsLevel = neighborsLevel;
    }

    public abstract T createQuadByXYLevel(int x, int y, int zoomLevel);

    @Override
    public Iterator<T> iterator() {
        int quadZoomLevel = quad.getZoomLevel();
        long quadLevelMaxX = quad.getXMaxValue(quadZoomLevel);
        long quadLevelMaxY = quad.getYMaxValue(quadZoomLevel);
        long quadX = quad.getX();
        long quadY = quad.getY();
        long maxX = quad.getXMaxValue(neighborsLevel);
        long maxY = quad.getYMaxValue(neighborsLevel);

        if (quadLevelMaxX == 0 && quadLevelMaxY == 0) {
            // we are at zoom 0, there are no neighbors, return an empty iterator
            return new ArrayList<T>().iterator();
        } else if (quadLevelMaxX == maxX && quadLevelMaxX < 2) {
            /*
             * This is a trivial case of zoom==neighborsLevel==1.
             */
            List<T> quads = new ArrayList<>();
            // Coordinates run inclusively from 0 to each maximum, so with both maxima 1 this
            // builds the four quads (0,0), (0,1), (1,0) and (1,1).
            for (int i = 0; i <= quadLevelMaxX; i++) {
                for (int j = 0; j <= quadLevelMaxY; j++) {
                    quads.add(createQuadByXYLevel(i, j, quadZoomLevel));
                }
            }

            // List.remove(Object) matches by equals, so the source quad is dropped only if
            // createQuadByXYLevel returns an instance equal to it.
            quads.remove(quad);
            return quads.iterator();
        } else {
            /*
             * Walk the frame of quads surrounding the quad's area at the neighbors level,
             * wrapping around horizontally.
             */
            int dLevel = neighborsLevel - quadZoomLevel;
            // The quad covers columns quadX<<dLevel through ((quadX+1)<<dLevel)-1 at the neighbor
            // level, and the frame reaches one beyond each side. For quadX=2, quadY=1, dLevel=1
            // this gives minX=3, maxX=6, minY=1, maxY=4, so the inner block of x 4..5 by y 2..3 is
            // the quad itself.
            long neighborMinX = (quadX << dLevel) - 1;
            long neighborMinY = (quadY << dLevel) - 1;
            long neighborMaxX = ((quadX + 1) << dLevel);
            long neighborMaxY = ((quadY + 1) << dLevel);

            long x1;
            // A left column at -1 wraps to the last column of the neighbor level.
            if (neighborMinX < 0) {
                x1 = maxX;
            } else {
                x1 = neighborMinX;
            }

            long x2;
            // A right column past the edge wraps to column 0.
            if (neighborMaxX > maxX) {
                x2 = 0;
            } else {
                x2 = neighborMaxX;
            }

            final List<Iterator<T>> frameSides = new ArrayList<>();
            // Rows are not wrapped vertically: a top or bottom row outside 0..maxY is skipped, but
            // both columns are still added.
            if (neighborMinY >= 0) {
                frameSides.add(new HorizontalIterator(neighborMinX, neighborMaxX, maxX, neighborMinY));
            }
            if (neighborMaxY <= maxY) {
                frameSides.add(new HorizontalIterator(neighborMinX, neighborMaxX, maxX, neighborMaxY));
            }
            frameSides.add(new VerticalIterator(neighborMinY, neighborMaxY, x1));
            frameSides.add(new VerticalIterator(neighborMinY, neighborMaxY, x2));

            return new ChainedIterator<T>(frameSides);
        }
    }

    private class VerticalIterator implements Iterator<T> {
        private long currentY;
        private long maxY;
        private long x;

        public VerticalIterator(long minY, long maxY, long x) {
            this.x = x;
            this.maxY = maxY;
            // Rows span the full frame width, corners included, so the column starts one past minY
            // and stops before maxY; in the example above it yields y=2 and y=3 only.
            this.currentY = minY + 1;
        }

        @Override
        public String toString() {
            return "VerticalIterator{" + "x=" + x +
                    ", maxY=" + maxY +
                    ", currentY=" + currentY +
                    '}';
        }

        @Override
        public boolean hasNext() {
            return currentY < maxY;
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException("No quads remaining");
            }
            // The factory takes ints while coordinates are longs; with assertions enabled these
            // check that the casts keep the values.
            assert x <= Integer.MAX_VALUE : toString();
            assert currentY <= Integer.MAX_VALUE : toString();
            final T neighbor =
                    createQuadByXYLevel((int) x, (int) currentY, neighborsLevel);
            currentY++;
            return neighbor;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException(getClass() + " is a readonly collection.");
        }
    }

    private class HorizontalIterator implements Iterator<T> {
        private long currentX;
        private long maxX;
        private long maxPossibleX;
        private long y;

        public HorizontalIterator(long minX, long maxX, long maxPossibleX, long y) {
            this.currentX = minX;
            this.maxX = maxX;
            this.maxPossibleX = maxPossibleX;
            this.y = y;
        }

        @Override
        public String toString() {
            return "HorizontalIterator{" +
                    "maxX=" + maxX +
                    ", maxPossibleX=" + maxPossibleX +
                    ", currentX=" + currentX +
                    ", y=" + y +
                    '}';
        }

        @Override
        public boolean hasNext() {
            return currentX <= maxX;
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException("No quads remaining");
            }
            // floorMod folds both ends into 0..maxPossibleX; with maxPossibleX=7, x=-1 becomes 7
            // and x=8 becomes 0.
            final long position = Math.floorMod(currentX, (maxPossibleX + 1));
            assert position <= Integer.MAX_VALUE : toString();
            assert y <= Integer.MAX_VALUE : toString();
            final T neighbor =
                    createQuadByXYLevel((int) position, (int) y, neighborsLevel);
            currentX++;
            return neighbor;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException(getClass() + " is a readonly collection.");
        }
    }
}
