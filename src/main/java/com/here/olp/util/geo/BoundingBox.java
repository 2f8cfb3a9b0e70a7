package com.here.olp.util.geo;

import java.io.Serializable;

/**
 * Represents a rectangular area over the Earth's surface, delimited by parallels (north and south) and meridians (east
 * and west).
 * 
 */
public class BoundingBox implements Serializable {

    /** The serial version UID */
    private static final long serialVersionUID = -8144678628084448781L;

    /**
     * The highest latitude of the rectangle.
     */
    private double north;

    /**
     * The lowest latitude of the rectangle.
     */
    private double south;

    /**
     * The highest longitude of the rectangle.
     */
    private double east;

    /**
     * The lowest longitude of the rectangle.
     */
    private double west;

    /**
     * Constructs an empty bounding box.
     */
    public BoundingBox() {}

    /**
     * Constructs a bounding box with the most north latitude limit, the most south latitude limit, the most east
     * longitude limit and the most west longitude limit.
     * 
     * @param north The most north latitude limit.
     * @param south The most south latitude limit.
     * @param east The most east longitude limit.
     * @param west The most west longitude limit.
     */
    public BoundingBox(final double north, final double south, final double east, final double west) {
        // Fields are assigned before isValid because it reads them through the getters. An
        // out-of-range box throws IllegalArgumentException from the constructor.
        this.north = north;
        this.south = south;
        this.east = east;
        this.west = west;

        isValid(this);
    }

    /**
     * Builder values are only checked here, at build time. Builder fields that were never set stay
     * 0.
     */
    private BoundingBox(final Builder builder) {
        this.north = builder.north;
        this.south = builder.south;
        this.east = builder.east;
        this.west = builder.west;

        isValid(this);
    }

    /**
     * Checks whether the bounding box crosses the date line, i.e. its west limit lies east of its east limit.
     * 
     * @return {@code true} if the west limit is greater than the east limit, otherwise {@code false}.
     */
    public boolean isAcrossDateLine() {
        // Equal west and east does not count as crossing; such a box covers a single meridian.
        return this.west > this.east;
    }

    /**
     * Returns the coordinate of the most north latitude limit.
     * 
     * @return The most north latitude limit.
     */
    public double getNorth() {
        return this.north;
    }

    /**
     * Sets the most north latitude limit.
     * 
     * @param north The most north latitude limit.
     */
    public void setNorth(final double north) {
        // Setters assign without calling isValid, so the range rules are enforced only at
        // construction and in copy.
        this.north = north;
    }

    /**
     * Returns the coordinate of the most south latitude limit.
     * 
     * @return The most south latitude limit.
     */
    public double getSouth() {
        return this.south;
    }

    /**
     * Sets the most south latitude limit.
     * 
     * @param south The most south latitude limit.
     */
    public void setSouth(final double south) {
        this.south = south;
    }

    /**
     * Returns the coordinate of the most east longitude limit.
     * 
     * @return The most east longitude limit.
     */
    public double getEast() {
        return this.east;
    }

    /**
     * Sets the most east longitude limit.
     * 
     * @param east The most east longitude limit.
     */
    public void setEast(final double east) {
        this.east = east;
    }

    /**
     * Returns the coordinate of the most west longitude limit.
     * 
     * @return The most west longitude limit.
     */
    public double getWest() {
        return this.west;
    }

    /**
     * Sets the most west longitude limit.
     * 
     * @param west The most west longitude limit.
     */
    public void setWest(final double west) {
        this.west = west;
    }

    /**
     * Checks whether this bounding box intersects the bounding box received as a parameter or it contains at least a
     * common point.
     * 
     * @param boundingBox The Bounding box to be checked for intersection
     * @return {@code true} if this bounding box intersects with the received bounding box or it contains at least a
     *         common point; {@code false} otherwise.
     */
    public boolean intersects(final BoundingBox boundingBox) {
        // The comparisons are non-strict, so boxes that share only an edge latitude still count as
        // intersecting.
        final boolean intersectsLat = !(this.south > boundingBox.north) && !(this.north < boundingBox.south);
        // This shifts offsets from this.west into [0, 360). Inputs lie in [-180, 180], so adding
        // 360 keeps the dividend non-negative and Java's % never returns a negative. The first
        // test asks whether the other box's west edge falls within this box's span. The second
        // asks whether this box's west edge falls within the other's. Example: this west 170, east
        // -170, other west 175 gives (360+175-170)%360 = 5 <= (360-170-170)%360 = 20, so they
        // intersect. A full-world box with west -180 and east 180 has span (360+180+180)%360 = 0,
        // so it is special-cased.
        final boolean intersectsLong = (360D + boundingBox.west - this.west) % 360D <= (360D + this.east - this.west)
                % 360 || (360D + boundingBox.east - this.west) % 360D <= (360D + boundingBox.west - this.west) % 360D
                || (this.west == -180D && this.east == 180D);

        return intersectsLat && intersectsLong;
    }

    /**
     * Checks whether this bounding box contains the given point.
     * 
     * @param geoCoordinate The point to be tested.
     * @return {@code true} if the point is within this bounding box; otherwise, {@code false}.
     */
    public boolean contains(final GeoCoordinate geoCoordinate) {
        // The limits are inclusive on all four sides.
        final boolean containsLat = geoCoordinate.getLatitude() >= this.south && geoCoordinate.getLatitude() <= this.north;
        final boolean containsLong;

        // Across the date line the box covers two longitude ranges, so either side is enough.
        // Example: west 170, east -170 contains 175 and -175 but not 0.
        if (isAcrossDateLine()) {
            containsLong = geoCoordinate.getLongitude() >= this.west || geoCoordinate.getLongitude() <= this.east;
        } else {
            containsLong = geoCoordinate.getLongitude() >= this.west && geoCoordinate.getLongitude() <= this.east;
        }

        return containsLat && containsLong;
    }

