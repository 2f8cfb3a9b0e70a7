package com.here.platform.cli.aaa.group.management.model;

/** Resources to add to a project. The same model as the project management client's. */
public class ResourceRelationList extends com.here.platform.cli.aaa.project.management.model.ResourceRelationList {}
