package com.here.platform.cli.aaa.group.management.model;

/** One statement of an access filter. The same model as the project management client's. */
public class AccessFilterStatement extends com.here.platform.cli.aaa.project.management.model.AccessFilterStatement {}