    /**
     * Builder class for {@link BoundingBox}
     * 
     */
    public static class Builder {
        /**
         * The highest latitude of the rectangle.
         */
        private double north;

        /**
         * The lowest latitude of the rectangle.
         */
        private double south;

        /**
         * The highest longitude of the rectangle.
         */
        private double east;

        /**
         * The lowest longitude of the rectangle.
         */
        private double west;

        /**
         * Constructs an empty builder.
         */
        public Builder() {
            super();
        }

        /**
         * Constructs a builder of the bounding box with specified values.
         * 
         * @param north The most north latitude limit of the bounding box.
         * @param south The most south latitude limit of the bounding box.
         * @param east The most east longitude limit of the bounding box.
         * @param west The most west longitude limit of the bounding box.
         */
        public Builder(final double north, final double south, final double east, final double west) {
            this.north = north;
            this.south = south;
            this.east = east;
            this.west = west;
        }

        /**
         * Sets the most north latitude limit of the bounding box.
         * 
         * @param north The most north latitude limit of the bounding box.
         * @return the builder with already set most north latitude limit of the bounding box.
         */
        public Builder north(final double north) {
            this.north = north;
            return this;
        }

        /**
         * Sets the most south latitude limit of the bounding box.
         * 
         * @param south The most south latitude limit of the bounding box.
         * @return the builder with already set most south latitude limit of the bounding box.
         */
        public Builder south(final double south) {
            this.south = south;
            return this;
        }

        /**
         * Sets the most east longitude limit of the bounding box.
         * 
         * @param east The most east longitude limit of the bounding box.
         * @return the builder with already set most east longitude limit of the bounding box.
         */
        public Builder east(final double east) {
            this.east = east;
            return this;
        }

        /**
         * Sets the most west longitude limit of the bounding box.
         * 
         * @param west The most west longitude limit of the bounding box.
         * @return the builder with already set most west longitude limit of the bounding box.
         */
        public Builder west(final double west) {
            this.west = west;
            return this;
        }

        /**
         * Performs the creation of the final {@link BoundingBox} with already set values of all {@link BoundingBox}
         * fields.
         * 
         * @return the new {@link BoundingBox} with set {@link BoundingBox} fields.
         */
        public BoundingBox build() {
            return new BoundingBox(this);
        }

    }

    @Override
    public String toString() {
        // isValid uses this in its error messages, so it must not call isValid itself.
        return "{ north : " + this.north + ", south : " + this.south + ", east : " + this.east + ", west : "
                + this.west + " }";
    }

    public String prettyString() {
        return String.format("BoundingBox Info \n---------------------------\n| North Lat.      %s\n"
                + "| South Lat.      %s\n" + "| East Lon.       %s\n" + "| West Lon.       %s\n"
                + "---------------------------\n", this.north, this.south, this.east, this.west);
    }

    /**
     * Method to check if the BoundingBox object conforms to the Limits defined
     * 
     * @param bbox The bounding box to check.
     */
    public static void isValid(final BoundingBox bbox) {
        String errStr;

        // Latitudes must lie in [-90, 90] and longitudes in [-180, 180], both inclusive. West
        // greater than east is allowed because that encodes a box across the date line.
        if (bbox.getNorth() < -90.0 || bbox.getNorth() > 90.0) {
            errStr = "North latitudes should conform to the MIN and MAX Limits. BoundingBox was " + bbox.toString();
            throw new IllegalArgumentException(errStr);
        }

        if (bbox.getSouth() < -90.0 || bbox.getSouth() > 90.0) {
            errStr = "South latitudes should conform to the MIN and MAX Limits. BoundingBox was " + bbox.toString();
            throw new IllegalArgumentException(errStr);
        }

        if (bbox.getEast() < -180.0 || bbox.getEast() > 180.0) {
            errStr = "East longitudes should conform to the MIN and MAX Limits. BoundingBox was " + bbox.toString();
            throw new IllegalArgumentException(errStr);
        }

        if (bbox.getWest() < -180.0 || bbox.getWest() > 180.0) {
            errStr = "West longitudes should conform to the MIN and MAX Limits. BoundingBox was " + bbox.toString();
            throw new IllegalArgumentException(errStr);
        }

        // Only the North>=South relation is validated between the limits.
        if (bbox.getNorth() < bbox.getSouth()) {
            errStr = "Only North>=South is supported. BoundingBox =" + bbox.toString();
            throw new IllegalArgumentException(errStr);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so a subclass instance never equals a BoundingBox.
        if (o == null || getClass() != o.getClass()) return false;

        BoundingBox that = (BoundingBox)o;

        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
        if (Double.compare(that.east, east) != 0) return false;
        if (Double.compare(that.north, north) != 0) return false;
        if (Double.compare(that.south, south) != 0) return false;
        if (Double.compare(that.west, west) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Zero and negative zero both hash to 0. This stays consistent with equals, which tells
        // them apart, because unequal objects may share a hash.
        temp = north != 0.0d ? Double.doubleToLongBits(north) : 0L;
        result = (int)(temp ^ (temp >>> 32));
        temp = south != 0.0d ? Double.doubleToLongBits(south) : 0L;
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        temp = east != 0.0d ? Double.doubleToLongBits(east) : 0L;
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        temp = west != 0.0d ? Double.doubleToLongBits(west) : 0L;
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        return result;
    }

    public BoundingBox copy() {
        // This goes through the validating constructor, so a box whose setters left a limit out of
        // range throws here instead of being copied.
        return new BoundingBox(this.north, this.south, this.east, this.west);
    }
}
