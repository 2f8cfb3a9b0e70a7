package com.here.platform.data.client.model;

/** Possible values of data encryption. */
public enum EncryptionType {
    /**
     * Constant names are camel-case as written, and name() returns them unchanged.
     */
    hereEncryption,
    cloudEncryption
}
