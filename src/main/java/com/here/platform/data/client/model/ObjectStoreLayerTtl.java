package com.here.platform.data.client.model;

import org.slf4j.LoggerFactory;

/** Possible TTL values for ObjectStore layers. */
public enum ObjectStoreLayerTtl {
    OneDay("1.days"),
    ThreeDays("3.days"),
    SevenDays("7.days"),
    FifteenDays("15.days"),
    OneMonth("1.month"),
    TwoMonths("2.months"),
    ThreeMonths("3.months"),
    FourMonths("4.months"),
    SixMonths("6.months"),
    OneYear("1.year"),
    /**
     * Values are compared as whole strings, so 1.5.years needs no numeric parsing despite its two
     * dots.
     */
    OneAndHalfYears("1.5.years"),
    TwoYears("2.years"),
    ThreeYears("3.years"),
    FiveYears("5.years"),
    Unlimited("unlimited");

    private final String name;

    ObjectStoreLayerTtl(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Returns ObjectStoreLayerTtl by name. Compares case-insensitively. Returns
     * ObjectStoreLayerTtl.Unlimited when no such TTL found.
     *
     * @param name the string, possibly {@code null}, to be converted to a TTL.
     * @return ObjectStoreLayerTtl object or ObjectStoreLayerTtl.Unlimited if name parameter is
     *     {@code null}.
     */
    public static ObjectStoreLayerTtl valueOfIgnoreCase(String name) {
        // Null or unknown names, such as 2.days, return Unlimited after a warning. Ttl falls back
        // to SevenDays instead.
        if (name != null) {
            for (ObjectStoreLayerTtl it : ObjectStoreLayerTtl.values()) {
                if (it.toString().equalsIgnoreCase(name)) {
                    return it;
                }
            }
        }
        LoggerFactory.getLogger(ObjectStoreLayerTtl.class)
                .warn("Unsupported ttl enum: " + name + " for objectstore layer received");
        return Unlimited;
    }
}
