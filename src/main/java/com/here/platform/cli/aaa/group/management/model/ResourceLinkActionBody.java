package com.here.platform.cli.aaa.group.management.model;

/** The actions allowed through a resource link. The same model as the project management client's. */
public class ResourceLinkActionBody extends com.here.platform.cli.aaa.project.management.model.ResourceLinkActionBody {}
