package com.here.platform.cli.ols.model;

/** A service registered on the platform. The same model as the internal service client's. */
public class Service extends com.here.platform.cli.ols.internal.model.Service {}
