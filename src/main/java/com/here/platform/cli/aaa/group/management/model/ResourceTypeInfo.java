package com.here.platform.cli.aaa.group.management.model;

/** A resource type of a service. The same model as the project management client's. */
public class ResourceTypeInfo extends com.here.platform.cli.aaa.project.management.model.ResourceTypeInfo {}
