package com.here.platform.data.client.model;

import org.slf4j.LoggerFactory;

/** Possible TTL values for index layers. */
public enum Ttl {
    /**
     * The shortest option here is 7.days. Shorter values accepted by ObjectStoreLayerTtl, such as
     * 1.days, are not listed.
     */
    SevenDays("7.days"),
    FifteenDays("15.days"),
    OneMonth("1.month"),
    TwoMonths("2.months"),
    ThreeMonths("3.months"),
    FourMonths("4.months"),
    SixMonths("6.months"),
    OneYear("1.year"),
    OneAndHalfYears("1.5.years"),
    TwoYears("2.years"),
    Unlimited("unlimited");

    private final String name;

    Ttl(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Returns Ttl by name. Compares case-insensitively. Returns Ttl.SevenDays when no such TTL
     * found.
     *
     * @param name the string, possibly {@code null}, to be converted to a TTL.
     * @return Ttl object or Ttl.SevenDays if name is {@code null} or does not exist
     */
    public static Ttl valueOfIgnoreCase(String name) {
        // Null or unknown names fall back to SevenDays rather than Unlimited, after logging a
        // warning.
        if (name != null) {
            for (Ttl it : Ttl.values()) {
                if (it.toString().equalsIgnoreCase(name)) {
                    return it;
                }
            }
        }
        LoggerFactory.getLogger(IndexType.class)
                .warn("Unsupported ttl enum: " + name + " for index layer received");
        return SevenDays;
    }
}
