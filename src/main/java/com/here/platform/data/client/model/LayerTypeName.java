/*
 * Enumerates the six layer kinds, with no attached text or behavior.
 */
package com.here.platform.data.client.model;

/** Types of layers. */
public enum LayerTypeName {
    Versioned,
    Stream,
    Volatile,
    Index,
    ObjectStore,
    InteractiveMap
}
