package com.here.olp.util.geo;

import java.io.Serializable;

/**
 * Represents a geographical coordinate.
 * 
 */
public class GeoCoordinate implements Serializable {

    /** The serial version UID */
    private static final long serialVersionUID = 498408878721586048L;

    /**
     * The latitude of the given point.
     */
    private double latitude;

    /**
     * The longitude of the given point.
     */
    private double longitude;

    /**
     * The elevation of the given point.
     */
    private double elevation = 0;

    /**
     * Constructs an empty geographical coordinate.
     */
    public GeoCoordinate() {
        // No check is needed since 0, 0 is in range. Elevation keeps its 0 default.
        this.latitude = 0;
        this.longitude = 0;
    }

    /**
     * Constructs a geographical coordinate with the given latitude and longitude
     * 
     * @param latitude
     *            The latitude of the point.
     * @param longitude
     *            The longitude of the point.
     */
    public GeoCoordinate(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // The check runs after assignment. A failing value throws IllegalArgumentException, so the
        // object never reaches the caller.
        isPointValid(getLatitude(), getLongitude());
    }

    /**
     * Constructs a geographical coordinate from the values of the given builder.
     * 
     * @param builder
     *            The builder holding latitude, longitude and elevation.
     */
    private GeoCoordinate(final Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.elevation = builder.elevation;
        // The range check repeats here for every builder, including ones whose latitude or
        // longitude was never set and so is 0. Elevation is never checked.
        isPointValid(getLatitude(), getLongitude());
    }

    /**
     * Checks whether or not a given point is valid.
     * 
     * @param latitudeInDegrees
     *            The latitude of the point.
     * @param longitudeInDegrees
     *            The longitude of the point.
     */
    public static void isPointValid(final double latitudeInDegrees, final double longitudeInDegrees) {
        // Latitude is checked first, so when both values are out of range the message names only
        // the latitude.
        if (!isLatitudeValid(latitudeInDegrees)) {
            throw new IllegalArgumentException("Illegal latitude value: " + latitudeInDegrees);
        }
        if (!isLongitudeValid(longitudeInDegrees)) {
            throw new IllegalArgumentException("Illegal longitude value: " + longitudeInDegrees);
        }
    }

    /**
     * Checks whether a given longitude value is valid.
     * 
     * @param longitudeInDegrees The longitude to check.
     * @return {@code true} if {@code longitudeInDegrees} is valid; {@code false} otherwise.
     */
    private static boolean isLongitudeValid(final double longitudeInDegrees) {
        // Bounds are inclusive. NaN fails both comparisons and is rejected.
        return ((longitudeInDegrees >= -180.0) && (longitudeInDegrees <= 180.0));
    }

    /**
     * Checks whether a given latitude value is valid.
     * 
     * @param latitudeInDegrees The latitude to check.
     * @return {@code true} if {@code latitudeInDegrees} is valid; {@code false} otherwise.
     */
    private static boolean isLatitudeValid(final double latitudeInDegrees) {
        return ((latitudeInDegrees >= -90.0) && (latitudeInDegrees <= 90.0));
    }

    /**
     * Returns latitude.
     * 
     * @return latitude
     */
    public double getLatitude() {
        return this.latitude;
    }

    /**
     * Sets latitude. Latitude must be a number range of -90 to 90.
     * 
     * @param latitude
     *            The latitude value.
     */
    public void setLatitude(final double latitude) {
        // The check runs before assigning, so a failed call leaves the previous latitude in place.
        if (!isLatitudeValid(latitude)) {
            throw new IllegalArgumentException(String.format("The latitude %f is out of range.", latitude));
        }
        this.latitude = latitude;
    }

    /**
     * Returns longitude.
     * 
     * @return longitude
     */
    public double getLongitude() {
        return this.longitude;
    }

