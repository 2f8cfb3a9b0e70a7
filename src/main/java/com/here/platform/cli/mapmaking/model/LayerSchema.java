package com.here.platform.cli.mapmaking.model;

/**
 * Schema of an interactive map layer. No command reads it.
 */
public class LayerSchema {
}
