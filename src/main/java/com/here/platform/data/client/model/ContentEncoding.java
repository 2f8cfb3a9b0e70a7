package com.here.platform.data.client.model;

/** The content encoding of partition. */
public enum ContentEncoding {
    /**
     * The constant is lowercase, so name() yields the literal gzip.
     */
    gzip
}
