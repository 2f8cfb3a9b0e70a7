package com.here.platform.cli.flow.model;

/** The same model as the pipeline v3 client's. */
public class CatalogPorts extends com.here.platform.cli.pipeline.v3.model.CatalogPorts {}
