/*
 * Names the two data redundancy options and converts between each constant and its hyphenated text
 * form, which toString returns.
 */
package com.here.platform.data.client.model;

import java.util.NoSuchElementException;

import org.slf4j.LoggerFactory;

/** The number of instances where data is stored. */
public enum DataRedundancy {
    SingleInstance("single-instance"),
    MultiInstance("multi-instance");

    private final String fullName;

    DataRedundancy(String name) {
        this.fullName = name;
    }

    /**
     * Matches against toString, so input must be the hyphenated form in any case:
     * "Single-Instance" gives SingleInstance, while "SingleInstance" or null matches nothing, logs
     * a warning and throws NoSuchElementException.
     */
    public static DataRedundancy valueOfIgnoreCase(String fullName) {
        for (DataRedundancy dr : DataRedundancy.values()) {
            if (dr.toString().equalsIgnoreCase(fullName)) {
                return dr;
            }
        }
        LoggerFactory.getLogger(VolatileVolume.class)
                .warn("Unsupported data redundancy enum: " + fullName + " for volatile volume received");
        throw new NoSuchElementException("Unsupported data redundancy option " + fullName);
    }

    @Override
    public String toString() {
        return fullName;
    }
}
