package com.here.platform.data.client.model;

/**
 * High-level permission groups a user or app id can belong to.
 */
public enum AccessType {
    /** Default access level. */
    Default,
    /** Allows to create data resources (catalogs, schemas, layers, ...). */
    Create,
    /** Allows to manage platform resources including services and apps. */
    Manage
}
