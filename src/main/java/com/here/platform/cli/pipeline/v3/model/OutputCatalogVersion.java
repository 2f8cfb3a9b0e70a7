package com.here.platform.cli.pipeline.v3.model;

/** The same model as the pipelines v2 client's. */
public class OutputCatalogVersion extends com.here.platform.cli.pipeline.model.OutputCatalogVersion {}
