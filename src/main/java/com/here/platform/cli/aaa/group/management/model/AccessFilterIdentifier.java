package com.here.platform.cli.aaa.group.management.model;

/** Identifies an access filter by its HRN. The same model as the project management client's. */
public class AccessFilterIdentifier extends com.here.platform.cli.aaa.project.management.model.AccessFilterIdentifier {}
