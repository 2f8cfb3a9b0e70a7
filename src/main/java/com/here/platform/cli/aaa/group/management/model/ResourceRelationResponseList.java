package com.here.platform.cli.aaa.group.management.model;

/** Resources added to a project. The same model as the project management client's. */
public class ResourceRelationResponseList extends com.here.platform.cli.aaa.project.management.model.ResourceRelationResponseList {}