    /**
     * Sets longitude. Longitude must be a number range of -180 to 180.
     * 
     * @param longitude
     *            The longitude value.
     */
    public void setLongitude(final double longitude) {
        // The check runs before assigning, so a failed call leaves the previous longitude in
        // place.
        if (!isLongitudeValid(longitude)) {
            throw new IllegalArgumentException(String.format("The longitude %f is out of range.", longitude));
        }
        this.longitude = longitude;
    }

    /**
     * Returns elevation.
     * 
     * @return elevation
     */
    public double getElevation() {
        return this.elevation;
    }

    /**
     * Sets elevation.
     * 
     * @param elevation
     *            The elevation value.
     */
    public void setElevation(final double elevation) {
        this.elevation = elevation;
    }

    /**
     * Builder class for {@link GeoCoordinate}
     * 
     */
    public static class Builder {
        /**
         * The latitude of the given point.
         */
        private double latitude;

        /**
         * The longitude of the given point.
         */
        private double longitude;

        /**
         * The altitude of the given point.
         */
        private double elevation = 0;

        /**
         * Sets latitude. Latitude must be a number range of -90 to 90
         * 
         * @param latitude
         *            The latitude of the point.
         * @return the builder with already set latitude
         */
        public Builder latitude(final double latitude) {
            // Each call is checked, so an invalid latitude throws before build. If this setter is
            // never called, the latitude stays 0.
            if (isLatitudeValid(latitude)) {
                this.latitude = latitude;
            } else {
                throw new IllegalArgumentException("Illegal latitude value: " + latitude);
            }
            return this;
        }

        /**
         * Sets longitude. Longitude must be a number range of -180 to 180.
         * 
         * @param longitude
         *            The longitude of the point.
         * @return the builder with already set longitude
         */
        public Builder longitude(final double longitude) {
            // Each call is checked, so an invalid longitude throws before build. If this setter is
            // never called, the longitude stays 0.
            if (isLongitudeValid(longitude)) {
                this.longitude = longitude;
            } else {
                throw new IllegalArgumentException("Illegal longitude value: " + longitude);
            }
            return this;
        }

        /**
         * The altitude of the given point.
         * 
         * @param elevation
         *            The altitude of the point.
         * @return the builder with already set altitude of the point.
         */
        public Builder elevation(final double elevation) {
            // Elevation has no range rule and any double is accepted.
            this.elevation = elevation;
            return this;
        }

        /**
         * Performs the creation of the final {@link GeoCoordinate} with already set values of all {@link GeoCoordinate}
         * fields.
         * 
         * @return the new {@link GeoCoordinate} with set {@link GeoCoordinate} fields.
         */
        public GeoCoordinate build() {
            return new GeoCoordinate(this);
        }
    }

    @Override
    public String toString() {
        return "{ latitude : " + this.latitude + ", longitude : " + this.longitude + ", elevation : "
                + this.elevation + " }";
    }

    public String prettyString() {
        return String.format("GeoCoordinate Info \n---------------------------\n| Latitude.      %s\n"
                + "| Longitude.      %s\n" + "| Elevation.     %s\n" + "---------------------------\n", this.latitude,
                this.longitude, this.elevation);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so a subclass instance never equals a GeoCoordinate.
        if (o == null || getClass() != o.getClass()) return false;

        GeoCoordinate that = (GeoCoordinate)o;

        // Elevation takes part in equality, so points with the same latitude and longitude but
        // different elevations are not equal. Double.compare makes NaN equal itself and 0.0 differ
        // from -0.0.
        if (Double.compare(that.elevation, elevation) != 0) return false;
        if (Double.compare(that.latitude, latitude) != 0) return false;
        if (Double.compare(that.longitude, longitude) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Zero and negative zero both hash to 0. This stays consistent with equals, which tells
        // them apart, because unequal objects may share a hash.
        temp = latitude != 0.0d ? Double.doubleToLongBits(latitude) : 0L;
        result = (int)(temp ^ (temp >>> 32));
        temp = longitude != 0.0d ? Double.doubleToLongBits(longitude) : 0L;
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        temp = elevation != 0.0d ? Double.doubleToLongBits(elevation) : 0L;
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        return result;
    }
}
