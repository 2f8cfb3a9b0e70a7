package com.here.platform.cli.aaa.group.management.model;

/** The actions of a resource type. The same model as the project management client's. */
public class ServiceActionsList extends com.here.platform.cli.aaa.project.management.model.ServiceActionsList {}
