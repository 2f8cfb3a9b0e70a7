package com.here.platform.cli.aaa.group.management.model;

/** A resource policy. The same model as the project management client's. */
public class ResourcePolicy extends com.here.platform.cli.aaa.project.management.model.ResourcePolicy {}
